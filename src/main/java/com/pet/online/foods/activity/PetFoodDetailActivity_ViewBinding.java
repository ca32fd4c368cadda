/*
 * Connects a PetFoodDetailActivity's annotated fields to views found by id under a source view,
 * and routes clicks on seven of them to the activity's single onViewClicked handler. The
 * constructor does every lookup at once. Utils.findRequiredView and its typed variants throw
 * IllegalStateException naming the field when an id is missing or the view has another class, so a
 * layout change fails at binding time. unbind reverses the binding: it clears every bound field on
 * the activity and then detaches the stored listeners, and a second call throws.
 */
package com.pet.online.foods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pet.online.R;

public class PetFoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PetFoodDetailActivity target;

  /**
   * Each of the seven View fields below keeps a clickable view so that unbind can remove its
   * listener, whose anonymous class captures the activity.
   */
  private View ivFoodShareView;

  private View tvFoodSendView;

  private View clComselsView;

  private View tvVideoView;

  private View tvImageView;

  private View clCommentView;

  private View clCollectView;

  /**
   * Must run on the UI thread, and source must contain every id looked up here. The shared local
   * view is reused for each clickable view: it is found untyped first, so the same object can be
   * cast for the activity field and also stored for unbind.
   */
  @UiThread
  public PetFoodDetailActivity_ViewBinding(final PetFoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling combine the find and the cast in one typed call; the quoted
    // string is used only in the exception message.
    target.vpFoodImage = Utils.findRequiredViewAsType(source, R.id.vp_food_image, "field 'vpFoodImage'", ViewPager.class);
    target.tvPagers = Utils.findRequiredViewAsType(source, R.id.tv_pagers, "field 'tvPagers'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tbFoodDetail = Utils.findRequiredViewAsType(source, R.id.tb_food_detail, "field 'tbFoodDetail'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.petRecycleView = Utils.findRequiredViewAsType(source, R.id.pet_recycle_view, "field 'petRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_food_share, "field 'ivFoodShare' and method 'onViewClicked'");
    target.ivFoodShare = Utils.castView(view, R.id.iv_food_share, "field 'ivFoodShare'", ImageView.class);
    ivFoodShareView = view;
    // DebouncingOnClickListener drops further clicks until its main-thread re-enable post runs, so
    // a quick double tap reaches onViewClicked once; the handler tells the seven views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_send, "field 'tvFoodSend' and method 'onViewClicked'");
    target.tvFoodSend = Utils.castView(view, R.id.tv_food_send, "field 'tvFoodSend'", TextView.class);
    tvFoodSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_comsels, "field 'clComsels' and method 'onViewClicked'");
    target.clComsels = Utils.castView(view, R.id.cl_comsels, "field 'clComsels'", ConstraintLayout.class);
    clComselsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.searchPlatessee = Utils.findRequiredViewAsType(source, R.id.search_platessee, "field 'searchPlatessee'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivFoodCamera = Utils.findRequiredViewAsType(source, R.id.iv_food_camera, "field 'ivFoodCamera'", ImageView.class);
    target.ivFoodComment = Utils.findRequiredViewAsType(source, R.id.iv_food_comment, "field 'ivFoodComment'", ImageView.class);
    target.ivFoodCollect = Utils.findRequiredViewAsType(source, R.id.iv_food_collect, "field 'ivFoodCollect'", ImageView.class);
    target.tvFoodDetailShai = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_shai, "field 'tvFoodDetailShai'", TextView.class);
    target.tvFoodDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_comment, "field 'tvFoodDetailComment'", TextView.class);
    target.tvFoodDetailColl = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_coll, "field 'tvFoodDetailColl'", TextView.class);
    // The field name commentCount does not follow its id tv_food_detail_comment_count, so search
    // by id to find where it is bound.
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_comment_count, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast and no class check happen here.
    target.viewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'viewLinear'");
    target.tvShai = Utils.findRequiredViewAsType(source, R.id.tv_shai, "field 'tvShai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_comment, "field 'clComment' and method 'onViewClicked'");
    target.clComment = Utils.castView(view, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    clCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColl = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tvColl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_collect, "field 'clCollect' and method 'onViewClicked'");
    target.clCollect = Utils.castView(view, R.id.cl_collect, "field 'clCollect'", ConstraintLayout.class);
    clCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtnLabel = Utils.findRequiredViewAsType(source, R.id.ll_btn_label, "field 'llBtnLabel'", LinearLayout.class);
  }

  /**
   * Clears the activity's fields first and then the listeners. It throws IllegalStateException on
   * a second call because target is already null. After it returns, every bound field on the
   * activity is null, so code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    PetFoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFoodImage = null;
    target.tvPagers = null;
    target.rlToolbar = null;
    target.tbFoodDetail = null;
    target.appbarLayout = null;
    target.petRecycleView = null;
    target.ivFoodShare = null;
    target.tvFoodSend = null;
    target.clComsels = null;
    target.linearBottom = null;
    target.searchPlatessee = null;
    target.ivReturn = null;
    target.ivFoodCamera = null;
    target.ivFoodComment = null;
    target.ivFoodCollect = null;
    target.tvFoodDetailShai = null;
    target.tvFoodDetailComment = null;
    target.tvFoodDetailColl = null;
    target.commentCount = null;
    target.tvVideo = null;
    target.tvImage = null;
    target.viewLinear = null;
    target.tvShai = null;
    target.clComment = null;
    target.tvColl = null;
    target.clCollect = null;
    target.llBtnLabel = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive it no longer keep it reachable.
    ivFoodShareView.setOnClickListener(null);
    ivFoodShareView = null;
    tvFoodSendView.setOnClickListener(null);
    tvFoodSendView = null;
    clComselsView.setOnClickListener(null);
    clComselsView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    clCommentView.setOnClickListener(null);
    clCommentView = null;
    clCollectView.setOnClickListener(null);
    clCollectView = null;
  }
}
