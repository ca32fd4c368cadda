/*
 * Connects ArticleDetailActivity's message TextView and no-data LinearLayout to views found under
 * a source view, and nulls both fields on unbind. The constructor fails if either id is absent or
 * of the wrong type, and unbind may run only once because a second call throws.
 */
package com.pet.online.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.textMassge = Utils.findRequiredViewAsType(source, R.id.text_massge, "field 'textMassge'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMassge = null;
    target.llNoData = null;
  }
}
