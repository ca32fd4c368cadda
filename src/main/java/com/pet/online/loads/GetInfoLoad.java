/*
 * Requests one page of info records through a POST that carries pageNum and pageSize as query
 * strings. Each response is logged and then passed on unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.GetInfoBeanBase;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class GetInfoLoad extends ObjectLoader {
    /**
     * Built when the class loads, so every caller shares one service proxy.
     */
    private static GetInfoLoad instance = new GetInfoLoad();

    interface GetInfoService {
        @POST("home/getInfo")
        Observable<GetInfoBeanBase> getInfo(@Query("pageNum") String pageNum,@Query("pageSize") String pageSize);
    }

    private GetInfoService service;

    private GetInfoLoad() {
        service = RetrofitServiceManager.getInstance().createService(GetInfoService.class);
    }

    public static GetInfoLoad getInstance() {
        return instance;
    }

    /**
     * Page values are strings and are forwarded as given, with no range or format check here.
     */
    public Observable<GetInfoBeanBase> getInfo(String pageNum,String pageSize) {
        return applySchedulers(service.getInfo(pageNum,pageSize)).map(new Func1<GetInfoBeanBase, GetInfoBeanBase>() {
            @Override
            public GetInfoBeanBase call(GetInfoBeanBase getInfoBeanBase) {
                // Logs the full response text on each successful reply, before passing it through.
                LogUtil.log("log-->>","getInfoBeanBase "+getInfoBeanBase.toString());
                return getInfoBeanBase;
            }
        });
    }
}
