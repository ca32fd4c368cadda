package com.pet.online.loads;

import com.pet.online.bean.requestBean.RecommendResp;

import rx.functions.Func1;

public final class RecommendRespMapper implements Func1 {
    public static final RecommendRespMapper INSTANCE = new RecommendRespMapper();

    private RecommendRespMapper() {
    }

    @Override
    public final Object call(Object value) {
        // The input must be a RecommendResp or the cast throws. The same object is returned.
        RecommendResp resp = (RecommendResp) value;
        return resp;
    }
}
