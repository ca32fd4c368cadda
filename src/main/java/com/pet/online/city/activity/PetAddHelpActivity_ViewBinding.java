/*
 * Looks up the activity's six annotated view fields by id in the inflated layout and assigns them,
 * and clears them again on unbind. The constructor must run before the activity touches any of
 * these views.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

public class PetAddHelpActivity_ViewBinding implements Unbinder {
  private PetAddHelpActivity target;

  @UiThread
  public PetAddHelpActivity_ViewBinding(PetAddHelpActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the expected class, and
    // the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textNumber2 = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'textNumber2'", TextView.class);
    target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetAddHelpActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dialogTitle = null;
    target.edtContent = null;
    target.textNumber = null;
    target.textNumber2 = null;
    target.petGridView = null;
  }
}
