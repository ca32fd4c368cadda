/*
 * Eagerly created singleton that builds a Retrofit service for message endpoints in its private
 * constructor. Callers use selectPersonsAround, which sends a GET to push/selectPetJpushUserAround
 * with coordinates, page number and token. The resulting Observable goes through applySchedulers,
 * inherited from ObjectLoader, and then through a map that returns each result unchanged. The
 * static nested Func1 classes are alternative mappers. One turns any result into null, and the
 * others pass their input through untouched.
 */
package com.pet.online.fragments.massage.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.fragments.massage.bean.SelectPersonBean;
import com.pet.online.fragments.massage.bean.SelectUserId;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

public class MessageLoad extends ObjectLoader{
    private MessageService service;
    /**
     * Created at class load, so the Retrofit service is built once and shared by every getInstance
     * caller.
     */
    private static MessageLoad instance = new MessageLoad();
    private MessageLoad() {
        service = RetrofitServiceManager.getInstance().createService(MessageService.class);
    }
    public static MessageLoad getInstance() {
        return instance;
    }
    interface  MessageService{

        //找人
        @GET("push/selectPetJpushUserAround")
        Observable<BaseBaenResult<SelectPersonBean>> selectUsersAround(
                @Query("userLat")String lat,
                @Query("userLng")String lng,
                @Query("pageNum")String pagNum,
                @Query("token")String token);

    }

    /**
     * The arguments go out in order as userLat, userLng, pageNum and token, so callers must pass
     * latitude before longitude.
     */
    public Observable<BaseBaenResult<SelectPersonBean>> selectPersonsAround(String lat, String lng, String pagNum, String token){
        // The map returns the same object, so subscribers get the response exactly as parsed.
        return applySchedulers(service.selectUsersAround(lat,lng,pagNum,token)).map(new Func1<BaseBaenResult<SelectPersonBean>, BaseBaenResult<SelectPersonBean>>() {
            @Override
            public BaseBaenResult<SelectPersonBean> call(BaseBaenResult<SelectPersonBean> result) {

                return result;
            }
        });
    }


    /**
     * Discards its input and always emits null.
     */
    static class UserIdToNull implements Func1<BaseBaenResult<SelectUserId>, BaseBaenResult<SelectUserId>> {
        UserIdToNull() {
        }

        @Override
        public BaseBaenResult<SelectUserId> call(BaseBaenResult<SelectUserId> result) {
            return null;
        }
    }

    /**
     * Identity mapper for single-user results.
     */
    static class UserIdPassThrough implements Func1<BaseBaenResult<SelectUserId>, BaseBaenResult<SelectUserId>> {
        UserIdPassThrough() {
        }

        @Override
        public BaseBaenResult<SelectUserId> call(BaseBaenResult<SelectUserId> result) {
            return result;
        }
    }

    /**
     * Identity mapper for results that carry a list of users.
     */
    static class UserIdListPassThrough implements Func1<BaseBaenResult<List<SelectUserId>>, BaseBaenResult<List<SelectUserId>>> {
        UserIdListPassThrough() {
        }

        @Override
        public BaseBaenResult<List<SelectUserId>> call(BaseBaenResult<List<SelectUserId>> result) {
            return result;
        }
    }

    /**
     * Identity mapper for string results.
     */
    static class StringPassThrough implements Func1<BaseBaenResult<String>, BaseBaenResult<String>> {
        StringPassThrough() {
        }

        @Override
        public BaseBaenResult<String> call(BaseBaenResult<String> result) {
            return result;
        }
    }
}
