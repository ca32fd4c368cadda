/*
 * Shows one store's details. The name and id come from the launching intent, the toolbar takes the
 * name, and the store is requested by id. When data arrives, bindStoreDetail adds sections in
 * order: an image banner if images exist, the info section, then a "服务项目" title and service list
 * if there are wares. Taps on the phone, location and service entries lead to the phone helper,
 * PetMapActivity or PetStoreWareDetailActivity.
 */
package com.pet.online.steward.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.foods.adapter.PetFoodTitleAdapter;
import com.pet.online.foods.bean.FoodDetailBanner;
import com.pet.online.steward.adapter.PetStoreDetailBannerAdapter;
import com.pet.online.steward.adapter.PetStoreDetailInfoAdapter;
import com.pet.online.steward.adapter.PetStoreDetailServiceAdapter;
import com.pet.online.steward.bean.PetStoreDetialBean;
import com.pet.online.steward.bean.PetStoreWaresListBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *  宠物门店详情
 */
public class PetStoreDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 门店id
     */
    private String storeId;

    private PetStoreDetailBannerAdapter bannerAdapter;
    private PetStoreDetailInfoAdapter infoAdapter;
    private  PetFoodTitleAdapter titleAdapter;
    private PetStoreDetailServiceAdapter serviceAdapter;
    /**
     * 虚拟布局
     */
    private DelegateAdapter delegateAdapter;

    private PetStoreDetialBean storeDetail;
    /**
     * 服务列表
     */
    private List<PetStoreWaresListBean> waresList = new ArrayList<>();


    @Override
    protected void initData() {
        // Both extras are null if the launcher did not put them as strings; storeId goes unchanged
        // into getStoreById.
        storeName = getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("id");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_store_detail_activity;
    }

    @Override
    protected void initView() {
        toolbar.setTitle(storeName);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        loadStoreDetail(storeId);

    }

    /**
     * 加载详情
     * @param storeId  门店id
     */
    public void loadStoreDetail(String storeId) {
        PetStoreLoad.getInstance().getStoreById(storeId).subscribe(new Action1<BaseBaenResult<PetStoreDetialBean>>() {
            @Override
            public void call(BaseBaenResult<PetStoreDetialBean> bean) {
                // The status is not checked here; whatever data comes back is bound, and a reply
                // without data is ignored. Request errors are only logged.
                if (bean.getData() == null) {
                    return;
                }
                storeDetail = bean.getData();
                bindStoreDetail();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PetStoreDetailActivity",throwable.getMessage());
            }
        });
    }

    /**
     * 绑定门店详情
     */
    private void bindStoreDetail() {
        // storeImages is a comma-separated list, and an empty value or the text "null" adds no
        // banner. For example, "a.jpg,b.jpg" gives two image-type-1 items, while "a.jpg" stays one
        // item without splitting.
        if(!TextUtils.isEmpty(storeDetail.getStoreImages())&&!"null".equalsIgnoreCase(storeDetail.getStoreImages())){
            String[] strings = {storeDetail.getStoreImages()};
            if(storeDetail.getStoreImages().contains(",")){
                strings = storeDetail.getStoreImages().split(",");
            }
            List<FoodDetailBanner> ads =new ArrayList<>();
            for(int a = 0 ;a<strings.length ;a++){
                FoodDetailBanner ad = new FoodDetailBanner();
                ad.setImagType(1);
                ad.setImgUrl(strings[a]);
                ads.add(ad);
            }
            if(bannerAdapter==null){
                bannerAdapter = new PetStoreDetailBannerAdapter(PetStoreDetailActivity.this,ads,0, 1);
                delegateAdapter.addAdapter(bannerAdapter);
            }else {
                bannerAdapter.notifyDataSetChanged();
            }

        }
        // The info section follows the banner, or comes first when there are no images, and its
        // phone and location listeners are set only on creation.
        if(infoAdapter==null){
            infoAdapter = new PetStoreDetailInfoAdapter(PetStoreDetailActivity.this,storeDetail, 1);
            delegateAdapter.addAdapter(infoAdapter);
            initInfoListener();
        }else {
            infoAdapter.notifyDataSetChanged();
        }

        // The service adapter and its click handler both read waresList by position.
        waresList.addAll(storeDetail.getWaresList());

        // With no wares, neither the title nor the service section is added.
        if(waresList.size()>0){
            if(titleAdapter == null){
                titleAdapter = new PetFoodTitleAdapter(PetStoreDetailActivity.this,"服务项目", 1);
                titleAdapter.setTopMargin(0);
                delegateAdapter.addAdapter(titleAdapter);
            }else {
                titleAdapter.notifyDataSetChanged();
            }

            if(serviceAdapter==null){
                serviceAdapter= new PetStoreDetailServiceAdapter(PetStoreDetailActivity.this,waresList,waresList.size());
                delegateAdapter.addAdapter(serviceAdapter);
                initServiceListener();
            }else {
                serviceAdapter.setWaresList(waresList);
            }



        }




    }

    /**
     * 设置服务点击事件
     *
     */
    private void initServiceListener() {
        serviceAdapter.setOnItemClickListener(new PetStoreDetailServiceAdapter.OnClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosotion) {
                Intent intent = new Intent(PetStoreDetailActivity.this, PetStoreWareDetailActivity.class);
                // The tapped position indexes waresList for the id and name sent to the ware
                // detail screen.
                intent.putExtra("id",waresList.get(itemPosotion).getId());
                intent.putExtra("name",waresList.get(itemPosotion).getWaresName());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置详情点击
     */
    private void initInfoListener() {
        infoAdapter.setOnPhoneClickListener(new PetStoreDetailInfoAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(View itemView, String phone) {
                Utils.callPhone(phone,PetStoreDetailActivity.this);

            }

            @Override
            public void onLocationClick(View itemView, String title, String latitude, String longitude,String address ,String storeTime) {
                // Title, address, coordinates and storeTime are passed to PetMapActivity as
                // strings; the coordinates go under "lat" and "lng".
                Intent intent = new Intent(PetStoreDetailActivity.this,PetMapActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("address",address);
                intent.putExtra("lat",latitude);
                intent.putExtra("lng",longitude);
                intent.putExtra("storeTime",storeTime);

                startActivity(intent);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        //设置循环缓存大小提高子视图回收复用能力
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // The DelegateAdapter created here must exist before bindStoreDetail adds any section.
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }
}
