/*
 * Binds article rows in one of two styles, chosen by the article's image type. "0" gets the small
 * layout with a thumbnail and title; any other value gets the big layout with a large cover. The
 * unused layout is hidden in each case. Both styles open ArticleDetailActivity with the article id
 * and uiType 0 when tapped. After the style is set, bindArticleInfo fills the date and
 * comment-count line, first writing a blank comment count back to the bean as "0".
 */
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
import com.pet.online.bean.words.ArticleList;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.Utils;

import java.util.List;

public class MoreActivityDetaileItemAdapter extends BaseDelegeteAdapter {
    private List<ArticleList> articleList;
    private Context context;

    protected MoreActivityDetaileItemAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<ArticleList> articleList) {
        // The item count is read once, from the list's size at construction.
        super(context, layoutHelper, layoutId, articleList.size());
        this.context = context;
        this.articleList = articleList;
    }

    /**
     * Fills tv_date and the comment label. The comment value is normalised to "0" first so that
     * parseInt below gets a number for the empty case.
     */
    private void bindArticleInfo(int i, BaseViewHolder baseViewHolder) {
        try {

            // An empty comment string is written back as "0". So is a null one, whose isEmpty call
            // throws into the catch. The change stays on the bean, so later binds read "0"
            // directly.
            if (articleList.get(i).getArticleComments().isEmpty()) {
                articleList.get(i).setArticleComments("0");
            }
        } catch (Exception e) {
            articleList.get(i).setArticleComments("0");
        }
        // With no createTime, tv_date is cleared so a recycled view shows no stale date.
        if (!TextUtils.isEmpty(articleList.get(i).getCreateTime())) {
            baseViewHolder.setText2(R.id.tv_date, Utils.formatTime(articleList.get(i).getCreateTime(), 0));
        } else {
            baseViewHolder.setText2(R.id.tv_date, "");
        }
        // A value that is still not an integer, such as "abc", makes parseInt throw here, and
        // nothing in this method catches it.
        int count = Integer.parseInt(articleList.get(i).getArticleComments());
        // A count of 5 shows the dot and the label "5评论". A count of zero or less hides both
        // views.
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
        // Only "0" selects the small style. "1", or any other code, falls through to the big-cover
        // branch.
        if (articleList.get(position).getArticleImgType().equals("0")) {
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.GONE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.VISIBLE);
            holder.setText2(R.id.pet_recycler_item_title, articleList.get(position).getArticleTitle());
            ImageView child_item_image = (ImageView) holder.findView(R.id.pet_recycler_item_image);

            // Placeholder, fallback and error all use the same drawable. The same image therefore
            // shows while loading, for a null URL and after a failed load.
            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.consult_detail)
                    .fallback(R.mipmap.consult_detail)
                    .error(R.mipmap.consult_detail);
            new GlideImageLoader(option)
                    .displayImage(context, articleList.get(position).getArticleImg(), child_item_image);
            // On tap, the listener reads the list at the position captured when the row was bound.
            holder.findView(R.id.fragment_pet_child_article_small).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", articleList.get(position).getId());
                    intent.putExtra("uiType", 0);

                    context.startActivity(intent);
                }
            });

        } else {
            // Both visibilities are set on every bind because a recycled view may arrive showing
            // either layout.
            holder.findView(R.id.fragment_pet_child_article_big).setVisibility(View.VISIBLE);
            holder.findView(R.id.fragment_pet_child_article_small).setVisibility(View.GONE);
            ImageView child_item_image = (ImageView) holder.findView(R.id.pet_recycler_item_image_big);
            RequestOptions option = new RequestOptions()
                    .placeholder(R.mipmap.consult_detail_1)
                    .fallback(R.mipmap.consult_detail_1).
                            error(R.mipmap.consult_detail_1);
            new GlideImageLoader(option)
                    .displayImage(context, articleList.get(position).getArticleImg(), child_item_image);

            // Concatenating with "" turns a null title into the text "null" instead of passing
            // null.
            holder.setText2(R.id.pet_recycler_item_title_big, "" + articleList.get(position).getArticleTitle());

            holder.findView(R.id.fragment_pet_child_article_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id", articleList.get(position).getId());
                    intent.putExtra("uiType", 0);
                    context.startActivity(intent);
                }
            });
        }
        // Runs after the style branch, whichever style was chosen, so the date and count are
        // refreshed on every bind.
        bindArticleInfo(position, holder);
    }

}
