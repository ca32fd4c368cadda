/*
 * Fetches a list of faults for a faultNature and the detail of one fault by id, as GETs with the
 * token and filter in the query string. The nested interface shares its simple name with the one
 * in IllnessLoad. As a member of PetFaultLoad, however, it is a separate type with its own fault
 * endpoints.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetFaultBean;
import com.pet.online.steward.bean.PetFaultDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton loader for the fault list and fault detail endpoints. Each method wraps one service
 * call in applySchedulers(...).
 */
public class PetFaultLoad extends ObjectLoader {

    private static PetFaultLoad instance = new PetFaultLoad();

    /**
     * Typed by this class's own nested IllnessService, so only the two fault methods are available
     * through it.
     */
    private IllnessService service;

    private PetFaultLoad() {
        service = RetrofitServiceManager.getInstance().createService(IllnessService.class);

    }

    public static PetFaultLoad getInstance() {
        return instance;
    }

    /**
     * The id argument becomes the id query parameter; for example, getFaultDetail("t1", "7")
     * requests fault/selectByFaultId?token=t1&id=7.
     */
    public Observable<BaseBaenResult<PetFaultDetailBean>> getFaultDetail(String toke, String id) {
        return applySchedulers(service.fetchFaultDetail(toke,id))
                .map(new Func1<BaseBaenResult<PetFaultDetailBean>, BaseBaenResult<PetFaultDetailBean>>() {
                    @Override
                    public BaseBaenResult<PetFaultDetailBean> call(BaseBaenResult<PetFaultDetailBean> PetFaultDetailBeanBaseBaenResult) {
                        return PetFaultDetailBeanBaseBaenResult;
                    }
                });
    }

    /**
     * A null faultNature is left out of the query by Retrofit rather than sent empty; the payload
     * is a list of PetFaultBean.
     */
    public Observable<BaseBaenResult<List<PetFaultBean>>> getFaults(String toke, String faultNature) {
        return applySchedulers(service.fetchFaults(toke,faultNature))
                .map(new Func1<BaseBaenResult<List<PetFaultBean>>, BaseBaenResult<List<PetFaultBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetFaultBean>> call(BaseBaenResult<List<PetFaultBean>> PetFaultBeanBaseBaenResult) {
                        return PetFaultBeanBaseBaenResult;
                    }
                });
    }

    interface IllnessService {

        @GET("fault/selectByFaultNature")
        Observable<BaseBaenResult<List<PetFaultBean>>> fetchFaults(@Query("token") String token, @Query("faultNature") String faultNature);
        @GET("fault/selectByFaultId")
        Observable<BaseBaenResult<PetFaultDetailBean>> fetchFaultDetail(@Query("token") String token, @Query("id") String id);
    }

}
