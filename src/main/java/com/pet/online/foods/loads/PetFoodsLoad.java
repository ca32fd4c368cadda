/*
 * Wraps a Retrofit service for the pet-food section (ads, food specials and their details,
 * favourites, comments, likes, reports and user "shows") in Rx Observables for callers. Each
 * public method calls the matching method of the nested PetFoodsService interface, passes the
 * result through the inherited applySchedulers, and maps it through an identity function, so the
 * emitted BaseBaenResult is the one Retrofit decoded. Three lookups choose between two endpoints
 * depending on whether the token is usable. All calls go through the one eagerly created instance
 * and its single service proxy.
 */
package com.pet.online.foods.loads;

import android.text.TextUtils;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.foods.bean.PetDogFoodDetailBean;
import com.pet.online.foods.bean.PetFoodDetailCollectionBean;
import com.pet.online.foods.bean.PetFoodShowBean;
import com.pet.online.foods.bean.PetFoodShowDetailBean;
import com.pet.online.foods.bean.PetFoodsAdsBean;
import com.pet.online.foods.bean.PetFoodsSpecialBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless apart from the service proxy, so concurrent callers share one instance and each call
 * builds an independent Observable.
 */
public class PetFoodsLoad extends ObjectLoader {

    /**
     * Built once in the constructor and reused by every request method; it is never reassigned.
     */
    private PetFoodsService service;
    /**
     * Created when the class initialises, so the service proxy exists before the first getInstance
     * call returns.
     */
    private static PetFoodsLoad instance = new PetFoodsLoad();

    /**
     * Private so that getInstance is the only way in; createService turns the annotated interface
     * below into the proxy that performs the HTTP calls.
     */
    private PetFoodsLoad(){
        service = RetrofitServiceManager.getInstance().createService(PetFoodsService.class);
    }

    public static PetFoodsLoad getInstance(){
        return instance;
    }

