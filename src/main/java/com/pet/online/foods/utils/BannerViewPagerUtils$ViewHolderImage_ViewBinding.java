/*
 * Fills the image banner holder's three views from an inflated layout and nulls them again on
 * unbind. Each lookup throws if the id is absent from the layout or the view has a different type,
 * so layout and holder must stay in step.
 */
package com.pet.online.foods.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class BannerViewPagerUtils$ViewHolderImage_ViewBinding implements Unbinder {
  private BannerViewPagerUtils.ViewHolderImage target;

  @UiThread
  public BannerViewPagerUtils$ViewHolderImage_ViewBinding(BannerViewPagerUtils.ViewHolderImage target,
      View source) {
    this.target = target;

    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner_image, "field 'ivBannerImage'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewPagerUtils.ViewHolderImage target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerImage = null;
    target.tvBannerTitle = null;
    target.cardview = null;
  }
}
