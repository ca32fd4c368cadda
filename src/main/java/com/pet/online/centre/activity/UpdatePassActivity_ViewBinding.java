/*
 * Connects five views in the password-change layout to UpdatePassActivity's @BindView fields by
 * resource id, and unbind nulls them again. No listeners are attached here, because the activity
 * wires its own clicks.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target, View source) {
    // Each lookup fails with the quoted description when the id is missing or the view is not of
    // the expected class.
    this.target = target;

    target.toobarUpdate = Utils.findRequiredViewAsType(source, R.id.toobar_update, "field 'toobarUpdate'", ToolBar.class);
    target.textProvingPhone = Utils.findRequiredViewAsType(source, R.id.text_proving_phone, "field 'textProvingPhone'", TextView.class);
    target.editProvingCode = Utils.findRequiredViewAsType(source, R.id.edit_proving_code, "field 'editProvingCode'", EditText.class);
    target.btnProving = Utils.findRequiredViewAsType(source, R.id.btn_proving, "field 'btnProving'", Button.class);
    target.llProvingPhone = Utils.findRequiredViewAsType(source, R.id.ll_proving_phone, "field 'llProvingPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassActivity target = this.target;
    // Clearing the member first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarUpdate = null;
    target.textProvingPhone = null;
    target.editProvingCode = null;
    target.btnProving = null;
    target.llProvingPhone = null;
  }
}
