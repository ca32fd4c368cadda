/*
 * Shows one tab of the user's own pet records, chosen by the id of the label passed to
 * newInstance. Ids "001", "002" and "003" fill a two-column grid of PetsFosterAllBean through
 * PetMyShenqinAdapter, and "004" fills a grid of PetLoveBean through PetBlindDateAdapter. initData
 * reads the label and registers with EventBus, and initView builds the grid for that label.
 * loadData, pull-to-refresh and a RESULT_OK return from the detail screen all go through
 * fetchByLabel, whose responses land in that label's list and are redrawn. PetCityDeleteEvents
 * from outside switch selection mode, select or clear all, and delete the checked entries on the
 * server, while each check change posts selectedIds in a PetDeleteEvent.
 */
package com.pet.online.centre.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.adapter.PetMyShenqinAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.adapter.PetBlindDateAdapter;
import com.pet.online.city.bean.PetCityAdoptBean;
import com.pet.online.city.bean.PetFosterUpsBean;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetLoveLoad;
import com.pet.online.event.PetCityDeleteEvents;
import com.pet.online.event.PetCityStaticEvent;
import com.pet.online.event.PetDeleteEvent;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的-我的申请
 */

public class PetMyShenqinFragment extends LazyLoadFragment {

    /**
     * Created in initRecycler and set on the RecyclerView; the label's adapter is added to it
     * once, the first time a non-empty list is shown.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Built on the first non-empty display for labels "001" to "003" and reused afterwards, so
     * every caller checks it for null before changing selection mode.
     */
    private PetMyShenqinAdapter shenqinAdapter;//申请-领养适用
    /**
     * Read from the "data" argument in initData; initView, fetchByLabel and handleCityEvent
     * dereference it, so the fragment must be created through newInstance.
     */
    private GetColLabelBean.GetCollabel colLabel;
    @BindView(R.id.recycler_child_fragment)
    RecyclerView recycl_child;
    /**
     * Set from the sticky UserAccount event and sent with every list and delete request; it stays
     * null until a UserAccount has been posted.
     */
    private String token;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    /**
     * A pull-to-refresh clears this list in place and refills it with the list from the server.
     */
    List<PetsFosterAllBean> fosterList = new ArrayList<>();//装载宠物领养数据
    private List<PetLoveBean> loveList = new ArrayList<>();//装载宠物互助申请数据
    private List<PetsFosterAllBean> currentList = new ArrayList<>();//当前视图显示列表
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Used only for label "004" and stays null until loveList is first non-empty.
     */
    private PetBlindDateAdapter blindDateAdapter;
    private int pageType;//用于适配器返回1-上传宠物2-领养宠物3-领养申请4-互助申请

    private List<PetsFosterAllBean> upsFosterList = new ArrayList<>();//装载申请-上传列表
    private List<PetsFosterAllBean> adoptList = new ArrayList<>();//装载申请-领养列表

    int counter = 0;

    /**
     * Ids of checked items, kept free of duplicates by both check listeners; this field itself is
     * passed to every PetDeleteEvent.
     */
    private List<String> selectedIds = new ArrayList<>();//选中的id,用于删除

    /**
     * Holds only the latest list request, which onDestroy unsubscribes; delete requests are not
     * kept here.
     */
    private Subscription fosterSubscription;


    /**
     * Sticky, so registering in initData delivers the last UserAccount posted, even one posted
     * before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//EVENTBUS:用户信息订阅
    public void getAccount(UserAccount userAccount) {
        token = userAccount.getToken();
    }

    /**
     * false makes the fetch append the response to whatever the list already holds.
     */
    @Override
    protected void loadData() {
        fetchByLabel(false);
    }

