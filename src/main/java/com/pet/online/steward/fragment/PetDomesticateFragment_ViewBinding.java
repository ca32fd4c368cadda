/*
 * Generated ButterKnife binding that fills the fragment's tab layout and ViewPager fields from the
 * inflated view and clears them on unbind.
 */
package com.pet.online.steward.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;

public class PetDomesticateFragment_ViewBinding implements Unbinder {
    private PetDomesticateFragment target;

    @UiThread
    public PetDomesticateFragment_ViewBinding(PetDomesticateFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, so both fields are
        // non-null once the constructor returns.
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
        target.vpDomesticate = Utils.findRequiredViewAsType(source, R.id.vp_domesticate, "field 'vpDomesticate'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetDomesticateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind throws; then both view fields are dropped so
        // the fragment holds no views after unbinding.
        this.target = null;

        target.xTabLayout = null;
        target.vpDomesticate = null;
    }
}
