/*
 * Generated ButterKnife binding that puts the fragment's RecyclerView into its field and clears
 * the field again on unbind.
 */
package com.pet.online.steward.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetDomesticateChildFragment_ViewBinding implements Unbinder {
    private PetDomesticateChildFragment target;

    @UiThread
    public PetDomesticateChildFragment_ViewBinding(PetDomesticateChildFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView, so a
        // layout mismatch shows up at bind time.
        target.recyclerArticleGy = Utils.findRequiredViewAsType(source, R.id.recycler_article_gy, "field 'recyclerArticleGy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the field, so a second unbind throws instead of running twice.
        PetDomesticateChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerArticleGy = null;
    }
}
