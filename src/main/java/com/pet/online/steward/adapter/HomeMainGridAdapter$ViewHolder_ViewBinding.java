/*
 * Binds the three views of a HomeMainGridAdapter.ViewHolder by id from a cell view and releases
 * them again on unbind. Butter Knife finds this class from the holder's binary class name when the
 * holder calls ButterKnife.bind, so the class name must stay in step with the holder.
 */
package com.pet.online.steward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

/**
 * Describe:管家首页GridView适配器ViewHolder
 */

public class HomeMainGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeMainGridAdapter.ViewHolder holder;

    @UiThread
    public HomeMainGridAdapter$ViewHolder_ViewBinding(HomeMainGridAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The quoted field name is what Butter Knife puts in its error when the id is missing or
        // the view has a different type.
        holder.ivLabelImage = Utils.findRequiredViewAsType(view, R.id.iv_label_image, "field 'ivLabelImage'", ImageView.class);
        holder.textMyLable = Utils.findRequiredViewAsType(view, R.id.text_my_lable, "field 'textMyLable'", TextView.class);
        holder.tvSet = Utils.findRequiredViewAsType(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainGridAdapter.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first so that a second unbind call reaches the exception
            // above.
            this.holder = null;
            target.ivLabelImage = null;
            target.textMyLable = null;
            target.tvSet = null;
        }
    }
}
