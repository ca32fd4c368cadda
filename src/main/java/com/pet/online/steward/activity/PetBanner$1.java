package com.pet.online.steward.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the banner's indicators in step with the selected page. banner must be set before the
 * pager fires events.
 */
class PetBanner$1 implements ViewPager.OnPageChangeListener {
  PetBanner banner;
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Redraws the pager on every scroll frame, but only once it is set.
    if (this.banner.viewPager != null)
      this.banner.viewPager.invalidate(); 
  }
  
  @Override
  public void onPageSelected(int position) {
    this.banner.updateIndicators(position);
  }
}
