/*
 * Binds the toolbar, pager and counter views of PetImagePreActivity from a source view by their
 * ids, and clears them again on unbind. The constructor throws if any of the three ids is missing
 * or points to a view of another type. unbind throws if it is called a second time.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetImagePreActivity_ViewBinding implements Unbinder {
  private PetImagePreActivity target;

  @UiThread
  public PetImagePreActivity_ViewBinding(PetImagePreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetImagePreActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.tvPager = null;
  }
}
