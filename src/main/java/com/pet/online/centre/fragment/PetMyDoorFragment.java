/*
 * Shows a paged list of one of two kinds, picked by the "data" argument: "1" loads consign entries
 * and "2" loads door entries through PetDoorLoad, using the token from a sticky EventBus
 * UserAccount event. initData reads the type and registers for events, initView builds the
 * recycler, swipe refresh and scroll listener, and loadData fetches the first page. Both type and
 * the DelegateAdapter must exist before updateList runs. The fields page, totalPages and the two
 * lists are shared by every path: pull to refresh resets page to 1 and replaces the list,
 * scrolling to the end adds a page after a delay, and a failed request steps page back. Each
 * response that arrives without an error ends in updateList.
 */
package com.pet.online.centre.fragment;

import android.os.Bundle;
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
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.adapter.PetMyDoorAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetConsignBean;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetDoorBean;
import com.pet.online.city.load.PetDoorLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetMyDoorFragment extends LazyLoadFragment {


    @BindView(R.id.recycler_child_fragment)
    RecyclerView recycl_child;
    /**
     * Set from the "data" argument; updateList treats any value other than "2" as the consign tab.
     */
    private String type;
    /**
     * Replaced by the response list on refresh and appended to on load more.
     */
    private List<PetConsignBean> consignList = new ArrayList<>();
    /**
     * The same list object is kept for the whole life of the fragment: it is cleared and refilled
     * on refresh, never replaced.
     */
    private List<PetDoorBean> doorList = new ArrayList<>();
    /**
     * Stays null until updateList first finds a non-empty list; the error handlers check it for
     * null before use.
     */
    private PetMyDoorAdapter adapter;
    private DelegateAdapter delegateAdapter;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Sent with every page request; it is set only when the sticky UserAccount event is delivered.
     */
    private String token;
    private UserAccount userAccount;
    /**
     * One-based number of the last page requested; it never drops below 1 on failure.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until the first "2000" response, and with 0 the check page >= totalPages in
     * updateList is true.
     */
    private int totalPages;
    @BindView(R.id.ll_bac)
    LinearLayout llBac;

    /**
     * The list of this tab (consignList for "1", doorList for "2") decides between the no-data view
     * and the list. The adapter is built on the first non-empty result and reused after that, and
     * later calls hand it only consignList.
     */
    private void updateList() {
        // For example, type "2" with an empty doorList shows the no-data view and hides the
        // refresh layout, even if consignList has entries.
        if((type.equals("2") ? doorList : consignList).size() < 1){
            llNoData.setVisibility(View.VISIBLE);
            sweiperefresh.setVisibility(View.GONE);
        }else{
            llNoData.setVisibility(View.GONE);
            sweiperefresh.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new PetMyDoorAdapter(getContext(),type,doorList,consignList);
                delegateAdapter.addAdapter(adapter);
            } else {
                adapter.setConsignList(consignList);
            }
            // Load state 3 is set when no page remains after the current one. Otherwise load
            // state 2 is set.
            if (page >= totalPages) {
                adapter.setFootState(3);
            } else {
                adapter.setFootState(2);
            }
        }
    }


    /**
     * Sticky, so a UserAccount posted before this fragment registered is still delivered when it
     * registers; it runs on the main thread.
     */
    @Subscribe(sticky = true,threadMode=ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount){
        token = userAccount.getToken();
        this.userAccount = userAccount;
    }
    private void setupRecycler() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        recycl_child.setLayoutManager(manager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycl_child.setRecycledViewPool(viewPool);
        recycl_child.setNestedScrollingEnabled(true);
        recycl_child.setHasFixedSize(true);
        // Keeps at most two recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 2);
        // updateList later adds the page adapter to this DelegateAdapter, so it must be created
        // first.
        delegateAdapter = new DelegateAdapter(manager, true);
        recycl_child.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
             // Without arguments, type stays null.
             if(getArguments() != null){
                 type = getArguments().getString("data");
             }
             // Registering here is what delivers the sticky UserAccount and sets token.
             EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        llBac.setBackgroundColor(getResources().getColor(R.color.f9f9));
        recycl_child.setBackgroundColor(getResources().getColor(R.color.f9f9));
        setupRecycler();
        setupSwipeRefresh();
        setupScrollListener();
        // At this point both lists are empty, so the no-data view is shown and adapter stays null.
        updateList();
    }

    @Override
    protected void loadData() {
        // A type other than "1" or "2" requests nothing.
        if (type.equals("1")) {
            loadConsignList(false);
        } else if (type.equals("2")) {
            loadDoorList(false);
        }
    }

    private int initialOffset = 0;

    private void setupScrollListener() {
        recycl_child.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer state 1 is shown during the two-second wait before the page check.
                adapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: at page 2 of 3, page becomes 3 and that page is requested; at
                        // page 3 of 3, only footer state 3 is set.
                        if (page < totalPages) {
                            page++;
                            if (type.equals("1")) {
                                loadConsignList(false);
                            } else if (type.equals("2")) {
                                loadDoorList(false);
                            }
                        } else {
                            adapter.setFootState(3);
                        }
                    }
                }, 2000);

            }
        });
    }

    private void setupSwipeRefresh() {
        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light,
                android.R.color.holo_orange_light); // 设置SwipeRefresh控件的刷新小块的颜色
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white); //设置SwipeRefresh控件的刷新紧跟滑动的背景颜色

        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is replaced rather than extended, so the count starts again from the
                // first page.
                page = 1;
                if (type.equals("1")) {
                    loadConsignList(true);
                } else if (type.equals("2")) {
                    loadDoorList(true);
                }
                // The spinner is cleared as soon as the load call returns, not from the response
                // callbacks.
                sweiperefresh.setRefreshing(false);
            }
        });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    /**
     * Stores data under "data", which initData reads back as type.
     */
    public static PetMyDoorFragment newInstance(String data) {
        PetMyDoorFragment fragment = new PetMyDoorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests page number page of size pageSize. A refresh replaces consignList with the response
     * list, and a load more appends the response to it.
     */
    private void loadConsignList(final boolean isRefresh) {
        PetDoorLoad.getInstance().getConsigns(pageSize,page,token).subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<PetConsignBean>>>>() {
            @Override
            public void call(BaseBaenResult<PetBeanTotal<List<PetConsignBean>>> beanTotalBaseBaenResult) {
                // Only status "2000" changes totalPages and the list. Other statuses still redraw
                // the unchanged list; an error steps page back and shows the warning footer.
                if(beanTotalBaseBaenResult.getStatus().equals("2000")){
                    // Example: total 25 gives 25/10 = 2 plus 1 for the remainder, so 3 pages;
                    // total 20 gives 2, and total 0 gives 0.
                    int total = beanTotalBaseBaenResult.getData().getTotal();
                    // number of pages, rounded up
                    totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                    if (isRefresh) {
                        // The new list object reaches the existing adapter through setConsignList
                        // in updateList.
                        consignList = beanTotalBaseBaenResult.getData().getList();
                    } else {
                        consignList.addAll(beanTotalBaseBaenResult.getData().getList());
                    }
                }
                updateList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PetMyDoorFragment",throwable.getMessage());
                // Undoes the increment from load more, so the next scroll asks for the same page
                // again; page 1 is left as is.
                if (page > 1) {
                    page--;
                }
                if (adapter != null) {
                    // Sets the same footer state that updateList uses when more pages remain.
                    adapter.setFootState(2);
                }
            }
        });
    }

    /**
     * Same flow as loadConsignList, except that a refresh refills doorList in place.
     */
    private void loadDoorList(final boolean isRefresh) {
        PetDoorLoad.getInstance().getDoors(pageSize,page,token).subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<PetDoorBean>>>>() {
            @Override
            public void call(BaseBaenResult<PetBeanTotal<List<PetDoorBean>>> beanTotalBaseBaenResult) {
                if(beanTotalBaseBaenResult.getStatus().equals("2000")){
                    int total = beanTotalBaseBaenResult.getData().getTotal();
                    // number of pages, rounded up
                    totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                    if (isRefresh) {
                        doorList.clear();
                        doorList.addAll(beanTotalBaseBaenResult.getData().getList());
                    } else {
                        doorList.addAll(beanTotalBaseBaenResult.getData().getList());
                    }
                }
                updateList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Page rollback and footer reset match the consign error path.
                LogUtil.error("PetMyDoorFragment",throwable.getMessage());
                if (page > 1) {
                    page--;
                }
                if (adapter != null) {
                    adapter.setFootState(2);
                }
            }
        });
    }
}
