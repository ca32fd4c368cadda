/*
 * Connects PetFoodFragmet's section title text and title bar fields to the views with ids
 * text_name_content and ll_title in the given root view, failing if either is missing, and clears
 * both on unbind.
 */
package com.pet.online.steward.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodFragmet_ViewBinding implements Unbinder {
  private PetFoodFragmet target;

  @UiThread
  public PetFoodFragmet_ViewBinding(PetFoodFragmet target, View source) {
    this.target = target;

    target.textNameContent = Utils.findRequiredViewAsType(source, R.id.text_name_content, "field 'textNameContent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodFragmet target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNameContent = null;
    target.llTitle = null;
  }
}
