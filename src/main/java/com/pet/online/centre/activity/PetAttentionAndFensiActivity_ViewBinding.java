/*
 * Connects PetAttentionAndFensiActivity to its layout. The tab strip, the RelativeLayout and the
 * pager are looked up by id and type and stored in the activity, and taps on the return icon are
 * forwarded to onViewClicked. unbind reverses this and throws if called twice.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;

public class PetAttentionAndFensiActivity_ViewBinding implements Unbinder {
  private PetAttentionAndFensiActivity target;

  private View returnView;

  @UiThread
  public PetAttentionAndFensiActivity_ViewBinding(final PetAttentionAndFensiActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlAttention = Utils.findRequiredViewAsType(source, R.id.tl_attention, "field 'tlAttention'", TabLayout.class);
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", RelativeLayout.class);
    target.vpAttention = Utils.findRequiredViewAsType(source, R.id.vp_attention, "field 'vpAttention'", ViewPager.class);
    // The return icon has no field in the activity, so the view is kept only here in returnView,
    // where unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_my_comment_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetAttentionAndFensiActivity target = this.target;
    // Clearing target first makes any later unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlAttention = null;
    target.rvAttention = null;
    target.vpAttention = null;

    // Detaching the listener frees the activity reference that the anonymous listener holds.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
