/*
 * Binds the four view fields of HorizontalGridViewAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each id in the source view, checks its type and stores the view on the
 * holder, and unbind sets those fields back to null.
 */
package com.pet.online.adpter.my_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;

public class HorizontalGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HorizontalGridViewAdapter.ViewHolder target;

	@UiThread
	public HorizontalGridViewAdapter$ViewHolder_ViewBinding(HorizontalGridViewAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, if the id is not found in source or the
		// view has another type.
		target.ivMyHomeAddPet = Utils.findRequiredViewAsType(source, R.id.iv_my_home_add_pet, "field 'ivMyHomeAddPet'", CircleImageView.class);
		target.textMyHomeAdd = Utils.findRequiredViewAsType(source, R.id.text_my_home_add, "field 'textMyHomeAdd'", TextView.class);
		target.ivIconAmend = Utils.findRequiredViewAsType(source, R.id.iv_icon_amend, "field 'ivIconAmend'", ImageView.class);
		target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HorizontalGridViewAdapter.ViewHolder target = this.target;
		// target is cleared before the fields, so a second unbind throws instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivMyHomeAddPet = null;
		target.textMyHomeAdd = null;
		target.ivIconAmend = null;
		target.llItem = null;
	}
}
