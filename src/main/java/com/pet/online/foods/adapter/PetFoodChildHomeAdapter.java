/*
 * Feeds one vlayout DelegateAdapter section with a row for each PetFoodsSpecialListBean, plus one
 * footer row at the end. getItemViewType marks the last position as type 2 and every other
 * position as type 1, and onCreateViewHolder inflates a matching BaseViewHolder or
 * PetFootViewHolder. Every food row inflates the same item layout, which holds three alternative
 * containers: small image, video and big image. onBindViewHolder shows one of them, chosen by
 * getDetailImgType and, for type "2", by whether getDetailVideo is present. The footer shows the
 * mode that setFootState stored, and taps go to the one PetOnItemClickListener, which is read at
 * click time.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.nicevieoplayer.OnClickItemListener;
import com.pet.nicevieoplayer.TxVideoPlayerController;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.video.bean.Video;

import java.util.List;

public class PetFoodChildHomeAdapter extends DelegateAdapter.Adapter {

    private int selectedPosition = 0;
    private float widthScale;
    private Context context;
    private List<PetFoodsSpecialListBean> foodList;
    LayoutHelper layoutHelper;
    /**
     * Holds the controller most recently passed to bindController; setupVideo configures this
     * field, so bindController must run first for the same player.
     */
    TxVideoPlayerController videoController;//视频播放控制器
    private PetOnItemClickListener clickListener;

    /**
     * The list is kept by reference. UIUtils.getInstance(context) creates the instance that
     * onBindViewHolder later reads through requireInstance.
     */
    public PetFoodChildHomeAdapter(Context context, LayoutHelper layoutHelper, List<PetFoodsSpecialListBean> foodList) {
        this.context = context;
        this.foodList = foodList;
        this.layoutHelper = layoutHelper;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 foods give 6 rows, positions 0–4 are food and 5 is the
        // footer. An empty list still yields the footer row alone.
        int count = foodList.size();
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itmeCount = getItemCount();
        // Only the last position is the footer. With 5 foods the count is 6, so position 5 gives 5
        // + 1 == 6 and returns type 2.
        if (position + 1 == itmeCount) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseViewHolder) {
            widthScale = UIUtils.requireInstance().getWidthScale();
            BaseViewHolder itemhoder = (BaseViewHolder) holder;
            LinearLayout articleBig = (LinearLayout) itemhoder.findView(R.id.fragment_pet_child_article_big);
            LinearLayout llSmallImageItem = (LinearLayout) itemhoder.findView(R.id.ll_samllimageItem);
            FrameLayout flItemVideo = itemhoder.findView(R.id.fl_item_video);
            // Each branch sets the visibility of all three containers, so a recycled holder never
            // shows the previous layout. A type other than "1" or "2" hides all three.
            if (foodList.get(position).getDetailImgType().equals("1")) {//一张图
                final ConstraintLayout constraintItem = itemhoder.findView(R.id.constraint_item);
                final ImageView ivFoodImage = itemhoder.findView(R.id.iv_food_image);
                final TextView tvFoodName = itemhoder.findView(R.id.tv_food_name);
                final TextView tvFoodInfo = itemhoder.findView(R.id.tv_food_info);
                final TextView tvLabelImageSmall = itemhoder.findView(R.id.tv_label_image_small);
                // The small-image case uses one drawable for loading, for a failed load and for a
                // null URL.
                RequestOptions options = new RequestOptions().centerCrop();
                options.fallback(R.mipmap.pet_zhanwei_image670x500);
                options.error(R.mipmap.pet_zhanwei_image670x500);
                options.placeholder(R.mipmap.pet_zhanwei_image670x500);
                String detailImg = foodList.get(position).getDetailImg();
                // Only the first comma-separated URL is shown: "a.jpg,b.jpg" displays a.jpg. If
                // detailImg is empty or the text "null", strArr[0] stays null and Glide shows the
                // fallback drawable.
                String strArr[] = new String[1];
                if (!TextUtils.isEmpty(detailImg) && !"null".equalsIgnoreCase(detailImg)) {
                    if (detailImg.contains(",")) {
                        strArr = detailImg.split(",");
                    } else {
                        strArr[0] = detailImg;
                    }
                }
                GlideImageLoader imageLoader = new GlideImageLoader(options);
                imageLoader.displayImage(context, strArr[0], ivFoodImage);
                // Besides setting the label text, setNatureLabel lowers the label background's
                // alpha.
                setNatureLabel(position, tvLabelImageSmall);
                tvFoodInfo.setText(foodList.get(position).getDetailTitle());
                tvFoodName.setText(foodList.get(position).getDetailName());
                //动态调整大小
                ViewCalculateUtil.setTextViewSize(tvFoodInfo, 13);
                ViewCalculateUtil.setTextViewSize(tvFoodName, 16);
                ViewCalculateUtil.setTextViewSize(tvLabelImageSmall, 10);
                // The listener captures the position at bind time and reports it through
                // onItemClick.
                constraintItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onItemClick(v, position);
                        }
                    }
                });
                flItemVideo.setVisibility(View.GONE);
                articleBig.setVisibility(View.GONE);
                llSmallImageItem.setVisibility(View.VISIBLE);
            } else if (foodList.get(position).getDetailImgType().equals("2")) {//视频或大图
                // A non-empty video URL other than the text "null" shows the video container.
                // Otherwise the row falls back to the big-image layout.
                String detailVideo = foodList.get(position).getDetailVideo();
                if (!TextUtils.isEmpty(detailVideo) && !"null".equalsIgnoreCase(detailVideo)) {
                    // A new controller is built on every bind. bindController stores it in the
                    // field and setupVideo then reads that field, so these two calls must keep
                    // this order.
                    TxVideoPlayerController videoController = new TxVideoPlayerController(context);
                    // The length is fixed at 100L. The nature code becomes the video's type, and
                    // setupVideo maps it to the label text.
                    Video video = new Video(foodList.get(position).getDetailName(), 100L, foodList.get(position).getDetailVideoImg(), foodList.get(position).getDetailVideo(),foodList.get(position).getDetailNature());
                    NiceVideoPlayer player = itemhoder.findView(R.id.nice_video_player);
                    bindController(videoController, player);
                    setupVideo(video, context, player);
                    // A tap on the player view reports onVideoItemClick with the player. Taps
                    // reaching the controller's two callbacks report onItemClick instead.
                    player.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onVideoItemClick((NiceVideoPlayer) v, position);
                            }
                        }
                    });
                    videoController.setOnClickItemListener(new OnClickItemListener() {
                        @Override
                        public void onPlayerClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }

                        @Override
                        public void onSecondaryClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });
                    flItemVideo.setVisibility(View.VISIBLE);
                    articleBig.setVisibility(View.GONE);
                    llSmallImageItem.setVisibility(View.GONE);
                } else {
                    // The big-image case uses its own placeholder drawable and passes getDetailImg
                    // unsplit to the loader.
                    final TextView tvLabelImageBig = itemhoder.findView(R.id.tv_label_image_big);
                    setNatureLabel(position, tvLabelImageBig);//猫\狗\猫狗
                    ImageView ivPetImage = itemhoder.findView(R.id.pet_recycler_item_image_big);
                    RequestOptions options1 = RequestOptions.centerCropTransform().placeholder(R.mipmap.consult_detail_1)
                            .fallback(R.mipmap.consult_detail_1).error(R.mipmap.consult_detail_1);
                    GlideImageLoader imageLoader = new GlideImageLoader(options1);
                    imageLoader.displayImage(context, foodList.get(position).getDetailImg(), ivPetImage);
                    TextView tvPetTitle = itemhoder.findView(R.id.pet_recycler_item_title_big);
                    adaptTextSize(tvPetTitle, 15);
                    // Concatenating with "" turns a null title into the text "null" instead of
                    // passing null to setText.
                    tvPetTitle.setText(foodList.get(position).getDetailTitle() + "");
                    articleBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemClick(v, position);
                            }
                        }
                    });
                    flItemVideo.setVisibility(View.GONE);
                    articleBig.setVisibility(View.VISIBLE);
                    llSmallImageItem.setVisibility(View.GONE);
                    itemhoder.findView(R.id.ll_bottom_info).setVisibility(View.GONE);
                    itemhoder.findView(R.id.pet_recycler_item_title_big).setVisibility(View.GONE);
                }
            } else {
                flItemVideo.setVisibility(View.GONE);
                articleBig.setVisibility(View.GONE);
                llSmallImageItem.setVisibility(View.GONE);
            }

        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // Utils.defaultValue is static, so setFootState affects every footer that reads it.
            // Modes 1, 3 and 2 each show one footer layout; any other value leaves the footer
            // unchanged.
            switch (Utils.defaultValue) {
                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    // INVISIBLE, not GONE, keeps the progress layout's space in the footer while
                    // the warning layout shows.
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper from the constructor or from the latest updateData call.
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 are the values getItemViewType returns: 1 for food rows and 2 for the
        // footer.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_food_child_item, parent, false);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        }
        return holder;
    }

    /**
     * Stores the mode in the static Utils.defaultValue, then rebinds all rows so the footer picks
     * it up.
     */
    public void setFootState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }

    /**
     * Replaces both the list reference and the layout helper, then rebinds every row, including
     * the footer.
     */
    public void updateData(List<PetFoodsSpecialListBean> result, LayoutHelper layoutHelper1) {
        foodList = result;
        this.layoutHelper = layoutHelper1;
        notifyDataSetChanged();
    }

    /**
     * 设置 猫\狗 标签
     *
     * @param position
     * @param labelImageSmall
     */
    private void setNatureLabel(int position, TextView labelImageSmall) {
        // Code "1" and code "2" each get their own text. Any other code gets the combined text.
        // Alpha 80 on the 0–255 scale leaves the background about 31% opaque.
        String detailNature = foodList.get(position).getDetailNature();
        if (detailNature.equals("1")) {
            labelImageSmall.setText("\u732b");
        } else if (detailNature.equals("2")) {
            labelImageSmall.setText("\u6c6a");
        } else {
            labelImageSmall.setText("\u732b/\u6c6a");
        }
        labelImageSmall.getBackground().setAlpha(80);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one for rows already bound too.
     */
    public void setOnItemClickListener(PetOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onItemClick reports taps on image rows and on the video controller. onVideoItemClick reports
     * taps on the player view itself.
     */
    public interface PetOnItemClickListener {
        void onItemClick(View itemView, int position);

        void onVideoItemClick(NiceVideoPlayer player, int position);
    }

    /**
     * Attaches the controller to the player and stores it for setupVideo.
     */
    public void bindController(TxVideoPlayerController controller, NiceVideoPlayer player) {
        videoController = controller;
        player.setController(videoController);
    }

    /**
     * Sets the title, length and label on the controller stored by bindController. It then loads
     * the cover into the controller's image view with 15-pixel rounded corners and sets the
     * player's video URL.
     */
    public void setupVideo(Video video, Context context, NiceVideoPlayer player) {
        videoController.setTitle(video.getTitle());
        videoController.setLenght(video.getLength());
        //猫 狗 猫狗
        String strView = null;
        // Same code-to-label mapping as setNatureLabel: "1" and "2" get their own text, anything
        // else the combined text.
        if (video.getType().equals("1")) {
            strView = "\u732b";
        } else if (video.getType().equals("2")) {
            strView = "\u6c6a";
        } else {
            strView = "\u732b/\u6c6a";
        }
        videoController.setType(strView);
        RequestOptions.centerCropTransform();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        options.error(R.mipmap.consult_detail);
        options.placeholder(R.mipmap.consult_detail);
        options.fallback(R.mipmap.consult_detail);
        GlideImageLoader imageLoader = new GlideImageLoader(options);
        imageLoader.displayImage(context, video.getImageUrl(), videoController.imageView());
        player.setUp(video.getVideoUrl(), null);
    }

    /**
     * 动态修改字体大小
     *
     * @param textView
     * @param sizeDiset
     */
    private void adaptTextSize(TextView textView, int sizeDiset) {
        // Passes the size straight to ViewCalculateUtil, as the small-image case does directly.
        ViewCalculateUtil.setTextViewSize(textView, sizeDiset);
    }
}
