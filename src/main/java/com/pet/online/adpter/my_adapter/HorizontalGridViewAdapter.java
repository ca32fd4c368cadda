/*
 * Renders a list of PetsAccountBean as GridView cells in one of three layouts, chosen by the mode
 * fixed at construction. Mode 2 uses ViewHolders with an avatar sized from iconSize and ringed by
 * each bean's own select flag. Mode 1 uses ViewHolder with a smaller avatar ringed by the
 * adapter's selected position. Mode 0 looks its views up on every call. In modes 0 and 2, a bean
 * whose image string is "1" is the add entry and shows the add icon instead of a loaded image. The
 * setters for selection, icon size and pets each end in notifyDataSetChanged.
 */
package com.pet.online.adpter.my_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.CircleImageView;

import java.util.List;

public class HorizontalGridViewAdapter extends BaseAdapter {
	/**
	 * Avatar edge before height scaling; only the mode 2 branch reads it.
	 */
	private int iconSize = 40;
	private int mode;
	/**
	 * Position that gets the selection ring; only mode 1 reads it, through setSelectBackground.
	 */
	private int selected = 0;
	private Context context;
	private List<PetsAccountBean> pets;
	/**
	 * Checked for null before each call, so clicks are ignored while it is unset.
	 */
	private OnUpadateClickLinstener listener;

	public interface OnUpadateClickLinstener {
		void onUpdateClick(View view, int position);
	}


	public HorizontalGridViewAdapter(List<PetsAccountBean> pets, Context context, int mode) {
		this.pets = pets;
		this.context = context;
		this.mode = mode;
		// Obtains the UIUtils instance with this context here; getView later reaches it through
		// requireInstance() without a context.
		UIUtils.getInstance(context);
	}

	public void setSelected(int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({"CheckResult", "NewApi"})
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		float hScale = UIUtils.requireInstance().getHeightScale();
		if (this.mode == 2) {
			ViewHolders viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_add_pet_grild_item, null);
				viewHolder = new ViewHolders(convertView);
				// mode never changes after construction, so a recycled convertView always carries
				// the ViewHolders tag set here.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolders) convertView.getTag();
			}
			ViewCalculateUtil.setTextViewSize(viewHolder.textMyHomeAdd,14);
			viewHolder.textMyHomeAdd.setText(pets.get(position).getPetName());
			// getPetImg() must be non-null here; the value "1" marks the add entry.
			if (pets.get(position).getPetImg().equals("1")) {
				viewHolder.ivMyHomeAddPet.setImageResource(R.mipmap.add);
			} else {
				loadPetImage(position, viewHolder.ivMyHomeAddPet);
			}

			LinearLayout.LayoutParams llm = (LinearLayout.LayoutParams) viewHolder.ivMyHomeAddPet.getLayoutParams();
			// The edge is square in px; for example, iconSize 40 at a height scale of 1.5 gives 60
			// by 60. The width also uses the height scale, so the image stays square.
			llm.height = (int)(iconSize * hScale);
			llm.width = (int)(iconSize * hScale);
			viewHolder.ivMyHomeAddPet.setLayoutParams(llm);


