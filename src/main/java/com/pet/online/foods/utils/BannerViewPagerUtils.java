/*
 * Keeps the state of an ad banner pager: the current position, the indicator dots and two ways of
 * stepping pages. In the Handler loop, message 291 shows the stored position and advancePage bumps
 * it and reposts after delayMillis; handleScrollState pauses this loop during a drag and restarts
 * it after release. AutoPlayThread sleeps and asks the UI thread to step the pager until stopped
 * is set or the thread is interrupted.
 */
package com.pet.online.foods.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.online.R;
import com.pet.online.foods.bean.PetFoodsAdsBean;
import com.pet.online.util.LogUtil;

import java.util.List;

/**
 * Description : 广告的工具类
 */
public class BannerViewPagerUtils {

    boolean autoPlay;
    boolean running;
    private boolean dragging;
    ViewPager viewPager;
    List<PetFoodsAdsBean> ads;
    ScrollPageListener pageListener;

    public interface ScrollPageListener {
        void onPageSelected(int position);
    }

    private Context context;
    private boolean stopped;
    private long sleepMillis;
    private int indicatorCount;
    private long delayMillis;
    private List<ImageView> indicators;
    int position;


    @SuppressLint("HandlerLeak")
    private Handler handler;

    {
        // Runs as an instance initializer, so the handler binds to the looper of the thread that
        // constructs this object and already points back at it before any message can arrive.
        AutoPlayHandler autoPlayHandler = new AutoPlayHandler();
        autoPlayHandler.utils = this;
        handler = autoPlayHandler;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 判断ViewPager的拖拽状态
     */
    final void handleScrollState(int state) {
        if (!running) {
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Only an idle that ends a user drag restarts the loop; idles after programmatic
                // moves leave the queue as it is.
                if (!dragging) {
                    return;
                }
                dragging = false;
                // Removing first leaves exactly one pending 291 afterwards, so a drag release
                // cannot start a second parallel step cycle.
                handler.removeMessages(291);
                handler.sendEmptyMessageDelayed(291, 100);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                dragging = true;
                handler.removeMessages(291);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }


    /**
     * 进入自动播放线程
     */
    class AutoPlayThread extends Thread {
        BannerViewPagerUtils utils;
        ViewPager pager;

        @Override
        public synchronized void run() {

            while (!utils.stopped) {
                try {
                    Thread.sleep(utils.sleepMillis);
                } catch (InterruptedException e) {
                    LogUtil.log("thrad", "强制请求退出线程");
                    break;
                }

                ((Activity) utils.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    }
                });

                if (Thread.interrupted()) {
                    //线程已经是停止状态了，我要退出了
                    LogUtil.log("thrad", "已经是停止状态了，我要退出了");
                    break;
                }
            }
        }

    }


    /**
     *  这个位置标志已经滑动
     */
    final void advancePage() {
        // Incrementing before sending means the next 291 shows the following page; for example,
        // position 4 becomes 5 and page 5 appears after delayMillis.
        position += 1;
        handler.sendEmptyMessageDelayed(291, delayMillis);
    }


    //点击指示器的位置
    final void updateIndicators(int index, final ViewPager pager) {
        // With indicatorCount 3 and index 1, dot 1 gets the selected image, while dots 0 and 2 get
        // the normal image and a click that jumps the pager to their own index.
        for (int i = 0; i < indicatorCount; i++) {
            if (i == index) {
                indicators.get(i).setImageResource(R.mipmap.slider_sel);
            } else {
                indicators.get(i).setImageResource(R.mipmap.slider_nor);
                final int itemIndex = i;
                indicators.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.setCurrentItem(itemIndex);
                    }
                });
            }
        }
    }


    /**
     *   广告图片类
     */
   class ViewHolderImage {
        @BindView(R.id.iv_banner_image)
        ImageView ivBannerImage;
        @BindView(R.id.tv_banner_title)
        TextView tvBannerTitle;
       @BindView(R.id.cardview)
       CardView cardview;
    }

    /**
     *  广告视频类
     */
   class ViewHolderVideo {
       @BindView(R.id.nvp_video)
       NiceVideoPlayer mVideoPlayer;
    }

}
