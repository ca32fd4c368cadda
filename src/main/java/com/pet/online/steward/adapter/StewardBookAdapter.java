/*
 * Binds article cards into a vlayout linear section. Each card shows the title, the "作者：" label
 * with the author, and a cover image loaded by Glide. Tapping a card reports its position to an
 * optional listener. The view fields are reassigned on every bind, so they always point at the
 * holder bound most recently.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.bean.RArticleByColLabel;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class StewardBookAdapter extends BaseDelegeteAdapter {

    /**
     * These fields hold only the views of the last bound holder; each onBindViewHolder overwrites
     * them.
     */
    TextView titleView;
    TextView authorView;
    RelativeLayout articleLayout;
    ImageView imageView;
    CardView cardView;
    LinearLayout smallArticleLayout;
    LinearLayout itemLayout;

    private List<RArticleByColLabel> articles;
    private OnItemClickListener itemClickListener;
    private Context context;

    /**
     * count goes to the base adapter; since onBindViewHolder reads articles.get(position), count
     * must not exceed articles.size().
     */
    public StewardBookAdapter(Context context, List<RArticleByColLabel> articles, int count) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_steward_book, count);
        UIUtils.getInstance(context);
        this.articles = articles;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        titleView = (TextView) holder.findView(R.id.pet_recycler_item_title);
        authorView = (TextView) holder.findView(R.id.text_book_atuo);
        articleLayout = (RelativeLayout) holder.findView(R.id.article_relativeLayout);
        imageView = (ImageView) holder.findView(R.id.pet_recycler_item_image);
        cardView = (CardView) holder.findView(R.id.cardview);
        smallArticleLayout = (LinearLayout) holder.findView(R.id.fragment_pet_child_article_small);
        itemLayout = (LinearLayout) holder.findView(R.id.ll_item);

        ViewCalculateUtil.setTextViewSize(titleView, 14);
        ViewCalculateUtil.setTextViewSize(authorView, 12);

        titleView.setText(articles.get(position).getArticleTitle());
        // String concatenation turns a null author into "作者：null".
        authorView.setText("作者：" + articles.get(position).getArticleAuthor());

        RequestOptions options = new RequestOptions();
        // cover_image_small shows while loading; consult_detail_1 shows for a null URL or a failed
        // load.
        options.placeholder(R.mipmap.cover_image_small);
        options.fallback(R.mipmap.consult_detail_1);
        options.error(R.mipmap.consult_detail_1);
        GlideImageLoader glideImageLoader = new GlideImageLoader(options);
        glideImageLoader.displayImage(context, articles.get(position).getArticleImg(), imageView);

        // Each bind replaces the listener on the reused item view, so a tap reports the position
        // from this bind. The listener field is read at click time, so one set later still
        // applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
