/*
 * Binds the seven TextViews of a route child row in PetMapRoadAdapter.ViewHolder by looking up
 * each id in the source view, and clears them in unbind. The constructor fills every field before
 * the holder uses them. unbind reverses that and may run only once, because it drops its reference
 * to the holder first.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetMapRoadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private PetMapRoadAdapter.ViewHolder target;

  @UiThread
  public PetMapRoadAdapter$ViewHolder_ViewBinding(PetMapRoadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the inflated child layout must contain textView1 through
    // textView7 as TextViews.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetMapRoadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above
    // instead of touching the holder again.
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
  }
}
