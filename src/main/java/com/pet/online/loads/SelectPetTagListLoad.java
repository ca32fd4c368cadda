/*
 * Lists pet tags for the token's holder and records a chosen set of tag ids with a nature value,
 * both over GET with the token in the query string. The list arrives as a BaseBaenResult wrapping
 * a List of PetTagBean, and the save reply as a BaseBaenResult of String. One eagerly created
 * instance owns the proxy, and both methods pass replies through unchanged.
 */
package com.pet.online.loads;

import com.pet.online.bean.PetTagBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class SelectPetTagListLoad extends ObjectLoader {
    private static SelectPetTagListLoad instance = new SelectPetTagListLoad();

    interface SelectPetTagListService {
        @GET("tag/selectPetTagList")
        Observable<BaseBaenResult<List<PetTagBean>>> selectPetTagList(@Query("token") String token);

        /**
         * tagIds is a single string, so any joining of several ids must happen before this call.
         */
        @GET("accTag/addPetAccountTag")
        Observable<BaseBaenResult<String>> addPetAccountTag(@Query("tagIds") String tagIds,@Query("nature") String nature, @Query("token") String token);
    }

    private SelectPetTagListService service;

    private SelectPetTagListLoad() {
        service = RetrofitServiceManager.getInstance().createService(SelectPetTagListService.class);
    }

    public static SelectPetTagListLoad getInstance() {
        return instance;
    }

    /**
     * Returns the envelope intact rather than unwrapping its data.
     */
    public Observable<BaseBaenResult<List<PetTagBean>>> selectPetTagList(String token) {
        return applySchedulers(service.selectPetTagList(token)).map(new Func1<BaseBaenResult<List<PetTagBean>>, BaseBaenResult<List<PetTagBean>>>() {
            @Override
            public BaseBaenResult<List<PetTagBean>> call(BaseBaenResult<List<PetTagBean>> listBaseBaenResult) {
                return listBaseBaenResult;
            }
        });
    }
    /**
     * The arguments map one-to-one onto the query parameters tagIds, nature and token, in that
     * order.
     */
    public Observable<BaseBaenResult<String>> addPetAccountTag(String tagIds, String nature, String token) {
        return applySchedulers(service.addPetAccountTag(tagIds, nature, token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> stringBaseBaenResult) {
                return stringBaseBaenResult;
            }
        });
    }

}
