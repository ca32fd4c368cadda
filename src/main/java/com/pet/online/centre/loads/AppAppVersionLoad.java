/*
 * Requests Android version information with a parameterless GET and emits a BaseBaenResult
 * wrapping a VersionBean. One eagerly built instance holds the Retrofit proxy, and fetchAppVersion
 * runs its Observable through the inherited applySchedulers before the map passes the result on
 * untouched.
 */
package com.pet.online.centre.loads;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.VersionBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Func1;

public class AppAppVersionLoad extends ObjectLoader{

    private static AppAppVersionLoad instance = new AppAppVersionLoad();
    private AppAppVersionService service;

    private AppAppVersionLoad() {
        service = RetrofitServiceManager.getInstance().createService(AppAppVersionService.class);
    }

    public static AppAppVersionLoad getInstance() {
        return instance;
    }

    /**
     * 获取App版本号信息
     */
    public rx.Observable<BaseBaenResult<VersionBean>> fetchAppVersion() {
        return applySchedulers(service.fetchAppVersion())
                .map(new Func1<BaseBaenResult<VersionBean>, BaseBaenResult<VersionBean>>() {
                    @Override
                    public BaseBaenResult<VersionBean> call(BaseBaenResult<VersionBean> subjectBaseResponse) {
                        return subjectBaseResponse;
                    }
                });
    }

    interface AppAppVersionService {
        /**
         * The leading slash makes Retrofit resolve this path from the host root and drop any path
         * segment in the base URL. The relative paths used by the other loaders, such as
         * account/logout, are appended to that base path instead.
         */
        @GET("/app/androidVersion")
        Observable<BaseBaenResult<VersionBean>> fetchAppVersion();
    }
}
