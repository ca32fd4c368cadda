/*
 * Fills PetAttentionFragment's five view fields from a root view by resource id and clears them
 * again on unbind. The constructor looks each one up with Utils.findRequiredViewAsType, which
 * throws if a view is missing or of another type, so the layout must contain all five with the
 * matching types. unbind nulls its own target reference before clearing the fields, so it works
 * once and a second call throws IllegalStateException. After unbind the fragment's view fields are
 * null and must not be used.
 */
package com.pet.online.centre.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.pet.online.R;

public class PetAttentionFragment_ViewBinding implements Unbinder {
  private PetAttentionFragment target;

  @UiThread
  public PetAttentionFragment_ViewBinding(PetAttentionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_attention, "field 'mRecyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mPetRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pcfl_attention, "field 'mPetRefreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.mPetRefreshLayout = null;
  }
}
