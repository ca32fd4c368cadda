/*
 * Sets the image holder's ivBannerImage field from the iv_banner_image view under the given root,
 * and fails at bind time if it is missing or is not an ImageView. unbind nulls the field and
 * throws if it is called again after the first time.
 */
package com.pet.online.foods.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetFoodBannerVideo$ViewHolderImage_ViewBinding implements Unbinder {
  private PetFoodBannerVideo.ViewHolderImage target;

  @UiThread
  public PetFoodBannerVideo$ViewHolderImage_ViewBinding(PetFoodBannerVideo.ViewHolderImage target,
      View source) {
    this.target = target;

    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner_image, "field 'ivBannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodBannerVideo.ViewHolderImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerImage = null;
  }
}
