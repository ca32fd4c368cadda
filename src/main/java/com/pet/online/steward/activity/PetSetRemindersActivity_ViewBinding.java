/*
 * Binds PetSetRemindersActivity's fields to views in the given source by ID. Clicks on
 * ll_review_title and fl_image_return are routed to onViewClicked through
 * DebouncingOnClickListener, which drops a click that follows another too closely. ll_review_title
 * is both a bound field and a click target, so one lookup serves both. unbind clears the fields
 * and removes both listeners, and it can run only once: target is cleared first, so a second call
 * throws IllegalStateException.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;

public class PetSetRemindersActivity_ViewBinding implements Unbinder {
  private PetSetRemindersActivity target;

  private View reviewTitleView;

  /**
   * Kept only so unbind can remove this view's listener, since fl_image_return has no field in the
   * activity.
   */
  private View returnView;

  @UiThread
  public PetSetRemindersActivity_ViewBinding(final PetSetRemindersActivity target, View source) {
    this.target = target;

    View view;
    target.ivPetHead = Utils.findRequiredViewAsType(source, R.id.iv_pet_head, "field 'ivPetHead'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefesh = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'mRefesh'", PtrClassicFrameLayout.class);
    // If this view is missing, the required-view lookup fails with a message naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.ll_review_title, "field 'llReviewTitle' and method 'onViewClicked'");
    target.llReviewTitle = Utils.castView(view, R.id.ll_review_title, "field 'llReviewTitle'", LinearLayout.class);
    reviewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_image_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetSetRemindersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPetHead = null;
    target.tvPetName = null;
    target.mRecyclerView = null;
    target.mRefesh = null;
    target.llReviewTitle = null;

    reviewTitleView.setOnClickListener(null);
    reviewTitleView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
