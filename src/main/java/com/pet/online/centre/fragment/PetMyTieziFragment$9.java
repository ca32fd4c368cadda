package com.pet.online.centre.fragment;

import com.pet.online.util.LogUtil;

import rx.functions.Action1;

/**
 * Only logs a failure message; no toast and no view change.
 */
class PetMyTieziFragment$9 implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        LogUtil.log("PetMyTieziFragment", throwable.getMessage());
    }
}
