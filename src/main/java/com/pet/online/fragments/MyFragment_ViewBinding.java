/*
 * Connects MyFragment's header, counters, list and tap targets to its inflated layout. The
 * constructor looks up each required view, casts it onto the matching fragment field and attaches
 * a debounced listener. Every listener forwards the tapped view to one shared onViewClicked(View),
 * so the fragment must tell targets apart by view id. Clickable views are also kept privately so
 * unbind can detach their listeners after nulling the fragment fields.
 */
package com.pet.online.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetRecyclerView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One slot per clickable id; these are the only references to ll_guanzhu and iv_my_sel, which
   * have no fragment field.
   */
  private View viewTvUserName;

  private View viewTvSelSlices;

  private View viewLlFensi;

  private View viewLlYaoqing;

  private View viewIvMyHeader;

  private View viewTvLikeSelUpdate;

  private View viewLlGuanzhu;

  private View viewIvMySel;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the exception thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so the layout's view type must match
    // the field.
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    // Debouncing drops a repeat tap that arrives while an earlier one is still pending, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.textPetNumber = Utils.findRequiredViewAsType(source, R.id.text_pet_number, "field 'textPetNumber'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvYaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Id and field name differ here: tv_sel_slices fills tvZan, so renaming either side must keep
    // this pairing.
    view = Utils.findRequiredView(source, R.id.tv_sel_slices, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_sel_slices, "field 'tvZan'", TextView.class);
    viewTvSelSlices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click binding use the one-step typed lookup and keep no extra view
    // reference.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_label, "field 'mRecyclerView'", PetRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'llFensi' and method 'onViewClicked'");
    target.llFensi = Utils.castView(view, R.id.ll_fensi, "field 'llFensi'", LinearLayout.class);
    viewLlFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    viewLlYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_header, "field 'ivMyHeader' and method 'onViewClicked'");
    target.ivMyHeader = Utils.castView(view, R.id.iv_my_header, "field 'ivMyHeader'", ImageView.class);
    viewIvMyHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_like_sel_update likewise lands in selUpdate.
    view = Utils.findRequiredView(source, R.id.tv_like_sel_update, "field 'selUpdate' and method 'onViewClicked'");
    target.selUpdate = Utils.castView(view, R.id.tv_like_sel_update, "field 'selUpdate'", TextView.class);
    viewTvLikeSelUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here; the fragment has no field for this view, so it is reached
    // solely through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'onViewClicked'");
    viewLlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_sel, "method 'onViewClicked'");
    viewIvMySel = view;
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
    MyFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment no longer references these views.
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.textPetNumber = null;
    target.tvGroup = null;
    target.tvFensi = null;
    target.tvYaoqing = null;
    target.tvTitle = null;
    target.tvZan = null;
    target.mRecyclerView = null;
    target.llFensi = null;
    target.llYaoqing = null;
    target.ivMyHeader = null;
    target.selUpdate = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would keep it reachable from the views.
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvSelSlices.setOnClickListener(null);
    viewTvSelSlices = null;
    viewLlFensi.setOnClickListener(null);
    viewLlFensi = null;
    viewLlYaoqing.setOnClickListener(null);
    viewLlYaoqing = null;
    viewIvMyHeader.setOnClickListener(null);
    viewIvMyHeader = null;
    viewTvLikeSelUpdate.setOnClickListener(null);
    viewTvLikeSelUpdate = null;
    viewLlGuanzhu.setOnClickListener(null);
    viewLlGuanzhu = null;
    viewIvMySel.setOnClickListener(null);
    viewIvMySel = null;
  }
}
