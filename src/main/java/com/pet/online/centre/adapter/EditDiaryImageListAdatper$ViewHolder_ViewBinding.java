/*
 * Binds EditDiaryImageListAdatper.ViewHolder's image field to the required R.id.images ImageView
 * of the source view. unbind nulls the field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.pet.online.centre.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class EditDiaryImageListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private EditDiaryImageListAdatper.ViewHolder target;

  @UiThread
  public EditDiaryImageListAdatper$ViewHolder_ViewBinding(EditDiaryImageListAdatper.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.images, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDiaryImageListAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
