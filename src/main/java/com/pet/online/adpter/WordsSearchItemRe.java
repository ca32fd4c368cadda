/*
 * Feeds search results into a vlayout DelegateAdapter as a list of article cards followed by one
 * loading footer. getItemViewType marks the last position as the footer (type 2) and every other
 * position as an article (type 1), onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either an article card or the footer. Each card shows a small or a big
 * layout depending on the article's image type, with its date and comment count set by
 * bindArticleMeta. The footer's look comes from the static Utils.defaultValue, which setFootState
 * writes before redrawing all rows.
 */
package com.pet.online.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.bean.SeachData;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class WordsSearchItemRe extends DelegateAdapter.Adapter {
    private Context context;
    private List<SeachData> searchItems;

    public WordsSearchItemRe(Context context, List<SeachData> searchItems) {
        this.searchItems = searchItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the footer, so an empty result list still shows one row.
        return searchItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer: with 3 articles the count is 4, and position 3 gives 3 + 1
        // == 4, so it returns 2.
        if (position + 1 == this.getItemCount()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof BaseViewHolder) {
            UIUtils.getInstance(context);
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            // ll_linear is made visible on every bind, so a recycled view shows it whatever state
            // it was left in.
            viewHolder.findView(R.id.ll_linear).setVisibility(View.VISIBLE);
            // A null image type makes isEmpty throw NullPointerException, which the catch turns
            // into the same "0" default as an empty or "null" string; the default is written back
            // into the item, so later binds read "0".
            try {
                //容错处理
                if (searchItems.get(position).getArticleImgType().isEmpty() || searchItems.get(position).getArticleImgType().equals("null")) {
                    searchItems.get(position).setArticleImgType("0");
                }
            } catch (Exception e) {
                searchItems.get(position).setArticleImgType("0");
            }
            // Type "0" shows the small card and hides the big one, and any other value, e.g. "1",
            // shows the big card instead; both cards live in one inflated layout, so each branch
            // sets both visibilities.
            if (searchItems.get(position).getArticleImgType().equals("0")) {
                viewHolder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
                viewHolder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.VISIBLE);
                TextView tvTitle = viewHolder.findView(R.id.tv_title);
                tvTitle.setText(searchItems.get(position).getArticleTitle());
                ViewCalculateUtil.setTextViewSize(tvTitle,15);
                ImageView imageView = viewHolder.findView(R.id.pet_recycler_item_image);
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.cover_image_small).fallback(R.mipmap.cover_image_small)
                        .error(R.mipmap.cover_image_small);
                GlideImageLoader loader = new GlideImageLoader(options);
                loader.displayImage(context, searchItems.get(position).getArticleImg(), imageView);

                TextView tvDate = viewHolder.findView(R.id.tv_date_small);
                ImageView imageViewPoint = viewHolder.findView(R.id.iv_point_small);
                TextView tvComment = viewHolder.findView(R.id.tv_date_text_small);
                bindArticleMeta(position, tvDate, imageViewPoint, tvComment);

                // The listener reads searchItems at click time with the position captured at bind
                // time, and opens ArticleDetailActivity with uiType 0 and that article's id.
                viewHolder.findView(R.id.fragment_pet_child_article_small).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("uiType", 0);

                        intent.putExtra("id", searchItems.get(position).getId());
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
                ImageView imageViewItem = viewHolder.findView(R.id.pet_recycler_item_image_big);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.consult_detail_1).fallback(R.mipmap.consult_detail_1)
                        .error(R.mipmap.consult_detail_1);
                GlideImageLoader glideLoader = new GlideImageLoader(requestOptions);
                glideLoader.displayImage(context, searchItems.get(position).getArticleImg(), imageViewItem);
                // The empty-string prefix turns a null title into the text "null" instead of
                // passing null.
                viewHolder.setText2(R.id.pet_recycler_item_title_big, "" + searchItems.get(position).getArticleTitle());

                TextView tvDate = viewHolder.findView(R.id.tv_date_big);
                ImageView imageViewPoint = viewHolder.findView(R.id.iv_point_big);
                TextView tvComment = viewHolder.findView(R.id.tv_date_text_big);
                bindArticleMeta(position, tvDate, imageViewPoint, tvComment);

                viewHolder.findView(R.id.fragment_pet_child_article_big).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("uiType", 0);
                        intent.putExtra("id", searchItems.get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder mHolder = (PetFootViewHolder) holder;
            // defaultValue is a static field shared by everything that reads Utils. 1 shows
            // progressLayout, 2 shows warnLayout and keeps progressLayout's space as INVISIBLE,
            // and 3 shows endLayout. Any other value leaves the footer as it was last bound.
            switch (Utils.defaultValue) {
                case 1:
                    mHolder.progressLayout.setVisibility(View.VISIBLE);
                    mHolder.endLayout.setVisibility(View.GONE);
                    mHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    mHolder.progressLayout.setVisibility(View.INVISIBLE);
                    mHolder.endLayout.setVisibility(View.GONE);
                    mHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mHolder.progressLayout.setVisibility(View.GONE);
                    mHolder.endLayout.setVisibility(View.VISIBLE);
                    mHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * LinearLayoutHelper lays this adapter's rows out one per line within the vlayout page.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 inflates the article card and type 2 the footer; getItemViewType returns
        // only these two values.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_pet_child_article, viewGroup, false);
            return new BaseViewHolder(view);
        } else if (i == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pet_foot_load_layout, viewGroup, false);
            return new PetFootViewHolder(view);
        }
        return null;
    }


    /**
     * Swaps the list without calling any notify method, so the new items appear on the next
     * refresh, such as the one setFootState triggers.
     */
    public void setSearchItems(List<SeachData> searchItems) {
        this.searchItems = searchItems;
    }

    /**
     * The state is stored in the shared static Utils.defaultValue, so the notifyDataSetChanged
     * that follows rebinds the footer with it, and any other code reading that field sees the same
     * value.
     */
    public void setFootState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }

    /**
     * Fills a card's date and comment labels; both card layouts use this code and pass in their
     * own views.
     */
    private void bindArticleMeta(int position, TextView tvDate, ImageView imgDot, TextView tvComment) {
        ViewCalculateUtil.setTextViewSize(tvDate,11);
        ViewCalculateUtil.setTextViewSize(tvComment,11);
        // An empty recommend value, or a null one that throws from isEmpty, is stored back as "0".
        try {
            //容错控制
            if (searchItems.get(position).getArticleRecommend().isEmpty()) {
                searchItems.get(position).setArticleRecommend("0");
            }
        } catch (Exception e) {
            searchItems.get(position).setArticleRecommend("0");
        }
        tvDate.setText(Utils.formatTime(searchItems.get(position).getCreateTime(), 0));
        // The comment count is parsed from a string, and a null or non-numeric value throws from
        // parseInt, which is not caught here. With "5" the dot and the label show "5评论"; with "0"
        // or a negative count both are hidden.
        int comment = Integer.parseInt(searchItems.get(position).getArticleComments());
        if (comment > 0) {
            tvComment.setVisibility(View.VISIBLE);
            imgDot.setVisibility(View.VISIBLE);
            tvComment.setText(comment + "评论");
        } else {
            imgDot.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }
    }
}
