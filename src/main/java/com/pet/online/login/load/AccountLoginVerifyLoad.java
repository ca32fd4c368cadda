/*
 * Wraps the account login endpoints and a few related account calls behind one eagerly created
 * singleton. Each public method asks the service proxy built in the private constructor for an
 * Observable. It passes that Observable through the inherited applySchedulers and then an identity
 * map, so callers receive the server's BaseBaenResult as it arrived. The nested interface declares
 * the HTTP routes and how each parameter is encoded. login builds one shared query map and picks
 * one of four routes by its type argument.
 */
package com.pet.online.login.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.bean.AccountLoginVerifyBean;
import com.pet.online.login.bean.NeteaseImRegister;
import com.pet.online.login.bean.PetAccoutRecomCodeRequestBean;
import com.pet.online.login.bean.PetWebNolimitBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class AccountLoginVerifyLoad extends ObjectLoader {

    /**
     * Created during class initialisation, so the service proxy already exists before the first
     * getInstance call, and every caller shares this one instance and its service.
     */
    private static AccountLoginVerifyLoad instance = new AccountLoginVerifyLoad();
    /**
     * Assigned once in the constructor and read by every public method; it is the proxy
     * RetrofitServiceManager returns for AccountLoginVerifyService.
     */
    private AccountLoginVerifyService service;

    private AccountLoginVerifyLoad() {
        service = RetrofitServiceManager.getInstance().createService(AccountLoginVerifyService.class);
    }

    public static AccountLoginVerifyLoad getInstance() {
        return instance;
    }

    /**
     * Sends phone and password as the form fields phoneVO and passwordVO of a POST, so they travel
     * in the request body rather than in the URL.
     */
    public Observable<BaseBaenResult<UserAccount>> loginByPassword(String phone, String password) {
        return applySchedulers(service.loginByPassword(phone, password))
                .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                    @Override
                    public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                        return accountBaenResult;
                    }
                });
    }

    // type: 1 Sina, 2 WeChat, 3 QQ, anything else SMS verification
    public Observable<BaseBaenResult<UserAccount>> login(AccountLoginVerifyBean accountLoginVerifyBean, int type) {
        // Holds the fourteen query parameters shared by all four login routes, and each branch
        // below adds at most one id key to this same map. For example, type 2 sends fifteen
        // parameters to account/loginByWeChat, while type 0 or 5 sends only the fourteen to
        // account/loginVerify.
        HashMap<String, String> map = new HashMap<>();
        // Each getter needs to return a non-null value, because Retrofit fails the request when a
        // @QueryMap value is null.
        map.put("phoneVO", accountLoginVerifyBean.getPhoneVO());
        map.put("smsVO", accountLoginVerifyBean.getSmsVO());
        map.put("phoneVest", accountLoginVerifyBean.getPhoneVest());
        map.put("deviceNum", accountLoginVerifyBean.getDeviceNum());
        map.put("ipVest", accountLoginVerifyBean.getIpVest());
        map.put("latitude", accountLoginVerifyBean.getLatitude());
        map.put("longitude", accountLoginVerifyBean.getLongitude());
        map.put("regIp4", accountLoginVerifyBean.getRegIp4());
        map.put("regIp6", accountLoginVerifyBean.getRegIp6());
        // Whatever the bean holds, this key always carries the literal "2".
        map.put("deviceType", "2");
        map.put("deviceImei", accountLoginVerifyBean.getDeviceImei());
        map.put("xtVersion", accountLoginVerifyBean.getXtVersion());
        map.put("regVersion", accountLoginVerifyBean.getRegVersion());
        map.put("recomCode", accountLoginVerifyBean.getRecomCode());
        // Logged once before branching, so the bean is written for every type.
        LogUtil.log("wh", " " + accountLoginVerifyBean.toString());
        // Only the id key of the chosen provider is added, so open ids held for the other
        // providers are never sent.
        if (type == 1) {
            map.put("openBId", accountLoginVerifyBean.getOpenBId());
            return applySchedulers(service.loginBySina(map))
                    .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                        @Override
                        public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                            return accountBaenResult;
                        }
                    });
        } else if (type == 2) {
            map.put("openWId", accountLoginVerifyBean.getOpenWId());
            return applySchedulers(service.loginByWeChat(map))
                    .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                        @Override
                        public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                            return accountBaenResult;
                        }
                    });
        } else if (type == 3) {
            map.put("openQId", accountLoginVerifyBean.getOpenQId());
            return applySchedulers(service.loginByQQ(map))
                    .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                        @Override
                        public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                            return accountBaenResult;
                        }
                    });
        } else {
            // No id key is added on this route, so it receives exactly the shared parameters.
            return applySchedulers(service.loginVerify(map))
                    .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                        @Override
                        public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                            return accountBaenResult;
                        }
                    });
        }
    }

    /**
     * Sends the token as a query parameter of a GET, whereas registerRecomCode sends it as a
     * header.
     */
    public Observable<BaseBaenResult<UserAccount>> queryAccount(String token) {
        return applySchedulers(service.queryAccount(token))
                .map(new Func1<BaseBaenResult<UserAccount>, BaseBaenResult<UserAccount>>() {
                    @Override
                    public BaseBaenResult<UserAccount> call(BaseBaenResult<UserAccount> accountBaenResult) {
                        return accountBaenResult;
                    }
                });
    }

    /**
     * The token goes into the token header, and the bean becomes the request body, encoded by
     * whichever converter the Retrofit instance is configured with.
     */
    public Observable<BaseBaenResult<String>> registerRecomCode(String token, PetAccoutRecomCodeRequestBean petAccoutRecomCodeRequestBean) {
        return applySchedulers(service.registerRecomCode(token, petAccoutRecomCodeRequestBean))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                        return stringBaseBaenResult;
                    }
                });
    }

    /**
     * The caller's map is sent unchanged as the query parameters of push/addPetJpushUser; this
     * method adds no keys, so the caller supplies every field.
     */
    public Observable<BaseBaenResult<String>> addPushUser(HashMap<String, String> map) {
        return applySchedulers(service.pushJpushUser(map))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                        return stringBaseBaenResult;
                    }
                });
    }

    /**
     * Issues a POST that carries no body and no parameters, and the response is parsed into
     * PetWebNolimitBean.
     */
    public Observable<BaseBaenResult<PetWebNolimitBean>> fetchNolimit() {
        return applySchedulers(service.fetchNolimit())
                .map(new Func1<BaseBaenResult<PetWebNolimitBean>, BaseBaenResult<PetWebNolimitBean>>() {
                    @Override
                    public BaseBaenResult<PetWebNolimitBean> call(BaseBaenResult<PetWebNolimitBean> petWebNolimitBeanBaseBaenResult) {
                        return petWebNolimitBeanBaseBaenResult;
                    }
                });
    }

    interface AccountLoginVerifyService {

        @GET("account/loginVerify")
        Observable<BaseBaenResult<UserAccount>> loginVerify(@QueryMap HashMap<String, String> map);

        // 用户信息
        @GET("account/queryAccount")
        Observable<BaseBaenResult<UserAccount>> queryAccount(
                @Query("token") String token);

        //根据账号密码登录
        @FormUrlEncoded
        @POST("account/loginByPassword")
        Observable<BaseBaenResult<UserAccount>> loginByPassword(
                @Field("phoneVO") String phoneVO,
                @Field("passwordVO") String passwordVO
        );

        //微信登录
        @GET("account/loginByWeChat")
        Observable<BaseBaenResult<UserAccount>> loginByWeChat(
                @QueryMap HashMap<String, String> map
        );

        //新浪登录
        @GET("account/loginBySina")
        Observable<BaseBaenResult<UserAccount>> loginBySina(
                @QueryMap HashMap<String, String> map
        );

        //QQ登录
        @GET("account/loginByQQ")
        Observable<BaseBaenResult<UserAccount>> loginByQQ(
                @QueryMap HashMap<String, String> map
        );

        //邀请码登记
        @POST("account/regRecomCode")
        Observable<BaseBaenResult<String>> registerRecomCode(
                @Header("token") String token,
                @Body PetAccoutRecomCodeRequestBean petAccoutRecomCodeRequestBean
        );

        //添加JPush
        @GET("push/addPetJpushUser")
        Observable<BaseBaenResult<String>> pushJpushUser(
                @QueryMap HashMap<String, String> map
        );

        @POST("web/nolimit/com")
        Observable<BaseBaenResult<PetWebNolimitBean>> fetchNolimit();

    }

    /**
     * Identity Func1 over NeteaseImRegister results, with the same pass-through shape as the
     * anonymous maps above but as one named, reusable class.
     */
    static class ImRegisterPassThrough implements Func1<BaseBaenResult<NeteaseImRegister>, BaseBaenResult<NeteaseImRegister>> {
        @Override
        public BaseBaenResult<NeteaseImRegister> call(BaseBaenResult<NeteaseImRegister> neteaseImRegisterBaseBaenResult) {
            return neteaseImRegisterBaseBaenResult;
        }
    }
}
