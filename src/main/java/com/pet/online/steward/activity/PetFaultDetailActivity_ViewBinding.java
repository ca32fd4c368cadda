package com.pet.online.steward.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

/**
 * Binds PetFaultDetailActivity's toolbar and four text views from a source view by id and clears
 * them in unbind. No listeners are set, so unbind only nulls fields and forbids a second call.
 */
public class PetFaultDetailActivity_ViewBinding implements Unbinder {
  private PetFaultDetailActivity target;

  @UiThread
  public PetFaultDetailActivity_ViewBinding(PetFaultDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not of the given class.
    target.toolbarFault = Utils.findRequiredViewAsType(source, R.id.toolbar_fault, "field 'toolbarFault'", ToolBar.class);
    target.tvFaultShow = Utils.findRequiredViewAsType(source, R.id.tv_fault_show, "field 'tvFaultShow'", TextView.class);
    target.tvFaultMethod = Utils.findRequiredViewAsType(source, R.id.tv_fault_method, "field 'tvFaultMethod'", TextView.class);
    target.textNameShow = Utils.findRequiredViewAsType(source, R.id.text_name_show, "field 'textNameShow'", TextView.class);
    target.textNameMethod = Utils.findRequiredViewAsType(source, R.id.text_name_method, "field 'textNameMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFaultDetailActivity target = this.target;
    // The target reference doubles as the already-unbound flag: after the first unbind it is null
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.toolbarFault = null;
    target.tvFaultShow = null;
    target.tvFaultMethod = null;
    target.textNameShow = null;
    target.textNameMethod = null;
  }
}
