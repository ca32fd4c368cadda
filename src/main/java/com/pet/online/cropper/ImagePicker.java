package com.pet.online.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery or the camera (or lets the user choose between them), hands the
 * picked image to Callback.onPickImage, opens the crop screen configured by Callback.cropConfig
 * and hands the cropped image to Callback.onCropImage. Both Uris are file Uris in the cache
 * folder. The host activity forwards onActivityResult and onRequestPermissionsResult.
 */
public class ImagePicker {

    private static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    private static final int PICK_IMAGE_GALLERY_REQUEST_CODE = 201;
    private static final int PICK_IMAGE_CAMERA_REQUEST_CODE = 202;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2011;

    private static final int PENDING_NONE = 0;
    private static final int PENDING_CHOOSER = 1;
    private static final int PENDING_CAMERA = 2;

    private Callback callback;
    private Uri cameraFileUri;
    private int pendingAction = PENDING_NONE;

    /** Lets the user pick from the gallery or take a photo (the camera only once it is allowed). */
    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        if (!hasCameraPermission(activity)) {
            requestCameraPermission(activity, PENDING_CHOOSER);
            return;
        }
        openChooser(activity, true);
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        activity.startActivityForResult(galleryIntent(), PICK_IMAGE_GALLERY_REQUEST_CODE);
    }

    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        if (!hasCameraPermission(activity)) {
            requestCameraPermission(activity, PENDING_CAMERA);
            return;
        }
        activity.startActivityForResult(cameraIntent(activity), PICK_IMAGE_CAMERA_REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE || pendingAction == PENDING_NONE) {
            return;
        }
        int action = pendingAction;
        pendingAction = PENDING_NONE;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (action == PENDING_CHOOSER) {
            // without the camera the chooser still offers the gallery
            openChooser(activity, granted);
        } else if (granted) {
            activity.startActivityForResult(cameraIntent(activity), PICK_IMAGE_CAMERA_REQUEST_CODE);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICK_IMAGE_CHOOSER_REQUEST_CODE:
                if (data != null && data.getData() != null) {
                    onPicked(activity, copyToCache(activity, data.getData()));
                } else {
                    onPicked(activity, takenPhoto());
                }
                break;
            case PICK_IMAGE_GALLERY_REQUEST_CODE:
                if (data != null && data.getData() != null) {
                    onPicked(activity, copyToCache(activity, data.getData()));
                }
                break;
            case PICK_IMAGE_CAMERA_REQUEST_CODE:
                onPicked(activity, takenPhoto());
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                Uri cropped = CropImage.getActivityResult(data);
                if (cropped != null) {
                    callback.onCropImage(cropped);
                }
                break;
            default:
                break;
        }
    }

    private void onPicked(Activity activity, Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        callback.onPickImage(imageUri);
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        callback.cropConfig(builder);
        builder.start(activity);
    }

    private void openChooser(Activity activity, boolean withCamera) {
        Intent chooser = Intent.createChooser(galleryIntent(), "选择图片");
        if (withCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(activity)});
        }
        activity.startActivityForResult(chooser, PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /** A capture intent writing into a new cache file, shared through the app's FileProvider. */
    private Intent cameraIntent(Activity activity) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraFileUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getFileProviderUri(activity, cameraFileUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private Uri takenPhoto() {
        if (cameraFileUri == null) {
            return null;
        }
        File file = new File(cameraFileUri.getPath());
        return file.length() > 0 ? cameraFileUri : null;
    }

    /** Copies a picked content Uri into a cache file, so callers and the crop screen get a path. */
    private Uri copyToCache(Activity activity, Uri source) {
        if ("file".equals(source.getScheme())) {
            return source;
        }
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission(Activity activity, int action) {
        pendingAction = action;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * What the picker hands back: the picked image, the crop options to use for it, and the
     * cropped image.
     */
    public static abstract class Callback {

        public abstract void onPickImage(Uri imageUri);

        public abstract void onCropImage(Uri imageUri);

        /** Sets the crop options; by default the builder's own (free rectangle). */
        public void cropConfig(CropImage.ActivityBuilder builder) {
        }
    }
}
