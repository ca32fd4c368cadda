/*
 * Binds one banner section in a vlayout page, inflating pet_city_banner and choosing one of two
 * banner views by the type given at construction. Type 5 shows the health container and its
 * banner. Every other type shows the card banner, which is 145dp tall for type -2 and 132dp
 * otherwise. The last banner bound is kept in bannerView, so stopBanner, startBanner and
 * followVisibility act on that one. Page and more clicks are passed on to the listener, and
 * setBannerData replaces the list and rebinds, which starts auto play again.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.meetsl.scardview.SCardView;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.ui.DensityUtil;
import com.pet.online.ui.UIUtils;
import com.pet.online.view.weight.PetBannerView;

import java.util.List;

public class PetCityBannerAdapter extends BaseDelegeteAdapter {

    /**
     * Null until the first bind, so start and stop calls made before then do nothing.
     */
    PetBannerView bannerView;
    private OnItemClickListener itemClickListener;
    private List<PetCityHeplSginBean> bannerData;
    /**
     * Fixed at construction: 5 selects the health banner, -2 the taller card banner, and any other
     * value the standard card banner.
     */
    private int bannerType;
    private Context context;

    public PetCityBannerAdapter(Context context, LayoutHelper helper, List<PetCityHeplSginBean> homePetService,
                                int type, int viewResid) {
        super(context, helper, R.layout.pet_city_banner, viewResid);
        this.bannerData = homePetService;
        bannerType = type;
        this.context = context;
        UIUtils.getInstance(context);
    }

    /**
     * Both the card banner and the type-5 health banner are kept in bannerView, so this stops
     * whichever one was bound.
     */
    public void stopBanner() {
        if (bannerView != null) {
            bannerView.stopAutoPlay();
        }
    }

    /**
     * 轮播需要加载数据
     */
    public void setBannerData(List<PetCityHeplSginBean> data) {
        bannerData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LinearLayout llHealth = (LinearLayout) holder.findView(R.id.ll_health);
        SCardView cardView = holder.findView(R.id.scardview);
        // Type 5 hides the card and shows the health container, then binds the health banner with
        // view type 3.
        if (bannerType == 5) {
            llHealth.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            PetBannerView healthBanner = holder.findView(R.id.pet_banner_health);
            bannerView = healthBanner;
            healthBanner.setViewType(3);

            if (healthBanner != null) {
                healthBanner.setImageData(bannerData);
                healthBanner.startAutoPlay();
                healthBanner.setOnPageClickListener(new PetBannerView.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (null != itemClickListener) {
                            itemClickListener.onPageClick(position);
                        }
                    }
                });
                healthBanner.setOnClickListener(new PetBannerView.MoreOnClickListener() {
                    @Override
                    public void onMoreClick(View view, int position) {
                        if (null != itemClickListener) {
                            itemClickListener.onMoreClick(position);
                        }
                    }
                });
            }
        } else {
            llHealth.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            bannerView = holder.findView(R.id.bannerView);
            // Type -2 uses view type 2 with a 145dp card. Other types use view type 1 with a 132dp
            // card. The height is written back through setLayoutParams so the new size takes
            // effect.
            if (bannerType == -2) {
                bannerView.setViewType(2);
                params.height = DensityUtil.dip2px(145);
                cardView.setLayoutParams(params);
            } else {
                params.height = DensityUtil.dip2px(132);
                cardView.setLayoutParams(params);
                bannerView.setViewType(1);
                // Type 1 passes 0 to setVisible and every other non-health type passes 1. What
                // these values control is decided inside PetBannerView.
                if (bannerType == 1) {
                    bannerView.setVisible(0);
                } else {
                    bannerView.setVisible(1);
                }
            }
            if (bannerView != null) {
                bannerView.setImageData(bannerData);
                // Auto play starts on every bind, so a rebind from setBannerData restarts the
                // banner with the new data.
                bannerView.startAutoPlay();
                bannerView.setOnPageClickListener(new PetBannerView.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        if (null != itemClickListener) {
                            itemClickListener.onPageClick(position);
                        }
                    }
                });
                // Both the page and more callbacks pass the banner page index. They are dropped
                // while no listener is set.
                bannerView.setOnClickListener(new PetBannerView.MoreOnClickListener() {
                    @Override
                    public void onMoreClick(View view, int position) {
                        if (null != itemClickListener) {
                            itemClickListener.onMoreClick(position);
                        }
                    }
                });
            }
        }

    }

    /**
     * 给BannerView设置监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Resumes auto play on the last bound banner; does nothing before the first bind.
     */
    public void startBanner() {
        if (bannerView != null) {
            bannerView.startAutoPlay();
        }
    }

    /**
     * The banner is stopped while its tab is hidden and restarted when the tab is shown.
     */
    public void followVisibility(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            stopBanner();
        } else {
            startBanner();
        }
    }

    /**
     * onPageClick reports a tapped banner page and onMoreClick a tap on its more control, both by
     * page index.
     */
    public interface OnItemClickListener {
        void onPageClick(int position);

        void onMoreClick(int position);
    }
}
