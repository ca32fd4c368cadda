/*
 * Lists health-circle posts in a vlayout linear section. Each post shows the author name, title,
 * content, a hot badge and a round avatar, and a loading footer comes last. getItemCount adds one
 * for the footer, getItemViewType marks the last position as type 2, and onCreateViewHolder
 * inflates a post row or the footer to match. setFootState changes the footer by writing the
 * shared state and rebinding every cell, and setCircles swaps the list the same way. A tap on a
 * post reports its list index to the listener.
 */
package com.pet.online.city.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * vlayout linear section of health-circle posts, followed by one footer cell whose state comes
 * from Utils.defaultValue.
 */
public class PetHealthMoreAdapter extends DelegateAdapter.Adapter {

    /**
     * Position i is circles.get(i) for every i below the list size; the position after the last
     * post is the footer.
     */
    private List<PetHealthCircleBean> circles;
    private OnItemClickListener itemClickListener;
    private String category;
    private Context context;

    public PetHealthMoreAdapter(Context context, List<PetHealthCircleBean> circles, String category) {
        this.context = context;
        this.circles = circles;
        this.category = category;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // With 10 posts the count is 11 and position 10 is the footer. An empty list still shows
        // the footer alone.
        return circles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder childHolder = (BaseViewHolder) holder;
            ImageView ivImage = (ImageView) childHolder.findView(R.id.iv_image_health);
            TextView tvName = (TextView) childHolder.findView(R.id.tv_name);
            ImageView tvHot = (ImageView) childHolder.findView(R.id.tv_hot_health);
            TextView tvTitle = (TextView) childHolder.findView(R.id.tv_title_health);
            TextView tvContent = (TextView) childHolder.findView(R.id.tv_content);
            // The hot badge is visible only when getCircleHot is exactly "1"; any other value
            // hides it.
            if (circles.get(position1).getCircleHot().equals("1")) {
                tvHot.setVisibility(View.VISIBLE);
            } else {
                tvHot.setVisibility(View.GONE);
            }
            tvName.setText(circles.get(position1).getNickName());
            tvTitle.setText(circles.get(position1).getCircleTitle());
            tvContent.setText(circles.get(position1).getCircleContent());
            String headImg = circles.get(position1).getHeadImg();
            // A blank or "null" avatar skips Glide and shows the default avatar directly.
            // Otherwise Glide loads a circle-cropped image, with that default as placeholder,
            // error and fallback.
            if (!TextUtils.isEmpty(headImg) && !headImg.equalsIgnoreCase("null")) {
                RequestOptions option3 = new RequestOptions().circleCrop();
                option3.placeholder(R.mipmap.the_default_avatar_bule);
                option3.error(R.mipmap.the_default_avatar_bule);
                option3.fallback(R.mipmap.the_default_avatar_bule);
                new GlideImageLoader(option3).displayImage(context, headImg, ivImage);
            } else {
                ivImage.setImageResource(R.mipmap.the_default_avatar_bule);
            }
            // Text sizes are applied again on every bind: 12 for content, 15 for name and title.
            ViewCalculateUtil.setTextViewSize(tvContent, 12);
            ViewCalculateUtil.setTextViewSize(tvName, 15);
            ViewCalculateUtil.setTextViewSize(tvTitle, 15);
            //添加子布局点击事件
            childHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position1);
                    }
                }
            });
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder childHolder = (PetFootViewHolder) holder;
            // The no-data view is always hidden and footLayout is reset to white before the state
            // switch runs.
            childHolder.noDataLayout.setVisibility(View.GONE);
            childHolder.footLayout.setBackgroundResource(R.color.backgroud_white);
            // defaultValue is a static field: 1 shows progress, 2 shows the warning, 3 shows the
            // end marker. Any other value leaves the footer as it was last bound.
            switch (Utils.defaultValue) {
                case 1:
                    childHolder.progressLayout.setVisibility(View.VISIBLE);
                    childHolder.endLayout.setVisibility(View.GONE);
                    childHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    // The warning state makes progress INVISIBLE rather than GONE, so the progress
                    // view still takes up its space.
                    childHolder.progressLayout.setVisibility(View.INVISIBLE);
                    childHolder.endLayout.setVisibility(View.GONE);
                    childHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    childHolder.progressLayout.setVisibility(View.GONE);
                    childHolder.endLayout.setVisibility(View.VISIBLE);
                    childHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper stacks every cell, the footer included, in one column.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_pet_health_more_item, parent, false);
            return new BaseViewHolder(itemView);
        } else if (2 == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            // The footer root is given the pf9 colour once, when it is created; binding changes
            // only footLayout's background.
            itemView.setBackgroundColor(context.getResources().getColor(R.color.pf9));
            return new PetFootViewHolder(itemView);
        }
        return null;
    }

    /**
     * Replaces the list reference and rebinds every cell, including the footer, which is drawn
     * from the current shared state.
     */
    public void setCircles(List<PetHealthCircleBean> data) {
        circles = data;
        notifyDataSetChanged();
    }

    /**
     * 上拉加载底部布局显示
     */
    public void setFootState(int state) {
        // Writes the static Utils.defaultValue, so any other adapter reading that field sees the
        // new state too. It then rebinds to redraw the footer.
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }


    /**
     * 添加item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
