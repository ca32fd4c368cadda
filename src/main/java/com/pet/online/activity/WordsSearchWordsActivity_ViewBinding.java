/*
 * Connects the four bound views of WordsSearchWordsActivity to its fields. Taps on et and coann go
 * to onViewClicked through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
 * clicks. The two title views are bound as fields only. unbind nulls those fields, detaches both
 * listeners, and throws if the bindings were already cleared.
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

public class WordsSearchWordsActivity_ViewBinding implements Unbinder {
  private WordsSearchWordsActivity target;

  private View viewEt;

  private View viewCoann;

  @UiThread
  public WordsSearchWordsActivity_ViewBinding(final WordsSearchWordsActivity target, View source) {
    this.target = target;

    View view;
    // et is both a field and a click source, so it is looked up once and then cast. A missing id
    // fails with the given description.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onViewClicked'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    viewEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coann, "field 'coann' and method 'onViewClicked'");
    target.coann = Utils.castView(view, R.id.coann, "field 'coann'", TextView.class);
    viewCoann = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title views get no click listener, so unbind only nulls their fields.
    target.textSearchTitle = Utils.findRequiredViewAsType(source, R.id.text_search_title, "field 'textSearchTitle'", TextView.class);
    target.textSearchTitleS = Utils.findRequiredViewAsType(source, R.id.text_search_title_s, "field 'textSearchTitleS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsSearchWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeat unbind fail at the check above.
    this.target = null;

    target.et = null;
    target.coann = null;
    target.textSearchTitle = null;
    target.textSearchTitleS = null;

    viewEt.setOnClickListener(null);
    viewEt = null;
    viewCoann.setOnClickListener(null);
    viewCoann = null;
  }
}
