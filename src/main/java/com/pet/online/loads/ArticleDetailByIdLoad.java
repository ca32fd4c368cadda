/*
 * Fetches one article's detail as an RxJava Observable, choosing between an anonymous GET and a
 * token-bearing POST depending on whether a usable token was passed. One instance, built when the
 * class loads, holds the Retrofit service proxy. Callers get that instance through getInstance and
 * subscribe to the returned Observable. Scheduling is set by the inherited applySchedulers.
 */
package com.pet.online.loads;

import android.text.TextUtils;

import com.pet.online.bean.article.detail.ArticleDetailResluts;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class ArticleDetailByIdLoad extends ObjectLoader {
    /**
     * Created when the class loads, so the service proxy already exists on the first getInstance
     * call.
     */
    private static ArticleDetailByIdLoad instance = new ArticleDetailByIdLoad();

    interface SpecialDetailByIdService {
        @GET("home/getArticleDetailById")
        Observable<ArticleDetailResluts> getArticleDetailById(@Query("id") String id);
        @POST("home/getArticleDetailByIds")
        Observable<ArticleDetailResluts> getArticleDetailByIds(@Query("id") String id,@Query("token") String token);

       }

    private SpecialDetailByIdService service;

    private ArticleDetailByIdLoad() {
        service = RetrofitServiceManager.getInstance().createService(SpecialDetailByIdService.class);
    }

    public static ArticleDetailByIdLoad getInstance() {
        return instance;
    }

    public Observable<ArticleDetailResluts> getArticleDetail(String id, String token) {
        // Logs only whether the token is empty, not the token itself.
        LogUtil.log("wh", TextUtils.isEmpty(token) + " token");
        // The text "null" in any case counts as no token. For example, "NULL" goes to
        // getArticleDetailById with only the id, while "abc" goes to getArticleDetailByIds with
        // the id and the token.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            // The map returns its input unchanged, so the Observable emits the raw response.
            return applySchedulers(service.getArticleDetailById(id)).map(new Func1<ArticleDetailResluts, ArticleDetailResluts>() {
                @Override
                public ArticleDetailResluts call(ArticleDetailResluts articleDetailResluts) {
                    return articleDetailResluts;
                }
            });
        } else {
            return applySchedulers(service.getArticleDetailByIds(id,token)).map(new Func1<ArticleDetailResluts, ArticleDetailResluts>() {
                @Override
                public ArticleDetailResluts call(ArticleDetailResluts articleDetailResluts) {
                    return articleDetailResluts;
                }
            });
        }
    }
}
