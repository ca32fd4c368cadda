/*
 * Builds the pages of a food detail banner. For each entry it inflates an image page or a video
 * page, then hands the views to a PetFoodViewPagerAdapter set on the given ViewPager. One shared
 * instance serves all callers, and each setBanners call overwrites the stored page count. Image
 * pages load the entry's image URL with a banner placeholder. Video pages attach a
 * TxVideoPlayerController to the inner NiceVideoPlayer and set up the video URL and cover. Both
 * holder classes bind their views by id when they are constructed.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.nicevieoplayer.TxVideoPlayerController;
import com.pet.online.R;
import com.pet.online.foods.bean.FoodDetailBanner;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class PetFoodBannerVideo {
    /**
     * Created eagerly when the class loads. The private constructor stops any other instance from
     * being made.
     */
    private static PetFoodBannerVideo instance = new PetFoodBannerVideo();
    /**
     * Counts list entries, not built pages, so it is larger than the number of views when some
     * entries have another type.
     */
    private int pageCount;

    private PetFoodBannerVideo() {
    }

    public static PetFoodBannerVideo getInstance() {
        return instance;
    }

    public void setBanners(Context context, ViewPager viewPager, List<FoodDetailBanner> list) {
        pageCount = list.size();
        List<View> views = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(11, 0, 11, 0);
        for (int i = 0; i < list.size(); i++) {
            // Type 1 builds an image page and type 2 a video page. An entry of any other type adds
            // no page, so the pager can end up with fewer pages than the list has entries.
            if (list.get(i).getImagType() == 1) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_pet_food_detail_banner_image, null);
                ViewHolderImage holder = new ViewHolderImage(itemView);
                // Glide's shared centerCropTransform options are locked, so each modifier returns
                // a modified copy, and that copy has to be reassigned.
                RequestOptions options = RequestOptions.centerCropTransform();
                options = options.placeholder(R.mipmap.home_banner);
                options = options.error(R.mipmap.home_banner);
                options = options.fallback(R.mipmap.home_banner);
                GlideImageLoader glideImageLoader = new GlideImageLoader(options);
                glideImageLoader.displayImage(context, list.get(i).getImgUrl(), holder.ivBannerImage);
                views.add(itemView);
            } else if (list.get(i).getImagType() == 2) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_pet_food_banner_item_video, null);
                ViewHolderVideo holder1 = new ViewHolderVideo(itemView);
                TxVideoPlayerController controller = new TxVideoPlayerController(context);
                // The controller has to be bound before bindVideo, which writes the title, length
                // and cover into it.
                holder1.bindController(controller);
                // Only the image URL and the video URL come from the entry. The remaining
                // arguments are fixed values.
                Video video = new Video("", 1000L, list.get(i).getImgUrl(), list.get(i).getVideoUrl(), "");
                holder1.bindVideo(video,context);
                views.add(itemView);
            }
        }
        // All pages are built before the adapter is set, so each video page is already set up when
        // the pager first shows it.
        PetFoodViewPagerAdapter adapter = new PetFoodViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // Each setBanners call adds another listener to the pager, and listeners from earlier
        // calls stay attached.
        addPageListener(viewPager);
    }


    /**
     * 初始化页面切换的监听事件
     */
    private void addPageListener(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws the pager at every scroll step.
                if (viewPager != null) {
                    viewPager.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateCurrentPage(int position) {
        for (int i = 0; i < pageCount; i++) {

        }
    }


    /**
     * Holds the player of one video page and the controller attached to it. bindController must
     * run before bindVideo, because bindVideo writes into the controller.
     */
    class ViewHolderVideo {
        TxVideoPlayerController controller;
        @BindView(R.id.nvp_video)
        NiceVideoPlayer mVideoPlayer;

        ViewHolderVideo(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindController(TxVideoPlayerController controller) {
            this.controller = controller;
            mVideoPlayer.setController(this.controller);
            controller.setTvDetail("");
        }

        public void bindVideo(Video video, Context context) {
            controller.setTitle(video.getTitle());
            controller.setLenght(video.getLength());
            controller.setType("");
            RequestOptions options = RequestOptions.centerCropTransform();
            options = options.error(R.mipmap.consult_detail);
            options = options.placeholder(R.mipmap.consult_detail);
            options = options.fallback(R.mipmap.consult_detail);
            GlideImageLoader glideImageLoader = new GlideImageLoader(options);
            // The cover goes into the controller's image view, with consult_detail used for the
            // placeholder, error and fallback images.
            glideImageLoader.displayImage(context, video.getImageUrl(), controller.imageView());
            mVideoPlayer.setUp(video.getVideoUrl(), null);
        }
    }


    /**
     * Holds the single image view of an image page, bound by id when the holder is constructed.
     */
    class ViewHolderImage {
        @BindView(R.id.iv_banner_image)
        ImageView ivBannerImage;

        ViewHolderImage(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
