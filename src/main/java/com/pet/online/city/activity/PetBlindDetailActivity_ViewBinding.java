/*
 * Binds PetBlindDetailActivity's annotated view fields to views found under the source view and
 * routes clicks on tv_guanzhu, iv_return and iv_food_share to onViewClicked through ButterKnife's
 * debouncing listeners. The three clickable views are also kept in fields so unbind can detach
 * their listeners after nulling every activity field; unbind works once, and a second call throws.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pet.online.R;
import com.youth.banner.Banner;

public class PetBlindDetailActivity_ViewBinding implements Unbinder {
  private PetBlindDetailActivity target;

  private View viewTvGuanzhu;

  private View viewIvReturn;

  private View viewIvFoodShare;

  @UiThread
  public PetBlindDetailActivity_ViewBinding(final PetBlindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    // A required lookup fails at bind time if the layout lacks this id, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    viewTvGuanzhu = view;
    // The debouncing listener ignores taps that follow one another too quickly, so a double tap
    // does not trigger the follow request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_food_share, "field 'ivFoodShare' and method 'onViewClicked'");
    target.ivFoodShare = Utils.castView(view, R.id.iv_food_share, "field 'ivFoodShare'", ImageView.class);
    viewIvFoodShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.ivAdopted = Utils.findRequiredViewAsType(source, R.id.iv_adopted, "field 'ivAdopted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBlindDetailActivity target = this.target;
    // The null target marks bindings as cleared, making unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecyclerView = null;
    target.tvTijiao = null;
    target.tvGuanzhu = null;
    target.ivReturn = null;
    target.ivFoodShare = null;
    target.appbarLayout = null;
    target.ivAdopted = null;

    // Listeners are removed before dropping the references so the views no longer call back into
    // the activity.
    viewTvGuanzhu.setOnClickListener(null);
    viewTvGuanzhu = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvFoodShare.setOnClickListener(null);
    viewIvFoodShare = null;
  }
}
