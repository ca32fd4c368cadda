/*
 * Runs an adoption application form for one pet: it shows the pet's picture, nickname and foster
 * number, offers seven single-choice tag groups plus three text fields, and posts the answers to
 * the server. The pet and the user's account arrive as sticky EventBus events, stored in fields
 * that loadPetInfo and submitApplication read later. Each tag group is a list of PetFeedBean whose
 * select flags hold the choice; populateOptions builds the tags and selectOption keeps at most one
 * flag set per group. The submit button carries a click listener only while all three text fields
 * are non-empty, and submitApplication then checks the tag groups before postApplication sends the
 * map.
 */
package com.pet.online.city.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetFeedBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.event.PetFosterEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;
import com.pet.online.view.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The activity is itself the submit button's click listener, and setButtonAlpha attaches or
 * removes it, so onClick fires only while the three text fields are all filled.
 */
public class PetShengqingActvity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_who)
    TextView tvWho;
    @BindView(R.id.wwv_who)
    WordWrapView wwvWho;
    @BindView(R.id.tv_jingyan)
    TextView tvJingyan;
    @BindView(R.id.wwv_jingyan)
    WordWrapView wwvJingyan;
    @BindView(R.id.tv_ganqing)
    TextView tvGanqing;
    @BindView(R.id.wwv_ganqing)
    WordWrapView wwvGanqing;
    @BindView(R.id.tv_hous)
    TextView tvHous;
    @BindView(R.id.wwv_hous)
    WordWrapView wwvHous;
    @BindView(R.id.tv_zhuming)
    TextView tvZhuming;
    @BindView(R.id.wwv_zhuming)
    WordWrapView wwvZhuming;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.wwv_shouru)
    WordWrapView wwvShouru;
    @BindView(R.id.tv_chenghu)
    TextView tvChenghu;
    @BindView(R.id.et_chengfu)
    EditText etChengfu;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.wwv_age)
    WordWrapView wwvAge;
    @BindView(R.id.tv_weixing)
    TextView tvWeixing;
    @BindView(R.id.et_weixing)
    EditText etWeixing;

    /**
     * Each options list backs one tag group. What gets submitted for a group is the position of
     * its selected bean, counted from 1.
     */
    private ArrayList<PetFeedBean> housingOptions;
    private ArrayList<PetFeedBean> emotionOptions;

    private ArrayList<PetFeedBean> ageOptions;
    private ArrayList<PetFeedBean> incomeOptions;
    private ArrayList<PetFeedBean> petOptions;
    private ArrayList<PetFeedBean> experienceOptions;
    private ArrayList<PetFeedBean> whoOptions;
    /**
     * Base size passed to ViewCalculateUtil for most labels and inputs; the title and button use
     * 16 and the option tags 13.
     */
    int textSize = 15;
    /**
     * Copied from the sticky PetFosterEvent and sent as fosterId, while loadPetInfo shows the same
     * id taken from fosterEvent.
     */
    private String fosterId;
    private PetFosterEvent fosterEvent;
    private UserAccount userAccount;

    /**
     * Non-empty state of the WeChat, phone and name fields, each updated by its own watcher in
     * bindTextWatchers; all three must be true before the button is wired to submit.
     */
    private boolean weixingFilled, phoneFilled, chengfuFilled;
    /**
     * Alpha values in the Drawable range 0 to 255: 255 draws the button background fully opaque to
     * mark it active, and 100 fades it to mark it inactive.
     */
    private int enabledAlpha = 255, disabledAlpha = 100;

    @Override
    public void onClick(View v) {
        // Forwards to submitApplication, which validates the tag groups before anything is sent.
        submitApplication();
    }

    /**
     * Sticky subscription, so a PetFosterEvent posted before this activity registered is still
     * delivered when register runs in initData. A later event overwrites both fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getFosterId(PetFosterEvent petFosterEvent) {
        fosterId = petFosterEvent.getFosterId();
        fosterEvent = petFosterEvent;
    }

    /**
     * Also sticky; the stored account supplies the token that submitApplication adds to the
     * request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccounts) {
        userAccount = userAccounts;
    }

    @Override
    protected void initData() {
        // Registering here is what fills fosterEvent and userAccount from the sticky events, and
        // loadPetInfo reads fosterEvent, so a PetFosterEvent must have been posted before this
        // activity starts.
        EventBus.getDefault().register(this);
        UIUtils.getInstance(PetShengqingActvity.this);

    }

    @Override
    protected void initView() {
        initToolbar();
        applyTextSizes();

        initWhoOptions();
        initExperienceOptions();
        initEmotionOptions();
        initHousingOptions();
        initPetOptions();
        initIncomeOptions();
        initAgeOptions();
        bindTextWatchers();

        // Starts faded and without a listener because all three text fields begin empty and the
        // watchers only react to later edits.
        setButtonAlpha(disabledAlpha, null);
        loadPetInfo();

    }

    private void loadPetInfo() {
        // An image request is made only when the URL is non-empty and is not the literal text
        // "null"; otherwise no image is loaded.
        if (!TextUtils.isEmpty(fosterEvent.getPetImg()) && !fosterEvent.getPetImg().equalsIgnoreCase("null")) {
            // Placeholder, error and fallback all use one default avatar, so a pending, failed or
            // null load shows that avatar, and loaded pictures are cropped to a circle.
            RequestOptions requestOptions = new RequestOptions().circleCrop();
            requestOptions.fallback(R.mipmap.the_default_avatar_bule);
            requestOptions.error(R.mipmap.the_default_avatar_bule);
            requestOptions.placeholder(R.mipmap.the_default_avatar_bule);
            GlideImageLoader displayer = new GlideImageLoader(requestOptions);
            displayer.displayImage(PetShengqingActvity.this, fosterEvent.getPetImg(), ivImage);
        }
        tvName.setText(fosterEvent.getPetNick());
        tvNumber.setText("领养编号：" + fosterEvent.getFosterId());

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_shengqing;
    }


    /**
     * The toolbar's left action finishes the activity without setting a result, unlike a
     * successful submission, which returns RESULT_OK.
     */
    private void initToolbar() {
        toolbar.setTitle("领养申请");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void applyTextSizes() {
        ViewCalculateUtil.setTextViewSize(etWeixing, textSize);
        ViewCalculateUtil.setTextViewSize(tvWeixing, textSize);
        ViewCalculateUtil.setTextViewSize(tvTitle, 16);
        ViewCalculateUtil.setTextViewSize(tvName, textSize);
        ViewCalculateUtil.setTextViewSize(tvWho, textSize);
        ViewCalculateUtil.setTextViewSize(tvJingyan, textSize);
        ViewCalculateUtil.setTextViewSize(tvGanqing, textSize);
        ViewCalculateUtil.setTextViewSize(tvHous, textSize);
        ViewCalculateUtil.setTextViewSize(tvZhuming, textSize);
        ViewCalculateUtil.setTextViewSize(tvShouru, textSize);
        ViewCalculateUtil.setTextViewSize(tvChenghu, textSize);
        ViewCalculateUtil.setTextViewSize(etChengfu, textSize);
        ViewCalculateUtil.setTextViewSize(tvPhone, textSize);
        ViewCalculateUtil.setTextViewSize(etPhone, textSize);
        ViewCalculateUtil.setTextViewSize(tvAge, textSize);
        ViewCalculateUtil.setTextViewSize(btn, 16);
    }

    /**
     * Each init*Options method builds its list with every flag false and hands it to
     * populateOptions. List order fixes the submitted value, here the first option is sent as 1
     * and the second as 2, so inserting or reordering options changes what the server receives.
     */
    private void initWhoOptions() {
        whoOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("爸爸");
        petFeedBean1.setSelect(false);
        whoOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("麻麻");
        petFeedBean2.setSelect(false);
        whoOptions.add(petFeedBean2);

        populateOptions(whoOptions, wwvWho, 1);
    }
    private void initExperienceOptions() {
        experienceOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("有经验");
        petFeedBean1.setSelect(false);
        experienceOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("无经验");
        petFeedBean2.setSelect(false);
        experienceOptions.add(petFeedBean2);

        populateOptions(experienceOptions, wwvJingyan, 3);
    }

    private void initEmotionOptions() {
        emotionOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("单身");
        petFeedBean1.setSelect(false);
        emotionOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("恋爱中");
        petFeedBean2.setSelect(false);
        emotionOptions.add(petFeedBean2);

        PetFeedBean petFeedBean3 = new PetFeedBean();
        petFeedBean3.setName("已婚");
        petFeedBean3.setSelect(false);
        emotionOptions.add(petFeedBean3);

        populateOptions(emotionOptions, wwvGanqing, 4);
    }
    private void initHousingOptions() {
        housingOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("自住房");
        petFeedBean1.setSelect(false);
        housingOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("整租房");
        petFeedBean2.setSelect(false);
        housingOptions.add(petFeedBean2);

        PetFeedBean petFeedBean3 = new PetFeedBean();
        petFeedBean3.setName("合租");
        petFeedBean3.setSelect(false);
        housingOptions.add(petFeedBean3);

        populateOptions(housingOptions, wwvHous, 5);
    }

    private void initPetOptions() {
        petOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("猫");
        petFeedBean1.setSelect(false);
        petOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("狗");
        petFeedBean2.setSelect(false);
        petOptions.add(petFeedBean2);

        PetFeedBean petFeedBean3 = new PetFeedBean();
        petFeedBean3.setName("猫狗");
        petFeedBean3.setSelect(false);
        petOptions.add(petFeedBean3);

        PetFeedBean petFeedBean4 = new PetFeedBean();
        petFeedBean4.setName("无");
        petFeedBean4.setSelect(false);
        petOptions.add(petFeedBean4);

        populateOptions(petOptions, wwvZhuming, 6);
    }

    private void initIncomeOptions() {
        incomeOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("小于3千");
        petFeedBean1.setSelect(false);
        incomeOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("3千-6千");
        petFeedBean2.setSelect(false);
        incomeOptions.add(petFeedBean2);

        PetFeedBean petFeedBean3 = new PetFeedBean();
        petFeedBean3.setName("6千-1万");
        petFeedBean3.setSelect(false);
        incomeOptions.add(petFeedBean3);

        PetFeedBean petFeedBean4 = new PetFeedBean();
        petFeedBean4.setName("大于1万");
        petFeedBean4.setSelect(false);
        incomeOptions.add(petFeedBean4);

        populateOptions(incomeOptions, wwvShouru, 7);
    }

    private void initAgeOptions() {
        ageOptions = new ArrayList<>();
        PetFeedBean petFeedBean1 = new PetFeedBean();
        petFeedBean1.setName("70后");
        petFeedBean1.setSelect(false);
        ageOptions.add(petFeedBean1);

        PetFeedBean petFeedBean2 = new PetFeedBean();
        petFeedBean2.setName("80后");
        petFeedBean2.setSelect(false);
        ageOptions.add(petFeedBean2);

        PetFeedBean petFeedBean3 = new PetFeedBean();
        petFeedBean3.setName("90后");
        petFeedBean3.setSelect(false);
        ageOptions.add(petFeedBean3);

        PetFeedBean petFeedBean4 = new PetFeedBean();
        petFeedBean4.setName("00后");
        petFeedBean4.setSelect(false);
        ageOptions.add(petFeedBean4);


        populateOptions(ageOptions, wwvAge, 2);
    }


    // The submit button only becomes active once name, phone and WeChat fields are all filled.
    private void bindTextWatchers() {

        etWeixing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher updates only its own flag and then re-checks all three, so the
                // button follows the latest edit in any field; e.g. clearing the phone field after
                // all three were filled detaches the listener again.
                weixingFilled = s.toString().length() > 0 ? true : false;
                if (chengfuFilled && phoneFilled && weixingFilled) {
                    // Passing the activity attaches the submit listener, and the else branch
                    // passes null, so a faded button also ignores taps.
                    setButtonAlpha(enabledAlpha, PetShengqingActvity.this);
                } else {
                    setButtonAlpha(disabledAlpha, null);
                }
            }
        });


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneFilled = s.toString().length() > 0 ? true : false;
                if (chengfuFilled && phoneFilled && weixingFilled) {
                    setButtonAlpha(enabledAlpha, PetShengqingActvity.this);
                } else {
                    setButtonAlpha(disabledAlpha, null);
                }
            }
        });


        etChengfu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chengfuFilled = s.toString().length() > 0 ? true : false;
                if (chengfuFilled && phoneFilled && weixingFilled) {
                    setButtonAlpha(enabledAlpha, PetShengqingActvity.this);
                } else {
                    setButtonAlpha(disabledAlpha, null);
                }
            }
        });

    }

    /**
     * Checks the seven groups in a fixed order and stops at the first one without a choice,
     * showing only that group's prompt; e.g. with an age chosen but no who option, only the who
     * prompt appears. The text fields are not checked here because the button only has a listener
     * while all three are non-empty.
     */
    private void submitApplication() {
        if (selectedWhoIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请问你是谁");
            return;
        }
        if (selectedAgeIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请问你多大了");
            return;
        }
        if (selectedExperienceIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请选择有无养宠经验");
            return;
        }
        if (selectedEmotionIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请选择感情状况");
            return;
        }

        if (selectedHousingIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请选择住房情况");
            return;
        }

        if (selectedPetIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请选择原住民");
            return;
        }
        if (selectedIncomeIndex() == -1) {
            CustomToastUtil.showToastText(PetShengqingActvity.this, "请选择你的月收入");
            return;
        }
        // Past the checks above, every group value lies between 1 and that group's option count,
        // because -1 was rejected for each one.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("fosterId", fosterId);
        stringStringHashMap.put("adoptSex", selectedWhoIndex() + "");
        stringStringHashMap.put("adoptAge", selectedAgeIndex() + "");
        stringStringHashMap.put("adoptPet", selectedExperienceIndex() + "");
        stringStringHashMap.put("adoptLove", selectedEmotionIndex() + "");
        stringStringHashMap.put("adoptHome", selectedHousingIndex() + "");
        stringStringHashMap.put("adoptNature", selectedPetIndex() + "");
        stringStringHashMap.put("adoptMoney", selectedIncomeIndex() + "");
        stringStringHashMap.put("adoptName", etChengfu.getText().toString());
        // Phone and WeChat are sent together in one value joined by a comma; e.g. "123" and "abc"
        // give "123,abc".
        stringStringHashMap.put("adoptPhone", etPhone.getText().toString() + "," + etWeixing.getText().toString());
        // The token comes from the UserAccount delivered through the sticky subscription.
        stringStringHashMap.put("token", userAccount.getToken());

        postApplication(stringStringHashMap);

    }

    // Each selected*Index returns the 1-based position of the selected option, or -1 if none is selected.
    private int selectedAgeIndex() {
        // The loop keeps the last selected position, and selectOption ensures at most one flag is
        // set; e.g. choosing "80后", the second age option, gives 2. The other selected*Index
        // methods work the same way on their own lists.
        int index = -1;
        for (int i = 0; i < ageOptions.size(); i++) {
            if (ageOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedExperienceIndex() {
        int index = -1;
        for (int i = 0; i < experienceOptions.size(); i++) {
            if (experienceOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedWhoIndex() {
        int index = -1;
        for (int i = 0; i < whoOptions.size(); i++) {
            if (whoOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedEmotionIndex() {
        int index = -1;
        for (int i = 0; i < emotionOptions.size(); i++) {
            if (emotionOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedHousingIndex() {
        int index = -1;
        for (int i = 0; i < housingOptions.size(); i++) {
            if (housingOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedIncomeIndex() {
        int index = -1;
        for (int i = 0; i < incomeOptions.size(); i++) {
            if (incomeOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }

    private int selectedPetIndex() {
        int index = -1;
        for (int i = 0; i < petOptions.size(); i++) {
            if (petOptions.get(i).isSelect()) {
                index = i + 1;
            }
        }

        return index;
    }


    // A null listener leaves the button unclickable.
    private void setButtonAlpha(int alpha, View.OnClickListener listener) {

        // Alpha is applied to the background drawable only, so the background fades while the
        // button text stays opaque.
        Drawable background = btn.getBackground();

        background.setAlpha(alpha);
        btn.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(PetShengqingActvity.this);
    }


    /**
     * Creates one tag TextView per option in list order and adds it to the wrap view, so index i
     * in views always matches index i in options. Every tag's click listener captures the shared
     * views list, which lets a tap reset the other tags in the group.
     */
    private void populateOptions(List<PetFeedBean> options, WordWrapView wordWrapView, int key) {
        List<TextView> views = new ArrayList<>();

        for (int i = 0; i < options.size(); i++) {
            TextView tagView = new TextView(getApplicationContext());
            views.add(tagView);
            tagView.setBackground(getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            ViewCalculateUtil.setTextViewSize(tagView, 13);
            tagView.setTextColor(getResources().getColor(R.color.color_666));
            tagView.setText(options.get(i).getName());
            tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Final copy of the loop index captured by the listener, so each tag remembers its own
            // option position.
            final int j = i;

            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    selectOption(views, options, tagView, j);

                }

            });

            wordWrapView.addView(tagView);
        }

    }

    /**
     * Clears every flag and restyles every tag as unselected, then sets only option j and
     * highlights the tapped tag. This leaves exactly one selection per group, and tapping a chosen
     * tag again keeps it chosen. Relies on views and the list having the same size and order, as
     * populateOptions builds them.
     */
    private void selectOption(List<TextView> views, List<PetFeedBean> petFosterTypeList, TextView tagView, int
            j) {
        for (int i = 0; i < views.size(); i++) {

            petFosterTypeList.get(i).setSelect(false);

            views.get(i).setBackgroundResource(R.drawable.login_login_home_pettype_backg);
            views.get(i).setTextColor(getResources().getColor(R.color.color_666));
        }
        petFosterTypeList.get(j).setSelect(true);
        tagView.setBackgroundResource(R.drawable.login_login_backg);
        tagView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Sends the form through PetFosterLoad.addAdopt. Only a status equal to "2000" counts as
     * success, which shows a toast, returns RESULT_OK to the caller and closes the form. Any other
     * status shows the failure toast and leaves the form open for another try.
     */
    public void postApplication(HashMap<String, String> stringStringHashMap) {
        PetFosterLoad.getInstance().addAdopt(stringStringHashMap).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                if (baseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetShengqingActvity.this, "申请成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToastUtil.showToastText(PetShengqingActvity.this, "申请失败");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request errors are logged and shown with the failure toast, and the form stays open.
                LogUtil.log("PetShengqingActvity", throwable.getMessage());
                CustomToastUtil.showToastText(PetShengqingActvity.this, "申请失败");
            }
        });
    }
}
