/*
 * Wraps three account-scoped HTTP endpoints behind one loader that is created once: the door list,
 * door creation and the consign list. The nested Retrofit interface declares the requests. Each
 * public method calls the interface, passes the resulting Observable through applySchedulers
 * inherited from ObjectLoader, and then through a map that returns its input. Callers therefore
 * receive the server's BaseBaenResult envelope exactly as it was parsed.
 */
package com.pet.online.city.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetConsignBean;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetDoorBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.functions.Func1;

public class PetDoorLoad extends ObjectLoader {

    /**
     * Built during class initialisation, so the service proxy exists before any caller reaches
     * getInstance, and every caller shares this one object.
     */
    private static PetDoorLoad instance = new PetDoorLoad();

    private PetDoorService service;

    /**
     * The constructor is private, so the static instance is the only loader, and the Retrofit
     * proxy is created once from the shared RetrofitServiceManager.
     */
    private PetDoorLoad() {
        service = RetrofitServiceManager.getInstance().createService(PetDoorService.class);
    }

    public static PetDoorLoad getInstance() {
        return instance;
    }

    interface PetDoorService {
        /**
         * Paging goes out as int query parameters next to the token; Retrofit leaves a null token
         * out of the URL.
         */
        @GET("door/selectPetDoorByAccountId")
        Observable<BaseBaenResult<PetBeanTotal<List<PetDoorBean>>>> queryDoors(
                @Query("pageSize") int pageSize,
                @Query("pageNum") int pageNum,
                @Query("token") String token
        );

        /**
         * Every map entry becomes a query parameter of this GET, so the new door's fields travel
         * in the URL, not in a request body.
         */
        @GET("door/addPetDoor")
        Observable<BaseBaenResult<String>> addDoor(
                @QueryMap Map<String,String> req
        );

        @GET("consign/selectPetConsignByAccountId")
        Observable<BaseBaenResult<PetBeanTotal<List<PetConsignBean>>>> queryConsigns(
                @Query("pageSize") int pageSize,
                @Query("pageNum") int pageNum,
                @Query("token") String token
        );
    }

    public Observable<BaseBaenResult<PetBeanTotal<List<PetDoorBean>>>> getDoors(int pageSize,int pageNum,String token) {
        // The map returns its argument unchanged, so checking any status or error inside
        // BaseBaenResult is left to the subscriber.
        return applySchedulers(service.queryDoors(pageSize,pageNum,token)).map(new Func1<BaseBaenResult<PetBeanTotal<List<PetDoorBean>>>, BaseBaenResult<PetBeanTotal<List<PetDoorBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<PetDoorBean>>> call(BaseBaenResult<PetBeanTotal<List<PetDoorBean>>> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<String>> addDoor(@QueryMap Map<String,String> req) {
        return applySchedulers(service.addDoor(req)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> result) {
                return result;
            }
        });
    }

    public Observable<BaseBaenResult<PetBeanTotal<List<PetConsignBean>>>> getConsigns(int pageSize,int pageNum,String token) {
        return applySchedulers(service.queryConsigns(pageSize,pageNum,token)).map(new Func1<BaseBaenResult<PetBeanTotal<List<PetConsignBean>>>, BaseBaenResult<PetBeanTotal<List<PetConsignBean>>>>() {
            @Override
            public BaseBaenResult<PetBeanTotal<List<PetConsignBean>>> call(BaseBaenResult<PetBeanTotal<List<PetConsignBean>>> result) {
                return result;
            }
        });
    }

}
