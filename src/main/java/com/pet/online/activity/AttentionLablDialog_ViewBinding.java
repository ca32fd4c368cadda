/*
 * Wires AttentionLablDialog's four view fields to the inflated layout and routes clicks on the
 * close area and the edit button to its onViewClicked. Both clickable views are kept in fields so
 * that unbind can remove their listeners after it clears the target's references; a second unbind
 * throws.
 */
package com.pet.online.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class AttentionLablDialog_ViewBinding implements Unbinder {
  private AttentionLablDialog target;

  private View deleteLlView;

  private View btnEditView;

  @UiThread
  public AttentionLablDialog_ViewBinding(final AttentionLablDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // source, so a layout that lacks any of these ids fails here at bind time.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'deleteLl' and method 'onViewClicked'");
    target.deleteLl = Utils.castView(view, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
    deleteLlView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a rapid double tap on close or edit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionLablDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.deleteLl = null;
    target.btnEdit = null;
    target.recyclerViewLabel = null;

    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
