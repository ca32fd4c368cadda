/*
 * Fills and clears the two view fields of PetCityZhuyishixiangActivity. The constructor looks up
 * the toolbar and the notes text view in source and throws if either one is missing or is of
 * another type. unbind nulls both fields and throws IllegalStateException if it is called again.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetCityZhuyishixiangActivity_ViewBinding implements Unbinder {
  private PetCityZhuyishixiangActivity target;

  @UiThread
  public PetCityZhuyishixiangActivity_ViewBinding(PetCityZhuyishixiangActivity target, View source
      ) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.tvZhuyishixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyishixiang, "field 'tvZhuyishixiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetCityZhuyishixiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvZhuyishixiang = null;
  }
}
