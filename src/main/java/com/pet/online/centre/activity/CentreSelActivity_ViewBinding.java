/*
 * Binds CentreSelActivity's fields to views found in a source view and routes clicks on four rows
 * to onViewClicked. The constructor looks up each required view by id, casts it to the field's
 * type and, for clickable rows, keeps the view so a listener can be attached. unbind later
 * detaches those listeners and nulls every field, and it may be called only once.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class CentreSelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CentreSelActivity target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners.
   */
  private View rvCenSelView;

  private View rvIndSelView;

  private View rvIndSelsView;

  private View butFeedBacView;

  @UiThread
  public CentreSelActivity_ViewBinding(final CentreSelActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.toolbarSel = Utils.findRequiredViewAsType(source, R.id.toolbar_sel, "field 'toolbarSel'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.rv_cen_sel, "field 'rvCenSel' and method 'onViewClicked'");
    target.rvCenSel = Utils.castView(view, R.id.rv_cen_sel, "field 'rvCenSel'", RelativeLayout.class);
    rvCenSelView = view;
    // Each clickable row gets its own debouncing listener that forwards to onViewClicked, which
    // tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_ind_sel, "field 'rvIndSel' and method 'onViewClicked'");
    target.rvIndSel = Utils.castView(view, R.id.rv_ind_sel, "field 'rvIndSel'", RelativeLayout.class);
    rvIndSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_ind_sels, "field 'rvIndSels' and method 'onViewClicked'");
    target.rvIndSels = Utils.castView(view, R.id.rv_ind_sels, "field 'rvIndSels'", RelativeLayout.class);
    rvIndSelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_feed_bac, "field 'butFeedBac' and method 'onViewClicked'");
    target.butFeedBac = Utils.castView(view, R.id.but_feed_bac, "field 'butFeedBac'", TextView.class);
    butFeedBacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selPhoneText = Utils.findRequiredViewAsType(source, R.id.sel_phone_text, "field 'selPhoneText'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tvCancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CentreSelActivity target = this.target;
    // Guards against double unbinding; the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSel = null;
    target.rvCenSel = null;
    target.rvIndSel = null;
    target.rvIndSels = null;
    target.butFeedBac = null;
    target.selPhoneText = null;
    target.tvUpdate = null;
    target.tvPhone = null;
    target.tvCancle = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    rvCenSelView.setOnClickListener(null);
    rvCenSelView = null;
    rvIndSelView.setOnClickListener(null);
    rvIndSelView = null;
    rvIndSelsView.setOnClickListener(null);
    rvIndSelsView = null;
    butFeedBacView.setOnClickListener(null);
    butFeedBacView = null;
  }
}
