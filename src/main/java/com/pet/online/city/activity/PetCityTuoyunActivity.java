/*
 * Runs a pet shipping booking form: the user fills in sender, recipient, pet and route fields,
 * picks a transport type, a time and a photo, and the form is posted as a multipart request. A
 * sticky EventBus UserAccount supplies the token, and without a usable token a submit tap opens
 * the login screen instead. Eleven text watchers each keep one boolean per field, and the submit
 * view stays dimmed with no click listener until all eleven are true. On a tap, buildRequestParts
 * checks the fields again and returns an empty list at the first gap, so submitOrder runs only
 * with a complete part list.
 */
package com.pet.online.city.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.nicevieoplayer.UIUtils;
import com.pet.nicevieoplayer.ViewCalculateUtil;
import com.pet.online.R;
import com.pet.online.centre.activity.UploadImageBaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.CropImageView;
import com.pet.online.cropper.ImagePicker;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.BitmapUtils;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.MyNestedScrollView;
import com.pet.online.view.ToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class PetCityTuoyunActivity extends UploadImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_posen)
    EditText tvPosen;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    /**
     * Transport type view: its text drives transportFilled, and its tag, when set, is the type
     * code sent to the server.
     */
    @BindView(R.id.tv_city3)
    TextView tvCity3;
    /**
     * Target of the toolbar's right-hand action, which scrolls the form back to this image.
     */
    @BindView(R.id.iv_iamges)
    ImageView ivIamges;
    @BindView(R.id.iv_tuoyun)
    ImageView ivTuoyun;
    /**
     * Shipping time view, filled through the date-time picker and watched for timeFilled.
     */
    @BindView(R.id.tv_city43)
    TextView tvCity43;
    @BindView(R.id.et_pet_type)
    EditText etPetType;
    @BindView(R.id.et_pet_age)
    EditText etPetAge;
    @BindView(R.id.et_pet_weight)
    EditText etPetWeight;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_22)
    EditText tv22;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_33)
    EditText tv33;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_44)
    EditText tv44;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_mudide)
    EditText etMudide;
    /**
     * Submit view; setSubmitButtonState changes both its background alpha and its click listener.
     */
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Height field, which carries two watchers: one toggles the cm label and one sets
     * heightFilled.
     */
    @BindView(R.id.et_pet_height)
    EditText etPetHeighe;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    //配置申请权限
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Tappable photo slot, which also shows the picked image after it is loaded.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_yimiao)
    RadioGroup rgYimiao;
    @BindView(R.id.tv_age_title)
    TextView tvAgeTitle;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_posen1)
    TextView tvPosen1;
    @BindView(R.id.tv_city1)
    TextView tvCity1;

    @BindView(R.id.et_mudide3)
    TextView etMudide3;
    /**
     * Scroll container used by scrollToY; its own screen offset is cached in scrollTopOffset.
     */
    @BindView(R.id.myNestedScrollview)
    MyNestedScrollView myNestedScrollview;

    /**
     * Set only by getAccount; stays null when no UserAccount event has been posted.
     */
    private UserAccount account;
    /**
     * token is null until getAccount runs, and onClick treats that as logged out. imagePath2 is
     * null until a photo is picked. contactPhone is loaded in initToolbar and dialled by the phone
     * views.
     */
    private String token, imagePath2, contactPhone;
    /**
     * Screen y of the scroll view, measured on first use; 0 means not yet measured, so a real
     * offset of 0 is measured again on every call.
     */
    private int scrollTopOffset;

    /**
     * 接收EventBus发送过来的事件
     *
     * @param account 登录的实体类对象，方便调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getAccount(UserAccount account) {
        // Because the subscription is sticky, the last UserAccount posted before registration is
        // delivered as soon as initData registers, so a login made earlier still reaches this
        // screen.
        this.account = account;
        token = account.getToken();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_city_tuoyun;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // 进入页面隐藏键盘
        Utils.hideSoftInput(this);

        //适配转换
        UIUtils.init(this);
        // Runs after UIUtils.init in the same method, so the size conversion is set up before the
        // sizes are applied.
        applyTextSizes();

        // INVISIBLE keeps the unit labels' space at start; once a field has been emptied, the unit
        // watchers switch to GONE, which removes the space.
        tvKg.setVisibility(View.INVISIBLE);
        tvCm.setVisibility(View.INVISIBLE);

        // All flags start false, so the button starts at alpha 100 of 255 with no listener, and
        // taps on it do nothing.
        setSubmitButtonState(100, null);

        initToolbar();

        rgYimiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps "no" to 2 and "yes" to 1; if the group is never touched, immuneState keeps
                // its default of 1.
                if (checkedId == rbNo.getId()) {
                    immuneState = 2;
                } else if (checkedId == rbYes.getId()) {
                    immuneState = 1;
                }
            }
        });

        // Height and weight get a watcher from each method, and every edit there runs both.
        bindUnitWatchers();
        bindFieldWatchers();

    }

    private boolean nickFilled;
    private boolean phoneFilled;
    private boolean peopleFilled;
    private boolean mobileFilled;
    private boolean timeFilled;
    private boolean petTypeFilled;
    private boolean ageFilled;
    private boolean heightFilled;
    private boolean weightFilled;
    private boolean destinationFilled;
    private boolean transportFilled;

    /**
     * Reached only while every field flag is true, because setSubmitButtonState(255, this) is the
     * only place this listener is attached.
     */
    @Override
    public void onClick(View view) {
        // Covers both a missing token and the literal text "null" in any case; either one sends
        // the user to LoginActivity, and no request is built.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            List<MultipartBody.Part> parts = buildRequestParts();
            // An empty list is how buildRequestParts reports a failed check, after it has already
            // shown its toast.
            if (parts.size() > 0) {
                submitOrder(parts);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理页面各控件的点击事件
     */
    @OnClick({R.id.tv_city3, R.id.iv_image, R.id.tv_city43, R.id.tv_phone, R.id.btn_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Both IDs fall through to the same branch, so either view dials contactPhone.
            case R.id.tv_phone:
            case R.id.btn_submit:
                Utils.callPhone(contactPhone, this);
                break;

            case R.id.tv_city3:
                // 隐藏键盘
                Utils.hideSoftInput(this);

                // The choices come from the R.array.pet_yun resource; tvCity3 is passed as the
                // picker's target view.
                List<String> yun = Arrays.asList(getResources().getStringArray(R.array.pet_yun));
                //选择运输方式
                DateUtil.getInstance().createOptionsPicker(this, yun, tvCity3, "选择运输方式").show();
                break;
            case R.id.tv_city43:
                // 隐藏键盘
                Utils.hideSoftInput(this);

                // The picker receives tvCity43; the time watcher sets timeFilled once that view's
                // text becomes non-empty.
                DateUtil.getInstance().createDateTimePicker(this, tvCity43, "选择时间", true, false).show();
                break;
            case R.id.iv_image:
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted. Otherwise
                // permission is requested with code 1, and this tap does not open the dialog.
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    showImageSourceDialog(this);
                } else {
                    EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows each unit label only while its field holds text.
     */
    private void bindUnitWatchers() {
        etPetHeighe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "3" makes the cm label visible; deleting it back to "" gives length 0 and
                // hides it with GONE.
                if (s.length() > 0) {
                    tvCm.setVisibility(View.VISIBLE);
                } else {
                    tvCm.setVisibility(View.GONE);
                }
            }
        });

        etPetWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvKg.setVisibility(View.VISIBLE);
                } else {
                    tvKg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Enables submit only when all eleven flags are true; one empty field dims it and removes the
     * listener again. The photo is not part of this check and is enforced only in
     * buildRequestParts.
     */
    private void updateSubmitState() {
        if (destinationFilled && ageFilled && heightFilled && petTypeFilled
                && weightFilled && nickFilled && phoneFilled && peopleFilled
                && mobileFilled && timeFilled && transportFilled) {
            setSubmitButtonState(255, this);
        } else {
            setSubmitButtonState(100, null);
        }
    }

    /**
     * Reads the fields, checks them in a fixed order, and on the first failure shows one toast and
     * returns the still-empty list. For example, with the sender name filled but the sender phone
     * blank, it shows the phone toast and returns size 0.
     */
    @NotNull
    private List<MultipartBody.Part> buildRequestParts() {

        List<MultipartBody.Part> parts = new ArrayList<>();

        String nick = tvPosen.getText().toString();
        String phone = tv22.getText().toString();
        String people = tv33.getText().toString();
        String mobile = tv44.getText().toString();
        String type;
        // The tag's string form is used as the transport code; with no tag, "1" is sent.
        if (tvCity3.getTag() != null) {
            type = tvCity3.getTag().toString();
        } else {
            type = "1";
        }
        LogUtil.log("PetCityTuoyunActivity", "运输类型 = " + type);
        String time = tvCity43.getText().toString();
        String petType = etPetType.getText().toString();
        String age = etPetAge.getText().toString();
        String height = etPetHeighe.getText().toString();
        String weight = etPetWeight.getText().toString();
        String location = tvCity.getText().toString();
        String destination = etMudide.getText().toString();

        //提交前检查非空
        if (TextUtils.isEmpty(nick)) {
            CustomToastUtil.showToastText(this, "请输入委托人姓名");
            return parts;
        }

        if (TextUtils.isEmpty(phone)) {
            CustomToastUtil.showToastText(this, "请输入委托人手机号");
            return parts;
        }

        if (TextUtils.isEmpty(people)) {
            CustomToastUtil.showToastText(this, "请输入接收人姓名");
            return parts;
        }

        if (TextUtils.isEmpty(mobile)) {
            CustomToastUtil.showToastText(this, "请输入接收人手机号");
            return parts;
        }

        // type is either the tag text or "1", so this fails only when the tag's string form is
        // empty.
        if (TextUtils.isEmpty(type)) {
            CustomToastUtil.showToastText(this, "请输入品种");
            return parts;
        }

        if (TextUtils.isEmpty(time)) {
            CustomToastUtil.showToastText(this, "请输入时间");
            return parts;
        }

        if (TextUtils.isEmpty(height)) {
            CustomToastUtil.showToastText(this, "请输入宠物高度");
            return parts;
        }

        if (TextUtils.isEmpty(weight)) {
            CustomToastUtil.showToastText(this, "请输入宠物重量");
            return parts;
        }

        if (TextUtils.isEmpty(destination)) {
            CustomToastUtil.showToastText(this, "请输入目的地");
            return parts;
        }

        // The photo is checked last, so its toast appears only after every text check has passed.
        if (TextUtils.isEmpty(imagePath2)) {
            CustomToastUtil.showToastText(this, "选张美美在照片吧");
            return parts;
        }

        // Form field names are the server's keys; petType, age and location are sent as read,
        // without their own check here.
        parts.add(MultipartBody.Part.createFormData("consignNick", nick));
        parts.add(MultipartBody.Part.createFormData("consignPhone", phone));
        parts.add(MultipartBody.Part.createFormData("consignPeople", people));
        parts.add(MultipartBody.Part.createFormData("consignMobile", mobile));
        parts.add(MultipartBody.Part.createFormData("consignNature", petType));
        parts.add(MultipartBody.Part.createFormData("consignTime", time));
        parts.add(MultipartBody.Part.createFormData("consignType", type));
        parts.add(MultipartBody.Part.createFormData("consignAge", age));
        parts.add(MultipartBody.Part.createFormData("consignHeight", height));
        parts.add(MultipartBody.Part.createFormData("consignWeight", weight));
        // Sent as the decimal text "1" or "2".
        parts.add(MultipartBody.Part.createFormData("consignImmune", immuneState + ""));
        parts.add(MultipartBody.Part.createFormData("consignLocation", location));
        parts.add(MultipartBody.Part.createFormData("consignDestination", destination));
        parts.add(MultipartBody.Part.createFormData("token", token));

        LogUtil.log("PetCityTuoyunActivity", imagePath2);
        // The upload reads the file at imagePath2, which is the picker's path and not the path
        // returned by saveCompressedImage. The part's file name is that file's last path segment.
        File file = new File(imagePath2);
        RequestBody avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("consignImg", file.getName(), avatarBody));

        return parts;

    }

    /**
     * Base size shared by most labels; the submit view uses 16 and tvMore uses 11.
     */
    int textSize = 15;

    private void applyTextSizes() {
        ViewCalculateUtil.setTextSize(tvPosen1, textSize);
        ViewCalculateUtil.setTextSize(tvPosen, textSize);
        ViewCalculateUtil.setTextSize(tv2, textSize);
        ViewCalculateUtil.setTextSize(tv22, textSize);
        ViewCalculateUtil.setTextSize(tv3, textSize);
        ViewCalculateUtil.setTextSize(tv33, textSize);
        ViewCalculateUtil.setTextSize(tv4, textSize);
        ViewCalculateUtil.setTextSize(tv44, textSize);
        ViewCalculateUtil.setTextSize(tvCity1, textSize);
        ViewCalculateUtil.setTextSize(tvCity3, textSize);
        ViewCalculateUtil.setTextSize(etMudide3, textSize);
        ViewCalculateUtil.setTextSize(tvCity43, textSize);
        ViewCalculateUtil.setTextSize(etPetType, textSize);
        ViewCalculateUtil.setTextSize(tvAgeTitle, textSize);
        ViewCalculateUtil.setTextSize(etPetAge, textSize);
        ViewCalculateUtil.setTextSize(tvHeightTitle, textSize);
        ViewCalculateUtil.setTextSize(etPetHeighe, textSize);
        ViewCalculateUtil.setTextSize(tvWeightTitle, textSize);
        ViewCalculateUtil.setTextSize(etPetWeight, textSize);
        ViewCalculateUtil.setTextSize(tvTitle, textSize);
        ViewCalculateUtil.setTextSize(tvPhone, textSize);
        ViewCalculateUtil.setTextSize(tvTypeTitle, textSize);
        ViewCalculateUtil.setTextSize(tvCity, textSize);
        ViewCalculateUtil.setTextSize(etMudide, textSize);
        ViewCalculateUtil.setTextSize(tvTijiao, 16);
        ViewCalculateUtil.setTextSize(tvTypeTitle, textSize);
        ViewCalculateUtil.setTextSize(rbNo, textSize);
        ViewCalculateUtil.setTextSize(rbYes, textSize);
        ViewCalculateUtil.setTextSize(tvMore, 11);
    }


    /**
     * 初始化 ToolBar
     */
    private void initToolbar() {
        // The right-hand toolbar label is the back-to-top action wired below.
        toolbar.setTitle("宠物托运-预约");
        toolbar.setTitleSave("回到顶部");

        //监听左边按钮点击
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭当前页
                PetCityTuoyunActivity.this.finish();
            }
        });
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 滚动到顶部图片所在位置
                int[] location = new int[2];
                // Passes the image's current screen y to scrollToY, which turns it into a scroll
                // position.
                ivIamges.getLocationOnScreen(location);
                scrollToY(location[1]);

            }
        });
        // Loaded here because initToolbar runs from initView, before any phone tap can read it.
        contactPhone = getResources().getString(R.string.pet_phone);
        tvPhone.setText("联系方式：" + contactPhone);
    }

    /**
     * alpha is 0 to 255 on the background drawable. Passing null removes the listener so taps are
     * ignored, and passing the activity routes taps to onClick.
     */
    private void setSubmitButtonState(int alpha, PetCityTuoyunActivity petCityTuoyunActivity) {
        tvTijiao.getBackground().setAlpha(alpha);
        tvTijiao.setOnClickListener(petCityTuoyunActivity);


    }

    /**
     * 滚动到屏幕上指定的纵坐标位置
     */
    public void scrollToY(int y) {
        // Measured once, then reused on every later call.
        if (scrollTopOffset == 0) {
            int[] location = new int[2];
            myNestedScrollview.getLocationOnScreen(location);
            scrollTopOffset = location[1];
        }
        // Example: an image at screen y 800 with the scroll view's top at 200 gives scrollY 600.
        int scrollY = y - scrollTopOffset;
        // A fling with 600 as its velocity runs first, then smoothScrollTo moves to the absolute
        // position 600.
        myNestedScrollview.fling(scrollY);
        myNestedScrollview.smoothScrollTo(0, scrollY);

    }


    /**
     * Opens PetCityZhuyishixiangActivity with no extras; this overload takes no View, unlike the
     * click handler above.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        startActivity(new Intent(this, PetCityZhuyishixiangActivity.class));
    }

    /**
     * Immune flag sent as consignImmune: 1 for yes (the default) or 2 for no.
     */
    private int immuneState = 1;

    /**
     * 选择图片来源的Dialog
     */
    public void showImageSourceDialog(final UploadImageBaseActivity uploadActivity) {
        // A bottom sheet style dialog: full width, content height, aligned to the bottom, with the
        // AnimBottom animation. It is shown before its buttons are wired, which is safe here
        // because every wiring runs on this thread first.
        View view = LayoutInflater.from(uploadActivity).inflate(R.layout.select_image, null, false);
        final Dialog dialog = new Dialog(uploadActivity, R.style.dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        view.findViewById(R.id.icon_text_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery path: only onPickImage acts; onCropImage is left empty.
                ImagePicker.Callback callback = new ImagePicker.Callback() {
                    @Override
                    public void onPickImage(Uri imageUri) {
                        // The path returned by saveCompressedImage is used only to display the
                        // image in ivImage.
                        String path = BitmapUtils.saveCompressedImage(PetCityTuoyunActivity.this, imageUri.getPath());
                        // 将图片设置到ImageView中
                        new GlideImageLoader().displayImage(PetCityTuoyunActivity.this, path, ivImage);
                        // Storing the path here is what lets buildRequestParts pass its photo
                        // check; a repeated pick replaces the earlier path.
                        imagePath2 = imageUri.getPath();
                    }

                    @Override
                    public void onCropImage(Uri imageUri) {
                    }

                    // Cropping is fixed to a square (1:1) with a requested size of 960 by 960, no
                    // guidelines and no auto zoom.
                    @Override
                    public void cropConfig(CropImage.ActivityBuilder activityBuilder) {
                        super.cropConfig(activityBuilder);
                        activityBuilder
                                .setAutoZoomEnabled(false)
                                .setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setRequestedSize(960, 960)
                                .setAspectRatio(1, 1);
                    }
                };
                // Uses the host activity's imagePicker, then closes the dialog at once while the
                // gallery opens.
                uploadActivity.imagePicker.startGallery(uploadActivity, callback);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.icon_text_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera path: cropConfig is not overridden here, so ImagePicker.Callback's own
                // crop settings apply.
                ImagePicker.Callback callback = new ImagePicker.Callback() {
                    @Override
                    public void onPickImage(Uri imageUri) {
                        String path = BitmapUtils.saveCompressedImage(PetCityTuoyunActivity.this, imageUri.getPath());
                        // 将图片设置到ImageView中
                        new GlideImageLoader().displayImage(PetCityTuoyunActivity.this, path, ivImage);
                        imagePath2 = imageUri.getPath();
                    }

                    @Override
                    public void onCropImage(Uri imageUri) {
                    }

                };
                // Same host imagePicker as the gallery path; the dialog closes as soon as the
                // camera is started.
                uploadActivity.imagePicker.startCamera(uploadActivity, callback);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.icon_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Besides dismissing, this button restores the host window's alpha to 1.0 and sets
                // FLAG_DIM_BEHIND on it; the other buttons only dismiss.
                WindowManager.LayoutParams params = uploadActivity.getWindow().getAttributes();
                params.alpha = 1.0f;
                uploadActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                uploadActivity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Posts the parts through PethelpLoad.addPetConsign and handles the single result or error
     * with two Action1 callbacks.
     */
    private void submitOrder(List<MultipartBody.Part> parts) {
        PethelpLoad.getInstance().addPetConsign(parts)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBaenResult) {
                        // Only the status text "2000" counts as success; any other status shows
                        // the server's message and keeps the form open.
                        if (baseBaenResult.getStatus().equals("2000")) {
                            CustomToastUtil.showToastText(PetCityTuoyunActivity.this, "提交成功");
                            // Closes the form only after a successful submit.
                            PetCityTuoyunActivity.this.finish();
                        } else {
                            CustomToastUtil.showToastText(PetCityTuoyunActivity.this, baseBaenResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request is logged and a toast is shown. The form stays as
                        // filled.
                        LogUtil.log("PetCityTuoyunActivity", throwable.getMessage());
                        CustomToastUtil.showToastText(PetCityTuoyunActivity.this, "提交失败，请稍后重试");
                    }
                });
    }

    /**
     * Each watcher sets its field's flag from the text length and then calls updateSubmitState, so
     * the button tracks every edit.
     */
    private void bindFieldWatchers() {
        etMudide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length counts, so whitespace such as "   " (length 3) marks the field as
                // filled.
                destinationFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        // tvCity3 is a TextView, so this watcher fires when the transport choice writes text into
        // it, not from typing.
        tvCity3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                transportFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        tv22.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        tvPosen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nickFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        tv33.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                peopleFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        tv44.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobileFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        // Fires when the date-time picker sets text on tvCity43.
        tvCity43.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                timeFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        etPetType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                petTypeFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        etPetAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ageFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        // Second watcher on the height field; the unit watcher from bindUnitWatchers also runs on
        // each edit.
        etPetHeighe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                heightFilled = s.length() > 0;
                updateSubmitState();
            }
        });

        // Second watcher on the weight field, alongside the kg label watcher.
        etPetWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                weightFilled = s.length() > 0;
                updateSubmitState();
            }
        });
    }
}
