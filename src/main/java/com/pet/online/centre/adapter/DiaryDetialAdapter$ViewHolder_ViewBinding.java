/*
 * Connects one DiaryDetialAdapter.ViewHolder to the views in a page: the constructor looks up each
 * view by id and assigns it to the matching holder field, and unbind sets all those fields to null
 * again.
 */
package com.pet.online.centre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.youth.banner.Banner;

public class DiaryDetialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiaryDetialAdapter.ViewHolder target;

  /**
   * Each lookup requires the id to be present in source with the stated type, and fails naming the
   * field otherwise, so a layout without one of these ids cannot be bound.
   */
  @UiThread
  public DiaryDetialAdapter$ViewHolder_ViewBinding(DiaryDetialAdapter.ViewHolder target, View source) {
    this.target = target;

    target.banDeImage = Utils.findRequiredViewAsType(source, R.id.bnr_images, "field 'banDeImage'", Banner.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.textMm = Utils.findRequiredViewAsType(source, R.id.text_mm, "field 'textMm'", TextView.class);
    target.textSub = Utils.findRequiredViewAsType(source, R.id.text_sub, "field 'textSub'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.llLitImage = Utils.findRequiredViewAsType(source, R.id.ll_lit_image, "field 'llLitImage'", LinearLayout.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    target.textInfo2 = Utils.findRequiredViewAsType(source, R.id.text_info2, "field 'textInfo2'", TextView.class);
  }

  /**
   * Unbinding works once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiaryDetialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banDeImage = null;
    target.tvNumber = null;
    target.textMm = null;
    target.textSub = null;
    target.llDate = null;
    target.image1 = null;
    target.image2 = null;
    target.llLitImage = null;
    target.textInfo = null;
    target.textInfo2 = null;
  }
}
