/*
 * Sets the video holder's mVideoPlayer field from the nvp_video view under the given root, and
 * fails at bind time if it is missing or is not a NiceVideoPlayer. unbind nulls the field and
 * throws on any call after the first.
 */
package com.pet.online.foods.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.online.R;

public class PetFoodBannerVideo$ViewHolderVideo_ViewBinding implements Unbinder {
  private PetFoodBannerVideo.ViewHolderVideo target;

  @UiThread
  public PetFoodBannerVideo$ViewHolderVideo_ViewBinding(PetFoodBannerVideo.ViewHolderVideo target,
      View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nvp_video, "field 'mVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodBannerVideo.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
