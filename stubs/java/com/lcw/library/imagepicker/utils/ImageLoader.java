// Stand-in for com.lcw.library.imagepicker.utils.ImageLoader (lcw ImagePicker, not served here): how the
// picker loads a grid thumbnail and a full preview, and frees its memory when the picker closes.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
