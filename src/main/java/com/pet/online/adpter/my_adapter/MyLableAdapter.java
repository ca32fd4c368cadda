/*
 * Binds label rows through BaseDelegeteAdapter. Each position shows the icon at that index of a
 * TypedArray, sized from itemHeight and the screen scales, and the string at that index of labels.
 * A click on a row passes the view, the position and its label to the MyOnClickLinstener, if one
 * is set.
 */
package com.pet.online.adpter.my_adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class MyLableAdapter extends BaseDelegeteAdapter {
	private String[] labels;
	private TypedArray icons;
	private MyOnClickLinstener listener;
	private Context context;

	private int itemHeight = 60;

	public MyLableAdapter(Context context, LayoutHelper layoutHelper, TypedArray icons, String[] labels, int itemHeight, int count) {
		super(context, layoutHelper, R.layout.activity_my_lable_item, count);
		this.context = context;
		this.labels = labels;
		// labels and icons are indexed by the bound position, so each needs an entry for every
		// position that gets bound.
		this.icons = icons;
		this.itemHeight = itemHeight;
		UIUtils.getInstance(context);
	}

	public void setListener(MyOnClickLinstener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		ImageView imageView = (ImageView) holder.findView(R.id.iv_label_image);

		imageView.setVisibility(View.VISIBLE);
		// Falls back to resource id 0 when the TypedArray holds no resource at this index.
		imageView.setImageResource(icons.getResourceId(position, 0));

		/**
		 * 设置imageview 大小
		 */
		LinearLayout.LayoutParams llm = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		float wScale = UIUtils.getInstance(context).getWidthScale();
		// Height scale is applied before rounding down, e.g. scale 1.8 with itemHeight 60 gives 108
		// px.
		float hScale = UIUtils.getInstance(context).getHeightScale();
		llm.height = (int) (hScale * this.itemHeight);
		// Sets width; the width scale is applied before rounding down.
		llm.width = (int) (wScale * itemHeight);
		imageView.setLayoutParams(llm);


		TextView textView = (TextView) holder.findView(R.id.text_my_lable);
		ViewCalculateUtil.setTextViewSize(textView,12);
		textView.setText(labels[position].toString());
		// position is final and captured, so the click reports the index this row was bound for.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLabelClick(v, position, labels[position]);
				}
			}
		});
	}

	//监听标签的点击事件
	public interface MyOnClickLinstener {
		void onLabelClick(View view, int position, String label);
	}

}
