/*
 * Lists a store's wares as a vlayout section arranged by a LinearLayoutHelper. Each bind loads the
 * ware image through GlideImageLoader using a center-crop request, with one drawable serving as
 * placeholder, error and fallback image. It then sets the ware name and either shows a
 * "￥"-prefixed price or hides the price view. setWaresList swaps in a new list and rebinds every
 * row. Row taps report the bound position to the optional listener.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetStoreWaresListBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetStoreDetailServiceAdapter extends BaseDelegeteAdapter {
    /**
     * Indexed directly by the bind position, so it must hold at least as many entries as the rows
     * being bound.
     */
    private List<PetStoreWaresListBean> waresList;
    private Context context;
    private OnClickListener itemClickListener;

    public PetStoreDetailServiceAdapter(Context context, List<PetStoreWaresListBean> waresList, int layoutId) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_store_detail_service, layoutId);
        this.waresList = waresList;
        this.context = context;
        // Called with the context before any bind uses ViewCalculateUtil; its return value is
        // discarded.
        UIUtils.getInstance(context);
    }

    public void setWaresList(List<PetStoreWaresListBean> waresList) {
        this.waresList = waresList;
        // A full notifyDataSetChanged is used, so every visible row is rebound from the new list
        // rather than updated per item.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivImage = (ImageView) holder.findView(R.id.iv_image);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        ViewCalculateUtil.setTextViewSize(tvTitle, 15);
        ViewCalculateUtil.setTextViewSize(tvPrice, 15);
        // The result of each call is reassigned, so the request uses the returned options rather
        // than the instance obtained from centerCropTransform().
        RequestOptions options = RequestOptions.centerCropTransform();
        options = options.fallback(R.mipmap.smlle_image);
        options = options.error(R.mipmap.smlle_image);
        options = options.placeholder(R.mipmap.smlle_image);

        GlideImageLoader imageLoader = new GlideImageLoader(options);
        imageLoader.displayImage(context, waresList.get(position).getWaresImg(), ivImage);
        tvTitle.setText(waresList.get(position).getWaresName());
        // An empty price or the literal "null" hides the view. Any other value explicitly sets it
        // back to VISIBLE, so a recycled row never keeps a previous row's hidden state.
        if (TextUtils.isEmpty(waresList.get(position).getWaresPrice()) || ("null".equalsIgnoreCase(waresList.get(position).getWaresPrice()))) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("￥" + waresList.get(position).getWaresPrice());
        }
        // The listener receives the position captured at bind time, not a position looked up at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Tap callback for one ware row; the position refers to waresList.
     */
    public interface OnClickListener {
        void onItemClick(View v, int position);
    }

}
