/*
 * Adapter for a grid of images given as an array of paths. Each cell is inflated from imager_grid
 * once and then reused, and its image is loaded through GlideImageLoader. A small cover picture is
 * shown while loading, when the path is null and when loading fails.
 */
package com.pet.online.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.glides.GlideImageLoader;

/*
 * @desc: 图片显示
 **/
public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    String[] imagePaths;

    public ImageGridAdapter(Context context, String[] imagePaths){
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // The array must not be null; its length is the cell count, and each position indexes it
        // directly.
        return imagePaths.length;
    }

    @Override
    public Object getItem(int position) {
        return imagePaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("CheckResult")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.imager_grid, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_grid);
        // A non-focusable image leaves focus and item clicks to the grid itself.
        imageView.setFocusable(false);
        imageView.setFocusableInTouchMode(false);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.cover_image_small); //占位图
        requestOptions.fallback(R.mipmap.cover_image_small); //失败开图
        requestOptions.error(R.mipmap.cover_image_small); //链接错误显示图片
        // A new loader with fresh options is built on every call, so every cell uses the same
        // three fallback settings.
        GlideImageLoader glideImageLoader = new GlideImageLoader(requestOptions);
        glideImageLoader.displayImage(context, imagePaths[position], imageView);
        return convertView;
    }
}
