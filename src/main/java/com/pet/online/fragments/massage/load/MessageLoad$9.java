package com.pet.online.fragments.massage.load;

import com.pet.online.centre.bean.BaseBaenResult;

import rx.functions.Func1;

/**
 * Returns a string result unchanged, so mapping alters nothing.
 */
class MessageLoad$9 implements Func1<BaseBaenResult<String>, BaseBaenResult<String>> {
    MessageLoad$9() {
    }

    @Override
    public BaseBaenResult<String> call(BaseBaenResult<String> result) {
        return result;
    }
}
