/*
 * Fetches the worm types for a typeNature and the detail for one worm type and nature. Both are
 * GETs whose token and filters Retrofit places in the query string. The eagerly built instance
 * creates its proxy once, and both methods hand the proxy's Observable to the subscriber through
 * an identity map.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetDrugsWormBean;
import com.pet.online.steward.bean.PetWormDetialBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton loader for the worm type and worm detail endpoints. Each method wraps one service call
 * in applySchedulers(...) and returns the envelope unchanged.
 */
public class PetDrugsWormLoad extends ObjectLoader {

    /**
     * Created during class initialization; getInstance() returns this object every time.
     */
    private static PetDrugsWormLoad instance = new PetDrugsWormLoad();

    private PetDrugsWormService service;

    private PetDrugsWormLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetDrugsWormService.class);

    }

    public static PetDrugsWormLoad getInstance() {
        return instance;
    }

    /**
     * For example, getWormTypes("t1", "1") requests
     * wormType/selectWormTypeAndImmune?token=t1&typeNature=1, and the envelope holds a list of
     * PetDrugsWormBean.
     */
    public Observable<BaseBaenResult<List<PetDrugsWormBean>>> getWormTypes(String token, String typeNature) {
        return applySchedulers(service.fetchWormTypes(token, typeNature))
                .map(new Func1<BaseBaenResult<List<PetDrugsWormBean>>, BaseBaenResult<List<PetDrugsWormBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetDrugsWormBean>> call(BaseBaenResult<List<PetDrugsWormBean>> listBaseBaenResult) {
                        return listBaseBaenResult;
                    }
                });
    }

    /**
     * Takes two filters, wormTypeId and wormNature, sent in that order after the token. The
     * compiler cannot tell the two Strings apart, so swapping them changes the request silently.
     */
    public Observable<BaseBaenResult<PetWormDetialBean>> getWormDetail(String token, String wormTypeId, String wormNature) {
        return applySchedulers(service.fetchWormDetail(token, wormTypeId, wormNature))
                .map(new Func1<BaseBaenResult<PetWormDetialBean>, BaseBaenResult<PetWormDetialBean>>() {
                    @Override
                    public BaseBaenResult<PetWormDetialBean> call(BaseBaenResult<PetWormDetialBean> petWormDetialBeanBaseBaenResult) {
                        // Same envelope object out as in, so the subscriber handles its status
                        // itself.
                        return petWormDetialBeanBaseBaenResult;
                    }
                });
    }

    interface PetDrugsWormService {

        @GET("wormType/selectWormTypeAndImmune")
        Observable<BaseBaenResult<List<PetDrugsWormBean>>> fetchWormTypes(@Query("token") String token, @Query("typeNature") String typeNature);

        @GET("worm/selectPetWormByWormTypeIdAndNature")
        Observable<BaseBaenResult<PetWormDetialBean>> fetchWormDetail(@Query("token") String token, @Query("wormTypeId") String wormTypeId, @Query("wormNature") String wormNature);
    }

}
