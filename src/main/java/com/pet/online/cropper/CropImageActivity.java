/*
 * Reads the crop options and source Uri from the starting intent, decodes the source into a
 * size-bounded, upright bitmap and shows it in a CropImageView set up with those options. initData
 * must run before initView, because the view setup reads cropShape and sourceUri, which initData
 * fills. Cancel, an undecodable source, an empty crop and a failed write each end the screen with
 * RESULT_CANCELED. Done crops at the requested size, writes the result into the cache folder and
 * returns its file Uri under EXTRA_RESULT.
 */
package com.pet.online.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen started by CropImage.ActivityBuilder: shows the source image in a CropImageView with
 * the requested options; "done" saves the cropped image into the cache folder and returns its file
 * Uri (CropImage.getActivityResult), "cancel" returns RESULT_CANCELED.
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Longest side, in pixels, a decoded source may have; larger sources are sampled down by
     * powers of two before they reach the view.
     */
    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;
    private Uri sourceUri;
    private CropImageView.CropShape cropShape;
    /**
     * Upper bounds passed to getCroppedImage; 0 in either, the default when the extra is missing,
     * leaves the crop at its own pixel size.
     */
    private int requestedWidth;
    private int requestedHeight;

    @Override
    protected int initLayoutId() {
        return R.layout.pet_crop_image_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sourceUri = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        cropShape = CropImageView.CropShape.valueOf(intent.getStringExtra(CropImage.EXTRA_CROP_SHAPE));
        requestedWidth = intent.getIntExtra(CropImage.EXTRA_REQ_WIDTH, 0);
        requestedHeight = intent.getIntExtra(CropImage.EXTRA_REQ_HEIGHT, 0);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        cropImageView = findViewById(R.id.crop_image_view);
        cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES)));
        cropImageView.setCropShape(cropShape);
        cropImageView.setMultiTouchEnabled(intent.getBooleanExtra(CropImage.EXTRA_MULTI_TOUCH, true));
        cropImageView.setAutoZoomEnabled(intent.getBooleanExtra(CropImage.EXTRA_AUTO_ZOOM, true));
        cropImageView.setAspectRatio(intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
        // Decoded only after the view is configured; a null result means the source was missing,
        // unreadable or not an image, and the screen closes without showing anything.
        Bitmap bitmap = loadBitmap(sourceUri);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.tv_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
    }

    private void cropAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage(requestedWidth, requestedHeight);
        if (cropped == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Oval crops have transparent corners, which JPEG cannot store, so they are written as
        // PNG; rectangles go to JPEG at quality 90 under a name stamped with the current time.
        boolean oval = cropShape == CropImageView.CropShape.OVAL;
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + (oval ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }

    /** Decodes the source at most MAX_SIDE pixels a side, turned upright by its EXIF orientation. */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // A first pass reads only the dimensions; each decode consumes its stream, so the Uri
            // is opened again for every pass.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits: a 6000 x 4000 source gives
            // 6000/1 and 6000/2 = 3000, both above 2048, then stops at inSampleSize 4, decoding to
            // 1500 x 1000.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int degrees;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // Orientation is read from a third stream over the same source; getRotationDegrees
                // gives the clockwise turn needed to show the image upright, 0 when there is no
                // tag.
                degrees = new ExifInterface(in).getRotationDegrees();
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                // The turn is applied to the already sampled bitmap, so 90 or 270 degrees swaps
                // its width and height; the filter flag smooths the result.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
