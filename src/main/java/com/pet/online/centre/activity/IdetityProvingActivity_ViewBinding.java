/*
 * Generated view binding for the first identity-check screen: it looks up each required view by id
 * and stores it in the activity's fields. Only the code label gets a debouncing click listener
 * that routes to onViewClicked; the submit button is bound as a field only, since the activity
 * sets its listener itself. unbind nulls the fields and that listener and can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class IdetityProvingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private IdetityProvingActivity target;

  /**
   * The only view kept, because it is the only one given a listener that unbind must detach.
   */
  private View textCodeView;

  @UiThread
  public IdetityProvingActivity_ViewBinding(final IdetityProvingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.toolbarIdetity = Utils.findRequiredViewAsType(source, R.id.toolbar_idetity, "field 'toolbarIdetity'", ToolBar.class);
    target.textIdetity = Utils.findRequiredViewAsType(source, R.id.text_idetity, "field 'textIdetity'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onViewClicked'");
    target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
    textCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap sends
    // one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnLogin'", Button.class);
    target.llIdetity1 = Utils.findRequiredViewAsType(source, R.id.ll_idetity_1, "field 'llIdetity1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdetityProvingActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIdetity = null;
    target.textIdetity = null;
    target.textPhone = null;
    target.editCode = null;
    target.textCode = null;
    target.btnLogin = null;
    target.llIdetity1 = null;

    textCodeView.setOnClickListener(null);
    textCodeView = null;
  }
}
