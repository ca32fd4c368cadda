/*
 * Lets ImageWatcher load images through Glide. load starts a Glide request for the uri, and a
 * SimpleTarget passes its start, ready and failed events straight to the watcher's LoadCallback.
 * The watcher handles the placeholder, the final drawable and the error drawable itself.
 */
package com.pet.online.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

public class GlideSimpleLoader implements ImageWatcher.Loader {
    @Override
    public void load(@NonNull Context context, @NonNull Uri uri, @NonNull final ImageWatcher.LoadCallback callback) {
        // Glide.with(context) ties the request to that context's lifecycle, and the SimpleTarget
        // receives the Drawable without binding it to any view.
        Glide.with(context)
                .load(uri)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        callback.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> arg1) {
                        callback.onResourceReady(drawable);
                        LogUtil.log("wh", "ddff");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onLoadFailed(errorDrawable);
                    }
                });
    }
}
