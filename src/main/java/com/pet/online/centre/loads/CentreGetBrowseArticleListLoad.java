/*
 * Issues three GET requests through one Retrofit proxy held by an eagerly created singleton. The
 * two list methods take the same token, pageNum and pageSize strings, and both parse into
 * CentreGetBrowseArticleListBean; they differ only in endpoint path. deleteBrowseArticle sends
 * just the token to centre/deleteArticleBrowseByAccountId and reads a BaseBaenResult of String.
 * Each public method runs the proxy's Observable through the inherited applySchedulers and passes
 * the parsed response on unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.CentreGetBrowseArticleListBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class CentreGetBrowseArticleListLoad extends ObjectLoader {

    private static CentreGetBrowseArticleListLoad instance = new CentreGetBrowseArticleListLoad();
    private CentreGetBrowseArticleListService service;

    private CentreGetBrowseArticleListLoad() {
        service = RetrofitServiceManager.getInstance().createService(CentreGetBrowseArticleListService.class);
    }

    public static CentreGetBrowseArticleListLoad getInstance() {
        return instance;
    }

    /**
     * This calls centre/getCollArticleList, not the browse endpoint. pageNum and pageSize go out
     * verbatim as query strings, so a caller passing "1" and "20" sends exactly pageNum=1 and
     * pageSize=20.
     */
    public rx.Observable<CentreGetBrowseArticleListBean> getCollArticleList(String token, String pageNum, String pageSize) {
        return applySchedulers(service.getCollArticleList(token, pageNum, pageSize)).map(new Func1<CentreGetBrowseArticleListBean, CentreGetBrowseArticleListBean>() {
            @Override
            public CentreGetBrowseArticleListBean call(CentreGetBrowseArticleListBean centreGetBrowseArticleListBean) {
                return centreGetBrowseArticleListBean;
            }
        });
    }

    public rx.Observable<CentreGetBrowseArticleListBean> getBrowseArticleList(String token, String pageNum, String pageSize) {
        return applySchedulers(service.getBrowseArticleList(token, pageNum, pageSize)).map(new Func1<CentreGetBrowseArticleListBean, CentreGetBrowseArticleListBean>() {
            @Override
            public CentreGetBrowseArticleListBean call(CentreGetBrowseArticleListBean centreGetBrowseArticleListBean) {
                return centreGetBrowseArticleListBean;
            }
        });
    }

    /**
     * The request names no article, only the token, so the delete is keyed by that token alone.
     */
    public rx.Observable<BaseBaenResult<String>> deleteBrowseArticle(String token) {
        return applySchedulers(service.deleteBrowseArticle(token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> baen) {
                return baen;
            }
        });
    }

    interface CentreGetBrowseArticleListService {

        /**
         * Retrofit drops a null argument from the URL, so a missing page value is omitted rather
         * than sent empty.
         */
        @GET("centre/getBrowseArticleList")
        Observable<CentreGetBrowseArticleListBean> getBrowseArticleList(@Query("token") String token,
                                                                        @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        @GET("centre/getCollArticleList")
        Observable<CentreGetBrowseArticleListBean> getCollArticleList(@Query("token") String token,
                                                                      @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        @GET("centre/deleteArticleBrowseByAccountId")
        Observable<BaseBaenResult<String>> deleteBrowseArticle(@Query("token") String token);

    }
}
