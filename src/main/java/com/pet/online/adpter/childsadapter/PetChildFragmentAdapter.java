/*
 * Binds RArticleByColLabel items into rows of a vlayout section, using one of three layouts chosen
 * by articleImgType. "0" gives a small image, "1" gives one big image, and any other value gives a
 * horizontal grid of images. Small and big rows open ArticleDetailActivity themselves, and every
 * row's itemView also forwards clicks to an optional ScienceItemOnClickListener. Comment count and
 * date are bound last by bindCommentInfo for all three types. The constructor is protected and
 * passes the list size at construction to the base class.
 */
package com.pet.online.adpter.childsadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.ImageGridAdapter;
import com.pet.online.bean.RArticleByColLabel;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.Utils;
import com.pet.online.view.HorizontalGridView;

import java.util.List;

/**
 * 文章三种样式的适配器
 */
public class PetChildFragmentAdapter extends BaseDelegeteAdapter {
    private Context context;
    private List<RArticleByColLabel> articles;
    /**
     * Optional; when null, clicks on the row's itemView do nothing.
     */
    private ScienceItemOnClickListener itemClickListener;

    public interface ScienceItemOnClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 评论及时间
     */
    private void bindCommentInfo(int position, BaseViewHolder holder) {
        // A null comment count throws inside isEmpty and lands in the catch, so both null and
        // empty are written back to the bean as "0" before parsing.
        try {
            if (articles.get(position).getArticleComments().isEmpty()) {
                articles.get(position).setArticleComments("0");
            }
        } catch (Exception e) {
            articles.get(position).setArticleComments("0");
        }
        // An empty or null createTime clears tv_date, so a recycled holder does not keep the
        // previous row's date.
        if (!TextUtils.isEmpty(articles.get(position).getCreateTime())) {
            holder.setText2(R.id.tv_date, Utils.formatTime(articles.get(position).getCreateTime(), 0));
        } else {
            holder.setText2(R.id.tv_date, "");
        }
        // Values other than null or empty must still be integer text or parseInt throws. For
        // example, "3" shows the dot and "3评论", while "0" hides both.
        int comments = Integer.parseInt(articles.get(position).getArticleComments());
        if (comments > 0) {
            holder.findView(R.id.tv_date_text).setVisibility(View.VISIBLE);
            holder.findView(R.id.iv_point).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_date_text, comments + "评论");
        } else {
            holder.findView(R.id.iv_point).setVisibility(View.GONE);
            holder.findView(R.id.tv_date_text).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.findView(R.id.view_linear).setVisibility(View.VISIBLE);
        // A null type throws here. Only "0" and "1" have their own layouts, and every other string
        // falls to the grid.
        if (articles.get(position).getArticleImgType().equals("0")) {
            //小图
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.VISIBLE);
            // ll_image_tape is hidden in both single-image branches and shown only for the grid,
            // because recycled holders may carry any of the three states.
            holder.findView(R.id.ll_image_tape).setVisibility(View.GONE);
            holder.setText2(R.id.pet_recycler_item_title, articles.get(position).getArticleTitle());
            final ImageView imageView = holder.findView(R.id.pet_recycler_item_image);
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.cover_image_small).
                    fallback(R.mipmap.cover_image_small).
                    error(R.mipmap.cover_image_small);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position).getArticleImg(), imageView);
            // This listener covers the small container only; the itemView listener set after the
            // branches is separate.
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
            //一大图
            holder.findView(R.id.ll_image_tape).setVisibility(View.GONE);
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.VISIBLE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
            final ImageView iv = holder.findView(R.id.pet_recycler_item_image_big);
            RequestOptions options = new RequestOptions().
                    placeholder(R.mipmap.consult_detail_1).
                    fallback(R.mipmap.consult_detail_1).
                    error(R.mipmap.consult_detail_1);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, articles.get(position).getArticleImg(), iv);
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
        } else {
            //多图
            holder.findView(R.id.ll_image_tape).setVisibility(View.VISIBLE);
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
            HorizontalGridView gridScience = holder.findView(R.id.science_grid);
            // In this branch articleImg holds comma-separated image addresses. For example,
            // "a,b,c" splits into three entries and gives three columns.
            String[] images = articles.get(position).getArticleImg().split(",");
            int length = images.length;
            // Screen metrics are read through the context, which must be an Activity; the cast
            // throws ClassCastException otherwise.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 网格总宽度（像素）
            int screenWidth = (int) (length * 101 * dm.density);
            // 设置GirdView布局参数,横向布局的关键
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The grid width is length × 101 dp in pixels. With 3 images at density 2.0 that is 3
            // × 101 × 2 = 606 px. A fixed width plus one column per image keeps every image in a
            // single row.
            gridScience.setLayoutParams(params);
            gridScience.setHorizontalSpacing(5);
            gridScience.setNumColumns(length);
            // A new ImageGridAdapter is built on each bind from the split array of this row.
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context, images);
            gridScience.setAdapter(imageGridAdapter);
            holder.setText2(R.id.text_title_science, articles.get(position).getArticleTitle());
        }
        bindCommentInfo(position, holder);
        // This listener is attached to every row's itemView. For the grid type it is the only
        // click handler bound in this adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    protected PetChildFragmentAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<RArticleByColLabel> articles) {
        // The count handed to the base class is the size at construction and is not updated here
        // when the list later grows or shrinks.
        super(context, layoutHelper, layoutId, articles.size());
        this.context = context;
        this.articles = articles;
    }

    /**
     * No rebind is needed, because the row click handler reads this field at click time.
     */
    public void setItemClickListener(ScienceItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
