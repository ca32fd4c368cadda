/*
 * Fetches pregnancy-period knowledge from the server as RxJava 1 Observables: a column list for a
 * knowledge nature, a paged list for one column's knowledge id, and the detail of one entry by id.
 * Each public method calls the matching method of the nested Retrofit interface. It passes that
 * Observable through ObjectLoader's applySchedulers and then maps it with a function that returns
 * its input unchanged, so subscribers receive exactly the server's BaseBaenResult. The Retrofit
 * implementation is held in one field of a single instance, built once when the class is loaded
 * and reached through getInstance.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetPregnancyColumnBean;
import com.pet.online.steward.bean.PetPregnancyDetailBean;
import com.pet.online.steward.bean.PetPregnancyListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class PetPregnancyLoad extends ObjectLoader{

    /**
     * Retrofit implementation of the nested interface, assigned once in the constructor and shared
     * by every call made on the singleton.
     */
    private PetPregnancyService service;
    /**
     * Built eagerly during class initialisation, so RetrofitServiceManager must be usable the
     * first time this class is touched; the private constructor keeps this the only instance.
     */
    private static PetPregnancyLoad instance = new PetPregnancyLoad();

    private PetPregnancyLoad(){
        service = RetrofitServiceManager.getInstance().createService(PetPregnancyService.class);
    }

    public static PetPregnancyLoad getInstance(){
        return instance;
    }

    /**
     * 孕期按id查询详情
     * @param token
     * @param storeId
     * @return
     */
    public Observable<BaseBaenResult<PetPregnancyDetailBean>> getPregnancyDetail(@Query("token")String token, @Query("id")String storeId){
        // The storeId argument goes out as the id query parameter of the detail request; the map
        // that follows returns its input unchanged.
        return applySchedulers(service.getDetailById(token, storeId))
                .map(new Func1<BaseBaenResult<PetPregnancyDetailBean>, BaseBaenResult<PetPregnancyDetailBean>>() {
                    @Override
                    public BaseBaenResult<PetPregnancyDetailBean> call(BaseBaenResult<PetPregnancyDetailBean> petPregnancyBean) {
                        return petPregnancyBean;
                    }
                });
    }

    /**
     * 孕期获取栏目
     * @param token
     * @param knowledgeNature
     * @return
     */
    public Observable<BaseBaenResult<List<PetPregnancyColumnBean>>> getPregnancyColumns(@Query("token")String token, @Query("knowledgeNature")String knowledgeNature) {
        return applySchedulers(service.getColumnsByNature(token,knowledgeNature))
                .map(new Func1<BaseBaenResult<List<PetPregnancyColumnBean>>, BaseBaenResult<List<PetPregnancyColumnBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetPregnancyColumnBean>> call(BaseBaenResult<List<PetPregnancyColumnBean>> baenResult) {
                        return baenResult;
                    }
                });
    }

    /**
     * 按栏目获取孕期列表
     * @param token
     * @param knowledgeId
     * @param pageSize
     * @param pageNum
     * @return
     */
    public Observable<BaseBaenResult<PetPregnancyListBean>> getPregnancyList(String token,String knowledgeId,String pageSize,String pageNum){
        // The page arguments stay strings and are sent as given, for example "10" and "1"; nothing
        // here converts or checks them.
        return applySchedulers(service.getListByKnowledgeId(token, knowledgeId,pageSize,pageNum))
                .map(new Func1<BaseBaenResult<PetPregnancyListBean>, BaseBaenResult<PetPregnancyListBean>>() {
                    @Override
                    public BaseBaenResult<PetPregnancyListBean> call(BaseBaenResult<PetPregnancyListBean> baenResult) {
                        return baenResult;
                    }
                });
    }

    interface PetPregnancyService{
        /**
         * 宠物孕产期根据id获取指定列表(查询详情)
         * @param token
         * @param id
         * @return
         */
        @GET("pregnancy/selectBytPregnancyId")
        Observable<BaseBaenResult<PetPregnancyDetailBean>> getDetailById(@Query("token")String token, @Query("id")String id);

        /**
         * 孕产期根据自然属性获取栏目
         * @param token
         * @param knowledgeNature
         * @return
         */
        @GET("pregnancy/selectByKnowledgeNature")
        Observable<BaseBaenResult<List<PetPregnancyColumnBean>>> getColumnsByNature(@Query("token") String token, @Query("knowledgeNature") String knowledgeNature);

        /**
         * 根据知识依赖id获取孕产期栏目列表
         * @param token
         * @param knowledgeId
         * @param pageSize
         * @param pageNum
         * @return
         */
        @GET("pregnancy/selectByknowledgeId")
        Observable<BaseBaenResult<PetPregnancyListBean>> getListByKnowledgeId(@Query("token") String token,@Query("knowledgeId") String knowledgeId,@Query("pageNum") String pageSize,@Query("pageSize") String pageNum);
    }

}
