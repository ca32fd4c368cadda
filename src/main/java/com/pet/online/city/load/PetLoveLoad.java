/*
 * Wraps the pet love (matching) endpoints, plus one foster endpoint, as RxJava Observables through
 * one eagerly created singleton. Each public method forwards its arguments to the nested
 * PetLoveService Retrofit proxy. The call then passes through the inherited applySchedulers and an
 * identity map that returns the response unchanged.
 */
package com.pet.online.city.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetFosterUpsBean;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetLovesBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class PetLoveLoad extends ObjectLoader {

    private PetLoveService service;
    /**
     * Built during class initialization; with the private constructor, getInstance always returns
     * this object.
     */
    private static PetLoveLoad instance = new PetLoveLoad();

    private PetLoveLoad(){
        service = RetrofitServiceManager.getInstance().createService(PetLoveService.class);
    }

    public static PetLoveLoad getInstance()
    {
        return instance;
    }

    public Observable<BaseBaenResult<PetLoveBean>> getLoveById(String loveId, String accountId) {
        return applySchedulers(service.getLoveById(loveId,accountId)).map( new Func1<BaseBaenResult<PetLoveBean>, BaseBaenResult<PetLoveBean>>() {
            @Override
            public BaseBaenResult<PetLoveBean> call(BaseBaenResult<PetLoveBean> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * The arguments map by position to petNature, petArea, petAge, pageNum and pageSize. Paging is
     * passed as text, so page 2 of 10 is sent as "2" and "10".
     */
    public Observable<BaseBaenResult<PetLovesBean>> getLoves(String type, String area, String age, String pageNum, String pageSize) {
        return applySchedulers(service.getLoves(type,area,age,pageNum,pageSize)).map( new Func1<BaseBaenResult<PetLovesBean>, BaseBaenResult<PetLovesBean>>() {
            @Override
            public BaseBaenResult<PetLovesBean> call(BaseBaenResult<PetLovesBean> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Calls the foster/selectPetsFosterUpsByAccountId path even though this loader otherwise uses
     * love/ paths.
     */
    public Observable<BaseBaenResult<List<PetFosterUpsBean>>> getFosterUps(String token) {
        return applySchedulers(service.getFosterUps(token)).map( new Func1<BaseBaenResult<List<PetFosterUpsBean>>, BaseBaenResult<List<PetFosterUpsBean>>>() {
            @Override
            public BaseBaenResult<List<PetFosterUpsBean>> call(BaseBaenResult<List<PetFosterUpsBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    public Observable<BaseBaenResult<List<PetLoveBean>>> getAccountLoves(String token) {
        return applySchedulers(service.getAccountLoves(token)).map( new Func1<BaseBaenResult<List<PetLoveBean>>, BaseBaenResult<List<PetLoveBean>>>() {
            @Override
            public BaseBaenResult<List<PetLoveBean>> call(BaseBaenResult<List<PetLoveBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * The caller-built parts are posted in list order as the multipart body of
     * love/addPetPetsLove.
     */
    public Observable<BaseBaenResult<String>> publishLove(@Part List<MultipartBody.Part> parts) {
        return applySchedulers(service.publishLove(parts)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    public Observable<BaseBaenResult<String>> deleteLoves(@Query("token") String token,@Query("ids") String ids) {
        return applySchedulers(service.deleteLoves(token,ids)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * Retrofit contract used only through the service field. publishLove is the only POST here;
     * every other method is a GET with query parameters.
     */
    interface PetLoveService {

        @GET("love/selectPetPetsLoveById")
        Observable<BaseBaenResult<PetLoveBean>> getLoveById(@Query("id") String id, @Query("token") String token);

        @GET("love/selectPetPetsLoveAll")
        Observable<BaseBaenResult<PetLovesBean>> getLoves(@Query("petNature") String nature, @Query("petArea") String area, @Query("petAge") String age, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        @GET("foster/selectPetsFosterUpsByAccountId")
        Observable<BaseBaenResult<List<PetFosterUpsBean>>> getFosterUps(@Query("token") String token);


        @GET("love/selectPetPetsLoveByAccountId")
        Observable<BaseBaenResult<List<PetLoveBean>>> getAccountLoves(@Query("token") String token);


        @Multipart
        @POST("love/addPetPetsLove")
        Observable<BaseBaenResult<String>> publishLove(@Part List<MultipartBody.Part> parts);


        @GET("love/deletePetPetsLoveById")
        Observable<BaseBaenResult<String>> deleteLoves(@Query("token") String token,@Query("ids") String ids);

    }

}
