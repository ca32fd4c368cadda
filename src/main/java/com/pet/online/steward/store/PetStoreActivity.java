/*
 * Lists nearby stores of one type, chosen by the storeId extra, with pull-to-refresh and paging on
 * scroll. initData registers for the sticky location event and reads storeId before initView
 * builds the title and list and requests page 1. loadStores fetches a page through PetStoreLoad
 * and either replaces storeList (refresh) or appends to it (next page). refreshAdapter then pushes
 * that list into a single PetStoreAdapter held by a DelegateAdapter. currentPage, totalPages and
 * storeList are shared by the refresh handler, the load-more listener and the response callbacks.
 */
package com.pet.online.steward.store;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.steward.adapter.PetStoreAdapter;
import com.pet.online.steward.bean.PetStoreAround;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetStoreActivity extends BaseActivity {


    @BindView(R.id.rv_store)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /** 商店类型*/
    private int storeId;
    private String title;
    private PetStoreAdapter storeAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Stay empty strings until the sticky location event arrives, and are sent that way if none
     * was ever posted.
     */
    private String lat = "";
    private String lng = "";

    /**
     * Pages are counted from 1; pageSize is passed to every request and used to compute
     * totalPages.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private List<PetStoreAroundBean> storeList = new ArrayList<>();

    /**
     * Runs the delayed pull-to-refresh work; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();

    /**
     * The first call creates the adapter, adds it to delegateAdapter and wires clicks, and later
     * calls only hand it the current list. The footer state depends on the list size: 11 or more
     * items give state 2, and 10 or fewer give state 3.
     */
    private void refreshAdapter(){
        if (storeAdapter == null){
            storeAdapter = new PetStoreAdapter(storeList, PetStoreActivity.this);
            delegateAdapter.addAdapter(storeAdapter);
            setItemClickListener();
        }else {
            storeAdapter.setStoreList(storeList);
        }
        if (storeList.size() > 10){
            storeAdapter.setFootState(2);
        }else {
            storeAdapter.setFootState(3);
        }

    }
    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_store;
    }

    private void initTitle(){
        // A storeId outside 1 to 5 leaves title null.
        switch (storeId){
            case 1://宠物寄养
                title = "宠物寄养";
            break;
            case 2://宠物美容
                title = "宠物美容";
            break;
            case 3://宠物洗澡
                title = "宠物洗澡";
            break;
            case 4:
                title = "宠物医院";
            break;
            case 5://宠物乐园
                title = "宠物乐园";
                break;
        }
        toolbar.setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {

        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        //设置给mRecyclerView
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most 5 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        //创建DelegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager);
        //将delegateAdapter设置给mRecyclerView
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Because the subscription is sticky, the last posted location is delivered as soon as
     * registration happens, on the main thread, so the first store request carries it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getLoaction(PetLoactionEvent locationEvent){
        this.lng = locationEvent.getLng();
        this.lat = locationEvent.getLat();
    }
    @Override
    protected void initData() {
        // Registering before initView's first loadStores lets the sticky event fill lat and lng
        // for page 1.
        EventBus.getDefault().register(this);//注册EventBus
        // A missing extra falls back to type 1.
        storeId = getIntent().getIntExtra("storeId",1);
    }

    @Override
    protected void initView() {

        // header
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);

        //初始化标题头
        initTitle();
        //初始化列表
        initRecyclerView();
        //加载某种商店类型列表
        loadStores(currentPage,pageSize,false);
        //加载更多
        setupLoadMore();
        //下拉刷新
        setupPullRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void setItemClickListener(){
        storeAdapter.setOnItemClickListener(new PetStoreAdapter.OnItemClickListener() {
            @Override
            public void onStoreClick(View view, int position) {
                Intent intent = new Intent(PetStoreActivity.this,PetStoreDetailActivity.class);
                intent.putExtra("storeName",storeList.get(position).getStoreName());
                intent.putExtra("id",storeList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onWaresClick(View view, String id, String name) {
                Intent intent = new Intent(PetStoreActivity.this,PetStoreWareDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(View view, int position) {

            }
        });
    }
    private void setupLoadMore(){
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (storeAdapter == null) {
                    return;
                }
                // Footer state 1 is shown while the 2-second delay runs.
                storeAdapter.setFootState(1);
                boolean isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Paging stops once currentPage reaches totalPages; with 23 stores and
                        // pageSize 10, pages 2 and 3 load, then the footer goes to state 3.
                        if(currentPage < totalPages){
                            currentPage = currentPage + 1;
                            loadStores(currentPage,pageSize,isRefresh);
                        }else {
                            storeAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }
    private void setupPullRefresh(){
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView mRecyclerView = (RecyclerView) content;
                    // && binds tighter than ||, so a pull is allowed when the first child sits at
                    // the top or the default check allows it.
                    return mRecyclerView.getChildAt(0) != null && mRecyclerView.getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }
            // 下拉刷新 / 获取最新数据
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1.5 seconds the list restarts from page 1. refreshComplete is called right
                // after the request starts, not when it returns.
                handler.postDelayed(() -> {
                    currentPage =1;
                    boolean isRefresh = true;
                    loadStores(currentPage,pageSize,isRefresh);
                    mPtrClassicFrameLayout.refreshComplete();
                },1500);
            }
        });

    }
    /**
     * Updated from the total in each successful response; it stays 0 until one arrives, so
     * load-more only sets footer state 3 before that.
     */
    private int totalPages;
    private void loadStores(int page,int pageSize,boolean isRefresh){
        PetStoreLoad petStoreLoad = PetStoreLoad.getInstance();

        petStoreLoad.getStoresByType(lat,lng,page,pageSize,storeId+"")
                .subscribe(new Action1<BaseBaenResult<PetStoreAround>>() {
                    @Override
                    public void call(BaseBaenResult<PetStoreAround> baseBaenResult) {
                        if (baseBaenResult.getStatus().equals("2000")){
                            int total = baseBaenResult.getData().getTotal();
                            // Rounds up: total 23 with pageSize 10 gives 2 + 1 = 3 pages, total 20
                            // gives 2, total 0 gives 0.
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            if (isRefresh){
                                // Refresh swaps in the response's list object, and later pages are
                                // appended to that object.
                                storeList = baseBaenResult.getData().getList();
                            }else {
                                storeList.addAll(baseBaenResult.getData().getList());
                            }
                        }
                        // Runs even when the status is not "2000", redrawing the unchanged list
                        // and resetting the footer.
                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged and leave the list as it is. A failed next page also
                        // steps back one page and shows footer state 2.
                        LogUtil.log("PetStoreActivity",throwable.getMessage());
                        if (!isRefresh && page > 1) {
                            currentPage = page - 1;
                            storeAdapter.setFootState(2);
                        }
                    }
                });
    }
}
