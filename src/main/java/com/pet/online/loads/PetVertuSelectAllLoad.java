/*
 * Client for the vertu endpoints. It covers paged lists with and without a token, fetching one
 * item, collecting it, up-voting it, and inserting, replying to and up-voting its comments. Every
 * request is a GET. getPetVertu treats an empty token or the text "null" as no token and picks the
 * anonymous or the token-bearing single-item endpoint accordingly. One instance, built when the
 * class loads, holds the Retrofit proxy. Each public method wraps its call with applySchedulers
 * and emits the reply unchanged, and getPetVertuPage also logs it.
 */
package com.pet.online.loads;

import android.text.TextUtils;

import com.pet.online.bean.PetVertuBean;
import com.pet.online.bean.PetVertuListAllBean;
import com.pet.online.bean.PetVertuPageInfo;
import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class PetVertuSelectAllLoad extends ObjectLoader {
    /**
     * Created when the class loads, so the proxy exists before the first getInstance call.
     */
    private static PetVertuSelectAllLoad instance = new PetVertuSelectAllLoad();

    interface PetVertuListAllService {
        /**
         * Anonymous paged list. getPetVertuPage is the variant that also sends a token.
         */
        @GET("vertu/selectPetVertuListAll")
        Observable<BaseBaenResult<PetVertuListAllBean>> getPetVertuListAll(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        /**
         * The path differs from the anonymous list only by a trailing s, and the body is parsed as
         * PetVertuPageInfo instead of PetVertuListAllBean.
         */
        @GET("vertu/selectPetVertuListAlls")
        Observable<BaseBaenResult<PetVertuPageInfo>> getPetVertuPage(@Query("token") String token, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        /**
         * Token-bearing single-item lookup, chosen by getPetVertu only when a real token is
         * present.
         */
        @GET("vertu/selectPetVertuByIds")
        Observable<BaseBaenResult<PetVertuBean>> getPetVertuByIds(@Query("token") String token, @Query("id") String id);

        /**
         * Anonymous single-item lookup, used when the token is empty or "null".
         */
        @GET("vertu/selectPetVertuById")
        Observable<BaseBaenResult<PetVertuBean>> getPetVertuById(@Query("id") String id);

        /**
         * The collection reply reuses the article collection bean type.
         */
        @GET("vertu/addPetVertuCollection")
        Observable<CollectionArticleByIdBean> addPetVertuCollection(@Query("token") String token, @Query("vertuId") String vertuId);

        /**
         * The map-based endpoints take whatever keys the caller or the building method puts in,
         * and no key set is fixed here.
         */
        @GET("vertuComment/addCommentUps")
        Observable<BaseBaenResult<String>> addCommentUps(@QueryMap Map<String, String> map);

        @GET("vertuComment/insertArticleComment")
        Observable<BaseBaenResult<String>> insertArticleComment(@QueryMap Map<String, String> map);

        @GET("vertuComment/addArticleComment")
        Observable<BaseBaenResult<String>> addArticleComment(@QueryMap Map<String, String> map);

        @GET("vertu/addPetVertuUps")
        Observable<BaseBaenResult<String>> addPetVertuUps(@QueryMap Map<String, String> map);
    }

    private PetVertuListAllService service;

    private PetVertuSelectAllLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetVertuListAllService.class);
    }

    public static PetVertuSelectAllLoad getInstance() {
        return instance;
    }

    /**
     * Passes the page values through as strings, unchecked.
     */
    public Observable<BaseBaenResult<PetVertuListAllBean>> getPetVertuListAll(String pageNum, String pageSize) {
        return applySchedulers(service.getPetVertuListAll(pageNum, pageSize)).map(new Func1<BaseBaenResult<PetVertuListAllBean>, BaseBaenResult<PetVertuListAllBean>>() {
            @Override
            public BaseBaenResult<PetVertuListAllBean> call(BaseBaenResult<PetVertuListAllBean> petVertuListAllBeanBaseBaenResult) {
                return petVertuListAllBeanBaseBaenResult;
            }
        });
    }

    /**
     * The "null" test ignores case. For example, token "NULL" leads to selectPetVertuById with
     * only the id, and token "abc" leads to selectPetVertuByIds with the token and the id.
     */
    public Observable<BaseBaenResult<PetVertuBean>> getPetVertu(String token, String id) {
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            return applySchedulers(service.getPetVertuById(id)).map(new Func1<BaseBaenResult<PetVertuBean>, BaseBaenResult<PetVertuBean>>() {
                @Override
                public BaseBaenResult<PetVertuBean> call(BaseBaenResult<PetVertuBean> petVertuBeanBaseBaenResult) {
                    return petVertuBeanBaseBaenResult;
                }
            });
        } else {
            return applySchedulers(service.getPetVertuByIds(token, id)).map(new Func1<BaseBaenResult<PetVertuBean>, BaseBaenResult<PetVertuBean>>() {
                @Override
                public BaseBaenResult<PetVertuBean> call(BaseBaenResult<PetVertuBean> petVertuBeanBaseBaenResult) {
                    return petVertuBeanBaseBaenResult;
                }
            });
        }
    }

    /**
     * Sends the token as given, with no empty or "null" check, unlike getPetVertu.
     */
    public Observable<BaseBaenResult<PetVertuPageInfo>> getPetVertuPage(String token, String pageNum, String pageSize) {
        return applySchedulers(service.getPetVertuPage(token, pageNum, pageSize)).map(new Func1<BaseBaenResult<PetVertuPageInfo>, BaseBaenResult<PetVertuPageInfo>>() {
            @Override
            public BaseBaenResult<PetVertuPageInfo> call(BaseBaenResult<PetVertuPageInfo> petVertuPageInfoBaseBaenResult) {
                // Logs each page response in full before passing it through.
                LogUtil.log("wh", "带token = " + petVertuPageInfoBaseBaenResult.toString());
                return petVertuPageInfoBaseBaenResult;
            }
        });
    }

    /**
     * Keys the comment by id, where insertArticleComment uses vertuId. All other fields are the
     * same.
     */
    public Observable<BaseBaenResult<String>> addArticleComment(AddArticleCommentReq addArticleCommentReq) {
        // A fresh map is built on each call. Retrofit rejects null values in a @QueryMap, so every
        // getter read here must return non-null or building the request fails.
        Map<String, String> params = new HashMap<>();
        params.put("id", addArticleCommentReq.getId());
        params.put("accountId", addArticleCommentReq.getAccountId());
        params.put("commentContent", addArticleCommentReq.getCommentContent());
        params.put("commentIcon", addArticleCommentReq.getCommentIcon());
        params.put("commentNick", addArticleCommentReq.getCommentNick());
        params.put("token", addArticleCommentReq.getToken());
        return applySchedulers(service.addArticleComment(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * Same fields as addArticleComment, except that vertuId replaces id.
     */
    public Observable<BaseBaenResult<String>> insertArticleComment(AddArticleCommentReq addArticleCommentReq) {
        Map<String, String> params = new HashMap<>();
        params.put("vertuId", addArticleCommentReq.getVertuId());
        params.put("accountId", addArticleCommentReq.getAccountId());
        params.put("commentContent", addArticleCommentReq.getCommentContent());
        params.put("commentIcon", addArticleCommentReq.getCommentIcon());
        params.put("commentNick", addArticleCommentReq.getCommentNick());
        params.put("token", addArticleCommentReq.getToken());
        return applySchedulers(service.insertArticleComment(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * The caller builds the parameter map, and its keys go straight into the query string. The
     * same null-value rule applies.
     */
    public Observable<BaseBaenResult<String>> addPetVertuUps(Map<String, String> params) {
        return applySchedulers(service.addPetVertuUps(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * Same pass-through as addPetVertuUps, aimed at the comment up-vote endpoint.
     */
    public Observable<BaseBaenResult<String>> addCommentUps(Map<String, String> params) {
        return applySchedulers(service.addCommentUps(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }
    /**
     * Takes the token first and the vertu id second, the reverse of the article collection calls.
     */
    public Observable<CollectionArticleByIdBean> addPetVertuCollection(String token,String vertuId) {
        return applySchedulers(service.addPetVertuCollection(token,vertuId)).map(new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
            @Override
            public CollectionArticleByIdBean call(CollectionArticleByIdBean collectionArticleByIdBean) {
                return collectionArticleByIdBean;
            }
        });
    }
}
