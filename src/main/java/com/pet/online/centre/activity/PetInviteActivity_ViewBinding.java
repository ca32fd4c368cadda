/*
 * Connects PetInviteActivity's annotated fields to their views by id and routes the copy, invite
 * and back buttons to onViewClicked through debouncing click listeners. The constructor does every
 * lookup at once and fails if a required view is missing or has the wrong type. unbind reverses
 * this: it clears every field and listener and refuses to run twice.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class PetInviteActivity_ViewBinding implements Unbinder {
  private PetInviteActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared; the back button has no field on the target, so ivTitlebarLeftView is its
   * only reference.
   */
  private View tvCopyView;

  private View tvInviteLoginView;

  private View ivTitlebarLeftView;

  @UiThread
  public PetInviteActivity_ViewBinding(final PetInviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener lets through only the first of several rapid taps, so a double tap
    // on copy or invite reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvFiends = Utils.findRequiredViewAsType(source, R.id.lv_fiends, "field 'lvFiends'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_login, "field 'tvInviteLogin' and method 'onViewClicked'");
    target.tvInviteLogin = Utils.castView(view, R.id.tv_invite_login, "field 'tvInviteLogin'", TextView.class);
    tvInviteLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivImageBg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'ivImageBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_left, "method 'onViewClicked'");
    ivTitlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetInviteActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteTitle = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.tvTitle = null;
    target.lvFiends = null;
    target.tvInviteLogin = null;
    target.rlToolbar = null;
    target.ivImageBg = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvInviteLoginView.setOnClickListener(null);
    tvInviteLoginView = null;
    ivTitlebarLeftView.setOnClickListener(null);
    ivTitlebarLeftView = null;
  }
}
