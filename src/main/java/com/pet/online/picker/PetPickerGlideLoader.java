/*
 * Gives the image picker library a Glide-based ImageLoader. Two RequestOptions sets are built once
 * in the constructor and reused for every load, one for loadImage and one for loadPreImage.
 * clearMemoryCache empties Glide's in-memory cache.
 */
package com.pet.online.picker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.mob.mobalication.PetApplication;
import com.pet.online.R;

public class PetPickerGlideLoader implements ImageLoader {

    private RequestOptions mOptions;
    private RequestOptions mPreOptions;

    /**
     * The loadImage options decode as RGB_565, which uses two bytes per pixel instead of the four
     * of ARGB_8888 and has no alpha. The preview options keep the default format, skip the memory
     * cache so each preview is decoded again, and use their own placeholder and error image.
     */
    public PetPickerGlideLoader() {
        mOptions = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.smlle_image)
                .error(R.mipmap.smlle_image);
        mPreOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.consult_detail)
                .error(R.mipmap.consult_detail);
    }


    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mPreOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context instead of a view's, so it needs no ImageView; Glide
        // requires clearMemory to run on the main thread.
        Glide.get(PetApplication.getContext()).clearMemory();
    }
}
