/*
 * Fills the four view fields of a DietLabelAdapter row holder (name text, status check box,
 * selection marker image and row container) from the row's view by id, and throws if any of them
 * is missing or has another type. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class DietLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DietLabelAdapter.ViewHolder target;

  @UiThread
  public DietLabelAdapter$ViewHolder_ViewBinding(DietLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", CheckBox.class);
    // The field imagSelect maps to the view id imageView_select.
    target.imagSelect = Utils.findRequiredViewAsType(source, R.id.imageView_select, "field 'imagSelect'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.checkImage = null;
    target.imagSelect = null;
    target.llType = null;
  }
}
