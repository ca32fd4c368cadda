package com.pet.online.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.bean.article.detail.ArticleList;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * The same row logic as MoreActivityDetaileItemAdapter, but over article.detail.ArticleList with
 * explicit "0" and "1" types.
 */
public class PetDetailArticleAdatper extends BaseDelegeteAdapter {
    /**
     * The list is read on every bind, so replacing or changing it shows only after
     * notifyDataSetChanged.
     */
    public List<ArticleList> articles;
    private Context context;

    protected PetDetailArticleAdatper(Context context, LayoutHelper layoutHelper, int layoutId, List<ArticleList> articles) {
        super(context, layoutHelper, layoutId, articles.size());
        this.context = context;
        this.articles = articles;
    }

    private void bindArticleInfo(int i, BaseViewHolder baseViewHolder) {
        // A null comment count throws on isEmpty and is caught, so both null and "" become "0".
        try {

            if (articles.get(i).getArticleComments().isEmpty()) {
                articles.get(i).setArticleComments("0");
            }
        } catch (Exception e) {
            articles.get(i).setArticleComments("0");
        }
        // With no createTime, tv_date is cleared so a recycled view shows no old date.
        if (!TextUtils.isEmpty(articles.get(i).getCreateTime())) {
            baseViewHolder.setText2(R.id.tv_date, Utils.formatTime(articles.get(i).getCreateTime(), 0));
        } else {
            baseViewHolder.setText2(R.id.tv_date, "");
        }
        // Only null and empty are normalized. Any other non-numeric text makes parseInt throw.
        int count = Integer.parseInt(articles.get(i).getArticleComments());
        // A positive count shows text such as "3评论" with the dot. Otherwise both views are hidden.
        if (count > 0) {
            baseViewHolder.findView(R.id.tv_date_text).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.iv_point).setVisibility(View.VISIBLE);
            baseViewHolder.setText2(R.id.tv_date_text, count + "评论");
        } else {
            baseViewHolder.findView(R.id.iv_point).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.tv_date_text).setVisibility(View.GONE);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // "0" gives the small layout and "1" the big one. Any other type sets neither layout's
        // visibility and no click listener, yet bindArticleInfo still runs.
        if (articles.get(position).getArticleImgType().equals("0")) {
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.VISIBLE);
            holder.setText2(R.id.pet_recycler_item_title, articles.get(position).getArticleTitle());
            ImageView child_item_image = (ImageView) holder.findView(R.id.pet_recycler_item_image);

            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.cover_image_small)
                    .fallback(R.mipmap.cover_image_small)
                    .error(R.mipmap.cover_image_small);
            new GlideImageLoader(option)
                    .displayImage(context, articles.get(position).getArticleImg(), child_item_image);


            holder.findView(R.id.fragment_pet_child_article_small).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", articles.get(position).getId());
                    intent.putExtra("uiType", 0);

                    context.startActivity(intent);
                }
            });

        } else if (articles.get(position).getArticleImgType().equals("1")) {
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.VISIBLE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
            ImageView child_item_image = (ImageView) holder.findView(R.id.pet_recycler_item_image_big);
            RequestOptions option2 = new RequestOptions()
                    .placeholder(R.mipmap.consult_detail_1)
                    .fallback(R.mipmap.consult_detail_1)
                    .error(R.mipmap.consult_detail_1);
            new GlideImageLoader(option2)
                    .displayImage(context, articles.get(position).getArticleImg(), child_item_image);

            // Concatenating with "" shows a null title as the text "null".
            holder.setText2(R.id.pet_recycler_item_title_big, "" + articles.get(position).getArticleTitle());

            holder.findView(R.id.fragment_pet_child_article_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", articles.get(position).getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);
                }
            });
        }
        bindArticleInfo(position, holder);
    }

}
