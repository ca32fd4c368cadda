/*
 * Supplies a vlayout section of food entries shown as small image-and-text cards, with one extra
 * footer row at the end that shows the shared load state. Positions below the list size are cards
 * (type 1) and the last position is the footer (type 2). Binding a card picks a cover URL based on
 * the image type, sets the texts and the nature label, and shows only the small layout out of the
 * row's three. setItems replaces the list and setFooterState writes the shared state, and both
 * then refresh the whole section. Card clicks go to an optional PetOnItemClickListener.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 猫狗吃啥详情的适配器
 */

public class PetFoodChildAdapter extends DelegateAdapter.Adapter {
    private Context context;
    LayoutHelper layoutHelper;
    private List<PetFoodsSpecialListBean> items;

    public PetFoodChildAdapter(Context context, LayoutHelper layoutHelper, List<PetFoodsSpecialListBean> items) {
        this.context = context;
        this.items = items;
        this.layoutHelper = layoutHelper;
        // Called only for what getInstance does with this context. The returned object is
        // discarded.
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the footer. An empty list still gives one row, with the
        // footer at position 0.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_pet_food_child_item,
                    viewGroup, false);//第二个参数是要依附的父布局或者null
            // Clears any listener on the row root. Card clicks are handled on the inner
            // constraint_item view in onBindViewHolder.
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
            // For example, 5 items make the count 6, so only position 5 gets type 2.
            return 2; // 最后一项
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            LinearLayout bigImageTextLayout = (LinearLayout) holder.findView(R.id.fragment_pet_child_article_big);
            LinearLayout smallImageTextLayout = (LinearLayout) holder.findView(R.id.ll_samllimageItem);
            FrameLayout videoLayout = (FrameLayout) holder.findView(R.id.fl_item_video);
            ImageView imageView = (ImageView) holder.findView(R.id.iv_food_image);
            TextView name = (TextView) holder.findView(R.id.tv_food_name);
            TextView message = (TextView) holder.findView(R.id.tv_food_info);
            TextView label = (TextView) holder.findView(R.id.tv_label_image_small);
            RequestOptions options = RequestOptions.centerCropTransform();
            options = options.fallback(R.mipmap.pet_zhanwei_image670x500);
            options = options.error(R.mipmap.pet_zhanwei_image670x500);
            options = options.placeholder(R.mipmap.pet_zhanwei_image670x500);
            // Image type "1" reads detailImg and every other value reads detailVideoImg. A null
            // image type throws here.
            String detailFiledImg;
            if (items.get(position).getDetailImgType().equals("1")) {
                detailFiledImg = items.get(position).getDetailImg();
            } else {
                detailFiledImg = items.get(position).getDetailVideoImg();
            }
            // Only the first of any comma-separated URLs is loaded: "a.jpg,b.jpg" shows a.jpg. An
            // empty field or the text "null" leaves slot 0 null, and the loader is given a null
            // URL.
            String[] images = new String[1];
            if (!TextUtils.isEmpty(detailFiledImg) && !"null".equalsIgnoreCase(detailFiledImg)) {
                if (detailFiledImg.contains(",")) {
                    images = detailFiledImg.split(",");
                } else {
                    images[0] = detailFiledImg;
                }
            }
            GlideImageLoader glideImageLoader = new GlideImageLoader(options);
            glideImageLoader.displayImage(context, images[0], imageView);
            bindNatureLabel(position, label);

            message.setText(items.get(position).getDetailTitle());
            name.setText(items.get(position).getDetailName());
            ViewCalculateUtil.setTextViewSize(message, 13);
            ViewCalculateUtil.setTextViewSize(name, 16);
            ViewCalculateUtil.setTextViewSize(label, 10);
            // The listener captures the position from this bind and passes the inner
            // constraint_item view as the clicked view.
            holder.findView(R.id.constraint_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // The row holds three presentations. Every card is set to the small image-and-text
            // one, so a recycled row cannot keep a different one visible.
            videoLayout.setVisibility(View.GONE);
            bigImageTextLayout.setVisibility(View.GONE);
            smallImageTextLayout.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof PetFootViewHolder) {
            PetFootViewHolder holder = (PetFootViewHolder) viewHolder;
            // 1 shows only progress. 2 hides progress but keeps its space and shows the warning. 3
            // shows only the end view. Any other value leaves the visibility from the row's
            // previous bind, which a recycled footer carries over.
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
        return layoutHelper;
    }

    /**
     * Receives the clicked view and the card's index in the list. The footer row never reports a
     * click.
     */
    public interface PetOnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * The state is stored in the static Utils.defaultValue, so every adapter that reads it sees the
     * same value. The full refresh redraws the footer.
     */
    public void setFooterState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }

    /**
     * 更新列表数据
     *
     */
    public void setItems(List<PetFoodsSpecialListBean> items, LayoutHelper lh) {
        this.items = items;
        // The full refresh rebinds the footer as well, so it picks up the current
        // Utils.defaultValue.
        notifyDataSetChanged();
    }

    /**
     * "1" labels cat and "2" labels dog. Other values get the combined label, and a null nature
     * throws. Alpha 80 is out of 255.
     */
    private void bindNatureLabel(int position, TextView label) {
        String imgType = items.get(position).getDetailNature();
        if (imgType.equals("1")) {
            label.setText("猫");
        } else if (imgType.equals("2")) {
            label.setText("汪");
        } else {
            label.setText("猫/汪");
        }
        label.getBackground().setAlpha(80);
    }

    /**
     * Null until setOnItemClickListener runs. Card clicks do nothing while it is null.
     */
    private PetOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(PetOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
