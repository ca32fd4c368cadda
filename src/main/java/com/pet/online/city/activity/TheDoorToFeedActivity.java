/*
 * Collects a home pet-feeding booking (contact name, phone, address, start and end dates, one or
 * more of the user's pets and one or more service items) and posts it through PetDoorLoad. A
 * sticky UserAccount received over EventBus supplies the token used to load pets, to check login
 * on pet taps and to sign the request. Three text watchers enable the submit button only while the
 * name, phone and address fields are all non-empty. The pet grid and the service adapter flip
 * select flags on petList and serviceList, and onClick reads those flags back when it builds the
 * request map. An extra "add pet" entry, marked by petImg "1", opens AddPetPetsActivity instead of
 * toggling a selection.
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.adpter.my_adapter.HorizontalGridViewAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetFeedBean;
import com.pet.online.centre.activity.AddPetPetsActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.city.adapter.PetDoorSereviceAdpater;
import com.pet.online.city.load.PetDoorLoad;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.PetDialog;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.HorizontalGridView;
import com.pet.online.view.MyNestedScrollView;
import com.pet.online.view.PetGridView;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * 上门喂养
 * The Door To Feed
 */
public class TheDoorToFeedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the sticky getUserAccount subscriber. Its token is read in initView to load pets, in
     * the pet grid handler to decide whether to send the user to login, and in onClick as the
     * request's token.
     */
    private UserAccount userAccount;
    /**
     * Consult number read from R.string.pet_phone in initData and dialled when btn_phone_zixun is
     * tapped.
     */
    private String consultPhone;
    /**
     * Pets shown in the horizontal grid, each item's select flag being its selection state. On a
     * "2000" response loadPets replaces the whole list with the server's list, then adds the
     * add-pet entry.
     */
    private List<PetsAccountBean> petList = new ArrayList();
    /**
     * One PetFeedBean per string in R.array.pet_service, shared with serviceAdapter; the adapter
     * callback sets the select flags and onClick reads them.
     */
    private List<PetFeedBean> serviceList = new ArrayList();
    /**
     * First pet of the server list, posted as a sticky event in loadPets.
     */
    private PetsAccountBean selectedPet;
    /**
     * Recounted by getSelectedPetIds after each pet toggle; onClick refuses to submit while it is
     * below 1.
     */
    private int selectedPetCount = 0;
    /**
     * Created on the first showWaitDialog call and reused after that.
     */
    private WaitDialog waitDialog;
    private PetDialog successDialog;
    private PetDoorSereviceAdpater serviceAdapter;
    /**
     * Comma-joined ids of the selected pets, for example "3,7". Only the pet grid click handler
     * assigns it.
     */
    private String selectedPetIds;
    /**
     * On-screen Y of the scroll view, measured on the first scrollToScreenY call and kept after
     * that. Zero means it has not been measured yet.
     */
    private int scrollBaseY;

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_petselect)
    TextView tvPetselect;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.pgv_select_service)
    PetGridView pgvSelectService;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;
    @BindView(R.id.btn_phone_zixun)
    Button btnPhoneZixun;
    @BindView(R.id.tv_nick_title)
    TextView tvNickTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_youpet_title)
    TextView tvYoupetTitle;
    @BindView(R.id.tv_service_date_title)
    TextView tvServiceDateTitle;
    @BindView(R.id.tv_service_date_stare)
    TextView etServiceDateStare;
    @BindView(R.id.tv_service_date_end)
    TextView etServiceDateEnd;
    @BindView(R.id.hsv_pets)
    HorizontalScrollView hsvPets;
    @BindView(R.id.hgv_pets)
    HorizontalGridView horizontal_gridview;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.myNestedScrollview)
    MyNestedScrollView myNestedScrollview;
    /**
     * Each flag records whether its field is non-empty. All three start false, matching the
     * disabled button that initView sets up.
     */
    private boolean nickFilled, phoneFilled, addressFilled;

    /**
     * Because the subscription is sticky, registering in initData delivers the last UserAccount
     * that was posted right away, not only accounts posted later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Each watcher updates its own flag after every edit and then tests all three. Full alpha
     * (255) plus this activity as listener enables submitting; alpha 100 with a null listener
     * disables it. Clearing any one field therefore disables the button again.
     */
    private void addTextWatchers() {
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so text made only of spaces counts as filled.
                if (s.length() > 0) {
                    nickFilled = true;
                } else {
                    nickFilled = false;
                }
                if (nickFilled && addressFilled && phoneFilled) {
                    updateSubmitButton(255, TheDoorToFeedActivity.this);
                } else {
                    updateSubmitButton(100, null);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phoneFilled = true;
                } else {
                    phoneFilled = false;
                }
                if (nickFilled && addressFilled && phoneFilled) {
                    updateSubmitButton(255, TheDoorToFeedActivity.this);
                } else {
                    updateSubmitButton(100, null);
                }
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    addressFilled = true;
                } else {
                    addressFilled = false;
                }
                if (nickFilled && addressFilled && phoneFilled) {
                    updateSubmitButton(255, TheDoorToFeedActivity.this);
                } else {
                    updateSubmitButton(100, null);
                }
            }
        });
    }

    /**
     * The left button closes the activity. The right "back to top" action measures ivImage's
     * current screen position and scrolls by the distance between it and the scroll view's top.
     */
    private void setupToolbar() {
        toolbar.setTitle("上门喂养");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitleSave("回到顶部");
        toolbar.setRightSaveListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int[] location = new int[2];
                        // location[1] is ivImage's Y on screen; scrollToScreenY turns it into a
                        // scroll offset.
                        ivImage.getLocationOnScreen(location);
                        scrollToScreenY(location[1]);
                    }
                });
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    /**
     * Builds a centred dialog at 80% of screen width that cannot be cancelled by touching outside
     * or pressing back, so only its confirm text closes it. It is filled with the "booking
     * submitted" title and the pet_door_hint text.
     */
    private void showSuccessDialog() {
        UIUtils.getInstance(this);
        successDialog = new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.layout_pet_private_permission)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.8f).setGravity(Gravity.CENTER)
                .setDimAmount(0.2f).setCancelableOutSide(false).setCancelable(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View view, int layoutRes) {
                        // These views come from layout_pet_private_permission, which the builder
                        // inflates before calling onBuild.
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                        TextView tvTonyi = (TextView) view.findViewById(R.id.tv_tonyi);
                        tvContent.setText(R.string.pet_door_hint);
                        tvTitle.setText("预约已提交");
                        tvTonyi.setText(R.string.ok);
                        ViewCalculateUtil.setTextViewSize(tvTonyi, 16);
                        ViewCalculateUtil.setTextViewSize(tvTitle, 17);
                        ViewCalculateUtil.setTextViewSize(tvContent, 15);
                        tvTonyi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_the_door_to_feed;
    }

    @Override
    protected void initData() {
        UIUtils.getInstance(this);
        // Registering here also delivers the sticky UserAccount to getUserAccount at once;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Resources res = getResources();
        consultPhone = res.getString(R.string.pet_phone);
    }

    @Override
    protected void initView() {
        applyTextSizes();
        setupToolbar();
        // Set date
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. Parts are not zero-padded, so a month value
        // of 2 gives "year-3-day". Both date labels start at today.
        String date = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
        tvTimeStart.setText(date);
        tvTimeEnd.setText(date);
        // initServiceList must run before setupServiceListeners, which calls a method on
        // serviceAdapter, the adapter it creates.
        initServiceList();
        setupServiceListeners();
        // Reads userAccount directly, so the sticky UserAccount must have been delivered by now.
        loadPets(userAccount.getToken());
        addTextWatchers();
        // Starts disabled, because all three text flags start false.
        updateSubmitButton(100, null);
    }

    /**
     * Only reachable while updateSubmitButton has set this activity as btnSubmit's listener, that
     * is while all three text fields are non-empty. It then checks that at least one pet and one
     * service are selected before building the request.
     */
    @Override
    public void onClick(View v) {
        // Submit service info
        if (selectedPetCount < 1) {
            CustomToastUtil.showToastText(this, "请选择要服务的宠物");
            return;
        }
        // Collects the selected service names, each followed by a comma, for example "A,B,".
        StringBuffer selectedServices = new StringBuffer();
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).isSelect()) {
                selectedServices.append(serviceList.get(i).getName());
                selectedServices.append(",");
            }
        }
        if (selectedServices.length() < 1) {
            CustomToastUtil.showToastText(this, "请选择服务项目");
            return;
        }
        Map params = new HashMap();
        params.put("doorNick", etNick.getText().toString());
        params.put("doorPhone", etPhone.getText().toString());
        params.put("doorAddress", etAddress.getText().toString());
        // When selectedPetCount is at least 1 a pet toggle has happened, and that handler also
        // assigned selectedPetIds.
        params.put("doorPetIds", selectedPetIds.toString());
        params.put("doorStartTime", tvTimeStart.getText().toString());
        params.put("doorEndTime", tvTimeEnd.getText().toString());
        // Drops the trailing comma: "A,B," becomes "A,B". A buffer holding only "," (one service
        // with an empty name) takes the else branch and sends "".
        if (selectedServices.length() > 1) {
            params.put("doorServices", selectedServices.substring(0, selectedServices.lastIndexOf(",")));
        } else {
            params.put("doorServices", "");
        }
        params.put("token", userAccount.getToken());
        submitDoorFeed(params);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData so a destroyed activity stops receiving events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound by ButterKnife. A tap on either date label calls Utils.toggleSoftInput2 and then opens
     * a picker, passing it the tapped TextView. onClick later reads the dates from these two
     * labels.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_end, R.id.btn_phone_zixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_time_start://Start time.
                Utils.toggleSoftInput2(this);
                DateUtil.getInstance().createDateTimePicker(this, tvTimeStart, "选择日期", true, false).show();
                break;
            case R.id.tv_time_end://End time
                Utils.toggleSoftInput2(this);
                DateUtil.getInstance().createDateTimePicker(this, tvTimeEnd, "选择日期", true, false).show();
                break;
            case R.id.btn_phone_zixun://咨询电话
                Utils.callPhone(consultPhone, this);
                break;
            default:
                break;
        }
    }

    /**
     * Turns each string of R.array.pet_service into a new PetFeedBean holding that name. The
     * adapter gets the same serviceList, so its check changes act on the objects that onClick
     * reads.
     */
    private void initServiceList() {
        String[] serviceTypes = getResources().getStringArray(R.array.pet_service);
        List listServiceModel = Arrays.asList(serviceTypes);
        for (int i = 0; i < listServiceModel.size(); i++) {
            PetFeedBean model = new PetFeedBean();
            model.setName((String) listServiceModel.get(i));
            serviceList.add(model);
        }
        serviceAdapter = new PetDoorSereviceAdpater(serviceList, this);
        pgvSelectService.setAdapter(serviceAdapter);
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Walks the whole pet list, counting the selected items and appending each one's id followed
     * by a comma. The label is rewritten on every pass, so it ends up showing the final count. For
     * example, with ids 3 and 7 selected the count is 2, the label reads 已选择2只, and the result is
     * "3,7".
     */
    @NotNull
    private String getSelectedPetIds() {
        StringBuffer petIds = new StringBuffer();
        selectedPetCount = 0;
        for (int i = 0; i < petList.size(); i++) {
            if (petList.get(i).isSelect()) {
                selectedPetCount++;
                tvPetselect.setText("已选择" + selectedPetCount + "只");
                petIds.append(petList.get(i).getId());
                petIds.append(",");
            } else {
                tvPetselect.setText("已选择" + selectedPetCount + "只");
            }
        }
        // A single id "3" leaves "3," (length 2), which is trimmed to "3". No selection leaves an
        // empty buffer and returns "".
        if (petIds.length() > 1) {
            return petIds.substring(0, petIds.lastIndexOf(","));
        } else {
            return "";
        }
    }

    /**
     * The GridView's own item listener does nothing. Selection arrives through the adapter's
     * onItemCheckedChange, which stores isChecked on the serviceList item at that position.
     */
    private void setupServiceListeners() {
        pgvSelectService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        serviceAdapter.setOnItemClickListener(new PetDoorSereviceAdpater.OnClickListener() {
            @Override
            public void onItemCheckedChange(int position, boolean isChecked) {
                PetFeedBean service = serviceList.get(position);
                service.setSelect(isChecked);
            }

        });
    }

    /**
     * The grid is as wide as all its items so it lays them out in one row (numColumns = size)
     * inside hsvPets. Each item gets 40 dp plus the 5 px spacing; for example, 3 items at density
     * 2.0 give a width of 3 * (80 + 5) = 255 px and a column width of 80 px.
     */
    private void setupPetGrid() {
        horizontal_gridview.setHorizontalSpacing(5);
        // Sized from petList as it stands when the grid is set up, so it includes the add-pet
        // entry.
        int size = petList.size();
        int length = 40;
        DisplayMetrics dm;
        float density;
        int gridviewWidth;
        int itemWidth;
        dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        gridviewWidth = (int) (size * (length * density + 5));
        itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (horizontal_gridview != null) {
            horizontal_gridview.setLayoutParams(params);
            horizontal_gridview.setColumnWidth(itemWidth);
            horizontal_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
            horizontal_gridview.setStretchMode(GridView.NO_STRETCH);
            horizontal_gridview.setNumColumns(size);
            // The adapter gets the same petList, and the click handler pushes it again with
            // setPets after every toggle.
            HorizontalGridViewAdapter horizontalGridViewAdapter = new HorizontalGridViewAdapter(petList, this, 2);
            horizontal_gridview.setAdapter(horizontalGridViewAdapter);
            horizontal_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An empty token, or the literal text "null", sends the user to LoginActivity
                    // with request code 20480 instead of acting on the tapped pet.
                    if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
                        Intent intentLogin = new Intent(TheDoorToFeedActivity.this, LoginActivity.class);
                        startActivityForResult(intentLogin, 20480);
                    } else {
                        // petImg "1" is the marker that addAddPetItem sets. Tapping that entry
                        // posts a sticky PetsDetailEvent with "0" and the token, then opens
                        // AddPetPetsActivity with request code 20480.
                        if (petList.get(position).getPetImg().equals("1")) {
                            EventBus.getDefault().postSticky(new PetsDetailEvent("0", userAccount.getToken()));
                            Intent intenta = new Intent(TheDoorToFeedActivity.this, AddPetPetsActivity.class);
                            startActivityForResult(intenta, 20480);
                        } else {
                            // Inverts the tapped pet's flag, refreshes the adapter, then
                            // recomputes the id string, the count and the label.
                            if (petList.get(position).isSelect()) {
                                petList.get(position).setSelect(false);
                            } else {
                                petList.get(position).setSelect(true);
                            }
                            horizontalGridViewAdapter.setPets(petList);
                            selectedPetIds = getSelectedPetIds();
                        }
                    }
                }
            });
        }
    }

    private void applyTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvNickTitle, 15);
        ViewCalculateUtil.setTextViewSize(etNick, 15);
        ViewCalculateUtil.setTextViewSize(tvPhoneTitle, 15);
        ViewCalculateUtil.setTextViewSize(etPhone, 15);
        ViewCalculateUtil.setTextViewSize(tvAddressTitle, 15);
        ViewCalculateUtil.setTextViewSize(etAddress, 15);
        ViewCalculateUtil.setTextViewSize(tvYoupetTitle, 15);
        ViewCalculateUtil.setTextViewSize(tvPetselect, 15);
        ViewCalculateUtil.setTextViewSize(tvTimeStart, 15);
        ViewCalculateUtil.setTextViewSize(tvTimeEnd, 15);
        ViewCalculateUtil.setTextViewSize(etServiceDateStare, 15);
        ViewCalculateUtil.setTextViewSize(tvServiceDateTitle, 15);
        ViewCalculateUtil.setTextViewSize(etServiceDateEnd, 15);
        ViewCalculateUtil.setTextViewSize(tvSelectService, 15);
        ViewCalculateUtil.setTextViewSize(btnSubmit, 16);
        ViewCalculateUtil.setTextViewSize(btnPhoneZixun, 16);
    }

    /**
     * A "2000" status replaces petList with the server data and posts its first pet as a sticky
     * event. The add-pet entry then goes at the end and the grid is built. Any other status, or an
     * error, leaves the cleared list holding only the add-pet entry.
     */
    private void loadPets(String token) {
        UserPetsLoad.getInstance().getPetsByAccountId(token).subscribe(
                new Action1<BaseBaenResult<List<PetsAccountBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetsAccountBean>> baseBaenResult) {
                        // Clearing first matters on the non-"2000" path: the list is rebuilt from
                        // empty there, so it holds nothing but the add-pet entry.
                        petList.clear();
                        if (baseBaenResult.getStatus().equals("2000")) {
                            petList = baseBaenResult.getData();
                            selectedPet = petList.get(0);
                            EventBus.getDefault().postSticky(selectedPet);
                            addAddPetItem(petList.size());
                            setupPetGrid();
                        } else {
                            addAddPetItem(0);
                            setupPetGrid();
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addAddPetItem(0);
                        setupPetGrid();
                        LogUtil.error("TheDoorToFeedActivity", throwable.getMessage());
                    }
                }
        );

    }

    /**
     * Inserts the add-pet entry at index i. loadPets passes the list size to append it, or 0 when
     * the list is empty.
     */
    private void addAddPetItem(int i) {
        PetsAccountBean Amodel = new PetsAccountBean();
        Amodel.setPetName("添加宠物");
        Amodel.setPetImg("1");
        petList.add(i, Amodel);
    }

    /**
     * 提交按钮状态的改变
     *
     * @param transparency 背景图片透明度
     * @param onClickListener 按钮点击监视器
     */
    private void updateSubmitButton(int transparency, TheDoorToFeedActivity onClickListener) {
        // 背景图片透明度
        btnSubmit.getBackground().setAlpha(transparency);

        // Passing null removes the listener, so taps no longer reach onClick.
        btnSubmit.setOnClickListener(onClickListener);
    }

    /**
     * 滚动指定的Y偏移量的距离
     * @param screenY 滚动到距离屏幕Top的高度
     */
    public void scrollToScreenY(int screenY) {
        //第一次滚动时ScrollView在屏幕中的绝对Y坐标
        if (scrollBaseY == 0) {
            // Measured only once; later calls reuse this first value even if the scroll view has
            // moved on screen since.
            int[] location = new int[2];
            myNestedScrollview.getLocationOnScreen(location);
            scrollBaseY = location[1];
        }
        //需要滚动的Y偏移量=目标高度-ScrollView的最顶端与屏幕顶端的距离
        int y = screenY - scrollBaseY;
        // Both calls get the same offset. For example, with ivImage at screen Y 900 and the cached
        // scroll view top at 200, y is 700 pixels.
        myNestedScrollview.fling(y);
        myNestedScrollview.smoothScrollBy(0, y);
    }

    /**
     * The wait dialog is dismissed in both callbacks. The error path logs and shows the user a
     * toast.
     */
    private void submitDoorFeed(Map params) {
        showWaitDialog();
        // Status "2000" counts as success and shows the confirmation dialog; any other status
        // toasts the server's message.
        PetDoorLoad.getInstance().addDoor(params).subscribe(
                new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBaenResult) {
                        dismissWaitDialog();
                        if (baseBaenResult.getStatus().equals("2000")) {
                            showSuccessDialog();
                        } else {
                            CustomToastUtil.showToastText(TheDoorToFeedActivity.this, baseBaenResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        CustomToastUtil.showToastText(TheDoorToFeedActivity.this, "提交失败，请稍后重试");
                        LogUtil.error("TheDoorToFeedActivity", throwable.getMessage());
                    }
                }
        );
    }
}