    /**
     * Unlike the other methods, the identity map here is applied before applySchedulers rather
     * than after it; since the mapping returns its input unchanged, the emitted value is the same.
     */
    public Observable<BaseBaenResult<List<PetFoodsAdsBean>>> getAds(){
        return applySchedulers(service.getAds().map(new Func1<BaseBaenResult<List<PetFoodsAdsBean>>, BaseBaenResult<List<PetFoodsAdsBean>>>() {
            @Override
            public BaseBaenResult<List<PetFoodsAdsBean>> call(BaseBaenResult<List<PetFoodsAdsBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        }));
    }

    public Observable<BaseBaenResult<PetFoodsSpecialBean>> getFoodsSpecial(String typeId, int indexPage, int pageSize, String sortType){
        return applySchedulers(service.getFoodsSpecial(typeId,indexPage,pageSize,sortType)).map(new Func1<BaseBaenResult<PetFoodsSpecialBean>, BaseBaenResult<PetFoodsSpecialBean>>() {
            @Override
            public BaseBaenResult<PetFoodsSpecialBean> call(BaseBaenResult<PetFoodsSpecialBean> petFoodsSpecialBeanBaseBaenResult) {
                return petFoodsSpecialBeanBaseBaenResult;
            }
        });
    }

    /**
     * Chooses the endpoint by token: a usable token calls selectFoodsSpecialDetailByIds with the
     * token, anything else calls selectFoodsSpecialDetailById with only the id.
     */
    public Observable<BaseBaenResult<PetDogFoodDetailBean>> getFoodDetail(String detailId, String token){
        // The comparison ignores case, so "null", "NULL" or "Null" all count as missing, as do
        // null and "" via TextUtils.isEmpty.
        if (!TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) { //规避传token为null的请求
            return applySchedulers(service.getFoodDetails(detailId,token)).map(new Func1<BaseBaenResult<PetDogFoodDetailBean>, BaseBaenResult<PetDogFoodDetailBean>>() {
                @Override
                public BaseBaenResult<PetDogFoodDetailBean> call(BaseBaenResult<PetDogFoodDetailBean> petDogFoodDetailBeanBaseBaenResult) {
                    return petDogFoodDetailBeanBaseBaenResult;
                }
            });
        }else{
            // Reached for a null, empty or literal "null" token; the token is dropped entirely on
            // this path, so the request carries only the id.
            return applySchedulers(service.getFoodDetail(detailId)).map(new Func1<BaseBaenResult<PetDogFoodDetailBean>, BaseBaenResult<PetDogFoodDetailBean>>() {
                @Override
                public BaseBaenResult<PetDogFoodDetailBean> call(BaseBaenResult<PetDogFoodDetailBean> petDogFoodDetailBeanBaseBaenResult) {
                    return petDogFoodDetailBeanBaseBaenResult;
                }
            });
        }
    }

    /**
     * Sends the id as the detailId query parameter; the argument order here (token, id) matches
     * the interface method.
     */
    public Observable<BaseBaenResult<PetFoodDetailCollectionBean>> addCollection(String token, String id){
        return applySchedulers(service.addCollection(token,id)).map(new Func1<BaseBaenResult<PetFoodDetailCollectionBean>, BaseBaenResult<PetFoodDetailCollectionBean>>() {
            @Override
            public BaseBaenResult<PetFoodDetailCollectionBean> call(BaseBaenResult<PetFoodDetailCollectionBean> petFoodDetailCollectionBeanBaseBaenResult) {
                return petFoodDetailCollectionBeanBaseBaenResult;
            }
        });
    }

    public Observable<BaseBaenResult<String>> addFoodComment(@QueryMap Map<String, String> queryData){
        return applySchedulers(service.addFoodComment(queryData)).map(new StringResultFunc());
    }

    /**
     * The same map handling as addFoodComment, but against the insertFoodsSpecialDetailComment
     * endpoint.
     */
    public Observable<BaseBaenResult<String>> insertFoodComment(@QueryMap Map<String, String> queryData){
        return applySchedulers(service.insertFoodComment(queryData)).map(new StringResultFunc2());
    }

    /**
     * The type value is passed through unchanged; its meaning is decided by the server.
     */
    public Observable<BaseBaenResult<String>> likeFoodComment(String commentId, String type, String token){
        return applySchedulers(service.likeFoodComment(commentId,type,token)).map(new StringResultFunc2());
    }

    /**
     * The map's keys and values are sent as query parameters of a GET request, so they appear in
     * the URL.
     */
    public Observable<BaseBaenResult<String>> addShowComment(Map<String, String> queryData){
        return applySchedulers(service.addShowComment(queryData)).map(new StringResultFunc2());
    }

    public Observable<BaseBaenResult<String>> insertShowComment(Map<String, String> queryData){
        return applySchedulers(service.insertShowComment(queryData)).map(new StringResultFunc2());
    }

    public Observable<BaseBaenResult<String>> likeShowComment(String commentId, String type, String token){
        return applySchedulers(service.likeShowComment(commentId,type,token)).map(new StringResultFunc2());
    }

    /**
     * Routes to addFoodsShowReport; reportFood below uses addFoodsSpecialDetailReport.
     */
    public Observable<BaseBaenResult<String>> reportShow(Map<String, String> queryData){
        return applySchedulers(service.reportShow(queryData)).map(new StringResultFunc2());
    }

    public Observable<BaseBaenResult<String>> reportFood(Map<String, String> queryData){
        return applySchedulers(service.reportFood(queryData)).map(new StringResultFunc2());
    }

    public Observable<BaseBaenResult<String>> deleteShow(@Query("id") String detailId, @Query("token") String token){
        return applySchedulers(service.deleteShow(detailId,token)).map(new StringResultFunc2());
    }

    /**
     * The test is inverted relative to getFoodDetail: a missing token selects
     * selectPetFoodsShowAll, and a usable token selects selectPetFoodsShowAlls. Both endpoints
     * receive the token argument.
     */
    public Observable<BaseBaenResult<PetFoodShowBean>> getFoodShows(String detailId, String token, int indexPage, int pageSize){
        // On this branch the token is still forwarded. Retrofit omits a null @Query value, but ""
        // is sent as an empty token= and "null" is sent literally.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            return applySchedulers(service.getFoodShowPage(detailId,token,indexPage,pageSize)).map(new Func1<BaseBaenResult<PetFoodShowBean>, BaseBaenResult<PetFoodShowBean>>() {
                @Override
                public BaseBaenResult<PetFoodShowBean> call(BaseBaenResult<PetFoodShowBean> petFoodShowBeanBaseBaenResult) {
                    return petFoodShowBeanBaseBaenResult;
                }
            });
        }else{
            return applySchedulers(service.getFoodShows(detailId,token,indexPage,pageSize)).map(new Func1<BaseBaenResult<PetFoodShowBean>, BaseBaenResult<PetFoodShowBean>>() {
                @Override
                public BaseBaenResult<PetFoodShowBean> call(BaseBaenResult<PetFoodShowBean> petFoodShowBeanBaseBaenResult) {
                    return petFoodShowBeanBaseBaenResult;
                }
            });
        }
    }

    /**
     * Same split as getFoodShows: a missing token calls selectPetFoodsShowById, and a usable token
     * calls selectPetFoodsShowByIds. Both endpoints take token and showId in that order.
     */
    public Observable<BaseBaenResult<PetFoodShowDetailBean>> getShowDetail(String token, String showId){
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            return applySchedulers(service.getShowById(token,showId)).map(new Func1<BaseBaenResult<PetFoodShowDetailBean>, BaseBaenResult<PetFoodShowDetailBean>>() {
                @Override
                public BaseBaenResult<PetFoodShowDetailBean> call(BaseBaenResult<PetFoodShowDetailBean> petFoodShowDetailBeanBaseBaenResult) {
                    return petFoodShowDetailBeanBaseBaenResult;
                }
            });
        }else{
            return applySchedulers(service.getShowDetail(token,showId)).map(new Func1<BaseBaenResult<PetFoodShowDetailBean>, BaseBaenResult<PetFoodShowDetailBean>>() {
                @Override
                public BaseBaenResult<PetFoodShowDetailBean> call(BaseBaenResult<PetFoodShowDetailBean> petFoodShowDetailBeanBaseBaenResult) {
                    return petFoodShowDetailBeanBaseBaenResult;
                }
            });
        }
    }

    /**
     * Has no token branch, so whatever token is given is forwarded, subject to Retrofit dropping
     * it when it is null.
     */
    public Observable<BaseBaenResult<PetFoodShowBean>> getUserShows(String userId, String token, int indexPage, int pageSize){
        return applySchedulers(service.getUserShows(userId, token, indexPage, pageSize)).map(new Func1<BaseBaenResult<PetFoodShowBean>, BaseBaenResult<PetFoodShowBean>>() {
            @Override
            public BaseBaenResult<PetFoodShowBean> call(BaseBaenResult<PetFoodShowBean> petFoodShowBeanBaseBaenResult) {
                return petFoodShowBeanBaseBaenResult;
            }
        });
    }

    /**
     * Mirrors likeFoodComment and likeShowComment, but keyed by showId against addPetFoodsShowUps.
     */
    public Observable<BaseBaenResult<String>> likeShow(String showId, String type, String token){
        return applySchedulers(service.likeShow(showId,type,token)).map(new StringResultFunc2());
    }

    /**
     * The caller builds every multipart part, including any text fields, because the interface
     * adds nothing beyond the list.
     */
    public Observable<BaseBaenResult<String>> addShow(List<MultipartBody.Part> files){
        return applySchedulers(service.addShow(files)).map(new StringResultFunc2());
    }



    /**
     * Retrofit resolves these relative paths against the base URL of the instance behind
     * RetrofitServiceManager. Because the methods return rx.Observable, no request is sent until
     * something subscribes. Every endpoint is a GET except addShow, which is a multipart POST.
     */
    interface PetFoodsService{

        @GET("foods/selectPetFoodsAdsAll")
        Observable<BaseBaenResult<List<PetFoodsAdsBean>>> getAds();

        /**
         * Paging is 1:1 with the wrapper arguments; int values are converted to their decimal
         * string form in the query.
         */
        @GET("foods/selectFoodsSpecialById")
        Observable<BaseBaenResult<PetFoodsSpecialBean>> getFoodsSpecial(@Query("typeId") String typeId,
                                                                        @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("token") String token);

        @GET("foods/selectFoodsSpecialDetailById")
        Observable<BaseBaenResult<PetDogFoodDetailBean>> getFoodDetail(@Query("id") String id);

        /**
         * addCollection is a GET even though it changes server state.
         */
        @GET("foods/addPetFoodsSpecialDetailCollection")
        Observable<BaseBaenResult<PetFoodDetailCollectionBean>> addCollection(@Query("token") String token,
                                                                             @Query("detailId") String detailId);

        /**
         * addFoodComment and insertFoodComment hit different paths, so changing one wrapper does
         * not affect the other.
         */
        @GET("foods/addFoodsSpecialDetailComment")
        Observable<BaseBaenResult<String>> addFoodComment(@QueryMap Map<String, String> queryData);

        @GET("foods/insertFoodsSpecialDetailComment")
        Observable<BaseBaenResult<String>> insertFoodComment(@QueryMap Map<String, String> queryData);

        @GET("foods/addPetFoodsSpecialDetailCommentUps")
        Observable<BaseBaenResult<String>> likeFoodComment(@Query("commentId") String commentId,
                                                           @Query("type") String type,
                                                           @Query("token") String token);

        @GET("foods/addFoodsShowComment")
        Observable<BaseBaenResult<String>> addShowComment(@QueryMap Map<String, String> queryData);

        @GET("foods/insertFoodsShowComment")
        Observable<BaseBaenResult<String>> insertShowComment(@QueryMap Map<String, String> queryData);

        @GET("foods/addPetFoodsShowCommentUps")
        Observable<BaseBaenResult<String>> likeShowComment(@Query("commentId") String commentId,
                                                           @Query("type") String type,
                                                           @Query("token") String token);

        @GET("foods/addFoodsSpecialDetailReport")
        Observable<BaseBaenResult<String>> reportFood(@QueryMap Map<String, String> queryData);

        @GET("foods/addFoodsShowReport")
        Observable<BaseBaenResult<String>> reportShow(@QueryMap Map<String, String> queryData);

        /**
         * The second Java parameter is named type but is annotated and sent as token.
         */
        @GET("foods/deleteFoodsShowById")
        Observable<BaseBaenResult<String>> deleteShow(@Query("id") String showId, @Query("token") String type);

        /**
         * The endpoint for callers without a usable token; the wrappers pick it in getFoodShows.
         */
        @GET("foods/selectPetFoodsShowAll")
        Observable<BaseBaenResult<PetFoodShowBean>> getFoodShowPage(@Query("detailId") String detailId,
                                                                    @Query("token") String token,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

        /**
         * The endpoint for callers with a usable token, differing from the one above only by the
         * trailing "s" in the path.
         */
        @GET("foods/selectPetFoodsShowAlls")
        Observable<BaseBaenResult<PetFoodShowBean>> getFoodShows(@Query("detailId") String detailId,
                                                                 @Query("token") String token,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

        @GET("foods/selectPetFoodsShowByUserId")
        Observable<BaseBaenResult<PetFoodShowBean>> getUserShows(@Query("userId") String userId,
                                                                 @Query("token") String token,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

        /**
         * Chosen by getShowDetail for a missing token, while getShowDetail below serves a usable
         * token.
         */
        @GET("foods/selectPetFoodsShowById")
        Observable<BaseBaenResult<PetFoodShowDetailBean>> getShowById(@Query("token") String token,
                                                                      @Query("showId") String showId);

        @GET("foods/selectPetFoodsShowByIds")
        Observable<BaseBaenResult<PetFoodShowDetailBean>> getShowDetail(@Query("token") String token,
                                                                      @Query("showId") String showId);

        /**
         * Paired with getFoodDetail above: this variant carries the token and is used only when
         * the token passes the check in the wrapper.
         */
        @GET("foods/selectFoodsSpecialDetailByIds")
        Observable<BaseBaenResult<PetDogFoodDetailBean>> getFoodDetails(@Query("id") String foodDetailId,
                                                                        @Query("token") String token);

        @GET("foods/addPetFoodsShowUps")
        Observable<BaseBaenResult<String>> likeShow(@Query("showId") String showId,
                                                    @Query("type") String type,
                                                    @Query("token") String token);

        @Multipart
        @POST("foods/addPetFoodsShow")
        Observable<BaseBaenResult<String>> addShow(@Part List<MultipartBody.Part> files);

    }

    /**
     * An identity mapping whose call returns its input unchanged; only addFoodComment uses this
     * class.
     */
    private class StringResultFunc implements Func1<BaseBaenResult<String>, BaseBaenResult<String>> {

        @Override
        public BaseBaenResult<String> call(BaseBaenResult<String> baseBaenResult) {
            return baseBaenResult;
        }

    }

    /**
     * Behaves exactly like StringResultFunc. Each wrapper creates a new instance per call, which
     * is harmless because the class holds no state.
     */
    private class StringResultFunc2 implements Func1<BaseBaenResult<String>, BaseBaenResult<String>> {

        @Override
        public BaseBaenResult<String> call(BaseBaenResult<String> baseBaenResult) {
            return baseBaenResult;
        }

    }

}
