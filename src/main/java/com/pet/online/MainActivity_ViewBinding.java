/*
 * Connects MainActivity's five tab radio buttons to their layout views and routes each button's
 * clicks to onViewClicked. The constructor finds every view by id, stores it both in the
 * activity's field and in a field here, and attaches a debouncing click listener. Later, unbind
 * uses the fields here to detach those listeners and null the activity's fields, and it can run
 * only once per binding.
 */
package com.pet.online;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View socialView;
  private View massageView;
  private View stewardView;
  private View myView;

  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view is
   * not a RadioButton; the description string names the field in that error.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    homeView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_social, "field 'rbSocial' and method 'onViewClicked'");
    target.rbSocial = Utils.castView(view, R.id.rb_social, "field 'rbSocial'", RadioButton.class);
    socialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_massage, "field 'rbMassage' and method 'onViewClicked'");
    target.rbMassage = Utils.castView(view, R.id.rb_massage, "field 'rbMassage'", RadioButton.class);
    massageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_steward, "field 'rbSteward' and method 'onViewClicked'");
    target.rbSteward = Utils.castView(view, R.id.rb_steward, "field 'rbSteward'", RadioButton.class);
    stewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws because target was cleared by the first; afterwards none of the five
   * views keeps a listener that reaches the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbSocial = null;
    target.rbMassage = null;
    target.rbSteward = null;
    target.rbMy = null;

    homeView.setOnClickListener(null);
    homeView = null;
    socialView.setOnClickListener(null);
    socialView = null;
    massageView.setOnClickListener(null);
    massageView = null;
    stewardView.setOnClickListener(null);
    stewardView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
