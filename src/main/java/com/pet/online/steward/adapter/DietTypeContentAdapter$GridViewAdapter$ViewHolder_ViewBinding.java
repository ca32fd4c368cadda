/*
 * Binds the image and name views of one food cell in DietTypeContentAdapter's grid by id, and
 * throws when either view is absent or has another type. unbind nulls both fields and throws if it
 * is repeated.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;

public class DietTypeContentAdapter$GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DietTypeContentAdapter.GridViewAdapter.ViewHolder target;

  @UiThread
  public DietTypeContentAdapter$GridViewAdapter$ViewHolder_ViewBinding(DietTypeContentAdapter.GridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.circleDietItem = Utils.findRequiredViewAsType(source, R.id.circle_diet_item, "field 'circleDietItem'", CircleImageView.class);
    target.textNameItem = Utils.findRequiredViewAsType(source, R.id.text_name_item, "field 'textNameItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietTypeContentAdapter.GridViewAdapter.ViewHolder target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleDietItem = null;
    target.textNameItem = null;
  }
}
