/*
 * Fetches a page of articles for a column label and an ad placement with one POST. Its four values
 * go in the query string, and the RArticleByColLabelReq reply is emitted unchanged. One instance,
 * created when the class loads, holds the Retrofit proxy and applies the inherited schedulers to
 * each call.
 */
package com.pet.online.loads;

import com.pet.online.bean.RArticleByColLabelReq;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class QueryArticleByColLabel extends ObjectLoader {
    /**
     * Eagerly created, so every caller shares one service proxy.
     */
    private static QueryArticleByColLabel instance = new QueryArticleByColLabel();

    interface GetArticleByColLabelService {
        /**
         * Although this is a POST, every argument is sent as a query parameter, not in a request
         * body.
         */
        @POST("home/getArticleByColLabel")
        Observable<RArticleByColLabelReq> queryArticleByColLabel(@Query("colLabelVO") String colLabelVO, @Query("adsPlace") String adsPlace, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

    private GetArticleByColLabelService service;

    private QueryArticleByColLabel() {
        service = RetrofitServiceManager.getInstance().createService(GetArticleByColLabelService.class);
    }

    public static QueryArticleByColLabel getInstance() {
        return instance;
    }

    /**
     * All four arguments are strings forwarded in the order colLabelVO, adsPlace, pageNum,
     * pageSize. Swapping two of them changes the request without any error.
     */
    public Observable<RArticleByColLabelReq> queryArticleByColLabel(String colLabelVO, String adsPlace, String pageNum, String pageSize) {
        return applySchedulers(service.queryArticleByColLabel(colLabelVO, adsPlace, pageNum, pageSize)).map(new Func1<RArticleByColLabelReq, RArticleByColLabelReq>() {
            @Override
            public RArticleByColLabelReq call(RArticleByColLabelReq rArticleByColLabelReq) {
                return rArticleByColLabelReq;
            }
        });
    }
}
