/*
 * Connects EditDataActivity's view fields to the views in a given root, looked up by id, and
 * clears them again. The constructor assigns eighteen fields. findRequiredViewAsType throws an
 * exception naming the field when an id is missing or has a different view type, so the layout
 * must contain every id with a matching type. unbind drops the target reference before clearing
 * the fields, which makes a second call throw IllegalStateException.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.ToolBar;

public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; null after unbind, which is the state the repeat-call
   * check looks for.
   */
  private EditDataActivity target;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tvHeadTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvNickTitle = Utils.findRequiredViewAsType(source, R.id.tvNickTitle, "field 'tvNickTitle'", TextView.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", TextView.class);
    target.tvBrothTitle = Utils.findRequiredViewAsType(source, R.id.tvBrothTitle, "field 'tvBrothTitle'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tvJobTitle, "field 'tvJobTitle'", TextView.class);
    target.nametext = Utils.findRequiredViewAsType(source, R.id.nametext, "field 'nametext'", TextView.class);
    target.toobarEdit = Utils.findRequiredViewAsType(source, R.id.toobar_edit, "field 'toobarEdit'", ToolBar.class);
    target.rvCenSel = Utils.findRequiredViewAsType(source, R.id.rv_cen_sel, "field 'rvCenSel'", RelativeLayout.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", EditText.class);
    target.rvIndSel = Utils.findRequiredViewAsType(source, R.id.rv_ind_sel, "field 'rvIndSel'", RelativeLayout.class);
    target.rvBirthday = Utils.findRequiredViewAsType(source, R.id.rv_birthday, "field 'rvBirthday'", RelativeLayout.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    // The signature view is bound as a plain TextView, matching the field type in the activity.
    target.editSingName = Utils.findRequiredViewAsType(source, R.id.text_sing_name, "field 'editSingName'", TextView.class);
    target.rvIndSels = Utils.findRequiredViewAsType(source, R.id.rv_ind_sels, "field 'rvIndSels'", RelativeLayout.class);
    target.llConSel = Utils.findRequiredViewAsType(source, R.id.ll_con_sel, "field 'llConSel'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header_user, "field 'ivHeader'", CircleImageView.class);
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'textBirthday'", TextView.class);
    target.mySwitchView = Utils.findRequiredViewAsType(source, R.id.switch_sex, "field 'mySwitchView'", MySwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear a target that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the activity no longer holds them after unbinding.
    target.tvHeadTitle = null;
    target.tvNickTitle = null;
    target.tvSexTitle = null;
    target.tvBrothTitle = null;
    target.tvJobTitle = null;
    target.nametext = null;
    target.toobarEdit = null;
    target.rvCenSel = null;
    target.textNickname = null;
    target.rvIndSel = null;
    target.rvBirthday = null;
    target.textJob = null;
    target.editSingName = null;
    target.rvIndSels = null;
    target.llConSel = null;
    target.ivHeader = null;
    target.textBirthday = null;
    target.mySwitchView = null;
  }
}
