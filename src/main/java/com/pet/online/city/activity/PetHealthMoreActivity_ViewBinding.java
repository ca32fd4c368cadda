/*
 * Binds the views of PetHealthMoreActivity by id into its fields, and routes clicks on the post or
 * cancel text and on the title-bar back icon to onViewClicked. Each lookup is required, so the
 * constructor throws on a view that is missing or of the wrong type. unbind undoes every binding
 * and listener set here.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.EditText;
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

public class PetHealthMoreActivity_ViewBinding implements Unbinder {
  private PetHealthMoreActivity target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View tiezhiView;
  private View titlebarLeftView;

  @UiThread
  public PetHealthMoreActivity_ViewBinding(PetHealthMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefish = Utils.findRequiredViewAsType(source, R.id.recycler_view_refresh, "field 'mRefish'", PtrClassicFrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // tv_tiezhi is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_tiezhi, "field 'tvTiezi' and method 'onViewClicked'");
    target.tvTiezi = Utils.castView(view, R.id.tv_tiezhi, "field 'tvTiezi'", TextView.class);
    tiezhiView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_left, "method 'onViewClicked'");
    titlebarLeftView = view;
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
    PetHealthMoreActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefish = null;
    target.etSearch = null;
    target.llHint = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvTiezi = null;

    // Listeners are removed so the detached views no longer call into the activity.
    tiezhiView.setOnClickListener(null);
    tiezhiView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
  }
}
