/*
 * Binds the five TextViews of a route group row in PetMapRoadAdapter.ViewHolderGroup by looking up
 * each id in the source view, and clears them again in unbind. The constructor fills the holder's
 * fields. unbind empties them and may succeed only once per binding.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

/**
 * 类描述：宠管家 --> 出行 -->地图  --> 去这里路线
 */

public class PetMapRoadAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null to mark the binding as cleared.
   */
  private PetMapRoadAdapter.ViewHolderGroup target;

  @UiThread
  public PetMapRoadAdapter$ViewHolderGroup_ViewBinding(PetMapRoadAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView,
    // so the group row layout must hold all five ids.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetMapRoadAdapter.ViewHolderGroup target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
  }
}
