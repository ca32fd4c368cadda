/*
 * Shows a search screen that queries either food taboos or pet-wiki entries, chosen by the
 * "viewType" extra, and lists the hits. initData registers with EventBus so the sticky UserAccount
 * reaches setUserAccount, and reads the intent extras. initView builds a RecyclerView around a
 * DelegateAdapter and wires the keyboard search action to requestSearch. On status "2000",
 * requestSearch refills the shared foodList, converting wiki results into PetTypeProhibitBean
 * first, and updateAdapter creates or refreshes one PetFoodSearchAdapter. Any other status or an
 * error shows the no-data panel instead. Item clicks read the same foodList by position and open a
 * detail screen that depends on viewType.
 */
package com.pet.online.steward.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.PetFoodSearchAdapter;
import com.pet.online.steward.bean.PetTypeProhibitBean;
import com.pet.online.steward.bean.PetWikiNatureListBean;
import com.pet.online.steward.load.AllFoodTypeLoad;
import com.pet.online.steward.load.PetVarietiesLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetFoodSearchActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    // 适配器
    private PetFoodSearchAdapter adapter;
    // 生成Delegate对象
    DelegateAdapter delegateAdapter;

    // 用户token
    private UserAccount userAccount;
    // 搜索结果列表
    private List<PetTypeProhibitBean> foodList = new ArrayList<>();
    /**
     * Sent as the type argument only in the food search ("0"); the wiki search does not use it.
     */
    private String searchType;
    // 0:食物饮食禁忌 1:养宠百科
    private String viewType;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_food_search;
    }

    @Override
    protected void initData() {
        // Registering here lets a sticky UserAccount posted earlier be handed to setUserAccount,
        // whose token requestSearch later reads.
        EventBus.getDefault().register(this);
        searchType = getIntent().getStringExtra("type");
        viewType = getIntent().getStringExtra("viewType");
    }

    @Override
    protected void initView() {
        // Hides the no-data panel up front so the empty list is what shows before the first
        // search.
        showResults();
        initRecyclerView();
        bindSearchInput();
        // Focuses the input and raises the soft keyboard so the user can type at once.
        showKeyboard(editSearch);
        bindCancelClick();
        initViewSizes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister only runs when this subscriber is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //////////////////////////////////////初始化/////////////////////////////////////////////

    private void initViewSizes() {
        // Called with this activity before the text views are sized below.
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(tvCancel, 14);
        ViewCalculateUtil.setTextViewSize(editSearch, 14);
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerSearch.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps recycled views of view type 0 at two.
        viewPool.setMaxRecycledViews(0, 2);
        recyclerSearch.setRecycledViewPool(viewPool);
        // Tells RecyclerView that adapter content changes do not change its own size.
        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.setNestedScrollingEnabled(true);
        // Holds sub-adapters; updateAdapter adds the search adapter to it only once.
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerSearch.setAdapter(delegateAdapter);
    }

    // 绑定食物搜索
    private void bindSearchInput() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a request; the typed text is sent as it is, empty
                // included, with the token from userAccount.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = v.getText().toString();
                    requestSearch(userAccount.getToken(), searchType, name);
                }
                // Returning true consumes every editor action, so no default handling runs for any
                // of them.
                return true;
            }
        });
    }

    // 绑定取消点击事件
    private void bindCancelClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //////////////////////////////////////数据处理////////////////////////////////////////////

    private void updateAdapter() {
        // The adapter is created and attached on the first successful result only, so repeated
        // searches do not stack adapters or listeners; later searches pass the same refilled list
        // to setFoods.
        if (adapter == null) {
            // Gets the shared list and its size at this moment, e.g. 3 for three hits.
            adapter = new PetFoodSearchAdapter(this, foodList, foodList.size());
            delegateAdapter.addAdapter(adapter);
            bindItemClickListener();
        } else {
            adapter.setFoods(foodList);
        }
    }

    // 绑定适配器item点击事件
    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new PetFoodSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same viewType as the search decides the target: "0" opens the food detail
                // with "foodId", "1" opens the wiki detail with "id" and "title"; other values
                // open nothing.
                if (viewType.equals("0")) {
                    Intent intent = new Intent(PetFoodSearchActivity.this, PetFoodDetialActivity.class);
                    intent.putExtra("foodId", foodList.get(position).getId());
                    startActivity(intent);
                } else if (viewType.equals("1")) {
                    Intent intent = new Intent(PetFoodSearchActivity.this, PetVarietiesDetailActivity.class);
                    intent.putExtra("id", foodList.get(position).getId());
                    intent.putExtra("title", foodList.get(position).getFoodName());
                    startActivity(intent);
                }
            }
        });
    }

    // 接收用户信息(粘性事件)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setUserAccount(UserAccount userAccount) {
        // Runs on the main thread; the stored account supplies the token for every search.
        this.userAccount = userAccount;
    }

    ///////////////////////////////////////界面显示////////////////////////////////////////////

    /**
     * 显示搜索结果
     */
    private void showResults() {
        llNoData.setVisibility(View.GONE);
        recyclerSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 没有搜索数据
     */
    @SuppressLint("NewApi")
    private void showNoData() {
        llNoData.setVisibility(View.VISIBLE);
        // The string resource holds a literal backslash-n, which is replaced with a real line
        // break before display.
        tvNoData.setText(getResources().getString(R.string.diet_search_no_data).replace("\\n", "\n"));
        ViewCalculateUtil.setTextViewSize(tvNoData, 14);
        // Context.getColor needs API 23; the SuppressLint annotation on this method silences
        // lint's check for it.
        tvNoData.setTextColor(getColor(R.color.divide_gray_color1fa1));
        // Hides the list so only the panel is visible; showResults reverses both.
        recyclerSearch.setVisibility(View.GONE);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText et) {
        et.setFocusable(true);
        // Making the view focusable in touch mode lets requestFocus succeed before the keyboard is
        // asked for.
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    /**
     * 搜索请求
     */
    private void requestSearch(String token, String type, String name) {
        // "0" calls the food loader with (token, type, name); "1" calls the wiki loader with
        // (name, token), note the different argument order; any other value sends no request.
        if (viewType.equals("0")) { //食物饮食禁忌
            AllFoodTypeLoad.getInstance().getPetFoodByName(token, type, name).subscribe(new Action1<BaseBaenResult<List<PetTypeProhibitBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetTypeProhibitBean>> baseBaenResult) {
                    // The keyboard is toggled in both the success and error callbacks, so it
                    // changes once per response whatever the outcome.
                    Utils.toggleSoftInput2(PetFoodSearchActivity.this);
                    // Only "2000" counts as success; any other status shows no-data and leaves
                    // foodList holding the previous results.
                    if (baseBaenResult.getStatus().equals("2000")) {// 成功
                        showResults();
                        // 模糊查询食物
                        foodList.clear();
                        // Filling the existing list instead of replacing it keeps the adapter and
                        // click handler on the same object.
                        foodList.addAll(baseBaenResult.getData());
                        updateAdapter();
                    } else { // 失败 显示无数据
                        showNoData();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Utils.toggleSoftInput2(PetFoodSearchActivity.this);
                    showNoData();
                    LogUtil.log("PetFoodSearchActivity", "食物模糊查询" + throwable.getMessage());
                }
            });
        } else if (viewType.equals("1")) {//养宠百科
            PetVarietiesLoad.getInstance().getVarietiesByName(name, token).subscribe(new Action1<BaseBaenResult<List<PetWikiNatureListBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetWikiNatureListBean>> baseBaenResult) {
                    Utils.toggleSoftInput2(PetFoodSearchActivity.this);
                    if (baseBaenResult.getStatus().equals("2000")) {
                        showResults();
                        // Wiki results go through conversion so they fill the same foodList and
                        // adapter as food results.
                        convertWikiResults(baseBaenResult.getData());
                    } else {
                        showNoData();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Utils.toggleSoftInput2(PetFoodSearchActivity.this);
                    showNoData();
                    LogUtil.log("PetFoodSearchActivity", "模糊查询" + throwable.getMessage());
                }
            });
        }
    }

    /**
     * 转换百科数据
     */
    private void convertWikiResults(List<PetWikiNatureListBean> wikiNatureListBeans) {
        foodList.clear();
        // Each wiki entry becomes a PetTypeProhibitBean with its id and wikiName as foodName; e.g.
        // two entries yield two beans, which the click handler reads through getId and
        // getFoodName.
        for (int i = 0; i < wikiNatureListBeans.size(); i++) {
            PetTypeProhibitBean bean = new PetTypeProhibitBean();
            bean.setId(wikiNatureListBeans.get(i).getId());
            bean.setFoodName(wikiNatureListBeans.get(i).getWikiName());
            foodList.add(bean);
        }
        updateAdapter();
    }
}
