/*
 * Fills PetBrandFragment's five view fields (the list, the header title and its layout, the letter
 * dialog and the side bar) from the root view by resource id. Each lookup uses
 * Utils.findRequiredViewAsType, so a missing or mismatched view throws at bind time. unbind nulls
 * the target reference first, so a second call throws IllegalStateException, and it then sets
 * every bound field to null, after which the fragment must not touch those views.
 */
package com.pet.online.centre.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.centre.sidebar.MySideBar;

public class PetBrandFragment_ViewBinding implements Unbinder {
  private PetBrandFragment target;

  @UiThread
  public PetBrandFragment_ViewBinding(PetBrandFragment target, View source) {
    this.target = target;

    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", MySideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.title = null;
    target.titleLayout = null;
    target.dialog = null;
    target.sidrbar = null;
  }
}
