/*
 * Assigns the activity's three @BindView fields by looking up their ids in source, and clears them
 * again in unbind. Each lookup requires the view to exist with the given type.
 */
package com.pet.online.steward.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetMapActivity_ViewBinding implements Unbinder {
  private PetMapActivity target;

  @UiThread
  public PetMapActivity_ViewBinding(PetMapActivity target, View source) {
    this.target = target;

    target.tvRuob = Utils.findRequiredViewAsType(source, R.id.tv_ruob, "field 'tvRuob'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetMapActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuob = null;
    target.toolbar = null;
    target.mapView = null;
  }
}
