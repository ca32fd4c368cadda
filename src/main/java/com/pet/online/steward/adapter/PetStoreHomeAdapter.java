/*
 * Renders a list of nearby stores, one row per PetStoreAroundBean, under whichever LayoutHelper
 * the caller passes in. Each bind hides two containers of the shared row layout and shows
 * ll_linear. It then loads or clears the store image, fills in the name and address, and formats
 * the distance with a km or m unit. Finally it rebuilds the tag chips in a WordWrapView through
 * showTags. getItemCount follows the list size, and setStoreList replaces the list and rebinds
 * every row. Row taps go to the optional listener with the bound position.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.WordWrapView;

import java.math.BigDecimal;
import java.util.List;

public class PetStoreHomeAdapter extends BaseDelegeteAdapter {
    /**
     * Must be non-null: getItemCount reads its size and every bind indexes into it.
     */
    List<PetStoreAroundBean> storeList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public PetStoreHomeAdapter(Context context, LayoutHelper helper, List<PetStoreAroundBean> storeList, int layoutId) {
        super(context, helper, R.layout.steward_business_item, layoutId);
        this.storeList = storeList;
        this.context = context;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    public void setStoreList(List<PetStoreAroundBean> storeList) {
        this.storeList = storeList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView businessImage = (ImageView) holder.findView(R.id.iv_business_image);
        TextView businessTitle = (TextView) holder.findView(R.id.tv_business_title);
        TextView businessAddress = (TextView) holder.findView(R.id.tv_business_address);
        WordWrapView businessTag = (WordWrapView) holder.findView(R.id.wwv_label);
        TextView businessKm = (TextView) holder.findView(R.id.tv_business_km);
        // The row layout has several containers, and only ll_linear is used here; fl_linear and
        // lv_service are hidden on every bind so a recycled view shows the correct one.
        holder.findView(R.id.fl_linear).setVisibility(View.GONE);
        holder.findView(R.id.ll_linear).setVisibility(View.VISIBLE);
        holder.findView(R.id.lv_service).setVisibility(View.GONE);
        String storeImg = storeList.get(position).getStoreImg();
        // An image is requested only when a usable URL is present; otherwise businessImage shows
        // the placeholder.
        if (!(TextUtils.isEmpty(storeImg)) && !("null".equalsIgnoreCase(storeImg))) {
            // This branch builds a fresh RequestOptions and changes it in place, so the return
            // values of the three setters below are not needed.
            RequestOptions options = new RequestOptions().centerCrop();
            options.placeholder(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            options.fallback(R.mipmap.smlle_image);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, storeImg, businessImage);
        } else {
            // Cancels any pending Glide load for this recycled view, so an older image cannot
            // arrive later and replace the placeholder.
            Glide.with(context).clear(businessImage);
            businessImage.setImageResource(R.mipmap.smlle_image);
        }
        // Name and address are set to an empty string when missing, so a recycled row never shows
        // the previous store's text.
        if (!(TextUtils.isEmpty(storeList.get(position).getStoreName())) && !("null".equalsIgnoreCase(storeList.get(position).getStoreName()))) {
            businessTitle.setText(storeList.get(position).getStoreName());
        } else {
            businessTitle.setText("");
        }
        if (!(TextUtils.isEmpty(storeList.get(position).getStoreAddress())) && !("null".equalsIgnoreCase(storeList.get(position).getStoreAddress()))) {
            businessAddress.setText(storeList.get(position).getStoreAddress());
        } else {
            businessAddress.setText("");
        }
        // 添加距离
        String distance = storeList.get(position).getDistance();
        if (!(TextUtils.isEmpty(distance)) && !("null".equalsIgnoreCase(distance))) {
            // The distance is parsed as kilometres; a non-numeric value makes parseDouble throw
            // NumberFormatException. Values of 1 or more keep the km unit, and smaller ones are
            // multiplied by 1000 and shown in metres. For example, "0.3456" becomes 345.6 and then
            // "345.60m", while "2.5" becomes "2.50km".
            double dis = Double.parseDouble(distance);
            String kmORm;
            if (dis >= 1) {
                kmORm = "km";
            } else {
                dis = dis * 1000;
                kmORm = "m";
            }
            // new BigDecimal(double) takes the exact binary value of dis, and setScale(2,
            // ROUND_HALF_UP) rounds it to two decimal places before the unit is appended.
            businessKm.setText(new BigDecimal(dis).setScale(2, BigDecimal.ROUND_HALF_UP) + kmORm);
        } else {
            businessKm.setText("");
        }
        ViewCalculateUtil.setTextViewSize(businessTitle, 15);
        ViewCalculateUtil.setTextViewSize(businessAddress, 12);
        ViewCalculateUtil.setTextViewSize(businessKm, 12);
        String storeTag = storeList.get(position).getStoreTag();
        // A tag string without commas becomes a one-element array, and a comma-separated one is
        // split into several tags. A missing tag string clears all chips so old tags do not remain
        // on a recycled row.
        if (!(TextUtils.isEmpty(storeTag)) && !("null".equalsIgnoreCase(storeTag))) {
            String[] storeTags = {};
            if (storeTag.contains(",")) {
                storeTags = storeTag.split(",");
            } else {
                storeTags = new String[]{storeTag};
            }
            showTags(businessTag, storeTags);
        } else {
            businessTag.removeAllViews();
        }
        // The position passed to the listener is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 显示标签
     */
    private void showTags(WordWrapView llLabel, String[] titles) {
        // Existing chips are removed first; otherwise each rebind of a recycled row would add
        // another set of tags.
        llLabel.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tagView = new TextView(context);
            tagView.setBackground(context.getResources().getDrawable(R.drawable.item_back_black_linear));
            tagView.setTextColor(context.getResources().getColor(R.color.pet_food_detail_ff66));
            // The size is set directly and then again through ViewCalculateUtil, so whatever
            // ViewCalculateUtil applies is the final size.
            tagView.setTextSize(9);
            ViewCalculateUtil.setTextViewSize(tagView, 9);
            tagView.setText(titles[i]);
            // These spacing values are the same on every pass through the loop; each pass sets
            // them again on the container before adding the next chip.
            llLabel.setPaddingHor(20);
            llLabel.setPaddingVertical(5);
            llLabel.setTextMarginHor(5);
            llLabel.setTextMarginVertical(5);
            llLabel.addView(tagView);
        }
    }

    /**
     * A single listener; setting a new one replaces the old, and null disables row taps.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
