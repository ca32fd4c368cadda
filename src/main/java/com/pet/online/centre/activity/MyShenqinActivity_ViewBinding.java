/*
 * Attaches MyShenqinActivity's six annotated view fields and its delete-click handler to the
 * inflated layout. The constructor finds each view by id and type, fails fast when one is missing,
 * and forwards clicks on the delete text, with the clicked view, to onViewClicked. unbind clears
 * the fields and the listener and may run only once.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;
import com.pet.online.view.ViewPagerTab;

public class MyShenqinActivity_ViewBinding implements Unbinder {
  private MyShenqinActivity target;

  private View deleteView;

  @UiThread
  public MyShenqinActivity_ViewBinding(final MyShenqinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", ViewPagerTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The delete text is both a field and a click target, so one lookup serves the cast and the
    // listener. The view is kept in deleteView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch on getId pick the tv_delete case.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShenqinActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.rlBottom = null;
    target.cbSelectAll = null;
    target.tvDelete = null;

    // Removing the listener releases the activity reference that the anonymous listener captured.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
