/*
 * Lets the user pick an image from the gallery or the camera through a bottom dialog, shows the
 * cropped result in an ImageView and uploads it to the server as a multipart form.
 * showImageSourceDialog hands an ImagePicker callback to the activity's imagePicker. When a crop
 * arrives, that callback calls uploadImage, which builds a File and subscribes to uploadImageFile.
 * The subscriber callbacks write the outcome into the activity's shared imagePath field: the
 * server's data on success, or null. All of this goes through the one eagerly built instance and
 * its Retrofit service.
 */
package com.pet.online.centre.loads;

import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pet.online.R;
import com.pet.online.centre.activity.UploadImageBaseActivity;
import com.pet.online.centre.bean.FileUploadBean;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.ImagePicker;
import com.pet.online.retrofit.ObjectLoader;
import com.pet.online.retrofit.RetrofitServiceManager;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description 图片上传
 */
public class FileUploadLoad extends ObjectLoader {

    /**
     * Created when the class loads, so the Retrofit service is built once and shared by every
     * caller of getInstance.
     */
    private static FileUploadLoad instance = new FileUploadLoad();
    private FileUploadService fileUploadService;
    String photoPath;

    private FileUploadLoad() {
        // uploadImageFile is the only user of this service in the class.
        fileUploadService = RetrofitServiceManager.getInstance().createService(FileUploadService.class);
    }

    public static FileUploadLoad getInstance() {
        return instance;
    }

    public void showImageSourceDialog(final UploadImageBaseActivity activity, final ImageView view) {
        // The view is inflated without a parent and placed in a Dialog. The window is then made
        // full width with wrap-content height and pinned to the bottom, so it shows as a sheet
        // using the AnimBottom animation.
        final View selectBillPicView = LayoutInflater.from(activity).inflate(R.layout.select_image, null, false);
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(selectBillPicView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        selectBillPicView.findViewById(R.id.icon_text_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only onCropImage acts, and onPickImage is empty, so nothing is shown or uploaded
               // until cropping finishes.
               ImagePicker.Callback callback = new ImagePicker.Callback() {
                   @Override
                   public void onCropImage(Uri uri) {
                       view.setImageURI(uri);
                       // uploadImage returns activity.imagePath unchanged, so an earlier path
                       // stays until a callback in uploadImage writes the new one or clears it.
                       activity.imagePath = uploadImage(activity, uri.getPath());
                       LogUtil.log("wh", "当前时间 System.currentTimeMillis()=" + DateUtil.getDayOfMonth(System.currentTimeMillis() + ""));
                   }

                   @Override
                   public void cropConfig(CropImage.ActivityBuilder imageBuilder) {
                       super.cropConfig(imageBuilder);
                   }
                   @Override
                   public void onPickImage(Uri uri) {
                   }
               };
                // The dialog closes right after the picker starts. The callback still holds
                // activity and view, and updates them when the crop returns.
                activity.imagePicker.startGallery(activity, callback);
                dialog.dismiss();
            }
        });
        selectBillPicView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The camera entry works like the gallery entry, except that it does not assign the
        // upload's return value to imagePath.
        selectBillPicView.findViewById(R.id.icon_text_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.Callback callback = new ImagePicker.Callback() {
                    @Override
                    public void onCropImage(Uri uri) {
                        view.setImageURI(uri);
                        LogUtil.log("wh", "onCropImage = "+uri.toString());
                        // The return value is dropped in this branch, so imagePath changes only
                        // through the callbacks in uploadImage.
                        uploadImage(activity, uri.getPath());
                    }

                    @Override
                    public void onPickImage(Uri uri) {

                    }
                };
                activity.imagePicker.startCamera(activity, callback);
                dialog.dismiss();
            }
        });
        selectBillPicView.findViewById(R.id.icon_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this cancel entry resets the activity window's alpha to 1 and adds
                // FLAG_DIM_BEHIND. The back entry and the two picker entries only dismiss the
                // dialog.
                dialog.dismiss();
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * 单张
     * @param activity 当前Activity
     * @param uri 传入的路径
     */
    public String uploadImage(final UploadImageBaseActivity activity, String uri) {
        File file = null;
        try {
            // If uri is null, the File constructor throws NullPointerException. It is caught here,
            // and file stays null when it is passed on to uploadImageFile.
            file = new File(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // imagePath is replaced only when the status equals the string "2000". Any other status,
        // or an error, clears it and tells the user, so no earlier upload stands in for the image
        // now shown.
        getInstance().uploadImageFile(file).subscribe(new Action1<FileUploadBean>() {
            @Override
            public void call(FileUploadBean fileUploadBean) {
                if (fileUploadBean.getStatus().equals("2000")) {
                    activity.imagePath = fileUploadBean.getData();
                } else {
                    activity.imagePath = null;
                    CustomToastUtil.showToastText(activity, fileUploadBean.getMsg());
                }
                LogUtil.log("wh", "上传头像="+fileUploadBean.toString());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.imagePath = null;
                CustomToastUtil.showToastText(activity, "图片上传失败");
                LogUtil.log("wh", throwable.getMessage());
            }
        });
        LogUtil.log("wh", "photoPath = "+photoPath);
        // This value is read as soon as subscribe returns. Whether it already holds this upload's
        // result depends on whether the callbacks above have run by then, which the schedulers
        // applied in uploadImageFile decide.
        return activity.imagePath;
    }



    /**
     * 图片上传
     */
    public Observable<FileUploadBean> uploadImageFile(File file) {
        // The body is labelled multipart/form-data and carries the whole file as one part, sent
        // under the file's own name.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
        //通过RxJava发送消息
        return applySchedulers(fileUploadService.uploadMultipart(body))
                .map(new Func1<FileUploadBean, FileUploadBean>() {
                    @Override
                    public FileUploadBean call(FileUploadBean fileUploadBean) {
                        return fileUploadBean ;
                    }
                });
    }

    /**
     * Retrofit implements this interface from its annotations: one multipart POST to file/upload
     * carrying a single part.
     */
    interface FileUploadService {
        /**
         * Multipart上传
         */
        @Multipart
        @POST(value = "file/upload")
        Observable<FileUploadBean> uploadMultipart(@Part MultipartBody.Part file) ;
    }
}
