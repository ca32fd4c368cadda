package com.pet.online.glides;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads an image (a URL, a file path or a drawable resource id) into an ImageView through Glide,
 * with the RequestOptions given, if any. Also the image loader of the banners.
 */
public class GlideImageLoader extends ImageLoader {
    private transient RequestOptions options;

    public GlideImageLoader() {
    }

    public GlideImageLoader(RequestOptions options) {
        this.options = options;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (options != null) {
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
