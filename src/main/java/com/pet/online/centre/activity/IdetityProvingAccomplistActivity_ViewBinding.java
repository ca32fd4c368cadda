/*
 * Generated view binding for the phone-update screen: it looks up each required view by id, stores
 * it in the activity's fields, and routes clicks on the submit button and the code label through
 * debouncing listeners to onViewClicked. unbind clears those fields and listeners and can run only
 * once.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class IdetityProvingAccomplistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IdetityProvingAccomplistActivity target;

  /**
   * Views are kept so unbind can detach their listeners after the activity's fields have been
   * cleared.
   */
  private View btnLoginView;
  private View textCode2View;

  @UiThread
  public IdetityProvingAccomplistActivity_ViewBinding(final IdetityProvingAccomplistActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.toolbarIdetity = Utils.findRequiredViewAsType(source, R.id.toolbar_idetity, "field 'toolbarIdetity'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_submit, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops clicks that arrive in quick succession. The activity can later
    // replace this listener on the button through setOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editIdePhone = Utils.findRequiredViewAsType(source, R.id.edit_ide_phone, "field 'editIdePhone'", EditText.class);
    target.editCode2 = Utils.findRequiredViewAsType(source, R.id.edit_code2, "field 'editCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code2, "field 'textCode2' and method 'onViewClicked'");
    target.textCode2 = Utils.castView(view, R.id.text_code2, "field 'textCode2'", TextView.class);
    textCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdetityProvingAccomplistActivity target = this.target;
    // A second call throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIdetity = null;
    target.btnLogin = null;
    target.editIdePhone = null;
    target.editCode2 = null;
    target.textCode2 = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textCode2View.setOnClickListener(null);
    textCode2View = null;
  }
}
