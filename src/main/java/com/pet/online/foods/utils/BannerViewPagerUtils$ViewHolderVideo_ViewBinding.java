/*
 * Binds the video banner holder's single player view from the given layout and nulls it on unbind.
 * The lookup throws if the id is missing or is not a NiceVideoPlayer, and unbinding twice throws.
 */
package com.pet.online.foods.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.online.R;

public class BannerViewPagerUtils$ViewHolderVideo_ViewBinding implements Unbinder {
  private BannerViewPagerUtils.ViewHolderVideo target;

  @UiThread
  public BannerViewPagerUtils$ViewHolderVideo_ViewBinding(BannerViewPagerUtils.ViewHolderVideo target,
      View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'mVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewPagerUtils.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
