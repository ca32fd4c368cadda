/*
 * Feeds a vlayout DelegateAdapter with a list of title strings and one extra footer row for
 * loading state. getItemViewType marks the last position as type 2 and all others as type 1.
 * onCreateViewHolder turns those types into a BaseViewHolder or a PetFootViewHolder, and
 * onBindViewHolder fills each one by its holder class. The footer shows one of three layouts
 * picked by the shared static Utils.defaultValue, so code that changes that value must also
 * refresh this adapter before the footer changes.
 */
package com.pet.online.adpter.massage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class PetChildMassageAdapter extends DelegateAdapter.Adapter {
	private Context context;
	private List<String> items;

	public PetChildMassageAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		// Obtains the UIUtils instance with this context when the adapter is built, before any row
		// is bound.
		UIUtils.getInstance(context);
	}

	public void setItems(List<String> items) {
		// Keeps the caller's list reference rather than a copy, then redraws every row, the footer
		// included.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// One extra row for the footer, so an empty list still yields 1 and shows only the footer;
		// for example, 3 titles give 4 rows, with positions 0 to 2 as titles and 3 as the footer.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// the last position is the load-more footer
		return position + 1 == getItemCount() ? 2 : 1;
	}

	@SuppressLint("CheckResult")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		if (viewHolder instanceof BaseViewHolder) {
			BaseViewHolder holder = (BaseViewHolder) viewHolder;
			ImageView ivMassageImage = (ImageView) holder.findView(R.id.iv_massage_image);
			TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
			TextView tvMassageDetail = (TextView) holder.findView(R.id.tv_massage_detail);
			LinearLayout llTitle = (LinearLayout) holder.findView(R.id.ll_title);
			TextView tvTime = (TextView) holder.findView(R.id.tv_time);
			TextView tvCount = (TextView) holder.findView(R.id.tv_count);
			LinearLayout llConut = (LinearLayout) holder.findView(R.id.ll_conut);

			ViewCalculateUtil.setTextViewSize(tvCount,11);
			ViewCalculateUtil.setTextViewSize(tvTitle,15);
			ViewCalculateUtil.setTextViewSize(tvMassageDetail,13);
			ViewCalculateUtil.setTextViewSize(tvTime,11);

			// Here i is always below items.size(), because the last position is bound through a
			// PetFootViewHolder instead.
			tvTitle.setText(items.get(i));
			// The same default avatar serves as placeholder, error and fallback image; the options
			// object is changed in place and its return values are ignored, hence the CheckResult
			// suppression.
			RequestOptions mRequestOptions = new RequestOptions();
			mRequestOptions.fallback(R.mipmap.my_head_not_log_in);
			mRequestOptions.error(R.mipmap.my_head_not_log_in);
			mRequestOptions.placeholder(R.mipmap.my_head_not_log_in);
			GlideImageLoader mGlideImageLoader = new GlideImageLoader(mRequestOptions);
			mGlideImageLoader.displayImage(context, "", ivMassageImage);

		} else if (viewHolder instanceof PetFootViewHolder) {
			PetFootViewHolder holder = (PetFootViewHolder) viewHolder;
			// Any value outside 1 to 3 leaves all three layouts as they were, which for a recycled
			// footer means the state from its previous bind.
			switch (Utils.defaultValue) {
				case 1: //正在加载更多...
					holder.progressLayout.setVisibility(View.VISIBLE);
					holder.endLayout.setVisibility(View.GONE);
					holder.warnLayout.setVisibility(View.GONE);
					break;
				case 2:  //无网络
					holder.progressLayout.setVisibility(View.INVISIBLE);
					holder.endLayout.setVisibility(View.GONE);
					holder.warnLayout.setVisibility(View.VISIBLE);
					break;
				case 3:  //到底了
					holder.progressLayout.setVisibility(View.GONE);
					holder.endLayout.setVisibility(View.VISIBLE);
					holder.warnLayout.setVisibility(View.GONE);
					break;
			}
		}
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		// Only types 1 and 2 come from getItemViewType; any other type falls through to null.
		if (viewType == 1) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_massage_item, viewGroup, false);
			return new BaseViewHolder(itemView);
		} else if (viewType == 2) {
			View foot = LayoutInflater.from(context).inflate(R.layout.pet_foot_load_layout, viewGroup, false);
			return new PetFootViewHolder(foot);
		}
		return null;
	}
}
