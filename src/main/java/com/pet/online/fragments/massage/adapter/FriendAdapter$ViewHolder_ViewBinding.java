/*
 * Binds the four views of a FriendAdapter.ViewHolder from an inflated child row and clears them
 * again. The constructor finds each view by id, casts it to the field's widget type and fails with
 * a message naming the field when the id is missing. unbind nulls every field together with the
 * target reference, so one binding can be cleared only once.
 */
package com.pet.online.fragments.massage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolder target;

  @UiThread
  public FriendAdapter$ViewHolder_ViewBinding(FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMassageImage = Utils.findRequiredViewAsType(source, R.id.iv_massage_image, "field 'ivMassageImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbSex = Utils.findRequiredViewAsType(source, R.id.cb_sex, "field 'cbSex'", CheckBox.class);
    target.tvMassageDetail = Utils.findRequiredViewAsType(source, R.id.tv_massage_detail, "field 'tvMassageDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    // Because target is nulled right below, a second unbind call reaches this check and throws
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMassageImage = null;
    target.tvTitle = null;
    target.cbSex = null;
    target.tvMassageDetail = null;
  }
}
