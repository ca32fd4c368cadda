/*
 * Binds the helper detail screen's views. Each field is found by id in the source view and cast to
 * its declared type. Five of them (send text, title-bar left icon, the two head images and the
 * return frame) also get a debouncing click listener. That listener forwards the clicked view to
 * the activity's onViewClicked, which can branch on its id. unbind nulls every target field, then
 * uses the five stored views to detach their listeners; a second unbind throws.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetTonchengHelperDetailActivity_ViewBinding implements Unbinder {
  private PetTonchengHelperDetailActivity target;

  /**
   * The clickable views are kept here because the target's fields are nulled first in unbind, and
   * the listeners must still be detached afterwards.
   */
  private View tvFoodSendView;

  private View ivTitlebarLeftView;

  private View ivPetHeadView;

  private View ivPetHeadCityView;

  private View flImageReturnView;

  @UiThread
  public PetTonchengHelperDetailActivity_ViewBinding(PetTonchengHelperDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One local is reused for each clickable view: it is found, cast into the field, stored and
    // given its listener.
    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_food_send, "field 'tvFoodSend' and method 'onViewClicked'");
    target.tvFoodSend = Utils.castView(view, R.id.tv_food_send, "field 'tvFoodSend'", TextView.class);
    tvFoodSendView = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // pending on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
    target.ivTitlebarLeft = Utils.castView(view, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'", ImageView.class);
    ivTitlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_head, "field 'ivPetHead' and method 'onViewClicked'");
    target.ivPetHead = Utils.castView(view, R.id.iv_pet_head, "field 'ivPetHead'", ImageView.class);
    ivPetHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are bound without listeners, so they need no stored reference.
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.llReviewTitle = Utils.findRequiredViewAsType(source, R.id.ll_review_title, "field 'llReviewTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pet_head_city, "field 'ivPetHeadCity' and method 'onViewClicked'");
    target.ivPetHeadCity = Utils.castView(view, R.id.iv_pet_head_city, "field 'ivPetHeadCity'", ImageView.class);
    ivPetHeadCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPetNameCity = Utils.findRequiredViewAsType(source, R.id.tv_pet_name_city, "field 'tvPetNameCity'", TextView.class);
    target.cbSex = Utils.findRequiredViewAsType(source, R.id.cb_sex, "field 'cbSex'", CheckBox.class);
    target.tvPetSing = Utils.findRequiredViewAsType(source, R.id.tv_pet_sing, "field 'tvPetSing'", TextView.class);
    target.llToolbars = Utils.findRequiredViewAsType(source, R.id.ll_toolbars, "field 'llToolbars'", LinearLayout.class);
    target.rlReviewTitle = Utils.findRequiredViewAsType(source, R.id.rl_review_title, "field 'rlReviewTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_image_return, "field 'flImageReturn' and method 'onViewClicked'");
    target.flImageReturn = Utils.castView(view, R.id.fl_image_return, "field 'flImageReturn'", FrameLayout.class);
    flImageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textMassge = Utils.findRequiredViewAsType(source, R.id.text_massge, "field 'textMassge'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetTonchengHelperDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvFoodSend = null;
    target.ivTitlebarLeft = null;
    target.ivPetHead = null;
    target.tvPetName = null;
    target.llReviewTitle = null;
    target.ivPetHeadCity = null;
    target.tvPetNameCity = null;
    target.cbSex = null;
    target.tvPetSing = null;
    target.llToolbars = null;
    target.rlReviewTitle = null;
    target.flImageReturn = null;
    target.textMassge = null;
    target.llNoData = null;

    // Each anonymous listener holds the activity, so removing it stops these views from keeping
    // the activity reachable.
    tvFoodSendView.setOnClickListener(null);
    tvFoodSendView = null;
    ivTitlebarLeftView.setOnClickListener(null);
    ivTitlebarLeftView = null;
    ivPetHeadView.setOnClickListener(null);
    ivPetHeadView = null;
    ivPetHeadCityView.setOnClickListener(null);
    ivPetHeadCityView = null;
    flImageReturnView.setOnClickListener(null);
    flImageReturnView = null;
  }
}
