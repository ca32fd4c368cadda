/*
 * Shows rows of the linear_view_small layout in a vertical LinearLayoutHelper; inflation, count
 * and binding are handled by BaseDelegeteAdapter.
 */
package com.pet.online.adpter.my_adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;

public class MyLinearViewAdapter extends BaseDelegeteAdapter {
	private int itemCount;
	private Context context;

	public MyLinearViewAdapter(Context context, int itemCount, int count) {
		super(context, new LinearLayoutHelper(), R.layout.linear_view_small, count);
		this.itemCount = itemCount;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		// Adds nothing to the base binding, so each row shows the layout as inflated.
		super.onBindViewHolder(holder, position);
	}

}
