package com.pet.online.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app (OkHttp, Gson, RxJava 1 call adapter) and makes the service
 * interfaces of the *Load classes. The Retrofit is built on first use, so the base URL
 * (URLConstant.getBaseUrl()) is read then.
 */
public class RetrofitServiceManager {
    private static final RetrofitServiceManager instance = new RetrofitServiceManager();

    private Retrofit retrofit;

    private RetrofitServiceManager() {
    }

    public static RetrofitServiceManager getInstance() {
        return instance;
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(new OkHttpClient())
                    .baseUrl(URLConstant.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }
}
