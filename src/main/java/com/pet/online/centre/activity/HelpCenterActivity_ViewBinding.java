/*
 * Binds HelpCenterActivity's fields to views by id and routes clicks on the three rows to
 * onViewClicked. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. rv_link has no matching field in the activity, so it is bound for its click only.
 * unbind clears the target reference first, so a second call throws IllegalStateException.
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

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View rvCenView;

  private View rvIndView;

  private View rvLinkView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHelp = Utils.findRequiredViewAsType(source, R.id.toolbar_help, "field 'toolbarHelp'", ToolBar.class);
    // One lookup serves both the rvCen field and its click listener, and the lookup fails if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rv_cen, "field 'rvCen' and method 'onViewClicked'");
    target.rvCen = Utils.castView(view, R.id.rv_cen, "field 'rvCen'", RelativeLayout.class);
    rvCenView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the target
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_ind, "field 'rvInd' and method 'onViewClicked'");
    target.rvInd = Utils.castView(view, R.id.rv_ind, "field 'rvInd'", RelativeLayout.class);
    rvIndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvxieyi = Utils.findRequiredViewAsType(source, R.id.tvxieyi, "field 'tvxieyi'", TextView.class);
    target.tvidea = Utils.findRequiredViewAsType(source, R.id.tvidea, "field 'tvidea'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // Looked up for its click only, because the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.rv_link, "method 'onViewClicked'");
    rvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Stops a second unbind before it dereferences the views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHelp = null;
    target.rvCen = null;
    target.rvInd = null;
    target.tvxieyi = null;
    target.tvidea = null;
    target.tvLink = null;

    // Removes the listeners that capture the activity, then drops the stored views so neither
    // outlives the binding.
    rvCenView.setOnClickListener(null);
    rvCenView = null;
    rvIndView.setOnClickListener(null);
    rvIndView = null;
    rvLinkView.setOnClickListener(null);
    rvLinkView = null;
  }
}
