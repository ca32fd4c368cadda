/*
 * Requests a page from diary/selectAllByAccountId for a token and emits the parsed
 * SelectAllDiaryListBaen. The eagerly created singleton holds the Retrofit proxy, and
 * selectAllByAccountId runs its Observable through the inherited applySchedulers before passing
 * the result on unchanged.
 */
package com.pet.online.centre.loads;

import com.pet.online.centre.bean.SelectAllDiaryListBaen;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class DiarySelectAllByAccountIdLoad extends ObjectLoader {

    private static DiarySelectAllByAccountIdLoad instance = new DiarySelectAllByAccountIdLoad();
    private DiarySelectAllByAccountIdService service;

    private DiarySelectAllByAccountIdLoad() {
        service = RetrofitServiceManager.getInstance().createService(DiarySelectAllByAccountIdService.class);
    }

    public static DiarySelectAllByAccountIdLoad getInstance() {
        return instance;
    }

    public rx.Observable<SelectAllDiaryListBaen> selectAllByAccountId(int curPage, int pageSize, String token) {
        // The ints become decimal strings, so curPage 2 and pageSize 10 go out as pageNum=2 and
        // pageSize=10. Note that curPage is sent under the name pageNum.
        return applySchedulers(service.selectAllByAccountId(curPage + "", pageSize + "",token)).map(new Func1<SelectAllDiaryListBaen, SelectAllDiaryListBaen>() {
            @Override
            public SelectAllDiaryListBaen call(SelectAllDiaryListBaen baen) {
                return baen;
            }
        });
    }

    interface DiarySelectAllByAccountIdService {
        @GET("diary/selectAllByAccountId")
        Observable<SelectAllDiaryListBaen> selectAllByAccountId(
                @Query("pageNum") String pageNum,
                @Query("pageSize") String pageSize,
                @Query("token") String token);


    }
}
