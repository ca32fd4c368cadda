/*
 * Connects the btn_ver view of an AttentionFragment layout to its onViewClicked method through a
 * debouncing click listener, and undoes that link in unbind.
 */
package com.pet.online.fragments.home_fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View verButtonView;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ver, "method 'onViewClicked'");
    verButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null. Clearing the click listener stops the
    // button from calling back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verButtonView.setOnClickListener(null);
    verButtonView = null;
  }
}
