/*
 * Wires the views of the pet consume-home layout into a PetConsumeHomeActivity and later undoes
 * that wiring. The constructor looks up each required view in the given source by its id, casts it
 * to the field's type and stores it on the activity. Six of the views also get a click listener
 * that forwards to the activity's onViewClicked. unbind is called once, after construction, to
 * null those fields and detach the listeners.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.online.R;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.HorizontalGridView;

public class PetConsumeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PetConsumeHomeActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners. The activity fields
   * are not enough for this, because two of the clickable views have no activity field.
   */
  private View viewLlGuanzhu;

  private View viewLlFensi;

  private View viewIvReturn;

  private View viewLlEdit;

  private View viewIvReturnLeft;

  private View viewLlFavor;

  @UiThread
  public PetConsumeHomeActivity_ViewBinding(final PetConsumeHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // text names the field in that error message.
    target.ivPetImage = Utils.findRequiredViewAsType(source, R.id.iv_pet_image, "field 'ivPetImage'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextView.class);
    target.tvPetId = Utils.findRequiredViewAsType(source, R.id.tv_pet_Id, "field 'tvPetId'", TextView.class);
    target.tvGuanzhuNumber = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_number, "field 'tvGuanzhuNumber'", TextView.class);
    // Looked up untyped first because this view is both a field and a click target. castView then
    // checks that it is a LinearLayout before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    viewLlGuanzhu = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching, so a quick double tap reaches onViewClicked once. All six listeners call the
    // same handler, so onViewClicked must tell them apart by the view it receives, for example by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFensiNumber = Utils.findRequiredViewAsType(source, R.id.tv_fensi_number, "field 'tvFensiNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'llFensi' and method 'onViewClicked'");
    target.llFensi = Utils.castView(view, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
    viewLlFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tvZanNumber'", TextView.class);
    target.ivGuangzhuImage = Utils.findRequiredViewAsType(source, R.id.iv_guangzhu_image, "field 'ivGuangzhuImage'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.gridViewPet = Utils.findRequiredViewAsType(source, R.id.horizontal_gridview, "field 'gridViewPet'", HorizontalGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civPetImage = Utils.findRequiredViewAsType(source, R.id.civ_pet_image, "field 'civPetImage'", CircleImageView.class);
    target.tvPetTitle = Utils.findRequiredViewAsType(source, R.id.tv_pet_title, "field 'tvPetTitle'", TextView.class);
    target.llPetTitle = Utils.findRequiredViewAsType(source, R.id.ll_pet_title, "field 'llPetTitle'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    // Stored as a plain View, so no cast is done and any view type is accepted here.
    target.viewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'viewLinear'");
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llTaPets = Utils.findRequiredViewAsType(source, R.id.ll_ta_pets, "field 'llTaPets'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pet_ta_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAttenetion = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttenetion'", LinearLayout.class);
    target.tvguanzhutitle = Utils.findRequiredViewAsType(source, R.id.tvguanzhutitle, "field 'tvguanzhutitle'", TextView.class);
    target.tvfensititle = Utils.findRequiredViewAsType(source, R.id.tvfensititle, "field 'tvfensititle'", TextView.class);
    target.tvzantitle = Utils.findRequiredViewAsType(source, R.id.tvzantitle, "field 'tvzantitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvtapettitle = Utils.findRequiredViewAsType(source, R.id.tvtapettitle, "field 'tvtapettitle'", TextView.class);
    // This view and ll_favor are only click targets. No activity field receives them, so the saved
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "method 'onViewClicked'");
    viewIvReturnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favor, "method 'onViewClicked'");
    viewLlFavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method keep clearing the
    // activity. Any later unbind call then sees null and throws.
    PetConsumeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPetImage = null;
    target.tvPetName = null;
    target.tvPetId = null;
    target.tvGuanzhuNumber = null;
    target.llGuanzhu = null;
    target.tvFensiNumber = null;
    target.llFensi = null;
    target.tvZanNumber = null;
    target.ivGuangzhuImage = null;
    target.tvGuanzhu = null;
    target.gridViewPet = null;
    target.ivReturn = null;
    target.civPetImage = null;
    target.tvPetTitle = null;
    target.llPetTitle = null;
    target.xTablayout = null;
    target.appbar_layout = null;
    target.viewLinear = null;
    target.rlTool = null;
    target.toolbar = null;
    target.llTaPets = null;
    target.mViewPager = null;
    target.llEdit = null;
    target.llAttenetion = null;
    target.tvguanzhutitle = null;
    target.tvfensititle = null;
    target.tvzantitle = null;
    target.tvEdit = null;
    target.tvtapettitle = null;

    // Listeners are removed through the saved references because the activity fields were just
    // nulled, and two of these views never had an activity field.
    viewLlGuanzhu.setOnClickListener(null);
    viewLlGuanzhu = null;
    viewLlFensi.setOnClickListener(null);
    viewLlFensi = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewIvReturnLeft.setOnClickListener(null);
    viewIvReturnLeft = null;
    viewLlFavor.setOnClickListener(null);
    viewLlFavor = null;
  }
}
