/*
 * Shows a paged list of either topics or activities, chosen by the "type" intent extra, inside a
 * pull-to-refresh layout. Loads go through MoreSpecialLoad. Each successful load recomputes
 * totalPages from the server total, then replaces or extends dataList and hands it to
 * refreshAdapter. On first use refreshAdapter builds the single MoreSpecialListAdapter, and on
 * every call it sets the adapter's footer. The fields pageIndex, totalPages and dataList are
 * shared by the initial load, the automatic pull refresh and the scroll-driven load-more.
 * initRecyclerView must have run before any load result reaches refreshAdapter, because the
 * adapter is added to the DelegateAdapter it creates.
 */
package com.pet.online.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.pet.online.R;
import com.pet.online.adpter.MoreSpecialListAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.bean.activitys.MoreActivityBean;
import com.pet.online.loads.MoreSpecialLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MoreSpecialListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private ToolBar toolbar;
    private PtrClassicFrameLayout refreshLayout;
    private MoreSpecialListAdapter adapter;

    /**
     * 1-based number of the most recently requested page. Refresh resets it to 1, and load-more
     * advances it only while it is below totalPages.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private List<MoreActivityBean.MoreActivityDataListBean> dataList = new ArrayList<>();
    private String type;
    /**
     * Page count derived from the server total on each successful load; it stays 0 until the first
     * load succeeds.
     */
    private int totalPages;
    /**
     * Main-thread handler used to delay the pull-refresh reload.
     */
    Handler handler = new Handler();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_zhuti_list;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initView() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        recyclerView = (RecyclerView) findViewById(R.id.zhuti_recyclerview);
        toolbar = (ToolBar) findViewById(R.id.more_special_toolbar);

        // Only these two type values set a title and start a load; any other value leaves the list
        // empty.
        if (type.equals("推荐主题")){
            toolbar.setTitle("主题");
            loadTopics(pageIndex,pageSize,false);
        }else if (type.equals("最新活动")){
            toolbar.setTitle("活动");
            loadActivities(pageIndex,pageSize,false);
        }


        initRecyclerView();
        initRefresh();
        initLoadMore();

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private  void refreshAdapter(){
        if (adapter == null) {
            // The adapter is created once, with the current list and its size. Later results only
            // swap the list in through setActivityList.
            adapter = new MoreSpecialListAdapter(MoreSpecialListActivity.this,dataList, dataList.size(),type);
            delegateAdapter.addAdapter(adapter);
        } else {
            adapter.setActivityList(dataList);
        }

        // State 2 while more pages remain on the server, state 3 once the last page is loaded.
        if (pageIndex < totalPages){
            adapter.setFootState(2);
        }else {
            adapter.setFootState(3);
        }
    }

    private void initRecyclerView(){
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        //设置支持滑动
        recyclerView.setNestedScrollingEnabled(true);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(MoreSpecialListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the recycled views of view type 0 at 10.
        viewPool.setMaxRecycledViews(0, 10);

        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void initLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer state 1 marks a load in progress during the 2-second wait before the next
                // page is requested.
                adapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with totalPages 3 and pageIndex 3, no request is made and the
                        // footer goes straight to state 3.
                        if (pageIndex < totalPages) {
                            pageIndex += 1;
                            if (type.equals("推荐主题")){
                                toolbar.setTitle("主题");
                                loadTopics(pageIndex,pageSize,false);
                            }else if (type.equals("最新活动")){
                                toolbar.setTitle("活动");
                                loadActivities(pageIndex,pageSize,false);
                            }
                        } else {
                            adapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initRefresh() {
        // Starts a pull refresh 150 ms after setup. This triggers onRefreshBegin below, which
        // reloads page 1 with refresh set to true.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging so that the first page replaces the list instead of being
                        // appended to it.
                        pageIndex = 1;
                        if (type.equals("推荐主题")){
                            toolbar.setTitle("主题");
                            loadTopics(pageIndex,pageSize,true);
                        }else if (type.equals("最新活动")){
                            toolbar.setTitle("活动");
                            loadActivities(pageIndex,pageSize,true);
                        }
                        // Ends the refresh animation as soon as the request is issued, not when
                        // its result arrives.
                        refreshLayout.refreshComplete();
                    }
                }, 1500);

            }
        });

    }

    private  void loadTopics (final int pageIndex,final int pageSize,final boolean refresh){

         MoreSpecialLoad.getInstance().getMoreSpecial(pageIndex+"",pageSize+"")
                .subscribe(new Action1<MoreActivityBean>() {
                    @Override
                    public void call(MoreActivityBean moreSpecialBean) {

                        int total = Integer.parseInt(moreSpecialBean.getData().getTotal());
                        // Rounds up: a total of 25 with pageSize 10 gives 2 + 1 = 3 pages, while a
                        // total of 20 gives exactly 2.
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);

                        if (refresh){
                            // A refresh adopts the server's list object, so later load-more pages
                            // are appended to that list.
                            dataList = moreSpecialBean.getData().getList();
                        }else {
                            dataList.addAll(moreSpecialBean.getData().getList());
                        }

                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are logged. A failed load-more steps pageIndex back and resets
                        // the footer so the page can be requested again; the list stays as it was.
                        LogUtil.log("wh","registerOrLogin throwable.getMessage " + throwable.getMessage());
                        // Page 1 and refreshes are never rolled back. Nothing changes either if
                        // pageIndex has moved since this request, for example after a refresh
                        // reset it to 1. A failed page 3 with pageIndex still at 3 sets it back to
                        // 2.
                        if (!refresh && pageIndex > 1 && MoreSpecialListActivity.this.pageIndex == pageIndex) {
                            MoreSpecialListActivity.this.pageIndex = pageIndex - 1;
                            adapter.setFootState(2);
                        }
                    }
                });

    }

    private  void loadActivities (final int pageIndex,final int pageSize,final boolean refresh){

        // Follows the same flow as loadTopics, but requests the activities list.
        MoreSpecialLoad.getInstance().getMoreActivity(pageIndex+"",pageSize+"")
                .subscribe(new Action1<MoreActivityBean>() {
                    @Override
                    public void call(MoreActivityBean moreSpecialBean) {

                        int total = Integer.parseInt(moreSpecialBean.getData().getTotal());
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);

                        if (refresh){
                            dataList = moreSpecialBean.getData().getList();
                        }else {
                            dataList.addAll(moreSpecialBean.getData().getList());
                        }

                        refreshAdapter();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("wh","registerOrLogin throwable.getMessage " + throwable.getMessage());
                        if (!refresh && pageIndex > 1 && MoreSpecialListActivity.this.pageIndex == pageIndex) {
                            MoreSpecialListActivity.this.pageIndex = pageIndex - 1;
                            adapter.setFootState(2);
                        }
                    }
                });

    }

}
