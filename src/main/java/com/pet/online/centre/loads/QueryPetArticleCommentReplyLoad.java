/*
 * Fetches comments and comment replies tied to a token, both returned as BaseBaenResult of
 * MyCommentBase. Each public method calls the matching GET on a Retrofit service built once in the
 * eager singleton. It wraps that call with applySchedulers from ObjectLoader and passes each
 * result through a map that returns it unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.MyCommentBase;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class QueryPetArticleCommentReplyLoad extends ObjectLoader {

    private QueryPetArticleCommentReplyService queryService;
    /**
     * Created at class load, so every getInstance caller shares one service.
     */
    private static QueryPetArticleCommentReplyLoad instance = new QueryPetArticleCommentReplyLoad();

    private QueryPetArticleCommentReplyLoad() {
        queryService = RetrofitServiceManager.getInstance().createService(QueryPetArticleCommentReplyService.class);
    }
    public static QueryPetArticleCommentReplyLoad getInstance() {
        return instance;
    }

    /**
     * Sends token as the query parameter named token to centre/queryPetArticleCommentReply. The
     * map hands back the same object it receives.
     */
    public Observable<BaseBaenResult<MyCommentBase>> getPetArticleCommentReply(String token) {
        return applySchedulers(queryService.queryPetArticleCommentReply(token))
                .map(new Func1<BaseBaenResult<MyCommentBase>, BaseBaenResult<MyCommentBase>>() {
                    @Override
                    public BaseBaenResult<MyCommentBase> call(BaseBaenResult<MyCommentBase> addCommentUpsBaseBaenResult) {
                        return addCommentUpsBaseBaenResult;
                    }
                });
    }

    /**
     * Same shape as getPetArticleCommentReply, but it targets centre/queryPetArticleComment, and
     * both share one response type.
     */
    public Observable<BaseBaenResult<MyCommentBase>> getPetArticleComment(String token) {
        return applySchedulers(queryService.queryPetArticleComment(token))
                .map(new Func1<BaseBaenResult<MyCommentBase>, BaseBaenResult<MyCommentBase>>() {
                    @Override
                    public BaseBaenResult<MyCommentBase> call(BaseBaenResult<MyCommentBase> addCommentUpsBaseBaenResult) {
                        return addCommentUpsBaseBaenResult;
                    }
                });
    }

    interface QueryPetArticleCommentReplyService {
        @GET(value = "centre/queryPetArticleCommentReply")
        Observable<BaseBaenResult<MyCommentBase>> queryPetArticleCommentReply(@Query("token")String token);


        @GET(value = "centre/queryPetArticleComment")
        Observable<BaseBaenResult<MyCommentBase>> queryPetArticleComment(@Query("token")String token);
    }
}
