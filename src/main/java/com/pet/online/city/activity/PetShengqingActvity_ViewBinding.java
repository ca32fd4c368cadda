/*
 * Binds the activity's annotated view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in the source view with Butter Knife's
 * findRequiredViewAsType, which throws an exception naming the field if a view is missing or of
 * another type. Each result is written directly into the activity's package-private fields. unbind
 * nulls the same fields along with the stored target, so it can run only once per binding.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;
import com.pet.online.view.WordWrapView;

public class PetShengqingActvity_ViewBinding implements Unbinder {
  private PetShengqingActvity target;

  @UiThread
  public PetShengqingActvity_ViewBinding(PetShengqingActvity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.tv_who, "field 'tvWho'", TextView.class);
    target.wwvWho = Utils.findRequiredViewAsType(source, R.id.wwv_who, "field 'wwvWho'", WordWrapView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.wwvJingyan = Utils.findRequiredViewAsType(source, R.id.wwv_jingyan, "field 'wwvJingyan'", WordWrapView.class);
    target.tvGanqing = Utils.findRequiredViewAsType(source, R.id.tv_ganqing, "field 'tvGanqing'", TextView.class);
    target.wwvGanqing = Utils.findRequiredViewAsType(source, R.id.wwv_ganqing, "field 'wwvGanqing'", WordWrapView.class);
    target.tvHous = Utils.findRequiredViewAsType(source, R.id.tv_hous, "field 'tvHous'", TextView.class);
    target.wwvHous = Utils.findRequiredViewAsType(source, R.id.wwv_hous, "field 'wwvHous'", WordWrapView.class);
    target.tvZhuming = Utils.findRequiredViewAsType(source, R.id.tv_zhuming, "field 'tvZhuming'", TextView.class);
    target.wwvZhuming = Utils.findRequiredViewAsType(source, R.id.wwv_zhuming, "field 'wwvZhuming'", WordWrapView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.wwvShouru = Utils.findRequiredViewAsType(source, R.id.wwv_shouru, "field 'wwvShouru'", WordWrapView.class);
    target.tvChenghu = Utils.findRequiredViewAsType(source, R.id.tv_chenghu, "field 'tvChenghu'", TextView.class);
    target.etChengfu = Utils.findRequiredViewAsType(source, R.id.et_chengfu, "field 'etChengfu'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.wwvAge = Utils.findRequiredViewAsType(source, R.id.wwv_age, "field 'wwvAge'", WordWrapView.class);
    target.tvWeixing = Utils.findRequiredViewAsType(source, R.id.tv_weixing, "field 'tvWeixing'", TextView.class);
    target.etWeixing = Utils.findRequiredViewAsType(source, R.id.et_weixing, "field 'etWeixing'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetShengqingActvity target = this.target;
    // A second call finds target already null and throws, which reports a double unbind instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch its views; e.g. setButtonAlpha reading
    // btn would find it null.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvWho = null;
    target.wwvWho = null;
    target.tvJingyan = null;
    target.wwvJingyan = null;
    target.tvGanqing = null;
    target.wwvGanqing = null;
    target.tvHous = null;
    target.wwvHous = null;
    target.tvZhuming = null;
    target.wwvZhuming = null;
    target.tvShouru = null;
    target.wwvShouru = null;
    target.tvChenghu = null;
    target.etChengfu = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.btn = null;
    target.tvAge = null;
    target.wwvAge = null;
    target.tvWeixing = null;
    target.etWeixing = null;
  }
}
