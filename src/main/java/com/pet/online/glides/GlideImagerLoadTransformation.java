/*
 * Loads a picture into an ImageView cropped to fill it, with rounded corners. The corner radius is
 * a fixed dp value, converted to pixels for the screen density on each call.
 */
package com.pet.online.glides;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture cropped to the ImageView with rounded corners.
 */
public class GlideImagerLoadTransformation {
    private static final float CORNER_RADIUS_DP = 5;

    public static void load(Context context, String url, ImageView imageView) {
        // The cast truncates the pixel value. At density 2.75, 5 dp is 13.75 px, which becomes 13.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics());
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // bitmap.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
