package com.pet.online.loads;

import com.pet.online.bean.requestBean.PetArticleList;

import rx.functions.Func1;

public final class PetArticleListMapper implements Func1 {
    public static final PetArticleListMapper INSTANCE = new PetArticleListMapper();

    private PetArticleListMapper() {
    }

    @Override
    public final Object call(Object value) {
        // The input must be a PetArticleList or the cast throws. The same object is returned.
        PetArticleList list = (PetArticleList) value;
        return list;
    }
}
