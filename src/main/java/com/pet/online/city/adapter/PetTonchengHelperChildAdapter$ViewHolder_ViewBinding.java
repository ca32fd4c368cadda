/*
 * Connects the child adapter's row holder to its views. The constructor looks up eight required
 * views in the inflated row by resource id and stores each one, cast to its widget type, in the
 * matching holder field. unbind detaches them again by nulling every one of those fields and then
 * the stored target.
 */
package com.pet.online.city.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetGridView;

public class PetTonchengHelperChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetTonchengHelperChildAdapter.ViewHolder target;

  @UiThread
  public PetTonchengHelperChildAdapter$ViewHolder_ViewBinding(
      PetTonchengHelperChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils here is Butter Knife's internal helper, not the app's class; the quoted field name
    // appears in the error it raises when a required view is missing from source.
    target.ivStartRound = Utils.findRequiredViewAsType(source, R.id.iv_start_round, "field 'ivStartRound'", ImageView.class);
    target.ivEndRound = Utils.findRequiredViewAsType(source, R.id.iv_end_round, "field 'ivEndRound'", ImageView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
    target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PetTonchengHelperChildAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStartRound = null;
    target.ivEndRound = null;
    target.tvTitles = null;
    target.ivShare = null;
    target.tvTime = null;
    target.tvContent = null;
    target.petGridView = null;
    target.llItemClick = null;
  }
}
