/*
 * Collects a pet listing in one of two forms, picked by the intent's viewType: 1 is a rehoming
 * application and 2 a matchmaking post, and each shows its own sections. Six "filled" flags, kept
 * up to date by text watchers, decide whether the submit button is dimmed and inert or active. The
 * age and area pickers write the chosen text into a view and its 1-based position into that view's
 * tag, and submission reads the tag back. Images come from a library picker or a crop flow into
 * selectedPaths, which feeds the grid and later becomes "petImg" file parts. On submit, onClick
 * fills a PetAddPetsFosterBean, buildParts turns it into multipart form fields for the current
 * viewType, and submitFoster or submitLove sends them and handles the status.
 */
package com.pet.online.city.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lcw.library.imagepicker.ImagePicker;
import com.pet.online.R;
import com.pet.online.bean.PetFeedBean;
import com.pet.online.centre.activity.PetImagePreActivity;
import com.pet.online.centre.activity.PetTypeActivity;
import com.pet.online.centre.activity.UploadImageBaseActivity;
import com.pet.online.centre.adapter.EditDiaryImageListAdatper;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetListAdapter;
import com.pet.online.city.bean.PetAddPetsFosterBean;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetLoveLoad;
import com.pet.online.cropper.CropImage;
import com.pet.online.cropper.CropImageView;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.PetDialog;
import com.pet.online.event.SidebarEvent;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.picker.PetPickerGlideLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.BitmapUtils;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.MySwitchView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.PetListView;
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

import rx.functions.Action1;

/**
 * Uses the inherited imagePath and imagePicker, and is itself the submit button's click listener,
 * which applySubmitAlpha attaches or removes as the required fields change.
 */
