/*
 * Binds recommended foods (PetRecommListBean) into the small-image item layout of a vlayout
 * section built on BaseDelegeteAdapter. Each row loads getDetailImg center-cropped, with one
 * drawable for loading, for errors and for a null URL. It also sets a nature label with a dimmed
 * background, the title and the name, and scales text sizes. A tap anywhere on the row reports the
 * bind-time position to the listener set through setOnItemClickListener. setRecommList swaps the
 * list and rebinds.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.foods.bean.PetRecommListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetFoodDetailRecommAdapter extends BaseDelegeteAdapter {

    private Context context;
    private List<PetRecommListBean> recommList;
    private PetOnItemClickListener clickListener;

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setRecommList(List<PetRecommListBean> recommList) {
        this.recommList = recommList;
        notifyDataSetChanged();
    }

    public PetFoodDetailRecommAdapter(Context context, LayoutHelper layoutHelper, List<PetRecommListBean> recommList, int layoutresId) {
        super(context, layoutHelper, R.layout.fragment_pet_food_child_item_image, layoutresId);
        this.recommList = recommList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivFoodImage = holder.findView(R.id.iv_food_image);
        TextView tvFoodName = holder.findView(R.id.tv_food_name);
        TextView tvFoodInfo = holder.findView(R.id.tv_food_info);
        TextView tvLabelImageSmall = holder.findView(R.id.tv_label_image_small);

        // Each RequestOptions call's result is reassigned, so the final options hold all three
        // drawables whatever object each call returns.
        RequestOptions options = RequestOptions.centerCropTransform();
        options = options.fallback(R.mipmap.smlle_image);
        options = options.error(R.mipmap.smlle_image);
        options = options.placeholder(R.mipmap.smlle_image);
        GlideImageLoader imageLoader = new GlideImageLoader(options);
        imageLoader.displayImage(context, recommList.get(position).getDetailImg(), ivFoodImage);

        String detailNature = recommList.get(position).getDetailNature();
        // Codes "1" and "2" get their own labels; any other code gets the combined label, as on
        // the home list.
        if (detailNature.equals("1")) {
            tvLabelImageSmall.setText("\u732b");
        } else if (detailNature.equals("2")) {
            tvLabelImageSmall.setText("\u6c6a");
        } else {
            tvLabelImageSmall.setText("\u732b/\u6c6a");
        }
        // Alpha 80 of 255 leaves the label background about 31% opaque.
        tvLabelImageSmall.getBackground().setAlpha(80);
        tvFoodInfo.setText(recommList.get(position).getDetailTitle());
        tvFoodName.setText(recommList.get(position).getDetailName());
        //动态调整大小
        ViewCalculateUtil.setTextViewSize(tvFoodInfo, 13);
        ViewCalculateUtil.setTextViewSize(tvFoodName, 16);
        ViewCalculateUtil.setTextViewSize(tvLabelImageSmall, 10);
        // The whole row view is the tap target. The position is captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Only one listener is kept, and it is read at click time, so it can be set after binding.
     */
    public void setOnItemClickListener(PetOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //定义接口
    public interface PetOnItemClickListener {
        void onItemClick(View view, int pos);
    }

}
