/*
 * Attaches every view field of PetCitytonchengShareDialog.ViewHolderShare to its view in an
 * inflated layout, and later releases those fields again. The constructor looks up each of the
 * fifteen ids under source and checks its type, so binding fails if the layout lacks one of these
 * ids or holds the wrong view class for it. unbind clears the same fields and may succeed only
 * once per binding.
 */
package com.pet.online.dialog;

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

public class PetCitytonchengShareDialog$ViewHolderShare_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which lets a second unbind call be detected.
   */
  private PetCitytonchengShareDialog.ViewHolderShare target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy under source.
   */
  @UiThread
  public PetCitytonchengShareDialog$ViewHolderShare_ViewBinding(
      PetCitytonchengShareDialog.ViewHolderShare target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or its view is not the given
    // class. The quoted field name only appears in that error message.
    target.ivImageDetail = Utils.findRequiredViewAsType(source, R.id.iv_image_detail, "field 'ivImageDetail'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // pet_grid_view has to be a PetGridView itself, not just any grid view, or the type check
    // fails here.
    target.petGridView = Utils.findRequiredViewAsType(source, R.id.pet_grid_view, "field 'petGridView'", PetGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_type_image, "field 'ivTypeImage'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_code_image, "field 'ivCodeImage'", ImageView.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be cleared before the holder's views are
    // nulled.
    PetCitytonchengShareDialog.ViewHolderShare target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer points at the layout once the dialog
    // is done with it.
    target.ivImageDetail = null;
    target.ivType = null;
    target.tvName = null;
    target.petGridView = null;
    target.tvContent = null;
    target.ivTypeImage = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ivCodeImage = null;
    target.llDetailContent = null;
    target.tvWechat = null;
    target.tvFriends = null;
    target.tvQq = null;
    target.tvTitle = null;
    target.ivShare = null;
  }
}
