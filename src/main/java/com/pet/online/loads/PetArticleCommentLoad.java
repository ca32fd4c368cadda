/*
 * Sends article comments and comment up-votes. The two comment calls copy fields from an
 * AddArticleCommentReq into a query map. insertArticleComment keys the comment by articleId and
 * addArticleComment by id. Apart from that, both send the same account id, content, icon, nick and
 * token fields. addCommentUps instead passes a comment id, a type and a token as separate query
 * parameters and logs the reply. One instance, created when the class loads, owns the proxy, and
 * every method wraps its call with applySchedulers.
 */
package com.pet.online.loads;

import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class PetArticleCommentLoad extends ObjectLoader {
    private static PetArticleCommentLoad instance = new PetArticleCommentLoad();

    interface ArticleCommentLoadService {
        @GET("comment/insertArticleComment")
        Observable<BaseBaenResult<String>> insertArticleComment(@QueryMap HashMap<String,String> map);

        @GET("comment/addArticleComment")
        Observable<BaseBaenResult<String>> addArticleComment(@QueryMap HashMap<String,String> map);

        @POST("comment/addCommentUps")
        Observable<BaseBaenResult<String>> addCommentUps(@Query("commentId") String commentId, @Query("type") String type, @Query("token") String token);
    }

    private ArticleCommentLoadService service;

    private PetArticleCommentLoad() {
        service = RetrofitServiceManager.getInstance().createService(ArticleCommentLoadService.class);
    }

    public static PetArticleCommentLoad getInstance() {
        return instance;
    }

    public Observable<BaseBaenResult<String>> insertArticleComment(AddArticleCommentReq addArticleCommentReq) {
        // Builds a fresh map on each call, and @QueryMap turns each entry into a key=value query
        // parameter. Retrofit rejects null map values, so each getter used here must return a
        // non-null string or building the request fails.
        HashMap<String,String> map = new HashMap<>();
        map.put("accountId",addArticleCommentReq.getAccountId());
        map.put("articleId",addArticleCommentReq.getArticleId());
        map.put("commentContent",addArticleCommentReq.getCommentContent());
        map.put("commentIcon",addArticleCommentReq.getCommentIcon());
        map.put("commentNick",addArticleCommentReq.getCommentNick());
        map.put("token",addArticleCommentReq.getToken());
        return applySchedulers(service.insertArticleComment(map)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * Same field set as insertArticleComment, except that id replaces articleId.
     */
    public Observable<BaseBaenResult<String>> addArticleComment(AddArticleCommentReq addArticleCommentReq) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id",addArticleCommentReq.getId());
        map.put("accountId",addArticleCommentReq.getAccountId());
        map.put("commentContent",addArticleCommentReq.getCommentContent());
        map.put("commentIcon",addArticleCommentReq.getCommentIcon());
        map.put("commentNick",addArticleCommentReq.getCommentNick());
        map.put("token",addArticleCommentReq.getToken());
        return applySchedulers(service.addArticleComment(map)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * The id argument is sent as the commentId query parameter. The type argument is forwarded as
     * given.
     */
    public Observable<BaseBaenResult<String>> addCommentUps(String id, String type,String token) {
        return applySchedulers(service.addCommentUps(id, type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                // Logs each up-vote reply in full before passing it on.
                LogUtil.log("wh", "getInfoBeanBase " + stringBaseBaenResult.toString());
                return stringBaseBaenResult;
            }
        });
    }
}
