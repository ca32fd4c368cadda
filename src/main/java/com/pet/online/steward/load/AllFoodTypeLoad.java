/*
 * Fetches food lists, food categories and single-food details from the server as RxJava
 * Observables, one public method per endpoint. A caller takes the shared instance and passes the
 * token plus filter values. The method forwards them to the matching AllFoodTypeService proxy
 * call, which Retrofit turns into a GET with those values as query parameters. The resulting
 * Observable goes through applySchedulers(...) and an identity map, so subscribers receive the
 * BaseBaenResult envelope that Retrofit's converter produced. The proxy is created once, in the
 * private constructor, and every method reuses it.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.DietFoodTypeBean;
import com.pet.online.steward.bean.PetFoodDetailBean;
import com.pet.online.steward.bean.PetTypeProhibitBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton loader for the food endpoints. Each public method wraps one AllFoodTypeService call in
 * applySchedulers(...) from ObjectLoader and passes the result envelope on unchanged.
 */
public class AllFoodTypeLoad extends ObjectLoader {

    /**
     * Created eagerly during class initialization, which the JVM performs once. Every
     * getInstance() call returns this same object, and the constructor's createService call
     * happens a single time.
     */
    private static AllFoodTypeLoad instance = new AllFoodTypeLoad();

    /**
     * Retrofit proxy for the nested interface; it is assigned only in the constructor, and each
     * public method issues its request through it.
     */
    private AllFoodTypeService service;

    private AllFoodTypeLoad() {
        // createService builds the proxy from the annotations on AllFoodTypeService, so changing a
        // path or @Query name there changes the request that the matching method below sends.
        service = RetrofitServiceManager.getInstance().createService(AllFoodTypeService.class);

    }

    public static AllFoodTypeLoad getInstance() {
        return instance;
    }

