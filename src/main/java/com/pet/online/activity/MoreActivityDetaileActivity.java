/*
 * Shows one special topic as a header card, a fixed subtitle and a paged article list with a
 * footer, loading pages from SpecialDetailByIdLoad by the id passed in the intent. initView sets
 * up the toolbar and an empty DelegateAdapter, requests page 1, then wires pull-to-refresh and
 * scroll-to-end loading. Each successful response recomputes totalPages and goes through
 * updateAdapters, which creates each section adapter on first use and updates it afterwards.
 * currentPage is the shared cursor: load-more advances it, refresh resets it to 1, and a failed
 * later page steps it back.
 */
package com.pet.online.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.PetActicDeTitleAdapter;
import com.pet.online.adpter.ZhuantiDetialeTitleAdapter;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.bean.GetSpecialDetailById;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.words.Special;
import com.pet.online.loads.SpecialDetailByIdLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//更多专题详情
public class MoreActivityDetaileActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private ZhuantiDetialeTitleAdapter titleAdapter;
    private PetActicDeTitleAdapter subTitleAdapter;
    private PetArticleAdatper articleAdapter;
    private int currentPage = 1;    //当前页面
    private int pageSize = 10;  //每一页文章的数量
    /**
     * List handed to the article adapter; a refresh replaces this reference with the response's
     * list, and later pages append to that list.
     */
    private List<ArticleInfoBean> articles = new ArrayList<>();
    private Special special = new Special();
    /**
     * Page count from the latest response; load-more stops requesting once currentPage reaches it.
     */
    private int totalPages; //总页数
    private String specialId;   //专题ID
    private SwipeRefreshLayout refreshLayout;   //刷新组件

    @Override
    protected int initLayoutId() {
        return R.layout.activity_zhuanti_detaile;
    }

    @Override
    protected void initData() {
        specialId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // refreshLayout is found before the first request because both response handlers call
        // setRefreshing on it, and initRecycler must also run first because updateAdapters adds to
        // delegateAdapter.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sweiperefresh);
        initToolbar();
        initRecycler();
        loadArticles(specialId, currentPage, pageSize, false);
        initRefresh();
        initLoadMore();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化上拉分页加载
     */
    private void initLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //显示上拉加载动画
                articleAdapter.setFooterType(1);
                //模拟延时
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is checked after the 2000 ms delay. Example: with totalPages 3,
                        // pages 1 and 2 each lead to one more request, and at currentPage 3 the
                        // footer switches to type 3 and nothing is requested.
                        if(currentPage<totalPages){
                            currentPage++;
                            loadArticles(specialId, currentPage, pageSize, false);
                        }else{
                            //提示没有更多数据的信息
                            articleAdapter.setFooterType(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 设置刷新控件
     */
    private void initRefresh() {
        // The spinner shows at once, covering the first page load that was started just before
        // this call.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
        );
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads page 1 with isRefresh true, so the article list is replaced
                // rather than appended to.
                currentPage = 1;
                loadArticles(specialId, currentPage, pageSize, true);
            }
        });
    }

    /**
     * 请求服务器加载文章列表数据
     */
    private void loadArticles(String id, int page, int pageSize, boolean isRefresh) {
        SpecialDetailByIdLoad.getInstance().fetchSpecialDetail(id, "" + page, "" + pageSize).subscribe(new Action1<GetSpecialDetailById>() {
            @Override
            public void call(GetSpecialDetailById bean) {
                int total = bean.getData().getTotal();
                // This is ceiling division. Example: total 25 with pageSize 10 gives 2 + 1 = 3
                // pages, total 20 gives 2, and total 0 gives 0, so the first load-more shows the
                // no-more footer.
                totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                // Paged loads append articles and take the response's special. A refresh replaces
                // articles and also takes the response's special.
                if (!isRefresh) {
                    articles.addAll(bean.getData().getArticleList());
                    special = bean.getData().getSpecial();
                } else {
                    articles = bean.getData().getArticleList();
                    special = bean.getData().getSpecial();
                }
                // Only page 1, from the first load or a refresh, passes false and updates the
                // title and subtitle sections; later pages update only the articles.
                updateAdapters(page > 1);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are logged, the refresh indicator and the footer are reset, and a failed
                // page is requested again on the next load-more.
                LogUtil.log("log-->>", throwable.getLocalizedMessage());
                refreshLayout.setRefreshing(false);
                // The article adapter is created only by a successful load, so a failed first page
                // has no adapter to update.
                if (articleAdapter != null) {
                    articleAdapter.setFooterType(4);
                }
                // Example: page 3 fails while currentPage is 3, which drops it to 2. If a refresh
                // has already reset currentPage to 1, the check fails and nothing changes.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
            }
        });
    }

    private void initToolbar() {
        ToolBar toolBar = (ToolBar) findViewById(R.id.toolbar_special);
        toolBar.setTitle("专题详情");
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化recycler，并为之设置适配器
     */
    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.zhuangti_detiale_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 10 holders; setting the limit after attaching still applies
        // because the RecyclerView holds this same pool object.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 更新adapter数据
     */
    private void updateAdapters(boolean refreshArticle) {
        if (!refreshArticle) {
            // Adapters join delegateAdapter in creation order, and the first success is always
            // page 1, so the sections end up as title, subtitle, articles.
            if (titleAdapter == null) {
                titleAdapter = new ZhuantiDetialeTitleAdapter(this, special, R.layout.activity_zhuanti_detaile_item_title, 1);
                delegateAdapter.addAdapter(titleAdapter);
            } else {
                titleAdapter.setSpecial(special);
            }
            if (subTitleAdapter == null) {
                subTitleAdapter = new PetActicDeTitleAdapter(this, "专题文章");
                delegateAdapter.addAdapter(subTitleAdapter);
            } else {
                subTitleAdapter.setTitle("专题文章");
            }
        }
        if (articleAdapter == null) {
            articleAdapter = new PetArticleAdatper(this, articles, 0);
            delegateAdapter.addAdapter(articleAdapter);
        } else {
            articleAdapter.setArticles(articles);
        }
        // Each success resets the footer to type 4 and stops the refresh spinner, which also
        // replaces any loading footer that load-more set.
        articleAdapter.setFooterType(4);
        refreshLayout.setRefreshing(false);
    }


}
