/*
 * Binds and releases the views of PetConsumeHomeActivity.ViewHolder. The constructor looks up each
 * TextView under source by id and writes it into the matching holder field. unbind later sets the
 * same fields back to null, so the holder no longer keeps the views. The two calls pair once: a
 * second unbind throws.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

/**
 * Fills the info page ViewHolder's 11 text fields from its view. A missing id or a view of the
 * wrong type throws.
 */
public class PetConsumeHomeActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private PetConsumeHomeActivity.ViewHolder target;

  /**
   * Runs on the UI thread; the string passed with each id names the field in the exception thrown
   * when that view is absent or not a TextView.
   */
  @UiThread
  public PetConsumeHomeActivity$ViewHolder_ViewBinding(PetConsumeHomeActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
    target.tvTaGan = Utils.findRequiredViewAsType(source, R.id.tv_ta_gan, "field 'tvTaGan'", TextView.class);
    target.tvAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_age_title, "field 'tvAgeTitle'", TextView.class);
    target.tvTaAge = Utils.findRequiredViewAsType(source, R.id.tv_ta_age, "field 'tvTaAge'", TextView.class);
    target.tvXingzuoTitle = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_title, "field 'tvXingzuoTitle'", TextView.class);
    target.tvTaXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_ta_xingzuo, "field 'tvTaXingzuo'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvTaJob = Utils.findRequiredViewAsType(source, R.id.tv_ta_job, "field 'tvTaJob'", TextView.class);
    target.tvQianmingTitle = Utils.findRequiredViewAsType(source, R.id.tv_qianming_title, "field 'tvQianmingTitle'", TextView.class);
    target.tvTaInfo = Utils.findRequiredViewAsType(source, R.id.tv_ta_info, "field 'tvTaInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetConsumeHomeActivity.ViewHolder target = this.target;
    // The target is cleared before the fields, so any later call fails at this check with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.tvSexTitle = null;
    target.tvTaGan = null;
    target.tvAgeTitle = null;
    target.tvTaAge = null;
    target.tvXingzuoTitle = null;
    target.tvTaXingzuo = null;
    target.tvJobTitle = null;
    target.tvTaJob = null;
    target.tvQianmingTitle = null;
    target.tvTaInfo = null;
  }
}