    /**
     * Request code 1 is the one both item click listeners use to open PetBlindDetailActivity. The
     * reload passes true, so it replaces the current list rather than appending to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the only one handled, and only a RESULT_OK result triggers the reload;
        // a cancelled detail screen leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                //重新刷新
                fetchByLabel(true);
            }
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != fosterSubscription) {
            fosterSubscription.unsubscribe();
        }
    }

    /**
     * When the tab becomes visible with label "003" or "004", posts PetCityStaticEvent(1) and
     * turns selection mode off on that label's adapter if it exists; labels "001" and "002" do
     * nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != colLabel) {
                if (colLabel.getId().equals("003")) {
                    EventBus.getDefault().post(new PetCityStaticEvent(1));
                    if (null != shenqinAdapter) {
                        shenqinAdapter.setSelectable(false);
                    }
                } else if (colLabel.getId().equals("004")) {//宠物互助分支
                    EventBus.getDefault().post(new PetCityStaticEvent(1));
                    if (null != blindDateAdapter) {
                        blindDateAdapter.setSelectMode(false);
                    }
                }
            }
        }
    }

    /**
     * POSTING mode runs the handler on the thread that posted the event, and the handler then
     * updates adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)//EVENTBUS:更新领养界面
    public void updateCity(PetCityDeleteEvents obj) {
        handleCityEvent(obj);
    }

    /**
     * The label is stored in the arguments bundle under "data", so it survives fragment recreation
     * and is read back in initData.
     */
    public static PetMyShenqinFragment newInstance(GetColLabelBean.GetCollabel colLabel) {

        Bundle args = new Bundle();
        args.putSerializable("data", colLabel);
        PetMyShenqinFragment fragment = new PetMyShenqinFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {

        // Without arguments colLabel stays null and initView fails on colLabel.getId().
        if (getArguments() != null) {
            colLabel = (GetColLabelBean.GetCollabel) getArguments().getSerializable("data");
        }

        //向eventbus注册
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the refresh layout and recycler before choosing a list, so delegateAdapter exists
     * when displayList or refreshLoveList adds an adapter; on first creation the lists are still
     * empty, so the no-data layout shows until a fetch fills them.
     */
    @Override
    protected void initView() {
        UIUtils.getInstance(getContext());

        ViewCalculateUtil.setTextViewSize(tvNoData, 14);
        //F9F9F9
        llNoData.setVisibility(View.GONE);
        recycl_child.setBackgroundResource(R.color.f9f9);

        initSwipeRefresh();
        initRecycler();
        if (colLabel.getId().equals("001")) {//宠物上传分支
            pageType = 1;//上传宠物
            //展示upsFosterList
            displayList(upsFosterList);
        } else if (colLabel.getId().equals("002")) {//宠物领养分支
            pageType = 2;//领养宠物

            displayList(adoptList);

        } else if (colLabel.getId().equals("003")) {//宠物申请分支
            pageType = 3;//领养申请

            displayList(fosterList);

        } else if (colLabel.getId().equals("004")) {//宠物互助分支
            pageType = 4;//互助申请
            refreshLoveList();
        }
    }

    //填充list数据展示recycler
    private void displayList(List<PetsFosterAllBean> items) {
        //更新界面数据
        currentList = items;
        // Records items as currentList, then shows either the no-data layout for an empty list or
        // the grid. The adapter is built on the first non-empty call and later calls only hand it
        // the list. The lists passed here are cleared and refilled in place, never reassigned, so
        // the list captured by bindItemClick on the first call stays the one on screen.
        if (items.size() > 0) {
            llNoData.setVisibility(View.GONE);
            sweiperefresh.setVisibility(View.VISIBLE);
            List<String> ages = getAgeLabels();
            // Two columns with 40 horizontal and vertical gaps and 40 left and right margins.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setAutoExpand(true);
            gridLayoutHelper.setHGap(40);
            gridLayoutHelper.setVGap(40);
            gridLayoutHelper.setMarginLeft(40);
            gridLayoutHelper.setMarginRight(40);
            gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Positions are absolute within the DelegateAdapter, so subtracting
                    // getStartPosition gives the index inside items; an index inside the list
                    // takes one of two columns, anything past it takes both. Example: with 3 items
                    // starting at 0, positions 0 to 2 get span 1 and position 3 gets span 2.
                    if (items.size() > 0 && i - getStartPosition() < items.size()) {
                        //i-getStartPosition()为列表内的位置
                        int pos = i - getStartPosition();
                        if (items.size() == pos) {
                            return 2;
                        }
                        return 1;
                    }
                    return 2;
                }
            });

            if (null == shenqinAdapter) {
                shenqinAdapter = new PetMyShenqinAdapter(items, getContext(), ages, gridLayoutHelper);
                delegateAdapter.addAdapter(shenqinAdapter);
                //bindItemClick
                bindItemClick(items);
            } else {
                shenqinAdapter.setPetList(items);
            }
            shenqinAdapter.setFootState(3);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            sweiperefresh.setVisibility(View.GONE);
        }


    }

    /**
     * The ages come from the pet_city_ager string array and are handed to both adapters.
     */
    @NotNull
    private List<String> getAgeLabels() {
        String[] ageStrings = getResources().getStringArray(R.array.pet_city_ager);
        return Arrays.asList(ageStrings);
    }


    /**
     * Same layout as displayList, but it reads the loveList field, also inside the span lookup, so
     * it follows the new list after fetchLoveList replaces the reference; empty shows the no-data
     * layout instead.
     */
    private void refreshLoveList() {
        if (loveList.size() > 0) {
            //数据装载----------
            List<String> ages = getAgeLabels();
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setAutoExpand(true);
            gridLayoutHelper.setHGap(40);
            gridLayoutHelper.setVGap(40);
            gridLayoutHelper.setMarginLeft(40);
            gridLayoutHelper.setMarginRight(40);
            gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    if (loveList.size() > 0 && i - getStartPosition() < loveList.size()) {
                        //i-getStartPosition()为列表内的位置
                        int pos = i - getStartPosition();
                        if (loveList.size() == pos) {
                            return 2;
                        }
                        return 1;
                    }
                    return 2;
                }
            });
            if (null == blindDateAdapter) {
                blindDateAdapter = new PetBlindDateAdapter(loveList, getContext(), ages, pageType, gridLayoutHelper);
                delegateAdapter.addAdapter(blindDateAdapter);
                //bindItemClick
                bindBlindDateListener();
            } else {
                blindDateAdapter.setPetList(loveList);
            }
            llNoData.setVisibility(View.GONE);
            sweiperefresh.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            sweiperefresh.setVisibility(View.GONE);
        }

    }


    /**
     * One VirtualLayoutManager and one DelegateAdapter serve the view for its lifetime, and the
     * per-label adapters are appended later; the shared pool keeps at most 2 recycled views of
     * type 0.
     */
    private void initRecycler() {
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        recycl_child.setLayoutManager(manager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycl_child.setRecycledViewPool(viewPool);
        recycl_child.setNestedScrollingEnabled(true);
        recycl_child.setHasFixedSize(true);
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(manager, true);
        recycl_child.setAdapter(delegateAdapter);

    }


    /**
     * The listener reads the loveList field at click time, so positions refer to the list
     * currently shown even after a refresh replaced it; details open with viewType 2 and request
     * code 1, which onActivityResult watches.
     */
    private void bindBlindDateListener() {


        blindDateAdapter.setOnItemClickListener(new PetBlindDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(getContext(), PetBlindDetailActivity.class);
                detailIntent.putExtra("viewType", 2);
                detailIntent.putExtra("fosterId", loveList.get(position).getId());
                startActivityForResult(detailIntent, 1);

            }

            @Override
            public void onItemCheckChanged(boolean isChecked, int pos) {
                // The item flag is what case 4 of handleCityEvent reads when deleting, while
                // selectedIds is only reported outward, so both are updated together.
                loveList.get(pos).setSelect(isChecked);
                blindDateAdapter.notifyItemChanged(pos);
                if (loveList.get(pos).isSelect()) {
                    if (!selectedIds.contains(loveList.get(pos).getId())) {
                        selectedIds.add(loveList.get(pos).getId());
                    }
                } else {
                    selectedIds.remove(loveList.get(pos).getId());
                }
                EventBus.getDefault().post(new PetDeleteEvent(selectedIds));
            }
        });
    }

    /**
     * setRefreshing(false) runs right after the request is started, so the spinner stops before
     * any response arrives.
     */
    private void initSwipeRefresh() {
        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchByLabel(true);
                sweiperefresh.setRefreshing(false);
            }
        });
    }

    //填充fosterList
    private void fetchFosterList(final boolean commandLoad) {
        // With commandLoad true the list is cleared and refilled; otherwise the response is
        // appended to what is already there. Only status "2000" changes the list, but displayList
        // runs either way and redraws the current contents; errors are only logged and leave the
        // view as it was.
        fosterSubscription = PetFosterLoad.getInstance().getFostersByAccount(token).subscribe(new Action1<BaseBaenResult<List<PetsFosterAllBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetsFosterAllBean>> petsRDTO) {
                if (petsRDTO.getStatus().equals("2000")) {
                    if (commandLoad) {
                        fosterList.clear();
                        fosterList.addAll(petsRDTO.getData());
                    } else {
                        fosterList.addAll(petsRDTO.getData());
                    }
                }
                //数据装载----------
                displayList(fosterList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());
            }
        });
    }

    /**
     * A refresh here replaces the loveList reference with the response list instead of clearing
     * it, which is why the love listener and span lookup read the field rather than capturing the
     * list; non-refresh loads append into the current list.
     */
    private void fetchLoveList(final boolean commandLoad) {
        fosterSubscription = PetLoveLoad.getInstance().getAccountLoves(token).subscribe(new Action1<BaseBaenResult<List<PetLoveBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetLoveBean>> petsRDTO) {
                if (petsRDTO.getStatus().equals("2000")) {
                    if (commandLoad) {
                        loveList = petsRDTO.getData();
                    } else {
                        loveList.addAll(petsRDTO.getData());
                    }
                }
                refreshLoveList();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());
            }
        });
    }

    //EventBus消息响应函数
    private void handleCityEvent(PetCityDeleteEvents event) {

        // Labels "001" to "003" share handleEventForList, each with its own list; "004" handles
        // the same four event types against loveList and blindDateAdapter, using setSelectMode and
        // deleteAdopt instead.
        if (colLabel.getId().equals("001")) {//宠物上传分支
            handleEventForList(event, upsFosterList);

        } else if (colLabel.getId().equals("002")) {//宠物领养分支
            handleEventForList(event, adoptList);
        } else if (colLabel.getId().equals("003")) {//宠物申请分支
            handleEventForList(event, fosterList);


        } else if (colLabel.getId().equals("004")) {//宠物互助分支

            int type = event.getType();
            switch (type) {
                case 1:
                    if (null != blindDateAdapter) {

                        blindDateAdapter.setSelectMode(false);
                    }
                    break;
                case 2:
                    if (null != blindDateAdapter) {

                        blindDateAdapter.setSelectMode(true);
                    }
                    break;
                case 3:
                    if (null != blindDateAdapter) {

                        // Every item takes the event's checked state, then the whole list is
                        // handed back so the adapter redraws; selectedIds is not updated by this
                        // loop.
                        for (int i = 0; i < loveList.size(); i++) {
                            loveList.get(i).setSelect(event.isChecked());
                        }

                        //还需要更切菜单列表（刷新adapter）
                        blindDateAdapter.setPetList(loveList);
                    }
                    break;
                case 4:
                    // Ids come from the item flags, not from selectedIds, and are joined with
                    // commas; nothing is sent when no item is checked.
                    StringBuffer ids = new StringBuffer();
                    for (int i = 0; i < loveList.size(); i++) {
                        if (loveList.get(i).isSelect()) {
                            ids.append(loveList.get(i).getId());
                            ids.append(",");
                        }
                    }
                    //批量删除互助申请
                    if (ids.length() > 0) {
                        deleteAdopt(ids.substring(0, ids.toString().lastIndexOf(",")));
                    }

                    break;
            }
        }


    }

    //批量删除领养申请
    private void deleteFoster(String ids) {
        // A status other than "2000" shows the server's message as a toast; the local list is not
        // refetched here, so deleted items stay on screen until the next load.
        PetFosterLoad.getInstance().deleteFoster(ids, token).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> petFosterLoadBaseBaenResult) {
                if (petFosterLoadBaseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(getContext(), "删除成功");
                } else {
                    CustomToastUtil.showToastText(getContext(), petFosterLoadBaseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());
            }
        });
    }

    //把局部数据采集到本地
    private void collectUps(BaseBaenResult<List<PetFosterUpsBean>> result) {
        // Unwraps each PetFosterUpsBean into its PetsFoster and appends it to upsFosterList;
        // getData must not be null, since its size is read directly.
        List<PetFosterUpsBean> upsBeans = result.getData();
        for (int i = 0; i < upsBeans.size(); i++) {
            upsFosterList.add(upsBeans.get(i).getPetsFoster());
        }
    }


    /**
     * Same pattern as the other fetches: a refresh clears upsFosterList before collectUps appends,
     * a first load only appends, and the list is redrawn whatever the status.
     */
    private void fetchUpsList(final boolean commandLoad) {
        //获取上传宠物列表
        fosterSubscription = PetLoveLoad.getInstance().getFosterUps(token).subscribe(new Action1<BaseBaenResult<List<PetFosterUpsBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetFosterUpsBean>> result) {
                if (result.getStatus().equals("2000")) {
                    if (commandLoad) {
                        //下拉刷新时先清空
                        upsFosterList.clear();
                        //复用
                        collectUps(result);
                    } else {
                        //复用
                        collectUps(result);
                    }
                }
                displayList(upsFosterList);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());

            }
        });
    }

    //按标签请求对应的列表
    private void fetchByLabel(boolean commandLoad) {
        // Dispatches on the label id; an id other than these four fetches nothing. true replaces
        // the label's list, false appends to it.
        if (colLabel.getId().equals("001")) {
            //请求获取宠物分类-上传
            fetchUpsList(commandLoad);

        } else if (colLabel.getId().equals("002")) {
            //请求获取宠物分类-领养
            fetchAdoptList(commandLoad);

        } else if (colLabel.getId().equals("003")) {
            //请求获取宠物分类-申请
            fetchFosterList(commandLoad);

        } else if (colLabel.getId().equals("004")) {
            //请求获取宠物分类-互助
            fetchLoveList(commandLoad);
        }
    }

    //event类型:1隐藏选择，2显示选择，3全选/全不选，4批量删除
    //局部处理复用-字列表
    private void handleEventForList(PetCityDeleteEvents event, List<PetsFosterAllBean> petLoveLists) {
        // Selection changes always go to shenqinAdapter, whichever list is passed; case 3 is
        // skipped entirely while that adapter does not exist, but case 4 still reads the list's
        // flags.
        int type = event.getType();
        switch (type) {
            case 1:
                if (null != shenqinAdapter) {
                    shenqinAdapter.setSelectable(false);
                }
                break;
            case 2:
                if (null != shenqinAdapter) {
                    shenqinAdapter.setSelectable(true);
                }
                break;
            case 3:
                if (null != shenqinAdapter) {

                    for (int i = 0; i < petLoveLists.size(); i++) {
                        petLoveLists.get(i).setSelect(event.isChecked());
                    }

                    //还需要更切菜单列表（刷新adapter）
                    shenqinAdapter.setPetList(petLoveLists);
                }
                break;
            case 4:
                //从源头集合中拿到选中id列表
                StringBuffer ids = new StringBuffer();
                // Example: items "7" and "9" checked build "7,9,", and cutting at the last comma
                // sends "7,9"; an empty buffer means nothing was checked and no request is made.
                for (int i = 0; i < petLoveLists.size(); i++) {
                    if (petLoveLists.get(i).isSelect()) {
                        ids.append(petLoveLists.get(i).getId());
                        ids.append(",");
                    }
                }
                //进行批量删除重申操作
                if (ids.length() > 0) {
                    deleteFoster(ids.substring(0, ids.toString().lastIndexOf(",")));
                }


                break;
        }
    }


    //点击领养列表子项，浏览宠物详情
    private void bindItemClick(final List<PetsFosterAllBean> items) {
        // Bound once, to the list given on the first displayList call; a click opens the detail
        // screen with viewType 1 and request code 1.
        shenqinAdapter.setItemClickListener(new PetMyShenqinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(getContext(), PetBlindDetailActivity.class);
                detailIntent.putExtra("viewType", 1);
                detailIntent.putExtra("fosterId", items.get(position).getId());
                startActivityForResult(detailIntent, 1);
            }

            @Override
            public void onCheckChanged(boolean isChecked, int pos) {
                LogUtil.log("PetMyShenqinFragment","isChecked = " + isChecked);
                // The flag and selectedIds change together, so a later batch delete and the posted
                // id list agree.
                items.get(pos).setSelect(isChecked);
                shenqinAdapter.notifyItemChanged(pos);
                if (items.get(pos).isSelect()) {
                    if (!selectedIds.contains(items.get(pos).getId())) {
                        selectedIds.add(items.get(pos).getId());
                    }
                } else {
                    selectedIds.remove(items.get(pos).getId());
                }
                //通知选中的ids列表
                EventBus.getDefault().post(new PetDeleteEvent(selectedIds));
            }
        });

    }


    //请求领养列表数据-转换并存入本地
    private void fetchAdoptList(final boolean commandLoad) {
        //获取申请宠物列表
        fosterSubscription = PetFosterLoad.getInstance().getAdoptsByAccount(token).subscribe(new Action1<BaseBaenResult<List<PetCityAdoptBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetCityAdoptBean>> result) {
                // On status "2000" a refresh clears adoptList before collectAdopts appends;
                // displayList runs whatever the status.
                if (result.getStatus().equals("2000")) {
                    if (commandLoad) {
                        adoptList.clear();
                        collectAdopts(result);
                    } else {
                        collectAdopts(result);
                    }
                }

                displayList(adoptList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());
            }
        });
    }

    //收集领养数据到本地
    private void collectAdopts(BaseBaenResult<List<PetCityAdoptBean>> petsRDTO) {
        // Each PetCityAdoptBean contributes its foster record, so the adoption tab reuses
        // PetsFosterAllBean and PetMyShenqinAdapter.
        List<PetCityAdoptBean> lists = petsRDTO.getData();
        for (int i = 0; i < lists.size(); i++) {
            adoptList.add(lists.get(i).getFoster());
        }
    }


    //批量删除互助申请
    private void deleteAdopt(String ids) {
        // Sends the token first and the comma-joined ids second, and reports the result only as a
        // toast, just as deleteFoster does.
        PetLoveLoad.getInstance().deleteLoves(token, ids).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> petFosterLoadBaseBaenResult) {
                if (petFosterLoadBaseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(getContext(), "删除成功");
                } else {
                    CustomToastUtil.showToastText(getContext(), petFosterLoadBaseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetMyShenqinFragment", throwable.getMessage());
            }
        });
    }


}
