/*
 * Runs the store home screen as one RecyclerView fed by a vlayout DelegateAdapter, whose sections
 * appear in the order they are first added: banner, business-type grid, a section title, then the
 * paged store list. initView builds the layout and header sections, then starts the ad request and
 * the first store page. The ad reply fills the banner, and each store reply merges into storeList
 * and updates the store section. The paging fields pageIndex and totalPages are shared by the
 * pull-to-refresh handler, the load-more scroll listener and the request callbacks, and store
 * requests carry whatever coordinates the location event last delivered.
 */
package com.pet.online.steward.store;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.desmond.citypicker.bean.BaseCity;
import com.pet.online.R;
import com.pet.online.activity.PetCityPickerActivity;
import com.pet.online.activity.WordsSearchWordsActivity2;
import com.pet.online.adpter.childsadapter.PetBannerAdapter;
import com.pet.online.adpter.childsadapter.PetSpecialTitleAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.bean.requestBean.PetAds;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.steward.adapter.PetStoreAdapter;
import com.pet.online.steward.adapter.StewardTypeAdapter;
import com.pet.online.steward.bean.PetStoreAdsAllBean;
import com.pet.online.steward.bean.PetStoreAround;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 *   门店首页界面
 */
public class PetStoreAllHomeActivty extends BaseActivity {

    /**
     * Filled in by PetStoreAllHomeActivty_ViewBinding, which also nulls it on unbind;
     * initRefreshListener gives this frame its pull-to-refresh handler.
     */
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * 虚拟布局
     */
    private DelegateAdapter delegateAdapter;

    /**
     * 选路地址
     */
    @BindView(R.id.cb_dress)
    CheckBox cbAddress;
    /**
     * 当前页码
     */
    private int pageIndex=1 ;
    /**
     * 每页条数
     */
    private int pageSize=10;
    /**
     * 总页数
     */
    private int totalPages;
    /**
     * 当前门店列表
     */
    private List<PetStoreAroundBean> storeList = new ArrayList<>();
    /**
     * 经纬度
     */
    private String latitude ,longitude;

    /**
     * 各部分标题适配器
     */
    private PetSpecialTitleAdapter specialTitleAdapter;

    /**
     * 轮播适配器
     */
    private PetBannerAdapter bannerAdapter;
    /**
     * 类型适配器
     */
    private StewardTypeAdapter stewardTypeAdapter;
    /**
     * 类型文字
     */
    private String[] typeTexts;
    /**
     * 类型图片
     */
    private TypedArray typeImages;
    /**
     * 商家类型文字
     */
    private String[] businessTexts;
    /**
     * 商家类型图片
     */
    private TypedArray businessImages;
    /**
     * 门店适配器
     */
    private PetStoreAdapter storeAdapter ;

    /**
     * 定时
     */
    private Handler handler = new Handler() ;
    /**
     * 广告数据
     */
    private List<PetStoreAdsAllBean> adsList =  new ArrayList<>();
    /**
     * 广告数据
     */
    private List<PetAds> adsItems =  new ArrayList<>();



