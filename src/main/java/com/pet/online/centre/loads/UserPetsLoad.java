/*
 * Wraps the pet and account requests: adding, editing, reading and deleting pets, like status,
 * home page, preferences, follows and fans, collections, recommendations and pet calendar logs.
 * Each public method calls one method of the Retrofit interface PetsSelectByAccountIdService and
 * wraps the call with applySchedulers from ObjectLoader. It then maps each response to itself, so
 * what subscribers receive is the parsed server body. The service is created once, in the private
 * constructor of the eager singleton reached through getInstance. Thirteen requests are GETs that
 * carry their data as query parameters; the two POSTs send the token as a header instead.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetAccountFavorInfoBean;
import com.pet.online.centre.bean.PetAccountFollowBean;
import com.pet.online.centre.bean.PetAccountRecomBean;
import com.pet.online.centre.bean.PetCollectionBean;
import com.pet.online.centre.bean.PetQueryLogBean;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.bean.PetsSelectByIdBean;
import com.pet.online.centre.bean.UserAccountBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class UserPetsLoad extends ObjectLoader {

    private PetsSelectByAccountIdService petsService;
    /**
     * Built when the class loads, so the service inside is created exactly once.
     */
    private static UserPetsLoad instance = new UserPetsLoad();

    private UserPetsLoad() {
        petsService = RetrofitServiceManager.getInstance().createService(PetsSelectByAccountIdService.class);
    }
    public static UserPetsLoad getInstance() {
        return instance;
    }

    interface PetsSelectByAccountIdService {
        /**添加宠物接口**/
        @GET(value = "pets/addPetPets")
        Observable<AddCommentUps> addPetPets(@QueryMap HashMap<String, String> petParams);
        /**账户宠物查询**/
        @GET(value = "pets/selectByAccountId")
        Observable<BaseBaenResult<List<PetsAccountBean>>> selectPetsByAccountId(@Query("token") String token);
        /**单个宠物修改**/
        @GET(value = "pets/updatePetPets")
        Observable<AddCommentUps> updatePetPets(@QueryMap HashMap<String, String> petParams);
        /**删除宠物接口**/
        @GET(value = "pets/deletePetsById")
        Observable<AddCommentUps> deletePetsById(@Query("id") String petsId, @Query("token") String token);

        /**单个宠物查询**/
        @GET(value = "pets/selectById")
        Observable<PetsSelectByIdBean> selectPetById(@Query("id") String petsId, @Query("token") String token);

        /**点赞状态**/
        @GET(value = "pets/petPetsUpsFlag")
        Observable<BaseBaenResult<String>> queryPetsUpsFlag(@Query("petId") String petId, @Query("type") String type, @Query("token") String token);

        /**主页**/
        @GET(value = "centre/queryAccountHomePage")
        Observable<BaseBaenResult<UserAccountBean>> queryAccountHomePage(@Query("userId") String userId, @Query("token") String token);
        /**偏好信息**/
        @GET(value = "centre/queryAccountFavorInfo")
        Observable<BaseBaenResult<PetAccountFavorInfoBean>> queryAccountFavorInfo(@Query("userId") String userId, @Query("token") String token);
        /**关注列表**/
        @GET(value = "centre/queryAccountFollow")
        Observable<BaseBaenResult<PetAccountFollowBean>> queryAccountFollow(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("token") String token);
        /**粉丝列表**/
        @GET(value = "centre/queryAccountFans")
        Observable<BaseBaenResult<PetAccountFollowBean>> queryAccountFans(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("token") String token);
        /**添加关注**/
        @GET(value = "centre/addAccountFollow")
        Observable<BaseBaenResult<String>> addAccountFollow(@Query("accountFollowId") String userId, @Query("token") String token);
        /**取消关注**/
        @GET(value = "centre/deleteAccountFollow")
        Observable<BaseBaenResult<String>> deleteAccountFollow(@Query("accountFollowId") String accountFollowId, @Query("token") String token);

        /**我的收藏**/
        @GET(value = "centre/getCollectionList")
        Observable<BaseBaenResult<PetCollectionBean>> queryCollectionList(@Query("userId") String userId, @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize, @Query("token") String token);

        /**推荐列表**/
        @POST(value = "account/recomList")
        Observable<BaseBaenResult<List<PetAccountRecomBean>>> queryRecomList(@Header("token") String token);
        /**宠物日历日志**/
        @POST(value = "petplan/queryLogs")
        Observable<BaseBaenResult<List<PetQueryLogBean>>> queryPetLogs(@Body PetCalendarCycleTypeRequste body, @Header("token") String token);
    }

    /**
     *  添加宠物
     * @param petParams 宠物request
     */
    public Observable<AddCommentUps> addPetPets(HashMap<String, String> petParams) {
        // Every entry of petParams becomes a query parameter of the GET to pets/addPetPets, so all
        // of the new pet's fields travel in the URL. A HashMap keeps one value per key, so a field
        // can't be sent twice.
        return applySchedulers(petsService.addPetPets(petParams))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps addPetResponse) {
                        return addPetResponse;
                    }
                });
    }
    /**
     *  修改单个宠物
     * @param petParams 宠物request
     */
    public Observable<AddCommentUps> updatePetPets(HashMap<String, String> petParams) {
        // Works like addPetPets, with the whole map sent as query parameters, but it targets
        // pets/updatePetPets; both return AddCommentUps.
        return applySchedulers(petsService.updatePetPets(petParams))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps updatePetResponse) {
                        return updatePetResponse;
                    }
                });
    }
    /**
     * 查询宠物接口
     */
    public Observable<PetsSelectByIdBean> getPetById(String petsId, String token) {
        // Sends id and token to pets/selectById. Unlike most methods here, the response type
        // PetsSelectByIdBean is not wrapped in BaseBaenResult.
        return applySchedulers(petsService.selectPetById(petsId, token))
                .map(new Func1<PetsSelectByIdBean, PetsSelectByIdBean>() {
                    @Override
                    public PetsSelectByIdBean call(PetsSelectByIdBean deletePetResponse) {
                        return deletePetResponse;
                    }
                });
    }
    /**
     * 删除宠物接口
     */
    public Observable<AddCommentUps> deletePetsById(String petsId, String token) {
        // Sends the pet id as query parameter id, together with token, to pets/deletePetsById. The
        // reply type is AddCommentUps, the same as for add and update.
        return applySchedulers(petsService.deletePetsById(petsId, token))
                .map(new Func1<AddCommentUps, AddCommentUps>() {
                    @Override
                    public AddCommentUps call(AddCommentUps deletePetResponse) {
                        return deletePetResponse;
                    }
                });
    }
    /**
     * 查询宠物接口
     */
    public Observable<BaseBaenResult<List<PetsAccountBean>>> getPetsByAccountId(String token) {
        // Only the token is sent to pets/selectByAccountId, and the pets come back as a List
        // inside BaseBaenResult.
        return applySchedulers(petsService.selectPetsByAccountId(token))
                .map(new Func1<BaseBaenResult<List<PetsAccountBean>>, BaseBaenResult<List<PetsAccountBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetsAccountBean>> call(BaseBaenResult<List<PetsAccountBean>> petsResponse) {
                        return petsResponse;
                    }
                });
    }

    /**
     * 点赞状态
     */
    public Observable<BaseBaenResult<String>> petPetsUpsFlag(String petId, String type, String token) {
        // petId, type and token are passed unchanged as query parameters to pets/petPetsUpsFlag.
        // The flag comes back as a String inside BaseBaenResult.
        return applySchedulers(petsService.queryPetsUpsFlag(petId, type, token))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> queryPetOrder) {
                        return queryPetOrder;
                    }
                });
    }

    /**
     * 主页
     */
    public Observable<BaseBaenResult<UserAccountBean>>  getAccountHomePage(String userId, String token) {
        // Sends userId and token to centre/queryAccountHomePage and emits the UserAccountBean
        // wrapper as received.
        return applySchedulers(petsService.queryAccountHomePage(userId, token))
                .map(new Func1<BaseBaenResult<UserAccountBean> , BaseBaenResult<UserAccountBean> >() {
                    @Override
                    public BaseBaenResult<UserAccountBean>  call(BaseBaenResult<UserAccountBean>  queryPetOrder) {
                        return queryPetOrder;
                    }
                });
    }
    /**
     * 偏好信息
     */
    public Observable<BaseBaenResult<PetAccountFavorInfoBean>>  getAccountFavorInfo(String userId, String token) {
        // Sends userId and token to centre/queryAccountFavorInfo and emits the
        // PetAccountFavorInfoBean wrapper as received.
        return applySchedulers(petsService.queryAccountFavorInfo(userId, token))
                .map(new Func1<BaseBaenResult<PetAccountFavorInfoBean> , BaseBaenResult<PetAccountFavorInfoBean> >() {
                    @Override
                    public BaseBaenResult<PetAccountFavorInfoBean>  call(BaseBaenResult<PetAccountFavorInfoBean>   queryPetOrder) {
                        return queryPetOrder;
                    }
                });
    }
    /**
     * 关注列表
     */
    public Observable<BaseBaenResult<PetAccountFollowBean>>  queryAccountFollow(String userId, int pageNum, int pageSize, String token) {
        // pageNum and pageSize go out as query parameters with no range check, so a zero or
        // negative page is sent to centre/queryAccountFollow as is.
        return applySchedulers(petsService.queryAccountFollow(userId, pageNum , pageSize, token))
                .map(new Func1<BaseBaenResult<PetAccountFollowBean>, BaseBaenResult<PetAccountFollowBean>>() {
                    @Override
                    public BaseBaenResult<PetAccountFollowBean>  call(BaseBaenResult<PetAccountFollowBean>   queryPetOrder) {
                        return queryPetOrder;
                    }
                });
    }

    /**
     * Same parameters and bean type as queryAccountFollow, but it targets centre/queryAccountFans.
     */
    public Observable<BaseBaenResult<PetAccountFollowBean>>  queryAccountFans(String userId, int pageNum, int pageSize, String token) {
        return applySchedulers(petsService.queryAccountFans(userId, pageNum , pageSize, token))
                .map(new Func1<BaseBaenResult<PetAccountFollowBean>, BaseBaenResult<PetAccountFollowBean>>() {
                    @Override
                    public BaseBaenResult<PetAccountFollowBean>  call(BaseBaenResult<PetAccountFollowBean>   queryPetOrder) {
                        return queryPetOrder;
                    }
                });
    }
    public Observable<BaseBaenResult<String>>  addAccountFollow(String accountFollowId, String token) {
        // The id arrives in the interface under the Java name userId, but the annotation sends it
        // as accountFollowId to centre/addAccountFollow.
        return applySchedulers(petsService.addAccountFollow(accountFollowId, token))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String>  call(BaseBaenResult<String>   updatePetResponse) {
                        return updatePetResponse;
                    }
                });
    }
    public Observable<BaseBaenResult<String>> deleteAccountFollow(String accountFollowId, String token) {
        // Sends the same accountFollowId query parameter to centre/deleteAccountFollow, so it
        // pairs with addAccountFollow.
        return applySchedulers(petsService.deleteAccountFollow(accountFollowId, token))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> updatePetResponse) {
                        return updatePetResponse;
                    }
                });
    }
    /**
     * 我的收藏
     * @param userId 用户id
     * @param token 账号token
     */
    public Observable<BaseBaenResult<PetCollectionBean>> getCollectionList(String userId, int pageNum, int pageSize, String token){
        // userId, pageNum, pageSize and token are passed unchanged as query parameters to
        // centre/getCollectionList.
        return applySchedulers(petsService.queryCollectionList(userId,pageNum,pageSize,token))
                .map(new Func1<BaseBaenResult<PetCollectionBean>, BaseBaenResult<PetCollectionBean>>() {
                    @Override
                    public BaseBaenResult<PetCollectionBean> call(BaseBaenResult<PetCollectionBean> addCollectionResponse) {
                        return addCollectionResponse;
                    }
                });
    }

    /**
     * Retrofit reads annotations only on the service interface, so the token reaches the token
     * header through queryRecomList's own annotation. The request is a POST to account/recomList
     * with no body.
     */
    public Observable<BaseBaenResult<List<PetAccountRecomBean>>> getRecomList(@Header("token") String token) {
        return applySchedulers(petsService.queryRecomList(token))
                .map(new Func1<BaseBaenResult<List<PetAccountRecomBean>>, BaseBaenResult<List<PetAccountRecomBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetAccountRecomBean>> call(BaseBaenResult<List<PetAccountRecomBean>> petsResponse) {
                        return petsResponse;
                    }
                });
    }
    public Observable<BaseBaenResult<List<PetQueryLogBean>>> queryPetLogs(PetCalendarCycleTypeRequste body, String token) {
        // The PetCalendarCycleTypeRequste object is sent via @Body as the POST body to
        // petplan/queryLogs, with the token in the header. The logs come back as a List inside
        // BaseBaenResult.
        return applySchedulers(petsService.queryPetLogs(body, token))
                .map(new Func1<BaseBaenResult<List<PetQueryLogBean>>, BaseBaenResult<List<PetQueryLogBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetQueryLogBean>> call(BaseBaenResult<List<PetQueryLogBean>> petsResponse) {
                        return petsResponse;
                    }
                });
    }
}
