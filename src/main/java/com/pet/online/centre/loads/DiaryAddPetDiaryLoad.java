/*
 * Sends a list of multipart parts as a POST to diary/addPetDiary, and an ids string with a token
 * as a GET to diary/deletePetDiaryById. Both calls go through one Retrofit proxy held by an
 * eagerly created singleton. Each public method wraps the proxy's Observable with the inherited
 * applySchedulers and passes the parsed response on unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class DiaryAddPetDiaryLoad extends ObjectLoader {

    private static DiaryAddPetDiaryLoad instance = new DiaryAddPetDiaryLoad();
    private DiaryAddPetDiaryService service;

    private DiaryAddPetDiaryLoad() {
        service = RetrofitServiceManager.getInstance().createService(DiaryAddPetDiaryService.class);
    }

    public static DiaryAddPetDiaryLoad getInstance() {
        return instance;
    }

    /**
     * The caller supplies every part in the list; this method adds none.
     */
    public rx.Observable<AddCommentUps> addPetDiary(List<MultipartBody.Part> params) {
        return applySchedulers(service.addPetDiary(params)).map(new Func1<AddCommentUps, AddCommentUps>() {
            @Override
            public AddCommentUps call(AddCommentUps addCommentUpsBaseResponse) {
                return addCommentUpsBaseResponse;
            }
        });
    }

    /**
     * ids is sent as a single query value exactly as given, so any separator between several ids
     * is up to the caller.
     */
    public rx.Observable<BaseBaenResult<String>> deletePetDiaryById(String ids, String token) {
        return applySchedulers(service.deletePetDiaryById(ids,token)).map(new Func1<BaseBaenResult<String>, BaseBaenResult<String>>() {
            @Override
            public BaseBaenResult<String> call(BaseBaenResult<String> baen) {
                return baen;
            }
        });
    }

    interface DiaryAddPetDiaryService {
        @Multipart
        @POST("diary/addPetDiary")
        Observable<AddCommentUps> addPetDiary(@Part List<MultipartBody.Part> file);

        @GET("diary/deletePetDiaryById")
        Observable<BaseBaenResult<String>> deletePetDiaryById(@Query("ids")String ids,@Query("token")String token);
    }
}
