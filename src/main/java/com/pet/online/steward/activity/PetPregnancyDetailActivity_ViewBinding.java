/*
 * Wires PetPregnancyDetailActivity's four annotated fields to views in the given source by ID, and
 * sets them back to null on unbind. Each lookup uses Butter Knife's required-view check, so a
 * missing or wrongly typed view fails at bind time with the quoted field name in the message.
 * unbind can run only once: target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetPregnancyDetailActivity_ViewBinding implements Unbinder {
  private PetPregnancyDetailActivity target;

  @UiThread
  public PetPregnancyDetailActivity_ViewBinding(PetPregnancyDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
    target.textNameShow = Utils.findRequiredViewAsType(source, R.id.text_name_show, "field 'textNameShow'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_varieties_image, "field 'imageView'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetPregnancyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.textNameShow = null;
    target.imageView = null;
    target.tvInfo = null;
  }
}
