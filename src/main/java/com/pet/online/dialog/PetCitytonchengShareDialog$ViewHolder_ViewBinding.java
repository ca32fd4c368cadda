/*
 * Connects the fields of PetCitytonchengShareDialog.ViewHolder to the views of an inflated layout,
 * and can clear them again. The constructor resolves thirteen ids under source, and each lookup
 * enforces a view class. A missing or wrongly typed view therefore stops binding right away.
 * unbind nulls the same thirteen fields and may run once.
 */
package com.pet.online.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.PetGridView;

public class PetCitytonchengShareDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null after unbind, which guards against repeated unbinding.
   */
  private PetCitytonchengShareDialog.ViewHolder target;

  /**
   * Runs on the UI thread while the dialog view is being built.
   */
  @UiThread
  public PetCitytonchengShareDialog$ViewHolder_ViewBinding(
      PetCitytonchengShareDialog.ViewHolder target, View source) {
    this.target = target;

    // Throws at binding time, not later on first use, if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_code_image, "field 'ivCodeImage'", ImageView.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    // anim_back_view must be a RelativeLayout in the layout, matching the field type of the
    // holder.
    target.animBackView = Utils.findRequiredViewAsType(source, R.id.anim_back_view, "field 'animBackView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the holder in a local so the field can be cleared first, then its views.
    PetCitytonchengShareDialog.ViewHolder target = this.target;
    // A repeated unbind fails loudly with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding means adding its
    // reset too.
    target.tvTitle = null;
    target.ivClose = null;
    target.tvName = null;
    target.tvDetail = null;
    target.petGridView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ivCodeImage = null;
    target.llDetailContent = null;
    target.tvWechat = null;
    target.tvFriends = null;
    target.tvQq = null;
    target.animBackView = null;
  }
}
