package com.pet.online.fragments.massage.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.fragments.massage.bean.SelectUserId;

import rx.functions.Func1;

/**
 * Returns its argument unchanged, so mapping with it alters nothing.
 */
class MessageLoad$2 implements Func1<BaseBaenResult<SelectUserId>, BaseBaenResult<SelectUserId>> {
    MessageLoad$2() {
    }

    @Override
    public BaseBaenResult<SelectUserId> call(BaseBaenResult<SelectUserId> result) {
        return result;
    }
}
