/*
 * Connects the fault adapter's row holder to its layout: the constructor finds five views by id
 * under the inflated row and writes them into the holder's fields, and unbind clears those fields
 * again. Each lookup throws if the id is missing or the view is of another type, and the quoted
 * field name goes into that error message.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFaultExpandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  private PetFaultExpandAdapter.ViewHolder target;

  @UiThread
  public PetFaultExpandAdapter$ViewHolder_ViewBinding(PetFaultExpandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvFaultChildName = Utils.findRequiredViewAsType(source, R.id.tv_fault_child_name, "field 'tvFaultChildName'", TextView.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
    target.llLinearFault = Utils.findRequiredViewAsType(source, R.id.ll_linear_fault, "field 'llLinearFault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFaultExpandAdapter.ViewHolder target = this.target;
    // The field is read and nulled before the views are cleared, so a second unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.llGroup = null;
    target.tvFaultChildName = null;
    target.rlChild = null;
    target.llLinearFault = null;
  }
}
