/*
 * Binds DiaryActivityDetial's toolbar, tvPager and vvpDiary fields to their views in the given
 * root view, failing if an id is missing or has the wrong type, and sets them back to null on
 * unbind.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;
import com.pet.online.view.VerticalViewPager;

public class DiaryActivityDetial_ViewBinding implements Unbinder {
    private DiaryActivityDetial target;

    @UiThread
    public DiaryActivityDetial_ViewBinding(DiaryActivityDetial target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
        target.vvpDiary = Utils.findRequiredViewAsType(source, R.id.vvp_diary, "field 'vvpDiary'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryActivityDetial target = this.target;
        // A second unbind throws, because the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvPager = null;
        target.vvpDiary = null;
    }
}
