/*
 * Shows a paged list of pet reviews in a pull-to-refresh RecyclerView, with a toolbar that closes
 * the screen or opens a posting screen. Each page is fetched by loadReviews using the token from a
 * sticky UserAccount event. Its success callback either replaces or appends to the shared reviews
 * list, and updateAdapter then pushes that list to the adapter and sets the footer state. Swipe
 * refresh and a successful return from the posting screen reset page to 1 and reload. Scrolling to
 * the end loads the next page while page is below the computed pageCount.
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetReviewAdapter;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetReviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.fragment_getinfo_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private DelegateAdapter delegateAdapter;
    private PetReviewAdapter petReviewAdapter;

    /**
     * page is the 1-based page last requested, pageSize the number of items per request, and
     * pageCount the total number of pages computed from the server's total.
     */
    private int page = 1, pageSize = 10, pageCount;
    private String token;

    /**
     * Handed to the adapter when it is created and indexed directly by item clicks, so its order
     * must match the displayed rows.
     */
    private List<PetReviewBean> reviews = new ArrayList<>();

    /**
     * Sticky, so a UserAccount posted before this activity registers is still delivered at
     * registration, which gives the requests their token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUserAccount(UserAccount userAccount) {
        token = userAccount.getToken();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_base_recyclerview_toolbar;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setupToolbar();
        setupSwipeRefresh();
        setupRecyclerView();
        updateAdapter();
        setupLoadMoreListener();
        loadReviews(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the posting screen's startActivityForResult.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Resetting page before the refresh makes later load-more calls count on from the
            // first page.
            page = 1;
            loadReviews(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Waits two seconds before deciding. It then fetches the next page only while page
                // is below pageCount; otherwise the footer gets state 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < pageCount) {
                            page++;
                            loadReviews(false);
                        } else {
                            petReviewAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void setupItemClickListener() {
        petReviewAdapter.setItemClickListener(new PetReviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(PetReviewActivity.this, PetTonchengHelperDetailActivity.class);
                // i is used directly as an index into reviews, which relies on the adapter rows
                // following that list in the same order.
                intent.putExtra("id", reviews.get(i).getId());
                intent.putExtra("viewType", 1);
                startActivity(intent);
            }
        });
    }

    private void setupToolbar() {
        toolbar.setTitle("更多评测");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setTitleSave("发表评测");
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PetReviewActivity.this, PetAddHelpActivity.class);
                intent.putExtra("viewType", 2);
                // Request code 1 is what onActivityResult checks before reloading after a post.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.green,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        mSwipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadReviews(true);
                // The spinner is stopped right after the request is issued, not in the response
                // callback.
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void updateAdapter() {
        if (petReviewAdapter == null) {
            petReviewAdapter = new PetReviewAdapter(this, reviews);
            // The adapter is created once, and the click listener is attached only here so it is
            // not registered again on later updates.
            delegateAdapter.addAdapter(petReviewAdapter);
            setupItemClickListener();
        } else {
            // This is needed because a refresh replaces reviews with a new list object that the
            // adapter does not hold.
            petReviewAdapter.setItems(reviews);
        }

        // Lists of 10 or fewer items get footer state 5, and longer lists get state 3.
        if (reviews.size() > 10) {
            petReviewAdapter.setFootState(3);
        } else {
            petReviewAdapter.setFootState(5);
        }
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Caps the recycled views of view type 0 at two in this pool.
        viewPool.setMaxRecycledViews(0, 2);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private void loadReviews(final boolean isRefresh) {
        PetReviewLoad.getInstance().getPetFocusPage("" + page,
                "" + pageSize,
                token).subscribe(new Action1<BaseBaenResult<PetBeanTotal<List<PetReviewBean>>>>() {
            @Override
            public void call(BaseBaenResult<PetBeanTotal<List<PetReviewBean>>> petReviewBeanPetBeanTotalBaseBaenResult) {
                // Only status "2000" updates the list; any other status shows the server message
                // instead. updateAdapter runs in both cases.
                if (petReviewBeanPetBeanTotalBaseBaenResult.getStatus().equals("2000")) {
                    // The page count below rounds up: a total of 23 with pageSize 10 gives 2 + 1 =
                    // 3, while a total of 20 gives exactly 2.
                    int totalCount = petReviewBeanPetBeanTotalBaseBaenResult.getData().getTotal();
                    // total pages, rounded up
                    pageCount = totalCount / pageSize + (totalCount % pageSize == 0 ? 0 : 1);
                    if (isRefresh) {
                        reviews = petReviewBeanPetBeanTotalBaseBaenResult.getData().getList();
                    } else {
                        reviews.addAll(petReviewBeanPetBeanTotalBaseBaenResult.getData().getList());
                    }
                } else {
                    CustomToastUtil.showToastText(PetReviewActivity.this, petReviewBeanPetBeanTotalBaseBaenResult.getMsg());
                }
                updateAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are logged. A failed later page is stepped back and the footer shows
                // state 2.
                LogUtil.log("PetReviewActivity", throwable.getMessage());
                // Stepping page back makes the next load-more request the same page again. A
                // failed refresh or first-page load leaves page and the footer unchanged.
                if (!isRefresh && page > 1) {
                    page--;
                    petReviewAdapter.setFootState(2);
                }
            }
        });
    }
}
