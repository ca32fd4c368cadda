/*
 * Serves the local-city features over HTTP: foster and adoption listings, foster detail, likes and
 * deletion, and local articles with their detail, likes, collection and comments. PetFosterService
 * declares each request for Retrofit, and the single eagerly built loader exposes public methods
 * that call it and pass each Observable through the inherited applySchedulers and an identity map.
 * The two detail methods choose between a ById and a ByIds endpoint depending on whether a usable
 * token is present. The two comment methods copy an AddArticleCommentReq into a query map, and
 * they use different key names for the target.
 */
package com.pet.online.city.load;

import android.text.TextUtils;

import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.bean.article.ArticleInfoList;
import com.pet.online.bean.article.detail.ArticleDetailReslut;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetCityAdoptBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.city.bean.PetsFosterAllsBean;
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

public class PetFosterLoad extends ObjectLoader {
    /**
     * Initialised with the class, so the service below is ready before getInstance first returns,
     * and all callers share this one loader.
     */
    private static PetFosterLoad instance = new PetFosterLoad();

    private PetFosterService service;

    /**
     * This is the only place the proxy is created; the private constructor keeps other code from
     * building a second one.
     */
    private PetFosterLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetFosterService.class);
    }

    public static PetFosterLoad getInstance() {
        return instance;
    }

    interface PetFosterService {
        /**
         * This is the only POST in the interface: the caller-built parts go out as a multipart
         * body, so file parts and text fields must already be wrapped as MultipartBody.Part.
         */
        @Multipart
        @POST("foster/addPetPetsFoster")
        Observable<BaseBaenResult<String>> addFosterMultipart(
                @Part List<MultipartBody.Part> parts
        );

        /**
         * Adoption fields travel as URL query parameters of a GET, one per map entry.
         */
        @GET("adopt/addPetPetsAdopt")
        Observable<BaseBaenResult<String>> addAdopt(
                @QueryMap HashMap<String, String> req
        );

        /**
         * The two account queries take only the token and return a bare list, with no paging
         * wrapper.
         */
        @GET("adopt/selectPetPetsAdoptByAccountId")
        Observable<BaseBaenResult<List<PetCityAdoptBean>>> queryAdoptsByAccount(
                @Query("token") String token
        );

        @GET("foster/selectPetPetsFosterByAccountId")
        Observable<BaseBaenResult<List<PetsFosterAllBean>>> queryFostersByAccount(
                @Query("token") String token
        );

        @GET("foster/selectPetPetsFosterAll")
        Observable<BaseBaenResult<List<PetsFosterAllBean>>> queryFosterAll();

        /**
         * Every filter and paging value is a String here, unlike the int paging in the door
         * loader; a null filter is left out of the URL by Retrofit.
         */
        @GET("foster/selectPetPetsFosterAlls")
        Observable<BaseBaenResult<PetsFosterAllsBean>> queryFosterPage(
                @Query("petNature") String petNature,
                @Query("petArea") String petArea,
                @Query("petAge") String petAge,
                @Query("pageNum") String pageNum,
                @Query("pageSize") String pageSize
        );

        /**
         * This variant is chosen when no usable token exists; the token is still sent if it is
         * non-null, for example the literal "null".
         */
        @GET("foster/selectPetPetsFosterById")
        Observable<BaseBaenResult<PetsFosterAllBean>> queryFosterById(
                @Query("fosterId") String id,
                @Query("token") String token
        );

        /**
         * This is the token-bearing variant of the lookup above, with the same parameters and
         * result type.
         */
        @GET("foster/selectPetPetsFosterByIds")
        Observable<BaseBaenResult<PetsFosterAllBean>> queryFosterByIds(
                @Query("fosterId") String id,
                @Query("token") String token
        );

        /**
         * type is passed through to the server untouched; this class gives it no meaning.
         */
        @GET("foster/petPetsFosterUpsFlag")
        Observable<BaseBaenResult<String>> updateFosterUps(
                @Query("fosterId") String id,
                @Query("type") String type,
                @Query("token") String token
        );

        /**
         * This deletion keys the foster by "id", while the lookups and likes use "fosterId".
         */
        @GET("foster/deletePetPetsFosterById")
        Observable<BaseBaenResult<String>> deleteFosterById(
                @Query("id") String id,
                @Query("token") String token
        );

        /**
         * The article page query sends only paging values, with no token and no filter.
         */
        @GET("local/selectPetLocalArticleAll")
        Observable<BaseBaenResult<ArticleInfoList>> queryArticlePage(
                @Query("pageNum") String pageNum,
                @Query("pageSize") String pageSize);

        @GET("local/selectPetLocalArticleById")
        Observable<BaseBaenResult<ArticleDetailReslut>> queryArticleById(
                @Query("id") String id,
                @Query("token") String token
        );

        @GET("local/selectPetLocalArticleByIds")
        Observable<BaseBaenResult<ArticleDetailReslut>> queryArticleByIds(
                @Query("id") String id,
                @Query("token") String token
        );
        @GET("local/addLocalArticleUps")
        Observable<BaseBaenResult<String>> updateArticleUps(
                @Query("articleId") String articleId,
                @Query("type") String type,
                @Query("token") String token
        );

        /**
         * The response is parsed straight into CollectionArticleByIdBean, not wrapped in
         * BaseBaenResult, so its shape differs from every other call here.
         */
        @GET("local/addPetLocalArticleCollection")
        Observable<CollectionArticleByIdBean> addArticleCollection(
                @Query("articleId") String articleId,
                @Query("token") String token
        );
        /**
         * Comment likes key on commentId, while article likes above key on articleId.
         */
        @GET("local/addPetLocalArticleCommentUps")
        Observable<BaseBaenResult<String>> updateCommentUps(
                @Query("commentId") String commentId,
                @Query("type") String type,
                @Query("token") String token
        );
        /**
         * Expects the parent comment under "id" (see addComment). insertArticleComment below expects
         * "articleId" instead.
         */
        @GET("local/addLocalArticleComment")
        Observable<BaseBaenResult<String>> addArticleComment(
                @QueryMap Map<String, String> req
        );
        /**
         * This endpoint takes the article under "articleId" (see insertComment).
         */
        @GET("local/insertLocalArticleComment")
        Observable<BaseBaenResult<String>> insertArticleComment(
                @QueryMap Map<String, String> req
        );
    }

    public Observable<BaseBaenResult<List<PetsFosterAllBean>>> getFosters() {
        // The identity map leaves the list envelope as the server sent it, including a null or
        // empty list.
        return applySchedulers(service.queryFosterAll()).map(new Func1<BaseBaenResult<List<PetsFosterAllBean>>, BaseBaenResult<List<PetsFosterAllBean>>>() {
            @Override
            public BaseBaenResult<List<PetsFosterAllBean>> call(BaseBaenResult<List<PetsFosterAllBean>> result) {
                return result;
            }
        });
    }

    /**
     * 宠物信息列表
     */
    public Observable<BaseBaenResult<ArticleInfoList>> getArticleList(String pageNum, String pageSize) {
        // Both paging values are Strings and are sent as given; this method does no parsing or
        // range check.
        return applySchedulers(service.queryArticlePage(pageNum, pageSize)).map(new Func1<BaseBaenResult<ArticleInfoList>, BaseBaenResult<ArticleInfoList>>() {
            @Override
            public BaseBaenResult<ArticleInfoList> call(BaseBaenResult<ArticleInfoList> result) {
                return result;
            }
        });
    }


    /**
     * 宠物信息详情
     */
    public Observable<BaseBaenResult<ArticleDetailReslut>> getArticleDetail(@Query("id") String id, @Query("token") String token) {
        // A null or empty token, or the text "null" in any case, counts as anonymous. Example:
        // token "NULL" goes to queryArticleById, and "abc" goes to queryArticleByIds.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)) {
            return applySchedulers(service.queryArticleById(id, token)).map(new Func1<BaseBaenResult<ArticleDetailReslut>, BaseBaenResult<ArticleDetailReslut>>() {
                @Override
                public BaseBaenResult<ArticleDetailReslut> call(BaseBaenResult<ArticleDetailReslut> result) {
                    return result;
                }
            });
        } else {
            // This branch is reached only with a real token, so the ByIds endpoint always receives
            // one.
            return applySchedulers(service.queryArticleByIds(id, token)).map(new Func1<BaseBaenResult<ArticleDetailReslut>, BaseBaenResult<ArticleDetailReslut>>() {
                @Override
                public BaseBaenResult<ArticleDetailReslut> call(BaseBaenResult<ArticleDetailReslut> result) {
                    return result;
                }
            });
        }
    }

    public Observable<CollectionArticleByIdBean> addArticleCollection(String articleId, String token) {
        // Only the scheduler wrapper and an identity map are applied; the collection bean reaches
        // the subscriber untouched.
        return applySchedulers(service.addArticleCollection(articleId, token))
                .map(new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
                    @Override
                    public CollectionArticleByIdBean call(CollectionArticleByIdBean collectionArticleByIdBean) {
                        return collectionArticleByIdBean;
                    }
                });
    }

    public Observable<BaseBaenResult<PetsFosterAllBean>> getFosterDetail(String id, String token) {
        // This uses the same anonymity test as getArticleDetail. A null token picks
        // queryFosterById, and Retrofit then leaves the token out of the URL.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)) {
            return applySchedulers(service.queryFosterById(id, token)).map(new Func1<BaseBaenResult<PetsFosterAllBean>, BaseBaenResult<PetsFosterAllBean>>() {
                @Override
                public BaseBaenResult<PetsFosterAllBean> call(BaseBaenResult<PetsFosterAllBean> result) {
                    return result;
                }
            });
        } else {
            // The else branch sends the real token to the ByIds variant of the lookup.
            return applySchedulers(service.queryFosterByIds(id, token)).map(new Func1<BaseBaenResult<PetsFosterAllBean>, BaseBaenResult<PetsFosterAllBean>>() {
                @Override
                public BaseBaenResult<PetsFosterAllBean> call(BaseBaenResult<PetsFosterAllBean> result) {
                    return result;
                }
            });
        }
    }


    public Observable<BaseBaenResult<String>> addFosterMultipart(List<MultipartBody.Part> bodyParts) {
        // The parts list is forwarded as given, so their order and content are decided entirely by
        // the caller.
        return applySchedulers(service.addFosterMultipart(bodyParts)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<List<PetCityAdoptBean>>> getAdoptsByAccount(String token) {
        // The token is the only input; an empty list in the envelope is passed through as is.
        return applySchedulers(service.queryAdoptsByAccount(token)).map(new Func1<BaseBaenResult<List<PetCityAdoptBean>>, BaseBaenResult<List<PetCityAdoptBean>>>() {
            @Override
            public BaseBaenResult<List<PetCityAdoptBean>> call(BaseBaenResult<List<PetCityAdoptBean>> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> likeComment(String commentId, String type, String token) {
        // commentId, type and token map one-to-one onto the updateCommentUps query parameters.
        return applySchedulers(service.updateCommentUps(commentId, type, token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> addAdopt(HashMap<String, String> req) {
        // The caller's HashMap becomes the query string directly. Retrofit rejects a query map
        // that holds a null value, so every entry must be non-null.
        return applySchedulers(service.addAdopt(req)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> likeArticle(String articleId, String type, String token) {
        // This has the same shape as likeComment, but it sends articleId to the article-ups
        // endpoint.
        return applySchedulers(service.updateArticleUps(articleId, type, token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> updateFosterUps(String fosterId, String type, String token) {
        // This forwards to the foster-ups endpoint with fosterId, type and token in that order.
        return applySchedulers(service.updateFosterUps(fosterId, type, token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> deleteFoster(String id, String token) {
        // The id given here goes out under the "id" key, not "fosterId".
        return applySchedulers(service.deleteFosterById(id, token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> insertComment(AddArticleCommentReq req) {
        // Retrofit refuses a query map with a null value, so a request with any of these six
        // getters unset makes the call fail rather than send a partial comment.
        Map<String, String> params = new HashMap<>();
        // The target is read with getArticleId; addComment reads getId instead for its own
        // endpoint.
        params.put("articleId", req.getArticleId());
        params.put("accountId", req.getAccountId());
        params.put("commentContent", req.getCommentContent());
        params.put("commentIcon", req.getCommentIcon());
        params.put("commentNick", req.getCommentNick());
        // The token rides in the same map as the comment fields, not as a separate parameter.
        params.put("token", req.getToken());
        return applySchedulers(service.insertArticleComment(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> addComment(AddArticleCommentReq req) {
        // The six keys are rebuilt from scratch for each call, so there is no state shared between
        // comments.
        Map<String, String> params = new HashMap<>();
        // getId fills "id" here, matching what addLocalArticleComment expects.
        params.put("id", req.getId());
        params.put("accountId", req.getAccountId());
        params.put("commentContent", req.getCommentContent());
        params.put("commentIcon", req.getCommentIcon());
        params.put("commentNick", req.getCommentNick());
        params.put("token", req.getToken());
        return applySchedulers(service.addArticleComment(params)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }


    public Observable<BaseBaenResult<PetsFosterAllsBean>> getFosterPage(String petNature, String petArea, String petAge, String pageNum, String pageSize) {
        // The five String arguments go in the same order as the interface parameters, so swapping
        // petArea and petAge at a call site would send the wrong filter.
        return applySchedulers(service.queryFosterPage(petNature, petArea, petAge, pageNum, pageSize)).map(new Func1<BaseBaenResult<PetsFosterAllsBean>, BaseBaenResult<PetsFosterAllsBean>>() {
            @Override
            public BaseBaenResult<PetsFosterAllsBean> call(BaseBaenResult<PetsFosterAllsBean> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<List<PetsFosterAllBean>>> getFostersByAccount(@Query("token") String token) {
        // The token is forwarded as given; an empty or "null" token is not special-cased here,
        // unlike the detail methods.
        return applySchedulers(service.queryFostersByAccount(token)).map(new Func1<BaseBaenResult<List<PetsFosterAllBean>>, BaseBaenResult<List<PetsFosterAllBean>>>() {
            @Override
            public BaseBaenResult<List<PetsFosterAllBean>> call(BaseBaenResult<List<PetsFosterAllBean>> result) {
                return result;
            }
        });
    }
}
