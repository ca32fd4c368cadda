/*
 * Draws one banner block for a store detail page: a ViewPager whose pages come from the shared
 * PetFoodBannerVideo, with either a page counter (bannerType 0) or video and image tabs (any other
 * type). Each bind sets the starting background alphas and then attaches a page listener through
 * replacePageListener. That method keeps the current listener in the pager's tag, so a rebind
 * replaces the old listener instead of adding a second one. On each page change the listener
 * rewrites the "n/total" text, moves the selected alpha to the right indicator and releases the
 * video player.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.foods.adapter.PetFoodBannerVideo;
import com.pet.online.foods.bean.FoodDetailBanner;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * 商家详情--> Banner Adapter
 */

public class PetStoreDetailBannerAdapter extends BaseDelegeteAdapter {
    private Context context;
    private List<FoodDetailBanner> bannerList;
    private int bannerType;
    /**
     * Drawable alpha runs from 0 to 255, so the selected indicator's background (70) is fainter
     * than the unselected one's (120).
     */
    private int selectedAlpha = 70;
    private int unselectedAlpha = 120;
    /**
     * Set from bannerList's size only in the picture branch of onBindViewHolder, and the listeners
     * use it as the page total.
     */
    int pageCount;

    public PetStoreDetailBannerAdapter(Context context, List<FoodDetailBanner> bannerList, int bannerType, int item_count) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_store_detail_banner, item_count);
        this.context = context;
        this.bannerList = bannerList;
        this.bannerType = bannerType;
        UIUtils.getInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewPager vp_banner = (ViewPager) holder.findView(R.id.vp_banner);
        final TextView tv_video = (TextView) holder.findView(R.id.tv_video);
        final TextView tv_image = (TextView) holder.findView(R.id.tv_image);
        final LinearLayout ll_center = (LinearLayout) holder.findView(R.id.ll_center);

        final TextView tv_pagers = (TextView) holder.findView(R.id.tv_pagers);
        final ImageView iv_video = (ImageView) holder.findView(R.id.iv_video);
        LinearLayout ll_right_ints = (LinearLayout) holder.findView(R.id.ll_right_ints);
        if (bannerType == 0) {//图片
            ll_center.setVisibility(View.GONE);
            ll_right_ints.setVisibility(View.VISIBLE);
            pageCount = bannerList.size();
            // With 4 pictures the counter starts at "1/4" before any swipe.
            tv_pagers.setText("1/" + pageCount);
            ViewCalculateUtil.setTextViewSize(tv_pagers, 11);
            setBackgroundAlpha(tv_pagers, selectedAlpha);
            setBackgroundAlpha(iv_video, unselectedAlpha);
            iv_video.setVisibility(View.GONE);
            //滑动监听
            bindPageListener(vp_banner, tv_pagers, iv_video, pageCount);
        } else {//标签 视频 图片
            ll_center.setVisibility(View.VISIBLE);
            ll_right_ints.setVisibility(View.GONE);
            setBackgroundAlpha(tv_video, selectedAlpha);
            setBackgroundAlpha(tv_image, unselectedAlpha);
            ViewCalculateUtil.setTextViewSize(tv_video, 11);
            ViewCalculateUtil.setTextViewSize(tv_image, 11);
            //滑动监听
            bindPageListener(vp_banner, tv_pagers, tv_image, tv_video, pageCount);
        }
        // Pages are loaded after the listener is attached.
        PetFoodBannerVideo.getInstance().setBanners(context, vp_banner, bannerList);
    }

    private void setBackgroundAlpha(TextView tv_bg, int alpha) {
        tv_bg.getBackground().setAlpha(alpha);
    }

    private void setBackgroundAlpha(ImageView iv_bg, int alpha) {
        iv_bg.getBackground().setAlpha(alpha);
    }

    private void replacePageListener(ViewPager bannerViewPager, ViewPager.OnPageChangeListener listener) {
        // The previous listener is kept in the pager's tag under R.id.vp_banner; removing it
        // before storing and adding the new one leaves only one listener from this adapter on the
        // pager.
        Object old = bannerViewPager.getTag(R.id.vp_banner);
        if (old instanceof ViewPager.OnPageChangeListener) {
            bannerViewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) old);
        }
        bannerViewPager.setTag(R.id.vp_banner, listener);
        bannerViewPager.addOnPageChangeListener(listener);
    }
    //视频/图片
    private void bindPageListener(final ViewPager bannerViewPager, final TextView tv_pagers, final TextView tv_image, final TextView tv_video, final int pageCount) {
        // Page 0 marks the video tab as selected and any later page the image tab; selecting page
        // 2 of 5 writes "3/5" and selects the image tab.
        replacePageListener(bannerViewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tv_pagers.setText((i + 1) + "/" + pageCount);
                if (i == 0) {
                    setBackgroundAlpha(tv_video, selectedAlpha);
                    setBackgroundAlpha(tv_image, unselectedAlpha);
                } else {
                    setBackgroundAlpha(tv_video, unselectedAlpha);
                    setBackgroundAlpha(tv_image, selectedAlpha);
                }
                // Each page change releases the player, so a video started on the previous page
                // stops.
                NiceVideoPlayerManager.getInstance().releasePlayer();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    //滑动监听
    private void bindPageListener(final ViewPager bannerViewPager, final TextView tv_pagers, final ImageView iv_video, final int pageCount) {
        // Page 0 gives the counter the selected alpha and any later page gives it to iv_video,
        // while the text is rewritten to the new page number over pageCount.
        replacePageListener(bannerViewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tv_pagers.setText((i + 1) + "/" + pageCount);
                if (i == 0) {
                    setBackgroundAlpha(tv_pagers, selectedAlpha);
                    setBackgroundAlpha(iv_video, unselectedAlpha);
                } else {
                    setBackgroundAlpha(tv_pagers, unselectedAlpha);
                    setBackgroundAlpha(iv_video, selectedAlpha);
                }
                NiceVideoPlayerManager.getInstance().releasePlayer();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

}
