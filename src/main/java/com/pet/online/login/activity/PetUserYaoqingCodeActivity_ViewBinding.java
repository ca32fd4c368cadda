/*
 * Connects PetUserYaoqingCodeActivity's annotated fields to views found by id in the given root,
 * and wires the back arrow to onViewClicked. Each lookup fails with an error naming the field or
 * method if the view is missing or has another type. unbind clears these fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.pet.online.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetUserYaoqingCodeActivity_ViewBinding implements Unbinder {
  private PetUserYaoqingCodeActivity target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View titleLeftView;

  @UiThread
  public PetUserYaoqingCodeActivity_ViewBinding(final PetUserYaoqingCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.editYaoqingCode = Utils.findRequiredViewAsType(source, R.id.edit_yaoqing_code, "field 'editYaoqingCode'", EditText.class);
    target.textYaoqingCode = Utils.findRequiredViewAsType(source, R.id.text_yaoqing_code, "field 'textYaoqingCode'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    titleLeftView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetUserYaoqingCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.tvMiao = null;
    target.editYaoqingCode = null;
    target.textYaoqingCode = null;
    target.tvBtnOk = null;
    target.tvHint = null;
    target.rlToolbar = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
