/*
 * Sends two article actions, collect and click, as POST requests with the article id and the token
 * in the query string, and returns each server reply as an Observable. One instance, created when
 * the class loads, owns the Retrofit proxy. Both methods pass their call through the inherited
 * applySchedulers and emit the response unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class CollectionArticleByIdLoad extends ObjectLoader {
    private static CollectionArticleByIdLoad instance = new CollectionArticleByIdLoad();

    interface CollectionArticleByIdService {
        @POST("home/collectionArticleById")
        Observable<CollectionArticleByIdBean> collectArticle(@Query("articleId") String articleId, @Query("token") String token);

        /**
         * Uses the same response type as collecting, so callers read both replies the same way.
         */
        @POST("home/clickArticleById")
        Observable<CollectionArticleByIdBean> clickArticle(@Query("articleId") String articleId, @Query("token") String token);
    }

    /**
     * Package-private rather than private, so other classes in this package can reach the proxy
     * directly.
     */
    CollectionArticleByIdService service;

    private CollectionArticleByIdLoad() {
        service = RetrofitServiceManager.getInstance().createService(CollectionArticleByIdService.class);
    }

    public static CollectionArticleByIdLoad getInstance() {
        return instance;
    }

    public Observable<CollectionArticleByIdBean> collectArticle(String articleId, String token) {
        return applySchedulers(service.collectArticle(articleId, token)).map(new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
            @Override
            public CollectionArticleByIdBean call(CollectionArticleByIdBean collectionArticleByIdBean) {
                return collectionArticleByIdBean;
            }
        });
    }

    /**
     * Same flow as collectArticle but against the click endpoint. The token is forwarded as given,
     * with no check for empty or "null".
     */
    public Observable<CollectionArticleByIdBean> clickArticle(String articleId, String token) {
        return applySchedulers(service.clickArticle(articleId, token)).map(new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
            @Override
            public CollectionArticleByIdBean call(CollectionArticleByIdBean clickArticleByIdBean) {
                return clickArticleByIdBean;
            }
        });
    }
}
