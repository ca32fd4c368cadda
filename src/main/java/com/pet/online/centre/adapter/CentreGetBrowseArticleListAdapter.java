/*
 * Lists the articles the user has browsed in a vlayout linear section, followed by one footer row.
 * Positions before the last are article rows (view type 1, BaseViewHolder), and the last position
 * is the footer (view type 2, PetFootViewHolder). An article row shows its title and column name
 * and opens ArticleDetailActivity with the article id when tapped. The footer shows a progress,
 * end or warning layout chosen by the static Utils.defaultValue, which setType writes before
 * rebinding every row.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.centre.bean.CentreGetBrowseArticleListBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class CentreGetBrowseArticleListAdapter extends DelegateAdapter.Adapter {
    private List<CentreGetBrowseArticleListBean.CentreBrowseArticleListBean> articles;
    private Context context;

    public CentreGetBrowseArticleListAdapter(Context context,List<CentreGetBrowseArticleListBean.CentreBrowseArticleListBean> articles,int viewType) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One slot more than the list holds, for the footer: with 5 articles the count is 6, and
        // an empty list still yields the footer row alone.
        return articles.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 articles, position 5 gives 5 + 1 == 6 and so is the footer; positions 0 to 4 are
        // articles.
        if(position + 1 == getItemCount()){
            return 2;
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BaseViewHolder){
            // Called before the ViewCalculateUtil sizing calls further down in this branch.
            UIUtils.getInstance(context);
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            FrameLayout frameLayout = viewHolder.findView(R.id.ll_image_tape);
            // Rows are recycled, so every bind sets the single-image block visible and hides the
            // multi-image and extra date views.
            frameLayout.setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.ll_more_image).setVisibility(View.GONE);
            viewHolder.findView(R.id.tv_date_text_more).setVisibility(View.GONE);
            viewHolder.findView(R.id.iv_point_more).setVisibility(View.GONE);
            TextView textView = viewHolder.findView(R.id.text_title_science);
            textView.setText(articles.get(position).getArticleTitle());
            textView.setPadding(0,15,0,11);
           ViewCalculateUtil.setTextViewSize(textView,12);
            String colName;
            // A missing column name, or the literal text "null", falls back to a fixed label so
            // the date line is never blank.
            if (TextUtils.isEmpty(articles.get(position).getColName()) || "null".equalsIgnoreCase(articles.get(position).getColName())){
                colName = "文章";
            }else{
                colName = articles.get(position).getColName();
            }
            TextView date = viewHolder.findView(R.id.tv_date_more);
            date.setText(colName);
            ViewCalculateUtil.setTextViewSize(date,14);
            date.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the position captured at bind time, so the row must be
                    // rebound whenever the list changes, as setArticles does.
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("id",articles.get(position).getId());
                    intent.putExtra("uiType",0);
                    context.startActivity(intent);
                }
            });
            viewHolder.findView(R.id.ll_linears_more).setVisibility(View.VISIBLE);
        }else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // footer views follow the shared load state in Utils.defaultValue
            switch (Utils.defaultValue) {
                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;

                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;

                case 2:
                    // INVISIBLE, unlike GONE in the other cases, keeps the progress view's space
                    // while the warning shows.
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 1 or 2, so one of the two branches below always creates the
        // holder.
        RecyclerView.ViewHolder holder = null;
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_child_article_more_image, parent, false);
            // The single-image block is also made visible when the row is created, before its
            // first bind.
            view.findViewById(R.id.ll_image_tape).setVisibility(View.VISIBLE);
            holder = new BaseViewHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            holder = new PetFootViewHolder(view);
        }
        return holder;
    }


    /**
     * Keeps the given list reference rather than a copy, then rebinds all rows; the footer
     * position moves with the new size.
     */
    public void setArticles(List<CentreGetBrowseArticleListBean.CentreBrowseArticleListBean> articles) {
        this.articles = articles;
        this.notifyDataSetChanged();
    }

    /**
     * Writes the static Utils.defaultValue, so this load state is shared with every other reader of
     * that field. Then every row is rebound so the footer picks it up.
     */
    public void setType(int type) {
        Utils.defaultValue = type;
        notifyDataSetChanged();
    }
}
