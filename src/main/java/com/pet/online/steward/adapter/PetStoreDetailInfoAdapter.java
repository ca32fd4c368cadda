/*
 * Binds one store's detail record into the store info layout, as a section of a vlayout delegate
 * list arranged by a LinearLayoutHelper. The bean passed to the constructor is read again on every
 * bind and inside every click handler. onBindViewHolder sizes the text views, then fills in the
 * name, flags, opening time and address. It sends taps on the phone icon and the location row to
 * the listener set through setOnPhoneClickListener. Until that listener is set, those taps do
 * nothing.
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
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.PetStoreDetialBean;
import com.pet.online.ui.ViewCalculateUtil;

public class PetStoreDetailInfoAdapter extends BaseDelegeteAdapter {
    /**
     * Supplies every value shown and forwarded, so it must be non-null before the first bind and
     * whenever a click fires.
     */
    PetStoreDetialBean storeDetail;
    /**
     * Receives both phone and location clicks; while null, both handlers return without doing
     * anything.
     */
    private OnPhoneClickListener phoneClickListener;

    public PetStoreDetailInfoAdapter(Context context, PetStoreDetialBean storeDetail, int layoutId) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_store_detail_info, layoutId);
        this.storeDetail = storeDetail;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tvName = (TextView) holder.findView(R.id.tv_title_name);
        TextView tvShopTag = (TextView) holder.findView(R.id.tv_wifi);
        TextView tvTime = (TextView) holder.findView(R.id.tv_open_time);
        ImageView ivPhone = (ImageView) holder.findView(R.id.iv_phone);
        RelativeLayout rlLocaltion = (RelativeLayout) holder.findView(R.id.rl_location);
        TextView tvAddress = (TextView) holder.findView(R.id.tv_address);
        TextView tvLiCheng = (TextView) holder.findView(R.id.tv_daohang);
        ViewCalculateUtil.setTextViewSize(tvShopTag, 12);
        ViewCalculateUtil.setTextViewSize(tvTime, 13);
        ViewCalculateUtil.setTextViewSize(tvLiCheng, 13);
        ViewCalculateUtil.setTextViewSize(tvAddress, 13);
        ViewCalculateUtil.setTextViewSize(tvName, 19);

        tvName.setText(storeDetail.getStoreName());
        // Flags are shown only when they are non-empty and not the literal text "null". Otherwise
        // tvShopTag is not touched by this bind.
        String storeFlag = storeDetail.getStoreFlag();
        if (!(TextUtils.isEmpty(storeFlag)) && !("null".equalsIgnoreCase(storeFlag))) {
            // Comma-separated flags are rejoined with "|". For "wifi,parking" the loop builds
            // "wifi|parking|", and the substring then cuts at the last "|" to give "wifi|parking".
            if (storeFlag.contains(",")) {
                StringBuffer sb = new StringBuffer();
                String[] storeFlags = storeFlag.split(",");
                for (int i = 0; i < storeFlags.length; i++) {
                    sb.append(storeFlags[i]);
                    sb.append("|");
                }
                String str = sb.toString();
                // Removes the separator that the loop appends after the final flag.
                storeFlag = sb.toString().substring(0, str.lastIndexOf("|"));
            }
            tvShopTag.setText(storeFlag);
        }
        String storeTime = storeDetail.getStoreTime();
        // The opening time is set, with a fixed label in front, only when the value is present and
        // not "null"; otherwise tvTime is left as it was.
        if (!(TextUtils.isEmpty(storeTime)) && !("null".equalsIgnoreCase(storeTime))) {
            tvTime.setText("营业时间：" + storeTime);
        }
        tvAddress.setText(storeDetail.getStoreAddress());
        // The phone number is read from storeDetail when the tap happens, not when the row is
        // bound.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onPhoneClick(v, storeDetail.getStorePhone());
                }
            }
        });
        // Forwards the store's name, coordinates, address and hours, passing the coordinates as
        // strings without parsing them.
        rlLocaltion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onLocationClick(v, storeDetail.getStoreName(), storeDetail.getStoreLat(), storeDetail.getStoreLng(), storeDetail.getStoreAddress(), storeDetail.getStoreTime());
                }
            }
        });
        tvLiCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Callbacks for the phone icon and the location row; the receiver decides how to dial or
     * navigate.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(View v, String phone);

        void onLocationClick(View v, String storeName, String lat, String lng, String storeAddress, String storeTime);
    }

}
