/*
 * Connects the activity's annotated fields to views found by id under a source view, and routes
 * clicks. tv_tijiao calls the no-argument onViewClicked, while tv_type, tv_qu and tv_age call
 * onViewClicked(View) with the clicked view, each through a DebouncingOnClickListener. The four
 * clickable views are kept so unbind can remove their listeners; unbind also nulls the target's
 * fields and may run only once.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetBlindDateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private PetBlindDateActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View tijiaoView;

  private View typeView;

  private View quView;

  private View ageView;

  @UiThread
  public PetBlindDateActivity_ViewBinding(final PetBlindDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once and used for both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qu, "field 'tvQu' and method 'onViewClicked'");
    target.tvQu = Utils.castView(view, R.id.tv_qu, "field 'tvQu'", TextView.class);
    quView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'viewRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBlindDateActivity target = this.target;
    // A second unbind throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.tvTijiao = null;
    target.tvType = null;
    target.tvQu = null;
    target.tvAge = null;
    target.flBottom = null;
    target.viewRefresh = null;

    // Listeners are removed so these views no longer call back into the activity.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    quView.setOnClickListener(null);
    quView = null;
    ageView.setOnClickListener(null);
    ageView = null;
  }
}
