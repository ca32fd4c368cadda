package com.brinoria.xrichtext;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only narrows the return type to GlideOptions so that chained calls keep this type.
 * The casts hold only while the superclass returns this instance or another GlideOptions.
 * Otherwise they throw ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    public GlideOptions G() {
        // Ignores the superclass result and returns this directly, so no cast is needed here.
        super.G();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions H() {
        return (GlideOptions) super.H();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions I() {
        return (GlideOptions) super.I();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions J() {
        return (GlideOptions) super.J();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(@DrawableRes int resourceId) {
        return (GlideOptions) super.c(resourceId);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The cast holds only if the superclass clone keeps the runtime class.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(boolean value) {
        return (GlideOptions) super.b(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(float sizeMultiplier) {
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(boolean isCacheable) {
        return (GlideOptions) super.a(isCacheable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Key signature) {
        return (GlideOptions) super.a(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions a(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Class<?> clazz) {
        return (GlideOptions) super.a(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull DecodeFormat format) {
        return (GlideOptions) super.a(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions) super.a(o);
    }

    @Override
    @NonNull
    public GlideOptions a() {
        return (GlideOptions) super.a();
    }
}
