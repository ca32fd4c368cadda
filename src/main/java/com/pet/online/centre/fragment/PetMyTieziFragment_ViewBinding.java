/*
 * Fills the fragment's four view fields from the inflated view by id and type, and nulls them
 * again on unbind.
 */
package com.pet.online.centre.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetMyTieziFragment_ViewBinding implements Unbinder {
    private PetMyTieziFragment target;

    @UiThread
    public PetMyTieziFragment_ViewBinding(PetMyTieziFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type,
        // naming the field in its message.
        target.recycl_child = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'recycl_child'", RecyclerView.class);
        target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetMyTieziFragment target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycl_child = null;
        target.sweiperefresh = null;
        target.tvNoData = null;
        target.llNoData = null;
    }
}
