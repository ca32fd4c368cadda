/*
 * An Android screen where the user fills in a new pet's profile and sends it to the server. Text
 * watchers on six fields each keep a "filled" flag and enable the submit button only while all six
 * are set. The vaccine, sex and neutering switches write the string codes that are sent. Birthday,
 * food brand, category and caller token arrive through EventBus subscribers, and the image path is
 * inherited. On submit, onClick checks the form, builds a string map and hands it to addPet, which
 * posts it and finishes with RESULT_OK when the response status is "2000".
 */
package com.pet.online.centre.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.FileUploadLoad;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetBrandEvent;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.event.SidebarEvent;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.ToolBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class AddPetPetsActivity extends UploadImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_pets_cult)
    ImageView ivPetsCult;
    @BindView(R.id.text_pets_cult)
    TextView textPetsCult;
    @BindView(R.id.rv_pets_cult)
    RelativeLayout rvPetsCult;
    @BindView(R.id.text_nickname)
    EditText textNickname;
    @BindView(R.id.btn_submit)
    Button btnLogin;
    @BindView(R.id.iv_header_pets)
    CircleImageView ivHeaderPets;
    @BindView(R.id.tv_headImage)
    TextView tvHeadImage;
    @BindView(R.id.tv_pet_brand)
    TextView tvPetBrand;
    @BindView(R.id.toobar_edit)
    ToolBar toobarEdit;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.text_birthday)
    TextView textBirthday;
    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.text_petConstellation)
    TextView petConstellation;
    @BindView(R.id.switch_yimiao_stu)
    MySwitchView switchYimiaoStu;
    @BindView(R.id.switch_mm)
    MySwitchView switchMm;
    @BindView(R.id.switch_jueyu)
    MySwitchView switchJueyu;

    /**
     * Vaccine code sent as petStatus: the vaccine switch sets "2" when checked and "1" when
     * unchecked.
     */
    private String yimiaoStatus = "2";
    /**
     * Placeholder only; initView overwrites it with "1" or "2" from the sex switch before any
     * submit.
     */
    private String petSex = "GG";
    /**
     * Neutering code sent as petState: "1" when the neutering switch is checked, "2" otherwise.
     */
    private String petState = "2";
    /**
     * Comes from the sticky PetsDetailEvent, so it is filled as soon as this activity registers
     * with EventBus if such an event was posted earlier; otherwise it stays null and null is sent.
     */
    private String token;
    @BindView(R.id.tvyimiaotitle)
    TextView tvyimiaotitle;
    @BindView(R.id.tvjieyutitle)
    TextView tvjieyutitle;
    @BindView(R.id.tvfoodtitle)
    TextView tvfoodtitle;
    @BindView(R.id.tvxingzuotitle)
    TextView tvxingzuotitle;
    @BindView(R.id.tvbrothtitle)
    TextView tvbrothtitle;
    @BindView(R.id.tvweighttitle)
    TextView tvweighttitle;
    @BindView(R.id.tvsextitle)
    TextView tvsextitle;
    @BindView(R.id.tvtypetitle)
    TextView tvtypetitle;
    @BindView(R.id.tvnicktitle)
    TextView tvnicktitle;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.checkbox_bir)
    CheckBox checkboxBir;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rv_birthday)
    RelativeLayout rvBirthday;
    @BindView(R.id.text_miaotime)
    TextView textMiaotime;
    @BindView(R.id.rv_yimiao)
    RelativeLayout rvYimiao;
    @BindView(R.id.ll_yimiao_times)
    LinearLayout llYimiaoTime;
    @BindView(R.id.rv_yimiao_time)
    RelativeLayout rvYimiaoTime;
    @BindView(R.id.text_yimiao_time)
    TextView textYimiaoTime;
    @BindView(R.id.rv_ind_sel)
    RelativeLayout rvIndSel;
    @BindView(R.id.rv_cen_sel)
    RelativeLayout rvCenSel;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_pet_brand)
    LinearLayout llPetBran;
    @BindView(R.id.ll_con_sel)
    LinearLayout llConSel;
    @BindView(R.id.rv_job)
    RelativeLayout rvJob;
    @BindView(R.id.rv_ind_gre)
    RelativeLayout rvIndGre;
    @BindView(R.id.rv_weight)
    RelativeLayout rvWeight;
    /**
     * Request code passed when opening PetTypeActivity for a result.
     */
    private final int petTypeRequestCode = 80;
    /**
     * Each flag is true while its field's text is non-empty; they are set only by the watchers in
     * initListeners. The submit button is enabled only when all six are true.
     */
    private boolean nicknameFilled = false;
    private boolean petTypeFilled = false;
    private boolean weightFilled = false;
    private boolean birthdayFilled = false;
    private boolean constellationFilled = false;
    private boolean brandFilled = false;
    private WaitDialog waitDialog;
    /**
     * hasPermissions requires both entries, so the image picker opens only when camera and storage
     * are both granted.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Background alpha for the enabled submit button (fully opaque); disabledAlpha dims it to 100
     * of 255.
     */
    private int enabledAlpha = 255;
    private int disabledAlpha = 100;
    /**
     * Pet category from SidebarEvent. It is passed as "tag" to the type and brand pickers and sent
     * as petNature.
     */
    private int petNature = 1;
    /**
     * Size that initTextViews applies through ViewCalculateUtil to every label and input.
     */
    int textSize = 15;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_pet_pets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields; they stay null until this line runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives any String posted on the bus and treats it as a birthday. DateUtil.getMonthDay must
     * give "month-day" text: for "03-21", dates is ["03","21"] and getZodiac(3, 21) runs. A part
     * that isn't a number throws NumberFormatException, and text with no "-" throws
     * ArrayIndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBrithday(String s) {
        String date = DateUtil.getMonthDay(s);
        LogUtil.log("AddPetPetsActivity", date);
        String[] dates = date.split("-");
        String constellation = Utils.getZodiac(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
        // Setting this text fires the constellation watcher, which updates constellationFilled and
        // the button state.
        petConstellation.setText(constellation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPetBrandFood(PetBrandEvent event) {
        // Changing this text fires the brand watcher, so picking a brand can enable the submit
        // button.
        tvPetBrand.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSidebar(SidebarEvent event) {
        // Fires the pet-type watcher, and the new category becomes the tag for later picker
        // launches.
        textPetsCult.setText(event.getTile());
        petNature = event.getType();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfo(PetsDetailEvent petsDetailEvent) {
        token = petsDetailEvent.getToken();
    }

    @Override
    protected void initData() {
        // Registering also delivers any pending sticky PetsDetailEvent at once, which is how token
        // gets its value.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        UIUtils.getInstance(this);
        // The button starts dimmed with no listener, so tapping it does nothing until every
        // watched field has text.
        setSubmitButton(disabledAlpha, null);
        initToolbar();
        waitDialog = new WaitDialog(this);
        initListeners();
        // Syncs petSex with the switch's starting state: checked gives "1", unchecked "2".
        petSex = switchMm.isChecked() ? "1" : "2";
        initTextViews();
        // The shared layout button is relabelled "save"; its field name does not match its role
        // here.
        btnLogin.setText(getResources().getString(R.string.save));
    }

    /**
     * Runs only while setSubmitButton has attached this activity as the button's listener. The
     * image path is not part of the watchers' condition, so it is checked first here; an empty
     * path or the literal text "null" both count as no image. The remaining checks run in a fixed
     * order and show the first missing field.
     */
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(imagePath) || "null".equalsIgnoreCase(imagePath)) {
            CustomToastUtil.showToastText(this, "帮你家萌宠上传张美美的头像");
            return;
        } else if (!weightFilled) {
            CustomToastUtil.showToastText(this, "请输入体重");
            return;
        } else if (!nicknameFilled) {
            CustomToastUtil.showToastText(this, "请输入昵称");
            return;
        } else if (!petTypeFilled) {
            CustomToastUtil.showToastText(this, "请选择宠物品种");
            return;
        } else if (!birthdayFilled) {
            CustomToastUtil.showToastText(this, "选择出生日期");
            return;
        } else if (!brandFilled) {
            CustomToastUtil.showToastText(this, "你家宠物吃啥牌子");
            return;
        }
        // Every value is sent as a string. petTime is included whatever the vaccine switch says,
        // holding whatever text the vaccine-date field has.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("petImg", imagePath);
        map.put("petName", textNickname.getText().toString());
        map.put("petType", textPetsCult.getText().toString());
        map.put("petSex", petSex);
        // Concatenating with an empty string turns the int code into text, so 1 becomes "1".
        map.put("petNature", petNature + "");
        map.put("petConstellation", petConstellation.getText().toString());
        map.put("petWeight", editWeight.getText().toString());
        map.put("petBirthday", textBirthday.getText().toString());
        map.put("petState", petState);
        map.put("petStatus", yimiaoStatus);
        map.put("petTime", textYimiaoTime.getText().toString());
        map.put("petFood",tvPetBrand.getText().toString());
        LogUtil.log("AddPetPetsActivity", map.toString());
        addPet(map);
    }

    private void initToolbar() {
        toobarEdit.setTitle("宠物资料");
        // The back arrow just closes the screen; nothing typed is saved.
        toobarEdit.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Applies the same size to all editable fields and all row titles so that every row on the
     * form matches.
     */
    private void initTextViews() {
        ViewCalculateUtil.setTextViewSize(tvHeadImage, textSize);
        ViewCalculateUtil.setTextViewSize(tvPetBrand, textSize);
        ViewCalculateUtil.setTextViewSize(petConstellation, textSize);
        ViewCalculateUtil.setTextViewSize(btnLogin, textSize);
        ViewCalculateUtil.setTextViewSize(textYimiaoTime, textSize);
        ViewCalculateUtil.setTextViewSize(textBirthday, textSize);

        ViewCalculateUtil.setTextViewSize(editWeight, textSize);
        ViewCalculateUtil.setTextViewSize(textNickname, textSize);
        ViewCalculateUtil.setTextViewSize(textPetsCult, textSize);
        ViewCalculateUtil.setTextViewSize(textMiaotime, textSize);
        ViewCalculateUtil.setTextViewSize(tvyimiaotitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvjieyutitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvfoodtitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvxingzuotitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvbrothtitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvweighttitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvsextitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvtypetitle, textSize);
        ViewCalculateUtil.setTextViewSize(tvnicktitle, textSize);

    }

    /**
     * 监听
     */
    private void initListeners() {
        //品牌
        tvPetBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every watcher below follows this pattern: update its own flag from the new
                // length, then recheck all six. For example, with all six filled, clearing the
                // nickname sets nicknameFilled false and the button is dimmed and loses its
                // listener again.
                brandFilled = editable.toString().length() > 0;
                if (nicknameFilled && weightFilled && birthdayFilled && petTypeFilled && constellationFilled && brandFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //昵称
        textNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A nickname of only spaces still counts as filled, because only the length is
                // tested.
                nicknameFilled = editable.toString().length() > 0;
                if (nicknameFilled && weightFilled && birthdayFilled && petTypeFilled && constellationFilled && brandFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //宠物品种
        textPetsCult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                petTypeFilled = editable.toString().length() > 0;
                if (petTypeFilled && weightFilled && birthdayFilled && nicknameFilled && constellationFilled && brandFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //体重
        editWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty weight counts; the text is not parsed as a number here and is sent
                // as typed.
                weightFilled = editable.toString().length() > 0;
                if (weightFilled && birthdayFilled && nicknameFilled && petTypeFilled && constellationFilled && brandFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //出生日期
        textBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The date picker opened from onViewClicked writes into textBirthday, and that
                // write is what sets this flag.
                birthdayFilled = editable.toString().length() > 0;
                if (birthdayFilled && weightFilled && nicknameFilled && petTypeFilled && constellationFilled && brandFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //宠物星座
        petConstellation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filled either by the options picker or by getBrithday deriving it from a
                // birthday event.
                constellationFilled = editable.toString().length() > 0;
                if (constellationFilled && weightFilled && nicknameFilled && petTypeFilled && brandFilled && birthdayFilled) {
                    setSubmitButton(enabledAlpha, AddPetPetsActivity.this);
                } else {
                    setSubmitButton(disabledAlpha, null);
                }
            }
        });

        //宠物打疫苗
        switchYimiaoStu.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                // Checked means vaccine status "2" and hides the vaccine-date row; unchecked means
                // "1" and shows it so a date can be picked.
                if (switchYimiaoStu.isChecked()) {
                    yimiaoStatus = "2";
                    llYimiaoTime.setVisibility(View.GONE);

                } else {
                    yimiaoStatus = "1";
                    llYimiaoTime.setVisibility(View.VISIBLE);
                }
            }
        });
        //宠物公母
        switchMm.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                // Maps the switch to the sex code sent as petSex: checked gives "1", unchecked
                // "2".
                if (switchMm.isChecked()) {
                    petSex = "1";
                } else {
                    petSex = "2";
                }
            }
        });
        //宠物绝育
        switchJueyu.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                // Maps the switch to the neutering code sent as petState.
                if (switchJueyu.isChecked()) {
                    petState = "1";
                } else {
                    petState = "2";
                }
            }
        });

    }


    /**
     * Alpha is the only visual cue; passing null removes the click listener, so a dimmed button
     * still looks tappable but does nothing.
     */
    private void setSubmitButton(int alpha, AddPetPetsActivity onClickListener) {
        // Changes the alpha of the button's background drawable, not of the whole view, so the
        // label text keeps full opacity.
        btnLogin.getBackground().setAlpha(alpha);
        btnLogin.setOnClickListener(onClickListener);
    }

    /**
     * ButterKnife routes clicks on these views here. The submit button is not in this list; it
     * goes through onClick instead.
     */
    @OnClick({R.id.iv_header_pets, R.id.iv_pets_cult, R.id.ll_pet_brand, R.id.text_birthday, R.id.text_petConstellation, R.id.text_pets_cult, R.id.text_yimiao_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_pets:
                // With both permissions granted, the image-source dialog loads the chosen picture
                // into ivHeaderPets. Otherwise EasyPermissions requests them with code 1, and the
                // user must tap again after granting.
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    FileUploadLoad.getInstance().showImageSourceDialog(this, ivHeaderPets);
                } else {
                    EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
                }
                break;
            // The icon and the text both open the type list in "add" mode, filtered by the current
            // category tag.
            case R.id.iv_pets_cult:
            case R.id.text_pets_cult:
                Intent intent = new Intent(this, PetTypeActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("tag", petNature);
                startActivityForResult(intent, petTypeRequestCode);
                break;
            // The keyboard is hidden first so it does not cover the picker. The picker writes its
            // result into textBirthday, which fires the birthday watcher.
            case R.id.text_birthday:
                Utils.hideSoftInput(this);
                DateUtil.getInstance().createDatePicker(this, textBirthday, "选择出生日期", true, false).show();
                break;
            case R.id.text_petConstellation:
                Utils.hideSoftInput(this);
                // The options come from the petConstellation string array, and the chosen item is
                // written into petConstellation.
                List<String> option1Items = Arrays.asList(getResources().getStringArray(R.array.petConstellation));
                DateUtil.getInstance().createOptionsPicker(this, option1Items, petConstellation, "选择星座").show();
                break;
            case R.id.text_yimiao_time:
                Utils.hideSoftInput(this);
                DateUtil.getInstance().createDatePicker(this, textYimiaoTime, "选择打疫苗日期", true, false).show();
                break;
            // Started without a result code; the chosen brand reaches this screen through the
            // PetBrandEvent subscriber.
            case R.id.ll_pet_brand:
                //狗粮 猫粮 选择
                Intent  intent2=new Intent(this,PetBrandActivity.class);
                intent2.putExtra("tag",petNature);
                startActivity(intent2);
                break;

        }
    }

    /**
     * 添加宠物
     */
    private void addPet(HashMap<String, String> map) {
        // The wait dialog is dismissed on both success and error, so every outcome closes it.
        waitDialog.show();
        UserPetsLoad.getInstance().addPetPets(map)
                .subscribe(new Action1<AddCommentUps>() {
                    @Override
                    public void call(AddCommentUps response) {
                        waitDialog.dismiss();
                        // Only status "2000" counts as success. Any other status keeps the form
                        // open and shows the server's message.
                        if (response.getStatus().equals("2000")) {

                            CustomToastUtil.showToastText(AddPetPetsActivity.this, "添加成功");
                            // RESULT_OK tells the screen that opened this one that a pet was
                            // added.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CustomToastUtil.showToastText(AddPetPetsActivity.this, response.getMsg());
                        }
                        LogUtil.log("wh", response.toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request is logged and reported to the user. The form stays as it was.
                        waitDialog.dismiss();
                        CustomToastUtil.showToastText(AddPetPetsActivity.this, "添加失败");
                        LogUtil.log("wh", throwable.getMessage());
                    }
                });
    }

}
