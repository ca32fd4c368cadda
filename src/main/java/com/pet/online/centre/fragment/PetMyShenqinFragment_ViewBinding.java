/*
 * Binds the four views marked with BindView in the fragment from the inflated layout, failing if
 * any id is missing, and clears those fields again in unbind.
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

public class PetMyShenqinFragment_ViewBinding implements Unbinder {
    private PetMyShenqinFragment target;

    @UiThread
    public PetMyShenqinFragment_ViewBinding(PetMyShenqinFragment target, View source) {
        this.target = target;

        target.recycl_child = Utils.findRequiredViewAsType(source, R.id.recycler_child_fragment, "field 'recycl_child'", RecyclerView.class);
        target.sweiperefresh = Utils.findRequiredViewAsType(source, R.id.sweiperefresh, "field 'sweiperefresh'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetMyShenqinFragment target = this.target;
        // A second unbind throws because target is cleared on the first call; the fields are set
        // to null so the fragment keeps no views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycl_child = null;
        target.sweiperefresh = null;
        target.tvNoData = null;
        target.llNoData = null;
    }
}
