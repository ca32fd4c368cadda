/*
 * Shows a list of pregnancy knowledge items followed by one footer row, inside a vlayout
 * DelegateAdapter section laid out as a single linear column. getItemCount adds one slot to the
 * item count, getItemViewType marks the last slot as type 2 (footer) and the rest as 1, and
 * onCreateViewHolder builds a BaseViewHolder or PetFootViewHolder to match. onBindViewHolder fills
 * item rows from the list and sets the footer's layouts from the static Utils.defaultValue.
 * setData and setLoadState change that state and redraw. Clicks on item rows are passed to the
 * listener set by setItemClickListener.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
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
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetPregnancyListItemBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * 妊孕知识list适配器
 */
public class PetPregnancyAdapter extends DelegateAdapter.Adapter {
    /**
     * Items bound by position; the footer follows after the last one. An empty list still yields
     * the footer alone.
     */
    private List<PetPregnancyListItemBean> items;
    private Context context;
    private OnClickListener clickListener;

    public PetPregnancyAdapter(Context context, List<PetPregnancyListItemBean> item) {
        this.items = item;
        this.context = context;
        UIUtils.getInstance(context);

    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer: 10 items give 11 positions, 0–9 for items and 10 for the
        // footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position, so exactly one footer is produced.
        if (position + 1 == getItemCount()) {
            return 2; // footer
        } else {
            return 1; // item
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ImageView imageView = (ImageView) ((BaseViewHolder) holder).findView(R.id.pet_recycler_item_image);
            TextView tv_title = (TextView) ((BaseViewHolder) holder).findView(R.id.tv_title);
            // Text sizes are applied on every bind, not when the holder is created.
            ViewCalculateUtil.setTextViewSize(tv_title , 15);
            TextView tv_context = (TextView) ((BaseViewHolder) holder).findView(R.id.tv_context);
            ViewCalculateUtil.setTextViewSize(tv_context , 13);

            tv_title.setText(items.get(position).getPregnanName());
            tv_context.setText(items.get(position).getPregnanContent());
            // Placeholder, error and fallback all use the same image, so a missing or failed
            // thumbnail looks like the loading state.
            RequestOptions options = new RequestOptions();
            options.fallback(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            options.placeholder(R.mipmap.smlle_image);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, items.get(position).getPregnanThuImg(), imageView);
            ((BaseViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof PetFootViewHolder) {
            // Utils.defaultValue is static, so this footer reflects whatever any caller last set. 1
            // shows progress, 2 shows the warning, 3 shows the end marker.
            int loadState = Utils.defaultValue;
            // Any other value leaves the three layouts as they were, including on a recycled
            // footer.
            switch (loadState) {
                case 1:
                    ((PetFootViewHolder) holder).progressLayout.setVisibility(View.VISIBLE);
                    ((PetFootViewHolder) holder).endLayout.setVisibility(View.GONE);
                    ((PetFootViewHolder) holder).warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    ((PetFootViewHolder) holder).progressLayout.setVisibility(View.INVISIBLE);
                    ((PetFootViewHolder) holder).endLayout.setVisibility(View.GONE);
                    ((PetFootViewHolder) holder).warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((PetFootViewHolder) holder).progressLayout.setVisibility(View.GONE);
                    ((PetFootViewHolder) holder).endLayout.setVisibility(View.VISIBLE);
                    ((PetFootViewHolder) holder).warnLayout.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // All rows sit in one linear column.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_pregnancy_item, parent, false);
            // Clears any click handler at creation; onBindViewHolder attaches the real one for
            // item rows.
            view.setOnClickListener(null);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        } else {
            // Only types 1 and 2 come from getItemViewType, so this branch is not reached through
            // it.
            return null;
        }
    }



    /**
     * 更新数据源
     */
    public void setData(List<PetPregnancyListItemBean> items) {
        // Swaps in the new list and redraws everything, footer included.
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * 更新尾布局
     */
    public void setLoadState(int loadState) {
        // This writes the shared static, so every adapter reading Utils.defaultValue sees the same
        // state.
        Utils.defaultValue = loadState;
        LogUtil.log("PetDomesticateHeadAdapter",Utils.defaultValue+"" +
                "1 loadState = "+loadState);
        // Rebinding lets the footer pick up the new state.
        notifyDataSetChanged();
    }


    /********Item点击监听********/
    public void setItemClickListener(OnClickListener clickListener) {
        // With null, item clicks do nothing.
        this.clickListener = clickListener;
    }

    /**
     * Receives the clicked row and its adapter position at bind time.
     */
    public interface OnClickListener {
        void onItemClick(View v , int position);
    }

}
