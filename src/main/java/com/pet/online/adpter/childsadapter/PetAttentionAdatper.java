/*
 * Binds a list of ArticleInfoBean items into rows of a vlayout linear section, one row per
 * article. Each row shows either a small-image or a big-image layout depending on articleImgType.
 * It loads the cover through GlideImageLoader and opens ArticleDetailActivity with the article id
 * on tap. The date and comment count are bound last by bindDateAndComments, after the
 * layout-specific part. The list passed to the constructor is kept by reference, so the row count
 * always follows its current size.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 图文混排数据适配类
 */
public class PetAttentionAdatper extends BaseDelegeteAdapter {

    private Context context;
    /**
     * Shared with the caller; both the row count and every bind read this same list, so items
     * added or removed elsewhere show up on the next notify.
     */
    private List<ArticleInfoBean> articles;


    public PetAttentionAdatper(Context context, List<ArticleInfoBean> articles, int type, int count) {
        super(context, new LinearLayoutHelper(), type, count);
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is taken from the list itself and overrides whatever the base class would
        // report, so an empty list yields no rows.
        return articles.size();
    }

    /**
     * 日期和评论数
     */
    private void bindDateAndComments(int position, BaseViewHolder holder) {
        // A null recommend value throws inside isEmpty and lands in the catch, so both null and
        // empty become "0". The bean itself is changed, not a copy.
        try {
            if (articles.get(position).getArticleRecommend().isEmpty()) {
                articles.get(position).setArticleRecommend("0");
            }
        } catch (Exception e) {
            articles.get(position).setArticleRecommend("0");
        }
        holder.setText2(R.id.tv_date, Utils.formatTime(articles.get(position).getCreateTime(), 0));
        // getArticleComments must hold a plain integer string, since parseInt throws on null or
        // other text. For example, "12" gives 12 and shows the dot and "12评论", while "0" hides
        // both views.
        int comments = Integer.parseInt(articles.get(position).getArticleComments());
        // Both branches set visibility because holders are recycled; a holder first bound to a
        // commented article and then reused would otherwise keep the old label.
        if (comments > 0) {
            holder.findView(R.id.iv_point).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_date_text).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_date_text, comments + "评论");
        } else {
            holder.findView(R.id.iv_point).setVisibility(View.GONE);
            holder.findView(R.id.tv_date_text).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        LogUtil.log("wh",articles.size()+" onBindViewHolder  "+position);
        holder.findView(R.id.view_linear).setVisibility(View.VISIBLE);
        // Only the exact string "0" selects the small-image layout, and any other value selects
        // the big one. A null type would throw here.
        if (articles.get(position).getArticleImgType().equals("0")) {
            //小图
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
            // Each branch shows its own container and hides the other, because a recycled holder
            // may still show the previous row's layout.
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.VISIBLE);
            holder.setText2(R.id.pet_recycler_item_title, articles.get(position).getArticleTitle());
            final ImageView imageView = holder.findView(R.id.pet_recycler_item_image);
            // Placeholder, fallback and error all use one drawable, so a loading, null-URL or
            // failed cover looks the same.
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.consult_detail).
                    fallback(R.mipmap.consult_detail).
                    error(R.mipmap.consult_detail);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position).getArticleImg(), imageView);
            // The click goes on the small container, which is the one made visible in this branch.
            // Both branches in this adapter send uiType 0 along with the id.
            holder.findView(R.id.fragment_pet_child_article_small).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", articles.get(position).getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);

                }
            });
        } else {
            //大图
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.VISIBLE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
            final ImageView iv = holder.findView(R.id.pet_recycler_item_image_big);
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.consult_detail_1).
                    fallback(R.mipmap.consult_detail_1).
                    error(R.mipmap.consult_detail_1);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position).getArticleImg(), iv);
            // Appending "" turns a null title into the text "null" instead of passing null on.
            holder.setText2(R.id.pet_recycler_item_title_big, articles.get(position).getArticleTitle() + "");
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
        bindDateAndComments(position, holder);
    }
}
