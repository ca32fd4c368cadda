/*
 * Shows one of three paged lists, chosen by the "data" argument: "1" help posts, "2" reviews, "3"
 * circle posts, each fetched through its own loader with the token from a sticky UserAccount
 * EventBus event. Each loader sets totalPages, replaces or extends its list and calls
 * refreshAdapter, which toggles the empty view, builds the adapter once or hands it the lists, and
 * sets the footer. Pull-to-refresh reloads page 1 and replaces the list, while scrolling to the
 * end waits two seconds and appends the next page while pages remain. PetDeleteEvent messages
 * switch checkbox edit mode or tick every item, and each tick posts the accumulated ids back.
 * userAccount is dereferenced when the adapter is built and when circle posts load, so the
 * UserAccount event has to arrive first.
 */
package com.pet.online.centre.fragment;

import android.content.Intent;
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
import com.pet.online.centre.adapter.PetMyTieziFragmentAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetHelpAllBeans;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.event.PetDeleteEvent;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetMyTieziFragment extends LazyLoadFragment {
    @BindView(R.id.recycler_child_fragment)
    RecyclerView recycl_child;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * One-based page of the last request; load-more raises it before fetching, refresh resets it
     * to 1, and a failed append of reviews or circle posts steps it back.
     */
    private int page = 1;
    /**
     * Sent as the page size and used as the divisor when totalPages is worked out.
     */
    private int pageSize = 10;
    /**
     * Derived from the server total by ceiling division. Each loader sets it on a successful page.
     */
    private int totalPages;

    /**
     * Set only by the sticky UserAccount event and passed to every loader.
     */
    private String token;
    /**
     * Read once from the "data" argument; it picks the list, the loader and the detail view type,
     * and values other than "1", "2" or "3" load nothing.
     */
    private String dataType;//数据类型

    private PetMyTieziFragmentAdapter adapter;
    private DelegateAdapter delegateAdapter;
    private UserAccount userAccount;
    /**
     * Only the list matching dataType is ever filled, so the other two stay empty and the empty
     * check in refreshAdapter depends on the active one.
     */
    private List<PetReviewBean> reviewList = new ArrayList<>();
    private List<PetHelpAllBean> helpList = new ArrayList<>();
    /**
     * Records the last select-all state from a type 4 event: 1 ticked, 0 not.
     */
    private int checkedFlag = 0;
    private List<PetHealthCircleBean> circleList = new ArrayList<>();


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            dataType = getArguments().getString("data");
        }
        // Registering here lets both subscribers receive events; an already posted sticky
        // UserAccount is delivered at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        setupSwipeRefresh();
        setupLoadMore();
    }

    /**
     * POSTING runs the handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getDeletType(PetDeleteEvent petDeleteEvent) {
        handleDeleteEvent(petDeleteEvent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount account) {
        token = account.getToken();
        userAccount = account;
    }

    @Override
    protected void loadData() {
        // The first load appends page 1 to the empty list rather than replacing it.
        if (dataType.equals("1")) {
            loadHelpList(false);
        } else if (dataType.equals("2")) {
            loadReviewList(false);
        } else if (dataType.equals("3")) {
            loadHealthList(false);
        }

    }

    /**
     * isFresh replaces the list with the server's page; otherwise the page is appended. It
     * refreshes the adapter on error too.
     */
    private void loadHelpList(boolean isFresh) {

        PethelpLoad load = PethelpLoad.getInstance();
        load.getPetHelpPage(token, page, pageSize)
                .subscribe(new Action1<BaseBaenResult<PetHelpAllBeans>>() {
                    @Override
                    public void call(BaseBaenResult<PetHelpAllBeans> result) {
                        // Only status "2000" counts as success; any other status leaves list and
                        // page count alone but still refreshes the adapter.
                        if (result.getStatus().equals("2000")) {
                            int totalCount = result.getData().getTotal();
                            // Ceiling division, e.g. total 23: 23 / 10 = 2 and 23 % 10 = 3, so 2 +
                            // 1 = 3 pages; total 20 gives 2, total 0 gives 0.
                            totalPages = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
                            if (isFresh) {
                                // The server's list object itself becomes helpList, so later
                                // appends go into it.
                                helpList = result.getData().getData();
                            } else {
                                helpList.addAll(result.getData().getData());
                            }
                        }
                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetMyTieziFragment", throwable.getMessage());
                        refreshAdapter();
                    }
                });
    }

    private void loadReviewList(final boolean isFresh) {
        PetReviewLoad reviewLoad = PetReviewLoad.getInstance();
        // This loader takes page and page size as strings.
        reviewLoad.getFollowedFocusPage(page + "", pageSize + "", token)
                .subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>() {
                    @Override
                    public void call(BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> listBaseBaenResult) {
                        if (listBaseBaenResult.getStatus().equals("2000")) {
                            int totalCount = listBaseBaenResult.getData().getTotal();
                            totalPages = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
                            if (isFresh) {
                                reviewList = listBaseBaenResult.getData().getList();
                            } else {
                                reviewList.addAll(listBaseBaenResult.getData().getList());
                            }
                        }
                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetMyTieziFragment", throwable.getMessage());
                        // After a failed append the page is stepped back so the next load-more
                        // asks for the same page again; page 1 is never lowered.
                        if (!isFresh && page > 1) {
                            page--;
                        }
                        refreshAdapter();
                    }
                });
    }

    private void loadHealthList(final boolean isFresh) {
        PetHealthLoad healthLoad = PetHealthLoad.getInstance();
        // Circle posts are fetched by the account id of the stored userAccount as well as the
        // token.
        healthLoad.getAccountCircles(userAccount.getAccountId(), page, pageSize, token)
                .subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>>>() {
                    @Override
                    public void call(BaseBaenResult<PetBeanTotal<List<PetHealthCircleBean>>> listBaseBaenResult) {
                        if (listBaseBaenResult.getStatus().equals("2000")) {
                            int totalCount = listBaseBaenResult.getData().getTotal();
                            totalPages = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
                            if (isFresh) {
                                circleList = listBaseBaenResult.getData().getList();
                            } else {
                                circleList.addAll(listBaseBaenResult.getData().getList());
                            }
                        }
                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetMyTieziFragment", throwable.getMessage());
                        if (!isFresh && page > 1) {
                            page--;
                        }
                        refreshAdapter();
                    }
                });
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recycl_child.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycl_child.setRecycledViewPool(recycledViewPool);
        recycl_child.setNestedScrollingEnabled(true);
        recycl_child.setHasFixedSize(true);
        // Caps recycled views of view type 0 at two in the pool shared with this RecyclerView.
        recycledViewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The DelegateAdapter stays empty until the first result adds the list adapter to it.
        recycl_child.setAdapter(delegateAdapter);
    }

    /**
     * 刷新Adapter
     */
    private void refreshAdapter() {
        // The no-data panel replaces the swipe layout when every list is empty, e.g. after a first
        // load returns zero items.
        if (reviewList.size() <= 0 && helpList.size() <= 0 && circleList.size() <= 0) {
            sweiperefresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            sweiperefresh.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // The adapter is built on the first result only, taking the account's head image and
        // nickname; checkboxes start hidden and the click listener is wired once.
        if (adapter == null) {
            adapter = new PetMyTieziFragmentAdapter(getContext(), dataType, helpList, reviewList, circleList, userAccount.getHeadImg(), userAccount.getNickName());
            delegateAdapter.addAdapter(adapter);
            adapter.setCheckBoxHidden(true);
            setupItemClick();
        } else {
            // Passes the current list objects because a refresh may have replaced the ones the
            // adapter got earlier.
            adapter.setDataLists(reviewList, helpList, circleList);
        }
        // Footer state 2 when pages remain after the current one, otherwise 3.
        if (page < totalPages) {
            adapter.setFootState(2);
        } else {
            adapter.setFootState(3);
        }
    }


    /**
     * 监听删除事件
     *
     * @param petDeleteEvent
     */
    private void handleDeleteEvent(PetDeleteEvent petDeleteEvent) {
        LogUtil.log("PetMyTieziFragment", petDeleteEvent.toString());
        // Events arriving before the first result built the adapter are dropped.
        if (adapter != null) {
            switch (petDeleteEvent.getType()) {
                case 1://隐藏编辑
                    adapter.setCheckBoxHidden(true);
                    break;
                case 2://显示编辑
                    adapter.setCheckBoxHidden(false);
                    break;
                case 3:

                    break;
                // Type 4 ticks or unticks every help or review item to match the event, then
                // refreshes the adapter.
                case 4:
                    if (petDeleteEvent.isChecked()) {
                        checkedFlag = 1;
                    } else {
                        checkedFlag = 0;
                    }
                    if (dataType.equals("1")) {
                        for (int i = 0; i < helpList.size(); i++) {
                            helpList.get(i).setSelect(petDeleteEvent.isChecked());
                        }
                    } else if (dataType.equals("2")) {
                        for (int i = 0; i < reviewList.size(); i++) {
                            reviewList.get(i).setSelect(petDeleteEvent.isChecked());
                        }
                    }
                    adapter.setDataLists(reviewList, helpList, circleList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置监听
     */
    private void setupItemClick() {
        // Lives as long as the listener. Ids are added when ticked and removed when unticked, and
        // the whole accumulated list is sent on each change.
        final List<String> selectedIds = new ArrayList<>();
        adapter.setOnItemClickListener(new PetMyTieziFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Help posts keep id from their list and viewType 0; reviews use 1 and circle
                // posts 2, and the detail screen reads both extras.
                String id = "";
                int viewType = 0;
                if (dataType.equals("1")) {
                    id = helpList.get(postion).getId();
                } else if (dataType.equals("2")) {
                    viewType = 1;
                    id = reviewList.get(postion).getId();
                } else if (dataType.equals("3")) {
                    viewType = 2;
                    id = circleList.get(postion).getId();
                }
                Intent intent = new Intent(getContext(), PetTonchengHelperDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("viewType", viewType);
                getContext().startActivity(intent);
            }

            @Override
            public void onCheckChanged(boolean isChecked, int position) {
                LogUtil.log("PetMyTieziFragment", "" + isChecked);
                // The position indexes the list matching the dataType.
                String id;
                if (dataType.equals("1")) {
                    helpList.get(position).setSelect(isChecked);
                    id = helpList.get(position).getId();
                } else if (dataType.equals("3")) {
                    circleList.get(position).setSelect(isChecked);
                    id = circleList.get(position).getId();
                } else {
                    reviewList.get(position).setSelect(isChecked);
                    id = reviewList.get(position).getId();
                }
                // Redraws only the ticked row instead of the whole list.
                adapter.notifyItemChanged(position);
                if (isChecked) {
                    selectedIds.add(id);
                } else {
                    // remove drops the first equal id, so an id added twice needs two unticks to
                    // leave the list.
                    selectedIds.remove(id);
                }
                // Each change posts a new event carrying selectedIds as it now stands.
                EventBus.getDefault().post(new PetDeleteEvent(selectedIds));
            }
        });
    }

    /**
     * 设置刷新
     */
    private void setupSwipeRefresh() {
        //设置刷新时动画的颜色
        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page is reset before the call so the loader asks for page 1 and its result
                // replaces the list.
                page = 1;
                if (dataType.equals("1")) {
                    loadHelpList(true);
                } else if (dataType.equals("2")) {
                    loadReviewList(true);
                } else if (dataType.equals("3")) {
                    loadHealthList(true);
                }
                // The spinner is stopped as soon as the load has been requested.
                sweiperefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 设置加载更多数据
     */
    private void setupLoadMore() {
        //设置滚动监听
        recycl_child.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //设置加载状态
                adapter.setFootState(1);
                //延迟2秒后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // E.g. totalPages 3 and page 3: no request is made and the footer goes
                        // straight to state 3.
                        if (page < totalPages) {
                            page++;
                            if (dataType.equals("1")) {
                                loadHelpList(false);
                            } else if (dataType.equals("2")) {
                                loadReviewList(false);
                            } else if (dataType.equals("3")) {
                                loadHealthList(false);
                            }
                        } else {
                            adapter.setFootState(3);
                        }
                    }

                }, 2000);
            }
        });
    }

    /**
     * 创建带数据类型参数的Fragment
     */
    public static PetMyTieziFragment newInstance(String dataType) {
        PetMyTieziFragment fragment = new PetMyTieziFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows a success toast for status "2000", otherwise the server's message, using the context
     * of the fragment held in its field.
     */
    static class DeleteResultToast implements Action1<BaseBaenResult<String>> {
        PetMyTieziFragment fragment;

        @Override
        public void call(BaseBaenResult<String> baseBaenResult) {
            if (baseBaenResult.getStatus().equals("2000")) {
                CustomToastUtil.showToastText(fragment.getContext(), "删除成功");
            } else {
                CustomToastUtil.showToastText(fragment.getContext(), baseBaenResult.getMsg());
            }
        }
    }

    /**
     * Logs a failed call's message under this fragment's tag.
     */
    static class DeleteErrorLog implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            LogUtil.log("PetMyTieziFragment", throwable.getMessage());
        }
    }
}
