/*
 * Connects MyCommentActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, fails if one is missing, stores it in the activity and
 * sends return-icon clicks to onViewClicked. unbind undoes all of this once.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  private View returnView;

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // The return icon is both a field and a click target, so it is looked up once and kept in
    // returnView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_my_comment_return, "field 'ivMyCommentReturn' and method 'onViewClicked'");
    target.ivMyCommentReturn = Utils.castView(view, R.id.iv_my_comment_return, "field 'ivMyCommentReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_comment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyCommentReturn = null;
    target.xTablayout = null;
    target.viewPager = null;

    // Detaching the listener drops the reference it holds to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
