/*
 * Binds the three views of a grid cell holder by their ids, failing at once through
 * findRequiredViewAsType if a view is missing or has another type; unbind sets the fields back to
 * null.
 */
package com.pet.online.city.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetHealthTypeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetHealthTypeGridAdapter.ViewHolder viewHolder;

  @UiThread
  public PetHealthTypeGridAdapter$ViewHolder_ViewBinding(
      PetHealthTypeGridAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.ivLabelImage = Utils.findRequiredViewAsType(view, R.id.iv_label_image, "field 'ivLabelImage'", ImageView.class);
    viewHolder.textMyLable = Utils.findRequiredViewAsType(view, R.id.text_my_lable, "field 'textMyLable'", TextView.class);
    viewHolder.tvSet = Utils.findRequiredViewAsType(view, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetHealthTypeGridAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the holder already cleared and throws instead of passing silently.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.ivLabelImage = null;
    viewHolder.textMyLable = null;
    viewHolder.tvSet = null;
  }
}
