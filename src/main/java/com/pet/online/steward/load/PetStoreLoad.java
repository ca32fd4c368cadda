/*
 * Fetches pet-store data as RxJava 1 Observables: stores around a latitude and longitude, a paged
 * nearby list, paged lists by store type or by store name, one store's detail, store wares, and
 * all store advertisements. Each public method calls its counterpart in the nested Retrofit
 * interface and applies ObjectLoader's applySchedulers and an identity map, so callers receive the
 * server response unchanged. getStoresAround alone emits a bare PetStoreAround rather than one
 * wrapped in BaseBaenResult. A single eagerly created instance owns the Retrofit service and is
 * reached through getInstance.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetStoreAdsAllBean;
import com.pet.online.steward.bean.PetStoreAround;
import com.pet.online.steward.bean.PetStoreBean;
import com.pet.online.steward.bean.PetStoreDetialBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class PetStoreLoad extends ObjectLoader{

    /**
     * Assigned once in the private constructor from RetrofitServiceManager and used by every
     * request method below.
     */
    private PetStoreService service;

    /**
     * Created when the class is initialised, so the service exists before the first getInstance
     * call returns.
     */
    private static PetStoreLoad instance = new PetStoreLoad();

    private PetStoreLoad(){
        service = RetrofitServiceManager.getInstance().createService(PetStoreService.class);
    }

    public static PetStoreLoad getInstance(){
        return instance;
    }

    /**
     * 牲口圈详情
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<PetStoreBean>> getStoreWares(String token){
        return applySchedulers(service.getStoreWares(token))
                .map(new Func1<BaseBaenResult<PetStoreBean>, BaseBaenResult<PetStoreBean>>() {
                    @Override
                    public BaseBaenResult<PetStoreBean> call(BaseBaenResult<PetStoreBean> storeResult) {
                        return storeResult;
                    }
                });
    }


    /**
     * 周边商铺
     * @param lat
     * @param lng
     * @return
     */
    public Observable<PetStoreAround> getStoresAround(String lat,String lng){
        // This endpoint returns PetStoreAround directly, so the emitted value is the converted
        // response body itself with no BaseBaenResult wrapper around it.
        return applySchedulers(service.getStoresAround(lat, lng))
                .map(new Func1<PetStoreAround, PetStoreAround>() {
                    @Override
                    public PetStoreAround call(PetStoreAround storeBean) {
                        return storeBean;
                    }
                });
    }

    /**
     * 获取周边列表
     * @param lat
     * @param lng
     * @return
     */
    public Observable<BaseBaenResult<PetStoreAround>> getStoresAroundAll(String lat,String lng,int pageSize,int pageNum){
        // The int page values become strings by concatenation, so pageSize 10 and pageNum 1 go out
        // as "10" and "1". Here map is applied inside the applySchedulers argument rather than
        // after it; because the map returns its input, the emitted value is the same either way.
        return applySchedulers(service.getStoresAroundAll(lat, lng, pageSize+"",pageNum+"")
                .map(new Func1<BaseBaenResult<PetStoreAround>, BaseBaenResult<PetStoreAround>>() {
                    @Override
                    public BaseBaenResult<PetStoreAround> call(BaseBaenResult<PetStoreAround> baenResult) {
                        return baenResult;
                    }
                }));
    }

    /**
     * 获取某一类型周边的店铺列表
     * @param lat
     * @param lng
     * @return
     */
    public Observable<BaseBaenResult<PetStoreAround>> getStoresByType(String lat,String lng, int pageNum,int pageSize, String storeType){
        // The paging ints are passed as ints; Retrofit writes an int @Query value as its decimal
        // text, so the request carries the same form as the string-built one above.
        return applySchedulers(service.getStoresByType(lat, lng, pageNum, pageSize, storeType))
                .map(new Func1<BaseBaenResult<PetStoreAround>, BaseBaenResult<PetStoreAround>>() {
                    @Override
                    public BaseBaenResult<PetStoreAround> call(BaseBaenResult<PetStoreAround> baenResult) {
                        return baenResult;
                    }
                });
    }

    /**
     * Paged search by store name, emitting the same BaseBaenResult<PetStoreAround> type as the
     * nearby and by-type queries.
     */
    public Observable<BaseBaenResult<PetStoreAround>> getStoresByName(String storeName, int pageNum,int pageSize){
        return applySchedulers(service.getStoresByName(storeName, pageNum, pageSize))
                .map(new Func1<BaseBaenResult<PetStoreAround>, BaseBaenResult<PetStoreAround>>() {
                    @Override
                    public BaseBaenResult<PetStoreAround> call(BaseBaenResult<PetStoreAround> baenResult) {
                        return baenResult;
                    }
                });
    }

    /**
     * 获取店铺详情
     * @param storeId
     * @return
     */
    public Observable<BaseBaenResult<PetStoreDetialBean>> getStoreById(String storeId){
        // As in getStoresAroundAll, the identity map is attached before applySchedulers wraps the
        // Observable.
        return applySchedulers(service.getStoreById(storeId)
                .map(new Func1<BaseBaenResult<PetStoreDetialBean>, BaseBaenResult<PetStoreDetialBean>>() {
                    @Override
                    public BaseBaenResult<PetStoreDetialBean> call(BaseBaenResult<PetStoreDetialBean> base) {
                        return base;
                    }
                }));
    }

    /**
     * 获取店铺广告（全部）
     * @return
     */
    public Observable<BaseBaenResult<List<PetStoreAdsAllBean>>> getStoreAdsAll(){
        // The request carries no token and no query parameters.
        return applySchedulers(service.getStoreAds())
                .map(new Func1<BaseBaenResult<List<PetStoreAdsAllBean>>, BaseBaenResult<List<PetStoreAdsAllBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetStoreAdsAllBean>> call(BaseBaenResult<List<PetStoreAdsAllBean>> baenResult) {
                        return baenResult;
                    }
                });
    }


    interface PetStoreService{
        /**
         * 获取周边商铺记录
         * @param lat
         * @param lng
         * @return
         */
        @GET("store/selectPetStoreAround")
        Observable<PetStoreAround> getStoresAround(@Query("lat") String lat,@Query("lng") String lng);

        /**
         * 获取周边列表
         * @param lat
         * @param lng
         * @param pageSize
         * @param pageNum
         * @return
         */
        @GET("store/selectPetStoreAroundAll")
        Observable<BaseBaenResult<PetStoreAround>> getStoresAroundAll(@Query("lat") String lat,@Query("lng") String lng,@Query("pageSize") String pageSize,@Query("pageNum") String pageNum);

        /**
         * 获取某一类型周边的店铺列表
         * @param lat
         * @param lng
         * @param pageNum
         * @param pageSize
         * @param storeType
         * @return
         */
        @GET("store/selectPetStoreType")
        Observable<BaseBaenResult<PetStoreAround>> getStoresByType(@Query("lat") String lat,@Query("lng") String lng,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@Query("storeType") String storeType);

        /**
         * 获取店铺详情
         * @param storeId
         * @return
         */
        @GET("store/selectPetStoreById")
        Observable<BaseBaenResult<PetStoreDetialBean>> getStoreById(@Query("id") String storeId);

        /**
         * 获取牲口圈详情
         * @param storeId
         * @return
         */
        @GET("store/selectPetStoreWares")
        Observable<BaseBaenResult<PetStoreBean>> getStoreWares(@Query("id") String storeId);

        /**
         * 获取店铺广告（全部）
         * @return
         */
        @GET("store/selectPetStoreAdsAll")
        Observable<BaseBaenResult<List<PetStoreAdsAllBean>>> getStoreAds();

        /**
         * Store-name search endpoint; its int paging parameters are sent as decimal text.
         */
        @GET("store/selectPetStoreWaresByStoreName")
        Observable<BaseBaenResult<PetStoreAround>> getStoresByName(@Query("storeName") String storeName, @Query("pageNum") int pageSize, @Query("pageSize") int pageNum);
    }
}
