/*
 * Binds the detail fragment's views and click handlers to a layout, then releases them again. The
 * constructor looks up each required view in source, stores it on a field of the target, and
 * routes six clickable views to the target's single onViewClicked(View) handler. Those clickable
 * views are also kept here, because unbind needs them to detach their listeners. The target is
 * cleared first during unbind, so the binding works once and can be torn down only once.
 */
package com.pet.online.foods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodsVideoDetialFragment_ViewBinding implements Unbinder {
  private PetFoodsVideoDetialFragment target;

  /**
   * Each view that receives a click listener is held here only so unbind can set its listener back
   * to null.
   */
  private View viewTvFoodSend;

  private View viewLlCamera;

  private View viewLlComment;

  private View viewLlCollect;

  private View viewIvShare;

  private View viewIvReturn;

  @UiThread
  public PetFoodsVideoDetialFragment_ViewBinding(final PetFoodsVideoDetialFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class, makes this lookup throw; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_food_send is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_food_send, "field 'tvFoodSend' and method 'onViewClicked'");
    target.tvFoodSend = Utils.castView(view, R.id.tv_food_send, "field 'tvFoodSend'", TextView.class);
    viewTvFoodSend = view;
    // A debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the single handler can tell the buttons apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.tvShai = Utils.findRequiredViewAsType(source, R.id.tv_shai, "field 'tvShai'", TextView.class);
    target.ivFoodCamera = Utils.findRequiredViewAsType(source, R.id.iv_food_camera, "field 'ivFoodCamera'", ImageView.class);
    target.tvFoodDetailShai = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_shai, "field 'tvFoodDetailShai'", TextView.class);
    target.clComsels = Utils.findRequiredViewAsType(source, R.id.cl_comsels, "field 'clComsels'", ConstraintLayout.class);
    target.tvFoodDetailCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_comment_count, "field 'tvFoodDetailCommentCount'", TextView.class);
    target.ivFoodComment = Utils.findRequiredViewAsType(source, R.id.iv_food_comment, "field 'ivFoodComment'", ImageView.class);
    target.tvFoodDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_comment, "field 'tvFoodDetailComment'", TextView.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.tvColl = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tvColl'", TextView.class);
    target.ivFoodCollect = Utils.findRequiredViewAsType(source, R.id.iv_food_collect, "field 'ivFoodCollect'", ImageView.class);
    target.tvFoodDetailColl = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_coll, "field 'tvFoodDetailColl'", TextView.class);
    target.clCollect = Utils.findRequiredViewAsType(source, R.id.cl_collect, "field 'clCollect'", ConstraintLayout.class);
    // The camera, comment and collect layouts, share icon and return icon get only a listener and
    // no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
    viewLlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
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
    PetFoodsVideoDetialFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields marks the binding as used up even if a
    // later step fails.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvFoodSend = null;
    target.tvShai = null;
    target.ivFoodCamera = null;
    target.tvFoodDetailShai = null;
    target.clComsels = null;
    target.tvFoodDetailCommentCount = null;
    target.ivFoodComment = null;
    target.tvFoodDetailComment = null;
    target.clComment = null;
    target.tvColl = null;
    target.ivFoodCollect = null;
    target.tvFoodDetailColl = null;
    target.clCollect = null;

    // Setting each listener back to null stops a late click from calling a fragment whose fields
    // are already null.
    viewTvFoodSend.setOnClickListener(null);
    viewTvFoodSend = null;
    viewLlCamera.setOnClickListener(null);
    viewLlCamera = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
