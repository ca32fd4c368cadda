/*
 * ButterKnife binder for PetSelectFriendActivity: the constructor looks up seven views by id in
 * source and assigns them to the activity's fields, and unbind nulls them again. No click
 * listeners are installed, so unbind only clears fields.
 */
package com.pet.online.fragments.massage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;

public class PetSelectFriendActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private PetSelectFriendActivity target;

    @UiThread
    public PetSelectFriendActivity_ViewBinding(PetSelectFriendActivity target, View source) {
        this.target = target;

        // The lookup throws with the field's name if an id is missing from source or is bound to a
        // view of another type, so the layout must contain all seven views.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.homeSearchImage = Utils.findRequiredViewAsType(source, R.id.home_search_image, "field 'homeSearchImage'", ImageView.class);
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetSelectFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Read into a local and cleared before the fields, so a repeated unbind throws instead of
        // nulling the fields twice.
        this.target = null;

        target.etSearch = null;
        target.homeSearchImage = null;
        target.homeSearch = null;
        target.llHint = null;
        target.rlSearch = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
