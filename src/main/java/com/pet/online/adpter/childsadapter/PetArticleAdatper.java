/*
 * Lists articles in a vlayout linear section, followed by an optional footer row that shows the
 * paging state. getItemCount adds one footer position unless footerType is 4. getItemViewType
 * marks every position past the last article as the footer, so creation and binding pick the
 * footer or the article holder from the position. setArticles and setFooterType each rebind every
 * row. Each article row opens its detail screen with the article id and the uiType given at
 * construction.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 文章列表适配器: article rows (small image for articleImgType "0", big image otherwise) and a
 * footer row. A row opens ArticleDetailActivity with the article id and this adapter's uiType.
 * Footer types: 1 loading, 2 idle (more can be loaded), 3 all loaded, 4 no footer row.
 */
public class PetArticleAdatper extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private List<ArticleInfoBean> articles;
    private int uiType;
    /**
     * Starts at 2, so a new list shows the idle "上拉加载更多" footer until setFooterType changes it.
     * Values other than 1, 3 and 4 bind the same as 2.
     */
    private int footerType = 2;

    public PetArticleAdatper(Context context, List<ArticleInfoBean> articles, int uiType) {
        this.context = context;
        this.articles = articles;
        this.uiType = uiType;
        UIUtils.getInstance(context);
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setArticles(List<ArticleInfoBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public void setFooterType(int footerType) {
        this.footerType = footerType;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Example: 10 articles with footerType 1 give 11 positions, and position 10 is the footer;
        // with footerType 4 there are 10. articles must be non-null here, since size() is called
        // on it directly.
        return articles.size() + (footerType == 4 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer; with footerType 4 no such position
        // is counted.
        return position < articles.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.petarticle_recycler_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the binding, which agrees with the view type because
        // onCreateViewHolder makes a PetFootViewHolder only for TYPE_FOOTER.
        if (holder instanceof PetFootViewHolder) {
            bindFooter((PetFootViewHolder) holder);
        } else {
            bindArticle((BaseViewHolder) holder, position);
        }
    }

    private void bindArticle(BaseViewHolder holder, int position) {
        final ArticleInfoBean article = articles.get(position);
        holder.findView(R.id.view_linear).setVisibility(View.VISIBLE);
        View small = holder.findView(R.id.fragment_pet_child_article_small);
        View big = holder.findView(R.id.fragment_pet_child_article_big);
        String image = article.getArticleImg();
        // articleImg can hold several URLs joined by commas, and only the first is loaded:
        // "a.jpg,b.jpg" shows a.jpg. A null value reaches the loader unchanged, and Glide then
        // shows the fallback image.
        if (image != null && image.contains(",")) {
            image = image.split(",")[0];
        }
        // Only the exact string "0" picks the small layout; null or any other value shows the big
        // one.
        if ("0".equals(article.getArticleImgType())) {
            //小图
            big.setVisibility(View.GONE);
            small.setVisibility(View.VISIBLE);
            holder.setText2(R.id.pet_recycler_item_title, article.getArticleTitle());
            ImageView imageView = holder.findView(R.id.pet_recycler_item_image);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.cover_image_small)
                    .fallback(R.mipmap.cover_image_small)
                    .error(R.mipmap.cover_image_small);
            new GlideImageLoader(options).displayImage(context, image, imageView);
        } else {
            //大图
            big.setVisibility(View.VISIBLE);
            small.setVisibility(View.GONE);
            holder.setText2(R.id.pet_recycler_item_title_big, article.getArticleTitle());
            ImageView imageView = holder.findView(R.id.pet_recycler_item_image_big);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.consult_detail_1)
                    .fallback(R.mipmap.consult_detail_1)
                    .error(R.mipmap.consult_detail_1);
            new GlideImageLoader(options).displayImage(context, image, imageView);
        }
        // A null or empty creation time shows an empty date, and formatTime is not called for it.
        holder.setText2(R.id.tv_date, TextUtils.isEmpty(article.getCreateTime()) ? "" : Utils.formatTime(article.getCreateTime(), 0));
        int comments = 0;
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so such
        // counts become 0, which hides the dot and the comment text.
        try {
            comments = Integer.parseInt(article.getArticleComments());
        } catch (NumberFormatException e) {
            comments = 0;
        }
        // Both branches set visibility because a recycled row may still carry the previous
        // article's state.
        if (comments > 0) {
            holder.findView(R.id.iv_point).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_date_text).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_date_text, comments + "评论");
        } else {
            holder.findView(R.id.iv_point).setVisibility(View.GONE);
            holder.findView(R.id.tv_date_text).setVisibility(View.GONE);
        }
        // The same handler is set on the whole row and on both image blocks, so a tap anywhere
        // opens this row's article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(article);
            }
        });
        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(article);
            }
        });
        big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(article);
            }
        });
    }

    /**
     * Starts the detail screen from the adapter's context, passing the article id and the uiType
     * given at construction.
     */
    private void openArticle(ArticleInfoBean article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", article.getId());
        intent.putExtra("uiType", uiType);
        context.startActivity(intent);
    }

    private void bindFooter(PetFootViewHolder footer) {
        // A footer holder is reused, so each case sets the views it relies on. Case 3 hides
        // footLayout and leaves the progress views as they were.
        switch (footerType) {
            case 1://加载中
                footer.footLayout.setVisibility(View.VISIBLE);
                footer.progressLayout.setVisibility(View.VISIBLE);
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.loadingText.setText("正在加载...");
                footer.endLayout.setVisibility(View.GONE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
            case 3://数据全部加载完毕
                footer.footLayout.setVisibility(View.GONE);
                footer.endLayout.setVisibility(View.VISIBLE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
            default://上拉加载更多
                footer.footLayout.setVisibility(View.VISIBLE);
                footer.progressLayout.setVisibility(View.VISIBLE);
                footer.progressBar.setVisibility(View.GONE);
                footer.loadingText.setText("上拉加载更多");
                footer.endLayout.setVisibility(View.GONE);
                footer.warnLayout.setVisibility(View.GONE);
                break;
        }
    }
}
