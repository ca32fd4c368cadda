/*
 * Fetches pet-variety wiki data as RxJava 1 Observables: varieties matching a wiki name, a paged
 * list for a wiki nature, and one variety's details by id. Each public method hands its arguments
 * to the corresponding method of the nested Retrofit interface. It routes the result through
 * ObjectLoader's applySchedulers and an identity map, so subscribers receive the server's
 * BaseBaenResult unchanged. The service is held by a single instance created once at class load
 * and reached through getInstance.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetWikiNatureBean;
import com.pet.online.steward.bean.PetWikiNatureListBean;
import com.pet.online.steward.bean.PetWikiNatureProBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class PetVarietiesLoad extends ObjectLoader{

    /**
     * Retrofit implementation created in the constructor; every public method reads it.
     */
    private PetVarietiesService service;

    /**
     * Eagerly initialised, so RetrofitServiceManager is consulted once, when this class is first
     * loaded.
     */
    private static PetVarietiesLoad instance = new PetVarietiesLoad();

    private PetVarietiesLoad(){
        service = RetrofitServiceManager.getInstance().createService(PetVarietiesService.class);
    }

    public static PetVarietiesLoad getInstance(){
        return instance;
    }

    /**
     * 根据种类获取品种列表
     * @param wikiName
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<List<PetWikiNatureListBean>>> getVarietiesByName(@Query("wikiName")String wikiName, @Query("token")String token){
        // The name search yields a List inside the result, whereas the nature query below yields
        // one PetWikiNatureBean for a page.
        return applySchedulers(service.getVarietiesByName(wikiName, token))
                .map(new Func1<BaseBaenResult<List<PetWikiNatureListBean>>, BaseBaenResult<List<PetWikiNatureListBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetWikiNatureListBean>> call(BaseBaenResult<List<PetWikiNatureListBean>> listBaseBaenResult) {
                        return listBaseBaenResult;
                    }
                });
    }

    /**
     * 获取某种类型的品种列表
     * @param wikiNature
     * @return
     */
    public Observable<BaseBaenResult<PetWikiNatureBean>> getVarietiesByNature(String wikiNature,String pageNum,String pageSize ,String token){
        // Paging values arrive as strings and are forwarded as given, for example pageNum "1" and
        // pageSize "20"; nothing here validates them.
        return applySchedulers(service.getVarietiesByNature(wikiNature, pageNum,pageSize, token))
                .map(new Func1<BaseBaenResult<PetWikiNatureBean>, BaseBaenResult<PetWikiNatureBean>>() {
                    @Override
                    public BaseBaenResult<PetWikiNatureBean> call(BaseBaenResult<PetWikiNatureBean> petWikiNatureBeanBaseBaenResult) {
                        return petWikiNatureBeanBaseBaenResult;
                    }
                });
    }

    /**
     * 获取品种详情
     * @param id
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<PetWikiNatureProBean>> getVarietyPro(String id,String token){
        return applySchedulers(service.getVarietyProById(id, token))
                .map(new Func1<BaseBaenResult<PetWikiNatureProBean>, BaseBaenResult<PetWikiNatureProBean>>() {
                    @Override
                    public BaseBaenResult<PetWikiNatureProBean> call(BaseBaenResult<PetWikiNatureProBean> petWikiNatureProBeanBaseBaenResult) {
                        return petWikiNatureProBeanBaseBaenResult;
                    }
                });
    }

    interface PetVarietiesService{

        /**
         * 获取某种类型的品种列表
         * @param wikiNature
         * @return
         */
        @GET("wiki/selectByWikiNature")
        Observable<BaseBaenResult<PetWikiNatureBean>> getVarietiesByNature(@Query("wikiNature") String wikiNature, @Query("pageNum") String pageNum,@Query("pageSize") String pageSize , @Query("token") String token);

        @GET("wiki/selectByWikiName")
        Observable<BaseBaenResult<List<PetWikiNatureListBean>>> getVarietiesByName(@Query("wikiName") String wikiName, @Query("token") String token);

        /**
         * Detail lookup: the variety id is sent as the id query parameter together with the token.
         */
        @GET("wiki/selectByPetPetsWikiId")
        Observable<BaseBaenResult<PetWikiNatureProBean>> getVarietyProById(@Query("id") String id, @Query("token") String token);

    }
}
