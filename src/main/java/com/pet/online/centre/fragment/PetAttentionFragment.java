/*
 * Shows a paged list of accounts for the user carried by a sticky PetsUserEvent: the followed list
 * when type is "1", the fans list when it is "2". initData registers for that event and reads type
 * from the arguments. initView sizes the empty-state text and sets up the vlayout recycler, the
 * empty view, pull-to-refresh and load-more, and loadData then requests the first page. Each
 * response updates totalPages and followList, switches between the empty view and the list, and
 * calls refreshList to create or update the adapter and set its load state. Refresh resets to page
 * 1 and replaces the list, while load-more appends the next page.
 */
package com.pet.online.centre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.adapter.PetAttentionRecyclerAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetAccountFollowBean;
import com.pet.online.centre.bean.PetAccountFollowListBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.event.PetsUserEvent;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetAttentionFragment extends LazyLoadFragment {

    @BindView(R.id.recycler_attention)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.pcfl_attention)
    PtrClassicFrameLayout mPetRefreshLayout;

    /**
     * "1" selects the followed list and "2" the fans list; any other value makes loadData do
     * nothing.
     */
    private String type;
    /**
     * A 1-based page number that only load-more advances and only pull-to-refresh resets to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the server total on each response that passes the status check. It is 0
     * until then, so the load-more test fails until a page arrives.
     */
    private int totalPages;
    /**
     * Stored by the sticky subscriber below. loadData and the refresh reads its uId and token, so
     * the event must be delivered before either runs.
     */
    private PetsUserEvent petsUserEvent;
    private PetAttentionRecyclerAdapter attentionAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Backs the adapter, and item clicks index into it, so it must hold the same entries the
     * adapter shows.
     */
    private List<PetAccountFollowListBean> followList = new ArrayList<>();
    private Handler handler = new Handler();

    public PetAttentionFragment() {

    }

    private void showEmptyView() {
        ivNoData.setImageResource(R.mipmap.no_attention);
        tvNoData.setText(R.string.pet_attention_no_data);
    }

    private void setupRefresh() {
        mPetRefreshLayout.setLastUpdateTimeRelateObject(this);
        mPetRefreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Waits a fixed 1.5 s. refreshComplete runs at the end of that wait whether or not
                // a reload started, so the header closes even without a usable token.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A token that is empty, or is the text "null" in any case, skips the
                        // reload and keeps the current page and list.
                        if (!TextUtils.isEmpty(petsUserEvent.getToken()) && !"null".equalsIgnoreCase(petsUserEvent.getToken())) {
                            pageIndex = 1;
                            loadData(pageIndex, pageSize, true);
                        }
                        mPetRefreshLayout.refreshComplete();
                    }
                }, 1500);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Always true, so the pull gesture is allowed whatever the list's scroll position.
                return true;
            }
        });
    }

    private void setupItemClick() {
        attentionAdapter.setOnItemClickListener(new PetAttentionRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent petLogin = new Intent(getContext(), PetConsumeHomeActivity.class);
                // The position indexes followList directly, and the entry's id is passed under the
                // "uId" key.
                petLogin.putExtra("uId", followList.get(position).getId());
                startActivity(petLogin);
            }
        });
    }

    private void setupRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 2);
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Attached once here with no inner adapter; refreshList adds the attention adapter when
        // the first response arrives.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private void setupLoadMore() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // Sets load state 1 at once, then after 2 s fetches the next page or sets state 3.
                // Example: pageIndex 2 and totalPages 3 requests page 3; at pageIndex 3 the state
                // becomes 3.
                attentionAdapter.setLoadState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageIndex < totalPages) {
                            pageIndex++;
                            loadData(pageIndex, pageSize, false);
                        } else {
                            attentionAdapter.setLoadState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void adjustTextSize() {
        UIUtils.getInstance(getContext());
        ViewCalculateUtil.setTextViewSize(tvNoData, 14);
    }

    private void refreshList() {
        // The first call creates the adapter, adds it to delegateAdapter and attaches the click
        // listener once. Later calls pass the current list through setItems, so the listener is
        // not attached again.
        if (attentionAdapter == null) {
            attentionAdapter = new PetAttentionRecyclerAdapter(followList, getContext());
            delegateAdapter.addAdapter(attentionAdapter);
            setupItemClick();
        } else {
            attentionAdapter.setItems(followList);
        }

        // Pages remaining after the current one set state 2, and none remaining sets state 3.
        if (pageIndex < totalPages) {
            attentionAdapter.setLoadState(2);
        } else {
            attentionAdapter.setLoadState(3);
        }
    }

    /**
     * Being sticky, a PetsUserEvent posted before register is still delivered when registration
     * happens, on the main thread; each new event replaces the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getPetsUserEvent(PetsUserEvent vistorUidEvent) {
        this.petsUserEvent = vistorUidEvent;
    }

    @Override
    protected void initData() {
        // Registration must come before any loadData call, because the sticky event supplies the
        // uId and token.
        EventBus.getDefault().register(this);
        // Without arguments, type stays null.
        if (getArguments() != null) {
            type = getArguments().getString("PetAttentionFragment");
        }
    }

    @Override
    protected void initView() {
        adjustTextSize();
        setupRecycler();
        showEmptyView();
        setupRefresh();
        setupLoadMore();
    }

    @Override
    protected void loadData() {
        // The first load uses the current field values (page 1, size 10 unless changed) and
        // appends to the empty list.
        loadData(pageIndex, pageSize, false);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_attention_fensi_recyclerview;
    }

    /**
     * keyWorlds is stored under the "PetAttentionFragment" key, and initData reads it back as
     * type, so only "1" or "2" loads anything.
     */
    public static PetAttentionFragment newInstance(String keyWorlds) {
        PetAttentionFragment fragment = new PetAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PetAttentionFragment", keyWorlds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parameters shadow the pageIndex and pageSize fields, so this method never changes the
     * fields; its callers do.
     */
    private void loadData(int pageIndex, final int pageSize, final boolean isNew) {
        if (type.equals("1")) {
            UserPetsLoad.getInstance().queryAccountFollow(petsUserEvent.getuId(), pageIndex, pageSize, petsUserEvent.getToken())
                    .subscribe(new Action1<BaseBaenResult<PetAccountFollowBean>>() {
                        @Override
                        public void call(BaseBaenResult<PetAccountFollowBean> petAccountFollowBeanBaseBaenResult) {
                            // Only status "2000" updates totalPages and the list. Any other status
                            // leaves both as they were, but the visibility switch and refreshList
                            // below still run.
                            if (petAccountFollowBeanBaseBaenResult.getStatus().equals("2000")) {
                                int tempTotal = petAccountFollowBeanBaseBaenResult.getData().getTotal();
                                // Ceiling division: total 23 with size 10 gives 2 + 1 = 3 pages,
                                // total 20 gives 2, and total 0 gives 0, which makes refreshList
                                // set state 3.
                                totalPages = tempTotal / pageSize + (tempTotal % pageSize == 0 ? 0 : 1);
                                // isNew replaces the whole list with the response's list, as a
                                // refresh does; otherwise the page is appended to the list.
                                if (isNew) {
                                    followList = petAccountFollowBeanBaseBaenResult.getData().getFollowList();
                                } else {
                                    followList.addAll(petAccountFollowBeanBaseBaenResult.getData().getFollowList());
                                }
                            }

                            // An empty list shows the no-data layout and hides the recycler; a
                            // non-empty one does the reverse.
                            if (followList.size() < 1) {
                                setEmptyVisibility(View.VISIBLE, View.GONE);
                            } else {
                                setEmptyVisibility(View.GONE, View.VISIBLE);
                            }
                            refreshList();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the empty view is shown and the recycler hidden, even if
                            // earlier pages were loaded; followList, totalPages and the adapter
                            // stay as they were.
                            setEmptyVisibility(View.VISIBLE, View.GONE);
                            LogUtil.log("PetAttentionFragment", "关注列表 " + throwable.getMessage());
                        }
                    });
        } else if (type.equals("2")) {
            // Same flow as the followed branch, but reads the response's fans list instead.
            UserPetsLoad.getInstance().queryAccountFans(petsUserEvent.getuId(), pageIndex, pageSize, petsUserEvent.getToken())
                    .subscribe(new Action1<BaseBaenResult<PetAccountFollowBean>>() {
                        @Override
                        public void call(BaseBaenResult<PetAccountFollowBean> petAccountFollowBeanBaseBaenResult) {
                            if (petAccountFollowBeanBaseBaenResult.getStatus().equals("2000")) {
                                int tempTotal = petAccountFollowBeanBaseBaenResult.getData().getTotal();
                                totalPages = tempTotal / pageSize + (tempTotal % pageSize == 0 ? 0 : 1);
                                if (isNew) {
                                    followList = petAccountFollowBeanBaseBaenResult.getData().getFansList();
                                } else {
                                    followList.addAll(petAccountFollowBeanBaseBaenResult.getData().getFansList());
                                }
                            }

                            if (followList.size() < 1) {
                                setEmptyVisibility(View.VISIBLE, View.GONE);
                            } else {
                                setEmptyVisibility(View.GONE, View.VISIBLE);
                            }
                            refreshList();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            setEmptyVisibility(View.VISIBLE, View.GONE);
                            LogUtil.log("PetAttentionFragment", "粉丝列表 " + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Applies the first argument to the no-data layout and the second to the recycler.
     */
    private void setEmptyVisibility(int emptyVisibility, int recyclerVisibility) {
        llNoData.setVisibility(emptyVisibility);
        mRecyclerView.setVisibility(recyclerVisibility);
    }
}
