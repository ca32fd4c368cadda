/*
 * Provides one shared loader for pet-help requests. Each public method forwards its arguments to a
 * method of the nested Retrofit interface, wraps the resulting Observable with the inherited
 * applySchedulers, and maps it through an identity function, so the server response reaches
 * subscribers unchanged. getPetHelpById picks a with-token or without-token endpoint using a
 * blank-or-"null" token test, and getPetHelpPage turns int page values into strings. Comments go
 * as query maps over GET, while new help posts and consign forms go as multipart POSTs.
 */
package com.pet.online.city.load;

import android.text.TextUtils;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetCityHeplSigns;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetHelpAllBeans;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class PethelpLoad extends ObjectLoader {

    /**
     * Built during class initialization, which also runs the helpService initializer, so
     * RetrofitServiceManager must be ready when PethelpLoad is first used.
     */
    private static PethelpLoad instance=new PethelpLoad();

    private PethelpLoad(){

    }

    public static PethelpLoad getInstance() {
        return instance;
    }

    /**
     * Retrofit proxy created once from PetHelpService and reused by every method below.
     */
    private PetHelpService helpService= RetrofitServiceManager.getInstance().createService(PetHelpService.class);





    /**
     *
     * @Description:获取宠物求助分页信息
     */
    public Observable<BaseBaenResult<PetHelpAllBeans>> getPetHelpPage(String token,int PageIndex,int PageSize){

           // PageIndex+"" turns the ints into decimal strings; for example, 2 and 10 become "2"
           // and "10". This method always uses selectPetHelpAlls, with no blank-token check.
           return applySchedulers(helpService.selectPetHelpAlls(token,PageIndex+"",PageSize+"")).map(new Func1<BaseBaenResult<PetHelpAllBeans>, BaseBaenResult<PetHelpAllBeans>>() {
               @Override
               public BaseBaenResult<PetHelpAllBeans> call(BaseBaenResult<PetHelpAllBeans> baseBaenTResult) {
                   return baseBaenTResult;
               }
           });
    }

    /**
     * 添加评论回复
     * @param filesParts
     * @return
     */
    public Observable<BaseBaenResult<String>> addHelpComment(HashMap<String,String> filesParts){
        // The caller's HashMap becomes the query parameters of help/addHelpComment; Retrofit
        // refuses null values in a @QueryMap.
        return applySchedulers(helpService.addHelpComment(filesParts)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * Sends no token; the string page values go to help/selectPetHelpAll and return the same
     * PetHelpAllBeans type as getPetHelpPage.
     */
    public Observable<BaseBaenResult<PetHelpAllBeans>> getPetHelpAll(String PageIndex,String PageSize){
        return applySchedulers(helpService.selectPetHelpAll(PageIndex,PageSize)).map(new Func1<BaseBaenResult<PetHelpAllBeans>, BaseBaenResult<PetHelpAllBeans>>() {
            @Override
            public BaseBaenResult<PetHelpAllBeans> call(BaseBaenResult<PetHelpAllBeans> result) {
                return result;
            }
        });
    }

    /**
     * 宠物求助根据id
     * @param id
     * @param token
     * @return
     */
    public Observable<BaseBaenResult<PetHelpAllBean>> getPetHelpById(String id,String token){
        // A null, empty or any-case "null" token selects the anonymous endpoint; for example,
        // "NULL" goes to selectPetHelpById, while "t1" goes to selectPetHelpByIds.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token))
        {
            return applySchedulers(helpService.selectPetHelpById(id,token)).map(new Func1<BaseBaenResult<PetHelpAllBean>, BaseBaenResult<PetHelpAllBean>>() {
                @Override
                public BaseBaenResult<PetHelpAllBean> call(BaseBaenResult<PetHelpAllBean> result) {
                    return result;
                }
            });
        }else{
            // help/selectPetHelpByIds receives the same helpId and token parameters as the other
            // branch.
            return applySchedulers(helpService.selectPetHelpByIds(id,token)).map(new Func1<BaseBaenResult<PetHelpAllBean>, BaseBaenResult<PetHelpAllBean>>() {
                @Override
                public BaseBaenResult<PetHelpAllBean> call(BaseBaenResult<PetHelpAllBean> result) {
                    return result;
                }
            });
        }

    }

    public Observable<BaseBaenResult<String>>praisePetHelp(String helpId,String type,String token){
        // helpId, type and token are sent under the same names to help/addPetHelpUps.
        return applySchedulers(helpService.addPetHelpUps(helpId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * The first argument is named helpId but is sent as the commentId parameter of
     * help/addPetHelpCommentUps.
     */
    public Observable<BaseBaenResult<String>>praiseHelpComment(String helpId,String type,String token){
        return applySchedulers(helpService.addPetHelpCommentUps(helpId,type,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    /**
     * 添加宠物求助
     * @param filesParts
     * @return
     */
    public Observable<BaseBaenResult<String>> addPetHelp(List<MultipartBody.Part> filesParts){
        // The caller-built parts are posted as one multipart request to help/addPetHelp.
        return applySchedulers(helpService.addPetHelp(filesParts)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * 托运宠物选择
     * @param filesParts
     * @return
     */
    public Observable<BaseBaenResult<String>> addPetConsign(List<MultipartBody.Part> filesParts){
        // Same multipart shape, but posted to consign/addPetConsign, a path outside help/.
        return applySchedulers(helpService.addPetConsign(filesParts)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

    /**
     * 按sign获取宠物求助信息
     * @return
     */
    public Observable<PetCityHeplSigns> getPetHelpForSign()
    {
        // The response is PetCityHeplSigns itself rather than a BaseBaenResult, so callers read
        // status from that type.
        return applySchedulers(helpService.selectPetHelpForSign()).map(new Func1<PetCityHeplSigns, PetCityHeplSigns>() {
            @Override
            public PetCityHeplSigns call(PetCityHeplSigns signs) {
                return signs;
            }
        });
    }

    /**
     * Takes a caller-built HashMap like addHelpComment, but targets help/insertHelpComment.
     */
    public Observable<BaseBaenResult<String>> insertHelpComment(HashMap<String,String> hashMap){
        return applySchedulers(helpService.insertHelpComment(hashMap)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }



    /**
     * Every method is a GET with query parameters except addPetConsign and addPetHelp, which are
     * multipart POSTs.
     */
    interface PetHelpService{

        @GET("help/addPetHelpCommentUps")
        Observable<BaseBaenResult<String>> addPetHelpCommentUps(@Query("commentId")String helpId,@Query("type")String type,@Query("token")String token);

        @GET("help/addPetHelpUps")
        Observable<BaseBaenResult<String>> addPetHelpUps(@Query("helpId")String helpId,@Query("type")String type,@Query("token")String token);

        @GET("help/selectPetHelpByIds")
        Observable<BaseBaenResult<PetHelpAllBean>> selectPetHelpByIds(@Query("helpId") String id,@Query("token")String token);

        @GET("help/selectPetHelpById")
        Observable<BaseBaenResult<PetHelpAllBean>> selectPetHelpById(@Query("helpId")String helpId,@Query("token")String token);

        /**
         * 插入评论回复信息
         * @return
         */
        @GET("help/addHelpComment")
        Observable<BaseBaenResult<String>> addHelpComment(@QueryMap HashMap<String, String> filesParts);


        @GET("help/selectPetHelpAll")
        Observable<BaseBaenResult<PetHelpAllBeans>> selectPetHelpAll(@Query("pageNum") String PageIndex, @Query("pageSize") String PageSize);

        /**
         * 插入评论回复信息
         * @return
         */
        @GET("help/insertHelpComment")
        Observable<BaseBaenResult<String>> insertHelpComment(@QueryMap HashMap<String, String> filesParts);

        /**
         * 带token获取宠物求助分页信息
         * @return
         */
        @GET("help/selectPetHelpAlls")
        Observable<BaseBaenResult<PetHelpAllBeans>> selectPetHelpAlls  (@Query("token")String token, @Query("pageNum") String PageIndex, @Query("pageSize") String PageSize);

        /**
         * 填写宠物信息
         * @param file
         * @return
         */

        @Multipart
        @POST("consign/addPetConsign")
        Observable<BaseBaenResult<String>> addPetConsign(@Part List<MultipartBody.Part> file);

        /**
         * 填写宠物信息
         * @param file
         * @return
         */

        @Multipart
        @POST("help/addPetHelp")
        Observable<BaseBaenResult<String>> addPetHelp(@Part List<MultipartBody.Part> file);

        /**
         * No parameters; the body is parsed straight into PetCityHeplSigns.
         */
        @GET("help/selectPetHelpForSign")
        Observable<PetCityHeplSigns> selectPetHelpForSign();

    }

}
