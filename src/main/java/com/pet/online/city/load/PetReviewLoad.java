/*
 * Wraps a Retrofit interface of focus endpoints behind one eagerly created shared loader. Each
 * public method passes plain arguments to the matching interface method to get an Observable for
 * the HTTP request, runs it through the inherited applySchedulers, then maps it with an identity
 * function, so subscribers receive the server's response object unchanged. Three lookups (article
 * detail, focus detail and focus page) choose between two endpoints by whether the token is blank
 * or the literal text "null", and send the token either way. Every endpoint except the multipart
 * upload is a GET, so even comment submissions and likes travel as URL query parameters.
 */
package com.pet.online.city.load;

import android.text.TextUtils;

import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.article.detail.ArticleDetailReslut;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetFosterTypeBean;
import com.pet.online.city.bean.PetReviewBean;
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

public class PetReviewLoad extends ObjectLoader {
    /**
     * Created during class initialization, which also runs the reviewService field initializer at
     * that moment, so RetrofitServiceManager must already be able to build services when
     * PetReviewLoad is first touched.
     */
    private static PetReviewLoad instance=new PetReviewLoad();

    /**
     * Private so that the static instance is the only object; callers obtain it through
     * getInstance.
     */
    private PetReviewLoad(){}

    public static PetReviewLoad getInstance() {
        return instance;
    }

    /**
     * Proxy built once from the nested interface; that interface's annotations decide the path,
     * HTTP method and parameter names of every request made here.
     */
    PetReviewService reviewService= RetrofitServiceManager.getInstance().createService(PetReviewService.class);

