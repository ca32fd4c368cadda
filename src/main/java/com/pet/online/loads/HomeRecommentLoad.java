/*
 * Loads home-page content. The same home/recommend POST is declared twice so its body can be
 * parsed either as RecommendResp or as PetArticleList. There is also a GET of articles by tag that
 * takes a token and a page. One instance, created when the class loads, holds the proxy. Each
 * public method wraps its call with applySchedulers and passes the response through unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.article.ArticleInfoList;
import com.pet.online.bean.requestBean.PetArticleList;
import com.pet.online.bean.requestBean.RecommendResp;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class HomeRecommentLoad extends ObjectLoader {
    private static HomeRecommentLoad instance = new HomeRecommentLoad();

    interface RecommentLoadService {
        @POST("home/recommend")
        Observable<RecommendResp> getRecommend(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        /**
         * Same path and parameters as getRecommend. Only the type Retrofit converts the body into
         * differs.
         */
        @POST("home/recommend")
        Observable<PetArticleList> getPetArticleList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        /**
         * Paging here uses a single page parameter, not the pageNum and pageSize pair used by the
         * recommend calls.
         */
        @GET("article/selectPetArticleByTag")
        Observable<BaseBaenResult<ArticleInfoList>> getArticleByTag(@Query("token") String token, @Query("page") String page);
    }

    private RecommentLoadService service;

    private HomeRecommentLoad() {
        service = RetrofitServiceManager.getInstance().createService(RecommentLoadService.class);
    }

    public static HomeRecommentLoad getInstance() {
        return instance;
    }

    public Observable<PetArticleList> getPetArticleList(String pageNum, String pageSize) {
        // The lambda is an identity map, doing the same as the anonymous Func1 classes elsewhere.
        return applySchedulers(service.getPetArticleList(pageNum, pageSize)).map(petArticleList -> petArticleList);
    }
    public Observable<BaseBaenResult<ArticleInfoList>> getArticleByTag(String token, String page) {
        return applySchedulers(service.getArticleByTag(token, page)).map(new Func1<BaseBaenResult<ArticleInfoList>, BaseBaenResult<ArticleInfoList>>() {
            @Override
            public BaseBaenResult<ArticleInfoList> call(BaseBaenResult<ArticleInfoList> articleInfoListBaseBaenResult) {
                return articleInfoListBaseBaenResult;
            }
        });
    }

    /**
     * Hits the same endpoint as getPetArticleList. Use it when the caller wants the body in the
     * RecommendResp shape.
     */
    public Observable<RecommendResp> getRecommend(String pageNum, String pageSize) {
        return applySchedulers(service.getRecommend(pageNum, pageSize)).map(recommendResp -> recommendResp);
    }
}
