/*
 * Connects the fields of StewardSetDayActivity to views in its layout by id, and routes clicks on
 * the time and week text views to the activity's onViewClicked. That method receives the clicked
 * view and must tell the two apart by it. Each lookup requires the view to exist with the stated
 * type; otherwise the constructor throws and names the field. unbind reverses the work: it nulls
 * every bound field, removes both click listeners and drops its own view references, and it may
 * run only once.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class StewardSetDayActivity_ViewBinding implements Unbinder {
  private StewardSetDayActivity target;

  /**
   * Kept only so unbind can detach the listener; the target field that holds the same view is
   * nulled separately.
   */
  private View textSetTimeView;

  private View textWeekView;

  @UiThread
  public StewardSetDayActivity_ViewBinding(final StewardSetDayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.switchSet = Utils.findRequiredViewAsType(source, R.id.switch_set, "field 'switchSet'", Switch.class);
    // Looked up as a plain View first, so the same object can fill the typed field and also take
    // the click listener.
    view = Utils.findRequiredView(source, R.id.text_set_time, "field 'textSetTime' and method 'onViewClicked'");
    target.textSetTime = Utils.castView(view, R.id.text_set_time, "field 'textSetTime'", TextView.class);
    textSetTimeView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled, so one quick double tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_week, "field 'textWeek' and method 'onViewClicked'");
    target.textWeek = Utils.castView(view, R.id.text_week, "field 'textWeek'", TextView.class);
    textWeekView = view;
    // Same handler as the time view; onViewClicked gets the clicked view and uses it to tell which
    // one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textName1 = Utils.findRequiredViewAsType(source, R.id.text_name_1, "field 'textName1'", TextView.class);
    target.textName2 = Utils.findRequiredViewAsType(source, R.id.text_name_2, "field 'textName2'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvSetContext1 = Utils.findRequiredViewAsType(source, R.id.tv_set_context_1, "field 'tvSetContext1'", TextView.class);
    target.tvSetContext2 = Utils.findRequiredViewAsType(source, R.id.tv_set_context_2, "field 'tvSetContext2'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.btnSaveBtm = Utils.findRequiredViewAsType(source, R.id.btn_save_btm, "field 'btnSaveBtm'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", SCardView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    // The field name and the id differ here: linearLayout is the view with id ll_linear.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'linearLayout'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvItme = Utils.findRequiredViewAsType(source, R.id.tv_itme, "field 'tvItme'", TextView.class);
    target.tvSetTixing = Utils.findRequiredViewAsType(source, R.id.tvSetTixing, "field 'tvSetTixing'", TextView.class);
    target.tvSetTime = Utils.findRequiredViewAsType(source, R.id.tvSetTime, "field 'tvSetTime'", TextView.class);
    target.tvSetWeek = Utils.findRequiredViewAsType(source, R.id.tvSetWeek, "field 'tvSetWeek'", TextView.class);
    target.imageViewSelect = Utils.findRequiredViewAsType(source, R.id.imageView_select, "field 'imageViewSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardSetDayActivity target = this.target;
    // The target reference also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchSet = null;
    target.textSetTime = null;
    target.textWeek = null;
    target.textName1 = null;
    target.textName2 = null;
    target.tvText = null;
    target.tvSetContext1 = null;
    target.tvSetContext2 = null;
    target.llContent = null;
    target.btnSave = null;
    target.btnSaveBtm = null;
    target.llBtn = null;
    target.cvItem = null;
    target.llSet = null;
    target.linearLayout = null;
    target.ivImage = null;
    target.tvSubTitle = null;
    target.tvState = null;
    target.tvItme = null;
    target.tvSetTixing = null;
    target.tvSetTime = null;
    target.tvSetWeek = null;
    target.imageViewSelect = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    textSetTimeView.setOnClickListener(null);
    textSetTimeView = null;
    textWeekView.setOnClickListener(null);
    textWeekView = null;
  }
}
