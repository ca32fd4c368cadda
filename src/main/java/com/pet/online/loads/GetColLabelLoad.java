/*
 * Loads the column labels with a POST that takes no parameters. It unwraps the BaseBaenResult
 * envelope, so subscribers receive only its data part.
 */
package com.pet.online.loads;

import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;

import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Func1;

public class GetColLabelLoad extends ObjectLoader {
    /**
     * Eager singleton that builds the proxy once, when the class loads.
     */
    private static GetColLabelLoad instance = new GetColLabelLoad();

    interface GetCollabelService {
        @POST("home/getColLabels")
        Observable<BaseBaenResult<GetColLabelBean>> getColLabels();
    }

    GetCollabelService service;

    private GetColLabelLoad() {
        service = RetrofitServiceManager.getInstance().createService(GetCollabelService.class);
    }

    public static GetColLabelLoad getInstance() {
        return instance;
    }

    /**
     * The return type drops the envelope, so nothing in BaseBaenResult except getData reaches the
     * caller.
     */
    public Observable<GetColLabelBean> getColLabels() {
        return applySchedulers(service.getColLabels()).map(new Func1<BaseBaenResult<GetColLabelBean>, GetColLabelBean>() {
            @Override
            public GetColLabelBean call(BaseBaenResult<GetColLabelBean> getColLabelBeanBaseBaenResult) {
                // Whatever getData returns is emitted as is, including null.
                return getColLabelBeanBaseBaenResult.getData();
            }
        });
    }
}
