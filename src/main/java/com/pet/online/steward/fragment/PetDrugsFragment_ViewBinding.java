/*
 * Binds the fragment's view fields by id and routes clicks on the popup icon and the
 * fl_right_popup_all area to onViewClicked. The constructor looks up each required view and throws
 * if an id is missing or a view has the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind nulls every bound field and can run only once per binding.
 */
package com.pet.online.steward.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.ui.UIFrameLayout;
import com.pet.online.ui.UIRelativeLayout;
import com.pet.online.view.HorizontalGridView;
import com.pet.online.view.PetGridView;

public class PetDrugsFragment_ViewBinding implements Unbinder {
  private PetDrugsFragment target;

  private View ivRightPopupView;

  private View flRightPopupAllView;

  @UiThread
  public PetDrugsFragment_ViewBinding(final PetDrugsFragment target, View source) {
    this.target = target;

    View view;
    target.listDietLabel = Utils.findRequiredViewAsType(source, R.id.list_drugs_type, "field 'listDietLabel'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_diet_content, "field 'mRecyclerView'", RecyclerView.class);
    target.hgvLabel = Utils.findRequiredViewAsType(source, R.id.hgv_label, "field 'hgvLabel'", HorizontalGridView.class);
    // One lookup serves both the ivRightPopup field and its click listener, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right_popup, "field 'ivRightPopup' and method 'onViewClicked'");
    target.ivRightPopup = Utils.castView(view, R.id.iv_right_popup, "field 'ivRightPopup'", ImageView.class);
    ivRightPopupView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flDrugsLabel = Utils.findRequiredViewAsType(source, R.id.fl_drugs_label, "field 'flDrugsLabel'", UIRelativeLayout.class);
    target.gvPetLabel = Utils.findRequiredViewAsType(source, R.id.gv_pet_label, "field 'gvPetLabel'", PetGridView.class);
    target.uillLabelPupo = Utils.findRequiredViewAsType(source, R.id.uill_label_pupo, "field 'uillLabelPupo'", LinearLayout.class);
    target.rlPopupAll = Utils.findRequiredViewAsType(source, R.id.rl_popup_all, "field 'rlPopupAll'", RelativeLayout.class);
    target.viewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'viewLinear'");
    target.uiflDetail = Utils.findRequiredViewAsType(source, R.id.uifl_detail, "field 'uiflDetail'", UIFrameLayout.class);
    // This view is bound to no field, only to the click handler, so only the reference kept for
    // unbind is stored.
    view = Utils.findRequiredView(source, R.id.fl_right_popup_all, "method 'onViewClicked'");
    flRightPopupAllView = view;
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
    PetDrugsFragment target = this.target;
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listDietLabel = null;
    target.mRecyclerView = null;
    target.hgvLabel = null;
    target.ivRightPopup = null;
    target.flDrugsLabel = null;
    target.gvPetLabel = null;
    target.uillLabelPupo = null;
    target.rlPopupAll = null;
    target.viewLinear = null;
    target.uiflDetail = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    ivRightPopupView.setOnClickListener(null);
    ivRightPopupView = null;
    flRightPopupAllView.setOnClickListener(null);
    flRightPopupAllView = null;
  }
}
