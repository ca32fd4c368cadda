/*
 * Lists health articles of one type passed in as the "healthType" extra, with swipe-to-refresh and
 * scroll-to-load paging. initData reads the type and its id, and initView builds the recycler and
 * refresh, triggers the first load and titles the toolbar with the type name. loadData requests a
 * page by typeId and merges the result into articles, then updateView pushes that list to the
 * adapter and sets the footer and empty state. Pending load-more callbacks sit on loadMoreHandler
 * and are cleared in onDestroy.
 */
package com.pet.online.city.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetHealthTypeBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PetHealthNewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.fragment_getinfo_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private DelegateAdapter delegateAdapter;
    private PetArticleAdatper adapter;

    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a successful response, so the footer shows state 3 after an empty or failed
     * first load.
     */
    private int totalPages;

    private String typeId;
    private PetHealthTypeBean healthType;

    /**
     * Replaced by the response list on refresh and extended on later pages.
     */
    private List<ArticleInfoBean> articles = new ArrayList<>();

    /**
     * Held as a field so onDestroy can drop any delayed page load still queued.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    protected int initLayoutId() {
        return  R.layout.activity_pet_base_recyclerview_toolbar;
    }

    @Override
    protected void initData() {
        // The extra has to be present, because getId is called on it at once. initToolbar reads
        // healthType again for the title.
        healthType = (PetHealthTypeBean)getIntent().getSerializableExtra("healthType");
        typeId = healthType.getId();
        // UIUtils.getInstance must run before initView, because ViewCalculateUtil.setTextViewSize runs there.
        UIUtils.getInstance(this);
    }

    @Override
    protected void initView() {
        ViewCalculateUtil.setTextViewSize(tvNoData, 14);

        initRecyclerView();
        initSwipeRefresh();
        // The first page is requested before the scroll listener is attached.
        loadData(false);
        initLoadMore();
        initToolbar();
    }

    private void initLoadMore() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer state 1 shows at once. After 2000 ms the next page loads if one remains,
                // and otherwise the footer goes to state 3.
                adapter.setFooterType(1);

                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPage < totalPages) {
                            currentPage++;
                            loadData(false);
                        } else {
                            adapter.setFooterType(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle(healthType.getTypeName());
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        loadMoreHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void updateView() {
        // Unlike in the circle list screen, the adapter is created even for an empty result, so
        // the footer state is always set below.
        if (articles.size() > 0) {
            llNoData.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            mSwipeRefresh.setVisibility(View.GONE);
        }
        if(adapter == null){
            adapter = new PetArticleAdatper(PetHealthNewActivity.this,articles,5);
            delegateAdapter.addAdapter(adapter);
        }else{
            adapter.setArticles(articles);
        }

        // Footer state 2 appears while pages remain after the current one, otherwise 3.
        if (currentPage < totalPages) {
            adapter.setFooterType(2);
        } else {
            adapter.setFooterType(3);
        }
    }

    private void initRecyclerView() {

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        // Caps recycled views of type 0 at two. The pool is already attached above, and the limit
        // still applies to it.
        viewPool.setMaxRecycledViews(0, 2);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private void initSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.green,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        /**
         * 设置进度条的样式
         */
        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and replaces the list. The spinner is stopped right after
                // loadData returns.
                currentPage = 1;
                loadData(true);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 网络请求并更新列表
     */
    private void loadData(final boolean refresh) {
        PetHealthLoad.getInstance().getHealthArticlesByType(typeId,currentPage,pageSize).subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>>() {
            @Override
            public void call(BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>> result) {
                // Any other status keeps the old list, and updateView still runs.
                if (result.getStatus().equals("2000")) {
                    int total = result.getData().getTotal();
                    // Ceiling division, for example total 11 with pageSize 10 gives 1 + 1 = 2
                    // pages.
                    totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                    if (refresh) {
                        // A refresh takes the response list itself as the new articles, and later
                        // pages add to it.
                        articles = result.getData().getList();
                    } else {
                        articles.addAll(result.getData().getList());
                    }
                }

                updateView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are logged. A failed next page is undone so it can be requested again.
                LogUtil.log("log-->>", throwable.getMessage());
                if (currentPage > 1) {
                    currentPage--;
                    // Footer state 2 is the same state updateView sets while pages remain.
                    adapter.setFooterType(2);
                }
            }
        });
    }
}
