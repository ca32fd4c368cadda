/*
 * Connects a PetCityTuoyunActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id, casts it and stores it in the activity's fields, and gives the
 * clickable views handlers that forward to the activity's onViewClicked methods. unbind reverses
 * this by nulling every stored field and detaching each listener it attached. The binding keeps
 * the target and the six clickable views as its own state so that unbind can reach them. unbind
 * can succeed only once per instance.
 */
package com.pet.online.city.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.MyNestedScrollView;
import com.pet.online.view.ToolBar;

public class PetCityTuoyunActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private PetCityTuoyunActivity target;

  /**
   * This and the five View fields below keep the clickable views so that unbind can still remove
   * their listeners after it has nulled the activity's own fields.
   */
  private View ivImageView;

  private View tvPhoneView;

  private View tvCity3View;

  private View tvCity43View;

  private View tvMoreView;

  private View btnSubmitView;

  /**
   * Every lookup here is required. ButterKnife's Utils throws IllegalStateException, quoting the
   * description string, if source has no view with that id or the view is not of the requested
   * class, so the layout must contain all of these ids.
   */
  @UiThread
  public PetCityTuoyunActivity_ViewBinding(final PetCityTuoyunActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found first and then cast
    // separately, so the same View can be stored in the activity and also given a listener.
    View view;
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.etPetType = Utils.findRequiredViewAsType(source, R.id.et_pet_type, "field 'etPetType'", EditText.class);
    target.tvAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_age_title, "field 'tvAgeTitle'", TextView.class);
    target.etPetAge = Utils.findRequiredViewAsType(source, R.id.et_pet_age, "field 'etPetAge'", EditText.class);
    target.tvHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHeightTitle'", TextView.class);
    target.etPetHeighe = Utils.findRequiredViewAsType(source, R.id.et_pet_height, "field 'etPetHeighe'", EditText.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
    target.etPetWeight = Utils.findRequiredViewAsType(source, R.id.et_pet_weight, "field 'etPetWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has finished, so a fast double tap reaches onViewClicked once. The clicked view v is passed
    // on so the activity can tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.ivTuoyun = Utils.findRequiredViewAsType(source, R.id.iv_tuoyun, "field 'ivTuoyun'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etMudide = Utils.findRequiredViewAsType(source, R.id.et_mudide, "field 'etMudide'", EditText.class);
    target.tvPosen1 = Utils.findRequiredViewAsType(source, R.id.tv_posen1, "field 'tvPosen1'", TextView.class);
    target.tvPosen = Utils.findRequiredViewAsType(source, R.id.tv_posen, "field 'tvPosen'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv22'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tv33'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_44, "field 'tv44'", EditText.class);
    target.tvCity1 = Utils.findRequiredViewAsType(source, R.id.tv_city1, "field 'tvCity1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city3, "field 'tvCity3' and method 'onViewClicked'");
    target.tvCity3 = Utils.castView(view, R.id.tv_city3, "field 'tvCity3'", TextView.class);
    tvCity3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is fetched as a TextView, so the activity's etMudide3 field must be declared as a
    // TextView or one of its supertypes for this assignment to compile.
    target.etMudide3 = Utils.findRequiredViewAsType(source, R.id.et_mudide3, "field 'etMudide3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city43, "field 'tvCity43' and method 'onViewClicked'");
    target.tvCity43 = Utils.castView(view, R.id.tv_city43, "field 'tvCity43'", TextView.class);
    tvCity43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.myNestedScrollview, "field 'myNestedScrollview'", MyNestedScrollView.class);
    target.ivIamges = Utils.findRequiredViewAsType(source, R.id.iv_iamges, "field 'ivIamges'", ImageView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgYimiao = Utils.findRequiredViewAsType(source, R.id.rg_yimiao, "field 'rgYimiao'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler calls the no-argument onViewClicked overload, so the activity does not
        // receive the tapped view for tvMore.
        target.onViewClicked();
      }
    });
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    // btn_submit is looked up only to attach a handler. No activity field receives it, so unbind
    // removes its listener but has no activity field to null.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    PetCityTuoyunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any view from the layout. Any later use
    // of these fields inside the activity throws NullPointerException.
    target.ivInfo = null;
    target.tvTypeTitle = null;
    target.etPetType = null;
    target.tvAgeTitle = null;
    target.etPetAge = null;
    target.tvHeightTitle = null;
    target.etPetHeighe = null;
    target.tvWeightTitle = null;
    target.etPetWeight = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvTijiao = null;
    target.toolbar = null;
    target.ivTuoyun = null;
    target.tvCity = null;
    target.etMudide = null;
    target.tvPosen1 = null;
    target.tvPosen = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv3 = null;
    target.tv33 = null;
    target.tv4 = null;
    target.tv44 = null;
    target.tvCity1 = null;
    target.tvCity3 = null;
    target.etMudide3 = null;
    target.tvCity43 = null;
    target.myNestedScrollview = null;
    target.ivIamges = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgYimiao = null;
    target.tvMore = null;
    target.tvCm = null;
    target.tvKg = null;

    // The listeners are removed because each anonymous listener captures the target activity. The
    // View fields are then nulled so that this binding drops its references to the views as well.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCity3View.setOnClickListener(null);
    tvCity3View = null;
    tvCity43View.setOnClickListener(null);
    tvCity43View = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
