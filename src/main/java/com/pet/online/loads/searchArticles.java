/*
 * Searches articles by title through the "article/searchArticles" endpoint, one page at a time. A
 * single instance, created when the class is initialised, owns the Retrofit proxy. fetchArticles
 * sends title, pageNum and pageSize as query parameters, applies the inherited applySchedulers and
 * emits each SechDbae unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.SechDbae;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class searchArticles extends ObjectLoader {
    private searchArticlesServce service;
    private static searchArticles instance = new searchArticles();

    private searchArticles() {
        service =
            RetrofitServiceManager.getInstance().createService(searchArticlesServce.class);
    }

    public static searchArticles getInstance() {
        return instance;
    }

    public Observable<SechDbae> fetchArticles(String title,String pageNum,String pageSize) {
        return this.applySchedulers(
            service.queryArticles(title, pageNum,pageSize))
            .map(new Func1<SechDbae, SechDbae>() {
                @Override
                public SechDbae call(SechDbae s) {
                    return s;
                }
            });
    }

    interface searchArticlesServce {
        @POST("article/searchArticles")
        Observable<SechDbae> queryArticles(@Query("title") String title,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize);
    }
}
