/*
 * Shows the home recommendation feed as a stack of vlayout sections in one RecyclerView: a banner,
 * articles split into top, middle and lower groups, a topic section and an activity section. Page
 * 1 comes from the recommend call and rebuilds every section through updateAdapters. Later pages
 * come from the article list call and are appended only to the lower article section. A scroll
 * listener drives paging with pageNo and pageCount, and pull to refresh starts again at page 1.
 * loadData relies on initView having run first, because its listeners and loads use the views and
 * the DelegateAdapter set up there.
 */
package com.pet.online.fragments.home_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetActivityAdapter;
import com.pet.online.adpter.childsadapter.PetActivityTitleAdapter;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.adpter.childsadapter.PetBannerAdapter;
import com.pet.online.adpter.childsadapter.PetSpecialAdapter;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.requestBean.PetActivity;
import com.pet.online.bean.requestBean.PetAds;
import com.pet.online.bean.requestBean.PetArticleList;
import com.pet.online.bean.requestBean.PetSpecial;
import com.pet.online.bean.requestBean.RecommendResp;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.HomeRecommentLoad;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class RecommendFragmet extends LazyLoadFragment {

    private DelegateAdapter delegateAdapter;
    private PetBannerAdapter bannerAdapter;
    private PetArticleAdatper topArticleAdapter;
    private PetArticleAdatper middleArticleAdapter;
    private PetArticleAdatper lowerArticleAdapter;
    private PetActivityTitleAdapter activityTitleAdapter;
    private PetActivityTitleAdapter topicTitleAdapter;
    private PetActivityAdapter activityAdapter;
    private PetSpecialAdapter specialAdapter;
    private RecyclerView recyclerView;
    @SuppressLint("UseValueOf")
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set from the response total only on a non-refresh page 1 load. It stays 0 until then, so the
     * scroll listener never requests a later page before it is set.
     */
    private int pageCount;
    private boolean viewsInitialized;
    /**
     * Filled by splitArticles; null until the first non-empty split. lowerArticles also grows with
     * each later page.
     */
    private List<ArticleInfoBean> topArticles;
    private List<ArticleInfoBean> middleArticles;
    private List<ArticleInfoBean> lowerArticles;
    private WaitDialog waitDialog;
    private List<PetAds> ads = new ArrayList<>();
    private List<PetActivity> activities = new ArrayList<>();
    private List<ArticleInfoBean> articles = new ArrayList<>();
    private List<PetSpecial> specials = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same pool the RecyclerView uses, passed to the special adapter so that its views draw on
     * it too.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * 获取实例
     */
    public static RecommendFragmet newInstance(String param1) {
        RecommendFragmet fragment = new RecommendFragmet();
        Bundle args = new Bundle();
        args.putString("data", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initViews();
        setupRecyclerView();
        viewsInitialized = true;
    }

    @Override
    protected void loadData() {
        addLoadMoreListener();
        loadRecommendData(pageNo, pageSize, false);
        initRefreshListener();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    private Handler handler = new Handler();

    private void initViews() {
        // A tap on the root view reloads the current page as a non-refresh load, which takes the
        // page 1 path only while pageNo is 1.
        swipeRefreshLayout =  rootView.findViewById(R.id.swipeRefresh);
        recyclerView =  rootView.findViewById(R.id.recyclerView);
        rootView.findViewById(R.id.tv_no_data);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRecommendData(pageNo, pageSize, false);
            }
        });
        // 设置进度条的颜色主题，最多能设置四种
        swipeRefreshLayout.setColorSchemeResources(R.color.green,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // 设置下拉刷新进度框的圆圈背景颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
    }

    /**
     * Splits articles by position: indices 0 to 2 go to top, 3 to 5 go to middle, and 6 and above
     * go to lower, so 8 articles give 3, 3 and 2. An empty list leaves all three lists as they
     * were. Otherwise new lists are made, so lower pages appended earlier are replaced.
     */
    private void splitArticles() {
        if (articles.size() > 0) {
            topArticles = new ArrayList<>();
            middleArticles = new ArrayList<>();
            lowerArticles = new ArrayList<>();
            for (int i = 0; i < articles.size(); i++) {
                if (i < 3) {
                    topArticles.add(articles.get(i));
                } else if (i > 2 && i < 6) {
                    middleArticles.add(articles.get(i));
                } else if (i > 5) {
                    lowerArticles.add(articles.get(i));
                }
            }
        }
    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool = viewPool;
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        // The banner, titles, topics and activities all report view type 0, so the types are
        // remapped per adapter (second argument false) and each keeps its own view holders.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

    }

    /**
     * EventBus handler run on the main thread. It adds a scroll listener and reloads the current
     * page as a non-refresh load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    private void refreshData() {
        addLoadMoreListener();
        loadRecommendData(pageNo, pageSize, false);
    }

    private void addLoadMoreListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // The lower adapter only exists once a page 1 load held at least 7 articles,
                // pinned ones included, because the lower group starts at index 6. Until then
                // scrolling to the end does nothing.
                if (lowerArticleAdapter == null) {
                    return;
                }
                lowerArticleAdapter.setFooterType(1);
                // The Handler is made inside the scroll callback on the main thread, so the page
                // decision runs there 2000 ms after footer type 1 is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With pageCount 3, successive scrolls load pages 2 and 3. The next scroll
                        // sets footer type 3 and requests nothing.
                        if (pageNo < pageCount) {
                            pageNo++;
                            loadRecommendData(pageNo, pageSize, false);
                        } else {
                            lowerArticleAdapter.setFooterType(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                pageNo = 1;
                loadRecommendData(pageNo, pageSize, true);
                // The spinner is hidden as soon as the request starts rather than when the
                // response arrives; the wait dialog stays up during the load.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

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
     * The pageNo parameter shadows the field, so the field is reached only through
     * RecommendFragmet.this. Page 1 uses the recommend call and any other page uses the article
     * list call.
     */
    private void loadRecommendData(int pageNo, int pageSize, final boolean isRefresh) {
        showWaitDialog();
        if (pageNo == 1) {
            HomeRecommentLoad.getInstance().getRecommend(pageNo + "", pageSize + "").subscribe(new Action1<RecommendResp>() {
                @Override
                public void call(RecommendResp recommendResp) {
                    dismissWaitDialog();
                    // Any other status only closes the dialog and leaves every section unchanged.
                    if (recommendResp.getStatus().equals("2000")) {
                        // Refresh replaces each list's data with the response's data. Otherwise the
                        // lists are cleared and refilled and pageCount is recomputed.
                        if (isRefresh) {
                            if (ads.size() > 0) {
                                ads.clear();
                            }
                            ads = recommendResp.getData().getAds();
                            activities.clear();
                            activities.addAll(recommendResp.getData().getActivity());
                            specials = recommendResp.getData().getSpecialList();
                            articles = recommendResp.getData().getArticle();
                            // Pinned articles are inserted at index 0, so they come first and
                            // splitArticles counts them toward the top group.
                            articles.addAll(0, recommendResp.getData().getArticleTop());
                        } else {
                            // Only this path recomputes pageCount; a refresh keeps the count from
                            // the last non-refresh load.
                            parsePageCount(recommendResp);
                            ads.clear();
                            activities.clear();
                            specials.clear();
                            articles.clear();
                            ads.addAll(recommendResp.getData().getAds());
                            activities.addAll(recommendResp.getData().getActivity());
                            specials.addAll(recommendResp.getData().getSpecialList());
                            articles.addAll(recommendResp.getData().getArticle());
                            articles.addAll(0, recommendResp.getData().getArticleTop());
                        }
                        updateAdapters(false);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("wh", "registerOrLogin throwable.getMessage " + throwable.getMessage());

                }
            });
        } else {
            HomeRecommentLoad.getInstance().getPetArticleList(pageNo + "", pageSize + "").subscribe(new Action1<PetArticleList>() {
                @Override
                public void call(PetArticleList petArticleList) {
                    dismissWaitDialog();
                    LogUtil.log("wh", petArticleList.getData().getArticle().size() + "   " + pageNo + " page  " + petArticleList.toString());
                    // Appends the page to lowerArticles; updateAdapters(true) then touches only
                    // the lower section.
                    lowerArticles.addAll(petArticleList.getData().getArticle());
                    updateAdapters(true);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("wh", "registerOrLogin throwable.getMessage " + throwable.getMessage());
                    // The field is stepped back only if it still equals the failed page. For
                    // example, if the field went from 2 to 3 and page 3 failed, it returns to 2,
                    // so the next scroll asks for page 3 again.
                    if (RecommendFragmet.this.pageNo == pageNo) {
                        RecommendFragmet.this.pageNo--;
                    }
                    lowerArticleAdapter.setFooterType(2);
                }
            });
        }

    }

    /**
     * With isLoadMore false every section is rebuilt from the fields; with true only the lower
     * article section is updated. Each adapter is created and added to delegateAdapter the first
     * time its data is non-empty, then updated in place. An empty section keeps its previous
     * adapter and data.
     */
    private void updateAdapters(boolean isLoadMore) {
        if (!isLoadMore) {
            splitArticles();
            if (ads.size() > 0) {
                if (bannerAdapter == null) {
                    bannerAdapter = new PetBannerAdapter(getContext(), ads, R.layout.vlayout_banner, 1);
                    delegateAdapter.addAdapter(bannerAdapter);
                } else {
                    bannerAdapter.setAds(ads);
                }
            }

            if (topArticles != null && topArticles.size() > 0) {
                if (topArticleAdapter == null) {
                    topArticleAdapter = new PetArticleAdatper(getContext(), topArticles, 0);
                    delegateAdapter.addAdapter(topArticleAdapter);
                    topArticleAdapter.setFooterType(4);
                } else {
                    topArticleAdapter.setArticles(topArticles);
                }
            }

            // Only specials whose getOfArticle is non-null are shown. If none qualify, neither the
            // topic title adapter nor the special adapter is created or updated.
            if (specials.size() > 0) {
                List<PetSpecial> ofarticleList = new ArrayList<>();
                for (int i = 0; i < specials.size(); i++) {
                    if (specials.get(i).getOfArticle() != null) {
                        ofarticleList.add(specials.get(i));
                    }
                }
                if (ofarticleList.size() > 0) {
                    if (topicTitleAdapter == null) {
                        topicTitleAdapter = new PetActivityTitleAdapter("推荐主题", getContext(), 1);
                        delegateAdapter.addAdapter(topicTitleAdapter);
                    } else {
                        topicTitleAdapter.notifyDataSetChanged();
                    }

                    if (specialAdapter == null) {
                        specialAdapter = new PetSpecialAdapter(getContext(), R.layout.pet_recycler_special_grid_pagerview, 1, ofarticleList, recycledViewPool);
                        delegateAdapter.addAdapter(specialAdapter);
                    } else {
                        specialAdapter.setSpecials(ofarticleList);
                    }
                }
            }

            if (middleArticles != null && middleArticles.size() > 0) {
                if (middleArticleAdapter == null) {
                    middleArticleAdapter = new PetArticleAdatper(getContext(), middleArticles, 0);
                    delegateAdapter.addAdapter(middleArticleAdapter);
                    middleArticleAdapter.setFooterType(4);
                } else {
                    middleArticleAdapter.setArticles(middleArticles);
                }
            }

            // The activity adapters are created once. They keep the list they were given at
            // creation, which is refilled in place.
            if (activities.size() > 0) {
                if (activityTitleAdapter == null) {
                    activityTitleAdapter = new PetActivityTitleAdapter("最新活动", getContext(), 1);
                    delegateAdapter.addAdapter(activityTitleAdapter);
                }

                if (activityAdapter == null) {
                    activityAdapter = new PetActivityAdapter(getContext(), activities, R.layout.pet_activity_recycler, 1);
                    delegateAdapter.addAdapter(activityAdapter);
                } else {
                    activityAdapter.notifyDataSetChanged();
                }
                LogUtil.log("wh", "activityList.size = " + activities.size());
            }
        }

        if (lowerArticles != null && lowerArticles.size() > 0) {
            if (lowerArticleAdapter == null) {
                lowerArticleAdapter = new PetArticleAdatper(getContext(), lowerArticles, 0);
                delegateAdapter.addAdapter(lowerArticleAdapter);
            } else {
                lowerArticleAdapter.setArticles(lowerArticles);
            }
            // Footer type 2 is set after every lower section update, including after a later page
            // is appended.
            lowerArticleAdapter.setFooterType(2);
        }
    }

    /**
     * Rounds total over pageSize up to whole pages: a total of 25 with pageSize 10 gives 2 + 1 =
     * 3, 20 gives 2, and 0 gives 0. A total that is not a decimal integer makes Integer.parseInt
     * throw NumberFormatException.
     */
    private void parsePageCount(RecommendResp recommendResp) {
        int total = Integer.parseInt(recommendResp.getData().getTotal());
        pageCount = total / pageSize + ((total % pageSize) == 0 ? 0 : 1);
    }
}
