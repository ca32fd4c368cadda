package com.pet.online.login.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;

import rx.functions.Func1;

class AccountModifyPasswordLoad$1 implements Func1<AddCommentUps, AddCommentUps> {
    @Override
    public AddCommentUps call(AddCommentUps addCommentUps) {
        return addCommentUps;
    }
}
