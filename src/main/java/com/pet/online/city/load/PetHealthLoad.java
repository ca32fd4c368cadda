/*
 * Wraps the pet-health REST endpoints (articles, circles, comments, likes, collections, reports)
 * as RxJava Observables for the rest of the app. A single eagerly created instance holds one
 * Retrofit proxy of the nested PetHealthService interface, and every public method forwards its
 * arguments to one proxy call. Each call then goes through the inherited applySchedulers and an
 * identity map before it reaches the subscriber. Two methods choose between two endpoints
 * depending on whether a usable token is present. Two others build their query map from an
 * AddArticleCommentReq before calling the service.
 */
package com.pet.online.city.load;

import android.text.TextUtils;

import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.article.detail.ArticleDetailResluts;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHealthCircleDetailBean;
import com.pet.online.city.bean.PetHealthHotBean;
import com.pet.online.city.bean.PetHealthMoreBean;
import com.pet.online.city.bean.PetHealthTypeBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class PetHealthLoad extends ObjectLoader {

    /**
     * Proxy created once in the constructor; all public methods share it, so it is set before any
     * method can be reached.
     */
    private PetHealthService service;
    /**
     * Created during class initialization. Together with the private constructor, this makes
     * getInstance return the same object on every call.
     */
    private static PetHealthLoad instance = new PetHealthLoad();
    private PetHealthLoad(){
        // The paths on PetHealthService have no leading slash, so Retrofit resolves each one
        // against the base URL that RetrofitServiceManager configured for the services it creates.
        service = RetrofitServiceManager.getInstance().createService(PetHealthService.class);
    }

    public static PetHealthLoad getInstance()
    {
        return instance;
    }


    public Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> getHealthArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize) {
        // The Func1 returns its argument unchanged, so subscribers receive the parsed response
        // object itself. Any reshaping of the result would belong in call, and the same applies to
        // every wrapper below.
        return applySchedulers(service.getArticles( pageNum,pageSize)).map( new Func1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>, BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> call(BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Takes no arguments; the hot-circle list is whatever health/selectPetHealthCircleHot returns.
     */
    public Observable<BaseBaenResult<List<PetHealthHotBean>>> getHealthHotCircles() {
        return applySchedulers(service.getHotCircles()).map( new Func1<BaseBaenResult<List<PetHealthHotBean>>, BaseBaenResult<List<PetHealthHotBean>>>() {
            @Override
            public BaseBaenResult<List<PetHealthHotBean>> call(BaseBaenResult<List<PetHealthHotBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Emits the article type list as returned, without filtering or sorting.
     */
    public Observable<BaseBaenResult<List<PetHealthTypeBean>>> getHealthArticleTypes() {
        return applySchedulers(service.getArticleTypes()).map( new Func1<BaseBaenResult<List<PetHealthTypeBean>>, BaseBaenResult<List<PetHealthTypeBean>>>() {
            @Override
            public BaseBaenResult<List<PetHealthTypeBean>> call(BaseBaenResult<List<PetHealthTypeBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * All three strings go out unchanged as the circleId, type and token query parameters. The
     * meaning of type is not interpreted on the client.
     */
    public Observable<BaseBaenResult<String>> addCircleUp(String circleId, String type, String token) {
        return applySchedulers(service.addCircleUp(circleId,type,token)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String>call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * typeId is sent as text, so a caller holding a numeric id must convert it to a String before
     * calling.
     */
    public Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> getHealthArticlesByType(String typeId, int pageNum, int pageSize) {
        return applySchedulers(service.getArticlesByType( typeId,pageNum,pageSize)).map( new Func1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>, BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> call(BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Unlike getAccountCircles, this emits a PetHealthMoreBean rather than a PetBeanTotal list, so
     * the two circle listings cannot share a parser on the caller side.
     */
    public Observable<BaseBaenResult<PetHealthMoreBean>> getHealthCircles(int pageNum, int pageSize) {
        return applySchedulers(service.getCircles( pageNum,pageSize)).map( new Func1<BaseBaenResult<PetHealthMoreBean>, BaseBaenResult<PetHealthMoreBean>>() {
            @Override
            public BaseBaenResult<PetHealthMoreBean> call(BaseBaenResult<PetHealthMoreBean> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Picks the endpoint by token. Example: token "abc" calls selectPetHealthCircleByIds. A token
     * of null, "" or "NULL" calls selectPetHealthCircleById instead.
     */
    public Observable<BaseBaenResult<PetHealthCircleDetailBean>> getCircleDetail(String id, String token) {
        // The equalsIgnoreCase check catches a token that holds the literal text null in any case.
        // TextUtils.isEmpty only catches null and the empty string.
        if(!TextUtils.isEmpty(token)&&!token.equalsIgnoreCase("null")){
            return applySchedulers(service.getCircleDetailById(id,token)).map( new Func1<BaseBaenResult<PetHealthCircleDetailBean>, BaseBaenResult<PetHealthCircleDetailBean>>() {
                @Override
                public BaseBaenResult<PetHealthCircleDetailBean> call(BaseBaenResult<PetHealthCircleDetailBean> listBaseBaenResult) {
                    return listBaseBaenResult;
                }
            });
        }else{
            // The token is still forwarded here. Retrofit omits a null @Query value, but an empty
            // string is sent as an empty token parameter and "null" is sent as that text.
            return applySchedulers(service.getCircleById(id,token)).map( new Func1<BaseBaenResult<PetHealthCircleDetailBean>, BaseBaenResult<PetHealthCircleDetailBean>>() {
                @Override
                public BaseBaenResult<PetHealthCircleDetailBean> call(BaseBaenResult<PetHealthCircleDetailBean> listBaseBaenResult) {
                    return listBaseBaenResult;
                }
            });
        }

    }

    /**
     * The caller builds every MultipartBody.Part. They are posted in list order as one multipart
     * body, and nothing here adds or checks parts.
     */
    public Observable<BaseBaenResult<String>> publishCircle(@Part List<MultipartBody.Part> parts) {
        return applySchedulers(service.publishCircle(parts)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Retrofit URL-encodes circleTitle as a query value, so a title with spaces or non-ASCII text
     * can be passed as is.
     */
    public Observable<BaseBaenResult<PetHealthMoreBean>> getCirclesByTitle(String circleTitle, int pageNum, int pageSize) {
        return applySchedulers(service.getCirclesByTitle( circleTitle,pageNum,pageSize)).map( new Func1<BaseBaenResult<PetHealthMoreBean>, BaseBaenResult<PetHealthMoreBean>>() {
            @Override
            public BaseBaenResult<PetHealthMoreBean> call(BaseBaenResult<PetHealthMoreBean> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * The caller's map keys become query parameter names for health/addHealthCircleComment, which
     * is the same path that sendCircleComment uses.
     */
    public Observable<BaseBaenResult<String>> addCircleComment(Map<String, String> stringStringMap) {
        return applySchedulers(service.addCircleComment(stringStringMap)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Forwards the map entries as the query string of health/addHealthCircleReport. Which keys are
     * required is decided by the caller and the server.
     */
    public Observable<BaseBaenResult<String>> reportCircle(@QueryMap Map<String, String> params) {
        return applySchedulers(service.reportCircle(params)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * The first argument is sent as the articleId query parameter, not circleId, because of how
     * addArticleUp is declared in PetHealthService.
     */
    public Observable<BaseBaenResult<String>> addArticleUp(String circleId, String type, String token) {
        return applySchedulers(service.addArticleUp(circleId,type,token)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Uses the same token test as getCircleDetail, choosing selectPetHealthArticleByIds or
     * selectPetHealthArticleById. The result is an ArticleDetailResluts that is not wrapped in
     * BaseBaenResult.
     */
    public Observable<ArticleDetailResluts> getArticleDetail(String id, String token) {
        if(!TextUtils.isEmpty(token)&&!token.equalsIgnoreCase("null")){
            return applySchedulers(service.getArticleDetail(id,token)).map( new Func1<ArticleDetailResluts, ArticleDetailResluts>() {
                @Override
                public ArticleDetailResluts call(ArticleDetailResluts listArticleDetailResluts) {
                    return listArticleDetailResluts;
                }
            });
        }else{
            return applySchedulers(service.getArticleById(id,token)).map( new Func1<ArticleDetailResluts, ArticleDetailResluts>() {
                @Override
                public ArticleDetailResluts call(ArticleDetailResluts listArticleDetailResluts) {
                    return listArticleDetailResluts;
                }
            });
        }

    }

    /**
     * Targets health/insertHealthCircleComment, which is a different path from
     * addHealthCircleComment used by addCircleComment and sendCircleComment.
     */
    public Observable<BaseBaenResult<String>> insertCircleComment(Map<String, String> params) {
        return applySchedulers(service.insertCircleComment(params)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }


    public Observable<BaseBaenResult<String>> sendCircleComment(AddArticleCommentReq addArticleCommentReq) {
        // This is a HashMap, so the parameters appear in the query string in hash order rather
        // than in the order the put calls are made.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("id", addArticleCommentReq.getId());
        stringStringMap.put("accountId", addArticleCommentReq.getAccountId());
        stringStringMap.put("commentContent", addArticleCommentReq.getCommentContent());
        stringStringMap.put("commentIcon", addArticleCommentReq.getCommentIcon());
        stringStringMap.put("commentNick", addArticleCommentReq.getCommentNick());
        stringStringMap.put("token", addArticleCommentReq.getToken());
        return applySchedulers(service.sendCircleComment(stringStringMap)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * commentId, type and token go out unchanged to health/addPetHealthCircleCommentUps.
     */
    public Observable<BaseBaenResult<String>> likeCircleComment(String commentId, String type, String token) {
        return applySchedulers(service.likeCircleComment(commentId,type,token)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Mirrors sendCircleComment but uses getArticleId under the key "articleId" and posts to
     * health/insertHealthArticleComment. The same null-value rejection applies to every entry.
     */
    public Observable<BaseBaenResult<String>> sendArticleComment(AddArticleCommentReq addArticleCommentReq) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("articleId", addArticleCommentReq.getArticleId());
        stringStringMap.put("accountId", addArticleCommentReq.getAccountId());
        stringStringMap.put("commentContent", addArticleCommentReq.getCommentContent());
        stringStringMap.put("commentIcon", addArticleCommentReq.getCommentIcon());
        stringStringMap.put("commentNick", addArticleCommentReq.getCommentNick());
        stringStringMap.put("token", addArticleCommentReq.getToken());
        return applySchedulers(service.insertArticleComment(stringStringMap)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    public Observable<CollectionArticleByIdBean> collectArticle(String articleId, @Query("token") String token) {
        return applySchedulers(service.collectArticle(articleId,token)).map( new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
            @Override
            public CollectionArticleByIdBean call(CollectionArticleByIdBean collectionArticleByIdBean) {
                return collectionArticleByIdBean;
            }
        });
    }

    /**
     * Sends both accountId and token, so the listing is keyed by the explicit account rather than
     * derived only from the token.
     */
    public Observable<BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>>> getAccountCircles(String accountId, int pageNum, int pageSize, String token) {
        return applySchedulers(service.getAccountCircles( accountId,pageNum,pageSize,token)).map( new Func1<BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>>, BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>> call(BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }


    /**
     * Same shape as likeCircleComment, but targets the article comment endpoint
     * health/addPetHealthArticleCommentUps.
     */
    public Observable<BaseBaenResult<String>>  likeArticleComment(String commentId, String type, String token) {
        return applySchedulers(service.likeArticleComment(commentId,type,token)).map( new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }

    /**
     * Retrofit contract used only through the service field. Every method is a GET with query
     * parameters except publishCircle, which is the only multipart POST.
     */
    interface PetHealthService {

        @GET("health/selectPetHealthArticleAlls")
        Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> getArticles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        @GET("health/selectPetHealthCircleHot")
        Observable<BaseBaenResult<List<PetHealthHotBean>>> getHotCircles();


        @GET("health/selectPetHealthArticleTypeAll")
        Observable<BaseBaenResult<List<PetHealthTypeBean>>> getArticleTypes();


        @GET("health/addPetHealthCircleUps")
        Observable<BaseBaenResult<String>> addCircleUp(@Query("circleId") String circleId, @Query("type") String type, @Query("token") String token);


        @GET("health/selectPetHealthArticleAllByTypeId")
        Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> getArticlesByType(@Query("typeId") String typeId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @GET("health/selectPetHealthCircleAll")
        Observable<BaseBaenResult<PetHealthMoreBean>> getCircles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @GET("health/selectPetHealthCircleById")
        Observable<BaseBaenResult<PetHealthCircleDetailBean>> getCircleById(@Query("id") String id,  @Query("token") String token);


        @GET("health/selectPetHealthCircleByIds")
        Observable<BaseBaenResult<PetHealthCircleDetailBean>> getCircleDetailById(@Query("id") String id,  @Query("token") String token);


        @Multipart
        @POST("health/addPetHealthCircle")
        Observable<BaseBaenResult<String>> publishCircle(@Part List<MultipartBody.Part> parts);


        @GET("health/selectPetHealthCircleByCircleTitle")
        Observable<BaseBaenResult<PetHealthMoreBean>> getCirclesByTitle(@Query("circleTitle") String circleTitle, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        @GET("health/addHealthCircleComment")
        Observable<BaseBaenResult<String>> addCircleComment(@QueryMap Map<String, String> stringStringMap);


        @GET("health/addHealthCircleReport")
        Observable<BaseBaenResult<String>> reportCircle(@QueryMap Map<String, String> params);

        @GET("health/addHealthArticleUps")
        Observable<BaseBaenResult<String>> addArticleUp(@Query("articleId") String articleId, @Query("type") String type, @Query("token") String token);

        /**
         * This path ends in "Ids" and is the token branch of getArticleDetail, while
         * getArticleById below is the fallback branch.
         */
        @GET("health/selectPetHealthArticleByIds")
        Observable<ArticleDetailResluts> getArticleDetail(@Query("id") String id,  @Query("token") String token);


        @GET("health/selectPetHealthArticleById")
        Observable<ArticleDetailResluts> getArticleById(@Query("id") String id,  @Query("token") String token);


        @GET("health/insertHealthCircleComment")
        Observable<BaseBaenResult<String>> insertCircleComment(@QueryMap Map<String, String> params);


        /**
         * Shares its path with addCircleComment; the two differ only in where the map comes from.
         */
        @GET("health/addHealthCircleComment")
        Observable<BaseBaenResult<String>> sendCircleComment(@QueryMap Map<String, String> stringStringMap);


        @GET("health/addPetHealthCircleCommentUps")
        Observable<BaseBaenResult<String>> likeCircleComment(@Query("commentId") String commentId, @Query("type") String type, @Query("token") String token);


        @GET("health/insertHealthArticleComment")
        Observable<BaseBaenResult<String>>  insertArticleComment(@QueryMap Map<String, String> params);

        @GET("health/addPetHealthArticleCollection")
        Observable<CollectionArticleByIdBean> collectArticle(@Query("articleId") String articleId, @Query("token") String token);

        @GET("health/selectPetHealthCircleByAccountId")
        Observable<BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>>> getAccountCircles(@Query("accountId") String accountId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("token") String token);


        @GET("health/addPetHealthArticleCommentUps")
        Observable<BaseBaenResult<String>> likeArticleComment(@Query("commentId") String commentId, @Query("type") String type, @Query("token") String token);
    }

}
