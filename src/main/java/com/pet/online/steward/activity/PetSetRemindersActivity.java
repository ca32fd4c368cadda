/*
 * Lets the user pick one of their pets and open a reminder setting screen for one of the listed
 * items. loadPets fetches the account's pets, selects the first, shows its head image and name,
 * and calls loadTodayEvents. loadTodayEvents fills actList and hands it to the adapter through
 * refreshAdapter. The header title opens a popup list for switching pets, which repeats the same
 * show-and-load steps for the chosen pet, and pull to refresh reruns loadPets. Tapping an item
 * leads to login, to adding a pet, or to StewardSetDayActivity, and a RESULT_OK back from that
 * screen reloads the events.
 */
package com.pet.online.steward.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.activity.AddPetPetsActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.PetDrugsDetailPopuAdapter;
import com.pet.online.steward.adapter.PetSetRemindersAdapter;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.steward.load.PetCalendarLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.SystemUtil;
import com.pet.online.view.PetListView;
import com.pet.online.view.PetPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetSetRemindersActivity extends BaseActivity {

    @BindView(R.id.iv_pet_head)
    ImageView ivPetHead;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.ll_review_title)
    LinearLayout llReviewTitle;
    /**
     * Current pet used by the header, item clicks and event reloads. loadPets sets it to the first
     * pet, and the popup selection replaces it.
     */
    private PetsAccountBean selectedPet;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout mRefesh;
    /**
     * loadPets replaces this reference with the server's list, so the popup adapter built in
     * showDownPop uses whichever list is current when the popup opens.
     */
    private List<PetsAccountBean> petList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private UserAccount userAccount;
    private String[] petTextArray;
    /**
     * Obtained in loadResourceArrays and recycled in onDestroy. Its length is passed to the
     * adapter as the item count.
     */
    private TypedArray petImageArray;
    private PetSetRemindersAdapter adapter;
    /**
     * The same list object is given to the adapter and later refilled in place by loadTodayEvents,
     * so the adapter and this field always share one list.
     */
    private List<PetActBean> actList = new ArrayList<>();
    private PetPopupWindow popupWindow;
    /**
     * Used only to delay the pull-to-refresh reload.
     */
    private Handler handler = new Handler();

    /**
     * Checks run in order. No network shows a toast. An empty token, or the literal "null", opens
     * LoginActivity. A selected pet whose petImg is "1" posts a sticky PetsDetailEvent and opens
     * AddPetPetsActivity. Only when every check passes does the tap open StewardSetDayActivity.
     */
    private void initItemClick() {
        adapter.setItemClickListener(new PetSetRemindersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PetActBean data) {
                try {
                    if (!SystemUtil.isNetworkAvailable(PetSetRemindersActivity.this)) {
                        CustomToastUtil.showToastText(PetSetRemindersActivity.this, "当前网络不可用");
                        return;
                    }
                    if (TextUtils.isEmpty(userAccount.getToken()) || "null"
                            .equalsIgnoreCase(userAccount.getToken())) {
                        Intent intent = new Intent(PetSetRemindersActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 20480);
                        return;
                    } else if ("1".equals(selectedPet.getPetImg())) {
                        EventBus.getDefault().postSticky(new PetsDetailEvent("0", userAccount.getToken()));
                        Intent intent = new Intent(PetSetRemindersActivity.this, AddPetPetsActivity.class);
                        startActivityForResult(intent, 20480);
                        return;
                    }
                } catch (Exception exception) {
                    if (TextUtils.isEmpty(userAccount.getToken()) || "null"
                            .equalsIgnoreCase(userAccount.getToken())) {
                        Intent intent = new Intent(PetSetRemindersActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 20480);
                    }
                    return;
                }
                // The tapped PetActBean and the selected pet travel as extras. Request code 20736
                // is what onActivityResult matches to reload the events.
                Intent intent = new Intent(PetSetRemindersActivity.this, StewardSetDayActivity.class);
                intent.putExtra("act", data);
                intent.putExtra("petInfo", selectedPet);
                startActivityForResult(intent, 20736);
            }
        });
    }

    private void initPullRefresh() {
        mRefesh.setLastUpdateTimeRelateObject(this);
        // Pulling is allowed outright only when the first RecyclerView child sits exactly at top
        // 0. For example, a first child at top -40 after scrolling falls through to the default
        // pull-down check, as do an empty list and non-RecyclerView content.
        mRefesh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recycler = (RecyclerView) content;
                    if (recycler.getChildAt(0) == null) {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }
                    if (recycler.getChildAt(0).getTop() != 0) {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }
                    return true;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 1500 ms after the pull. refreshComplete is called right after
                // loadPets subscribes, not when the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPets(userAccount.getToken());
                        mRefesh.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    /**
     * The first call builds the adapter with a LinearLayoutHelper (top padding 8), both resource
     * arrays, actList and petImageArray.length() as the count. It then adds the adapter to
     * delegateAdapter and attaches the item click listener, which happens only this once. Later
     * calls just pass actList to setData.
     */
    private void refreshAdapter() {
        if (null == adapter) {
            MarginLayoutHelper helper = new LinearLayoutHelper();
            helper.setPaddingTop(8);
            adapter = new PetSetRemindersAdapter(this, helper, petImageArray, petTextArray, actList, petImageArray
                    .length());
            delegateAdapter.addAdapter(adapter);
            initItemClick();
        } else {
            adapter.setData(actList);
        }
    }

    /**
     * Because it is sticky, the UserAccount posted before this activity existed is delivered
     * during register in initData. Every request in this class reads its token from it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAccount(UserAccount event) {
        this.userAccount = event;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_set_reminders;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        UIUtils.getInstance(this);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // initRecyclerView has to come first, because refreshAdapter adds the reminder adapter to
        // the delegateAdapter that initRecyclerView creates.
        loadPets(userAccount.getToken());
        loadResourceArrays();
        initPullRefresh();
        ViewCalculateUtil.setTextViewSize(tvPetName, 14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 20736 reloads the events. Results for 20480, from login or
        // add-pet, are ignored here.
        if (requestCode == 20736 && resultCode == RESULT_OK) {
            loadTodayEvents(selectedPet.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where loadResourceArrays never ran. recycle releases the
        // TypedArray, as Android requires once it is no longer used.
        if (petImageArray != null) {
            petImageArray.recycle();
        }
    }

    @OnClick({R.id.fl_image_return, R.id.ll_review_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_image_return:
                finish();
                break;
            case R.id.ll_review_title:
                showDownPop(llReviewTitle);
                break;
        }
    }

    /**
     * The popup is 4/6 of the screen width, so a 1080 px wide screen gives 720 px, with
     * wrap-content height. It is shown centred horizontally, 220 px down from the top.
     */
    public void showDownPop(View view) {
        int width = UIUtils.getScreenWidth(this);
        //防止重复按按钮
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new PetPopupWindow.Builder(this)
                .setView(R.layout.pet_popup_layout)//显示的布局
                .setWidthAndHeight(width * 4 / 6, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置宽高
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PetPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View contentView, int layoutResId) {
                        // Hides the ll_drugs_popup section of the layout and shows the pet list,
                        // backed by the current petList.
                        contentView.findViewById(R.id.ll_drugs_popup).setVisibility(View.GONE);
                        LinearLayout mPopupView = contentView.findViewById(R.id.ll_pet_popup);
                        mPopupView.setBackground(getResources().getDrawable(R.drawable.dialog_back));
                        PetListView listView = contentView.findViewById(R.id.plv_pet_steward_title_list);
                        listView.setVisibility(View.VISIBLE);
                        listView.setAdapter(new PetDrugsDetailPopuAdapter(PetSetRemindersActivity.this, null, 1, petList));

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // Updates the header and replaces selectedPet before requesting
                                // events for that pet, then closes the popup.
                                showPetInfo(position);
                                selectedPet = petList.get(position);
                                loadTodayEvents(petList.get(position).getId());
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                        // Tapping rl_popup_all closes the popup without changing the selected pet.
                        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_popup_all);
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setFocusable(true) //是否获取焦点
                .create(); //构建
        // 弹出的位置
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 220);
    }

    /**
     * serviceId must parse as a decimal int; otherwise Integer.parseInt throws
     * NumberFormatException before any request is sent.
     */
    private void loadTodayEvents(String serviceId) {
        PetCalendarCycleTypeRequste requste = new PetCalendarCycleTypeRequste();
        requste.setPetID(Integer.parseInt(serviceId));
        PetCalendarLoad.getInstance().getCalendarActs(userAccount.getToken(), requste).subscribe(new Action1<BaseBaenResult<List<PetActBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetActBean>> listBaseBaenResult) {
                // On "2000" the list is cleared and refilled in place. On any other status actList
                // keeps its previous items, but refreshAdapter still runs, so the old entries stay
                // on screen. An error skips refreshAdapter and is only logged.
                if (listBaseBaenResult.getStatus().equals("2000")) {
                    actList.clear();
                    actList.addAll(listBaseBaenResult.getData());
                }
                refreshAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetSetRemindersActivity", "管家--今日事项 = " + throwable.getMessage());
            }
        });
    }

    private void loadResourceArrays() {
        petTextArray = getResources().getStringArray(R.array.pet_set_text);
        petImageArray = getResources().obtainTypedArray(R.array.pet_set_image);
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the pool at two recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private void loadPets(String token) {
        UserPetsLoad.getInstance().getPetsByAccountId(token).subscribe(new Action1<BaseBaenResult<List<PetsAccountBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetsAccountBean>> listBaseBaenResult) {
                if (listBaseBaenResult.getStatus().equals("2000")) {
                    if (listBaseBaenResult.getStatus().equals("2000")) {
                        // The server list replaces petList, and the first pet becomes selected. It
                        // is also posted as a sticky event, so later subscribers receive it.
                        petList = listBaseBaenResult.getData();
                        selectedPet = petList.get(0);
                        EventBus.getDefault().postSticky(selectedPet);
                        //显示宠物信息
                        showPetInfo(0);
                        //显示今日事项
                        loadTodayEvents(selectedPet.getId());
                    }
                } else {
                    // On any status other than "2000", the server message is shown as a toast and
                    // the previous pet stays selected.
                    CustomToastUtil.showToastText(PetSetRemindersActivity.this, listBaseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetSetRemindersActivity", throwable.getMessage());
            }
        });
    }

    /**
     * The head image is loaded with a circle crop only when petImg is non-empty and not "null";
     * otherwise ivPetHead keeps its previous picture. The name is always set.
     */
    private void showPetInfo(int index) {
        String headImage = petList.get(index).getPetImg();
        String petName = petList.get(index).getPetName();
        if (!TextUtils.isEmpty(headImage) && !"null".equalsIgnoreCase(headImage)) {
            RequestOptions options = new RequestOptions().circleCrop();
            GlideImageLoader imageLoader = new GlideImageLoader(options);
            imageLoader.displayImage(this, headImage, ivPetHead);
        }
        tvPetName.setText(petName);
    }
}
