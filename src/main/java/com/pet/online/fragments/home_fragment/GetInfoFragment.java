/*
 * Lists information items in pages of ten under day headings, using a vlayout DelegateAdapter.
 * loadData requests page 1 and only then installs the pull-to-refresh listener. Each successful
 * response goes to showInfo, which groups the items and appends a heading sub-adapter and a
 * content sub-adapter. MyScrollListen requests the next page when a downward scroll stops at the
 * last item; it shares currentPage and totalPages with showInfo and the refresh listener.
 */
package com.pet.online.fragments.home_fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.GetInfoDateAdapter;
import com.pet.online.adpter.GetInfoDateContentAdapter;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.GetInfoBeanBase;
import com.pet.online.bean.requestBean.GetInfoBean;
import com.pet.online.loads.GetInfoLoad;
import com.pet.online.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 按日期分组展示资讯列表
 */
public class GetInfoFragment extends LazyLoadFragment {
    RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private int pageSize = 10;
    private int totalPages;
    private boolean hasMore = true;
    /**
     * The page last requested, starting at 1. MyScrollListen raises it and refresh resets it.
     */
    private int currentPage = 1;

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Removes every sub-adapter added so far, since each page adds two. The page 1
                // response then adds a fresh pair.
                delegateAdapter.clear();
                currentPage = 1;
                loadInfo(1, 10);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_getinfo_recycler);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 5);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_getinfo;
    }

    @Override
    protected void loadData() {
        loadInfo(1, 10);
        // The refresh listener is set only here, so pulling before loadData runs does not reload.
        initRefresh();
    }

    /**
     * 获取文章列表
     */
    private void loadInfo(int pageIndex, int pageSize) {
        // Failures are only logged, and the list keeps what it already shows.
        GetInfoLoad.getInstance().getInfo("" + pageIndex, "" + pageSize).subscribe(new Action1<GetInfoBeanBase>() {
            @Override
            public void call(GetInfoBeanBase getInfoBeanBase) {
                showInfo(getInfoBeanBase.getData());
                LogUtil.log("wh", "getInfoBeanBase.getData().getList().size() " + getInfoBeanBase.getData().getList().size());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("wh", "getInfoBeanBaseObservable throwable.getMessage== " + throwable.getMessage());
            }
        });
    }

    /**
     * 展示数据
     */
    @SuppressLint("WrongConstant")
    private void showInfo(GetInfoBeanBase.GetIndoData data) {
        int total = Integer.parseInt(data.getTotal());
        // Rounds up: total 25 with pageSize 10 gives 2 + 1 = 3 pages, and total 10 gives 1.
        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
        List<String> dateList = new ArrayList<>();
        List<GetInfoBean> beanList = new ArrayList<>();
        List<GetInfoBean> infoBeanList = data.getList();
        for (int i = 0; i < infoBeanList.size(); i++) {
            String dateOne;
            try {
                // Both groupTime and createTime are cut to yyyy-MM-dd text, so only the day is
                // compared. An unparseable value throws ParseException, and that item is skipped
                // after its stack trace is printed.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(infoBeanList.get(i).getGroupTime());
                dateOne = new SimpleDateFormat("yyyy-MM-dd").format(date);

                Date dateTemp = new SimpleDateFormat("yyyy-MM-dd").parse(infoBeanList.get(i).getCreateTime());
                String dateTwo = new SimpleDateFormat("yyyy-MM-dd").format(dateTemp);

                // An item whose group day matches its creation day goes into beanList. An item
                // whose days differ only adds its group day to dateList. For example, if item 0
                // matches, dateList gets its day once and beanList gets the item.
                if (i == 0) {
                    dateList.add(dateOne);
                }
                if (dateOne.equals(dateTwo)) {
                    beanList.add(infoBeanList.get(i));
                } else {
                    dateList.add(dateOne);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The heading adapter gets count 1 and the content adapter gets beanList.size(). Both are
        // appended, so each page adds another pair after those already shown.
        GetInfoDateAdapter dateAdapter = new GetInfoDateAdapter(getContext(), dateList, R.layout.fragment_getinfo_child, 1);
        GetInfoDateContentAdapter contentAdapter = new GetInfoDateContentAdapter(getContext(), beanList, R.layout.fragment_getinfo_child_content, beanList.size());
        delegateAdapter.addAdapter(dateAdapter);
        delegateAdapter.addAdapter(contentAdapter);
        if (totalPages > 1) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // Attaches the adapter and the scroll listener only on the first response, so later pages
        // do not add more listeners.
        if (recyclerView.getAdapter() != delegateAdapter) {
            recyclerView.setAdapter(delegateAdapter);
            recyclerView.addOnScrollListener(new MyScrollListen());
        }
    }

    /**
     * 自定义滚动监听器
     */
    class MyScrollListen extends RecyclerView.OnScrollListener {
        boolean isScrolling;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItem == layoutManager.getItemCount() - 1) {
                // isScrolling records whether the last onScrolled moved down, so reaching the end
                // by scrolling up loads nothing. For example, with totalPages 3, two downward
                // stops at the end load pages 2 and 3.
                if (isScrolling) {
                    if (currentPage < totalPages) {
                        currentPage++;
                        loadInfo(currentPage, pageSize);
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    delegateAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isScrolling = dy > 0;
        }
    }
}
