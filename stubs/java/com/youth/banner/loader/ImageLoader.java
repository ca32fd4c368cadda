// Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 banner 1.4.x, not served here): an image
// loader whose pages are plain ImageViews; subclasses (the app's GlideImageLoader) load into them.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
