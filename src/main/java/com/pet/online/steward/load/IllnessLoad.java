/*
 * Loads a list of check points for a checkNature, the diseases for one checkPointId, and the
 * detail of one disease by id. Each is a GET whose token and filter travel as query parameters.
 * Each call goes from a public method to the IllnessService proxy created in the private
 * constructor, then through applySchedulers(...) and an identity map to the subscriber.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.IllnessBean;
import com.pet.online.steward.bean.IllnessPointBean;
import com.pet.online.steward.bean.IllnessPointDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton loader for the check-point and disease endpoints. Each method wraps one IllnessService
 * call in applySchedulers(...) and returns the envelope unchanged.
 */
public class IllnessLoad extends ObjectLoader {

    /**
     * Built during class initialization; getInstance() always returns this object.
     */
    private static IllnessLoad instance = new IllnessLoad();

    private IllnessService service;

    private IllnessLoad() {
        // The proxy comes from this class's nested IllnessService, not from PetFaultLoad's
        // interface of the same simple name, because each nested interface belongs to its own
        // outer class.
        service = RetrofitServiceManager.getInstance().createService(IllnessService.class);

    }

    public static IllnessLoad getInstance() {
        return instance;
    }

    /**
     * For example, getIllnessesByNature("t1", "1") requests
     * checkPoint/selectByCheckNature?token=t1&checkNature=1. A null checkNature leaves that
     * parameter out of the query.
     */
    public Observable<BaseBaenResult<List<IllnessBean>>> getIllnessesByNature(@Query("token") String toke, @Query("checkNature") String checkNature) {
        return applySchedulers(service.fetchIllnessesByNature(toke, checkNature))
                .map(new Func1<BaseBaenResult<List<IllnessBean>>, BaseBaenResult<List<IllnessBean>>>() {
                    @Override
                    public BaseBaenResult<List<IllnessBean>> call(BaseBaenResult<List<IllnessBean>> stringBaseBaenResult) {
                        // Returns the envelope untouched, so subscribers receive exactly the
                        // converted response and do any status check themselves.
                        return stringBaseBaenResult;
                    }
                });
    }

    /**
     * checkPointId is sent under that same name to disease/selectByCheckPointId, and the payload
     * is a list of IllnessPointBean.
     */
    public Observable<BaseBaenResult<List<IllnessPointBean>>> getIllnessPoints(@Query("token") String token, @Query("checkPointId") String checkPointId) {
        return applySchedulers(service.fetchIllnessPoints(token, checkPointId))
                .map(new Func1<BaseBaenResult<List<IllnessPointBean>>, BaseBaenResult<List<IllnessPointBean>>>() {
                    @Override
                    public BaseBaenResult<List<IllnessPointBean>> call(BaseBaenResult<List<IllnessPointBean>> illnessPointBeanBaseBaenResult) {
                        return illnessPointBeanBaseBaenResult;
                    }
                });
    }

    /**
     * id is passed straight through as the id query parameter, and the envelope carries one
     * IllnessPointDetailBean.
     */
    public Observable<BaseBaenResult<IllnessPointDetailBean>> getIllnessPointDetail(@Query("token") String token, @Query("id") String id) {
        return applySchedulers(service.fetchIllnessPointDetail(token, id))
                .map(new Func1<BaseBaenResult<IllnessPointDetailBean>, BaseBaenResult<IllnessPointDetailBean>>() {
                    @Override
                    public BaseBaenResult<IllnessPointDetailBean> call(BaseBaenResult<IllnessPointDetailBean> illnessPointDetailBeanBaseBaenResult) {
                        return illnessPointDetailBeanBaseBaenResult;
                    }
                });
    }

    interface IllnessService {

        @GET("checkPoint/selectByCheckNature")
        Observable<BaseBaenResult<List<IllnessBean>>> fetchIllnessesByNature(@Query("token") String token, @Query("checkNature") String checkNature);

        @GET("disease/selectByCheckPointId")
        Observable<BaseBaenResult<List<IllnessPointBean>>> fetchIllnessPoints(@Query("token") String token, @Query("checkPointId") String checkPointId);

        @GET("disease/selectPetDisease")
        Observable<BaseBaenResult<IllnessPointDetailBean>> fetchIllnessPointDetail(@Query("token") String token, @Query("id") String id);
    }

}
