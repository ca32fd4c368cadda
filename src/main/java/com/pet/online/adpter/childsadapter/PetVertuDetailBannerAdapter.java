/*
 * Shows an auto-playing image carousel with rounded corners inside a vlayout section. The
 * constructor passes the banner layout and row count to BaseDelegeteAdapter and keeps the image
 * URLs and corner radius. onBindViewHolder configures the Banner with a Glide-backed loader and
 * starts it. setImages swaps the URL list and rebinds, so the banner is set up again with the new
 * images.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * banner adapter
 */

public class PetVertuDetailBannerAdapter extends BaseDelegeteAdapter{

    private List<String> images;
    private float radius = 0;

    public PetVertuDetailBannerAdapter(Context context, LayoutHelper layoutHelper, List<String> images,float radius,int count) {
        super(context, layoutHelper, R.layout.vertu_detail_vlayout_banner,count);
        this.images = images;
        this.radius = radius;
    }

    public void setImages(List<String> images){
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Placeholder, fallback and error share one drawable, so a loading image, a null image and
        // a failed load all look the same.
        final  RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.home_banner)
                .fallback(R.mipmap.home_banner).
                        error(R.mipmap.home_banner);
        Banner banner = (Banner) holder.findView(R.id.banner);
        CardView cardView = (CardView) holder.findView(R.id.cdw_image);
        cardView.setRadius(radius);
        // Any exception from setBannerStyle is dropped, and the rest of the setup still runs.
        try {
            banner.setBannerStyle(2);
        } catch (Exception e) {
        }
        banner.setImageLoader(new GlideImageLoader(requestOptions));
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Pages change every 2000 ms while auto-play is on.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(7);
        banner.start();
    }
}
