/*
 * Binds special topics, one per row, with a plain RecyclerView adapter and a single row layout.
 * Each row shows the special's round image and title. It also shows a cover, title and creation
 * time taken from the special's attached article. Tapping btn_special opens
 * MoreActivityDetaileActivity with the special's id. Tapping the cover opens ArticleDetailActivity
 * with the article's id and uiType 0. setSpecials swaps the list and refreshes.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.activity.MoreActivityDetaileActivity;
import com.pet.online.bean.requestBean.PetSpecial;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.view.CircleImageView;

import java.util.List;

public class SpecialItmeAdpter extends RecyclerView.Adapter {
    private List<PetSpecial> specials;
    private Context context;

    public SpecialItmeAdpter(Context context, List<PetSpecial> specials) {
        this.specials = specials;

        this.context = context;
    }


    @Override
    public int getItemCount() {

        // One row per special, with no header or footer position.
        return specials.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates BaseViewHolder, so this check passes for every row.
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder itemHolder = (BaseViewHolder) holder;
            itemHolder.findView(R.id.btn_special).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MoreActivityDetaileActivity.class);
                    intent.putExtra("id", specials.get(position).getId());
                    context.startActivity(intent);
                }
            });
            CircleImageView mImage = (CircleImageView) itemHolder.findView(R.id.circleImage_special);
            RequestOptions options = RequestOptions.centerCropTransform().placeholder(R.mipmap.my_head_not_log_in)
                    .fallback(R.mipmap.my_head_not_log_in)
                    .error(R.mipmap.my_head_not_log_in);
            new GlideImageLoader(options)
                    .displayImage(context, specials.get(position).getSpecialImg(), mImage);
            itemHolder.setText2(R.id.tx_name, specials.get(position).getSpecialTitle());

            // The article views are looked up directly on itemView rather than through the holder.
            View convertview = itemHolder.itemView;
            TextView nick_name = (TextView) convertview.findViewById(R.id.tx_name);
            nick_name.setText(specials.get(position).getSpecialTitle());
            ImageView mImage1 = (ImageView) convertview.findViewById(R.id.tv_item_big_image);
            TextView desc = (TextView) convertview.findViewById(R.id.tv_item_big_image_text);
            desc.setText(specials.get(position).getOfArticle().getArticleTitle());
            TextView postTimer = (TextView) convertview.findViewById(R.id.tv_item_big_image_date);
            // The raw createTime string is shown with no formatting applied.
            postTimer.setText(specials.get(position).getOfArticle().getCreateTime());
            //加载帖子封面小图标
            RequestOptions option1 = RequestOptions.centerCropTransform();
            option1 = option1.placeholder(R.mipmap.consult_detail);
            option1 = option1.fallback(R.mipmap.consult_detail);
            option1 = option1.error(R.mipmap.consult_detail);
            // articleImg may hold several comma-separated URLs, and only the first one is loaded.
            String articleImg = specials.get(position).getOfArticle().getArticleImg();
            // The single slot stays null when articleImg is empty or the literal "null", so the
            // loader then receives null.
            String arrayUrl[] = new String[1];
            if (!TextUtils.isEmpty(articleImg) && !"null".equalsIgnoreCase(articleImg)) {
                // For example, "a.jpg,b.jpg" splits into two entries and "a.jpg" is used. A value
                // starting with a comma would give an empty first entry.
                if (articleImg.contains(",")) {
                    arrayUrl = articleImg.split(",");
                } else {
                    arrayUrl[0] = articleImg;
                }
            }
            new GlideImageLoader(option1).displayImage(context, arrayUrl[0], mImage1);
            // On tap, the listener reads the list at the position captured when the row was bound.
            mImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", specials.get(position).getOfArticle().getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses petspecial_pagerview_item, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.petspecial_pagerview_item, parent, false);

        return new BaseViewHolder(view);
    }

    /**
     * Replaces the list reference and refreshes every row.
     */
    public void setSpecials(List<PetSpecial> list) {
        this.specials = list;
        notifyDataSetChanged();
    }
}
