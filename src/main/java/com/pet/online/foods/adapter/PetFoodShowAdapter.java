/*
 * A vlayout linear section that lists food show posts followed by one load-more footer. Row count
 * is the post count plus one. The last position gets view type 2 and a PetFootViewHolder; every
 * other position gets type 1 and a BaseViewHolder. A post row binds the avatar, name, time, text,
 * a three-column image grid, like and comment counts with a 99+ cap, and the liked icon, then
 * sends taps to OnItemClickListener. The footer hides itself when footState is 5 and picks its
 * inner layout from the static Utils.defaultValue, which setFootState writes together with
 * footState.
 */
package com.pet.online.foods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.foods.bean.PetFoodShowListBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetExpandableTextView;
import com.pet.online.view.PetGridView;

import java.util.List;

public class PetFoodShowAdapter extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * Held by reference; setData swaps in a new list and redraws, and shows.get(position) is read
     * afresh on each bind.
     */
    List<PetFoodShowListBean> shows;
    /**
     * Starts at 0, which keeps the footer visible; only 5 hides it.
     */
    private int footState = 0;
    private OnItemClickListener listener;

    public PetFoodShowAdapter(List<PetFoodShowListBean> shows, Context context) {
        this.shows = shows;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       if(viewType==1){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_pet_food_show_item, parent, false);
           // No handler is set at creation; onBindViewHolder installs the item click listener on
           // itemView on every bind.
           view.setOnClickListener(null);
           return new BaseViewHolder(view);
       }else if(viewType==2){
           View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
           return new PetFootViewHolder(footView);
       }else
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class created in onCreateViewHolder decides which of the two branches binds
        // the row.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            ImageView userIcon = baseViewHolder.findView(R.id.iv_heard);
            TextView userNameView = baseViewHolder.findView(R.id.tv_user_name);
            TextView showTime = baseViewHolder.findView(R.id.tv_time);
            PetExpandableTextView expTextView = baseViewHolder.findView(R.id.exp_text);
            PetGridView petGridView = baseViewHolder.findView(R.id.pet_grid);
            ImageView like = baseViewHolder.findView(R.id.iv_like_sel);
            TextView likeCount = baseViewHolder.findView(R.id.tv_like_sel_number);
            ImageView leaveWordIcon = baseViewHolder.findView(R.id.iv_comment_icon);
            TextView leaveWordText = baseViewHolder.findView(R.id.tv_comment_number);

            // Avatars are circle-cropped, and the not-logged-in head image stands in while
            // loading, on error and for a null URL.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .fallback(R.mipmap.my_head_not_log_in)
                    .placeholder(R.mipmap.my_head_not_log_in)
                    .error(R.mipmap.my_head_not_log_in);

            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, shows.get(position).getAccountImg(), userIcon);
            userNameView.setText(shows.get(position).getAccountNick());
            showTime.setText(Utils.formatTime(shows.get(position).getCreateTime(), 0));
            expTextView.setText(shows.get(position).getShowContent());
            userNameView.setText(shows.get(position).getAccountNick());

            // A string like "a,b,c" becomes three grid cells, and a string with no comma becomes a
            // one-element array. An empty string or "null" removes the grid adapter so a reused
            // row shows no old pictures.
            String[] imageUrls = new String[1];
            if (!TextUtils.isEmpty(shows.get(position).getShowImg()) && !"null".equalsIgnoreCase(shows.get(position).getShowImg())) {
                if (shows.get(position).getShowImg().contains(",")) {
                    imageUrls = shows.get(position).getShowImg().split(",");
                } else {
                    imageUrls[0] = shows.get(position).getShowImg();
                }
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter(imageUrls);
                petGridView.setAdapter(imageGridAdapter);
                petGridView.setNumColumns(3);
                // The ll_item click handler is set only in this branch, when the post has images.
                baseViewHolder.findView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(v, position);
                    }
                });
            } else {
                petGridView.setAdapter(null);
            }
            // Both counts must be decimal integer strings; anything else makes parseInt throw
            // during binding.
            int tvlike = Integer.parseInt(shows.get(position).getShowUps());
            int leaveword = Integer.parseInt(shows.get(position).getShowComments());
            // 150 shows "99+", 42 shows "42", and 0 becomes an empty string so no number appears.
            String likeNumber = tvlike > 99 ? "99+" : tvlike + "";
            likeNumber = likeNumber.equals("0") ? "" : likeNumber;
            likeCount.setText(likeNumber);
            // The int or "99+" is turned into text by concatenation, giving the same results as
            // the like count.
            String leaveWordNumber = (leaveword > 99 ? "99+" : leaveword) + "";
            leaveWordNumber = leaveWordNumber.equals("0") ? "" : leaveWordNumber;
            leaveWordText.setText(leaveWordNumber);

            // Only the exact string "1" shows the liked icon; any other value shows the unliked
            // one.
            if (shows.get(position).getShowUpsFlag().equals("1")) {
                like.setImageResource(R.mipmap.home_icon_like_sel_big);
            } else {
                like.setImageResource(R.mipmap.home_icon_like_nor_big);
            }

            // Each click listener captures the position given to this bind and reports that
            // number, not a value looked up at click time.
            leaveWordIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(v, position);
                    }
                }
            });
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLikeClick(v, position);
                    }
                }
            });
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            // Text sizes are reapplied on every bind through ViewCalculateUtil.
            ViewCalculateUtil.setTextViewSize(userNameView, 16);
            ViewCalculateUtil.setTextViewSize(showTime, 13);
            ViewCalculateUtil.setTextViewSize(likeCount, 12);
            ViewCalculateUtil.setTextViewSize(leaveWordText, 12);
            ViewCalculateUtil.setTextViewSize(expTextView, 13);
        }else if(holder instanceof PetFootViewHolder){
            PetFootViewHolder footViewHolder=(PetFootViewHolder)holder;
            // The whole footer is hidden only for state 5; its inner layouts are still switched
            // below.
            if(footState==5){
                footViewHolder.footLayout.setVisibility(View.GONE);
            }else
                footViewHolder.footLayout.setVisibility(View.VISIBLE);
            // Reads the shared Utils.defaultValue rather than footState. Mode 1 shows progress, 2
            // shows the warning and 3 shows the end layout. Other values leave the child layouts
            // as they were last set.
            switch (Utils.defaultValue){
                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row, the footer at position
        // 0.
        return shows.size()+1;
    }

    // the last position is the load-more footer
    @Override
    public int getItemViewType(int position) {
        // With 3 posts, getItemCount is 4, so position 3 gives type 2 and positions 0 to 2 give
        // type 1.
        if(position+1==getItemCount())
            return 2;
        else
            return 1;
    }

    /**
     * An inner class, so it uses the outer adapter's context to inflate cells and load images.
     */
    class ImageGridAdapter extends BaseAdapter {
        String[] imageUrls;

        public ImageGridAdapter(String[] imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint("CheckResult")
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated without a parent, so the root's layout_ attributes in imager_grid are
                // not applied. A reused convertView skips inflation.
                convertView = LayoutInflater.from(context).inflate(R.layout.imager_grid, null);
            }
            ImageView imageView = convertView.findViewById(R.id.image_grid);

            RequestOptions options = new RequestOptions().centerCrop();

            options.placeholder(R.mipmap.smlle_image);
            options.fallback(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            // Each cell loads its own URL from the split array, centre-cropped, with the small
            // image as placeholder, fallback and error.
            imageLoader.displayImage(context, imageUrls[position], imageView);

            return convertView;
        }
    }

    /**
     * The new list replaces the old one by reference, and every row, including the footer, is
     * rebound.
     */
    public void setData(List<PetFoodShowListBean> shows){
        this.shows=shows;
        notifyDataSetChanged();
    }

    /**
     * Also writes the static Utils.defaultValue, so every footer that reads it follows this state.
     */
    public void setFootState(int state) {
        Utils.defaultValue=state;
        this.footState = state;
        notifyDataSetChanged();
    }

    /**
     * The listener is read when a tap happens, so it can be set after rows are bound.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the tapped view and the post's position in shows, as captured at bind
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onCommentClick(View view, int position);

        void onLikeClick(View view, int position);
    }
}
