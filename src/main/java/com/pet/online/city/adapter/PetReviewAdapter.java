/*
 * Feeds a vlayout list of review articles followed by a single footer row. Each data row shows a
 * title, up to four lines of content and one image, and the extra last row shows a loading,
 * warning or end state. The footer state lives in the static Utils.defaultValue, which
 * setFootState writes before redrawing. Item clicks are reported through OnItemClickListener with
 * the position the row was bound at.
 */
package com.pet.online.city.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.Utils;

import java.util.List;

public class PetReviewAdapter extends DelegateAdapter.Adapter {

	private List<PetReviewBean> items;
	private Context context;
	private OnItemClickListener itemClickListener;

	public PetReviewAdapter(Context context, List<PetReviewBean> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position is always the footer: with 5 items the count is 6, so position 5
		// returns type 2 and positions 0 to 4 return type 1.
		if (position + 1 == getItemCount()) {
			return 2;
		}
		return 1;
	}

	@Override
	public int getItemCount() {
		// One slot is added for the footer, so an empty list still shows it.
		return items.size()+1;
	}

	@Override
	@SuppressLint("CheckResult")
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof BaseViewHolder) {
			BaseViewHolder commonHolder = (BaseViewHolder) holder;

			View mBottomGroup = commonHolder.findView(R.id.fragment_pet_child_article_big);
			View mImageTape = commonHolder.findView(R.id.ll_image_tape);
			View mVideo = commonHolder.findView(R.id.fl_item_video);
			View mBtnGroup = commonHolder.findView(R.id.ll_btn);

			// The shared row layout also has sections for other kinds of content; all four are
			// hidden so only the title, text and image show.
			mBottomGroup.setVisibility(View.GONE);
			mImageTape.setVisibility(View.GONE);
			mVideo.setVisibility(View.GONE);
			mBtnGroup.setVisibility(View.GONE);



			TextView textTitle = commonHolder.findView(R.id.tv_title);
			String title = items.get(position).getFocusTitle();
			// A missing title, or one stored as the text "null", shows as empty rather than as
			// that text.
			if(TextUtils.isEmpty(title) || "null".equalsIgnoreCase(title)){
				textTitle.setText("");
			}else {
				textTitle.setText(title);
			}


			TextView textContent = commonHolder.findView(R.id.tv_content);
			textContent.setVisibility(View.VISIBLE);
			textContent.setMaxLines(4);
			textContent.setEllipsize(TextUtils.TruncateAt.END);
			textContent.setText(items.get(position).getFocusContent());

			String url = items.get(position).getFocusImg();

			ImageView image = commonHolder.findView(R.id.pet_recycler_item_image);
			// Placeholder, error and fallback all use the same local image, so a failed or null
			// load still shows it.
			RequestOptions requestOptions = new RequestOptions().centerCrop();
			requestOptions.placeholder(R.mipmap.smlle_image);
			requestOptions.error(R.mipmap.smlle_image);
			requestOptions.fallback(R.mipmap.smlle_image);

			if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {



				GlideImageLoader imageLoader = new GlideImageLoader(requestOptions);
				imageLoader.displayImage(context,R.mipmap.smlle_image,image);

			} else {
				// The field can hold several comma-separated URLs; only the first one is loaded.
				if (url.contains(",")) {
					url = url.split(",")[0];
				}
				GlideImageLoader imageLoader = new GlideImageLoader(requestOptions);
				imageLoader.displayImage(context,url,image);

			}
			commonHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (itemClickListener != null) {
						// position is the value captured when the row was bound, not looked up at
						// click time.
						itemClickListener.onItemClick(view, position);
					}
				}
			});


		} else if (holder instanceof PetFootViewHolder) {

			PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
			// defaultValue is a static field on Utils shared with its other users. 1 shows
			// progress, 2 the warning and 3 the end view; any other value leaves the footer as it
			// was.
			switch (Utils.defaultValue) {
				case 1:
					footViewHolder.progressLayout.setVisibility(View.VISIBLE);
					footViewHolder.endLayout.setVisibility(View.GONE);
					footViewHolder.warnLayout.setVisibility(View.GONE);
					break;
				case 2:

					footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
					footViewHolder.endLayout.setVisibility(View.GONE);
					footViewHolder.warnLayout.setVisibility(View.VISIBLE);
					break;
				case 3:

					footViewHolder.progressLayout.setVisibility(View.GONE);
					footViewHolder.endLayout.setVisibility(View.VISIBLE);
					footViewHolder.warnLayout.setVisibility(View.GONE);
					break;
			}
		}
	}

	public void setItems(List<PetReviewBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setFootState(int footState) {
		// The field is static, so this state is shared with other users of Utils, and every row is
		// rebound so the footer redraws.
		Utils.defaultValue =footState;
		notifyDataSetChanged();
	}


	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// A plain linear helper lays the rows out one under another.
		return new LinearLayoutHelper();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// 判断是item还是foot
		if (viewType == 1) {
			View view = LayoutInflater.from(context).inflate(R.layout.petarticle_recycler_item, parent, false);
			return new BaseViewHolder(view);


		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
			return new PetFootViewHolder(view);
		}
		return null;
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