			// The add entry gets the transparent background; the others follow the bean's own select
			// flag, not the selected field.
			if (!pets.get(position).getPetImg().equals("1")) {
				//显示选中状态
				if (pets.get(position).isSelect()) {
					Drawable drawable = context.getResources().getDrawable(R.drawable.steward_shapes_select_40);
					viewHolder.ivMyHomeAddPet.setBackground(drawable);
				} else {
					Drawable drawable = context.getResources().getDrawable(R.drawable.steward_shapes_tran);
					viewHolder.ivMyHomeAddPet.setBackground(drawable);
				}
			} else {
				Drawable drawable = context.getResources().getDrawable(R.drawable.steward_shapes_tran);
				viewHolder.ivMyHomeAddPet.setBackground(drawable);
			}

		} else if (this.mode == 1) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.steward_add_pet_grild_item, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			ViewCalculateUtil.setTextViewSize(viewHolder.textMyHomeAdd,14);
			viewHolder.textMyHomeAdd.setText(pets.get(position).getPetName());
			viewHolder.textMyHomeAdd.setVisibility(View.GONE);
			viewHolder.ivIconAmend.setVisibility(View.GONE);
			// The ring follows the adapter's selected position, not the bean's select flag as in
			// mode 2.
			setSelectBackground(position, selected, viewHolder.ivMyHomeAddPet);
			loadPetImage(position, viewHolder.ivMyHomeAddPet);

			LinearLayout.LayoutParams llm = (LinearLayout.LayoutParams) viewHolder.ivMyHomeAddPet.getLayoutParams();
			// A fixed edge of 30 instead of iconSize; for example, a height scale of 2 gives 60 by
			// 60 px.
			llm.height = (int)(30 * hScale);
			llm.width = (int)(30 * hScale);
			viewHolder.ivMyHomeAddPet.setLayoutParams(llm);


			// Listeners are attached again on every call, so a recycled view reports the position
			// it is bound to now.
			viewHolder.textMyHomeAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onUpdateClick(v, position);
					}
				}
			});

			viewHolder.ivIconAmend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onUpdateClick(v, position);
					}
				}
			});

		} else if (this.mode == 0) {
			// With no holder in this mode, both views are looked up by id on every call, whether
			// the view is new or recycled.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_add_pet_grild_item, null);
			}
			TextView textMyHomeAdd = convertView.findViewById(R.id.text_my_home_add);
			CircleImageView ivMyHomeAddPet = (CircleImageView) convertView.findViewById(R.id.iv_my_home_add_pet);
			ivMyHomeAddPet.setVisibility(View.VISIBLE);
			textMyHomeAdd.setText(pets.get(position).getPetName());
			ViewCalculateUtil.setTextViewSize(textMyHomeAdd,12);
			if (pets.get(position).getPetImg().equals("1")) {
				ivMyHomeAddPet.setImageResource(R.mipmap.add);
			} else {
				loadPetImage(position, ivMyHomeAddPet);
			}
		}
		return convertView;
	}

	//设置宠物头像的大小
	public void setIconSize(int iconSize) {
		// Only the mode 2 branch reads iconSize; the redraw applies the new size to the visible
		// cells.
		this.iconSize = iconSize;
		notifyDataSetChanged();
	}

	public void setPets(List<PetsAccountBean> pets) {
		// selected is kept as it was; if it is no longer a valid index, no cell matches and none
		// is ringed in mode 1.
		this.pets = pets;
		notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	private void setSelectBackground(int position, int selected, CircleImageView ivMyHomeAddPet) {
		// For example, with selected at 2 only the cell at position 2 gets the ring shape, and
		// every other cell gets the transparent one.
		if (position == selected) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.steward_shapes_select);
			ivMyHomeAddPet.setBackground(drawable);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.steward_shapes_tran);
			ivMyHomeAddPet.setBackground(drawable);
		}
	}

	class ViewHolders {
		@BindView(R.id.iv_my_home_add_pet)
		CircleImageView ivMyHomeAddPet;
		@BindView(R.id.text_my_home_add)
		TextView textMyHomeAdd;

		ViewHolders(View view) {
			// ButterKnife.bind fills both fields through
			// HorizontalGridViewAdapter$ViewHolders_ViewBinding.
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder {
		@BindView(R.id.iv_my_home_add_pet)
		CircleImageView ivMyHomeAddPet;
		@BindView(R.id.text_my_home_add)
		TextView textMyHomeAdd;
		@BindView(R.id.iv_icon_amend)
		ImageView ivIconAmend;
		@BindView(R.id.ll_item)
		LinearLayout llItem;

		ViewHolder(View view) {
			// ButterKnife.bind fills all four fields through
			// HorizontalGridViewAdapter$ViewHolder_ViewBinding.
			ButterKnife.bind(this, view);
		}
	}

	private void loadPetImage(int position, CircleImageView xxx) {
		// The bean's image string is the load source, with the default avatar as placeholder,
		// error and fallback image.
		RequestOptions mRequestOptions = new RequestOptions();
		mRequestOptions.placeholder(R.mipmap.the_default_avatar);
		mRequestOptions.fallback(R.mipmap.the_default_avatar);
		mRequestOptions.error(R.mipmap.the_default_avatar);
		GlideImageLoader mGlideImageLoader = new GlideImageLoader(mRequestOptions);
		mGlideImageLoader.displayImage(context, pets.get(position).getPetImg(), xxx);
	}
}
