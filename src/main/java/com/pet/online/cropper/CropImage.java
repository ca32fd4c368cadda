/*
 * Static helper for starting the crop screen and reading its result. activity(uri) returns a
 * builder whose setters record the options and return the builder for chaining. getIntent writes
 * each option into an Intent under the package-private EXTRA_ keys that CropImageActivity reads.
 * start launches that intent with CROP_IMAGE_ACTIVITY_REQUEST_CODE. The caller then matches that
 * code in onActivityResult and passes the data to getActivityResult.
 */
package com.pet.online.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry to the crop screen. ActivityBuilder collects the crop options for one source image and
 * starts CropImageActivity, which returns the cropped image's file Uri.
 */
public class CropImage {

    /**
     * Callers compare this with the requestCode in onActivityResult to recognise the crop result.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /**
     * Package-private so the keys stay shared with CropImageActivity only; a key renamed here must
     * be renamed on the reading side too.
     */
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_MULTI_TOUCH = "CROP_IMAGE_EXTRA_MULTI_TOUCH";
    static final String EXTRA_AUTO_ZOOM = "CROP_IMAGE_EXTRA_AUTO_ZOOM";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_CROP_SHAPE = "CROP_IMAGE_EXTRA_CROP_SHAPE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String EXTRA_REQ_WIDTH = "CROP_IMAGE_EXTRA_REQ_WIDTH";
    static final String EXTRA_REQ_HEIGHT = "CROP_IMAGE_EXTRA_REQ_HEIGHT";

    /**
     * Private constructor, because the class is only a holder of static members.
     */
    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The cropped image's Uri in a result of CropImageActivity, or null when there is none.
     */
    public static Uri getActivityResult(Intent data) {
        // Returns null for a null intent, for example when the screen was cancelled without result
        // data.
        return data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private boolean multiTouchEnabled = true;
        private boolean autoZoomEnabled = true;
        /**
         * Defaults used when a setter is not called: guidelines on touch, rectangular shape,
         * multi-touch and auto zoom on.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        // 0 = free aspect ratio
        private int aspectRatioX;
        private int aspectRatioY;
        // 0 = keep the cropped size
        private int requestedWidth;
        private int requestedHeight;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean autoZoomEnabled) {
            this.autoZoomEnabled = autoZoomEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        /**
         * Zero or negative values are rejected, so a fixed ratio cannot be reset to free once set;
         * leaving this method uncalled keeps the ratio free.
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        /**
         * Zero is accepted here, unlike in setAspectRatio, because zero means keep the cropped
         * size.
         */
        public ActivityBuilder setRequestedSize(int requestedWidth, int requestedHeight) {
            if (requestedWidth < 0 || requestedHeight < 0) {
                throw new IllegalArgumentException("Cannot set requested size to a negative value.");
            }
            this.requestedWidth = requestedWidth;
            this.requestedHeight = requestedHeight;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_MULTI_TOUCH, multiTouchEnabled);
            intent.putExtra(EXTRA_AUTO_ZOOM, autoZoomEnabled);
            // The enums travel as their name() strings, so the receiver must turn them back with
            // valueOf using the same constant names.
            intent.putExtra(EXTRA_GUIDELINES, guidelines.name());
            intent.putExtra(EXTRA_CROP_SHAPE, cropShape.name());
            intent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            intent.putExtra(EXTRA_REQ_WIDTH, requestedWidth);
            intent.putExtra(EXTRA_REQ_HEIGHT, requestedHeight);
            return intent;
        }

        public void start(Activity activity) {
            // Uses the activity both as the context and as the caller, so the result comes back to
            // that activity's onActivityResult.
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
