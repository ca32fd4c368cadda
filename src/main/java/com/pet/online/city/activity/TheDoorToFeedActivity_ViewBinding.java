/*
 * Finds each view the door-to-feed screen uses inside the given source view and stores it in a
 * field of the activity. Clicks on the start time, end time and phone button go through a
 * debouncing listener to the activity's onViewClicked. The constructor does all binding at once.
 * unbind reverses it by nulling every bound field and detaching the three listeners. It may run
 * only once, and a second call throws.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.HorizontalGridView;
import com.pet.online.view.MyNestedScrollView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

/**
 * Holds the bound activity and the three clickable views from construction until unbind.
 */
public class TheDoorToFeedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private TheDoorToFeedActivity target;

  /**
   * Kept only so unbind can still reach this view's listener after the activity's own field has
   * been cleared.
   */
  private View viewTvTimeEnd;

  private View viewTvTimeStart;

  private View viewBtnPhoneZixun;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source or the
   * view has another type, so a layout that drops or retypes one of these views fails here and not
   * later at first use.
   */
  @UiThread
  public TheDoorToFeedActivity_ViewBinding(final TheDoorToFeedActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a typed field on the activity
    // and a plain View reference for its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.tvNickTitle = Utils.findRequiredViewAsType(source, R.id.tv_nick_title, "field 'tvNickTitle'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvYoupetTitle = Utils.findRequiredViewAsType(source, R.id.tv_youpet_title, "field 'tvYoupetTitle'", TextView.class);
    target.tvPetselect = Utils.findRequiredViewAsType(source, R.id.tv_petselect, "field 'tvPetselect'", TextView.class);
    target.horizontal_gridview = Utils.findRequiredViewAsType(source, R.id.hgv_pets, "field 'horizontal_gridview'", HorizontalGridView.class);
    target.hsvPets = Utils.findRequiredViewAsType(source, R.id.hsv_pets, "field 'hsvPets'", HorizontalScrollView.class);
    // The description names both the field and the click method, so a failed lookup reports that
    // the handler is affected too.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    viewTvTimeStart = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so the activity has to tell them apart by the
        // clicked view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    viewTvTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etServiceDateStare = Utils.findRequiredViewAsType(source, R.id.tv_service_date_stare, "field 'etServiceDateStare'", TextView.class);
    target.tvServiceDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_date_title, "field 'tvServiceDateTitle'", TextView.class);
    target.etServiceDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_service_date_end, "field 'etServiceDateEnd'", TextView.class);
    target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
    target.pgvSelectService = Utils.findRequiredViewAsType(source, R.id.pgv_select_service, "field 'pgvSelectService'", PetGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_zixun, "field 'btnPhoneZixun' and method 'onViewClicked'");
    target.btnPhoneZixun = Utils.castView(view, R.id.btn_phone_zixun, "field 'btnPhoneZixun'", Button.class);
    viewBtnPhoneZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.myNestedScrollview, "field 'myNestedScrollview'", MyNestedScrollView.class);
  }

  /**
   * Leaves every bound field on the activity null. Subclasses that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TheDoorToFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any second call stops at the null check above.
    this.target = null;

    target.toolbar = null;
    target.tvNickTitle = null;
    target.etNick = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvAddressTitle = null;
    target.etAddress = null;
    target.tvYoupetTitle = null;
    target.tvPetselect = null;
    target.horizontal_gridview = null;
    target.hsvPets = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.etServiceDateStare = null;
    target.tvServiceDateTitle = null;
    target.etServiceDateEnd = null;
    target.tvSelectService = null;
    target.pgvSelectService = null;
    target.btnSubmit = null;
    target.btnPhoneZixun = null;
    target.ivImage = null;
    target.myNestedScrollview = null;

    // Listeners are removed through the saved views because the matching activity fields were just
    // nulled. This also drops each anonymous listener's reference to the activity.
    viewTvTimeStart.setOnClickListener(null);
    viewTvTimeStart = null;
    viewTvTimeEnd.setOnClickListener(null);
    viewTvTimeEnd = null;
    viewBtnPhoneZixun.setOnClickListener(null);
    viewBtnPhoneZixun = null;
  }
}