    /**
     * Searches foods by name within a nature. For example, getPetFoodByName("t1", "2", "bone")
     * leads to GET food/selectPetFoodByFoodName?token=t1&foodNature=2&foodName=bone relative to
     * the manager's base URL, with values URL-encoded by Retrofit. A null argument drops its
     * parameter from the query rather than sending it empty.
     */
    public Observable<BaseBaenResult<List<PetTypeProhibitBean>>> getPetFoodByName(String toke,String foodNature,String foodName) {
        return applySchedulers(service.fetchFoodsByName(toke, foodNature,foodName))
                .map(new Func1<BaseBaenResult<List<PetTypeProhibitBean>>, BaseBaenResult<List<PetTypeProhibitBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetTypeProhibitBean>> call(BaseBaenResult<List<PetTypeProhibitBean>> allFoodTypeBeanBaseBaenResult) {
                        // Hands back the same envelope object; nothing here reads its status or
                        // data, so any success check falls to the subscriber.
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }

    /**
     * The careful, prohibited and allowed lookups share this shape and the PetTypeProhibitBean
     * item type, and differ only in the endpoint path; this one uses food/selectByPetTypeCareful.
     */
    public Observable<BaseBaenResult<List<PetTypeProhibitBean>>> getCarefulFoods(String toke, String foodNature) {
        return applySchedulers(service.fetchCarefulFoods(toke, foodNature))
                .map(new Func1<BaseBaenResult<List<PetTypeProhibitBean>>, BaseBaenResult<List<PetTypeProhibitBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetTypeProhibitBean>> call(BaseBaenResult<List<PetTypeProhibitBean>> allFoodTypeBeanBaseBaenResult) {
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }

    /**
     * foodId travels as the query parameter named id, and the envelope holds a single
     * PetFoodDetailBean rather than a list.
     */
    public Observable<BaseBaenResult<PetFoodDetailBean>> getPetFoodDetail(String toke, String foodId) {
        return applySchedulers(service.fetchPetFoodById(toke, foodId))
                .map(new Func1<BaseBaenResult<PetFoodDetailBean>, BaseBaenResult<PetFoodDetailBean>>() {
                    @Override
                    public BaseBaenResult<PetFoodDetailBean> call(BaseBaenResult<PetFoodDetailBean> petFoodDetailBeanBaseBaenResult) {
                        return petFoodDetailBeanBaseBaenResult;
                    }
                });
    }
    public Observable<BaseBaenResult<List<PetTypeProhibitBean>>> getProhibitedFoods(String toke, String foodNature) {
        return applySchedulers(service.fetchProhibitedFoods(toke, foodNature))
                .map(new Func1<BaseBaenResult<List<PetTypeProhibitBean>>, BaseBaenResult<List<PetTypeProhibitBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetTypeProhibitBean>> call(BaseBaenResult<List<PetTypeProhibitBean>> allFoodTypeBeanBaseBaenResult) {
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }
    /**
     * Unlike the food list calls, the filter is sent under the name typeNature, and the items are
     * DietFoodTypeBean.
     */
    public Observable<BaseBaenResult<List<DietFoodTypeBean>>> getFoodTypes(String toke, String typeNature) {
        return applySchedulers(service.fetchFoodTypes(toke, typeNature))
                .map(new Func1<BaseBaenResult<List<DietFoodTypeBean>>, BaseBaenResult<List<DietFoodTypeBean>>>() {
                    @Override
                    public BaseBaenResult<List<DietFoodTypeBean>> call(BaseBaenResult<List<DietFoodTypeBean>> allFoodTypeBeanBaseBaenResult) {
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }
    public Observable<BaseBaenResult<List<PetTypeProhibitBean>>> getAllowedFoods(String toke, String foodNature) {
        return applySchedulers(service.fetchAllowedFoods(toke, foodNature))
                .map(new Func1<BaseBaenResult<List<PetTypeProhibitBean>>, BaseBaenResult<List<PetTypeProhibitBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetTypeProhibitBean>> call(BaseBaenResult<List<PetTypeProhibitBean>> allFoodTypeBeanBaseBaenResult) {
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }
    /**
     * typeId is sent as foodTypeId. Argument order is token, type, then nature, matching
     * fetchFoodsByTypeAndNature; the compiler cannot catch the two filter Strings being swapped.
     */
    public Observable<BaseBaenResult<List<PetTypeProhibitBean>>> getFoodsByTypeAndNature(String toke, String typeId, String foodNature) {
        return applySchedulers(service.fetchFoodsByTypeAndNature(toke,typeId,foodNature))
                .map(new Func1<BaseBaenResult<List<PetTypeProhibitBean>>, BaseBaenResult<List<PetTypeProhibitBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetTypeProhibitBean>> call(BaseBaenResult<List<PetTypeProhibitBean>> allFoodTypeBeanBaseBaenResult) {
                        return allFoodTypeBeanBaseBaenResult;
                    }
                });
    }

    interface AllFoodTypeService {

        @GET("food/selectByPetTypeCareful")
        Observable<BaseBaenResult<List<PetTypeProhibitBean>>> fetchCarefulFoods(@Query("token") String token,
                @Query("foodNature") String foodNature);

        @GET("food/selectByPetTypeProhibit")
        Observable<BaseBaenResult<List<PetTypeProhibitBean>>> fetchProhibitedFoods(@Query("token") String token,
                @Query("foodNature") String foodNature);

        @GET("food/selectPetFoodByFoodName")
        Observable<BaseBaenResult<List<PetTypeProhibitBean>>> fetchFoodsByName(@Query("token") String token,
                @Query("foodNature") String foodNature, @Query("foodName") String foodName);
        @GET("food/selectPetFoodById")
        Observable<BaseBaenResult<PetFoodDetailBean>> fetchPetFoodById(@Query("token") String token,
                                                          @Query("id") String id);

        @GET("foodType/selectFoodTypeAll")
        Observable<BaseBaenResult<List<DietFoodTypeBean>>> fetchFoodTypes(@Query("token") String token,
                                                                          @Query("typeNature") String typeNature);

        @GET("food/selectByPetTypeAllow")
        Observable<BaseBaenResult<List<PetTypeProhibitBean>>> fetchAllowedFoods(@Query("token") String token,
                                                                          @Query("foodNature") String foodNature);
        @GET("food/selectByPetTypeAndFoodTypeId")
        Observable<BaseBaenResult<List<PetTypeProhibitBean>>> fetchFoodsByTypeAndNature(@Query("token") String token,
                                                                                        @Query("foodTypeId") String foodTypeId,
                                                                                        @Query("foodNature") String foodNature);
    }
}
