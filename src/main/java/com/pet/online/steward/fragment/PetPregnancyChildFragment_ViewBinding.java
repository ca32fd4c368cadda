/*
 * Fills the child fragment's single RecyclerView field by id from the inflated view, and clears it
 * on unbind. Binding throws, naming the field, if the view is missing or of another type.
 */
package com.pet.online.steward.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetPregnancyChildFragment_ViewBinding implements Unbinder {
  private PetPregnancyChildFragment target;

  @UiThread
  public PetPregnancyChildFragment_ViewBinding(PetPregnancyChildFragment target, View source) {
    this.target = target;

    target.recyclerArticleGy = Utils.findRequiredViewAsType(source, R.id.recycler_article_gy, "field 'recyclerArticleGy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetPregnancyChildFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerArticleGy = null;
  }
}