public class PetAddBlindActivity extends UploadImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.text_name)
    EditText textName;
    @BindView(R.id.text_nickname)
    EditText textNickname;
    @BindView(R.id.text_birthday)
    TextView textBirthday;
    @BindView(R.id.switch_sex)
    MySwitchView switchSex;
    @BindView(R.id.switch_type)
    MySwitchView switchType;
    @BindView(R.id.switch_mianyi)
    MySwitchView switchMianyi;
    @BindView(R.id.switch_quchong)
    MySwitchView switchQuchong;
    @BindView(R.id.switch_jueyu)
    MySwitchView switchJueyu;
    @BindView(R.id.switch_jiankang)
    MySwitchView switchJiankang;
    @BindView(R.id.text_pets_cult)
    TextView textPetsCult;
    @BindView(R.id.et_yuanyin)
    EditText etYuanyin;
    @BindView(R.id.text_number2)
    TextView textNumber2;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.et_yaoqiou)
    EditText etYaoqiou;
    @BindView(R.id.rv_quchong)
    RelativeLayout rvQuchong;
    @BindView(R.id.text_yuanyin_number2)
    TextView textYuanyinNumber2;
    @BindView(R.id.text_yuanyin_number)
    TextView textYuanyinNumber;
    @BindView(R.id.switch_free)
    MySwitchView switchFree;

    @BindView(R.id.text_tiaojian_number2)
    TextView textTiaojianNumber2;
    @BindView(R.id.text_tiaojian_number)
    TextView textTiaojianNumber;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.et_tiaojian)
    EditText etTiaojian;
    @BindView(R.id.plv_tiaojian)
    PetListView listView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.pet_grid_view)
    PetGridView petGridView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.text_quyu)
    TextView textQuyu;
    @BindView(R.id.text_iphone)
    EditText textIphone;
    @BindView(R.id.tv_iphone)
    TextView tvIphone;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_pet_info)
    TextView tvPetInfo;
    @BindView(R.id.checkbox_bir)
    CheckBox checkboxBir;
    @BindView(R.id.tv_jiankang)
    TextView tvJiankang;
    @BindView(R.id.tv_jueyu)
    TextView tvJueyu;
    @BindView(R.id.tv_mianyi)
    TextView tvMianyi;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.tv_tiaojian)
    TextView tvTiaojian;
    @BindView(R.id.tv_peidui)
    TextView tvPeidui;
    @BindView(R.id.tv_quchong)
    TextView tvQuchong;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.ll_xiangqin)
    LinearLayout llXiangqin;
    @BindView(R.id.ll_sonyang)
    LinearLayout llSonyang;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_weixing1)
    RelativeLayout rlWeixing1;
    @BindView(R.id.tv_weixing1)
    TextView tvWeixing1;
    @BindView(R.id.tvbrothtitle)
    TextView tvbrothtitle;
    @BindView(R.id.tvtypetitle)
    TextView tvtypetitle;
    @BindView(R.id.tvnicktitle)
    TextView tvnicktitle;
    @BindView(R.id.tv_sex_title)
    TextView tvSexTitle;
    @BindView(R.id.rl_iphone1)
    RelativeLayout rlIphone1;
    @BindView(R.id.text_iphone1)
    EditText textIphone1;
    @BindView(R.id.tv_iphone1)
    TextView tvIphone1;
    @BindView(R.id.text_quyu1)
    TextView textQuyu1;
    @BindView(R.id.et_address1)
    EditText etAddress1;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.text_weixing1)
    EditText textWeixing1;

    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_quyu1)
    TextView tvQuyu1;
    @BindView(R.id.rv_free)
    RelativeLayout rvFree;
    @BindView(R.id.ll_agre)
    LinearLayout llAgre;
    /**
     * 1 selects the rehoming form and 2 the matchmaking form; initData stores -1 when the extra is
     * absent, and every viewType branch in this class then falls through.
     */
    private int viewType;
    private OptionsPickerView pickerView;
    private List<String> areaList;
    private List<String> ageList;
    /**
     * Rebuilt from selectedPaths on each refresh, followed by a single "1" placeholder while fewer
     * than three paths are held.
     */
    private ArrayList<String> displayImages = new ArrayList<>(); // 显示图片列表
    /**
     * The paths sent as "petImg" parts. Library-picker and preview results replace this list; each
     * crop from pickImage appends one entry.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>(); // 已选图片路径
    private UserAccount userAccount;
    private EditDiaryImageListAdatper imageAdapter;
    private String title;
    private List<PetFeedBean> petFeedList;
    private PetListAdapter petListAdapter;
    /**
     * "1" or "2" from switchType, or whatever type number a SidebarEvent carries. It is also
     * passed through Integer.parseInt as PetTypeActivity's "tag", so it has to stay an integer
     * string.
     */
    private String petNature = "1";
    private final int fontSizeLarge = 80;
    private int textSizeNormal = 15;
    private int textSizeSmall = 14;
    /**
     * Switch-backed codes: "1" when the matching switch is checked and "2" when not. The defaults
     * here are what gets sent if a switch is never tapped; petFree uses the reverse mapping (see
     * setupSwitches).
     */
    private String petSex = "1";
    private String petImmune = "2";
    private String petRepellent = "2";
    private String petSterilization = "2";
    private String petHealth = "2";
    private String petFree = "2";

    /**
     * Background alpha of the submit button: 255 is fully opaque when active, and 100 dims it
     * while fields are missing.
     */
    private int enabledAlpha = 255;
    private int disabledAlpha = 100;

    private int viewMode;
    /**
     * Written only by the text watchers, and all six must be true for updateSubmitButton to enable
     * submit. phoneFilled and addressFilled are each shared by two fields, so each reflects
     * whichever field of its pair changed last.
     */
    private boolean phoneFilled, addressFilled, petsCultFilled, nicknameFilled, birthdayFilled, weixingFilled;

    @Override
    protected void initData() {
        // Registering here lets the sticky UserAccount reach getUserInfoSticky and lets the type
        // picker's SidebarEvent reach getSidebar.
        EventBus.getDefault().register(this);

        viewType = getIntent().getIntExtra("viewType", -1);
        // Read with a default of 0.
        viewMode = getIntent().getIntExtra("view", 0);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_add_blind;
    }

    /**
     * Sets up the form for the current viewType, then wires the toolbar, text sizes, switches,
     * watchers, image grid and condition list. A viewType other than 1 or 2 matches neither
     * branch, so the title stays null and section visibility stays as the layout defines it.
     */
    @Override
    protected void initView() {
        UIUtils.getInstance(this);
        // Rehoming form: shows the rehoming section, then hides the matchmaking section, the
        // agreement row, the second phone row and the free-switch row.
        if (viewType == 1) {
            title = "填写送养申请";
            tvTijiao.setText("提交申请");
            llSonyang.setVisibility(View.VISIBLE);
            tvTitles.setText("送养宠物信息");
            tvPetInfo.setText("送养人信息");
            llXiangqin.setVisibility(View.GONE);
            llAgre.setVisibility(View.GONE);
            rlIphone1.setVisibility(View.GONE);
            rvFree.setVisibility(View.GONE);
        } else if (viewType == 2) {
            tvTitles.setText("宠物信息");
            llSonyang.setVisibility(View.GONE);
            llXiangqin.setVisibility(View.VISIBLE);
            title = "填写相亲资料";
            tvTijiao.setText("提交发布");
            llAgre.setVisibility(View.VISIBLE);
            rlIphone1.setVisibility(View.VISIBLE);
            rvFree.setVisibility(View.VISIBLE);
        }


        tvQuyu1.setText("区域");
        tvQuyu.setText("区域");
        // The custom-condition input stays hidden until the last entry of the condition list is
        // selected (see setupListClick).
        rlContent.setVisibility(View.GONE);

        initToolbar();
        applyTextSizes();
        setupSwitches();
        initTextWatchers();
        refreshImageGrid();
        tvTijiao.setOnClickListener(this);
        // This replaces the listener set on the line above with null, so the button starts dimmed
        // and does nothing when tapped until all six flags are true.
        applySubmitAlpha(disabledAlpha, null);
        // The breed comes back as a SidebarEvent from the type picker (getSidebar).
        textPetsCult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type picker opens for the kind last chosen with switchType or received from
                // a SidebarEvent, because petNature carries both.
                startActivity(new Intent(PetAddBlindActivity.this, PetTypeActivity.class)
                        .putExtra("tag", Integer.parseInt(petNature)));
            }
        });
        initPetTiaojianList();

    }

    /**
     * Each of the six tracked fields recomputes its flag in afterTextChanged and then calls
     * updateSubmitButton, so text set in code by a picker or an event counts the same as typing.
     * The three long-text fields only update a character counter.
     */
    private void initTextWatchers() {
        textBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filled once showOptionsPicker writes an age into this view; clearing the text
                // would turn the flag back off.
                birthdayFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });
        textPetsCult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set when getSidebar writes the chosen breed name into this view.
                petsCultFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });
        textNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nicknameFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });
        textIphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shares phoneFilled with textIphone1. For example, typing into textIphone and
                // then clearing textIphone1 leaves the flag false even though textIphone still has
                // text.
                phoneFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });

        textIphone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both phone fields run this same rule, and only the most recent change counts.
                phoneFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });

        etAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shares addressFilled with etAddress, so the last address field edited decides
                // the flag.
                addressFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same shared flag as etAddress1; the two forms never show both address inputs
                // at once.
                addressFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });
        textWeixing1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sixth required flag; it is needed in both forms, and in the rehoming form
                // this field's text is also appended to petPhone.
                weixingFilled = s.toString().length() > 0;
                updateSubmitButton();
            }
        });
        etYaoqiou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Up to 201 characters, the counter shows the length, e.g. 150 characters show
                // "150". At 202 or more, the 200-character toast appears and the counter keeps its
                // last value.
                if (s.length() > 200 + 1) {

                    CustomToastUtil.showToastText(PetAddBlindActivity.this, "最多只能输入200个字");
                } else {
                    textNumber.setText(s.length() + "");
                }
            }
        });
        etTiaojian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same length rule for the condition text, shown on textTiaojianNumber.
                if (s.length() > 200 + 1) {

                    CustomToastUtil.showToastText(PetAddBlindActivity.this, "最多只能输入200个字");
                } else {

                    textTiaojianNumber.setText(s.length() + "");
                }
            }
        });
        etYuanyin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same length rule for the reason text, shown on textYuanyinNumber.
                if (s.length() > 200 + 1) {

                    CustomToastUtil.showToastText(PetAddBlindActivity.this, "最多只能输入200个字");
                } else {

                    textYuanyinNumber.setText(s.length() + "");
                }
            }
        });
    }

    /**
     * Appends the placeholder, then either creates the adapter and its click listener (first call
     * only) or hands the list to the existing adapter. Callers must rebuild displayImages first,
     * because this method only appends.
     */
    private void refreshImageGrid() {
        addPlaceholderImage();

        if (imageAdapter == null) {
            imageAdapter = new EditDiaryImageListAdatper(PetAddBlindActivity.this, displayImages, 1);
            petGridView.setAdapter(imageAdapter);
            setImageClickListener();
        } else {
            imageAdapter.setImagePaths(displayImages);
        }
    }

    // "1" marks the add-image slot, shown while fewer than three images are present
    private void addPlaceholderImage() {
        // For example, two chosen images give [a, b, "1"], while three give [a, b, c] with no add
        // slot, so the grid accepts no fourth image.
        if (displayImages.size() < 3) {
            displayImages.add("1");
        }
    }

    private void updateSubmitButton() {
        // Enabling passes this activity back in as the listener, and disabling passes null, so the
        // enabled state and the click handler always change together.
        if (phoneFilled && petsCultFilled && addressFilled && nicknameFilled && birthdayFilled && weixingFilled) {
            applySubmitAlpha(enabledAlpha, this);
        } else {
            applySubmitAlpha(disabledAlpha, null);
        }
    }

    /**
     * A tap on the placeholder starts adding images; a tap on any other cell opens the preview
     * with request code 2, and onActivityResult applies its result.
     */
    private void setImageClickListener() {
        imageAdapter.setItemClickListener(new EditDiaryImageListAdatper.OnClickListenerImag() {
            @Override
            public void onItemClick(View view, int position) {

                if (displayImages.get(position).equals("1")) {
                    // 添加图片
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        pickImage(PetAddBlindActivity.this, null);
                    } else {
                        openImagePicker();
                    }
                } else {
                    // 预览图片
                    if (selectedPaths.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(PetAddBlindActivity.this, PetImagePreActivity.class);
                    // The preview gets the whole selection plus the tapped path, and sends the
                    // edited list back under "uriList".
                    intent.putExtra("uriList", selectedPaths);
                    intent.putExtra("curImgUrl", displayImages.get(position));
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    /**
     * Flips the tapped condition's selection and refreshes the adapter with the same list. The
     * selection flags on petFeedList are the state that onClick reads at submit time.
     */
    private void setupListClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logs the selection state before the toggle, together with the entry's name.
                LogUtil.log("PetAddBlindActivity", petFeedList.get(i).isSelect() + " position = " + petFeedList.get(i).getName());
                if (petFeedList.get(i).isSelect()) {
                    petFeedList.get(i).setSelect(false);
                } else {
                    petFeedList.get(i).setSelect(true);
                }
                // the last entry is the free-text option, which shows the input field
                if (petFeedList.size() == i + 1) {
                    if (petFeedList.get(i).isSelect()) {
                        rlContent.setVisibility(View.VISIBLE);
                    } else {
                        rlContent.setVisibility(View.GONE);
                    }
                }

                // Sends the whole list again, so every row redraws from its bean's flag.
                petListAdapter.setData(petFeedList);
            }
        });
    }

    /**
     * Builds one unselected bean for each string in pet_tiaojian, in array order. Because the list
     * is built in that order, the last array item is the one that controls the custom input in
     * setupListClick.
     */
    private void initPetTiaojianList() {
        petFeedList = new ArrayList<>();
        List tiaojian = Arrays.asList(getResources().getStringArray(R.array.pet_tiaojian));
        for (int i = 0; i < tiaojian.size(); i++) {
            PetFeedBean bean = new PetFeedBean();
            bean.setSelect(false);
            bean.setName((String) tiaojian.get(i));
            petFeedList.add(bean);
        }
        petListAdapter = new PetListAdapter(petFeedList, this);
        listView.setAdapter(petListAdapter);
        setupListClick();
    }

    /**
     * Each listener reads isChecked after the click and stores "1" for checked and "2" for
     * unchecked into its code field. switchFree is the one exception and is reversed.
     */
    private void setupSwitches() {
        switchSex.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchSex.isChecked()) {
                    // petSex keeps "1" until the first tap, so the form sends "1" if this switch
                    // is never used.
                    petSex = "1";
                } else {
                    petSex = "2";
                }
            }
        });

        switchJiankang.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchJiankang.isChecked()) {
                    petHealth = "1";
                } else {
                    petHealth = "2";
                }
            }
        });

        switchJueyu.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchJueyu.isChecked()) {
                    petSterilization = "1";
                } else {
                    petSterilization = "2";
                }
            }
        });

        switchMianyi.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchMianyi.isChecked()) {
                    petImmune = "1";
                } else {
                    petImmune = "2";
                }
            }
        });
        switchQuchong.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchQuchong.isChecked()) {
                    petRepellent = "1";
                } else {
                    petRepellent = "2";
                }
            }
        });


        switchType.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                if (switchType.isChecked()) {
                    // petNature also decides which list the type picker opens with, and a later
                    // SidebarEvent can overwrite it with another number.
                    petNature = "1";
                } else {
                    petNature = "2";
                }
            }
        });


        switchFree.setOnClickCheckedListener(new MySwitchView.onClickCheckedListener() {
            @Override
            public void onClickChecked() {
                // Reversed mapping: checked sends petFree "2" and unchecked sends "1"; petFree is
                // only sent by the matchmaking form.
                if (switchFree.isChecked()) {
                    petFree = "2";
                } else {
                    petFree = "1";
                }
            }
        });
    }

    /**
     * Passes textSizeNormal (15) for titles and most inputs and textSizeSmall (14) for the
     * counters and long-text inputs. Views of both forms are sized, whichever one is visible.
     */
    private void applyTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvWeixing1, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textWeixing1, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(tvTitles, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textTiaojianNumber2, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(textTiaojianNumber, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(etTiaojian, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(tvTiaojian, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textYuanyinNumber2, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(textYuanyinNumber, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(etYuanyin, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(tvYuanyin, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(etAddress, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(tvAddress, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textQuyu, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvQuyu, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textIphone, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvIphone, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textName, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvNick, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvPetInfo, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvJiankang, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvJueyu, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textNumber2, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textNumber, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(etYaoqiou, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvPeidui, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvQuchong, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvMianyi, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvFree, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(tvSexTitle, textSizeNormal);

        ViewCalculateUtil.setCheckBoxTextSize(checkboxBir, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textBirthday, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvbrothtitle, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textPetsCult, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvnicktitle, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textNickname, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvType, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvtypetitle, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(etAddress1, textSizeSmall);
        ViewCalculateUtil.setTextViewSize(tvAddress1, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(textQuyu1, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(tvQuyu1, textSizeNormal);

        ViewCalculateUtil.setTextViewSize(tvIphone1, textSizeNormal);
        ViewCalculateUtil.setTextViewSize(textIphone1, textSizeNormal);
    }

    private void initToolbar() {
        // The title comes from the viewType branch in initView, so this call has to come after
        // that branch; the back arrow finishes without saving anything.
        toolbar.setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears displayImages and copies selectedPaths in before refreshImageGrid appends the
     * placeholder, so each refresh leaves at most one "1" entry.
     */
    private void refreshSelectedImages() {
        displayImages.clear();
        displayImages.addAll(selectedPaths);
        refreshImageGrid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSidebar(SidebarEvent sidebarEvent) {
        // Setting the text fires the textPetsCult watcher, which sets petsCultFilled and re-checks
        // the submit button.
        textPetsCult.setText(sidebarEvent.getTile());
        // The event's numeric type replaces petNature as a string, so it overrides the switchType
        // choice.
        petNature = sidebarEvent.getType() + "";
    }

    /**
     * Sticky delivery hands over the last posted UserAccount as soon as this activity registers,
     * even if it was posted earlier. Its token goes into every submission.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount user) {
        userAccount = user;
        LogUtil.log("PetAddBlindActivity", user.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the library picker. Each returned path is replaced by a compressed copy,
        // and the copies replace selectedPaths; an empty result keeps the current selection.
        // Cancelled results and other request codes change nothing here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> filePaths = data.getStringArrayListExtra("selectItems");
            if (filePaths.size() > 0) {
                selectedPaths.clear();
                for (int i = 0; i < filePaths.size(); i++) {
                    // 保存压缩图片
                    String imgZieUri = BitmapUtils.saveCompressedImage(this, filePaths.get(i));
                    // The compressed path is what gets stored, so the upload sends the compressed
                    // file and not the one originally picked.
                    selectedPaths.add(imgZieUri);
                }
                refreshSelectedImages();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 预览列表
            selectedPaths = data.getStringArrayListExtra("uriList");
            refreshSelectedImages();
        }

    }

    /**
     * This is only reachable while all six fields are filled. The age and area are read from view
     * tags, which only showOptionsPicker sets. The age is one of the six fields; the area is not,
     * so without an area choice a toast asks for it and nothing is sent. A viewType other than 1
     * or 2 sends nothing.
     */
    @Override
    public void onClick(View v) {
        if (viewType == 1) {
            // The tag is the 1-based index written by showOptionsPicker, so picking the third age
            // entry sends "3" and not its text.
            String type = textBirthday.getTag().toString();
            if (textQuyu.getTag() == null) {
                CustomToastUtil.showToastText(this, "请选择区域");
                return;
            }
            // Sent as petArea, again a 1-based index string such as "2", not the area's name.
            String address = textQuyu.getTag().toString();
            PetAddPetsFosterBean fosterBean = new PetAddPetsFosterBean();
            fosterBean.setPetNick(textNickname.getText().toString());
            fosterBean.setPetNature(petNature);
            fosterBean.setPetType(textPetsCult.getText().toString());
            fosterBean.setPetAge(type);
            fosterBean.setPetSex(petSex);
            fosterBean.setPetImmune(petImmune);
            fosterBean.setPetRepellent(petRepellent);
            fosterBean.setPetSterilization(petSterilization);
            fosterBean.setPetHealth(petHealth);
            fosterBean.setPetReason(etYuanyin.getText().toString());
            // Joins the phone and the second contact field with a comma, e.g. "123" and "abc"
            // become "123,abc".
            fosterBean.setPetPhone(textIphone.getText().toString() + "," + textWeixing1.getText().toString());
            fosterBean.setPetArea(address);
            fosterBean.setPetAdress(etAddress.getText().toString());
            fosterBean.setPetPeople(textName.getText().toString());

            // Joins the selected conditions in list order, each followed by a comma. The "其他"
            // entry contributes etTiaojian's text in place of its name, and if that text is empty
            // or equals "null" in any letter case, submission stops with a toast.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < petFeedList.size(); i++) {
                if (petFeedList.get(i).isSelect()) {
                    if (petFeedList.get(i).getName().equals("其他")) {
                        String tiaojian = etTiaojian.getText().toString();
                        if (TextUtils.isEmpty(tiaojian) || tiaojian.equalsIgnoreCase("null")) {
                            CustomToastUtil.showToastText(this, "请输入领养条件");
                            return;
                        }
                        buffer.append(tiaojian);
                    } else {
                        buffer.append(petFeedList.get(i).getName());
                    }
                    buffer.append(",");
                }
            }
            // Drops the trailing comma: selecting A and "其他" with text "x" builds "A,x," and sends
            // "A,x". With nothing selected, lastIndexOf returns -1 and petFactor is "".
            int lastComma = buffer.toString().lastIndexOf(",");
            fosterBean.setPetFactor(lastComma >= 0 ? buffer.substring(0, lastComma) : "");
            fosterBean.setPetImg(imagePath);
            fosterBean.setToken(userAccount.getToken());

            submitFoster(buildParts(fosterBean));
        } else if (viewType == 2) {
            // The matchmaking branch reads the same age tag but takes the area from textQuyu1.
            // etYaoqiou's text becomes the factor, which buildParts sends as "petContent".
            String type = textBirthday.getTag().toString();
            if (textQuyu1.getTag() == null) {
                CustomToastUtil.showToastText(this, "请选择区域");
                return;
            }
            String address = textQuyu1.getTag().toString();
            PetAddPetsFosterBean fosterBean = new PetAddPetsFosterBean();
            fosterBean.setPetNick(textNickname.getText().toString());
            fosterBean.setPetNature(petNature);
            fosterBean.setPetType(textPetsCult.getText().toString());
            fosterBean.setPetAge(type);
            fosterBean.setPetSex(petSex);
            fosterBean.setPetImmune(petImmune);
            fosterBean.setPetRepellent(petRepellent);
            fosterBean.setPetSterilization(petSterilization);
            fosterBean.setPetHealth(petHealth);
            fosterBean.setPetFree(petFree);
            fosterBean.setPetFactor(etYaoqiou.getText().toString());
            // Only the second phone field is sent here, without the comma-joined contact used by
            // the rehoming form.
            fosterBean.setPetPhone(textIphone1.getText().toString());
            fosterBean.setPetArea(address);
            fosterBean.setPetAdress(etAddress1.getText().toString());
            fosterBean.setPetImg(imagePath);
            fosterBean.setToken(userAccount.getToken());

            LogUtil.log("PetAddBlindActivity", fosterBean.toString());
            submitLove(buildParts(fosterBean));
        }

    }

    @OnClick({R.id.text_birthday, R.id.text_quyu, R.id.text_quyu1})
    public void onViewClicked(View view) {
        // Each case hides the soft keyboard first so it doesn't cover the picker dialog, and
        // reloads the string array every time. The two area views share areaList but keep separate
        // tags.
        switch (view.getId()) {
            case R.id.text_birthday:
                Utils.hideSoftInput(PetAddBlindActivity.this);
                ageList = Arrays.asList(getResources().getStringArray(R.array.pet_city_age));
                showOptionsPicker(ageList, textBirthday, "", 1).show();
                break;

            case R.id.text_quyu:
                Utils.hideSoftInput(PetAddBlindActivity.this);
                areaList = Arrays.asList(getResources().getStringArray(R.array.pet_city_ager));
                showOptionsPicker(areaList, textQuyu, "", 2).show();

                break;

            case R.id.text_quyu1:
                Utils.hideSoftInput(PetAddBlindActivity.this);
                areaList = Arrays.asList(getResources().getStringArray(R.array.pet_city_ager));
                showOptionsPicker(areaList, textQuyu1, "", 2).show();

                break;
            default:
                break;
        }
    }

    /**
     * Shown after a successful rehoming submission. setCancelable(false) and
     * setCancelableOutSide(false) stop back presses and outside taps from closing it. Cancel only
     * dismisses and leaves the filled form open; OK opens PetBlindDateActivity with viewType 1 and
     * finishes this screen.
     */
    public void showPrivatePermissionDialog() {

        UIUtils.getInstance(this);

        new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.layout_pet_private_permission)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View itemView, int layoutResId) {
                        TextView tv_title = itemView.findViewById(R.id.tv_title);
                        TextView tv_content = itemView.findViewById(R.id.tv_content);
                        TextView tv_cancel = itemView.findViewById(R.id.tv_butonyi);
                        TextView tv_ok = itemView.findViewById(R.id.tv_tonyi);


                        tv_title.setText(R.string.pet_add_blind_hint_title);
                        tv_content.setText(R.string.pet_add_blind_hint);
                        tv_ok.setText(R.string.ok);
                        // Button and title text use 16, and the body text uses 14.
                        ViewCalculateUtil.setTextViewSize(tv_cancel, 16);
                        ViewCalculateUtil.setTextViewSize(tv_ok, 16);
                        ViewCalculateUtil.setTextViewSize(tv_title, 16);
                        ViewCalculateUtil.setTextViewSize(tv_content, 14);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent i = new Intent(PetAddBlindActivity.this, PetBlindDateActivity.class);
                                i.putExtra("viewType", 1);
                                startActivity(i);
                                finish();
                            }
                        });

                    }
                })
                .show();
    }


    private void submitFoster(List<MultipartBody.Part> part) {
        // Sends the rehoming parts once through PetFosterLoad; nothing here retries, and the two
        // callbacks below handle every outcome.
        PetFosterLoad.getInstance().addFosterMultipart(part)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBean) {
                        // Only the status string "2000" takes the success path. Any other status
                        // shows the server message, and a thrown error is logged and shown as a
                        // toast.
                        if (baseBean.getStatus().equals("2000")) {
                            showPrivatePermissionDialog();
                        } else {
                            CustomToastUtil.showToastText(PetAddBlindActivity.this, baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetAddBlindActivity", throwable.getMessage());
                        CustomToastUtil.showToastText(PetAddBlindActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Builds a one-column picker over options; titleText goes into the custom layout's title.
     * Confirming writes the chosen text into view and its 1-based position into the tag, e.g.
     * choosing "c" from [a, b, c] sets text "c" and tag "3". The caller must call show on the
     * returned picker.
     */
    public OptionsPickerView showOptionsPicker(final List<String> options, final TextView view, String titleText, final int i) {
        UIUtils.getInstance(this);
        StringBuffer buffer = new StringBuffer();


        // The pickerView field holds the picker built last. The custom buttons read that field, so
        // they act on the newest picker and not on one captured when it was built.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
//               返回的分别是三个级别的选中位置
                String tx = options.get(options1);

                view.setText(tx);
                view.setTag((options1 + 1) + "");

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView title = (TextView) v.findViewById(R.id.text_title);
                        ViewCalculateUtil.setTextViewSize(title, 18);
                        ViewCalculateUtil.setTextViewSize(ivCancel, 13);
                        ViewCalculateUtil.setTextViewSize(tvSubmit, 13);
                        title.setText(titleText);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel position
                                // before the dialog closes. Cancel only dismisses, leaving the
                                // text and tag unchanged, so an untouched field keeps a null tag.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(false)
                .isDialog(true)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.linear_color))
                .build();

        // With a single list, only options1 is meaningful in the selection listener; the other two
        // positions are ignored.
        pickerView.setPicker(options);

        return pickerView;
    }


    public void openImagePicker() {
        // Single-type mode with the camera on, images only, at most three, and selectedPaths
        // pre-checked; the choice comes back to onActivityResult under request code 1.
        ImagePicker.getInstance().showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(3).setImagePaths(selectedPaths).setImageLoader(new PetPickerGlideLoader()).start(this, 1);
    }


    private void applySubmitAlpha(int alpha, PetAddBlindActivity listener) {
        // The alpha goes on the background drawable, so only the button's fill dims and the label
        // keeps its color.
        tvTijiao.getBackground().setAlpha(alpha);
        tvTijiao.setOnClickListener(listener);
    }

    /**
     * Returns an empty list for any viewType other than 1 or 2. Both forms send their text fields
     * as plain form data, plus one "petImg" file part per selected path, named after the file.
     */
    @NotNull
    private List<MultipartBody.Part> buildParts(PetAddPetsFosterBean fosterBean) {
        List<MultipartBody.Part> multipartBody = new ArrayList<>();
        // The rehoming form sends petSterilization, petHealth, petPeople, petReason and the
        // comma-joined petFactor. The matchmaking form below sends petFree, and sends its factor
        // as petContent.
        if (viewType == 1) {
            multipartBody.add(MultipartBody.Part.createFormData("petNick", fosterBean.getPetNick()));
            multipartBody.add(MultipartBody.Part.createFormData("petNature", fosterBean.getPetNature()));
            multipartBody.add(MultipartBody.Part.createFormData("petType", fosterBean.getPetType()));
            multipartBody.add(MultipartBody.Part.createFormData("petAge", fosterBean.getPetAge()));
            multipartBody.add(MultipartBody.Part.createFormData("petSex", fosterBean.getPetSex()));
            multipartBody.add(MultipartBody.Part.createFormData("petImmune", fosterBean.getPetImmune()));
            multipartBody.add(MultipartBody.Part.createFormData("petRepellent", fosterBean.getPetRepellent()));
            multipartBody.add(MultipartBody.Part.createFormData("petSterilization", fosterBean.getPetSterilization()));
            multipartBody.add(MultipartBody.Part.createFormData("petHealth", fosterBean.getPetHealth()));
            multipartBody.add(MultipartBody.Part.createFormData("petPeople", fosterBean.getPetPeople()));
            multipartBody.add(MultipartBody.Part.createFormData("petPhone", fosterBean.getPetPhone()));
            multipartBody.add(MultipartBody.Part.createFormData("petArea", fosterBean.getPetArea()));
            multipartBody.add(MultipartBody.Part.createFormData("petAdress", fosterBean.getPetAdress()));
            multipartBody.add(MultipartBody.Part.createFormData("petReason", fosterBean.getPetReason()));
            multipartBody.add(MultipartBody.Part.createFormData("petFactor", fosterBean.getPetFactor()));
            multipartBody.add(MultipartBody.Part.createFormData("token", fosterBean.getToken()));

            // The request body is built straight from each path. With an empty selection, no image
            // parts are added and the request carries text fields only.
            if (selectedPaths.size() > 0) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    File file = new File(selectedPaths.get(i));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part image = MultipartBody.Part.createFormData("petImg", file.getName(), requestFile);
                    multipartBody.add(image);
                }
            }
        } else if (viewType == 2) {
            // This list has no petSterilization, petHealth, petPeople or petReason part, even
            // though onClick sets some of those on the bean.
            multipartBody.add(MultipartBody.Part.createFormData("petNick", fosterBean.getPetNick()));
            multipartBody.add(MultipartBody.Part.createFormData("petNature", fosterBean.getPetNature()));
            multipartBody.add(MultipartBody.Part.createFormData("petType", fosterBean.getPetType()));
            multipartBody.add(MultipartBody.Part.createFormData("petAge", fosterBean.getPetAge()));
            multipartBody.add(MultipartBody.Part.createFormData("petSex", fosterBean.getPetSex()));
            multipartBody.add(MultipartBody.Part.createFormData("petImmune", fosterBean.getPetImmune()));
            multipartBody.add(MultipartBody.Part.createFormData("petRepellent", fosterBean.getPetRepellent()));
            multipartBody.add(MultipartBody.Part.createFormData("petFree", fosterBean.getPetFree()));
            multipartBody.add(MultipartBody.Part.createFormData("petPhone", fosterBean.getPetPhone()));
            multipartBody.add(MultipartBody.Part.createFormData("petContent", fosterBean.getPetFactor()));
            multipartBody.add(MultipartBody.Part.createFormData("petArea", fosterBean.getPetArea()));
            multipartBody.add(MultipartBody.Part.createFormData("petAdress", fosterBean.getPetAdress()));
            multipartBody.add(MultipartBody.Part.createFormData("token", fosterBean.getToken()));

            if (selectedPaths.size() > 0) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    File file = new File(selectedPaths.get(i));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part image = MultipartBody.Part.createFormData("petImg", file.getName(), requestFile);
                    multipartBody.add(image);
                }
            }
        }


        return multipartBody;
    }

    /**
     * Starts the chooser on origin's inherited imagePicker; only the cropped result is used. Each
     * crop appends one path, so repeated picks add up, and the grid's add slot disappears once
     * three are held.
     */
    public void pickImage(UploadImageBaseActivity origin, ImageView imageView) {
        com.pet.online.cropper.ImagePicker.Callback callback = new com.pet.online.cropper.ImagePicker.Callback() {

            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {

                // Stores the Uri's path component as the upload path for buildParts.
                selectedPaths.add(imageUri.getPath());

                displayImages.clear();
                displayImages.addAll(selectedPaths);
                refreshSelectedImages();

            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder activityBuilder) {
                super.cropConfig(activityBuilder);
                // A 1:1 rectangular crop, requested at 1000 by 1000, with guidelines and
                // multi-touch off.
                activityBuilder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines
                        .OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(1000, 1000)
                        .setAspectRatio(1, 1);
            }
        };
        origin.imagePicker.startChooser(origin, callback);
    }

    private void submitLove(List<MultipartBody.Part> list) {
        // Sends the matchmaking parts through PetLoveLoad. Status "2000" returns RESULT_OK to the
        // caller and closes the screen; any other status shows the server's message, and a thrown
        // error is logged and shown as the network toast.
        PetLoveLoad.getInstance().publishLove(list)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBean) {
                        if (baseBean.getStatus().equals("2000")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CustomToastUtil.showToastText(PetAddBlindActivity.this, baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetAddBlindActivity", throwable.getMessage());
                        CustomToastUtil.showToastText(PetAddBlindActivity.this, "网络异常，请稍后重试");
                    }
                });
    }
}
