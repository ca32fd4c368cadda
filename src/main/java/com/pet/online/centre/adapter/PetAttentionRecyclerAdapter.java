/*
 * Lists followed accounts in a vlayout linear section, with one extra footer position that shows
 * load progress. getItemViewType marks the last position as type 2, onCreateViewHolder inflates a
 * footer for it, and onBindViewHolder chooses row or footer binding by holder class. The footer
 * reads the static Utils.defaultValue, which setLoadState writes before refreshing. Row clicks are
 * passed to an optional OnItemClickListener with the bound position.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.centre.bean.PetAccountFollowListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;

import java.util.List;

public class PetAttentionRecyclerAdapter extends DelegateAdapter.Adapter {
    private Context context;
    List<PetAccountFollowListBean> items;
    private OnItemClickListener listener;

    public PetAttentionRecyclerAdapter(List<PetAccountFollowListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // One extra position holds the footer: with 3 items the count is 4, positions 0 to 2 are
        // rows and 3 is the footer; an empty list still yields 1.
        return items.size() + 1;
    }

    /**
     * Type 1 is an account row and type 2 is the footer. onCreateViewHolder relies on exactly
     * these two values.
     */
    @Override
    public int getItemViewType(int position) {
        // 判断是否是最后一个item
        if (position + 1 == getItemCount())
            return 2;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            // getInstance is called only for its effect here, and its return value is discarded.
            UIUtils.getInstance(context);
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            CircleImageView circ = baseViewHolder.findView(R.id.circle_image);
            TextView tvt = baseViewHolder.findView(R.id.tv_attention_item_title_name);
            TextView tvc = baseViewHolder.findView(R.id.tv_attention_item_content);
            LinearLayout fl_attention = baseViewHolder.findView(R.id.fl_attention);
            TextView tv = baseViewHolder.findView(R.id.tv_attention);
            ViewCalculateUtil.setTextViewSize(tvt, 14);
            ViewCalculateUtil.setTextViewSize(tvc, 12);
            ViewCalculateUtil.setTextViewSize(tv, 12);
            String imgHead = items.get(position).getHeadImg();
            // A missing head image, the text "null" in any case, or the marker text all fall back
            // to the default avatar. Only other values are sent to Glide.
            if (TextUtils.isEmpty(imgHead) || "null".equalsIgnoreCase(imgHead)) {
                circ.setImageResource(R.mipmap.the_default_avatar_bule);
            } else {
                if (imgHead.contains("这里是默认图片")) {
                    circ.setImageResource(R.mipmap.the_default_avatar_bule);
                } else {
                    GlideImageLoader imageLoader = new GlideImageLoader();
                    imageLoader.displayImage(context, imgHead, circ);
                }
            }
            tvt.setText(items.get(position).getNickName());
            tvc.setText(items.get(position).getExtra());
            // isFollow is compared as a string: "1" gives the followed style with no icon, and any
            // other value gives the follow button with the add icon.
            if (items.get(position).getIsFollow().equals("1")) {
                fl_attention.setBackground(context.getResources().getDrawable(R.drawable.pet_attention_backg_light_gray_afaf));
                tv.setTextColor(context.getResources().getColor(R.color.divide_gray_color1fa1));
                tv.setText(context.getResources().getString(R.string.pet_attention));
                // Clearing the drawables matters for recycled rows that last showed the add icon.
                tv.setCompoundDrawables(null, null, null, null);
            } else {
                fl_attention.setBackground(context.getResources().getDrawable(R.drawable.login_login_backg_light));
                tv.setTextColor(context.getResources().getColor(R.color.purple));
                // setCompoundDrawables uses the drawable's bounds as given, so the icon is drawn
                // at the fixed 20 by 20 pixels set below and is not scaled.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.add_attention);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, 20, 20);
                tv.setText(context.getResources().getString(R.string.pet_my_guanzhu));
                tv.setCompoundDrawables(drawable, null, null, null);
                // Alpha 80 out of 255 fades only the unfollowed background. The followed branch
                // sets a different drawable.
                fl_attention.getBackground().setAlpha(80);
            }

            // The listener field is read at click time, so setOnItemClickListener can be called
            // after rows are bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }

                }
            });

        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // Utils.defaultValue is static and PetCollectionAdapter writes it too. Values other
            // than 1-3 leave the footer as last bound.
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
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this adapter's items in a single vertical linear section.
        return new LinearLayoutHelper();
    }

    // 自定义RecyclerView 中Item点击事件接口
    public interface OnItemClickListener {
        /**
         * Gets the clicked row view and its adapter position, which counts from 0 and never
         * reaches the footer.
         */
        void onItemClick(View v, int position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item布局
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_attention_recycler_item, parent, false);
            // Any click listener is cleared here. The real one is attached on each bind.
            view.setOnClickListener(null);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            // The footer gets a white background, unlike the account rows.
            view.setBackgroundColor(context.getResources().getColor(R.color.backgroud_white));
            return new PetFootViewHolder(view);
        }

        // Only view types 1 and 2 are produced by getItemViewType.
        return null;
    }

    public void setItems(List<PetAccountFollowListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    /**
     * The value goes into the shared static and is only shown on the next bind: 1 loading, 2
     * error, 3 all loaded. notifyDataSetChanged rebinds the footer.
     */
    public void setLoadState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }


    /**
     * Passing null turns off click reporting, because the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
