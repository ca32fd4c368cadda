/*
 * Converts a file-path Uri into a content Uri from this app's FileProvider authority on Android N
 * and above, and returns the input unchanged on older versions; a null context or uri throws
 * NullPointerException.
 */
package com.pet.online.cropper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class Utils {

    /**
     * Transform uri from real path.
     */
    public static Uri getFileProviderUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            throw new NullPointerException();
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context.getApplicationContext(), "com.pet.online.provider", new File(uri.getPath()))
                : uri;
    }
}
