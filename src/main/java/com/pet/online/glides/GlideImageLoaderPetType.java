package com.pet.online.glides;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the pet type icons: the whole picture, fitted into the ImageView.
 */
public class GlideImageLoaderPetType {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
