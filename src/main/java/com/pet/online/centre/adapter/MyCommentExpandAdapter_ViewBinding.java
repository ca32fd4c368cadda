/*
 * Binds MyCommentExpandAdapter's expandFragmentSendCommentMy to the required
 * R.id.expand_fragment_send_comment_my CommentExpandableListView of the source view. unbind nulls
 * the field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pet.online.centre.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CommentExpandableListView;

public class MyCommentExpandAdapter_ViewBinding implements Unbinder {
  private MyCommentExpandAdapter target;

  @UiThread
  public MyCommentExpandAdapter_ViewBinding(MyCommentExpandAdapter target, View source) {
    this.target = target;

    target.expandFragmentSendCommentMy = Utils.findRequiredViewAsType(source, R.id.expand_fragment_send_comment_my, "field 'expandFragmentSendCommentMy'", CommentExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentExpandAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandFragmentSendCommentMy = null;
  }
}
