/*
 * Supplies a vlayout section that lists food entries as image cards, followed by one footer row
 * that shows the shared load state. getItemViewType marks the final position as the footer (type
 * 2) and all other positions as cards (type 1). onCreateViewHolder and onBindViewHolder branch on
 * those types. Card clicks go to an optional listener along with the bound position. The layout
 * helper passed in is handed back to the DelegateAdapter unchanged.
 */
package com.pet.online.foods.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 猫狗吃啥详情的适配器
 *
 */

public class PetFoodAdapter extends DelegateAdapter.Adapter {
    private Context context;
    LayoutHelper layoutHelper;
    /**
     * Kept as passed in, not copied, so the caller's later changes to the list appear once the
     * adapter is notified.
     */
    private List<PetFoodsSpecialListBean> items;

    /**
     * Null until set. Card clicks do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public PetFoodAdapter(Context context, LayoutHelper layoutHelper, List<PetFoodsSpecialListBean> items) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row, with the footer at
        // position 0.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_pet_food_child_item_image,
                    viewGroup, false);//第二个参数是要依附的父布局或者null
            // Clears any listener on the row root. Clicks are handled on the inner constraint_item
            // view during binding.
            itemView.setOnClickListener(null);
            return new BaseViewHolder(itemView);
        } else if (type == 2) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pet_foot_load_layout,
                    viewGroup, false);//第二个参数是要依附的父布局或者null
            return new PetFootViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // 判断是哪一种类型的布局
        if (position + 1 == getItemCount()) {
            // position + 1 equals the count only at the last index. For example, 3 items give a
            // count of 4, so positions 0 to 2 are cards and 3 is the footer.
            return 2; // 最后一项
        } else {
            return 1;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            ImageView imageView = (ImageView) holder.findView(R.id.iv_food_image);
            TextView name = (TextView) holder.findView(R.id.tv_food_name);
            TextView message = (TextView) holder.findView(R.id.tv_food_info);
            TextView label = (TextView) holder.findView(R.id.tv_label_image_small);

            RequestOptions options = new RequestOptions().centerCrop();
            options.fallback(R.mipmap.pet_zhanwei_image670x500);
            options.error(R.mipmap.pet_zhanwei_image670x500);
            options.placeholder(R.mipmap.pet_zhanwei_image670x500);
            // This field may hold several URLs joined by commas, and only the first is shown:
            // "a.jpg,b.jpg" splits into two entries and a.jpg is loaded.
            String detailFiledImg = items.get(position).getDetailFoodImg();
            // A one-slot array whose entry stays null when the field is empty or the text "null".
            // In that case the loader is given a null URL.
            String[] images = new String[1];
            if (!TextUtils.isEmpty(detailFiledImg)) {
                if (!"null".equalsIgnoreCase(detailFiledImg)) {
                    if (detailFiledImg.contains(",")) {
                        images = detailFiledImg.split(",");
                    } else {
                        images[0] = detailFiledImg;
                    }
                }
            }
            GlideImageLoader glideImageLoader = new GlideImageLoader(options);
            glideImageLoader.displayImage(context, images[0], imageView);

            String imgType = items.get(position).getDetailNature();
            // Nature "1" labels cat and "2" labels dog. Any other value gets the combined label.
            // A null nature throws.
            if (imgType.equals("1")) {
                label.setText("猫");
            } else if (imgType.equals("2")) {
                label.setText("汪");
            } else {
                label.setText("猫/汪");
            }
            // 80 out of 255 leaves the label background about 31% opaque.
            label.getBackground().setAlpha(80);

            message.setText(items.get(position).getDetailTitle());
            name.setText(items.get(position).getDetailName());
            ViewCalculateUtil.setTextViewSize(message, 13);
            ViewCalculateUtil.setTextViewSize(name, 16);
            ViewCalculateUtil.setTextViewSize(label, 10);
            // The listener captures the position from this bind and reports the inner
            // constraint_item view, not the row root.
            holder.findView(R.id.constraint_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        } else if (viewHolder instanceof PetFootViewHolder) {
            PetFootViewHolder holder = (PetFootViewHolder) viewHolder;
            // Footer state comes from the static Utils.defaultValue. 1 shows progress, 2 shows the
            // warning and keeps the progress space, 3 shows the end. Any other value leaves the
            // previous visibility.
            switch (Utils.defaultValue) {
                case 1:
                    holder.progressLayout.setVisibility(View.VISIBLE);
                    holder.endLayout.setVisibility(View.GONE);
                    holder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.progressLayout.setVisibility(View.INVISIBLE);
                    holder.endLayout.setVisibility(View.GONE);
                    holder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.progressLayout.setVisibility(View.GONE);
                    holder.endLayout.setVisibility(View.VISIBLE);
                    holder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which decides how vlayout places this
        // section's rows.
        return layoutHelper;
    }

    /**
     * Receives the clicked view and the card's index in this adapter's list. The footer never
     * reports a click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
