/*
 * Looks up the views of an AddPetPetsActivity layout under a root view, stores them in the
 * activity's fields, and routes taps on seven of them to the activity's single onViewClicked
 * handler through debounced click listeners. The constructor does every lookup and wiring step at
 * once, and unbind undoes it by nulling each activity field and detaching the listeners. Each
 * clickable view is also kept in a private field here, so unbind can still reach it after the
 * activity's own references are cleared. The constructor has to run before unbind, and unbind
 * works only once.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.ToolBar;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind when the
 * views should no longer be referenced.
 */
public class AddPetPetsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how unbind detects that
   * bindings were already cleared.
   */
  private AddPetPetsActivity target;

  /**
   * This and the six fields below hold the views that got click listeners. They are separate from
   * the activity's fields because unbind nulls those first and still needs these to remove the
   * listeners.
   */
  private View viewIvHeaderPets;

  private View viewTextPetsCult;

  private View viewIvPetsCult;

  private View viewTextBirthday;

  private View viewLlPetBrand;

  private View viewPetConstellation;

  private View viewTextYimiaoTime;

  @UiThread
  public AddPetPetsActivity_ViewBinding(final AddPetPetsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes only into the exception message, naming which field failed to
    // bind.
    target.toobarEdit = Utils.findRequiredViewAsType(source, R.id.toobar_edit, "field 'toobarEdit'", ToolBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Looked up as a plain View first, because the same view serves both a field and a click
    // binding. The description names both uses, and castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.iv_header_pets, "field 'ivHeaderPets' and method 'onViewClicked'");
    target.ivHeaderPets = Utils.castView(view, R.id.iv_header_pets, "field 'ivHeaderPets'", CircleImageView.class);
    // Copied here so unbind can detach the listener after target.ivHeaderPets has been nulled.
    viewIvHeaderPets = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished dispatching, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven click bindings call this same method, so onViewClicked must tell the views
        // apart by the v it receives. The anonymous listener captures target, which keeps the
        // activity reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    target.rvCenSel = Utils.findRequiredViewAsType(source, R.id.rv_cen_sel, "field 'rvCenSel'", RelativeLayout.class);
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", EditText.class);
    target.rvIndSel = Utils.findRequiredViewAsType(source, R.id.rv_ind_sel, "field 'rvIndSel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_pets_cult, "field 'textPetsCult' and method 'onViewClicked'");
    target.textPetsCult = Utils.castView(view, R.id.text_pets_cult, "field 'textPetsCult'", TextView.class);
    viewTextPetsCult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pets_cult, "field 'ivPetsCult' and method 'onViewClicked'");
    target.ivPetsCult = Utils.castView(view, R.id.iv_pets_cult, "field 'ivPetsCult'", ImageView.class);
    viewIvPetsCult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPetsCult = Utils.findRequiredViewAsType(source, R.id.rv_pets_cult, "field 'rvPetsCult'", RelativeLayout.class);
    target.switchMm = Utils.findRequiredViewAsType(source, R.id.switch_mm, "field 'switchMm'", MySwitchView.class);
    target.rvIndGre = Utils.findRequiredViewAsType(source, R.id.rv_ind_gre, "field 'rvIndGre'", RelativeLayout.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", EditText.class);
    target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rv_weight, "field 'rvWeight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_birthday, "field 'textBirthday' and method 'onViewClicked'");
    target.textBirthday = Utils.castView(view, R.id.text_birthday, "field 'textBirthday'", TextView.class);
    viewTextBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkboxBir = Utils.findRequiredViewAsType(source, R.id.checkbox_bir, "field 'checkboxBir'", CheckBox.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.rvBirthday = Utils.findRequiredViewAsType(source, R.id.rv_birthday, "field 'rvBirthday'", RelativeLayout.class);
    target.switchJueyu = Utils.findRequiredViewAsType(source, R.id.switch_jueyu, "field 'switchJueyu'", MySwitchView.class);
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RelativeLayout.class);
    target.switchYimiaoStu = Utils.findRequiredViewAsType(source, R.id.switch_yimiao_stu, "field 'switchYimiaoStu'", MySwitchView.class);
    target.rvYimiao = Utils.findRequiredViewAsType(source, R.id.rv_yimiao, "field 'rvYimiao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_yimiao_time, "field 'textYimiaoTime' and method 'onViewClicked'");
    target.textYimiaoTime = Utils.castView(view, R.id.text_yimiao_time, "field 'textYimiaoTime'", TextView.class);
    viewTextYimiaoTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.rvYimiaoTime = Utils.findRequiredViewAsType(source, R.id.rv_yimiao_time, "field 'rvYimiaoTime'", RelativeLayout.class);
    target.llConSel = Utils.findRequiredViewAsType(source, R.id.ll_con_sel, "field 'llConSel'", LinearLayout.class);
    // The field name btnLogin differs from the id btn_submit, so searching the layout for one name
    // will not find the other.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnLogin'", Button.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The id ll_yimiao_times and the field llYimiaoTime differ. Renaming either side needs this
    // line changed to match.
    target.llYimiaoTime = Utils.findRequiredViewAsType(source, R.id.ll_yimiao_times, "field 'llYimiaoTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_petConstellation, "field 'petConstellation' and method 'onViewClicked'");
    target.petConstellation = Utils.castView(view, R.id.text_petConstellation, "field 'petConstellation'", TextView.class);
    viewPetConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout is made clickable here. Taps on it reach the same onViewClicked, and its copy
    // is kept in viewLlPetBrand, not under the field name llPetBran.
    view = Utils.findRequiredView(source, R.id.ll_pet_brand, "field 'llPetBran' and method 'onViewClicked'");
    target.llPetBran = Utils.castView(view, R.id.ll_pet_brand, "field 'llPetBran'", LinearLayout.class);
    viewLlPetBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPetBrand = Utils.findRequiredViewAsType(source, R.id.tv_pet_brand, "field 'tvPetBrand'", TextView.class);
    // The remaining lookups are display-only views with no listeners, so unbind only nulls their
    // fields.
    target.tvHeadImage = Utils.findRequiredViewAsType(source, R.id.tv_headImage, "field 'tvHeadImage'", TextView.class);
    target.tvnicktitle = Utils.findRequiredViewAsType(source, R.id.tvnicktitle, "field 'tvnicktitle'", TextView.class);
    target.tvtypetitle = Utils.findRequiredViewAsType(source, R.id.tvtypetitle, "field 'tvtypetitle'", TextView.class);
    target.tvsextitle = Utils.findRequiredViewAsType(source, R.id.tvsextitle, "field 'tvsextitle'", TextView.class);
    target.tvweighttitle = Utils.findRequiredViewAsType(source, R.id.tvweighttitle, "field 'tvweighttitle'", TextView.class);
    target.tvbrothtitle = Utils.findRequiredViewAsType(source, R.id.tvbrothtitle, "field 'tvbrothtitle'", TextView.class);
    target.tvxingzuotitle = Utils.findRequiredViewAsType(source, R.id.tvxingzuotitle, "field 'tvxingzuotitle'", TextView.class);
    target.tvfoodtitle = Utils.findRequiredViewAsType(source, R.id.tvfoodtitle, "field 'tvfoodtitle'", TextView.class);
    target.tvjieyutitle = Utils.findRequiredViewAsType(source, R.id.tvjieyutitle, "field 'tvjieyutitle'", TextView.class);
    target.tvyimiaotitle = Utils.findRequiredViewAsType(source, R.id.tvyimiaotitle, "field 'tvyimiaotitle'", TextView.class);
    target.textMiaotime = Utils.findRequiredViewAsType(source, R.id.text_miaotime, "field 'textMiaotime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, so the nulling below still has the activity
    // while this.target already marks the binding as cleared.
    AddPetPetsActivity target = this.target;
    // A second call, or a call after a failed clear, throws here rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy. Any later
    // use of these fields in the activity will throw NullPointerException.
    target.toobarEdit = null;
    target.view = null;
    target.ivHeaderPets = null;
    target.rvCenSel = null;
    target.textNickname = null;
    target.rvIndSel = null;
    target.textPetsCult = null;
    target.ivPetsCult = null;
    target.rvPetsCult = null;
    target.switchMm = null;
    target.rvIndGre = null;
    target.editWeight = null;
    target.rvWeight = null;
    target.textBirthday = null;
    target.checkboxBir = null;
    target.llBirthday = null;
    target.rvBirthday = null;
    target.switchJueyu = null;
    target.rvJob = null;
    target.switchYimiaoStu = null;
    target.rvYimiao = null;
    target.textYimiaoTime = null;
    target.checkbox = null;
    target.rvYimiaoTime = null;
    target.llConSel = null;
    target.btnLogin = null;
    target.llBtn = null;
    target.llYimiaoTime = null;
    target.petConstellation = null;
    target.llPetBran = null;
    target.tvPetBrand = null;
    target.tvHeadImage = null;
    target.tvnicktitle = null;
    target.tvtypetitle = null;
    target.tvsextitle = null;
    target.tvweighttitle = null;
    target.tvbrothtitle = null;
    target.tvxingzuotitle = null;
    target.tvfoodtitle = null;
    target.tvjieyutitle = null;
    target.tvyimiaotitle = null;
    target.textMiaotime = null;

    // Listeners are removed through the private copies because the matching activity fields are
    // already null. Detaching each one releases the anonymous listener and the activity it
    // captured.
    viewIvHeaderPets.setOnClickListener(null);
    viewIvHeaderPets = null;
    viewTextPetsCult.setOnClickListener(null);
    viewTextPetsCult = null;
    viewIvPetsCult.setOnClickListener(null);
    viewIvPetsCult = null;
    viewTextBirthday.setOnClickListener(null);
    viewTextBirthday = null;
    viewTextYimiaoTime.setOnClickListener(null);
    viewTextYimiaoTime = null;
    viewPetConstellation.setOnClickListener(null);
    viewPetConstellation = null;
    // The last of the seven clickable views. Any new click binding added in the constructor needs
    // a matching field, a detach step and a null assignment here.
    viewLlPetBrand.setOnClickListener(null);
    viewLlPetBrand = null;
  }
}
