/*
 * Shows the ads list as one auto-playing banner inside a vlayout linear section. Each bind
 * rebuilds the image and title lists from ads, configures the youth Banner, and then starts it. A
 * click goes to the registered listener when displayMode is 1. Otherwise it opens an article
 * screen, chosen by whether the ad has an adsUrl. setAds and setDisplayMode both cause a rebind
 * through notifyDataSetChanged.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.activity.PetArticleWebActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.bean.requestBean.PetAds;
import com.pet.online.glides.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PetBannerAdapter extends BaseDelegeteAdapter {

    private Context context;
    private List<PetAds> ads;

    private int displayMode = 0;//显示模式，为1时点击交给监听器处理并隐藏ll_linear
    Banner banner;
    /**
     * Reused across binds and kept index-aligned with ads, so images[i] and titles[i] always
     * belong to ads[i].
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private OnClickListener itemClickListener;

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public PetBannerAdapter(Context context, List<PetAds> ads, int angle, int hight) {
        super(context, new LinearLayoutHelper(), angle, hight);
        this.ads = ads;
        this.context = context;
    }

    /**
     * Only the reference is replaced; the banner lists are rebuilt from it on the rebind that
     * notifyDataSetChanged triggers.
     */
    public void setAds(List<PetAds> ads) {
        this.ads = ads;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Clearing first keeps a repeated bind from appending the same ads twice, which would
        // break the index match used by clicks.
        if(images.size()>0){
            images.clear();
        }
        if(titles.size()>0){
            titles.clear();
        }
        for (int i = 0; i < ads.size(); i++) {
            images.add(ads.get(i).getAdsImg());
            titles.add(ads.get(i).getAdsKeys());
        }
        banner = holder.findView(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        RequestOptions options = RequestOptions.centerCropTransform().
                placeholder(R.mipmap.home_banner).
                fallback(R.mipmap.home_banner).
                error(R.mipmap.home_banner);

        // Any exception thrown while setting the loader is dropped, and the banner setup goes on.
        try {
            banner.setImageLoader(new GlideImageLoader(options));
        }catch (Exception ignored) {

        }
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // The position the banner reports is used directly as an index into ads. This matches
        // because images were added from ads in the same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (displayMode == 1){
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }else {
                    // TextUtils.isEmpty treats null as empty. A non-empty adsUrl goes to
                    // ArticleDetailActivity as the id. Otherwise adsLinked and adsKeys go to
                    // PetArticleWebActivity as id and name.
                    if (!TextUtils.isEmpty(ads.get(position).getAdsUrl())){
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("id",ads.get(position).getAdsUrl());
                        intent.putExtra("uiType", 0);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, PetArticleWebActivity.class);
                        intent.putExtra("id",ads.get(position).getAdsLinked());
                        intent.putExtra("name",ads.get(position).getAdsKeys());
                        context.startActivity(intent);
                    }
                }


            }
        });
        // Visibility is set in both modes, so switching with setDisplayMode shows or hides
        // ll_linear on the next bind.
        if (displayMode == 1){
            holder.findView(R.id.ll_linear).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.ll_linear).setVisibility(View.VISIBLE);
        }
    }

    public void setDisplayMode(int displayMode){
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    /**
     * No rebind is needed, because the banner's click handler reads this field at click time. It
     * is only consulted when displayMode is 1.
     */
    public void setOnItemClickListener(OnClickListener listener){
        this.itemClickListener = listener;
    }
}
