/*
 * Binds the bottom FrameLayout and the TextView of Activity_XieYi from a source view, and clears
 * them again on unbind. The lookup throws if either id is missing or the view has another type.
 */
package com.pet.online.login.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class Activity_XieYi_ViewBinding implements Unbinder {
  private Activity_XieYi target;

  @UiThread
  public Activity_XieYi_ViewBinding(Activity_XieYi target, View source) {
    this.target = target;

    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.tvTongyi = Utils.findRequiredViewAsType(source, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_XieYi target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBottom = null;
    target.tvTongyi = null;
  }
}
