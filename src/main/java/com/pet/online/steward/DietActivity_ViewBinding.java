/*
 * Binds DietActivity's views from a source view tree and clears them again. The constructor looks
 * up the return image, tab layout, relative layout, view pager and search text by id, stores each
 * in the activity's fields, and routes clicks on the return image to onViewClicked. unbind must
 * run at most once: it nulls the activity fields and detaches the click listener that the
 * constructor installed.
 */
package com.pet.online.steward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;

public class DietActivity_ViewBinding implements Unbinder {
  private DietActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view that got it.
   */
  private View viewImageDietReturn;

  @UiThread
  public DietActivity_ViewBinding(final DietActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failed lookup reports every
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.image_diet_return, "field 'imageDietReturn' and method 'onViewClicked'");
    target.imageDietReturn = Utils.castView(view, R.id.image_diet_return, "field 'imageDietReturn'", ImageView.class);
    viewImageDietReturn = view;
    // DebouncingOnClickListener passes only one click through within its debounce window, so rapid
    // double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabDiet = Utils.findRequiredViewAsType(source, R.id.tab_diet, "field 'tabDiet'", TabLayout.class);
    target.rvDiet = Utils.findRequiredViewAsType(source, R.id.rv_diet, "field 'rvDiet'", RelativeLayout.class);
    target.vpDiet = Utils.findRequiredViewAsType(source, R.id.vp_diet, "field 'vpDiet'", ViewPager.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDietReturn = null;
    target.tabDiet = null;
    target.rvDiet = null;
    target.vpDiet = null;
    target.textSearch = null;

    // Removing the listener releases the anonymous class, which holds the activity through the
    // captured target.
    viewImageDietReturn.setOnClickListener(null);
    viewImageDietReturn = null;
  }
}
