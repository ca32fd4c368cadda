/*
 * Lets a signed-in user compose a post with a title, a body and images, then uploads it as a
 * multipart form to one of three services picked by the "viewType" intent extra (1, 2 or 3). The
 * token arrives through a sticky EventBus UserAccount event; if it is missing, the publish button
 * opens the login screen instead. Images come from the multi-picker (request 1), from the cropper
 * on newer Android versions, or back from the preview screen (request 2). selectedImages holds the
 * real selection, and displayImages mirrors it for the grid plus an add tile. On a successful
 * upload the activity sets RESULT_OK and finishes.
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.pet.online.R;
import com.pet.online.centre.activity.PetImagePreActivity;
import com.pet.online.centre.activity.UploadImageBaseActivity;
import com.pet.online.centre.adapter.EditDiaryImageListAdatper;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.CropImageView;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.picker.PetPickerGlideLoader;
import com.pet.online.util.BitmapUtils;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

public class PetAddHelpActivity extends UploadImageBaseActivity {


    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.dialog_title)
    EditText dialogTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_number2)
    TextView textNumber2;
    @BindView(R.id.pet_grid_view)
    PetGridView petGridView;

    private int viewType;
    private String token;
    private WaitDialog waitDialog;
    private EditDiaryImageListAdatper imageAdapter;
    private ArrayList<String> displayImages = new ArrayList<String>();
    private ArrayList<String> selectedImages = new ArrayList<String>();


    @Override
    protected void initData() {
        // Registering here delivers any sticky UserAccount at once, so token is set before the
        // user can press publish; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Defaults to -1 when the extra is absent, and then no branch in buildPublishParts
        // matches. Even with a valid title and body the part list comes back empty, so the publish
        // click returns without showing the wait dialog.
        viewType = getIntent().getIntExtra("viewType", -1);
    }

    @Override
    protected void initView() {
        initToolbar();
        setupImageAdapter();
        addTextWatcher();
        // Static suffix shown beside the live character count in textNumber.
        textNumber2.setText("/500");
    }

    private void addTextWatcher() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 500 characters the toast is shown but the text is left as typed, and the
                // counter keeps the last value it showed. For example, pasting from 10 to 600
                // characters leaves the counter at 10.
                if (s.length() > 500) {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, "最多只能发500字");
                } else {
                    textNumber.setText(s.length()+"");
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("");
        toolbar.setTitleSave("发布");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A literal "null" string is treated the same as having no token.
                if (!TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) {
                    List<MultipartBody.Part> parts = buildPublishParts();
                    // An empty list means validation already showed a toast, or viewType matched
                    // none of 1 to 3.
                    if (parts.isEmpty()) {
                        return;
                    }
                    // Shown before the request starts; every success and error callback of the
                    // three submit methods dismisses it.
                    showWaitDialog();
                    if (viewType == 1) {
                        submitHelp(parts);

                    } else if (viewType == 2) {
                        submitReview(parts);
                    } else if (viewType==3){
                        submitHealth(parts);
                    }

                } else {
                    Intent intent = new Intent(PetAddHelpActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void setImageClickListener() {
        imageAdapter.setItemClickListener(new EditDiaryImageListAdatper.OnClickListenerImag() {

            @Override
            public void onItemClick(View view, int position) {
                // The "1" entry is the add tile placed by addPlaceholder, not an image path.
                if (displayImages.get(position).equals("1")) {
                    // Above Android P the cropper adds a single image per pick; older versions use
                    // the multi-picker, which returns up to three images.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        startCrop(PetAddHelpActivity.this, null);
                    } else {
                        openImagePicker();
                    }

                } else {
                    // Guards against opening the preview with nothing selected.
                    if (selectedImages.size()<=0){
                        return;
                    }
                    Intent intent = new Intent(PetAddHelpActivity.this, PetImagePreActivity.class);
                    intent.putExtra("uriList", selectedImages);
                    intent.putExtra("curImgUrl", displayImages.get(position));
                    // Request code 2 is matched in onActivityResult, which reads the edited list
                    // back from "uriList".
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void setupImageAdapter() {
        // The add tile must be appended before the adapter is given the list. On first creation
        // the adapter holds this same displayImages instance.
        addPlaceholder();

        if (imageAdapter == null) {
            imageAdapter = new EditDiaryImageListAdatper(PetAddHelpActivity.this, displayImages, 1);
            petGridView.setAdapter(imageAdapter);
            setImageClickListener();
        } else {
            // On later calls the same list is handed back so the grid redraws with the new
            // contents.
            imageAdapter.setImagePaths(displayImages);
        }
    }

    //添加占位图片
    private void addPlaceholder() {
        // With fewer than three entries an add tile is appended, so two images give [a, b, "1"];
        // with three images no tile is shown.
        if (displayImages.size() < 3) {
            displayImages.add("1");
        }
    }


    private void refreshImageList() {
        // Rebuilding from selectedImages drops the old add tile, so addPlaceholder never stacks
        // two of them.
        displayImages.clear();
        displayImages.addAll(selectedImages);
        setupImageAdapter();
    }


    public void openImagePicker() {
        ImagePicker.getInstance()
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(3)
                .setImagePaths(selectedImages)
                .setImageLoader(new PetPickerGlideLoader())
                .start(this, 1);

    }

    @Override
    protected int initLayoutId() {

        return R.layout.activity_pet_add_help;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the multi-picker. A non-empty result replaces the whole selection with
        // the paths returned by BitmapUtils.saveCompressedImage. An empty result keeps the old selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            if (selectItems.size() > 0) {
                selectedImages.clear();
                for (int i = 0; i < selectItems.size(); i++) {
                    String imageWatermarked = BitmapUtils.saveCompressedImage(this, selectItems.get(i));
                    selectedImages.add(imageWatermarked);
                }
                refreshImageList();
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The preview screen's list replaces the field itself, not just its contents, before
            // the grid is rebuilt.
            selectedImages = data.getStringArrayListExtra("uriList");

            refreshImageList();
        }
    }


    /**
     * Sticky with MAIN thread mode, so the token is written on the UI thread, even for an event
     * posted before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        token = userAccount.getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    private List<MultipartBody.Part> buildPublishParts() {
        List<MultipartBody.Part> imgs = new ArrayList<>();
        String content = edtContent.getText().toString().trim();
        String title = dialogTitle.getText().toString().trim();
        // The title is checked first, so when both fields are blank only the title toast appears.
        if (TextUtils.isEmpty(title) || "null".equalsIgnoreCase(title)) {
            CustomToastUtil.showToastText(PetAddHelpActivity.this, "请输入求助标题");
            return imgs;
        } else {
            if (!TextUtils.isEmpty(content) && !"null".equalsIgnoreCase(content)) {
                if (viewType == 1) {
                    imgs.add(MultipartBody.Part.createFormData("helpTitle", title));
                    imgs.add(MultipartBody.Part.createFormData("helpContent", content));
                    imgs.add(MultipartBody.Part.createFormData("token", token));
                    if (selectedImages.size() > 0) {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            File file = new File(selectedImages.get(i));
                            // The body is built from the File, so the compressed or cropped file
                            // at that path must still exist when the request is written.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            imgs.add(MultipartBody.Part.createFormData("helpImg", file.getName(), requestFile));
                        }
                    }
                } else if (viewType == 2) {
                    imgs.add(MultipartBody.Part.createFormData("focusTitle", title));
                    imgs.add(MultipartBody.Part.createFormData("focusContent", content));
                    imgs.add(MultipartBody.Part.createFormData("token", token));
                    if (selectedImages.size() > 0) {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            File file = new File(selectedImages.get(i));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            imgs.add(MultipartBody.Part.createFormData("focusImg", file.getName(), requestFile));
                        }
                    }
                }else if (viewType==3){
                    imgs.add(MultipartBody.Part.createFormData("circleTitle", title));
                    imgs.add(MultipartBody.Part.createFormData("circleContent", content));
                    imgs.add(MultipartBody.Part.createFormData("token", token));
                    if (selectedImages.size() > 0) {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            File file = new File(selectedImages.get(i));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            imgs.add(MultipartBody.Part.createFormData("circleImg", file.getName(), requestFile));
                        }
                    }
                }
            } else {
                CustomToastUtil.showToastText(PetAddHelpActivity.this, "请输入内容");
                return imgs;
            }
        }
        return imgs;
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void showWaitDialog() {
        // Created once and reused for later publishes.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(PetAddHelpActivity.this);
        }
        waitDialog.show();
    }


    private void submitHelp(List<MultipartBody.Part> parts) {
        PethelpLoad.getInstance().addPetHelp(parts).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseDetailResult) {
                dismissWaitDialog();
                // A status of "2000" counts as success. Any other status shows the server's
                // message and keeps the activity open, so the user can edit and publish again.
                if (baseDetailResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, baseDetailResult.getMsg());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a transport or parsing error the cause is logged, the dialog is closed and a
                // generic failure toast is shown.
                LogUtil.log("PetAddHelpActivity", throwable.getMessage());
                dismissWaitDialog();
                CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布失败");

            }
        });
    }


    private void submitReview(List<MultipartBody.Part> parts) {
        // Same flow as submitHelp, but sent through PetReviewLoad for viewType 2.
        PetReviewLoad.getInstance().addPetFocus(parts).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseDetailResult) {
                dismissWaitDialog();
                if (baseDetailResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, baseDetailResult.getMsg());
                }


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetAddHelpActivity", throwable.getMessage());
                dismissWaitDialog();
                CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布失败");

            }
        });
    }


    private void submitHealth(List<MultipartBody.Part> parts) {
        // Same flow as submitHelp, but sent through PetHealthLoad for viewType 3.
        PetHealthLoad.getInstance().publishCircle(parts).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> result) {

                dismissWaitDialog();
                if (result.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToastUtil.showToastText(PetAddHelpActivity.this, result.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetAddHelpActivity",throwable.getMessage());
                dismissWaitDialog();
                CustomToastUtil.showToastText(PetAddHelpActivity.this, "发布失败");
            }
        });
    }

    /**
     * Starts the base activity's image chooser with a callback that adds the cropped result to the
     * selection.
     */
    public void startCrop(UploadImageBaseActivity activity, ImageView image) {
        com.pet.online.cropper.ImagePicker.Callback callback = new com.pet.online.cropper.ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                // Appends to the current selection, unlike the multi-picker result, which replaces
                // it.
                selectedImages.add(imageUri.getPath());
                refreshImageList();

            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder activityBuilder) {
                super.cropConfig(activityBuilder);
                // Fixed square crop with a requested output size of 960 by 1000.
                activityBuilder.setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(960, 1000)
                        .setAspectRatio(1, 1);


            }
        };
        activity.imagePicker.startChooser(activity, callback);
    }
}
