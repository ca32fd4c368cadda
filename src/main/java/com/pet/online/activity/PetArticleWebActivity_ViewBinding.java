/*
 * Connects PetArticleWebActivity to its layout. The constructor looks up the WebView and ToolBar
 * in the source view and stores them in the activity's fields. It then attaches debouncing click
 * listeners to the return and share icons, and both forward to onViewClicked. unbind reverses all
 * of this once, clearing the fields and the listeners.
 */
package com.pet.online.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.ToolBar;

public class PetArticleWebActivity_ViewBinding implements Unbinder {
  private PetArticleWebActivity target;

  /**
   * These views are held so that unbind can detach their listeners.
   */
  private View returnView;

  private View shareView;

  @UiThread
  public PetArticleWebActivity_ViewBinding(final PetArticleWebActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field or method if the id is absent
    // or the view has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.iv_pet_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetArticleWebActivity target = this.target;
    // A second call throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;

    // Removing the listeners drops the reference to the activity that they hold through target.
    returnView.setOnClickListener(null);
    returnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
