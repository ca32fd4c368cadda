/*
 * Loads paged lists of specials through a GET and of activities through a POST. Both are parsed
 * into MoreActivityBean, so callers handle the two lists with one type. Unlike the other loaders,
 * the instance here is created on the first getInstance call rather than when the class loads.
 */
package com.pet.online.loads;

import com.pet.online.bean.activitys.MoreActivityBean;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.LogUtil;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class MoreSpecialLoad extends ObjectLoader {
    /**
     * Null until getInstance runs for the first time.
     */
    private static MoreSpecialLoad instance;

    interface MoreSpecialServer {
        @GET("home/moreSpecial")
        Observable<MoreActivityBean> getMoreSpecial(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

        @POST("home/moreActivity")
        Observable<MoreActivityBean> getMoreActivity(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }

    private MoreSpecialServer service;

    private MoreSpecialLoad() {
        service = RetrofitServiceManager.getInstance().createService(MoreSpecialServer.class);
    }

    public static MoreSpecialLoad getInstance() {
        // The first call creates the instance, which also builds the Retrofit proxy. Later calls
        // return that same object.
        if (instance == null) {
            instance = new MoreSpecialLoad();
        }
        return instance;
    }

    public Observable<MoreActivityBean> getMoreSpecial(String pageNum, String pageSize) {
        return applySchedulers(service.getMoreSpecial(pageNum, pageSize)).map(new Func1<MoreActivityBean, MoreActivityBean>() {
            @Override
            public MoreActivityBean call(MoreActivityBean moreActivityBean) {
                // Logs every special-list response in full before passing it through.
                LogUtil.log("wh", "rArticleByColLabelReq = " + moreActivityBean.toString());
                return moreActivityBean;
            }
        });
    }
    /**
     * Same flow as getMoreSpecial, without the log, against the activity endpoint through a POST.
     */
    public Observable<MoreActivityBean> getMoreActivity(String pageNum, String pageSize) {
        return applySchedulers(service.getMoreActivity(pageNum, pageSize)).map(new Func1<MoreActivityBean, MoreActivityBean>() {
            @Override
            public MoreActivityBean call(MoreActivityBean moreActivityBean) {
                return moreActivityBean;
            }
        });
    }

}
