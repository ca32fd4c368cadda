/*
 * Shows a pet-food tab as one RecyclerView built from sections in a vlayout DelegateAdapter: an ad
 * banner, a sticky label row, and a paged two-column grid of special items. initView creates the
 * DelegateAdapter and adds the banner and label sections in that order. The grid is added on the
 * first list response, so it sits below them. loadData fetches the ads and the current page of the
 * current category. Pull-to-refresh, label taps and scrolling to the end reload through the same
 * loaders, which share pageIndex, totalPages and categoryId with the listeners; the token comes
 * from a sticky EventBus event.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.adpter.childsadapter.PetBannerAdapter;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.bean.requestBean.PetAds;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.foods.PetFoodsActivity;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.foods.activity.PetFoodsVideoDetailActivity;
import com.pet.online.foods.adapter.PetFoodChildHomeAdapter;
import com.pet.online.foods.adapter.PetFoodLabelBaseAdapter;
import com.pet.online.foods.bean.PetFoodsAdsBean;
import com.pet.online.foods.bean.PetFoodsSpecialBean;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetFoodFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    private WaitDialog waitDialog;
    private DelegateAdapter delegateAdapter;
    private PetBannerAdapter bannerAdapter;
    private PetFoodLabelBaseAdapter labelAdapter;
    private PetFoodChildHomeAdapter childHomeAdapter;

    private UserAccount userAccount;
    private String token;
    private boolean userLoaded;
    /**
     * Raw ads from the server. refreshBanner rebuilds bannerAds one entry per ad in the same
     * order, so a banner position is also an index into this list.
     */
    private List<PetFoodsAdsBean> adsList = new ArrayList<>();
    private List<PetFoodsSpecialListBean> specialList = new ArrayList<>();
    List<PetAds> bannerAds = new ArrayList<>();

    /**
     * Category sent with every list request; label taps change it.
     */
    private String categoryId = "5";
    /**
     * pageIndex is the last page requested, and totalPages is computed from the last successful
     * response.
     */
    private int pageIndex = 1;
    private int totalPages;
    private int pageSize = 20;
    private boolean noNetwork = false;//是否没网络
    /**
     * The dialog is created once on first use and reused for later requests.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Appends the fetched ads to adsList and then rebuilds the banner, so a caller that wants a
     * fresh set clears adsList first, as onRefresh does. A status other than "2000", or an error,
     * is only logged.
     */
    private void loadAds() {
        if (noNetwork) {
            CustomToastUtil.showToastText(getContext(), "网络信号不好，请检查网络");
        }else {
            PetFoodsLoad.getInstance().getAds()
                    .subscribe(new Action1<BaseBaenResult<List<PetFoodsAdsBean>>>() {
                        @Override
                        public void call(BaseBaenResult<List<PetFoodsAdsBean>> result) {

                            if (result.getStatus().equals("2000")) {
                                adsList.addAll(result.getData());
                                refreshBanner();
                            } else {
                                LogUtil.log("PetFoodFragment", result.toString());
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetFoodFragment", throwable.getMessage());
                        }
                    });
        }

    }


    /**
     * Sticky, so a UserAccount posted before this fragment registers is still delivered when it
     * registers, on the main thread. Until then token is null and list requests are sent with a
     * null token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount info) {
        userAccount = info;
        token = userAccount.getToken();
        userLoaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The video player is shared through a manager, so it is released when this tab stops
        // being visible.
        if (!isVisibleToUser) {
            NiceVideoPlayerManager.getInstance().releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshAll() {
        refreshBanner();
        refreshLabels();
    }

    /**
     * Each ad maps to one PetAds: type "1" uses the plain image, any other type uses the video
     * cover, and the title goes into the keys. The first call creates the banner section and the
     * later calls only swap in the data. In initView adsList is still empty, so the banner section
     * starts with no ads.
     */
    private void refreshBanner() {
        bannerAds.clear();
        if (adsList.size() > 0) {
            for (int i = 0; i < adsList.size(); i++) {
                PetAds ads = new PetAds();
                if (adsList.get(i).getAdsType().equals("1")) {
                    ads.setAdsImg(adsList.get(i).getAdsImg());
                } else {
                    ads.setAdsImg(adsList.get(i).getAdsVideoImg());
                }
                ads.setAdsKeys(adsList.get(i).getAdsTitle());
                bannerAds.add(ads);
            }
        }
        if (bannerAdapter == null) {
            bannerAdapter = new PetBannerAdapter(getContext(), bannerAds, R.layout.vlayout_banner, 1);
            bannerAdapter.setDisplayMode(1);
            delegateAdapter.addAdapter(bannerAdapter);
            setBannerClickListener();
        } else {
            bannerAdapter.setAds(bannerAds);
        }
    }

    private void setBannerClickListener() {
        // The position is used as an index into adsList, which is valid because bannerAds mirrors
        // its order. The ad URL is what is passed as "id".
        bannerAdapter.setOnItemClickListener(new PetBannerAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                NiceVideoPlayerManager.getInstance().releasePlayer();
                Intent intent = new Intent(getContext(), PetFoodDetailActivity.class);
                LogUtil.log("PetFoodFragment",adsList.get(position).getId());
                intent.putExtra("id", adsList.get(position).getAdsUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * The first call builds the label section from two array resources, read as parallel text and
     * image lists, with a sticky helper so the row pins while scrolling. Later calls only redraw
     * it.
     */
    private void refreshLabels() {
        if (labelAdapter == null) {
            final String[] labels = getResources().getStringArray(R.array.pet_food_label_text);
            final TypedArray array = getResources().obtainTypedArray(R.array.pet_food_label_image);
            StickyLayoutHelper helper2 = new StickyLayoutHelper();
            labelAdapter = new PetFoodLabelBaseAdapter(getContext(), helper2, array, labels, 0, 1);
            delegateAdapter.addAdapter(labelAdapter);
            setLabelListeners();
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    private void setLabelListeners() {
        labelAdapter.setListener(new PetFoodLabelBaseAdapter.OnCheckeChangerListener() {
            @Override
            public void onLabelChecked(String label, int position) {

                // Positions 1 to 4 map to categories "5" to "8". Any other position keeps the
                // previous categoryId but still reloads it.
                switch (position) {
                    case 1:
                        categoryId = "5";
                        break;
                    case 2:
                        categoryId = "6";
                        break;
                    case 3:
                        categoryId = "7";
                        break;
                    case 4:
                        categoryId = "8";
                        break;

                }
                // Clearing and resetting to page 1 makes the new category replace the grid instead
                // of being appended to it.
                specialList.clear();
                pageIndex = 1;
                loadSpecialList(categoryId, pageIndex, pageSize, token);

            }

            @Override
            public void onItemClick4(View v, int position) {
                NiceVideoPlayerManager.getInstance().releasePlayer();
                // The position is zero-based, so position 1 (shown as 2) opens the video detail
                // with a fixed id of 2. Every other position opens PetFoodsActivity with viewType
                // set to position + 1, for example position 0 gives 1.
                switch (position + 1) {
                    default:
                        Intent intent = new Intent(getActivity(), PetFoodsActivity.class);
                        intent.putExtra("viewType", position + 1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), PetFoodsVideoDetailActivity.class);
                        intent.putExtra("id", 2);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name. The callbacks read the parameters, so
     * they see this request's page and size even if the fields change before the response arrives.
     */
    private void loadSpecialList(String foodsType, int pageIndex, int pageSize, String token) {
        if (noNetwork) {
            CustomToastUtil.showToastText(getContext(), "网络信号不好，请检查网络");
        }else {
            // Shown for every request. Both the success and the error callback dismiss it.
            showWaitDialog();
            PetFoodsLoad.getInstance().getFoodsSpecial(foodsType, pageIndex, pageSize, token)
                    .subscribe(new Action1<BaseBaenResult<PetFoodsSpecialBean>>() {
                        @Override
                        public void call(BaseBaenResult<PetFoodsSpecialBean> petFoodsSpecialBeanBaseBaenResult) {
                            dismissWaitDialog();
                            // The first page replaces the list contents and a later page is
                            // appended. A non-"2000" status skips the update but still redraws
                            // with the existing items.
                            if (petFoodsSpecialBeanBaseBaenResult.getStatus().equals("2000")) {
                                int total = petFoodsSpecialBeanBaseBaenResult.getData().getTotal();
                                // Ceiling division: a total of 45 with a page size of 20 gives 2 +
                                // 1 = 3 pages, and a total of 40 gives exactly 2.
                                totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                                if (pageIndex == 1) {
                                    specialList.clear();
                                }
                                specialList.addAll(petFoodsSpecialBeanBaseBaenResult.getData().getList());
                            }
                            refreshSpecialList();
                        }


                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetFoodFragment", throwable.getMessage());
                            dismissWaitDialog();
                            // Rolls the field back to the previous page so the next load-more asks
                            // for the failed page again. A failure on page 1 leaves the list and
                            // footer as they were.
                            if (pageIndex > 1) {
                                PetFoodFragment.this.pageIndex = pageIndex - 1;
                                if (childHomeAdapter != null) childHomeAdapter.setFootState(2);
                            }
                        }
                    });
        }

    }



    private void refreshSpecialList() {
        // A new grid helper is built on every call and passed to the adapter together with the
        // current list.
        GridLayoutHelper gridHelper = new GridLayoutHelper(2);
        gridHelper.setHGap(40);
        gridHelper.setVGap(15);
        gridHelper.setPaddingLeft(40);
        gridHelper.setPaddingRight(40);
        gridHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Subtracting getStartPosition turns the global adapter position into an index
                // within this section. Type "1" takes one of the two spans, which is half the
                // width. Other types, and positions past the list such as the footer, take the
                // full width.
                if (position - getStartPosition() < specialList.size()) {
                    if (specialList.get(position - getStartPosition()).getDetailImgType().equals("1")) {
                        return 1;
                    } else if (specialList.get(position - getStartPosition()).getDetailImgType().equals("2")) {
                        return 2;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            }
        });
        // The first response adds the grid section, which places it after the banner and label
        // sections.
        if (childHomeAdapter == null) {
            childHomeAdapter = new PetFoodChildHomeAdapter(getContext(), gridHelper, specialList);
            delegateAdapter.addAdapter(childHomeAdapter);
            setChildListeners();
        } else {
            childHomeAdapter.updateData(specialList, gridHelper);
        }
        // Pages left after pageIndex set footer state 2, otherwise 3.
        if (pageIndex < totalPages) {
            childHomeAdapter.setFootState(2);
        } else {
            childHomeAdapter.setFootState(3);
        }


    }

    private void setChildListeners() {
        childHomeAdapter.setOnItemClickListener(new PetFoodChildHomeAdapter.PetOnItemClickListener() {
            @Override
            public void onVideoItemClick(NiceVideoPlayer player, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                // The click position is used directly as an index into specialList.
                if (specialList.size() > 0) {
                    Intent intent = new Intent(getContext(), PetFoodDetailActivity.class);
                    intent.putExtra("id", specialList.get(position).getId());
                    startActivity(intent);
                    NiceVideoPlayerManager.getInstance().releasePlayer();
                }
            }
        });
        // If any item has type "2" and a recycled holder's nice_video_player view is the manager's
        // current player, that player is released.
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof BaseViewHolder) {
                    for (int i = 0; i < specialList.size(); i++) {
                        if (specialList.get(i).getDetailImgType().equals("2")) {
                            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) ((BaseViewHolder) holder).findView(R.id.nice_video_player);
                            if (niceVideoPlayer == NiceVideoPlayerManager.getInstance().getCurrentPlayer()) {
                                NiceVideoPlayerManager.getInstance().releasePlayer();
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * 设置上拉加载更多监听
     */
    private void setLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (childHomeAdapter == null) return;
                // Footer state 1 is shown during a 2-second delay, and only then does the code
                // decide whether to request the next page.
                childHomeAdapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Compared with the page count from the last response. Once pageIndex
                        // reaches it, the footer goes to state 3 and no request is made.
                        if (pageIndex < totalPages) {
                            pageIndex++;
                            loadSpecialList(categoryId, pageIndex, pageSize, token);
                        } else {
                            childHomeAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 设置布局管理器、复用池及RecyclerView的适配器
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // The DelegateAdapter is tied to this layout manager. The sections added later through
        // addAdapter are laid out in the order they were added.
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /***
     * 设置下拉刷新
     */
    private void initSwipeRefresh() {
        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置旋转半圆的背景色
        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                // Resets to page 1 so the response replaces the grid. It clears the ads and
                // redraws an empty banner before fetching both again. The spinner is hidden right
                // away, and the wait dialog from loadSpecialList covers the list request.
                pageIndex = 1;
                adsList.clear();
                refreshBanner();
                loadAds();
                loadSpecialList(categoryId, pageIndex, pageSize, token);
                sweiperefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Stores the label bean in the arguments under the key "data".
     */
    public static PetFoodFragment newInstance(GetColLabelBean.GetCollabel col) {
        PetFoodFragment fragment = new PetFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", col);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registers for the sticky user event first, then creates delegateAdapter before
        // refreshAll, which adds sections to it.
        EventBus.getDefault().register(this);
        UIUtils.getInstance(getContext());
        initRecyclerView();
        refreshAll();
        initSwipeRefresh();
        setLoadMoreListener();
    }

    @Override
    protected void loadData() {
        // Requests the ads and the list independently, and each one updates its own section when
        // it returns.
        loadAds();
        loadSpecialList(categoryId, pageIndex, pageSize, token);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_food;
    }
}
