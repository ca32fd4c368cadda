/*
 * Fetches education data: the age groups for a typeNature and one education type by its id. Each
 * is a GET whose query parameters are built by the Retrofit proxy created in the constructor.
 * Unlike the other loaders, both methods take the token as their last argument and pass it in that
 * position to the service.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetDomesticateAgeBen;
import com.pet.online.steward.bean.PetEducationTypeBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton loader for the education endpoints. Each method wraps one service call in applySchedulers(...)
 * and returns the envelope unchanged.
 */
public class PetDomesticateLoad extends ObjectLoader {

    /**
     * Eagerly created at class initialization and returned by every getInstance() call.
     */
    private static PetDomesticateLoad instance = new PetDomesticateLoad();

    private PetDomesticateService service;

    private PetDomesticateLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetDomesticateService.class);

    }

    public static PetDomesticateLoad getInstance() {
        return instance;
    }

    /**
     * Argument order is id first, token second. For example, getEducationType("5", "t1") requests
     * education/selectByEducationTypeId?educationTypeId=5&token=t1, following the declaration
     * order in the interface.
     */
    public Observable<BaseBaenResult<PetEducationTypeBean>> getEducationType(String educationTypeId, String token) {
        return applySchedulers(service.fetchEducationType(educationTypeId, token))
                .map(new Func1<BaseBaenResult<PetEducationTypeBean>, BaseBaenResult<PetEducationTypeBean>>() {
                    @Override
                    public BaseBaenResult<PetEducationTypeBean> call(BaseBaenResult<PetEducationTypeBean> petVaccineDetailBeanBaseBaenResult) {
                        return petVaccineDetailBeanBaseBaenResult;
                    }
                });
    }

    /**
     * typeNature is sent under that same name, and the payload is a list of PetDomesticateAgeBen.
     * A null typeNature is dropped from the query by Retrofit.
     */
    public Observable<BaseBaenResult<List<PetDomesticateAgeBen>>> getDomesticateAges(String typeNature, String token) {
        return applySchedulers(service.fetchDomesticateAges(typeNature, token))
                .map(new Func1<BaseBaenResult<List<PetDomesticateAgeBen>>, BaseBaenResult<List<PetDomesticateAgeBen>>>() {
                    @Override
                    public BaseBaenResult<List<PetDomesticateAgeBen>> call(BaseBaenResult<List<PetDomesticateAgeBen>> listBaseBaenResult) {
                        return listBaseBaenResult;
                    }
                });
    }


    /**
     * Both methods list the token after the filter, so query strings built here start with the
     * filter rather than token.
     */
    interface PetDomesticateService {

        @GET("education/selectByEducationTypeId")
        Observable<BaseBaenResult<PetEducationTypeBean>> fetchEducationType(@Query("educationTypeId") String educationTypeId, @Query("token") String token);

        @GET("education/selectByTypeNature")
        Observable<BaseBaenResult<List<PetDomesticateAgeBen>>> fetchDomesticateAges(@Query("typeNature") String typeNature, @Query("token") String token);
    }
}
