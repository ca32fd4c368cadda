/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the search view to onViewClicked. The constructor fills all five view fields and keeps
 * the search view so unbind can later clear its listener. unbind nulls those fields and the stored
 * target, and it throws if it is called a second time.
 */
package com.pet.online.steward.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.centre.sidebar.MySideBar;

public class PetVarietiesFragment_ViewBinding implements Unbinder {
    private PetVarietiesFragment target;

    private View tvSearchView;

    @UiThread
    public PetVarietiesFragment_ViewBinding(final PetVarietiesFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycl_calendar, "field 'mRecyclerView'", RecyclerView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", MySideBar.class);
        target.cardviewSide = Utils.findRequiredViewAsType(source, R.id.cardview_side, "field 'cardviewSide'", CardView.class);
        target.catalogLayout = Utils.findRequiredViewAsType(source, R.id.catalog_layout, "field 'catalogLayout'", LinearLayout.class);
        target.textLe = Utils.findRequiredViewAsType(source, R.id.tv_les, "field 'textLe'", TextView.class);
        // The search view is required as well. Its listener goes through
        // DebouncingOnClickListener, so rapid repeat taps are ignored before onViewClicked is
        // called.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()  {

            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PetVarietiesFragment target = this.target;
        // target is cleared first, so a second unbind call fails with IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.sidrbar = null;
        target.cardviewSide = null;
        target.catalogLayout = null;
        target.textLe = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
