/*
 * Connects the pet detail screen's layout views to the fields of a PetsDetialActivity and routes
 * clicks on seven of those views to its single onViewClicked method. The constructor looks up
 * every view in the given source view by resource id, casts it to the field's type and assigns it.
 * For each clickable view it also keeps a private reference of its own. unbind reverses this: it
 * nulls every activity field, then uses those private references to detach the click listeners,
 * and it may only run once per binding.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

public class PetsDetialActivity_ViewBinding implements Unbinder {
  private PetsDetialActivity target;

  /**
   * Each view* field holds a clickable view apart from the activity's field, so unbind can still
   * reach it and remove its listener after the activity's fields have been nulled.
   */
  private View viewIvPetImageDetail;

  private View viewLlBirthday;

  private View viewLlPetConstellation;

  private View viewBtnDelete;

  private View viewLlPetsCult;

  private View viewTextPetsFood;

  private View viewIvPetsFood;

  @UiThread
  public PetsDetialActivity_ViewBinding(final PetsDetialActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbarDetail'", ToolBar.class);
    // Clickable views are fetched uncast first, then cast into the activity field, then kept in a
    // view* field. This way one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_pet_image_detail, "field 'ivPetImageDetail' and method 'onViewClicked'");
    target.ivPetImageDetail = Utils.castView(view, R.id.iv_pet_image_detail, "field 'ivPetImageDetail'", ImageView.class);
    viewIvPetImageDetail = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same onViewClicked with the clicked view, so that method
        // has to tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", EditText.class);
    target.rvIndSel = Utils.findRequiredViewAsType(source, R.id.rv_ind_sel, "field 'rvIndSel'", RelativeLayout.class);
    target.textPetsCult = Utils.findRequiredViewAsType(source, R.id.text_pets_cult, "field 'textPetsCult'", TextView.class);
    target.ivPetsCult = Utils.findRequiredViewAsType(source, R.id.iv_pets_cult, "field 'ivPetsCult'", ImageView.class);
    target.rvPetsCult = Utils.findRequiredViewAsType(source, R.id.rv_pets_cult, "field 'rvPetsCult'", RelativeLayout.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", EditText.class);
    target.rvWeight = Utils.findRequiredViewAsType(source, R.id.rv_weight, "field 'rvWeight'", RelativeLayout.class);
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'textBirthday'", TextView.class);
    target.checkboxBir = Utils.findRequiredViewAsType(source, R.id.checkbox_bir, "field 'checkboxBir'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvBirthday = Utils.findRequiredViewAsType(source, R.id.rv_birthday, "field 'rvBirthday'", RelativeLayout.class);
    target.textPetConstellation = Utils.findRequiredViewAsType(source, R.id.text_petConstellation, "field 'textPetConstellation'", TextView.class);
    target.checkboxPetConstellation = Utils.findRequiredViewAsType(source, R.id.checkbox_petConstellation, "field 'checkboxPetConstellation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_petConstellation, "field 'llPetConstellation' and method 'onViewClicked'");
    target.llPetConstellation = Utils.castView(view, R.id.ll_petConstellation, "field 'llPetConstellation'", LinearLayout.class);
    viewLlPetConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvPetConstellation = Utils.findRequiredViewAsType(source, R.id.rv_petConstellation, "field 'rvPetConstellation'", RelativeLayout.class);
    target.switchJueyu = Utils.findRequiredViewAsType(source, R.id.switch_jueyu, "field 'switchJueyu'", MySwitchView.class);
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RelativeLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid, "field 'mGridView'", PetGridView.class);
    // The view with id btn_delete is stored both in target.btnSave and in viewBtnDelete, so both
    // names refer to one button.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_delete, "field 'btnSave'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitle2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.conTitle2 = Utils.findRequiredViewAsType(source, R.id.con_title2, "field 'conTitle2'", ConstraintLayout.class);
    // The activity field keeps its underscored name ll_pets_cult, and the description string must
    // match it.
    view = Utils.findRequiredView(source, R.id.ll_pets_cult, "field 'll_pets_cult' and method 'onViewClicked'");
    target.ll_pets_cult = Utils.castView(view, R.id.ll_pets_cult, "field 'll_pets_cult'", LinearLayout.class);
    viewLlPetsCult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvpetNick = Utils.findRequiredViewAsType(source, R.id.tvpetNick, "field 'tvpetNick'", TextView.class);
    target.tvpettype = Utils.findRequiredViewAsType(source, R.id.tvpettype, "field 'tvpettype'", TextView.class);
    target.tvpetweight = Utils.findRequiredViewAsType(source, R.id.tvpetweight, "field 'tvpetweight'", TextView.class);
    target.tvPetBirthday = Utils.findRequiredViewAsType(source, R.id.tv_pet_birthday, "field 'tvPetBirthday'", TextView.class);
    target.tvxinzuo = Utils.findRequiredViewAsType(source, R.id.tvxinzuo, "field 'tvxinzuo'", TextView.class);
    target.tvjieyutitle = Utils.findRequiredViewAsType(source, R.id.tvjieyutitle, "field 'tvjieyutitle'", TextView.class);
    // The food text and the food icon beside it are separate click targets, and both call
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_pets_food, "field 'textPetsFood' and method 'onViewClicked'");
    target.textPetsFood = Utils.castView(view, R.id.text_pets_food, "field 'textPetsFood'", TextView.class);
    viewTextPetsFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pets_food, "field 'ivPetsFood' and method 'onViewClicked'");
    target.ivPetsFood = Utils.castView(view, R.id.iv_pets_food, "field 'ivPetsFood'", ImageView.class);
    viewIvPetsFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local variable and then clears the member, so a second call finds null
    // and throws instead of clearing again.
    PetsDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree. After this, any
    // activity code that touches one of them will see null.
    target.toolbarDetail = null;
    target.ivPetImageDetail = null;
    target.textNickname = null;
    target.rvIndSel = null;
    target.textPetsCult = null;
    target.ivPetsCult = null;
    target.rvPetsCult = null;
    target.editWeight = null;
    target.rvWeight = null;
    target.textBirthday = null;
    target.checkboxBir = null;
    target.llBirthday = null;
    target.rvBirthday = null;
    target.textPetConstellation = null;
    target.checkboxPetConstellation = null;
    target.llPetConstellation = null;
    target.rvPetConstellation = null;
    target.switchJueyu = null;
    target.rvJob = null;
    target.mGridView = null;
    target.btnSave = null;
    target.ivTitle2 = null;
    target.tvTitle2 = null;
    target.conTitle2 = null;
    target.ll_pets_cult = null;
    target.tvTitle = null;
    target.tvpetNick = null;
    target.tvpettype = null;
    target.tvpetweight = null;
    target.tvPetBirthday = null;
    target.tvxinzuo = null;
    target.tvjieyutitle = null;
    target.textPetsFood = null;
    target.ivPetsFood = null;

    // Listeners are removed through the saved view references. Each anonymous listener holds the
    // activity, so leaving them attached would keep the activity reachable from its views.
    viewIvPetImageDetail.setOnClickListener(null);
    viewIvPetImageDetail = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlPetConstellation.setOnClickListener(null);
    viewLlPetConstellation = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewLlPetsCult.setOnClickListener(null);
    viewLlPetsCult = null;
    viewTextPetsFood.setOnClickListener(null);
    viewTextPetsFood = null;
    viewIvPetsFood.setOnClickListener(null);
    viewIvPetsFood = null;
  }
}
