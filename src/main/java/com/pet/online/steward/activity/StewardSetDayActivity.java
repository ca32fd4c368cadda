/*
 * Shows one pet-care calendar item for one pet, either as a form for creating or editing a
 * recurring reminder or as a card describing the plan or a finished record. The "act" intent extra
 * supplies the item, including isFlag and nextType, and configureView turns them into a screen
 * layout and the server request that fills it. The pet and user come from the "petInfo" intent
 * extra or from sticky EventBus events. Every server call goes through PetCalendarLoad with the
 * user's token and shows the shared wait dialog while it runs. In the form, the switch, the cycle
 * text and the time text set three flags that decide whether the save buttons respond. A
 * successful add, complete or delete sets result -1 and finishes, and an edit screen opened from
 * here passes its success back up through onActivityResult.
 */
package com.pet.online.steward.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.meetsl.scardview.SCardView;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.steward.bean.PetCalendarCycleTypeResponse;
import com.pet.online.steward.bean.PetCalendarPetplanActInfoResponse;
import com.pet.online.steward.bean.PetPlanAddPlanRequest;
import com.pet.online.steward.bean.PetPlanLogRequest;
import com.pet.online.steward.bean.PetplanActPlanInfoResponse;
import com.pet.online.steward.load.PetCalendarLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The activity is itself the click listener for both save buttons. setButtonAlpha attaches it or
 * removes it, so removing the listener is how a button is made inactive.
 */
