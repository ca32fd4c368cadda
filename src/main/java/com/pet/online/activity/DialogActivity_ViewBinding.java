/*
 * Binds DialogActivity's annotated views from a source view: eight display fields, three clickable
 * share icons and three more text views. The three icons get click listeners that forward to
 * onViewClicked. The icons are also held here so that unbind can detach their listeners after it
 * nulls all fourteen target fields; a second unbind throws. line1Layout is not handled here, so it
 * keeps whatever onCreate assigns.
 */
package com.pet.online.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View ivWechatView;

  private View ivCircView;

  private View qqView;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent, and
    // the typed variant also throws if the view is not of the requested class.
    target.tvgifName = Utils.findRequiredViewAsType(source, R.id.tvgif_name, "field 'tvgifName'", TextView.class);
    target.tvgifDate = Utils.findRequiredViewAsType(source, R.id.tvgif_date, "field 'tvgifDate'", TextView.class);
    target.tvgifTime = Utils.findRequiredViewAsType(source, R.id.tvgif_time, "field 'tvgifTime'", TextView.class);
    target.tvgifTitle = Utils.findRequiredViewAsType(source, R.id.tvgif_title, "field 'tvgifTitle'", TextView.class);
    target.tvgifContent = Utils.findRequiredViewAsType(source, R.id.tvgif_content, "field 'tvgifContent'", TextView.class);
    target.tvgifCardview = Utils.findRequiredViewAsType(source, R.id.tvgif_cardview, "field 'tvgifCardview'", CardView.class);
    target.tvgifTish = Utils.findRequiredViewAsType(source, R.id.tvgif_tish, "field 'tvgifTish'", TextView.class);
    target.tvifCon = Utils.findRequiredViewAsType(source, R.id.tvif_con, "field 'tvifCon'", ImageView.class);
    View view;
    // Clickable views are first found as plain Views so that one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    // After one click, further clicks on any debounced view are dropped until the main thread runs
    // the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_circ, "field 'ivCirc' and method 'onViewClicked'");
    target.ivCirc = Utils.castView(view, R.id.iv_circ, "field 'ivCirc'", ImageView.class);
    ivCircView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvgifTis = Utils.findRequiredViewAsType(source, R.id.tvgif_tis, "field 'tvgifTis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    qqView = view;
    // The qq icon forwards clicks like the others, but onViewClicked has no case for its id, so a
    // click there has no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above.
    this.target = null;

    target.tvgifName = null;
    target.tvgifDate = null;
    target.tvgifTime = null;
    target.tvgifTitle = null;
    target.tvgifContent = null;
    target.tvgifCardview = null;
    target.tvgifTish = null;
    target.tvifCon = null;
    target.ivWechat = null;
    target.tvWechat = null;
    target.ivCirc = null;
    target.tvgifTis = null;
    target.qq = null;
    target.tvQq = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivCircView.setOnClickListener(null);
    ivCircView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
