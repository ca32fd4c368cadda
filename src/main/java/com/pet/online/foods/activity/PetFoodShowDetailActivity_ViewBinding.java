/*
 * Binds three views of the show-detail activity by id into its fields, and sends clicks on the
 * send text to the activity's onViewClicked. unbind undoes both. The constructor looks each id up
 * under the source view and fails if a view is missing or has the wrong type. The send view is
 * also kept in its own field, so unbind can detach its listener after the activity's fields are
 * cleared.
 */
package com.pet.online.foods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetFoodShowDetailActivity_ViewBinding implements Unbinder {
  private PetFoodShowDetailActivity target;

  /**
   * Kept apart from target.tvFoodSend so unbind can still clear the listener after that field has
   * been set to null.
   */
  private View viewTvFoodSend;

  @UiThread
  public PetFoodShowDetailActivity_ViewBinding(final PetFoodShowDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click listener, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_food_send, "field 'tvFoodSend' and method 'onViewClicked'");
    target.tvFoodSend = Utils.castView(view, R.id.tv_food_send, "field 'tvFoodSend'", TextView.class);
    viewTvFoodSend = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodShowDetailActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvFoodSend = null;

    viewTvFoodSend.setOnClickListener(null);
    viewTvFoodSend = null;
  }
}
