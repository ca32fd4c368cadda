package com.pet.online.centre.fragment;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.util.CustomToastUtil;

import rx.functions.Action1;

/**
 * Toasts the delete result: a fixed success text on status "2000", otherwise the server's message.
 * fragment must be set before call.
 */
class PetMyTieziFragment$8 implements Action1<BaseBaenResult<String>> {
    PetMyTieziFragment fragment;

    @Override
    public void call(BaseBaenResult<String> baseBaenResult) {
        if (baseBaenResult.getStatus().equals("2000")) {
            CustomToastUtil.showToastText(fragment.getContext(), "删除成功");
        } else {
            CustomToastUtil.showToastText(fragment.getContext(), baseBaenResult.getMsg());
        }
    }
}
