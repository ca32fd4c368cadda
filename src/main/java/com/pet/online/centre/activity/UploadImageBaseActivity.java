/*
 * Base activity for screens that pick images. It forwards activity results and permission results
 * to a shared ImagePicker, so the picker can continue its camera or gallery flow. It holds the
 * permissions that flow needs and a field for the chosen image path. It supplies empty layout,
 * data and view hooks.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.online.base.BaseActivity;
import com.pet.online.cropper.ImagePicker;

public class UploadImageBaseActivity extends BaseActivity {
  /**
   * Camera and external-storage write permissions, exposed publicly so the image flow can request
   * them.
   */
  public String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
  public ImagePicker imagePicker = new ImagePicker();
  public String imagePath;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The superclass runs first, then the picker receives this activity along with the request
    // code, so it can match results it started itself.
    imagePicker.onActivityResult(UploadImageBaseActivity.this, requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    imagePicker.onRequestPermissionsResult(UploadImageBaseActivity.this, requestCode, permissions, grantResults);
  }

  @Override
  protected int initLayoutId() {
    // Returns 0 as the layout id, so this class supplies no layout of its own.
    return 0;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

  }
}
