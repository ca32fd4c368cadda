/*
 * Lists a user's collected items in a vlayout linear section, with each row reusing the article
 * card layout and a footer as the last position. Binding shows the single-image area, hides the
 * multi-image and date parts, and sets the title and a collection type label. A row click opens a
 * detail screen chosen by the item's type. The footer state comes from the static
 * Utils.defaultValue, which setLoadState writes and PetAttentionRecyclerAdapter also writes.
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
import com.pet.online.centre.bean.PetCollArticleBean;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class PetCollectionAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private List<PetCollArticleBean> items;

    /**
     * UIUtils is set up once here with the context, rather than on each bind.
     */
    public PetCollectionAdapter(Context context, List<PetCollArticleBean> items) {
        this.items = items;
        this.context = context;
        //获取适配屏幕实例化对象
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // The last position is always the footer, so 4 items give a count of 5, with the footer at
        // position 4.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount())
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

            // The shared card layout also serves other screens, so these visibilities are set on
            // every bind to get a single-image card without the date parts.
            FrameLayout frameLayout = baseViewHolder.findView(R.id.ll_image_tape);
            frameLayout.setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.ll_more_image).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.tv_date_text_more).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.iv_point_more).setVisibility(View.GONE);
            TextView textTitle = baseViewHolder.findView(R.id.text_title_science);
            PetCollArticleBean bean = items.get(position);
            textTitle.setText(bean.getArticleTitle());
            // The padding is raw pixels: 15 above and 10 below, with no sides.
            textTitle.setPadding(0, 15, 0, 10);
            ViewCalculateUtil.setTextViewSize(textTitle, 14);
            String colName=bean.getColName();
            // An empty collection name or the text "null" shows the default label instead.
            if (TextUtils.isEmpty(colName)||"null".equalsIgnoreCase(colName)){
                colName="文章";
            }
            TextView textView = baseViewHolder.findView(R.id.tv_date_more);
            textView.setText(colName);//显示收藏类型
            textView.setVisibility(View.VISIBLE);
            ViewCalculateUtil.setTextViewSize(textView, 11);
            //详情跳转
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type picks the target: 0 and 1 open ArticleDetailActivity with uiType 0
                    // and 1, 2 opens PetFoodDetailActivity with only the id, and 3 opens
                    // ArticleDetailActivity with uiType 5. Any other type does nothing, e.g. type
                    // 3 gives uiType 5.
                    switch (items.get(position).getType()){
                        case 0:
                            Intent intentPetHome = new Intent(context, ArticleDetailActivity.class);
                            intentPetHome.putExtra("id", items.get(position).getId());
                            intentPetHome.putExtra("uiType", 0);
                            context.startActivity(intentPetHome);
                            break;
                        case 1:
                            Intent intentKnowledge = new Intent(context, ArticleDetailActivity.class);
                            intentKnowledge.putExtra("id", items.get(position).getId());
                            intentKnowledge.putExtra("uiType", 1);
                            context.startActivity(intentKnowledge);
                            break;
                        case 2:
                            Intent intent =new Intent(context, PetFoodDetailActivity.class);
                            intent.putExtra("id", items.get(position).getId());
                            context.startActivity(intent);
                            break;
                        case 3:
                            Intent intentMall =new Intent(context, ArticleDetailActivity.class);
                            intentMall.putExtra("id", items.get(position).getId());
                            intentMall.putExtra("uiType", 5);
                            context.startActivity(intentMall);
                            break;
                        default:break;
                    }

                }
            });
            baseViewHolder.findView(R.id.ll_linears_more).setVisibility(View.VISIBLE);
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // The empty-data view is hidden first so that only state 5 shows it.
            footViewHolder.noDataLayout.setVisibility(View.GONE);
            // States 1 to 3 match PetAttentionRecyclerAdapter, and 5 shows the empty page. Any
            // other value, such as 4, leaves the other three layouts as last bound.
            switch (Utils.defaultValue) {
                case 1://显示正在加载更多
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2://显示加载出现错误
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3://显示已经加载全部
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 5://显示数据空页面
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    footViewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item布局
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_child_article_more_image, parent, false);
            // The image area is also made visible on every bind, so recycled rows keep it.
            view.findViewById(R.id.ll_image_tape).setVisibility(View.VISIBLE);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        }
        // Only types 1 and 2 come from getItemViewType.
        return null;
    }

    public void setItems(List<PetCollArticleBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Writes the shared static before refreshing. A state set here also shows in any other adapter
     * that reads Utils.defaultValue when it next binds.
     */
    public void setLoadState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }
}
