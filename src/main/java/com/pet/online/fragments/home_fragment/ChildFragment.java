/*
 * Shows one column of articles in a vlayout list with an optional banner; the column is the
 * serializable GetCollabel that newInstance stores under "data". initData reads the column,
 * initView builds the views, the adapter and the load-more and refresh listeners, and loadData
 * starts the first request once. loadArticles fetches a page, merges it into articleList and
 * adsList, and calls refreshAdapter, which creates or updates the banner and article sub-adapters.
 * pageIndex, totalPages, categoryId and labelType are shared by all three paths, so paging and
 * refresh reuse what loadData set.
 */
package com.pet.online.fragments.home_fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.adpter.childsadapter.PetBannerAdapter;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.RArticleByColLabelReq;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.bean.requestBean.PetAds;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.QueryArticleByColLabel;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 子fragment,用于承载各个模块的内容
 */
public class ChildFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * The 1-based page last requested. Paging raises it, refresh resets it to 1, and a failed page
     * request rolls it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private GetColLabelBean.GetCollabel collabel;
    private PetArticleAdatper articleAdapter;
    private PetBannerAdapter bannerAdapter;
    /**
     * labelType starts empty and becomes "2" or "3" only for column ids "18" and "27". categoryId
     * stays null until loadData runs for a column other than "001".
     */
    private String categoryId, labelType = "";
    private WaitDialog waitDialog;
    private boolean isFirstLoad = true;
    /**
     * The page count from the latest response's total. Paging stops once pageIndex reaches it.
     */
    private int totalPages;
    private SwipeRefreshLayout refreshLayout;
    private List<DelegateAdapter.Adapter> adapters;
    private List<PetAds> adsList = new ArrayList<>();
    private List<ArticleInfoBean> articleList = new ArrayList<>();

    @Override
    protected void initData() {
        if (getArguments() != null) {
            collabel = (GetColLabelBean.GetCollabel) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void initView() {
        initViews();
        initAdapter();
        initLoadMore();
        initRefresh();
    }

    @Override
    protected void loadData() {
        // isFirstLoad makes this run only once per fragment instance, so showing the page again
        // does not reload it.
        if (isFirstLoad) {
            isFirstLoad = false;
            // A missing column (collabel null) throws here, and the empty catch leaves the page
            // without a request.
            try {
                /***
                 * id为"001"的栏目不请求数据
                 */
                if (!collabel.getId().equals("001")) {
                    categoryId = collabel.getId();
                    if (collabel.getId().equals("18")) {
                        labelType = "2";
                    } else if (collabel.getId().equals("27")) {
                        labelType = "3";
                    }
                    showWaitDialog();
                    loadArticles(categoryId, labelType, pageIndex, pageSize, false);
                }
            } catch (Exception e) {
            }
        }
    }

    public static ChildFragment newInstance(GetColLabelBean.GetCollabel data) {
        ChildFragment fragment = new ChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sweiperefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_child_fragment);
    }

    private void initAdapter() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        adapters = new ArrayList<>();
        // The adapter is attached while still empty. refreshAdapter adds the sub-adapters later.
        recyclerView.setAdapter(delegateAdapter);
    }

    private void initLoadMore() {
        /**
         * 栏目分页加载更多
         */
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Ignores reaching the end of the list until the first response has built
                // articleAdapter.
                if (articleAdapter == null) return;
                articleAdapter.setFooterType(1);
                // Waits two seconds, then either requests the next page or sets footer type 3. For
                // example, with totalPages 3 the first two end-of-list events load pages 2 and 3,
                // and the third sets footer type 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageIndex < totalPages) {
                            pageIndex++;
                            loadArticles(categoryId, labelType, pageIndex, pageSize, false);
                        } else {
                            articleAdapter.setFooterType(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.green, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Requests page 1 with isRefresh true, so a non-empty response replaces
                // articleList instead of appending to it.
                loadArticles(categoryId, labelType, pageIndex, pageSize, true);
                // The spinner stops at once, not when the response arrives.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    /**
     * 设置界面内容
     */
    private void refreshAdapter(boolean isRefresh) {
        // The adapters list is only cleared and filled here. The sub-adapters actually shown are
        // the ones added to delegateAdapter.
        if (adapters.size() > 0) {
            adapters.clear();
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The banner is handled only for label types "2" and "3", and only on a refresh or while
        // pageIndex is 1.
        if ((labelType.equals("2") || labelType.equals("3")) && (isRefresh || pageIndex == 1)) {
            /**
             * 第一页只有第一次加载或者刷新时，其他情况刷新时都不追加
             */
            if (adsList.size() > 0) {
                // The banner adapter is added only once. Later passes just notify it, because
                // loadArticles refills adsList in place.
                if (bannerAdapter == null) {
                    bannerAdapter = new PetBannerAdapter(getContext(), adsList, R.layout.vlayout_banner, 1);
                    adapters.add(bannerAdapter);
                    delegateAdapter.addAdapter(bannerAdapter);
                } else {
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        }
        // The first response builds the adapter. After that, a refresh or an appended page hands
        // over articleList.
        if (articleAdapter == null) {
            articleAdapter = new PetArticleAdatper(getContext(), articleList, 0);
            delegateAdapter.addAdapter(articleAdapter);
        } else {
            if (isRefresh) {
                articleAdapter.setArticles(articleList);
            } else {
                articleAdapter.setArticles(articleList);
            }
        }
        // Every successful response ends with footer type 2, which replaces the type 1 set when
        // load-more started.
        articleAdapter.setFooterType(2);
    }

    /**
     * 获取文章列表
     */
    private void loadArticles(String categoryId, String labelType, int pageIndex, int pageSize, boolean isRefresh) {
        QueryArticleByColLabel.getInstance().queryArticleByColLabel(categoryId, labelType, "" + pageIndex, "" + pageSize)
                .subscribe(new Action1<RArticleByColLabelReq>() {
                    @Override
                    public void call(RArticleByColLabelReq response) {
                        // total arrives as a string, and totalPages rounds up. For example, total
                        // 25 with pageSize 10 gives 2 + 1 = 3 pages, total 20 gives 2, and total 0
                        // gives 0.
                        int total = Integer.parseInt(response.getData().getTotal());
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                        // An empty page leaves articleList unchanged, even on a refresh, so the
                        // old articles stay on screen.
                        if (response.getData().getArticleList().size() > 0) {
                            if (isRefresh) {
                                articleList = response.getData().getArticleList();
                            } else {
                                articleList.addAll(response.getData().getArticleList());
                            }
                        }
                        try {
                            // Ads are read only when the response's string form contains
                            // adsImgList and the ad list is not empty. The contents are replaced
                            // in place, keeping the list object given to the banner adapter. Any
                            // exception here is swallowed so the articles still display.
                            if (response.toString().contains("adsImgList")) {
                                if (response.getData().getAdsImgList().size() > 0) {
                                    adsList.clear();
                                    adsList.addAll(response.getData().getAdsImgList());
                                }
                            }
                        } catch (Exception e) {
                        }
                        refreshAdapter(isRefresh);
                        dismissWaitDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        LogUtil.log("wh", "ChildFragment throwable.getMessage " + throwable.getMessage());
                        // The parameter pageIndex shadows the field, hence ChildFragment.this. If
                        // paging request 3 fails, the field goes back to 2 and the next
                        // end-of-list tries page 3 again. A failed refresh or a failed page 1
                        // leaves the field as it is.
                        if (!isRefresh && pageIndex > 1) {
                            ChildFragment.this.pageIndex = pageIndex - 1;
                            articleAdapter.setFooterType(2);
                        }
                    }
                });
    }

    Handler handler = new Handler();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }
}
