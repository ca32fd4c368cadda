/*
 * Gives a grid-style AdapterView one image per URL in the list. Each image is loaded through
 * GlideImageLoader with center crop, and one image resource serves as the placeholder, fallback
 * and error image. The item id is the position, and the list is kept as passed in, not copied.
 */
package com.pet.online.foods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.glides.GlideImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageUrls;

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int i) {
        return imageUrls.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Only new rows are inflated and recycled rows are reused. With a null parent, the
            // layout params on the layout's root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.imager_grid, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_grid);
        RoundedCorners roundedCorners=new RoundedCorners(6);
        // New options and a new loader are built for every bind. Because placeholder, fallback and
        // error all use the same image, a loading row looks the same as a failed one.
        RequestOptions options = new RequestOptions().centerCrop();
        options.placeholder(R.mipmap.smlle_image);
        options.fallback(R.mipmap.smlle_image);
        options.error(R.mipmap.smlle_image);
        GlideImageLoader glideImageLoader = new GlideImageLoader(options);
        glideImageLoader.displayImage(context, imageUrls.get(i), imageView);
        return view;
    }
}
