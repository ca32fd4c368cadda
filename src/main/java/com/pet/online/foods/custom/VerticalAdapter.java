/*
 * Builds the pages of a vertical pager from a list of food items, inflating one layout per item
 * with a title, a collect icon and a video player. instantiateItem fills each page through a
 * ViewHolder and starts the player only on the page at currentPosition. It also forwards taps to
 * an optional OnItemClickListener together with the page position. Because getItemPosition reports
 * every page as changed, the notifyDataSetChanged call in setCurrentPosition asks the pager to
 * recreate its pages, so the newly current one starts playing.
 */
package com.pet.online.foods.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.nicevieoplayer.OnClickItemListener;
import com.pet.nicevieoplayer.TxVideoPlayerController;
import com.pet.online.R;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.video.bean.Video;

import java.util.List;

public class VerticalAdapter extends VerticalPagerAdapter {

    /**
     * Index of the page whose player starts as soon as that page is instantiated. It is 0 until
     * setCurrentPosition is called.
     */
    private int currentPosition = 0;
    /**
     * One flag for the whole adapter rather than per item: every page's collect tap reads and
     * flips the same value.
     */
    private boolean collected = false;
    private OnItemClickListener listener;

    List<PetFoodsSpecialListBean> foodList;
    private Context context;
    public VerticalAdapter(List<PetFoodsSpecialListBean> mFoodList,Context context){
        foodList = mFoodList;
        this.context = context;
        // Called before any page is built, because instantiateItem reads the screen scales through
        // UIUtils.requireInstance.
        UIUtils.getInstance(context);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setCollect(boolean collect) {
        this.collected = collect;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_pet_foods_video2_item,
                container, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tvTitle.setText(foodList.get(position).getDetailName());
        // An item flag of "2" starts the page with the selected collect icon, and any other value
        // shows the normal one.
        if(foodList.get(position).getDetailFoodFlag().equals("2")) {
            holder.ivCollect.setImageResource(R.mipmap.video_collect_sel);
        } else {
            holder.ivCollect.setImageResource(R.mipmap.video_collect_nor);
        }
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        // The controller must be set before bindVideo, which writes the title, length and cover
        // image into it.
        holder.setController(controller);
        holder.bindVideo(new Video("", 1000L, foodList.get(position).getDetailVideoImg(),
                foodList.get(position).getDetailVideo(), ""), context);
        float heightScale = UIUtils.requireInstance().getHeightScale();
        float widthScale = UIUtils.requireInstance().getWidthScale();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivCollect.getLayoutParams();
        // Scales the 27-unit icon to the screen. With heightScale 1.5 the height is (int) 40.5,
        // which is 40 pixels, because the cast truncates rather than rounds.
        params.height = (int) (27 * heightScale);
        params.width = (int) (27 * widthScale);
        holder.ivCollect.setLayoutParams(params);
        // Only the current page plays when it is created, while other pages built here stay idle.
        if (currentPosition == position) {
            holder.mVideoPlayer.start();
        }

        holder.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position this page was built for. With a null listener, the tap
                    // does nothing.
                    listener.onCameraClick(v, position);
                }
            }
        });
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCollectClick(v, position);
                }
                // After the listener runs, the icon follows the shared collected flag rather than
                // the item's own flag. With collected false, a tap shows the normal icon and sets
                // the flag true; the next tap shows the selected icon and sets it false.
                // setCollect lets the caller seed the flag.
                if (collected) {
                    holder.ivCollect.setImageResource(R.mipmap.video_collect_sel);
                    collected = false;
                } else {
                    holder.ivCollect.setImageResource(R.mipmap.video_collect_nor);
                    collected = true;
                }
            }
        });
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(v, position);
                }
            }
        });
        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowClick(v, position);
                }
            }
        });
        // Controller taps on the player area are forwarded as onPlayerClick, and secondary clicks
        // are ignored.
        controller.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onSecondaryClick(View item) {

            }

            @Override
            public void onPlayerClick(View item) {
                if (listener != null) {
                    listener.onPlayerClick(item, position);
                }
            }
        });
        holder.mVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoClick((NiceVideoPlayer) v, position);
                }
            }
        });
        // The inflated view is added to the container and returned as the page key.
        // isViewFromObject matches that key by identity, and destroyItem removes it.
        container.addView(view);
        return view;
    }

    // -2: every page is treated as changed, so pages are rebuilt on notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return foodList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Holds the views that ButterKnife binds from one page layout, plus the controller attached to
     * its player.
     */
    public static class ViewHolder {
        @BindView(R.id.nice_video_player)
        NiceVideoPlayer mVideoPlayer;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.ll_camera)
        LinearLayout llCamera;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;

        TxVideoPlayerController controller;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void setController(TxVideoPlayerController controller) {
            this.controller = controller;
            mVideoPlayer.setController(controller);
        }

        /**
         * setController must be called first, because every step here uses the controller. A
         * failed load, a pending load and a null cover URL all show the same local image, scaled
         * to fit inside the view.
         */
        public void bindVideo(Video video, Context context) {
            controller.setTitle(video.getTitle());
            controller.setLenght(video.getLength());
            controller.setType("");
            controller.setTvDetail("");
            RequestOptions options = RequestOptions.centerInsideTransform();
            options = options.error(R.mipmap.consult_detail);
            options = options.placeholder(R.mipmap.consult_detail);
            options = options.fallback(R.mipmap.consult_detail);
            GlideImageLoader loader = new GlideImageLoader(options);
            loader.displayImage(context, video.getImageUrl(), controller.imageView());
            mVideoPlayer.setUp(video.getVideoUrl(), null);
        }
    }

    /**
     * Callbacks for taps on a page. Each one receives the tapped view and the page position.
     */
    public interface OnItemClickListener {
        void onVideoClick(NiceVideoPlayer mVideoPlayer, int position);

        void onPlayerClick(View view, int position);

        void onCameraClick(View view, int position);

        void onCollectClick(View view, int position);

        void onCommentClick(View view, int position);

        void onShowClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
