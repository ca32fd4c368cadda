/*
 * Wires a VerticalAdapter.ViewHolder to its layout. The constructor looks up eight child views of
 * source by id and stores them in the holder's fields, and unbind nulls those fields again so the
 * holder drops its view references.
 */
package com.pet.online.foods.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.online.R;

public class VerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VerticalAdapter.ViewHolder target;

    @UiThread
    public VerticalAdapter$ViewHolder_ViewBinding(VerticalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing from source or the view
        // has a different type, so the layout must contain all eight views.
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
        target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the binding holds no reference to the holder
        // afterwards.
        this.target = null;

        target.tvShow = null;
        target.mVideoPlayer = null;
        target.llCamera = null;
        target.llComment = null;
        target.ivCollect = null;
        target.llCollect = null;
        target.flVideo = null;
        target.tvTitle = null;
    }
}
