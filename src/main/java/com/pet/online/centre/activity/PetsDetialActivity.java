/*
 * Shows one pet's profile as an editable form, saves the edits and can delete the pet. The pet id
 * and token come from a sticky PetsDetailEvent; initView then loads the pet's details and its log
 * list through UserPetsLoad. The type picker, the brand picker, the birthday picker and the
 * sidebar send their choices back through onActivityResult or EventBus subscribers, which update
 * the form and petNature. Save sends every form value as one string map. Delete asks for
 * confirmation first. A successful update or delete posts a sticky PetUpdateUserInfoEvent and
 * closes the screen.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.adapter.PetAccomRecyclerAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetQueryLogBean;
import com.pet.online.centre.bean.PetsSelectByIdBean;
import com.pet.online.centre.loads.FileUploadLoad;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetBrandEvent;
import com.pet.online.event.PetUpdateUserInfoEvent;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.event.SidebarEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class PetsDetialActivity extends UploadImageBaseActivity {
    @BindView(R.id.con_title2)
    ConstraintLayout conTitle2;
    @BindView(R.id.iv_title2)
    ImageView ivTitle2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.iv_pet_image_detail)
    ImageView ivPetImageDetail;
    @BindView(R.id.toolbar_detail)
    ToolBar toolbarDetail;
    @BindView(R.id.text_nickname)
    EditText textNickname;
    @BindView(R.id.text_pets_food)
    TextView textPetsFood;
    @BindView(R.id.text_pets_cult)
    TextView textPetsCult;

    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.text_birthday)
    TextView textBirthday;

    @BindView(R.id.iv_pets_food)
    ImageView ivPetsFood;
    @BindView(R.id.iv_pets_cult)
    ImageView ivPetsCult;
    @BindView(R.id.checkbox_bir)
    CheckBox checkboxBir;

    @BindView(R.id.rv_ind_sel)
    RelativeLayout rvIndSel;
    @BindView(R.id.rv_weight)
    RelativeLayout rvWeight;
    @BindView(R.id.rv_birthday)
    RelativeLayout rvBirthday;
    /**
     * Despite its name, this is bound to the delete button; clicking it opens the confirmation
     * dialog in onViewClicked, and applyViewSizes gives it size 16 instead of textSize.
     */
    @BindView(R.id.btn_delete)
    TextView btnSave;
    @BindView(R.id.rv_job)
    RelativeLayout rvJob;
    @BindView(R.id.rv_pets_cult)
    RelativeLayout rvPetsCult;
    @BindView(R.id.ll_pets_cult)
    LinearLayout ll_pets_cult;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.rv_petConstellation)
    RelativeLayout rvPetConstellation;

    @BindView(R.id.text_petConstellation)
    TextView textPetConstellation;
    @BindView(R.id.checkbox_petConstellation)
    CheckBox checkboxPetConstellation;
    @BindView(R.id.ll_petConstellation)
    LinearLayout llPetConstellation;

    @BindView(R.id.switch_jueyu)
    MySwitchView switchJueyu;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvpetNick)
    TextView tvpetNick;
    @BindView(R.id.tvpettype)
    TextView tvpettype;
    @BindView(R.id.tvpetweight)
    TextView tvpetweight;
    @BindView(R.id.tv_pet_birthday)
    TextView tvPetBirthday;
    @BindView(R.id.tvxinzuo)
    TextView tvxinzuo;
    @BindView(R.id.tvjieyutitle)
    TextView tvjieyutitle;
    @BindView(R.id.pet_grid)
    PetGridView mGridView;

    /**
     * Created on first use by showWaitDialog and reused afterwards, so repeated requests never
     * stack several dialogs.
     */
    private WaitDialog waitDialog;

    /**
     * Set only by the sticky subscriber getUserInfo; it supplies the id and token for every
     * request here, so it must be delivered before initView runs, or getId() throws a
     * NullPointerException.
     */
    private PetsDetailEvent petsDetailEvent;
    private DialogHint hintDialog;
    /**
     * Holds the server image path from the loaded detail; collectUpdateParams replaces it with the
     * base class's imagePath only when a new image path exists.
     */
    private String petImgPath;
    /**
     * Defaults to "1" and is overwritten by the loaded detail; no control on this screen changes
     * it, so the update sends back the stored value unchanged.
     */
    private String petSex = "1";
    /**
     * Stays false until a detail response with status "2000" has filled the form; the save button
     * checks it so that empty default fields are never posted over the server data.
     */
    private boolean petDetailLoaded;
    /**
     * Defaults to 1 and is replaced by the loaded detail, by the type picker's "isDog" extra or by
     * a SidebarEvent; it is passed as "tag" to both pickers and sent as "petNature".
     */
    private int petNature = 1;
    private PetAccomRecyclerAdapter adapter;
    /**
     * Starts empty so the grid adapter has a list at creation; loadPetLogs replaces it with the
     * server list.
     */
    private List<PetQueryLogBean> petQueryLogs = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pets_detial;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initToolbar();
        loadPetDetail(petsDetailEvent.getId(), petsDetailEvent.getToken());
        loadPetLogs();
        applyViewSizes();

    }

    /**
     * Applied to every label and input in applyViewSizes; only the delete button uses a different
     * size (16).
     */
    int textSize = 15;

    private void applyViewSizes() {
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(textNickname, textSize);
        ViewCalculateUtil.setTextViewSize(textPetsCult, textSize);
        ViewCalculateUtil.setTextViewSize(editWeight, textSize);
        ViewCalculateUtil.setTextViewSize(textBirthday, textSize);
        ViewCalculateUtil.setTextViewSize(textPetConstellation, textSize);
        ViewCalculateUtil.setTextViewSize(btnSave, 16);

        ViewCalculateUtil.setTextViewSize(tvTitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvpetNick, textSize);
        ViewCalculateUtil.setTextViewSize(tvpettype, textSize);
        ViewCalculateUtil.setTextViewSize(tvpetweight, textSize);
        ViewCalculateUtil.setTextViewSize(tvPetBirthday, textSize);
        ViewCalculateUtil.setTextViewSize(tvxinzuo, textSize);
        ViewCalculateUtil.setTextViewSize(tvjieyutitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvTitle2, textSize);
    }

    private void initToolbar() {
        toolbarDetail.setTitle(R.string.pet_detail);
        toolbarDetail.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PetsDetialActivity.this.finish();
            }
        });

        toolbarDetail.setTitleSave(R.string.save);
        toolbarDetail.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the details never loaded, pressing save retries the load instead of posting,
                // and the user must press save again after it succeeds.
                if (!petDetailLoaded) {
                    loadPetDetail(petsDetailEvent.getId(), petsDetailEvent.getToken());
                    return;
                }
                HashMap<String, String> hashMap = collectUpdateParams();
                updatePetInfo(hashMap);
            }
        });
        // The adapter is built here with the empty list, so it already exists when the loadPetLogs
        // callback calls setItems; initView calls initToolbar before loadPetLogs for this reason.
        adapter = new PetAccomRecyclerAdapter(this, petQueryLogs);
        mGridView.setAdapter(adapter);
    }

    private void loadPetLogs() {
        PetCalendarCycleTypeRequste param = new PetCalendarCycleTypeRequste();
        // The event id is a String; Integer.parseInt throws NumberFormatException if it is not
        // numeric.
        param.setPetID(Integer.parseInt(petsDetailEvent.getId()));
        UserPetsLoad.getInstance().queryPetLogs(param, petsDetailEvent.getToken()).subscribe(new Action1<BaseBaenResult<List<PetQueryLogBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetQueryLogBean>> result) {
                // The field is reassigned and then handed to the adapter, so the adapter and the
                // activity refer to the same list.
                petQueryLogs = result.getData();
                adapter.setItems(petQueryLogs);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request is only logged, and the grid stays empty.
                LogUtil.log("PetsDetialActivity", throwable.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // result of the pet type picker started from ll_pets_cult
            case 8192:
                if (resultCode == RESULT_OK) {
                    String stringExtra = data.getStringExtra("type");
                    textPetsCult.setText(stringExtra);
                    // If the picker omits "isDog", petNature falls back to 1.
                    petNature = data.getIntExtra("isDog", 1);
                }
                break;

        }
    }

    @OnClick({ R.id.btn_delete, R.id.iv_pet_image_detail, R.id.iv_pets_food, R.id.text_pets_food, R.id.ll_birthday, R.id.ll_pets_cult, R.id.ll_petConstellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // A new dialog is built on every click and kept in the field so that the success
                // callback in deletePet can dismiss it.
                hintDialog = new DialogHint(this);
                hintDialog.setContentRes(R.string.message_hint);
                hintDialog.setLeftRes(R.string.pet_canl);
                hintDialog.setRightRes(R.string.ok);
                hintDialog.setImageResource(R.mipmap.hint);
                hintDialog.setClickListener(new DialogHint.OnDialogClickListener() {
                    @Override
                    public void setOnClickListenerLefit(View view) {
                        hintDialog.dismiss();
                    }

                    @Override
                    public void setOnClickListenerRight(View view) {
                        // The dialog stays open while the request runs; deletePet dismisses it
                        // only on status "2000". On failure it remains open with a toast.
                        deletePet(petsDetailEvent.getId(), petsDetailEvent.getToken());
                    }
                });
                hintDialog.show();
                break;
            case R.id.ll_birthday:
                // The picker writes the chosen date into textBirthday; the constellation is
                // recomputed only when getBrithday receives a String event.
                DateUtil.getInstance().createDatePicker(this, textBirthday, "选择生日", true, false).show();
                break;

            case R.id.iv_pets_food:
            case R.id.text_pets_food:
                // Started without a result code; the chosen brand comes back as a PetBrandEvent
                // handled by getPetBrandFood.
                Intent intent1 = new Intent(this, PetBrandActivity.class);
                intent1.putExtra("tag", petNature);
                startActivity(intent1);
                break;
            case R.id.ll_petConstellation:
                // The choices come from the petConstellation string array, and the picker writes
                // the selection into textPetConstellation.
                List<String> petConstellation = Arrays.asList(getResources().getStringArray(R.array.petConstellation));
                DateUtil.getInstance().createOptionsPicker(this, petConstellation, textPetConstellation, "选择星座").show();
                break;
            case R.id.ll_pets_cult:
                Intent intent = new Intent(this, PetTypeActivity.class);
                intent.putExtra("tag", petNature);
                // Request code 8192 must match the case in onActivityResult, or the chosen type is
                // ignored.
                startActivityForResult(intent, 8192);
                break;
            case R.id.iv_pet_image_detail:
                // If the permissions are missing, they are requested with request code 1, and the
                // image dialog is not opened on this click.
                if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                    FileUploadLoad.getInstance().showImageSourceDialog(this, ivPetImageDetail);
                } else {
                    EasyPermissions.requestPermissions(this,
                            "需要获取您的相册、照相使用权限", 1, requiredPermissions);
                }
                break;

            default:
                break;
        }
    }

    private void loadPetDetail(String petId, String token) {
        // Both callbacks dismiss the wait dialog, so it closes on success, on a server error
        // status and on a thrown error.
        showWaitDialog();
        UserPetsLoad.getInstance().getPetById(petId, token).subscribe(new Action1<PetsSelectByIdBean>() {
            @Override
            public void call(PetsSelectByIdBean petsSelectByIdBean) {
                dismissWaitDialog();
                // Only status "2000" fills the form; any other status shows the server message and
                // leaves petDetailLoaded false.
                if (petsSelectByIdBean.getStatus().equals("2000")) {
                    // The same image is used as placeholder, error and fallback, so a missing or
                    // broken URL still shows a picture.
                    RequestOptions requestOptions = RequestOptions.centerCropTransform();
                    requestOptions = requestOptions.placeholder(R.mipmap.consult_detail);
                    requestOptions = requestOptions.error(R.mipmap.consult_detail);
                    requestOptions = requestOptions.fallback(R.mipmap.consult_detail);
                    GlideImageLoader imageLoader = new GlideImageLoader(requestOptions);
                    imageLoader.displayImage(PetsDetialActivity.this, petsSelectByIdBean.getData().getPetImg(), ivPetImageDetail);

                    textNickname.setText(petsSelectByIdBean.getData().getPetName());
                    // Puts the cursor after the last character of the loaded nickname.
                    textNickname.setSelection(textNickname.getText().toString().length());
                    textPetsCult.setText(petsSelectByIdBean.getData().getPetType());
                    // The server sends petNature as text; a non-numeric value throws
                    // NumberFormatException here, before the remaining fields are filled.
                    petNature = Integer.parseInt(petsSelectByIdBean.getData().getPetNature());
                    editWeight.setText(petsSelectByIdBean.getData().getPetWeight());
                    textBirthday.setText(petsSelectByIdBean.getData().getPetBirthday());
                    textPetsFood.setText(petsSelectByIdBean.getData().getPetFood());
                    textPetConstellation.setText(petsSelectByIdBean.getData().getPetConstellation());
                    // Only "1" turns the switch on; collectUpdateParams maps it back as checked to
                    // "1" and unchecked to "2".
                    boolean isChecked = petsSelectByIdBean.getData().getPetState().equals("1");
                    switchJueyu.setChecked(isChecked);

                    petImgPath = petsSelectByIdBean.getData().getPetImg();
                    petSex = petsSelectByIdBean.getData().getPetSex();
                    // Set after every field is filled, so save becomes active only with a complete
                    // form.
                    petDetailLoaded = true;
                    LogUtil.log("PetsDetialActivity", " petImgPath= " + petImgPath);

                } else {
                    CustomToastUtil.showToastText(PetsDetialActivity.this, petsSelectByIdBean.getMsg());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                LogUtil.log("wh", "throwable = " + throwable.getMessage());
            }
        });

    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrithday(String result) {
        LogUtil.log("PetsDetialActivity", "date = " + result);
        String constellationDate = DateUtil.getMonthDay(result);
        LogUtil.log("PetsDetialActivity", constellationDate);
        String[] split = constellationDate.split("-");
        String zodiac = Utils.getZodiac(Integer.parseInt(split[0]), Integer.parseInt(split[1]));

        textPetConstellation.setText(zodiac);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSidebarEvent(SidebarEvent event) {
        // A sidebar choice replaces both the shown type text and petNature, just as the type
        // picker result does.
        textPetsCult.setText(event.getTile());
        petNature = event.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPetBrandFood(PetBrandEvent event) {
        // Checks that the bound view exists before writing the brand name into it.
        if (textPetsFood != null) {
            textPetsFood.setText(event.getName());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfo(PetsDetailEvent event) {
        // As a sticky subscriber, it also receives the PetsDetailEvent posted before this activity
        // registered.
        petsDetailEvent = event;
    }

    @NotNull
    private HashMap<String, String> collectUpdateParams() {
        // An empty path, or the literal text "null" in any case, keeps the path loaded from the
        // server.
        if (!TextUtils.isEmpty(imagePath) && !"null".equalsIgnoreCase(imagePath)) {
            petImgPath = imagePath;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The keys mirror the fields read in loadPetDetail. The id and token come from the event,
        // and the other values come from the views or the stored fields.
        hashMap.put("id", petsDetailEvent.getId());
        hashMap.put("petImg", petImgPath);
        hashMap.put("petName", textNickname.getText().toString());
        hashMap.put("petType", textPetsCult.getText().toString());
        hashMap.put("petSex", petSex);
        hashMap.put("petNature", "" + petNature);
        hashMap.put("petConstellation", textPetConstellation.getText().toString());
        hashMap.put("petWeight", editWeight.getText().toString());
        hashMap.put("petBirthday", textBirthday.getText().toString());
        // Converts the switch back to the encoding read from getPetState: "1" when checked and "2"
        // otherwise.
        hashMap.put("petState", switchJueyu.isChecked() ? "1" : "2");
        // Always sent as an empty string.
        hashMap.put("petTime", "");
        hashMap.put("petFood", textPetsFood.getText().toString());
        hashMap.put("token", petsDetailEvent.getToken());
        return hashMap;
    }

    private void deletePet(String petId, String token) {
        showWaitDialog();
        // On success this dismisses the confirmation dialog, notifies listeners and finishes. On
        // failure it shows the server message and leaves the screen and dialog open.
        UserPetsLoad.getInstance().deletePetsById(petId, token).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps addCommentUps) {
                dismissWaitDialog();
                if (addCommentUps.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetsDetialActivity.this, "删除成功");
                    hintDialog.dismiss();
                    // Posted sticky, so a screen that registers after this one closes still
                    // receives the refresh signal.
                    EventBus.getDefault().postSticky(new PetUpdateUserInfoEvent(true));
                    PetsDetialActivity.this.finish();

                } else {
                    CustomToastUtil.showToastText(PetsDetialActivity.this, addCommentUps.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                LogUtil.log("wh", throwable.getMessage());
            }
        });
    }

    private void updatePetInfo(HashMap<String, String> params) {
        // Logs the full parameter map, token included, before sending.
        LogUtil.log("wh", "getUpdatePetInfo = " + params.toString());
        showWaitDialog();
        UserPetsLoad.getInstance().updatePetPets(params).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps addCommentUps) {
                dismissWaitDialog();
                if (addCommentUps.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetsDetialActivity.this, "修改成功");
                    EventBus.getDefault().postSticky(new PetUpdateUserInfoEvent(true));
                    // RESULT_OK is set before finish, so a caller that started this screen for a
                    // result sees the success.
                    setResult(RESULT_OK);
                    PetsDetialActivity.this.finish();

                } else {
                    CustomToastUtil.showToastText(PetsDetialActivity.this, addCommentUps.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                // A thrown error only closes the wait dialog and is logged; the form stays as it
                // is, so the user can press save again.
                LogUtil.log("wh", throwable.getMessage());
            }
        });
    }

}