public class StewardSetDayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.imageView_select)
    ImageView imageViewSelect;
    @BindView(R.id.switch_set)
    Switch switchSet;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvSetWeek)
    TextView tvSetWeek;
    @BindView(R.id.text_week)
    TextView textWeek;
    @BindView(R.id.tvSetTixing)
    TextView tvSetTixing;
    @BindView(R.id.tvSetTime)
    TextView tvSetTime;
    @BindView(R.id.text_set_time)
    TextView textSetTime;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_itme)
    TextView tvItme;
    @BindView(R.id.cv_item)
    SCardView cvItem;
    @BindView(R.id.text_name_1)
    TextView textName1;
    @BindView(R.id.tv_set_context_1)
    TextView tvSetContext1;
    @BindView(R.id.text_name_2)
    TextView textName2;
    @BindView(R.id.tv_set_context_2)
    TextView tvSetContext2;

    @BindView(R.id.btn_save_btm)
    TextView btnSaveBtm;
    @BindView(R.id.ll_linear)
    LinearLayout linearLayout;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Holds the picker most recently built by createTimePicker. The confirm and cancel buttons in
     * that picker's custom layout read this field, so they always act on the latest picker.
     */
    private TimePickerView timePicker;
    //操作模式  0：创建模式   1：编辑模式
    private int isFlag = 0;
    //事项状态类型，决定界面的显示
    private int nextType = 0;
    // 周期集合  服务器传送过来的集合
    private List<PetCalendarCycleTypeResponse> cycleTypes = new ArrayList<>();
    // 周期名字 点击展示的总集合
    private List<String> cycleNames = new ArrayList<>();
    // 选中的周期id
    private int cycleId;
    //事项id
    private int actId = 1;
    // 提醒开关是否打开
    private boolean switchChecked = false;
    //是否已选重复周期
    private boolean weekSelected = false;
    //是否已选提醒时间
    private boolean timeSelected = false;
    //事项bean
    private PetActBean actBean;
    //事项名字
    private String actName;
    //loading
    private WaitDialog waitDialog;
    // 当前的保存模式
    private int saveMode;
    // 标题栏右侧按钮的动作  0：修改计划  1：删除记录
    private int saveAction = -1;
    // 当前登录用户信息
    private UserAccount userAccount;
    // 宠物信息
    PetsAccountBean petInfo;
    //可用状态下的透明度
    private int enabledAlpha = 255;
    //不可用状态下的透明度
    private int disabledAlpha = 120;

    /**
     * Icons in act-id order: act id n uses index n - 1, so ids 1 to 6 map to these six entries,
     * and showActInfo depends on that mapping.
     */
    private Integer[] actIcons = {
            R.mipmap.bath,
            R.mipmap.hairdressing,
            R.mipmap.brush_ones_teeth,
            R.mipmap.auditory_meatus,
            R.mipmap.expelling_parasite,
            R.mipmap.vaccine,
    };

    /**
     * Shared size for the label TextViews in setTextSizes. Titles, states and buttons use their
     * own fixed sizes.
     */
    int baseTextSize = 15;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_steward_set_day;
    }

    /**
     * Both pickers write their choice into the TextView they are given. That text change fires the
     * TextWatchers bound in bindSwitchListeners, which then update the save-button state.
     */
    @OnClick({R.id.text_set_time, R.id.text_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_set_time:
                createTimePicker(this, textSetTime, "选择提醒时间", 0).show();
                break;
            case R.id.text_week:
                DateUtil.getInstance().createOptionsPicker(this, cycleNames,
                        textWeek, "选择提醒周期")
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 加载周期类型
     */
    private void loadCycleTypes() {
        PetCalendarCycleTypeRequste requste = new PetCalendarCycleTypeRequste();
        requste.setActType(2);
        // petNature must be an integer string, otherwise parseInt throws before any request is
        // sent. Action type 2 is sent as a fixed value.
        requste.setPetType(Integer.parseInt(petInfo.getPetNature()));
        PetCalendarLoad
                .getInstance()
                .getCycleTypes(userAccount.getToken(), requste)
                .subscribe(
                        new Action1<BaseBaenResult<List<PetCalendarCycleTypeResponse>>>() {
                            @Override
                            public void call(BaseBaenResult<List<PetCalendarCycleTypeResponse>> listBaseBaenResult) {
                                // Appends to any types already held. cycleNames is filled from
                                // this list straight afterwards, in the same order.
                                cycleTypes.addAll(listBaseBaenResult.getData());
                                // 填充周期名字
                                fillCycleNames();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtil.log("StewardSetDayActivity", "获取周期 = " + throwable.getMessage());

                            }
                        });
    }

    /**
     * 填充周期名字
     */
    private void fillCycleNames() {
        // Copies names in list order, so cycleNames index i always names cycleTypes index i.
        // submitPlan relies on this to turn a chosen name back into a cycle id.
        for (int i = 0; i < cycleTypes.size(); i++) {
            cycleNames.add(cycleTypes.get(i).getName());
        }
    }

    /**
     * 删除日程记录
     */
    private void deleteEvent() {
        // Deletes the record for this act on the date in actBean.getSelectDate(). Only the
        // bookmark dialog's confirm button in bindToolbarListeners reaches this method.
        showWaitDialog();
        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        request.setPetID(Integer.parseInt(petInfo.getId()));
        request.setActID(actId);
        request.setStartDate(actBean.getSelectDate());
        PetCalendarLoad
                .getInstance()
                .deletePlanLog(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<String>>() {
                            @Override
                            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                                dismissWaitDialog();
                                // Only status "2000" counts as success. Any other status just
                                // closes the wait dialog, with no toast, and the screen stays
                                // open.
                                if (stringBaseBaenResult.getStatus().equals("2000")) {
                                    CustomToastUtil.showToastText(StewardSetDayActivity.this, getResources().getString(R.string.pet_delete_ok));
                                    // -1 is Android's RESULT_OK. The screen that opened this one
                                    // sees the change, and onActivityResult here forwards the same
                                    // value one level further up.
                                    setResult(-1);
                                    finish();
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("StewardSetDayActivity", "删除事项 " + throwable.getMessage());
                            }
                        });
    }

    /**
     * 配置界面
     */
    private void configureView() {
        // Chooses one of six layouts from isFlag and nextType, sets the bottom button's label and
        // state, and starts the request that fills the chosen layout. The pet-effect request
        // always runs first. isFlag values other than 0 and 1 skip every branch and only get the
        // listeners.
        toolbar.setTitle(petInfo.getPetName());
        toolbar.setIvTitleImager(petInfo.getPetImg());
        //加载事项的作用及注意事项
        loadPetPlanInfo();

        LogUtil.log("StewardSetDayActivity", isFlag + "  " + nextType);
        // The switch and the cycle tag are reset before any listener is bound, so these writes
        // trigger nothing. The "0" tag is the cycle id that submitPlan falls back on when no
        // picker name matches.
        switchSet.setChecked(false);
        textWeek.setTag("0");
        if (isFlag == 0) {
            // Create mode on an item already in state 3 shows a read-only card from
            // loadPlanDetail. The bottom button keeps its completion label but loses its listener,
            // and the toolbar's right text is cleared.
            if (nextType == 3) {
                loadPlanDetail();
                cvItem.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                toolbar.setTitleSave("");
                // With no listener, tapping the bottom button does nothing in this state, even
                // though it is visible.
                btnSaveBtm.setOnClickListener(null);
                btnSaveBtm.setText(getResources().getString(R.string.pet_complate));
                btnSaveBtm.setBackground(getResources().getDrawable(R.drawable.calendar_tab_bg_efef));
            } else {
                // Create form: switch, cycle and time rows are visible, and the buttons start
                // inactive. refreshSaveButtons activates them once all three inputs are set.
                linearLayout.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                switchSet.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                cvItem.setVisibility(View.GONE);
                // Removes the activity as listener from both buttons and dims them, so submitPlan
                // cannot run until refreshSaveButtons re-enables them.
                disableSaveButtons();
                saveMode = 3;
                btnSaveBtm.setText(R.string.save);
            }
        } else if (isFlag == 1) {
            if (nextType == 2) {
                // Edit form for an existing schedule. setChecked runs before bindSwitchListeners,
                // so no listener sees it. The three flags are set by hand instead, so the plan can
                // be saved without touching any input.
                switchSet.setChecked(true);
                weekSelected = true;
                timeSelected = true;
                switchChecked = true;
                switchSet.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.GONE);
                llSet.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                cvItem.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                loadPlanInfo();
                // This assignment is what makes the top button submit in edit mode.
                // enableSaveButtons is not called in this branch.
                btnSave.setOnClickListener(this);
            } else if (nextType == 3) {
                // A finished record: the card comes from loadPlanLog, and the toolbar's right
                // button becomes delete through saveAction 1.
                loadPlanLog();
                cvItem.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                saveMode = 4;
                // Read by the toolbar's right-button listener: 1 opens the delete confirmation
                // dialog.
                saveAction = 1;
                toolbar.setTitleSave(getResources().getString(R.string.delete));
                btnSaveBtm.setOnClickListener(null);
                btnSaveBtm.setText(getResources().getString(R.string.pet_complate));
                btnSaveBtm.setBackground(getResources().getDrawable(R.drawable.calendar_tab_bg_efef));

            } else if (nextType == 1) {
                // An active plan: the card is filled through loadPlanInfo, which goes to
                // showActInfo because nextType is not 2. The bottom button stays active so its
                // label can route to openEditActivity in onClick.
                loadPlanInfo();
                cvItem.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                switchSet.setVisibility(View.GONE);
                cvItem.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                toolbar.setTitleSave("");
                saveMode = 2;
                btnSaveBtm.setText(getResources().getString(R.string.pet_update_jihua));
                enableSaveButtons();
            } else if (nextType == 0 || nextType == -1) {
                loadPlanInfo();
                btnSaveBtm.setText(getResources().getString(R.string.pet_full));
                enableSaveButtons();
                llBtn.setVisibility(View.VISIBLE);
                cvItem.setVisibility(View.VISIBLE);
                llSet.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                toolbar.setTitleSave(getResources().getString(R.string.update));
                saveAction = 0;
                saveMode = 4;
            }
            // The create-only layout is hidden for every edit branch, including any nextType that
            // no branch above matches.
            linearLayout.setVisibility(View.GONE);
        }
        // Listeners are bound only after the view state above is in place, so the setup writes do
        // not change the flags. Replies from the requests started above arrive later and do fire
        // the watchers.
        bindSwitchListeners();
        bindToolbarListeners();
    }

    private void bindSwitchListeners() {
        switchSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // With isFlag 1 and nextType 2, configureView presets all three flags to true. The
                // loadPlanInfo reply later writes the cycle and time text. This early return keeps
                // those writes from changing the other flags or dimming the save buttons; the
                // switch still sets switchChecked.
                if ((isFlag == 1) && (nextType == 2)) {
                    switchChecked = b;
                    return;
                }
                // Any toggle outside the preset edit form recomputes whether saving is allowed.
                switchChecked = b;
                refreshSaveButtons();
            }
        });

        textWeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ((isFlag == 1) && (nextType == 2)) {
                    return;
                }
                // Empty text counts as not selected. The picker writing a name makes it true, and
                // clearing it makes it false again.
                weekSelected = editable.toString().length() > 0;
                refreshSaveButtons();
            }
        });

        textSetTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ((isFlag == 1) && (nextType == 2)) {
                    return;
                }
                // Same rule as the cycle text: any non-empty time text counts as a chosen time.
                timeSelected = editable.toString().length() > 0;
                refreshSaveButtons();
            }
        });
    }

    private void loadPetPlanInfo() {
        // Skips the request, and the wait dialog, when there is no user or the token is empty or
        // the literal text "null" in any case.
        if (userAccount == null) return;
        String token = userAccount.getToken();
        if (TextUtils.isEmpty(token) || token.equalsIgnoreCase("null")) return;
        showWaitDialog();
        PetCalendarCycleTypeRequste requste = new PetCalendarCycleTypeRequste();
        requste.setPetNature(Integer.parseInt(petInfo.getPetNature()));
        requste.setActID(actId);
        PetCalendarLoad
            .getInstance()
            .getPetActInfo(token, requste)
            .subscribe(new Action1<BaseBaenResult<PetCalendarPetplanActInfoResponse>>() {
                @Override
                public void call(BaseBaenResult<PetCalendarPetplanActInfoResponse> data) {
                    dismissWaitDialog();
                    // On any status other than "2000", the effect and notes rows keep whatever the
                    // layout already holds.
                    if (data.getStatus().equals("2000")) {
                        showPlanEffect(data);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("StewardSetDayActivity", "日程--作用及注意事项 " + throwable.getMessage());
                }
            });
    }

    /**
     * 刷新保存按钮
     */
    private void refreshSaveButtons() {
        // All three inputs are required. With the switch on and a cycle picked but no time,
        // canSave is false and both buttons stay inactive.
        boolean canSave = weekSelected && switchChecked && timeSelected;
        if (canSave) {
            enableSaveButtons();
        } else {
            disableSaveButtons();
        }
    }

    /**
     * 添加一项日程
     */
    private void submitPlan() {
        // Stops only when all three flags are false. If any one is true it goes on, so submission
        // is otherwise gated by whether a button listener is attached.
        if (!switchChecked && !timeSelected && !weekSelected) {
            return;
        }
        // A picked name is a row of the picker, whose index matches cycleTypes, so the id is read
        // from there. Otherwise the tag holds the plan's cycle id, or the "0" that configureView
        // sets; a tag that is not an integer string makes parseInt throw.
        int picked = cycleNames.indexOf(textWeek.getText().toString());
        cycleId = picked < 0 ? Integer.parseInt(textWeek.getTag().toString()) : cycleTypes.get(picked).getId();

        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        request.setActID(actId);
        request.setCycleID(cycleId);
        // An empty id and option type 2 are sent as fixed values for this add request.
        request.setId("");
        // isFlag in the request carries the reminder switch, 1 when on and 0 when off, not the
        // screen mode.
        request.setIsFlag(switchChecked ? 1 : 0);
        request.setOptionType(2);
        request.setPetID(Integer.parseInt(petInfo.getId()));
        // The start date is the time text as shown, which is either the picker's
        // DateUtil.formatDateTime output or the next date sent by the server.
        request.setStartDate(textSetTime.getText().toString());
        LogUtil.log("StewardSetDayActivity", request.toString());
        addPlan(request);
    }

    private void setTextSizes() {
        // UIUtils is set up with this activity before any ViewCalculateUtil call below.
        UIUtils.getInstance(this);

        ViewCalculateUtil.setTextViewSize(tvSetWeek, baseTextSize);
        ViewCalculateUtil.setTextViewSize(tvSetTixing, baseTextSize);
        ViewCalculateUtil.setTextViewSize(tvText, baseTextSize);
        ViewCalculateUtil.setTextViewSize(tvSetTime, baseTextSize);
        ViewCalculateUtil.setTextViewSize(textSetTime, baseTextSize);

        ViewCalculateUtil.setTextViewSize(tvSubTitle, 18);

        ViewCalculateUtil.setTextViewSize(tvState, 14);
        ViewCalculateUtil.setTextViewSize(tvItme, 21);

        ViewCalculateUtil.setTextViewSize(textName1, baseTextSize);
        ViewCalculateUtil.setTextViewSize(textName2, baseTextSize);
        ViewCalculateUtil.setTextViewSize(tvSetContext1, 14);
        ViewCalculateUtil.setTextViewSize(tvSetContext2, 14);

        ViewCalculateUtil.setTextViewSize(btnSaveBtm, 16);
        ViewCalculateUtil.setTextViewSize(btnSave, 16);
    }

    private void bindToolbarListeners() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1, the initial value, makes the right button do nothing. Only the nextType 0/-1
                // and nextType 3 edit branches set 0 or 1.
                if (saveAction == 0) {
                    openEditActivity();
                } else if (saveAction == 1) {
                    DialogHint dialog = new DialogHint(StewardSetDayActivity.this);
                    // The prompt names the record's selected date, formatted by
                    // DateUtil.formatDateChinese, and the act name.
                    String date = DateUtil.formatDateChinese(actBean.getSelectDate());
                    dialog.setImageVisibility(View.GONE);
                    dialog.setContentText("确认删除" + date + "已完成" + actBean.getActName() + "事项提醒？");
                    dialog.setRightText(getResources().getString(R.string.ok));
                    dialog.setLeftText(getResources().getString(R.string.pet_canl));
                    dialog.setClickListener(new DialogHint.OnDialogClickListener() {
                        @Override
                        public void setOnClickListenerLefit(View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void setOnClickListenerRight(View v) {
                            // The dialog closes before the request starts, and deleteEvent then
                            // shows the wait dialog.
                            dialog.dismiss();
                            deleteEvent();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void openEditActivity() {
        Intent intent = new Intent(StewardSetDayActivity.this, StewardSetDayActivity.class);
        // Changes the shared actBean so the new instance opens as the edit form. This screen keeps
        // the isFlag and nextType it copied in initData. Request code 1 is matched in
        // onActivityResult.
        actBean.setIsFlag(1);
        actBean.setNextType(2);
        intent.putExtra("act", actBean);
        intent.putExtra("petInfo", petInfo);
        startActivityForResult(intent, 1);
    }

    private void showWaitDialog() {
        // One dialog is created lazily and reused. Every request shows it, and each reply or error
        // dismisses it.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPetInfo(PetsAccountBean info) {
        // Sticky, so a pet posted before this screen registered is delivered when it registers.
        // The "petInfo" extra read in initData replaces it when present.
        this.petInfo = info;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount user) {
        // Sticky as well. Every request in this screen reads the token from this field.
        this.userAccount = user;
    }

    @Override
    protected void initData() {
        //EventBus初始化
        EventBus.getDefault().register(this);
        // Registration happens before the extras are read, so sticky values arrive first. A
        // present "petInfo" extra then overrides the sticky pet. Without an "act" extra, actId
        // stays 1 and both modes stay 0.
        if (this.getIntent().getSerializableExtra("act") != null) {
            actBean = (PetActBean) this.getIntent().getSerializableExtra("act");
            actName = actBean.getActName();
            nextType = actBean.getNextType();
            actId = actBean.getActID();
            isFlag = actBean.getIsFlag(); // 操作模式  0：创建模式   1：编辑模式
        }

        if (this.getIntent().getSerializableExtra("petInfo") != null) {
            petInfo = (PetsAccountBean) this.getIntent().getSerializableExtra("petInfo");
        }
    }

    @Override
    protected void initView() {
        // configureView and loadCycleTypes both read petInfo and userAccount, so these must
        // already be set by initData or the sticky events.
        configureView();
        loadCycleTypes();
        setTextSizes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit screen from openEditActivity. When it succeeds, this screen
        // passes the same result up and closes as well.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(-1);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                submitPlan();
                break;
            case R.id.btn_save_btm:
                // The action is chosen by the button's current label, matched against these fixed
                // texts. A label set from a resource that matches none of them makes the tap do
                // nothing.
                String s = btnSaveBtm.getText().toString();
                if (s.equals("本次完成")) {
                    // 选择时间 -- 完成本次计划
                    TimePickerView picker = createTimePicker(this, textSetTime, "选择完成时间", 1);
                    picker.show();
                } else if (s.equals("修改计划")) {
                    openEditActivity();
                } else if (s.equals("保存")) {
                    submitPlan();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void dismissWaitDialog() {
        // Does nothing if no request has shown the dialog yet.
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
    }

    /**
     * 拿到事项的基本信息
     */
    private void loadPlanInfo() {
        // Fetches the plan for this act and pet. The reply fills either the form fields or the
        // info card, depending on nextType when it arrives.
        showWaitDialog();
        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        request.setActID(actId);
        request.setPetID(Integer.parseInt(petInfo.getId()));
        PetCalendarLoad
                .getInstance()
                .getActPlanInfo(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<PetplanActPlanInfoResponse>>() {
                            @Override
                            public void call(BaseBaenResult<PetplanActPlanInfoResponse> resultBaseBaenResult) {
                                dismissWaitDialog();
                                if (resultBaseBaenResult.getStatus().equals("2000")) {
                                    // Only the edit form (nextType 2) takes cycle and next date
                                    // into the inputs. Every other mode shows the card.
                                    if (nextType == 2) {
                                        showPlanCycle(resultBaseBaenResult.getData());
                                    } else {
                                        showActInfo(resultBaseBaenResult);
                                    }
                                } else {
                                    // A status other than "2000" shows the server's message. This
                                    // is the only loader here that reports non-success to the
                                    // user.
                                    CustomToastUtil.showToastText(
                                            StewardSetDayActivity.this,
                                            resultBaseBaenResult.getMsg()
                                    );
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("StewardSetDayActivity", "日程--Act计划信息明细 " + throwable.getMessage());
                            }
                        });
    }

    /**
     * 拿到事项的记录
     */
    private void loadPlanLog() {
        showWaitDialog();

        // The record for this act on the selected date, used by the edit-mode nextType 3 view. The
        // reply goes to the same card as loadPlanInfo.
        PetPlanLogRequest request = new PetPlanLogRequest();
        request.setPetID(Integer.parseInt(petInfo.getId()));
        request.setActID(actId);
        request.setStartDate(actBean.getSelectDate());
        LogUtil.log("StewardSetDayActivity", request.toString());
        PetCalendarLoad
                .getInstance()
                .getPlanLog(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<PetplanActPlanInfoResponse>>() {
                            @Override
                            public void call(BaseBaenResult<PetplanActPlanInfoResponse> response) {
                                dismissWaitDialog();
                                if (response.getStatus().equals("2000")) {
                                    showActInfo(response);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("StewardSetDayActivity", throwable.getMessage() + "");
                            }
                        });
    }

    /**
     * 拿到事项的记录
     */
    private void loadPlanDetail() {
        showWaitDialog();
        // Same request shape as loadPlanLog, but sent through getOtherPlanLog. Only create mode
        // with nextType 3 uses it.
        PetPlanLogRequest request = new PetPlanLogRequest();
        request.setPetID(Integer.parseInt(petInfo.getId()));
        request.setActID(actId);
        request.setStartDate(actBean.getSelectDate());
        PetCalendarLoad
                .getInstance()
                .getOtherPlanLog(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<PetplanActPlanInfoResponse>>() {
                            @Override
                            public void call(BaseBaenResult<PetplanActPlanInfoResponse> response) {
                                dismissWaitDialog();
                                if (response.getStatus().equals("2000")) {
                                    showActInfo(response);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("StewardSetDayActivity", throwable.getMessage() + "");
                            }
                        });
    }

    private void enableSaveButtons() {
        // Both buttons become fully opaque and get this activity as click listener, so onClick can
        // submit.
        setButtonAlpha(enabledAlpha, this);
        setButtonAlpha(enabledAlpha, this);
    }

    private void disableSaveButtons() {
        // Dims both buttons to 120 of 255 and removes their listener, which is what blocks
        // submission.
        setButtonAlpha(disabledAlpha, null);
        setButtonAlpha(disabledAlpha, null);
    }

    /**
     * 完成当起计划
     */
    private void completePlan(Date date) {
        // Marks the current plan done at the time picked with type 1, sending only the act, the
        // pet and the formatted completion time.
        showWaitDialog();
        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        // The completion date is the time picked, in DateUtil.formatDateTime format.
        String sDate = DateUtil.formatDateTime(date);
        request.setCompleteDate(sDate);
        request.setActID(actId);
        request.setPetID(Integer.parseInt(petInfo.getId()));
        PetCalendarLoad
                .getInstance()
                .completeTodayPlan(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<String>>() {
                            @Override
                            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                                dismissWaitDialog();
                                // Success closes the screen with result -1, like add and delete.
                                // Failure shows the server message and keeps the screen open.
                                if (stringBaseBaenResult.getStatus().equals("2000")) {
                                    CustomToastUtil.showToastText(StewardSetDayActivity.this, "当起计划已完成");
                                    setResult(-1);
                                    finish();
                                } else {
                                    CustomToastUtil.showToastText(StewardSetDayActivity.this, stringBaseBaenResult.getMsg());
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                // A network or parse error is shown to the user as well as logged.
                                CustomToastUtil.showToastText(StewardSetDayActivity.this, throwable.getMessage());
                                LogUtil.log("StewardSetDayActivity", "日程--完成Act计划 " + throwable.getMessage());
                            }
                        });
    }

    /**
     * 显示作用以及注意事项
     */
    private void showPlanEffect(BaseBaenResult<PetCalendarPetplanActInfoResponse> data) {
        // The first title is actName, taken from the intent, followed by a fixed suffix. The text
        // fields come straight from the reply, and an empty reply body throws here.
        textName1.setText(actName + "作用");
        textName1.setVisibility(View.VISIBLE);
        tvSetContext1.setText(data.getData().getEffect());
        textName2.setText(getResources().getString(R.string.pet_id_shixian));
        textName2.setVisibility(View.VISIBLE);
        tvSetContext2.setText(data.getData().getNotes());
    }

    private void setButtonAlpha(int alpha, StewardSetDayActivity listener) {
        // Each button's alpha and listener always change together, so a dimmed button never
        // responds and a full-opacity one always does.
        btnSave.getBackground().setAlpha(alpha);
        btnSave.setOnClickListener(listener);
        btnSaveBtm.getBackground().setAlpha(alpha);
        btnSaveBtm.setOnClickListener(listener);
    }

    /**
     * 展示周期计划
     */
    private void showPlanCycle(PetplanActPlanInfoResponse data) {
        // These setText calls fire the TextWatchers, which return early in this mode. The tag
        // keeps the cycle id so submitPlan can send it back even if no picker name matches the
        // shown name.
        textSetTime.setText(data.getNextDate());
        textWeek.setText(data.getCycleName());
        textWeek.setTag("" + data.getCycleID());
    }

    /**
     * 展示活动信息
     */
    private void showActInfo(BaseBaenResult<PetplanActPlanInfoResponse> resultBaseBaenResult) {
        GlideImageLoader imageLoader = new GlideImageLoader();
        // The icon is chosen by act id from actIcons. For example, act id 3 gives index 2. An id
        // outside 1 to 6 throws.
        imageLoader.displayImage(StewardSetDayActivity.this, actIcons[resultBaseBaenResult.getData().getActID() - 1], ivImage);
        tvSubTitle.setText(resultBaseBaenResult.getData().getActName());
        tvState.setText(resultBaseBaenResult.getData().getCycleName());
        // The next date is shown with only its date part, through DateUtil.formatDateOnly.
        String date = DateUtil.formatDateOnly(resultBaseBaenResult.getData().getNextDate());
        tvItme.setText(date);
    }

    /**
     * 添加一项日程
     */
    private void addPlan(PetPlanAddPlanRequest request) {
        // Sends the built request. On "2000" it confirms and closes with result -1. Otherwise the
        // server message is shown and the form stays, so the user can retry.
        showWaitDialog();
        PetCalendarLoad
                .getInstance()
                .addPlan(userAccount.getToken(), request)
                .subscribe(
                        new Action1<BaseBaenResult<String>>() {
                            @Override
                            public void call(BaseBaenResult<String> response) {
                                dismissWaitDialog();
                                if (response.getStatus().equals("2000")) {
                                    CustomToastUtil.showToastText(
                                            StewardSetDayActivity.this,
                                            getResources().getString(R.string.pet_open)
                                    );
                                    setResult(-1);
                                    finish();
                                } else {
                                    CustomToastUtil.showToastText(
                                            StewardSetDayActivity.this,
                                            response.getMsg()
                                    );
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("StewardSetDayActivity", throwable.getMessage());
                            }
                        });
    }


    public TimePickerView createTimePicker(Context context, TextView textViewShow,
                                           final String title, final int type) {
        // The current moment is both the preselected value and the earliest selectable one, to the
        // second. A reminder or completion time can therefore never be in the past.
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);
        int second = selectedDate.get(Calendar.SECOND);
        Calendar startDate = Calendar.getInstance();
        // Calendar's month is zero-based and is passed back unchanged, so start equals now and not
        // a month later.
        startDate.set(year, month, day, hour, minute, second);
        LogUtil.log("StewardSetDayActivity", " " + year + " " + month + day + " " + hour + " " + minute + " " + second);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The end bound is far in the future, so in practice the range limits only the earliest
        // time.
        endDate.set(5000, 12, 31);

        // 时间选择器 ，自定义布局
        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type 1 completes the current plan at the picked time. Type 0 writes the picked
                // time into the target view, which fires that view's TextWatcher.
                if (type == 1) {
                    completePlan(date);
                } else {
                    textViewShow.setText(DateUtil.formatDateTime(date));
                }
            }
        }).setDate(selectedDate) //设置默认选中的时间
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the library's buttons. Its own confirm and
                        // cancel views are wired here through the timePicker field.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView text_title = (TextView) v.findViewById(R.id.text_title);
                        text_title.setText(title);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        ViewCalculateUtil.setTextViewSize(text_title, 18);
                        ViewCalculateUtil.setTextViewSize(ivCancel, 13);
                        ViewCalculateUtil.setTextViewSize(tvSubmit, 13);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel values to the
                                // OnTimeSelectListener above before the picker closes. Cancel only
                                // closes it, and nothing is written.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linear_color))
                .build();
        // The same object is also stored in timePicker, which the layout's button listeners rely
        // on.
        return timePicker;
    }

}
