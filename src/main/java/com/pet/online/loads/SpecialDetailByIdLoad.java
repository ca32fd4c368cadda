/*
 * Fetches one page of special-detail data by id from the "home/getSpecialDetailById" endpoint as
 * an RxJava Observable. A single, eagerly created instance holds a Retrofit proxy for the nested
 * service interface. fetchSpecialDetail wraps the call in the inherited applySchedulers, logs each
 * result and passes it on unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.GetSpecialDetailById;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class SpecialDetailByIdLoad extends ObjectLoader {
    private SpecialDetailByIdService service;
    /**
     * Created when the class is initialised, so the Retrofit service is built once and shared by
     * every caller of getInstance.
     */
    private static SpecialDetailByIdLoad instance = new SpecialDetailByIdLoad();

    private SpecialDetailByIdLoad() {
        service =
            RetrofitServiceManager.getInstance().createService(SpecialDetailByIdService.class);
    }

    public static SpecialDetailByIdLoad getInstance() {
        return instance;
    }


    public Observable<GetSpecialDetailById> fetchSpecialDetail(String id,String pageNum,String pageSize) {
        return this.applySchedulers(
            service.requestSpecialDetail(id, pageNum,pageSize))
            .map(new Func1<GetSpecialDetailById, GetSpecialDetailById>() {
                @Override
                public GetSpecialDetailById call(GetSpecialDetailById getSpecialDetailById) {
                    LogUtil.log("wh", getSpecialDetailById.toString());
                    return getSpecialDetailById;
                }
            });
    }

    interface SpecialDetailByIdService {
        @POST("home/getSpecialDetailById")
        Observable<GetSpecialDetailById> requestSpecialDetail(@Query("id") String id,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize);
    }
}
