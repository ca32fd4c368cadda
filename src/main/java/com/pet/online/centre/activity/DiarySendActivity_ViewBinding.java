/*
 * Looks up the activity's six bound views in the given source view, assigns them to its fields,
 * and clears those fields again in unbind.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

public class DiarySendActivity_ViewBinding implements Unbinder {
  private DiarySendActivity target;

  @UiThread
  public DiarySendActivity_ViewBinding(DiarySendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.dialogCommentEt = Utils.findRequiredViewAsType(source, R.id.dialog_comment_et, "field 'dialogCommentEt'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textNumber2 = Utils.findRequiredViewAsType(source, R.id.text_number2, "field 'textNumber2'", TextView.class);
    target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiarySendActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dialogCommentEt = null;
    target.textNumber = null;
    target.textNumber2 = null;
    target.petGridView = null;
    target.llAdd = null;
  }
}
