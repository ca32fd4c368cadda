/*
 * Shows one pet store's detail page. The store id and name come from the launching Intent, and the
 * toolbar shows the name. A RecyclerView driven by a VirtualLayoutManager and a DelegateAdapter is
 * filled once PetStoreLoad returns the store. The loaded PetStoreBean is kept in a field, and
 * bindStore turns it into an optional image banner followed by an info section. The info section's
 * callbacks pass the phone number to Utils.callPhone or open the map screen or the store's own
 * detail screen. initRecycler has to run before loadStore, because bindStore adds its adapters to
 * delegateAdapter.
 */
package com.pet.online.steward.store;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.foods.bean.FoodDetailBanner;
import com.pet.online.steward.adapter.PetStoreDetailBannerAdapter;
import com.pet.online.steward.adapter.PetStoreWareDetailInfoAdapter;
import com.pet.online.steward.bean.PetStoreBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PetStoreWareDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.view_linear)
    View viewLinear;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read from the "id" extra and passed unchanged to PetStoreLoad; it is null when the extra is
     * absent.
     */
    private String storeId;
    private String storeName;
    private DelegateAdapter delegateAdapter;
    private PetStoreDetailBannerAdapter bannerAdapter;
    private PetStoreWareDetailInfoAdapter infoAdapter;
    private Handler handler=new Handler();
    /**
     * Set only by a successful load whose data is non-null; bindStore and the info adapter read
     * it, so it must be set before bindStore runs.
     */
    private PetStoreBean store;

    @Override
    protected void initData() {
        storeId = getIntent().getStringExtra("id");
        storeName = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        // storeName is filled in initData, so that step has to have run for the toolbar to show a
        // title.
        toolbar.setTitle(storeName);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The DelegateAdapter must exist before the load starts, since bindStore appends its
        // sub-adapters to it.
        initRecycler();
        loadStore(storeId);
    }

    private void loadStore(String storeId){
        PetStoreLoad.getInstance().getStoreWares(storeId)
                                    .subscribe(new Action1<BaseBaenResult<PetStoreBean>>() {
                                        @Override
                                        public void call(BaseBaenResult<PetStoreBean> baseBaenResult) {
                                            // A response without data leaves the list empty under
                                            // the toolbar, and nothing is shown to the user.
                                            if (baseBaenResult.getData()==null){
                                                return;
                                            }
                                            store=baseBaenResult.getData();
                                            bindStore();
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // Failures are only logged, and the page stays as it
                                            // was.
                                            LogUtil.log("PetStoreWareDetailActivity",throwable.getMessage());
                                        }
                                    });
    }

    private void bindStore() {
        // storeImages holds one URL or several joined by commas; an empty value, or the literal
        // text "null" in any letter case, means no banner is built.
        String imgurl=store.getStore().getStoreImages();
        if(!TextUtils.isEmpty(imgurl)&&!"null".equalsIgnoreCase(imgurl)){
            String[] imgs=new String[1];
            // For "a.jpg,b.jpg" split gives two URLs and so two banner items; a value without a
            // comma is used whole as a single item.
            if (imgurl.contains(",")){
                imgs=imgurl.split(",");
            }else {
                imgs[0]=imgurl;
            }
            List<FoodDetailBanner> list=new ArrayList<>();
            for (int i=0;i<imgs.length;i++){
                FoodDetailBanner mFoodDetailBanner=new FoodDetailBanner();
                mFoodDetailBanner.setImagType(1);
                mFoodDetailBanner.setImgUrl(imgs[i]);
                list.add(mFoodDetailBanner);
            }

            // The first bind creates the banner adapter and appends it, so on this path it sits
            // above the info section added below; later binds only refresh the existing adapter.
            if (bannerAdapter == null) {
                bannerAdapter = new PetStoreDetailBannerAdapter(this, list,0,1);
                delegateAdapter.addAdapter(bannerAdapter);
            }else{
                bannerAdapter.notifyDataSetChanged();
            }
        }

        // The info adapter and its listeners are created once; a repeat bind refreshes it instead
        // of appending a second section.
        if (infoAdapter==null){
            infoAdapter=new PetStoreWareDetailInfoAdapter(this,store,1);
            delegateAdapter.addAdapter(infoAdapter);
            setInfoListeners();
        }else {
            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the three info-section callbacks to the phone helper and to the map and store-detail
     * screens; it is called only when infoAdapter is first created.
     */
    private void setInfoListeners() {
        infoAdapter.setOnPhoneClickListener(new PetStoreWareDetailInfoAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(View view, final String phone) {
                Utils.callPhone(phone,PetStoreWareDetailActivity.this);
            }

            @Override
            public void onLocationClick(View view, String title, String lat, String lng, String address, String storeTime) {
                // Title, address, coordinates and opening time go to PetMapActivity as string
                // extras under these keys.
                Intent intent=new Intent(PetStoreWareDetailActivity.this, PetMapActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("address",address);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("storeTime",storeTime);
                startActivity(intent);
            }

            @Override
            public void onStoreClick(View view, String storeName, String storeId) {
                // The store detail screen receives the name under "storeName" and the id under
                // "id", unlike the "name" key this activity itself reads.
                Intent intent=new Intent(PetStoreWareDetailActivity.this,PetStoreDetailActivity.class);
                intent.putExtra("storeName",storeName);
                intent.putExtra("id",storeId);
                startActivity(intent);
            }
        });


    }

    private void initRecycler() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // 设置RecycledViewPool，单个ItemView可设置缓存数量
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 0 keeps up to five scrapped holders in this shared pool; other view types keep
        // the pool's default limit.
        viewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(viewPool);
        // The DelegateAdapter is built on the same layout manager, so the layout helper of each
        // added sub-adapter is applied by it.
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_store_detail_activity;
    }
}