    /**
     * Handles the three views the binding class routes here. The city picker is started with
     * request code 20, the same code onActivityResult checks for.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.rl_search, R.id.cb_dress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_search:
                Intent searchIntent = new Intent(this, WordsSearchWordsActivity2.class);
                searchIntent.putExtra("viewType",1);
                startActivity(searchIntent);
                break;
            case R.id.cb_dress:
                Intent cityIntent = new Intent(this, PetCityPickerActivity.class);
                startActivityForResult(cityIntent, 20);
                break;
        }
    }

    @Override
    protected void initData() {
        UIUtils.getInstance(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_store_all_home_activty;
    }

    @Override
    protected void initView() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Order matters here. initRecyclerLayout creates delegateAdapter, which every later
        // addAdapter call needs, and the header sections are added before any request starts, so
        // the store section, added on the first reply, lands below them.
        initRecyclerLayout();
        setupHeaderViews();
        loadAdsBanner();
        loadStores(pageIndex,pageSize,false);
        initLoadMoreListener();
        initRefreshListener();
        cbAddress.setText(getResources().getString(R.string.address));

        // The width is 60 times the screen width factor from the UIUtils instance set up in
        // initData; for example, a factor of 1.5 gives (int)(1.5 * 60) = 90.
        LinearLayout.LayoutParams splitAreaLp = (LinearLayout.LayoutParams) cbAddress.getLayoutParams();
        splitAreaLp.width = (int)(UIUtils.requireInstance().getWidthScale() * 60);
        cbAddress.setLayoutParams(splitAreaLp);
        ViewCalculateUtil.setCheckBoxTextSize(cbAddress,18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the request-20 picker is handled. The chosen city comes
        // under the "SELECTED_RESULT" extra and only relabels the box; the coordinates sent with
        // store requests still come from getLoaction.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            BaseCity result = data.getParcelableExtra("SELECTED_RESULT");
            cbAddress.setText(result.getCityName());
        }
    }

    /**
     * 获取用户坐标
     *
     * @param event 事件
     */
    @Subscribe(sticky = true , threadMode = ThreadMode.MAIN)
    public void getLoaction(PetLoactionEvent event){
        // Sticky subscription: the last posted location is delivered on subscribing, on the main
        // thread, before the first loadStores. Both fields stay null until an event arrives, and
        // loadStores sends whatever they hold when it is called.
        longitude = event.getLng();
        latitude = event.getLat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback on this handler, so a queued
        // refresh cannot call loadStores after the screen is destroyed. Unregistering pairs with
        // the register call in initData.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化刷新监听
     */
    private void initRefreshListener() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed at once when the first attached child's top is exactly 0.
                // Otherwise, or when no child is attached, the library's default check decides; a
                // first child at top -40 fails the quick test.
                boolean canPtr;
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    if (recyclerView.getChildAt(0) != null) {
                        canPtr = recyclerView.getChildAt(0).getTop() == 0;
                    } else {
                        canPtr = false;
                    }
                    if (canPtr) {
                        return true;
                    }
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1.5 s, page 1 is reloaded with flag true so the reply replaces storeList
                // instead of appending. refreshComplete runs in the same runnable right after
                // loadStores returns.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1 ;
                        loadStores(pageIndex,pageSize,true);
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    /**
     * 初始化加载更多监听
     */
    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more does nothing until a store reply has created storeAdapter through
                // refreshStoreAdapter.
                if (storeAdapter == null) {
                    return;
                }
                // Shows footer state 1 at once. After 2 s it either requests the next page, which
                // is appended (flag false), or shows state 3 once pageIndex has reached
                // totalPages. For example, a total of 25 at 10 per page gives 3 pages, so pages 2
                // and 3 are fetched and the next load-more ends in state 3.
                storeAdapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageIndex < totalPages) {
                            pageIndex++;
                            loadStores(pageIndex,pageSize,false);

                        } else {
                            storeAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     *加载广告数据
     */
    private void loadAdsBanner() {
       PetStoreLoad.getInstance().getStoreAdsAll().subscribe(new Action1<BaseBaenResult<List<PetStoreAdsAllBean>>>() {
           @Override
           public void call(BaseBaenResult<List<PetStoreAdsAllBean>> bean) {
               // Only status "2000" replaces adsList and rebuilds the banner; other statuses leave
               // it unchanged, and errors are only logged.
               if(bean.getStatus().equals("2000")){
                   adsList.clear();
                   adsList.addAll(bean.getData());
                   buildBannerAds();
               }
           }
       }, new Action1<Throwable>() {
           @Override
           public void call(Throwable throwable) {
               LogUtil.error("PetStoreAllHomeActivty","banner "+throwable.getMessage());
           }
       });

    }
    /**
     * 组装广告数据
     */
    private void buildBannerAds() {
        // Each ad becomes a PetAds. Type "1" takes adsImg, and any other type takes adsVideoImg;
        // the title becomes the keys. An empty adsUrl or the text "null" puts the ad id into the
        // URL field; otherwise the URL is stored as adsLinked.
        if(adsList.size()>0){
            for(int a = 0 ;a<adsList.size(); a++){
                PetAds ads = new PetAds();
                if(adsList.get(a).getAdsType().equals("1")) {
                    ads.setAdsImg(adsList.get(a).getAdsImg());
                }else {
                    ads.setAdsImg(adsList.get(a).getAdsVideoImg());
                }
                ads.setAdsKeys(adsList.get(a).getAdsTitle());
                if(TextUtils.isEmpty(adsList.get(a).getAdsUrl()) || "null".equalsIgnoreCase(adsList.get(a).getAdsUrl())){
                    ads.setAdsUrl(adsList.get(a).getId());

                }else {
                    ads.setAdsLinked(adsList.get(a).getAdsUrl());
                }
                adsItems.add(ads);
            }
        }
        // The banner section already exists from setupHeaderViews, so this goes through setAds,
        // and it runs even when no ads were built.
        updateBanner(adsItems);
    }

    /**
     * 装载分类图片资源
     */
    private void loadStewardTypeResources() {
        typeTexts = this.getResources().getStringArray(R.array.steward_type_text);
        typeImages = this.getResources().obtainTypedArray(R.array.steward_type_image);
    }

    /**
     * 装载商家类型资源
     */
    private void loadBusinessResources() {
        businessTexts = this.getResources().getStringArray(R.array.steward_business_text);
        businessImages = this.getResources().obtainTypedArray(R.array.steward_business_image);
    }

    /**
     * 宠物门店是家类型适配器
     */
    private void initStewardTypeAdapter(){
        loadStewardTypeResources();
        loadBusinessResources();
        // The grid has 5 columns and one cell per businessTexts entry, so ten entries would fill
        // two rows. On the first call it is added right after the banner and its click handler is
        // set; later calls only redraw it.
        if (stewardTypeAdapter == null) {
            GridLayoutHelper gridHelper = new GridLayoutHelper(5);
            stewardTypeAdapter = new StewardTypeAdapter(PetStoreAllHomeActivty.this,gridHelper,50,50,10+1, businessTexts, businessImages,businessTexts.length);
            delegateAdapter.addAdapter(stewardTypeAdapter);
            initStewardTypeClick();
        } else {
            stewardTypeAdapter.notifyDataSetChanged();
        }
        // The "精选好店" title is added once, directly after the grid, so it sits above the store
        // section.
        if(specialTitleAdapter==null){
            specialTitleAdapter = new PetSpecialTitleAdapter(PetStoreAllHomeActivty.this, R.layout.pet_recycle_title, 1,"精选好店");
            delegateAdapter.addAdapter(specialTitleAdapter);
        }

    }

    /**
     * 宠物商家类型点击事件
     */
    private void initStewardTypeClick() {
        stewardTypeAdapter.setItemClickListener(new StewardTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(PetStoreAllHomeActivty.this,PetStoreActivity.class);
                // The grid position is turned into a 1-based "storeId", so the first cell sends 1.
                intent.putExtra("storeId",position+1);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置头部view
     */
    private void setupHeaderViews() {
        // 设置轮播图
        updateBanner(adsItems);
        // The call above runs while adsItems is still empty, creating the banner section first so
        // it keeps its top place when ads arrive later.
        initStewardTypeAdapter();

    }
    /**
     * 加载门店适配器
     *
     */
    private void refreshStoreAdapter() {
       // The first call creates the store section, appended after the header sections, and wires
       // its clicks. Later calls pass the current storeList, which matters after a refresh because
       // storeList then refers to the reply's new list.
       if(storeAdapter==null){
            storeAdapter = new PetStoreAdapter(storeList,PetStoreAllHomeActivty.this);
           delegateAdapter.addAdapter(storeAdapter);
           initStoreItemClick();
       }else {
           storeAdapter.setStoreList(storeList);
       }

        // Footer state 2 is shown when more than 10 stores are held, and state 3 otherwise: 10
        // stores give 3, and 11 give 2.
        if(storeList.size()>10){
            storeAdapter.setFootState(2);
        }else {
            storeAdapter.setFootState(3);
        }

    }

    /**
     * 门店各模块点击事件
     */
    private void initStoreItemClick() {
        storeAdapter.setOnItemClickListener(new PetStoreAdapter.OnItemClickListener() {
            @Override
            public void onStoreClick(View itemView, int itemPosotion) {
                // The tapped store is looked up in storeList by position, and its name and id are
                // sent under the "storeName" and "id" keys that PetStoreDetailActivity reads.
                Intent intent = new Intent(PetStoreAllHomeActivty.this,PetStoreDetailActivity.class);
                intent.putExtra("storeName",storeList.get(itemPosotion).getStoreName());
                intent.putExtra("id",storeList.get(itemPosotion).getId());
                startActivity(intent);
            }

            @Override
            public void onWaresClick(View itemView, String waresId, String waresName) {
                // Ware id and name come straight from the adapter and use the same "id" and "name"
                // keys as the service items on the detail screen.
                Intent intent = new Intent(PetStoreAllHomeActivty.this,PetStoreWareDetailActivity.class);
                intent.putExtra("id",waresId);
                intent.putExtra("name",waresName);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(View itemView, int itemPosotion) {

            }
        });
    }

    /**
     * 更新轮播图信息
     *
     * @param ads 广告信息
     */
    private void updateBanner(List<PetAds> ads) {
        // The first call adds a single banner section in display mode 0; later calls hand the list
        // to setAds instead of adding another section.
        if(bannerAdapter==null){
            bannerAdapter = new PetBannerAdapter(this,ads,R.layout.vlayout_banner, 1);
            bannerAdapter.setDisplayMode(0);
            delegateAdapter.addAdapter(bannerAdapter);
        }else {
            bannerAdapter.setAds(ads);
        }

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerLayout() {
        // With VirtualLayoutManager, each sub-adapter added to the DelegateAdapter brings its own
        // layout helper; the pool below keeps up to 5 recycled views of view type 0.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        //设置循环缓存大小提高子视图回收复用能力
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(recycledViewPool);

        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    /**
     * 加载门店
     * @param pageIndex 页码
     * @param pageSize 每页条数
     */
    private void loadStores(final int pageIndex,final int pageSize,final boolean flag){

        // The parameters shadow the fields: pageIndex here is the page being requested, which the
        // error path uses to step the field back. Latitude and longitude are sent as held,
        // possibly still null.
        PetStoreLoad.getInstance().getStoresAroundAll(latitude,longitude,pageSize,pageIndex).subscribe(new Action1<BaseBaenResult<PetStoreAround>>() {
            @Override
            public void call(BaseBaenResult<PetStoreAround> bean) {
                if(bean.getStatus().equals("2000")){
                    int count = bean.getData().getTotal();
                    // Ceiling division: a total of 25 at 10 per page is 2 + 1 = 3 pages, 20 is 2,
                    // and 0 is 0, so load-more then goes straight to footer state 3.
                    totalPages = count/pageSize+(count%pageSize==0?0:1);
                    // Only the refresh path passes true, so a refresh replaces the list and a next
                    // page is appended.
                    if(flag){
                        storeList = bean.getData().getList();



                    }else {
                        storeList.addAll(bean.getData().getList());
                    }

                }
                // Called for any status, so the adapter and footer are updated even when the
                // response is not a success. Request errors leave the list as it is; a failed next
                // page also steps back one page and shows footer state 2.
                refreshStoreAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PetStoreAllHomeActivty",throwable.getMessage());
                // storeAdapter exists here, because pages above 1 are only requested by load-more,
                // which returns early without it. A failed first page or refresh leaves pageIndex
                // unchanged.
                if (!flag && pageIndex > 1) {
                    PetStoreAllHomeActivty.this.pageIndex = pageIndex - 1;
                    storeAdapter.setFootState(2);
                }
            }
        });
    }
}
