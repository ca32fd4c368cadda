/*
 * Lets the user edit a profile received as a serialized UserAccount and sends the result to the
 * account-update service. populateUserData reads userAccount, which initData sets, so initData
 * must have run before initView. Birthday and job come from pickers that write straight into their
 * TextViews. The signature is edited in DiarySendActivity and comes back through onActivityResult.
 * Saving checks four fields, then builds a parameter map from the current views plus the account's
 * token and phone; a "2000" reply broadcasts PetUpdateUserInfoEvent and closes the screen.
 */
package com.pet.online.centre.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.centre.loads.AccountUpdateAccountLoad;
import com.pet.online.centre.loads.FileUploadLoad;
import com.pet.online.event.PetUpdateUserInfoEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.ToolBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class EditDataActivity extends UploadImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.toobar_edit)
    ToolBar toobarEdit;
    private static final String tempFileUri = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "temp.jpg";

    private Uri imageUri = Uri.parse(tempFileUri);
    private final String fixedCode = "012";
    @BindView(R.id.iv_header_user)
    CircleImageView ivHeader;
    private String imageFileName = "user.jpg";
    @BindView(R.id.text_nickname)
    EditText textNickname;
    @BindView(R.id.text_birthday)
    TextView textBirthday;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.switch_sex)
    MySwitchView mySwitchView;

    @BindView(R.id.text_sing_name)
    TextView editSingName;

    @BindView(R.id.tvHeadTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tvNickTitle)
    TextView tvNickTitle;
    @BindView(R.id.tvSexTitle)
    TextView tvSexTitle;
    @BindView(R.id.tvBrothTitle)
    TextView tvBrothTitle;
    @BindView(R.id.rv_ind_sels)
    RelativeLayout rvIndSels;
    @BindView(R.id.tvJobTitle)
    TextView tvJobTitle;
    @BindView(R.id.nametext)
    TextView nametext;
    @BindView(R.id.rv_cen_sel)
    RelativeLayout rvCenSel;
    @BindView(R.id.rv_ind_sel)
    RelativeLayout rvIndSel;
    @BindView(R.id.rv_birthday)
    RelativeLayout rvBirthday;
    @BindView(R.id.ll_con_sel)
    LinearLayout llConSel;
    /**
     * Recomputed from the sex switch on every buildUpdateParams call, so it is only meaningful
     * after that call.
     */
    private String gender;
    private UserAccount userAccount;
    private Context context2;
    /**
     * Set on each buildUpdateParams call to either the newly uploaded image path or the account's
     * existing head image.
     */
    private String headImage;
    /**
     * Size handed to ViewCalculateUtil for every title and field in adjustTextLayout.
     */
    int textSizeDp = 15;
    private String latitude = "";
    private String longitude = "";
    @Override
    protected void initData() {
        context2 = this;
        // The launching Intent must carry a UserAccount under "data"; without it userAccount is
        // null and populateUserData fails on its first getter.
        userAccount = (UserAccount) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        // Wires clicks, then the toolbar and save check, then fills the fields from userAccount,
        // then sizes the text.
        setClickListeners();
        initializeToolbar();
        populateUserData();
        adjustTextLayout();
    }

    private void setClickListeners() {
        editSingName.setOnClickListener(this);
        textNickname.setOnClickListener(this);
        findViewById(R.id.cb_birthday).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);
        textBirthday.setOnClickListener(this);
        findViewById(R.id.ll_job).setOnClickListener(this);
        textJob.setOnClickListener(this);
        findViewById(R.id.cb_job).setOnClickListener(this);
        ivHeader.setOnClickListener(this);
    }

    private void initializeToolbar() {
        toobarEdit.setTitle("编辑资料");
        toobarEdit.setLeftListener(v -> finish());
        toobarEdit.setSaveVisibilitys(View.VISIBLE);
        // Checks run in the order nickname, birthday, job, signature; the first empty one shows
        // its own toast and stops the save. The nickname is not trimmed here, so a nickname of
        // only spaces passes.
        toobarEdit.setRightSaveListener(view -> {
            String nickName = textNickname.getText().toString();
            String sing = editSingName.getText().toString();
            String job = textJob.getText().toString();
            String birthday = textBirthday.getText().toString();

            if (TextUtils.isEmpty(nickName)) {
                CustomToastUtil.showToastText(this, "名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(birthday)) {
                CustomToastUtil.showToastText(this, "请选择出生日期");
                return;
            }
            if (TextUtils.isEmpty(job)) {
                CustomToastUtil.showToastText(this, "请选择职业");
                return;
            }
            if (TextUtils.isEmpty(sing)) {
                CustomToastUtil.showToastText(this, "请输入个性签名");
                return;
            }

            submitChanges();
        });
    }

    private void populateUserData() {
        textNickname.setText(userAccount.getNickName());
        // Puts the cursor after the last character of the prefilled nickname.
        textNickname.setSelection(textNickname.getText().toString().length());
        editSingName.setText(userAccount.getExtra());
        textJob.setText(userAccount.getJob());
        textBirthday.setText(userAccount.getBirthday());

        RequestOptions options = new RequestOptions();
        // The placeholder image is shown when the stored head image is empty, the literal text
        // "null" in any case, or contains the marker text checked below; otherwise the stored
        // value is loaded as an image source.
        if (TextUtils.isEmpty(userAccount.getHeadImg()) || "null".equalsIgnoreCase(userAccount.getHeadImg())) {
            new GlideImageLoader(options).displayImage(this, R.mipmap.my_head_not_log_in, ivHeader);
        } else {
            if (userAccount.getHeadImg().contains("这里是默认图片")) {
                new GlideImageLoader(options).displayImage(this, R.mipmap.my_head_not_log_in, ivHeader);
            } else {
                new GlideImageLoader(options).displayImage(this, userAccount.getHeadImg(), ivHeader);
            }
        }

        // Missing or "null" gender and "男" both check the switch, "女" unchecks it, and any other
        // value leaves the switch in its layout state.
        if (TextUtils.isEmpty(userAccount.getGender()) || "null".equalsIgnoreCase(userAccount.getGender())) {
            mySwitchView.setChecked(true);
        } else {
            if (userAccount.getGender().equals("男")) {
                mySwitchView.setChecked(true);
            } else if (userAccount.getGender().equals("女")) {
                mySwitchView.setChecked(false);
            }
        }
    }

    private void adjustTextLayout() {
        // getInstance is called with this activity before any size call, and its return value is
        // not used.
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(textNickname, textSizeDp);
        ViewCalculateUtil.setTextViewSize(textBirthday, textSizeDp);
        ViewCalculateUtil.setTextViewSize(textJob, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvHeadTitle, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvNickTitle, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvSexTitle, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvBrothTitle, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvJobTitle, textSizeDp);
        ViewCalculateUtil.setTextViewSize(nametext, textSizeDp);
        ViewCalculateUtil.setTextViewSize(editSingName, textSizeDp);
    }

    private void submitChanges() {
        updateUserInfo(buildUpdateParams());
    }

    /**
     * Collects ten keys for the update request. For example, a checked switch and an empty
     * imagePath give gender "男" and headImg equal to the account's current image.
     */
    private HashMap<String, String> buildUpdateParams() {
        if (mySwitchView.isChecked()) {
            gender = "男";
        } else {
            gender = "女";
        }

        // Prefer a newly uploaded head image, otherwise keep the current one
        if (!TextUtils.isEmpty(imagePath) && !"null".equalsIgnoreCase(imagePath)) {
            headImage = imagePath;
        } else {
            headImage = userAccount.getHeadImg();
        }

        String nickName = textNickname.getText().toString();
        String sing = editSingName.getText().toString();
        String job = textJob.getText().toString();
        String birthday = textBirthday.getText().toString();

        HashMap<String, String> map = new HashMap<>();
        map.put("token", userAccount.getToken());
        map.put("phone", userAccount.getPhone());
        map.put("nickName", nickName);
        map.put("headImg", headImage);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("job", job);
        map.put("extra", sing);
        map.put("lat", latitude);
        map.put("lng", longitude);

        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12288 comes from the signature row when some field was still empty, so only the
        // signature field is refilled.
        if (requestCode == 12288 && resultCode == RESULT_OK) {
            editSingName.setText(data.getStringExtra("edit"));
        }

        // 12293: all other fields were already filled, so save right away
        if (requestCode == 12293 && resultCode == RESULT_OK) {
            editSingName.setText(data.getStringExtra("edit"));
            submitChanges();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the nickname field and on ll_birthday and ll_job are registered but reach the
        // default branch and do nothing.
        switch (v.getId()) {
            case R.id.iv_header_user:
                // requiredPermissions and imagePath are read here but are not declared in this
                // class. Without the permissions, they are requested with request code 1 and no
                // dialog opens on this click.
                if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                    FileUploadLoad.getInstance().showImageSourceDialog(EditDataActivity.this,ivHeader);
                } else {
                    EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, requiredPermissions);
                }

                break;
            case R.id.cb_birthday:
            case R.id.text_birthday:
                // The picker writes the chosen date into textBirthday. The keyboard is hidden
                // afterwards because the nickname EditText may still hold focus and its keyboard
                // would cover the picker.
                DateUtil.getInstance().createDatePicker(EditDataActivity.this, textBirthday, "选择出生日期", true, false).show();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.cb_job:
            case R.id.text_job:
                // The job options come from the job_array resource, and the picker writes the
                // chosen entry into textJob.
                List mOptionsList = Arrays.asList(getResources().getStringArray(R.array.job_array));
                DateUtil.getInstance().createOptionsPicker(EditDataActivity.this, mOptionsList, textJob, "选择职业").show();
                break;
            case R.id.text_sing_name:

                String nickName = textNickname.getText().toString();
                String sing = editSingName.getText().toString();
                String job = textJob.getText().toString();
                String birthday = textBirthday.getText().toString();

                // The request code records whether the profile is otherwise complete. For example,
                // nickname "Tom" with birthday and job set but an empty signature gives 12288.
                // Once all four are filled, the code is 12293, and the returned text is saved
                // straight away.
                if (TextUtils.isEmpty(nickName.toString().trim()) || TextUtils.isEmpty(sing.toString())
                        || TextUtils.isEmpty(job.toString()) || TextUtils.isEmpty(birthday.toString())) {
                    Intent intent = new Intent(EditDataActivity.this, DiarySendActivity.class);
                    intent.putExtra("type", "sing");
                    intent.putExtra("content", editSingName.getText().toString().trim());
                    startActivityForResult(intent, 12288);
                } else {
                    Intent intent = new Intent(EditDataActivity.this, DiarySendActivity.class);
                    intent.putExtra("type", "sing");
                    intent.putExtra("content", editSingName.getText().toString().trim());
                    startActivityForResult(intent, 12293);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when some code has registered this instance, so onDestroy does nothing
        // with EventBus otherwise.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Status "2000" counts as success: toast, post PetUpdateUserInfoEvent(true) for listeners,
     * then close. Any other status shows the returned msg and leaves the screen open so the user
     * can retry. Errors are logged and shown as a toast, and the screen stays open.
     */
    private void updateUserInfo(HashMap<String, String> map) {
        AccountUpdateAccountLoad.getInstance()
                .updateAccount(map)
                .subscribe(addCommentUps -> {
                    if (addCommentUps.getStatus().equals("2000")) {
                        CustomToastUtil.showToastText(EditDataActivity.this, "修改成功");
                        EventBus.getDefault().post(new PetUpdateUserInfoEvent(true));
                        EditDataActivity.this.finish();
                    }else {
                        CustomToastUtil.showToastText(EditDataActivity.this, addCommentUps.getMsg());
                    }
                    // Logs the full reply in both the success and failure branches, after the
                    // toast.
                    LogUtil.log("wh", "修改资料=" + addCommentUps.toString());
                }, throwable -> {
                    LogUtil.log("wh", throwable.getMessage());
                    CustomToastUtil.showToastText(EditDataActivity.this, "修改失败，请重试");
                });
    }
}
