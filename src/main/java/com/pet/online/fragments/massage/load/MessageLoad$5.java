package com.pet.online.fragments.massage.load;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.fragments.massage.bean.SelectUserId;

import java.util.List;

import rx.functions.Func1;

/**
 * Returns a list-holding result unchanged, so mapping with it alters nothing.
 */
class MessageLoad$5 implements Func1<BaseBaenResult<List<SelectUserId>>, BaseBaenResult<List<SelectUserId>>> {
    MessageLoad$5() {
    }

    @Override
    public BaseBaenResult<List<SelectUserId>> call(BaseBaenResult<List<SelectUserId>> result) {
        return result;
    }
}
