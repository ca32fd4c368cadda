/*
 * Binds one ware together with its store into the same store detail info layout, first making the
 * ll_store_info block visible. The PetStoreBean given at construction supplies the store through
 * getStore() and the ware through getWares(). Both must be non-null when binding and whenever a
 * click fires. A bind sets the text sizes and loads the store image center-inside. It fills in the
 * ware's name, price and content, plus the store's name, tags, hours and address. Phone, location
 * and store-name taps go to one optional listener with three callbacks.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetStoreBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetStoreWareDetailInfoAdapter extends BaseDelegeteAdapter {
    PetStoreBean storeBean;
    /**
     * Receives all three click kinds; while null, every handler does nothing.
     */
    private OnPhoneClickListener phoneClickListener;
    private Context context;

    public PetStoreWareDetailInfoAdapter(Context context, PetStoreBean storeBean, int layoutId) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_store_detail_info, layoutId);
        this.storeBean = storeBean;
        this.context = context;
        UIUtils.getInstance(context);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This block is revealed on each bind, so the shared layout shows the store section for
        // this adapter.
        holder.findView(R.id.ll_store_info).setVisibility(View.VISIBLE);
        TextView tvTitleName = (TextView) holder.findView(R.id.tv_title_name);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);

        TextView tvShopTag = (TextView) holder.findView(R.id.tv_wifi);
        TextView tvTime = (TextView) holder.findView(R.id.tv_open_time);
        ImageView ivPhone = (ImageView) holder.findView(R.id.iv_phone);
        RelativeLayout rlLocaltion = (RelativeLayout) holder.findView(R.id.rl_location);
        TextView tvAddress = (TextView) holder.findView(R.id.tv_address);
        TextView tvLiCheng = (TextView) holder.findView(R.id.tv_daohang);

        TextView tvTitleService = (TextView) holder.findView(R.id.tv_title_service);
        TextView tvServiceInfo = (TextView) holder.findView(R.id.tv_service_info);
        ImageView iv_image = (ImageView) holder.findView(R.id.iv_image);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_store = (TextView) holder.findView(R.id.tv_store);

        ViewCalculateUtil.setTextViewSize(tvShopTag, 12);
        ViewCalculateUtil.setTextViewSize(tvTime, 13);
        ViewCalculateUtil.setTextViewSize(tvAddress, 13);
        ViewCalculateUtil.setTextViewSize(tv_title, 16);
        ViewCalculateUtil.setTextViewSize(tvTitleName, 19);
        ViewCalculateUtil.setTextViewSize(tv_store, 13);
        ViewCalculateUtil.setTextViewSize(tvPrice, 21);
        ViewCalculateUtil.setTextViewSize(tvLiCheng, 13);
        ViewCalculateUtil.setTextViewSize(tvTitleService, 17);
        ViewCalculateUtil.setTextViewSize(tvServiceInfo, 14);

        // Each setter's result is reassigned, so the request uses the returned options rather than
        // the instance obtained from centerInsideTransform().
        RequestOptions options = RequestOptions.centerInsideTransform();
        options = options.placeholder(R.mipmap.smlle_image);
        options = options.error(R.mipmap.smlle_image);
        options = options.fallback(R.mipmap.smlle_image);
        GlideImageLoader imageLoader = new GlideImageLoader(options);
        // The image loaded here is the store's image, not the ware's. In this layout, tv_title
        // holds the store name and tvTitleName holds the ware name.
        imageLoader.displayImage(context, storeBean.getStore().getStoreImg(), iv_image);
        tv_title.setText(storeBean.getStore().getStoreName());
        tvTitleName.setText(storeBean.getWares().getWaresName());

        // Missing tags or the literal "null" blank the view. Otherwise every comma becomes " | ",
        // so "wifi,parking" is shown as "wifi | parking".
        String storeflage = storeBean.getStore().getStoreTag();
        if (TextUtils.isEmpty(storeflage) || ("null".equalsIgnoreCase(storeflage))) {
            tvShopTag.setText("");
        } else {
            if (storeflage.contains(",")) {
                storeflage = storeflage.replace(",", " | ");
            }
            tvShopTag.setText(storeflage);
        }
        String storeTime = storeBean.getStore().getStoreTime();
        // The hours are written only when present; otherwise tvTime is left unchanged by this
        // bind.
        if (!(TextUtils.isEmpty(storeTime)) && !("null".equalsIgnoreCase(storeTime))) {
            tvTime.setText("营业时间：" + storeTime);
        }
        tvAddress.setText(storeBean.getStore().getStoreAddress());
        String waresPrice = storeBean.getWares().getWaresPrice();
        // A missing price or the literal "null" hides tvPrice; otherwise the price is shown with a
        // "￥" prefix.
        if (TextUtils.isEmpty(waresPrice) || "null".equalsIgnoreCase(waresPrice)) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText("￥" + waresPrice);
        }
        tvServiceInfo.setText(storeBean.getWares().getWaresContent());

        // The phone number is read from the store at tap time.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onPhoneClick(v, storeBean.getStore().getStorePhone());
                }
            }
        });
        // Forwards the store's name, coordinates as strings, address and hours, which is enough to
        // open a map or route.
        rlLocaltion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onLocationClick(v, storeBean.getStore().getStoreName(), storeBean.getStore().getStoreLat(), storeBean.getStore().getStoreLng(), storeBean.getStore().getStoreAddress(), storeBean.getStore().getStoreTime());
                }
            }
        });
        // Passes the store's name and id so the listener can open that store.
        tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onStoreClick(v, storeBean.getStore().getStoreName(), storeBean.getStore().getId());
                }
            }
        });
    }

    /**
     * Callbacks for the phone icon, the store-name text and the location row.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(View v, String phone);

        void onStoreClick(View v, String storeName, String id);

        void onLocationClick(View v, String storeName, String lat, String lng, String storeAddress, String storeTime);
    }

}
