package com.pet.online.steward.load;

import com.pet.online.bean.acticlecomment.AddCommentUps;

import rx.functions.Func1;

/**
 * Identity Func1 that returns the given AddCommentUps object itself, unchanged.
 */
class TodayPlanLoad$1 implements Func1<AddCommentUps, AddCommentUps> {
  @Override
  public AddCommentUps call(AddCommentUps addCommentUps) {
    return addCommentUps;
  }
}
