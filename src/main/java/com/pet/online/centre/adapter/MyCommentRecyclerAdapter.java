/*
 * Binds one row per user comment in a vlayout linear section: avatar, nickname, formatted time,
 * expandable body and, when the comment carries article info, a tappable article card that opens
 * ArticleDetailActivity. The layout and count go to the base class at construction. Each row's
 * data is read from the comments list by the bound position. Images load through GlideImageLoader,
 * and bundled mipmaps stand in when a URL contains the marker text or an article image is empty.
 */
package com.pet.online.centre.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.MyCommentInfoBaen;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.PetExpandableTextView;

import java.util.List;

public class MyCommentRecyclerAdapter extends BaseDelegeteAdapter {
    private Context context;
    private List<MyCommentInfoBaen> comments;

    /**
     * The count is handed to the base class unchanged, while binding indexes comments by position,
     * so every position the base class binds must be a valid index into comments.
     */
    public MyCommentRecyclerAdapter(Context context, List<MyCommentInfoBaen> comments, int count) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_send_comment_my_item, count);
        this.context = context;
        this.comments = comments;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // The base class binding runs first, and this method then fills in the row's views.
        super.onBindViewHolder(holder, position);
        CircleImageView circ = holder.findView(R.id.circ);
        // An icon containing the marker text counts as having no avatar and gets the not-logged-in
        // head image. Any other value goes to Glide with default options.
        if (!comments.get(position).getCommentIcon().contains("这里是默认图片")) {
            RequestOptions options = new RequestOptions();
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, comments.get(position).getCommentIcon(), circ);
        } else
            circ.setImageResource(R.mipmap.my_head_not_log_in);

        TextView textNamec = holder.findView(R.id.text_name);
        ViewCalculateUtil.setTextViewSize(textNamec, 15);
        textNamec.setText(comments.get(position).getCommentNick());


        TextView textDate = holder.findView(R.id.text_date);
        ViewCalculateUtil.setTextViewSize(textDate, 12);
        ViewCalculateUtil.setTextViewSize((TextView) holder.findView(R.id.text_hui), 12);
        LinearLayout rl_article = holder.findView(R.id.rl_article);
        // createTime is shown through Utils.formatTime in mode 0 rather than as the raw value.
        textDate.setText(Utils.formatTime(comments.get(position).getCreateTime(), 0));
        PetExpandableTextView expandableTextView = holder.findView(R.id.exp_text);
        expandableTextView.setText(comments.get(position).getCommentContent());
        // INVISIBLE rather than GONE keeps the reply area's space in the layout, so row heights
        // stay the same.
        holder.findView(R.id.ll_huifu).setVisibility(View.INVISIBLE);

        ImageView imageView = holder.findView(R.id.iv_article_image);

        // Both branches set rl_article's visibility because rows are recycled. Without the GONE
        // branch, a reused row could still show the previous comment's article card.
        if (comments.get(position).getArticleInfo() != null) {
            rl_article.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(comments.get(position).getArticleInfo().getArticleImg()) || comments.get(position).getArticleInfo().getArticleImg().contains("这里是默认图片"))
                imageView.setImageResource(R.mipmap.cover_image_small);
            else {
                // articleImg can hold several comma-separated URLs, and only the first is shown,
                // e.g. "a.jpg,b.jpg" loads "a.jpg".
                String[] img = comments.get(position).getArticleInfo().getArticleImg().split(",");
                RequestOptions options = new RequestOptions();
                // The same small image is used as the error, fallback and placeholder image, so
                // loading, a failed load and a null URL all look the same.
                options.error(R.mipmap.smlle_image);
                options.fallback(R.mipmap.smlle_image);
                options.placeholder(R.mipmap.smlle_image);
                GlideImageLoader imageLoader = new GlideImageLoader(options);
                imageLoader.displayImage(context, img[0], imageView);
            }
            TextView textView = holder.findView(R.id.tv_article_text);
            ViewCalculateUtil.setTextViewSize(textView, 12);
            textView.setText(comments.get(position).getArticleInfo().getArticleTitle());
            /**跳转*/
            rl_article.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads comments at the position captured at bind time and opens the
                    // article with uiType 0.
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", comments.get(position).getArticleInfo().getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);
                }
            });
        } else
            rl_article.setVisibility(View.GONE);

    }
}