    /**
     * 获取文章点赞结果 点赞 取消点赞
     * @param articleId
     * @param type
     * @return
     */
    public Observable<BaseBaenResult<String>>praiseArticle(String articleId,String type,String token){
        // Sends articleId, type and token as query parameters to focus/addFocusArticleUps; the map
        // step returns each result as received, so it does not alter the emitted value.
        return applySchedulers(reviewService.addFocusArticleUps(articleId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    public Observable<BaseBaenResult<String>> addPetFocus(@Part List<MultipartBody.Part> filesParts){
        return applySchedulers(reviewService.addPetFocus(filesParts)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * 添加文章评论
     * @param req
     * @return
     */
    public Observable<BaseBaenResult<String>> insertArticleComment(AddArticleCommentReq req){
        // Builds the query map from the request object; Retrofit refuses a null value inside a
        // @QueryMap, so every getter used here must return a non-null string.
        Map<String,String> hashMap=new HashMap<>();
        // The key here is articleId, whereas addArticleComment sends id; this method posts a
        // comment on the article itself, and that one posts a reply.
        hashMap.put("articleId",req.getArticleId());
        hashMap.put("accountId",req.getAccountId());
        hashMap.put("commentContent",req.getCommentContent());
        hashMap.put("commentIcon",req.getCommentIcon());
        hashMap.put("commentNick",req.getCommentNick());
        hashMap.put("token",req.getToken());
        // Comment text and nickname are URL-encoded into the query string of the GET to
        // focus/insertFocusArticleComment.
        return applySchedulers(reviewService.insertFocusArticleComment(hashMap)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * 获取文章回复评论的点赞结果
     * @param commentId
     * @param type
     * @return
     */
    public Observable<BaseBaenResult<String>>praiseArticleComment(String commentId,String type,String token){
        // Same shape as praiseArticle, but the id goes out as commentId to
        // focus/addPetFocusArticleCommentUps.
        return applySchedulers(reviewService.addPetFocusArticleCommentUps(commentId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * 添加评论回复
     * @param req
     * @return
     */
    public Observable<BaseBaenResult<String>> addArticleComment(AddArticleCommentReq req){
        // Same six keys as insertArticleComment except the first, which is id taken from
        // req.getId(); the same non-null rule for map values applies.
        Map<String,String> hashMap=new HashMap<>();
        hashMap.put("id",req.getId());
        hashMap.put("accountId",req.getAccountId());
        hashMap.put("commentContent",req.getCommentContent());
        hashMap.put("commentIcon",req.getCommentIcon());
        hashMap.put("commentNick",req.getCommentNick());
        hashMap.put("token",req.getToken());
        // Sent to focus/addFocusArticleComment, which the interface doc describes as the reply
        // endpoint for article comments.
        return applySchedulers(reviewService.addFocusArticleComment(hashMap)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * 收藏宠物文章
     * @param articleId
     * @param token
     * @return
     */
    public Observable<CollectionArticleByIdBean> collectArticle(String articleId, String token){
        // The response type is CollectionArticleByIdBean rather than a BaseBaenResult, so callers
        // read the outcome from that bean's own fields.
        return applySchedulers(reviewService.addPetFocusArticleCollection(articleId,token)).map(new Func1<CollectionArticleByIdBean, CollectionArticleByIdBean>() {
            @Override
            public CollectionArticleByIdBean call(CollectionArticleByIdBean result) {
                return result;
            }
        });
    }

    /**
     * The caller supplies the map directly, so its keys become the query parameter names of
     * focus/insertFocusComment with no checking here.
     */
    public Observable<BaseBaenResult<String>> insertFocusComment(Map<String,String> map){
        return applySchedulers(reviewService.insertFocusComment(map)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * Sends commentId, type and token to focus/addPetFocusCommentUps.
     */
    public Observable<BaseBaenResult<String>>praiseFocusComment(String commentId,String type,String token){
        return applySchedulers(reviewService.addPetFocusCommentUps(commentId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * The argument is named articleId, but the interface sends it as the focusId query parameter
     * of focus/addPetFocusUps.
     */
    public Observable<BaseBaenResult<String>>praisePetFocus(String articleId,String type,String token){
        return applySchedulers(reviewService.addPetFocusUps(articleId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * 获取文章详细信息
     * @param articleId
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<ArticleDetailReslut>> getPetArticle(String articleId,String token){
        // Treats an empty or null token, and the string "null" in any letter case, as no login.
        // For example, token "Null" goes to selectPetFocusArticleById, while "abc" goes to
        // selectPetFocusArticleByIds.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token))
        {
            // The token is still passed in this branch; Retrofit leaves a null @Query value out of
            // the URL, but the text "null" is sent as it is.
            return applySchedulers(reviewService.selectPetFocusArticleById(articleId,token)).map(new Func1<BaseBaenResult<ArticleDetailReslut>, BaseBaenResult<ArticleDetailReslut>>() {
                @Override
                public BaseBaenResult<ArticleDetailReslut> call(BaseBaenResult<ArticleDetailReslut> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }else{
            // The endpoint with the trailing s receives the same id and token parameters; only the
            // path differs between the two branches.
            return applySchedulers(reviewService.selectPetFocusArticleByIds(articleId,token)).map(new Func1<BaseBaenResult<ArticleDetailReslut>, BaseBaenResult<ArticleDetailReslut>>() {
                @Override
                public BaseBaenResult<ArticleDetailReslut> call(BaseBaenResult<ArticleDetailReslut> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }
    }


    /**
     * 获取宠物关注信息
     * @param articleId
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<PetReviewBean>> getPetFocus(String articleId,String token){
        // Same token test as getPetArticle; articleId is sent as the focusId parameter to
        // selectPetFocusById or selectPetFocusByIds.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token))
        {
            return applySchedulers(reviewService.selectPetFocusById(articleId,token)).map(new Func1<BaseBaenResult<PetReviewBean>, BaseBaenResult<PetReviewBean>>() {
                @Override
                public BaseBaenResult<PetReviewBean> call(BaseBaenResult<PetReviewBean> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }else{
            return applySchedulers(reviewService.selectPetFocusByIds(articleId,token)).map(new Func1<BaseBaenResult<PetReviewBean>, BaseBaenResult<PetReviewBean>>() {
                @Override
                public BaseBaenResult<PetReviewBean> call(BaseBaenResult<PetReviewBean> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }

    }

    /**
     * 获取宠物关注分页信息
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>> getPetFocusPage(String pageIndex, String pageSize,String token){
        // Same token test again; pageIndex is sent as the pageNum parameter, and both page values
        // stay strings, so the caller controls their formatting.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token))
        {
            return applySchedulers(reviewService.selectPetFocusAll(pageIndex,pageSize,token)).map(new Func1<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>, BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>() {

                @Override
                public BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> call(BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }else{
            // The logged-in page goes to focus/selectPetFocusAlls with the same three parameters.
            return applySchedulers(reviewService.selectPetFocusAlls(pageIndex,pageSize,token)).map(new Func1<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>, BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>() {
                @Override
                public BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> call(BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> baseBaenResult) {
                    return baseBaenResult;
                }
            });
        }


    }

    /**
     * 获取关注的文章分页信息
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> getArticlePageByType(String typeId,String pageNum,String pageSize){
        // Sends no token; typeId, pageNum and pageSize go to
        // focus/selectPetFocusArticleAllByTypeId, and the page arrives inside a PetBeanTotal
        // wrapper.
        return applySchedulers(reviewService.selectPetFocusArticleAllByTypeId(typeId,pageNum,pageSize)).map(new Func1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>, BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>>() {

            @Override
            public BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> call(BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> baseBaenResult) {
                return baseBaenResult;
            }
        });
    }

    /**
     * 获取所关注账号的宠物关注分页信息
     * @param pageIndex
     * @param pageSize
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>> getFollowedFocusPage(String pageIndex, String pageSize,String token){
        // Has no blank-token branch: the token goes to focus/selectPetFocusByAccountFollow exactly
        // as given, with pageIndex sent as pageNum.
        return applySchedulers(reviewService.selectPetFocusByAccountFollow(pageIndex,pageSize,token)).map(new Func1<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>, BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> call(BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> baseBaenResult) {
                return baseBaenResult;
            }
        });
    }

    /**
     * 获取宠物关注的文章类型
     * @return
     */
    public Observable<BaseBaenResult<List<PetFosterTypeBean>>> getArticleTypes(){
        // Takes no arguments and sends no token; the list of PetFosterTypeBean comes from
        // focus/selectPetFocusArticleTypeAll.
        return applySchedulers(reviewService.selectPetFocusArticleTypeAll()).map(new Func1<BaseBaenResult<List<PetFosterTypeBean>>, BaseBaenResult<List<PetFosterTypeBean>>>() {
            @Override
            public BaseBaenResult<List<PetFosterTypeBean>> call(BaseBaenResult<List<PetFosterTypeBean>> baseBaenResult) {
                return baseBaenResult;
            }
        });
    }

    /**
     * The caller-built map is sent as query parameters to focus/addFocusComment, which the
     * interface doc describes as replies to focus comments.
     */
    public Observable<BaseBaenResult<String>> addFocusComment(Map<String,String> hashMap){
        return applySchedulers(reviewService.addFocusComment(hashMap)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> baseBaenResult) {
                return baseBaenResult;
            }
        });
    }

    /**
     * Parameterless request to focus/selectPetFocusBySign; here the list sits directly in the
     * BaseBaenResult, without the PetBeanTotal paging wrapper.
     */
    public Observable<BaseBaenResult<List<PetReviewBean>>> getSignFocus(){
        return applySchedulers(reviewService.selectPetFocusBySign()).map(new Func1<BaseBaenResult<List<PetReviewBean>>, BaseBaenResult<List<PetReviewBean>>>() {
            @Override
            public BaseBaenResult<List<PetReviewBean>> call(BaseBaenResult<List<PetReviewBean>> baseBaenResult) {
                return baseBaenResult;
            }
        });
    }

    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance behind
     * createService. Every method except addPetFocus is a GET, including those that create
     * comments or toggle likes.
     */
    interface PetReviewService{

        /**
         * 宠物关注的文主题
         * @return
         */
        @GET("focus/selectPetFocusArticleTypeAll")
        Observable<BaseBaenResult<List<PetFosterTypeBean>>> selectPetFocusArticleTypeAll();

        /**
         * 文章点赞
         * @param articleId
         * @param type
         * @return
         */
        @GET("focus/addFocusArticleUps")
        Observable<BaseBaenResult<String>> addFocusArticleUps(@Query("articleId")String articleId, @Query("type")String type,@Query("token")String token);


        /**
         * 文章页面的评论
         * @param map
         * @return
         */
        @GET("focus/insertFocusArticleComment")
        Observable<BaseBaenResult<String>> insertFocusArticleComment(@QueryMap Map<String, String> map);

        /**
         * 文章收藏
         * @param articleId
         * @param token
         * @return
         */
        @GET("focus/addPetFocusArticleCollection")
        Observable<CollectionArticleByIdBean> addPetFocusArticleCollection(@Query("articleId")String articleId,@Query("token")String token);

        /**
         * 宠物关注评论的点赞
         * @param commentId
         * @param type
         * @param token
         * @return
         */
        @GET("focus/addPetFocusCommentUps")
        Observable<BaseBaenResult<String>> addPetFocusCommentUps(@Query("commentId")String commentId, @Query("type")String type, @Query("token")String token);

        /**
         * 宠物关注的点赞
         * @param focusId
         * @param type
         * @param token
         * @return
         */
        @GET("focus/addPetFocusUps")
        Observable<BaseBaenResult<String>> addPetFocusUps(@Query("focusId")String focusId, @Query("type")String type, @Query("token")String token);

        /**
         * 宠物关注评论的回复
         * @param map
         * @return
         */
        @GET("focus/addFocusComment")
        Observable<BaseBaenResult<String>> addFocusComment(@QueryMap Map<String, String> map);

        /**
         * 获取宠物关注的文章信息
         * @param articleId
         * @param token
         * @return
         */
        @GET("focus/selectPetFocusArticleById")
        Observable<BaseBaenResult<ArticleDetailReslut>> selectPetFocusArticleById(@Query("id")String articleId, @Query("token")String token);


        /**
         * 添加宠物关注评论
         * @param hashMap
         * @return
         */
        @GET("focus/insertFocusComment")
        Observable<BaseBaenResult<String>> insertFocusComment(@QueryMap Map<String, String> hashMap);

        /**
         * 获取对应type的文章分页
         * @param typeId
         * @param PageIndex
         * @param PageSize
         * @return
         */
        @GET("focus/selectPetFocusArticleAllByTypeId")
        Observable<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> selectPetFocusArticleAllByTypeId(@Query("typeId") String typeId, @Query("pageNum") String PageIndex, @Query("pageSize") String PageSize);



        /**
         * 文章评论回复
         * @param hashMap
         * @return
         */
        @GET("focus/addFocusArticleComment")
        Observable<BaseBaenResult<String>> addFocusArticleComment(@QueryMap Map<String, String> hashMap);

        /**
         * Token-bearing twin of selectPetFocusArticleById with identical parameters; getPetArticle
         * chooses between the two.
         */
        @GET("focus/selectPetFocusArticleByIds")
        Observable<BaseBaenResult<ArticleDetailReslut>> selectPetFocusArticleByIds(@Query("id")String articleId, @Query("token")String token);

        /**
         * Like endpoint for comments under an article, called by praiseArticleComment.
         */
        @GET("focus/addPetFocusArticleCommentUps")
        Observable<BaseBaenResult<String>> addPetFocusArticleCommentUps(@Query("commentId")String commentId, @Query("type")String type,@Query("token")String token);

        /**
         * Page of focus entries used by getPetFocusPage when the token is blank; otherwise
         * selectPetFocusAlls is used.
         */
        @GET("focus/selectPetFocusAll")
        Observable<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>  selectPetFocusAll(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,@Query("token")String token);

        @GET("focus/selectPetFocusAlls")
        Observable<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>  selectPetFocusAlls(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,@Query("token")String token);

        /**
         * 宠物关注根据token
         * @param token
         * @return
         */
        @GET("focus/selectPetFocusByAccountFollow")
        Observable<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>  selectPetFocusByAccountFollow(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,@Query("token")String token);

        /**
         * 根据id获取宠物关注信息，带token
         * @param id
         * @param token
         * @return
         */
        @GET("focus/selectPetFocusByIds")
        Observable<BaseBaenResult<PetReviewBean>> selectPetFocusByIds(@Query("focusId")String id,@Query("token")String token);

        /**
         * 根据id获取宠物关注信息
         * @param id
         * @param token
         * @return
         */
        @GET("focus/selectPetFocusById")
        Observable<BaseBaenResult<PetReviewBean>> selectPetFocusById(@Query("focusId")String id,@Query("token")String token);

        /**
         * No parameters; getSignFocus is its caller here.
         */
        @GET("focus/selectPetFocusBySign")
        Observable<BaseBaenResult<List<PetReviewBean>>> selectPetFocusBySign();

        /**
         * Retrofit adds each MultipartBody.Part in the list to the request body in list order; the
         * parts must already carry their own names and headers.
         */
        @Multipart
        @POST("focus/addPetFocus")
        Observable<BaseBaenResult<String>> addPetFocus(@Part List<MultipartBody.Part> files);
    }
}
