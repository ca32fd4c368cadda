package com.pet.online.fragments.massage.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.fragments.massage.bean.SelectUserId;

import rx.functions.Func1;

/**
 * Function over a result holding a single SelectUserId.
 */
class MessageLoad$1 implements Func1<BaseBaenResult<SelectUserId>, BaseBaenResult<SelectUserId>> {
    MessageLoad$1() {
    }

    @Override
    public BaseBaenResult<SelectUserId> call(BaseBaenResult<SelectUserId> result) {
        return null;
    }
}
