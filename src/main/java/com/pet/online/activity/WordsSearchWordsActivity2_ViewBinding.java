/*
 * Connects WordsSearchWordsActivity2's views to its fields. Taps on words2 and imagesclo are
 * routed to onViewClicked through ButterKnife's DebouncingOnClickListener, which filters rapid
 * repeat clicks. unbind reverses this by clearing the target's fields and both listeners, and a
 * second call throws because target is already null.
 */
package com.pet.online.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pet.online.R;

public class WordsSearchWordsActivity2_ViewBinding implements Unbinder {
  private WordsSearchWordsActivity2 target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View viewWords2;

  private View viewImagesclo;

  @UiThread
  public WordsSearchWordsActivity2_ViewBinding(final WordsSearchWordsActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id or the view is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.words2, "field 'words2' and method 'onViewClicked'");
    target.words2 = Utils.castView(view, R.id.words2, "field 'words2'", TextView.class);
    viewWords2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imagesclo has a click binding but no field, so the view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.imagesclo, "method 'onViewClicked'");
    viewImagesclo = view;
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
    WordsSearchWordsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeat call fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.words2 = null;

    viewWords2.setOnClickListener(null);
    viewWords2 = null;
    viewImagesclo.setOnClickListener(null);
    viewImagesclo = null;
  }
}
