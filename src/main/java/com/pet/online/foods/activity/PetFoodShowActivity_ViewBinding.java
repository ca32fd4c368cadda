/*
 * Binds PetFoodShowActivity's six view fields from a source view by id and sends clicks on the
 * return icon to its onViewClicked through a debouncing listener. unbind can run once: it nulls
 * the fields and removes that one listener, so the view stops referencing the activity. A second
 * call throws IllegalStateException.
 */
package com.pet.online.foods.activity;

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

public class PetFoodShowActivity_ViewBinding implements Unbinder {
  private PetFoodShowActivity target;

  private View ivIconReturnView;

  @UiThread
  public PetFoodShowActivity_ViewBinding(final PetFoodShowActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same view can be cast into ivIconReturn and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon_return, "field 'ivIconReturn' and method 'onViewClicked'");
    target.ivIconReturn = Utils.castView(view, R.id.iv_icon_return, "field 'ivIconReturn'", ImageView.class);
    ivIconReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field viewRefresh is bound to id recycler_view_refresh; a missing id or a view of
    // another class throws at bind time.
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'viewRefresh'", PtrClassicFrameLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.viewRefresh = null;
    target.tvNoData = null;
    target.llNoData = null;

    ivIconReturnView.setOnClickListener(null);
    ivIconReturnView = null;
  }
}
