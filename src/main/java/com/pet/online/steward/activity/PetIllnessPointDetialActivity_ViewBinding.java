/*
 * Binds the detail screen's toolbar and recycler by id into the activity's fields; unbind clears
 * both and refuses a second call.
 */
package com.pet.online.steward.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetIllnessPointDetialActivity_ViewBinding implements Unbinder {
  private PetIllnessPointDetialActivity target;

  @UiThread
  public PetIllnessPointDetialActivity_ViewBinding(PetIllnessPointDetialActivity target,
      View source) {
    this.target = target;

    // Throws when the view is absent or of the wrong type, with the field name in the message.
    target.toolbarPointDetial = Utils.findRequiredViewAsType(source, R.id.toolbar_point_detial, "field 'toolbarPointDetial'", ToolBar.class);
    target.recyclerPointDetail = Utils.findRequiredViewAsType(source, R.id.recycler_point_detail, "field 'recyclerPointDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetIllnessPointDetialActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarPointDetial = null;
    target.recyclerPointDetail = null;
  }
}
