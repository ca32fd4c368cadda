/*
 * Binds the fragment's five annotated view fields by looking each one up by id in the source view,
 * with ButterKnife's Utils. A view that is missing or of the wrong type makes construction fail.
 * unbind clears those fields and the stored target, so it can succeed only once; a second call
 * throws IllegalStateException.
 */
package com.pet.online.centre.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetMyDoorFragment_ViewBinding implements Unbinder {
  private PetMyDoorFragment target;

  @UiThread
  public PetMyDoorFragment_ViewBinding(PetMyDoorFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent.
    target.recycl_child = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'recycl_child'", RecyclerView.class);
    target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llBac = Utils.findRequiredViewAsType(source, R.id.ll_bac, "field 'llBac'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetMyDoorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycl_child = null;
    target.sweiperefresh = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.llBac = null;
  }
}
