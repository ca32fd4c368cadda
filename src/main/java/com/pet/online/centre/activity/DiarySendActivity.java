/*
 * Lets the user write text in one of three modes chosen by the "type" intent extra: a food-detail
 * post ("food_detail"), a pet diary post ("diary"), or a short profile text handed back to the
 * caller (any other value; "sing" is the default). In the two posting modes, picked images collect
 * in selectedImages, are copied into imagePaths with a trailing add-cell marker, and are shown in
 * the grid. Publishing packs the text, the token from a sticky UserAccount event and each image
 * file into multipart parts, sends them through a loader, and closes the screen when the status is
 * "2000".
 */
package com.pet.online.centre.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcw.library.imagepicker.ImagePicker;
import com.pet.online.R;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.adapter.EditDiaryImageListAdatper;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.DiarySendBean;
import com.pet.online.centre.loads.DiaryAddPetDiaryLoad;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.CropImageView;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetWriteDiaryEvent;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.picker.PetPickerGlideLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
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

public class DiarySendActivity extends UploadImageBaseActivity {
    private UserAccount userAccount;
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.dialog_comment_et)
    EditText dialogCommentEt;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_number2)
    TextView textNumber2;
    @BindView(R.id.pet_grid_view)
    PetGridView petGridView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    private WaitDialog waitDialog;
    private String type = "sing"; // "sing", "food_detail" or "diary"
    private String detailId;
    private EditDiaryImageListAdatper adapter;//宠物写日记图片的列表
    /**
     * Grid data is selectedImages plus a trailing "1" add-cell marker while fewer than four
     * entries exist: 2 images give 3 cells, 4 images give 4 cells and no add cell.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(); // 显示图片的集合
    /**
     * Paths of the images to upload. Publish parts and the preview screen read this list. The
     * picker result rebuilds it, the preview result replaces it, and each crop appends one path.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    @NotNull
    private void showImageGrid() {
        addPlaceholderImage();
        if (adapter == null) {
            adapter = new EditDiaryImageListAdatper(this, imagePaths, 0);
            petGridView.setAdapter(adapter);
            setImageClickListener();
        } else {
            adapter.setImagePaths(imagePaths);
        }
    }

    // "1" marks the "add image" cell
    private void addPlaceholderImage() {
        // The cap of four matches the picker's max count; once four images are chosen the add cell
        // is gone, so no further pick can start from the grid.
        if (imagePaths.size() < 4) {
            imagePaths.add("1");
        }
    }

    @NotNull
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    /**
     * grid点击
     */
    private void setImageClickListener() {
        adapter.setItemClickListener(new EditDiaryImageListAdatper.OnClickListenerImag() {

            @Override
            public void onItemClick(View view, int position) {
                // A cell holding the "1" marker starts a pick; any other cell opens the preview of
                // the current selection.
                if (imagePaths.get(position).equals("1")) {
                    // Above API 28 the crop chooser adds one cropped image per pick; on older
                    // versions the multi-select picker opens with the current selection preloaded.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        pickCroppedImage(DiarySendActivity.this, null);
                    } else {
                        openImagePicker();
                    }
                } else {
                    if (selectedImages.size() <= 0)
                        return;
                    Intent intent = new Intent(DiarySendActivity.this, PetImagePreActivity.class);
                    intent.putExtra("uriList", selectedImages);
                    intent.putExtra("curImgUrl", imagePaths.get(position));
                    // Request code 1792 is matched in onActivityResult, which takes the returned
                    // "uriList" as the new selection.
                    startActivityForResult(intent, 1792);
                }
            }
        });
    }

    private void reloadImageGrid() {
        // Clearing first drops the old marker and stale paths; showImageGrid then adds a fresh
        // marker after the copied images.
        imagePaths.clear();
        imagePaths.addAll(selectedImages);
        showImageGrid();
    }

    /**
     * Sticky delivery means a UserAccount posted before register() still arrives on registration,
     * on the main thread; the publish handlers read its token later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_sing_name;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // type is replaced only when extras exist; initView branches on it.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
        }
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(dialogCommentEt, 14);
        ViewCalculateUtil.setTextViewSize(textNumber, 14);
        ViewCalculateUtil.setTextViewSize(textNumber2, 14);
    }

    @Override
    protected void initView() {
        if (type.equals("food_detail")) {
            detailId = getIntent().getStringExtra("detailId");
            dialogCommentEt.setHint("主人，快让大家看看你给我做了啥～");
            llAdd.setVisibility(View.VISIBLE);
            textNumber2.setText(" / 200");
            toolbar.setTitle("作品编辑");
            toolbar.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar.setTitleSave("发布");
            toolbar.setRightSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String showContent = dialogCommentEt.getText().toString();
                    // Only the text is checked; images alone do not allow publishing.
                    if (TextUtils.isEmpty(showContent)) {
                        CustomToastUtil.showToastText(DiarySendActivity.this, "请上传几张美食照片~");
                        return;
                    }
                    List<MultipartBody.Part> showParts = buildShowParts(detailId, showContent);
                    publishFood(showParts);
                }
            });
            // With no selection yet, the grid starts with just the add cell.
            showImageGrid();

        } else if (type.equals("diary")) {

            dialogCommentEt.setHint("分享有趣新鲜的小故事，创造我们疗愈的小世界~");
            llAdd.setVisibility(View.VISIBLE);
            textNumber2.setText(" / 200");
            toolbar.setTitle("编辑动态");
            toolbar.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar.setTitleSave("发布");
            toolbar.setRightSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String diaryContent = dialogCommentEt.getText().toString();
                    if (TextUtils.isEmpty(diaryContent)) {
                        CustomToastUtil.showToastText(DiarySendActivity.this, "请先编辑有趣的小故事吧~");
                        return;
                    }
                    DiarySendBean diarySendBean = new DiarySendBean();
                    diarySendBean.setDiaryContent(diaryContent);
                    diarySendBean.setToken(userAccount.getToken());
                    publishDiary(diarySendBean);
                }
            });
            showImageGrid();
        } else {
            // Profile mode pre-fills any passed "content" with the cursor at its end, hides the
            // image area and shows a limit of 30.
            String content = getIntent().getStringExtra("content");
            if (TextUtils.isEmpty(content)) {
                dialogCommentEt.setHint("介绍一下你自己吧~");
            } else {
                dialogCommentEt.setText(content);
                dialogCommentEt.setSelection(content.length());
            }
            llAdd.setVisibility(View.GONE);
            textNumber2.setText(" / 30");
            toolbar.setTitle("编辑资料");
            toolbar.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolbar.setTitleSave("保存");
            toolbar.setRightSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    String editExtra = dialogCommentEt.getText().toString();
                    // The text goes back under "edit" with RESULT_OK; no length check is done
                    // here.
                    intent.putExtra("edit", editExtra);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // afterTextChanged writes the current length into textNumber, beside the " / 200" or " /
        // 30" suffix; this watcher only displays the count and does not cut the text.
        dialogCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textNumber.setText("" + s.length());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2049 is the request code passed to the picker in openImagePicker.
        if (requestCode == 2049 && resultCode == RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            //确定选择
            if (selectItems.size() > 0) {
                selectedImages.clear();
                for (int i = 0; i < selectItems.size(); i++) {
                    String mPath = selectItems.get(i);
                    // Each picked path is swapped for the path returned by
                    // BitmapUtils.saveCompressedImage, so the upload sends that file and not the
                    // picked original.
                    String realImagePath = BitmapUtils.saveCompressedImage(DiarySendActivity.this, mPath);
                    selectedImages.add(realImagePath);
                }
                reloadImageGrid();
            }

        } else if (requestCode == 1792 && resultCode == RESULT_OK) {
            // The preview screen returns the full remaining list, which replaces the selection
            // instead of merging with it.
            selectedImages = data.getStringArrayListExtra("uriList");
            reloadImageGrid();
        }
    }

    @NotNull
    private List<MultipartBody.Part> buildDiaryParts(DiarySendBean diarySendBean) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("diaryContent", diarySendBean.getDiaryContent()));
        parts.add(MultipartBody.Part.createFormData("token", diarySendBean.getToken()));
        if (selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                File file = new File(selectedImages.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("diaryImg", file.getName(), requestBody);
                parts.add(filePart);
            }
        }
        return parts;
    }

    public void openImagePicker() {
        // Images only with a camera option, up to four, preselecting selectedImages; the result
        // returns under request code 2049.
        ImagePicker.getInstance().showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(4).setImagePaths(selectedImages).setImageLoader(new PetPickerGlideLoader()).start(this, 2049);
    }

    private void publishDiary(DiarySendBean diarySendBean) {
        // The wait dialog is shown before the request and dismissed in both the success and error
        // callbacks.
        showWaitDialog();
        List<MultipartBody.Part> parts = buildDiaryParts(diarySendBean);
        DiaryAddPetDiaryLoad.getInstance().addPetDiary(parts).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps backServiceTime) {
                waitDialog.dismiss();
                String status = backServiceTime.getStatus();
                // On "2000" a PetWriteDiaryEvent is posted for subscribers, RESULT_OK is set and
                // the screen closes; other statuses show the server message and keep the screen
                // open for another try.
                if (status.equals("2000")) {
                    CustomToastUtil.showToastText(DiarySendActivity.this, "发布成功");
                    EventBus.getDefault().post(new PetWriteDiaryEvent());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToastUtil.showToastText(DiarySendActivity.this, backServiceTime.getMsg());
                }
            }
        }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        waitDialog.dismiss();
                        LogUtil.log("wh", "DiarySendActivity=" + throwable.getMessage());
                        CustomToastUtil.showToastText(DiarySendActivity.this, "发布失败");
                    }
                }
        );
    }

    @NotNull
    private List<MultipartBody.Part> buildShowParts(String detailId, String showContent) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("detailId", detailId));
        parts.add(MultipartBody.Part.createFormData("token", userAccount.getToken()));
        parts.add(MultipartBody.Part.createFormData("accountNick", userAccount.getNickName()));
        parts.add(MultipartBody.Part.createFormData("accountImg", userAccount.getHeadImg()));
        parts.add(MultipartBody.Part.createFormData("showContent", showContent));
        if (selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                File file = new File(selectedImages.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart;
                filePart = MultipartBody.Part.createFormData("showImg", file.getName(), requestBody);
                parts.add(filePart);
            }
        }
        return parts;
    }

    //裁剪图片
    public void pickCroppedImage(UploadImageBaseActivity context, final ImageView imageView) {
        com.pet.online.cropper.ImagePicker.Callback callback = new com.pet.online.cropper.ImagePicker.Callback() {
            @Override
            public void onCropImage(Uri imageUri) {
                // Each crop result is appended, unlike the picker path, which rebuilds the whole
                // list.
                selectedImages.add(imageUri.getPath());
                reloadImageGrid();
            }

            @Override
            public void onPickImage(Uri imageUri) {
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                super.cropConfig(builder);
                // Crops use a fixed 1:1 rectangle with guidelines and multi-touch off, asking for
                // an output size of 960 by 1000.
                builder.setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(960, 1000)
                        .setAspectRatio(1, 1);
            }
        };
        context.imagePicker.startChooser(context, callback);
    }

    private void publishFood(List<MultipartBody.Part> showParts) {
        // No wait dialog here; "2000" closes with RESULT_OK, "-1" asks the user to log in, and any
        // other status shows nothing and leaves the screen open.
        PetFoodsLoad.getInstance().addShow(showParts).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                String status = baseBaenResult.getStatus();
                if (status.equals("2000")) {
                    CustomToastUtil.showToastText(DiarySendActivity.this, "发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (status.equals("-1")) {
                    CustomToastUtil.showToastText(DiarySendActivity.this, "请登录");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("DiarySendActivity", throwable.getMessage());
                CustomToastUtil.showToastText(DiarySendActivity.this, "发布失败");
            }
        });
    }
}
