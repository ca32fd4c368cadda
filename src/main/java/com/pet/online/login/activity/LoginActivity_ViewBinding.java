/*
 * Binds the view fields of LoginActivity from a root view by id and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which throws when the id is missing or the view is not the
 * stated class, so the layout must contain every id listed here. The fields are set in the
 * constructor and stay valid until unbind runs, which can happen only once.
 */
package com.pet.online.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null marks the bindings as already released.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The toolbar, the close image and its FrameLayout come first; the quoted name strings appear
    // only in the error message of a failed lookup.
    target.toobar = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toobar'", ToolBar.class);
    target.loginCloseImag = Utils.findRequiredViewAsType(source, R.id.login_close_imag, "field 'loginCloseImag'", ImageView.class);
    target.fl_close = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'fl_close'", FrameLayout.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.login_logo_image, "field 'ivLogin'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'textView'", TextView.class);
    // The phone, password and code inputs follow; the password and code parts each have a TextView
    // and their own RelativeLayout.
    target.edtphome = Utils.findRequiredViewAsType(source, R.id.edit_phome, "field 'edtphome'", EditText.class);
    target.editPasswor = Utils.findRequiredViewAsType(source, R.id.edit_passwor, "field 'editPasswor'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextView.class);
    target.relative_password = Utils.findRequiredViewAsType(source, R.id.relative_password, "field 'relative_password'", RelativeLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edtCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    target.relativeCode = Utils.findRequiredViewAsType(source, R.id.relative_code, "field 'relativeCode'", RelativeLayout.class);
    target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", FrameLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_login, "field 'checkBox'", CheckBox.class);
    target.textXieyi = Utils.findRequiredViewAsType(source, R.id.text_xieyi, "field 'textXieyi'", TextView.class);
    // btnLogin is bound as a TextView, not a Button, so code using it gets only TextView methods.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.but_login_bac, "field 'btnLogin'", TextView.class);
    target.textViewMima = Utils.findRequiredViewAsType(source, R.id.textView_mima, "field 'textViewMima'", TextView.class);
    target.passLogin = Utils.findRequiredViewAsType(source, R.id.textVie_passlogin, "field 'passLogin'", TextView.class);
    target.relative_laing = Utils.findRequiredViewAsType(source, R.id.relative_laing, "field 'relative_laing'", RelativeLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // Three image views are bound in a row by id, followed by the bottom RelativeLayout, a
    // LinearLayout and the delete image.
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWex = Utils.findRequiredViewAsType(source, R.id.iv_wex, "field 'ivWex'", ImageView.class);
    target.ivWeib = Utils.findRequiredViewAsType(source, R.id.iv_weib, "field 'ivWeib'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.bottom_login = Utils.findRequiredViewAsType(source, R.id.bottom_login, "field 'bottom_login'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fields below are nulled on
    // the captured activity while this binding already reports itself as cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity keeps no views
    // after unbinding; a field added above must be cleared here too.
    target.toobar = null;
    target.loginCloseImag = null;
    target.fl_close = null;
    target.ivLogin = null;
    target.textView = null;
    target.edtphome = null;
    target.editPasswor = null;
    target.textPassword = null;
    target.relative_password = null;
    target.edtCode = null;
    target.textCode = null;
    target.relativeCode = null;
    target.flCode = null;
    target.checkBox = null;
    target.textXieyi = null;
    target.btnLogin = null;
    target.textViewMima = null;
    target.passLogin = null;
    target.relative_laing = null;
    target.textView3 = null;
    target.ivQq = null;
    target.ivWex = null;
    target.ivWeib = null;
    target.textView4 = null;
    target.bottom_login = null;
    target.line1 = null;
    target.ivDelete = null;
  }
}
