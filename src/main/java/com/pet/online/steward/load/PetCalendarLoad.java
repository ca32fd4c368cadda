/*
 * Sends the pet calendar and plan requests as POSTs, each carrying the token as an HTTP header
 * named token and a request object as the body that Retrofit's converter serializes. The request
 * types split the endpoints into groups. PetCalendarCycleTypeRequste feeds petplan/richeng,
 * actInfo and cycleType. PetPlanAddPlanRequest feeds monthPlan, ActPlanInfo, addPlan,
 * completeTodayPlan and delPlanLog. PetPlanLogRequest feeds the two log queries. Every public
 * method forwards its two arguments to the matching PetCalendarSercvice method on the proxy built
 * in the constructor, then through applySchedulers(...) and an identity map. completeTodayPlan,
 * addPlan and deletePlanLog return only a String payload in the envelope.
 */
package com.pet.online.steward.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.steward.bean.PetCalendarCycleTypeResponse;
import com.pet.online.steward.bean.PetCalendarPetplanActInfoResponse;
import com.pet.online.steward.bean.PetPlanAddPlanRequest;
import com.pet.online.steward.bean.PetPlanLogRequest;
import com.pet.online.steward.bean.PetplanActPlanInfoResponse;
import com.pet.online.steward.bean.PetplanMonthPlanBeanResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class PetCalendarLoad extends ObjectLoader {

    /**
     * Eagerly created when the class initializes; because the constructor is private,
     * getInstance() is the only way to reach an instance.
     */
    private static PetCalendarLoad instance = new PetCalendarLoad();

    /**
     * Proxy for PetCalendarSercvice, set once in the constructor and used by every method below.
     */
    private PetCalendarSercvice mService;

    private PetCalendarLoad() {
        mService = RetrofitServiceManager.getInstance().createService(PetCalendarSercvice.class);
    }

    public static PetCalendarLoad getInstance() {
        return instance;
    }

    /**
     * Posts to petplan/actInfo and yields one PetCalendarPetplanActInfoResponse. The same
     * PetCalendarCycleTypeRequste type also drives getCalendarActs and getCycleTypes, so a field
     * added to it is sent by all three.
     */
    public Observable<BaseBaenResult<PetCalendarPetplanActInfoResponse>> getPetActInfo(@Header("token") String token, @Body PetCalendarCycleTypeRequste request) {
        return applySchedulers(mService.fetchPetActInfo(token, request))
                .map(new Func1<BaseBaenResult<PetCalendarPetplanActInfoResponse>, BaseBaenResult<PetCalendarPetplanActInfoResponse>>() {
                    @Override
                    public BaseBaenResult<PetCalendarPetplanActInfoResponse> call(BaseBaenResult<PetCalendarPetplanActInfoResponse> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * Posts the request to petplan/richeng and returns a list of PetActBean. A null token omits
     * the header, while a null request makes Retrofit fail the call with an error instead of
     * sending it.
     */
    public Observable<BaseBaenResult<List<PetActBean>>> getCalendarActs( String token, PetCalendarCycleTypeRequste request) {
        return applySchedulers(mService.fetchCalendarActs( token, request))
                .map(new Func1<BaseBaenResult<List<PetActBean>>, BaseBaenResult<List<PetActBean>>>() {
                    @Override
                    public BaseBaenResult<List<PetActBean>> call(BaseBaenResult<List<PetActBean>> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * Month plans share PetPlanAddPlanRequest with adding, completing, deleting and plan info, so
     * one object type carries the inputs for both reads and writes.
     */
    public Observable<BaseBaenResult<List<PetplanMonthPlanBeanResponse>>> getMonthPlans(@Header("token") String token, @Body PetPlanAddPlanRequest request) {
        return applySchedulers(mService.fetchMonthPlans(token, request))
                .map(new Func1<BaseBaenResult<List<PetplanMonthPlanBeanResponse>>, BaseBaenResult<List<PetplanMonthPlanBeanResponse>>>() {
                    @Override
                    public BaseBaenResult<List<PetplanMonthPlanBeanResponse>> call(BaseBaenResult<List<PetplanMonthPlanBeanResponse>> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * The payload here is a plain String, and nothing in this class inspects it; the caller reads
     * the envelope to learn the outcome.
     */
    public Observable<BaseBaenResult<String>> completeTodayPlan(String token, PetPlanAddPlanRequest request) {
        return applySchedulers(mService.completeTodayPlan(token, request))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * Returns the list of PetCalendarCycleTypeResponse from petplan/cycleType, built from the same
     * request type as getPetActInfo.
     */
    public Observable<BaseBaenResult<List<PetCalendarCycleTypeResponse>>> getCycleTypes(@Header("token") String token, @Body PetCalendarCycleTypeRequste request) {
        return applySchedulers(mService.fetchCycleTypes(token, request))
                .map(new Func1<BaseBaenResult<List<PetCalendarCycleTypeResponse>>, BaseBaenResult<List<PetCalendarCycleTypeResponse>>>() {
                    @Override
                    public BaseBaenResult<List<PetCalendarCycleTypeResponse>> call(BaseBaenResult<List<PetCalendarCycleTypeResponse>> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * The path petplan/ActPlanInfo is sent with its capital A exactly as written in the interface.
     * Its response type is also what the two plan-log queries below return.
     */
    public Observable<BaseBaenResult<PetplanActPlanInfoResponse>> getActPlanInfo(@Header("token") String token, @Body PetPlanAddPlanRequest request) {
        return applySchedulers(mService.fetchActPlanInfo(token, request))
                .map(new Func1<BaseBaenResult<PetplanActPlanInfoResponse>, BaseBaenResult<PetplanActPlanInfoResponse>>() {
                    @Override
                    public BaseBaenResult<PetplanActPlanInfoResponse> call(BaseBaenResult<PetplanActPlanInfoResponse> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * Adding a plan returns only a String in the envelope, so no plan object reaches the caller
     * from this call.
     */
    public Observable<BaseBaenResult<String>> addPlan( String token, PetPlanAddPlanRequest request) {
        return applySchedulers(mService.addPlan( token, request))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }

                });
    }

    /**
     * getPlanLog and getOtherPlanLog take the same PetPlanLogRequest and return the same response
     * type. They differ only in the endpoint: petplan/queryPlanLog here, petplan/queryPlanOther
     * there.
     */
    public Observable<BaseBaenResult<PetplanActPlanInfoResponse>> getPlanLog(String token, PetPlanLogRequest request) {
        return applySchedulers(mService.fetchPlanLog(token, request))
                .map(new Func1<BaseBaenResult<PetplanActPlanInfoResponse>, BaseBaenResult<PetplanActPlanInfoResponse>>() {
                    @Override
                    public BaseBaenResult<PetplanActPlanInfoResponse> call(BaseBaenResult<PetplanActPlanInfoResponse> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }


    public Observable<BaseBaenResult<PetplanActPlanInfoResponse>> getOtherPlanLog(@Header("token") String token, @Body PetPlanLogRequest request) {
        return applySchedulers(mService.fetchOtherPlanLog(token, request))
                .map(new Func1<BaseBaenResult<PetplanActPlanInfoResponse>, BaseBaenResult<PetplanActPlanInfoResponse>>() {
                    @Override
                    public BaseBaenResult<PetplanActPlanInfoResponse> call(BaseBaenResult<PetplanActPlanInfoResponse> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    /**
     * Deletion posts a PetPlanAddPlanRequest body to petplan/delPlanLog, the same body type used
     * to add a plan, and gets a String payload back.
     */
    public Observable<BaseBaenResult<String>> deletePlanLog(@Header("token") String token, @Body PetPlanAddPlanRequest request) {
        return applySchedulers(mService.deletePlanLog(token, request))
                .map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
                    @Override
                    public BaseBaenResult<String> call(BaseBaenResult<String> petCalendarPetplanActInfoResponseBaseBaenResult) {
                        return petCalendarPetplanActInfoResponseBaseBaenResult;
                    }
                });
    }

    interface PetCalendarSercvice {

        @POST("petplan/richeng")
        Observable<BaseBaenResult<List<PetActBean>>> fetchCalendarActs(@Header("token") String token,
                                                                            @Body PetCalendarCycleTypeRequste request);

        @POST("petplan/actInfo")
        Observable<BaseBaenResult<PetCalendarPetplanActInfoResponse>> fetchPetActInfo(@Header("token") String token,
                                                                                       @Body PetCalendarCycleTypeRequste request);
        @POST("petplan/monthPlan")
        Observable<BaseBaenResult<List<PetplanMonthPlanBeanResponse>>> fetchMonthPlans(@Header("token") String token,
                                                                                       @Body PetPlanAddPlanRequest request);
        @POST("petplan/completeTodayPlan")
        Observable<BaseBaenResult<String>> completeTodayPlan(@Header("token") String token,
                                                                     @Body PetPlanAddPlanRequest request);
        @POST("petplan/cycleType")
        Observable<BaseBaenResult<List<PetCalendarCycleTypeResponse>>> fetchCycleTypes(@Header("token") String token,
                                                                                       @Body PetCalendarCycleTypeRequste request);
        @POST("petplan/ActPlanInfo")
        Observable<BaseBaenResult<PetplanActPlanInfoResponse>> fetchActPlanInfo(@Header("token") String token,
                                                                                @Body PetPlanAddPlanRequest request);

        @POST("petplan/addPlan")
        Observable<BaseBaenResult<String>> addPlan(@Header("token") String token,
                                                                @Body PetPlanAddPlanRequest request);
        @POST("petplan/queryPlanLog")
        Observable<BaseBaenResult<PetplanActPlanInfoResponse>> fetchPlanLog(@Header("token") String token,
                                                                            @Body PetPlanLogRequest request);
        @POST("petplan/queryPlanOther")
        Observable<BaseBaenResult<PetplanActPlanInfoResponse>> fetchOtherPlanLog(@Header("token") String token,
                                                                            @Body PetPlanLogRequest request);
        @POST("petplan/delPlanLog")
        Observable<BaseBaenResult<String>> deletePlanLog(@Header("token") String token,
                                                         @Body PetPlanAddPlanRequest request);

    }

}
