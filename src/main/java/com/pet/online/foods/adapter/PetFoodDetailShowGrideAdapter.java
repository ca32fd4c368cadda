/*
 * Shows one picture per food show entry in a grid. getView inflates the cell layout once, keeps a
 * BaseViewHolder in the view's tag for reuse, and reads the entry's image string at that position.
 * It passes the first comma-separated URL to GlideImageLoader with centre crop and one small image
 * for placeholder, error and fallback. Entries with no usable image string have their pending load
 * cleared, so a reused cell doesn't keep a picture from another entry.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.foods.bean.PetShowFoodBean;
import com.pet.online.glides.GlideImageLoader;

import java.util.List;

public class PetFoodDetailShowGrideAdapter extends BaseAdapter {
    /**
     * Held as passed in, not copied; getCount, getItem and getView all read this list directly, so
     * changes to it show up on the next layout pass.
     */
    List<PetShowFoodBean> foodBeans;
    private Context context;

    public PetFoodDetailShowGrideAdapter(List<PetShowFoodBean> foodBeans, Context context) {
        this.foodBeans = foodBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return foodBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return foodBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder mViewHolder;
        // A null convertView means a new cell: inflate it and store the holder as its tag.
        // Otherwise the tag holds the holder made when that view was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_pet_food_show_grid_item_image, parent, false);
            mViewHolder = new BaseViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (BaseViewHolder) convertView.getTag();
        }
        ImageView imageView = mViewHolder.findView(R.id.iv_food_image);
        String[] imageUrls = new String[1];
        // Both an empty string and the literal text "null", in any letter case, count as "no
        // image" and go to the else branch.
        if (!TextUtils.isEmpty(foodBeans.get(position).getShowImg()) && !"null".equalsIgnoreCase(foodBeans.get(position).getShowImg())) {
            if (foodBeans.get(position).getShowImg().contains(",")) {
                // Only the first URL is ever used. For example, "a.jpg,b.jpg" splits to two
                // entries and only "a.jpg" is loaded.
                imageUrls = foodBeans.get(position).getShowImg().split(",");
            } else {
                imageUrls[0] = foodBeans.get(position).getShowImg();
            }

            RequestOptions options = new RequestOptions().centerCrop();

            options.placeholder(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            options.fallback(R.mipmap.smlle_image);
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(context, imageUrls[0], imageView);
        } else {
            // The cell may be reused, so the Glide request tied to this ImageView is cancelled and
            // the drawable removed; otherwise an older load could still land here.
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
        }

        return convertView;
    }
}
