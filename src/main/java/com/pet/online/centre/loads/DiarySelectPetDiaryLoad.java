/*
 * Sends id and token as query parameters of a GET to diary/selectPetDiaryById and emits the parsed
 * DiarySelectPetDiaryBean. A single eagerly created instance keeps the Retrofit proxy, and
 * selectPetDiaryById runs its Observable through the inherited applySchedulers while the map
 * returns the bean exactly as received.
 */
package com.pet.online.centre.loads;

import com.pet.online.centre.bean.DiarySelectPetDiaryBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class DiarySelectPetDiaryLoad extends ObjectLoader {

    /**
     * Constructed during class initialization, so RetrofitServiceManager must be ready the first
     * time this class is used.
     */
    private static DiarySelectPetDiaryLoad instance = new DiarySelectPetDiaryLoad();
    private DiarySelectPetDiaryService service;

    private DiarySelectPetDiaryLoad() {
        service = RetrofitServiceManager.getInstance().createService(DiarySelectPetDiaryService.class);
    }

    public static DiarySelectPetDiaryLoad getInstance() {
        return instance;
    }

    public rx.Observable<DiarySelectPetDiaryBean> selectPetDiaryById(String id, String token) {
        return applySchedulers(service.selectPetDiaryById(id, token)).map(new Func1<DiarySelectPetDiaryBean, DiarySelectPetDiaryBean>() {
            @Override
            public DiarySelectPetDiaryBean call(DiarySelectPetDiaryBean diarySelectPetDiaryBean) {
                return diarySelectPetDiaryBean;
            }
        });
    }

    interface DiarySelectPetDiaryService {
        @GET("diary/selectPetDiaryById")
        Observable<DiarySelectPetDiaryBean> selectPetDiaryById(
                @Query("id") String id,
                @Query("token") String token);
    }
}
