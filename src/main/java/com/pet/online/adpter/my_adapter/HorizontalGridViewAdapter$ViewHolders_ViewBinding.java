/*
 * Binds the avatar and name fields of HorizontalGridViewAdapter.ViewHolders for ButterKnife. It
 * looks both views up by id when constructed and sets them back to null in unbind.
 */
package com.pet.online.adpter.my_adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pet.online.R;
import com.pet.online.view.CircleImageView;

public class HorizontalGridViewAdapter$ViewHolders_ViewBinding implements Unbinder {
	private HorizontalGridViewAdapter.ViewHolders target;

	@UiThread
	public HorizontalGridViewAdapter$ViewHolders_ViewBinding(HorizontalGridViewAdapter.ViewHolders target, View source) {
		this.target = target;

		target.ivMyHomeAddPet = Utils.findRequiredViewAsType(source, R.id.iv_my_home_add_pet, "field 'ivMyHomeAddPet'", CircleImageView.class);
		target.textMyHomeAdd = Utils.findRequiredViewAsType(source, R.id.text_my_home_add, "field 'textMyHomeAdd'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HorizontalGridViewAdapter.ViewHolders target = this.target;
		// Only one unbind is allowed; after it target is null and any further call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivMyHomeAddPet = null;
		target.textMyHomeAdd = null;
	}
}
