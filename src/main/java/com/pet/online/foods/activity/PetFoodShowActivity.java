/*
 * Shows a paged list of photo posts, either those for one item (viewType 0) or the user's own
 * (viewType 1), with pull-to-refresh, scroll-triggered paging and like and comment actions that
 * require login. initData reads the intent extras and registers for a sticky UserAccount event
 * that supplies the token. initView builds the DelegateAdapter before the first loadShowList call,
 * because updateListView adds its adapter to it. Each load goes through loadShowList, which either
 * replaces showList (refresh) or appends to it, and then updateListView switches the empty view,
 * creates or updates the adapter and sets the footer state. pageNum, totalPages and showList are
 * shared by the refresh, load-more, activity-result and like callbacks.
 */
package com.pet.online.foods.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.foods.adapter.PetFoodShowAdapter;
import com.pet.online.foods.bean.PetFoodShowBean;
import com.pet.online.foods.bean.PetFoodShowListBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 商品晒图列表
 */
public class PetFoodShowActivity extends BaseActivity {

    @BindView(R.id.iv_icon_return)
    ImageView ivIconReturn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout viewRefresh;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Null until getToken receives a UserAccount; the login checks treat null, empty or the text
     * null as logged out.
     */
    private String token;
    private DelegateAdapter delegateAdapter;

    /**
     * Replaced by a new list on refresh and appended to otherwise, so the adapter is handed the
     * current reference through setData. The click listeners read this field at click time, so
     * positions index the latest list.
     */
    private List<PetFoodShowListBean> showList = new ArrayList<>();
    private PetFoodShowAdapter showAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh, on an OK activity result
     * and after a successful like, and is incremented only by load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last value from getTotal() on a 2000 status; load-more stops once pageNum reaches it. It
     * stays 0 until the first successful response.
     */
    private int totalPages;
    /**
     * Created with the activity on the main thread, so runnables posted to it can touch views.
     */
    private Handler handler = new Handler();

    /**
     * 商品细节ID
     */
    private String detailId;
    /**
     * 用户登录信息
     */
    private UserAccount userAccount;
    /**
     * 0-商品晒图,1-我的晒图
     */
    private int viewType;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_food_show;
    }

    @Override
    protected void initData() {
        // Sets up the UIUtils instance that calculateViewSizes later reads through
        // requireInstance.
        UIUtils.getInstance(PetFoodShowActivity.this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 获取传递的详情ID
        detailId = getIntent().getStringExtra("detailId");
        // A missing extra gives 0, the item's list; any value other than 0 or 1 makes initView and
        // loadShowList request nothing. detailId is null if its extra is absent.
        viewType = getIntent().getIntExtra("viewType", 0);
    }

    @Override
    protected void initView() {
        llNoData.setVisibility(View.GONE);
        viewRefresh.setLastUpdateTimeRelateObject(this);

        // 屏幕适配
        calculateViewSizes();

        // 初始化列表布局
        initRecyclerLayout();

        // Both branches make the same call, and the mode only changes the title. This first load
        // appends to the empty list; the auto-refresh started by initRefresh then reloads page 1
        // in replace mode.
        if (viewType == 0) {
            // 商品晒图
            loadShowList(detailId, token, pageNum, pageSize, false);
        } else if (viewType == 1) {
            // 我的晒图
            tvTitle.setText("我的作品");
            loadShowList(detailId, token, pageNum, pageSize, false);
        }

        // 初始化刷新
        initRefresh();
        // 初始化加载更多
        initLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 12288 reloads from page 1 in replace mode; any other result
        // leaves the list as it is.
        if (requestCode == 12288) {
            if (resultCode == RESULT_OK) {
                pageNum = 1;
                loadShowList(detailId, token, pageNum, pageSize, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, so the bus stops delivering UserAccount events
        // to a destroyed activity.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_icon_return})
    public void onViewClicked(View view) {
        // Only the return icon is routed here by the binding; any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.iv_icon_return:
                finish();
                break;
        }
    }

    /**
     * 刷新列表视图
     */
    private void updateListView()
    {
        // The empty layout and the list are shown one at a time, based only on the current size,
        // so an empty refresh result shows the no-data view.
        if (showList.size() > 0)
        {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else
        {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The adapter is created once, on the first result, and added to the delegate adapter from
        // initRecyclerLayout, with item listeners attached that one time; later results only pass
        // the current list through setData.
        if (showAdapter == null)
        {
            showAdapter = new PetFoodShowAdapter(showList, PetFoodShowActivity.this);
            delegateAdapter.addAdapter(showAdapter);
            // 设置item事件监听
            setItemClickListener();
        }
        else
        {
            showAdapter.setData(showList);
        }

        // The footer state comes from comparing the total loaded count with one page: with
        // pageSize 10, 10 items give state 3, while 11 or more give state 2.
        if (showList.size() > pageSize)
        {
            showAdapter.setFootState(2);
        }
        else
        {
            showAdapter.setFootState(3);
        }
    }

    /**
     * 设置item事件监听
     */
    private void setItemClickListener() {
        showAdapter.setListener(new PetFoodShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转详情
                Intent intent = new Intent(PetFoodShowActivity.this, PetFoodShowDetailActivity.class);
                intent.putExtra("showId", showList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onCommentClick(View view, int position) {
                // TextUtils.isEmpty covers both null and empty; the literal text null, in any
                // letter case, also counts as logged out and opens the login screen.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token))
                {
                    // 若用户未登录
                    Intent intent = new Intent(PetFoodShowActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                else
                {
                    // 跳转详情
                    Intent intent = new Intent(PetFoodShowActivity.this, PetFoodShowDetailActivity.class);
                    intent.putExtra("showId", showList.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onLikeClick(View view, int position) {
                // Uses the same login test as comments; a logged-in like goes to toggleLike with
                // the current token.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token))
                {
                    // 若用户未登录
                    Intent intent = new Intent(PetFoodShowActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                else
                {
                    // 点赞
                    toggleLike(position, token);
                }
            }
        });
    }

    /**
     * 初始化列表布局
     */
    private void initRecyclerLayout() {
        // VirtualLayoutManager and DelegateAdapter work as a pair: the manager is passed into the
        // delegate, which hosts sub-adapters such as showAdapter.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(PetFoodShowActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the pool at 5 recycled holders for view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // After 50 ms the header refreshes by itself, which fires onRefreshBegin below just as a
        // user pull would.
        viewRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 自动刷新
                viewRefresh.autoRefresh(true);
            }
        }, 50);

        viewRefresh.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pulling is allowed when the first child sits at top 0, or when the library's
                // default check finds the content cannot scroll further up.
                if (content instanceof RecyclerView) {
                    RecyclerView contentView = (RecyclerView) content;
                    return (contentView.getChildAt(0) != null && contentView.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The reload runs 1500 ms later on the activity's handler. It resets to page 1 in
                // replace mode and then closes the header in the same runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadShowList(detailId
                            , token
                            , pageNum
                            , pageSize
                            , true);
                        viewRefresh.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    /**
     * 初始化加载更多
     */
    private void initLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer state 1 is shown at once, and the page decision waits 2000 ms.
                showAdapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with totalPages 3 and pageNum 2, page 3 is requested in append
                        // mode. On the next trigger pageNum 3 is not below 3, so footer state 3 is
                        // set and nothing loads.
                        if (pageNum < totalPages) {
                            pageNum++;
                            loadShowList(detailId
                                , token
                                , pageNum
                                , pageSize
                                , false);
                        }
                        else {
                            // 没有更多数据
                            showAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取晒图列表
     */
    private void loadShowList(final String detailId, String token, int pageNum, int pageSize, final boolean refresh) {
        // The parameters shadow the fields, so the page requested is the caller's value. viewType
        // picks the endpoint, and both branches handle responses the same way except that the
        // second also resets visibility first.
        if (viewType == 0)
        {
            PetFoodsLoad.getInstance().getFoodShows(detailId, token, pageNum, pageSize)
                .subscribe(new Action1<BaseBaenResult<PetFoodShowBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFoodShowBean> result) {
                        // Only status 2000 updates totalPages and the list; any other status still
                        // calls updateListView, which redraws from the unchanged list.
                        if (result.getStatus().equals("2000")) {
                            totalPages = result.getData().getTotal();
                            if (refresh) {
                                // Refresh replaces the reference with the server's list, and the
                                // next append-mode call adds to that new list.
                                showList = result.getData().getList();
                            } else {
                                showList.addAll(result.getData().getList());
                            }
                        }

                        updateListView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        // On a request error the no-data view is shown and the list hidden, while
                        // the list data and the footer stay untouched.
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        LogUtil.log("PetFoodShowActivity", e.getMessage());
                    }
                });
        }
        else if (viewType == 1)
        {
            PetFoodsLoad.getInstance().getUserShows(detailId, token, pageNum, pageSize)
                .subscribe(new Action1<BaseBaenResult<PetFoodShowBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFoodShowBean> result) {
                        if (llNoData != null) {
                            llNoData.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);

                        if (result.getStatus().equals("2000")) {
                            totalPages = result.getData().getTotal();
                            if (refresh) {
                                showList = result.getData().getList();
                            } else {
                                showList.addAll(result.getData().getList());
                            }
                        }

                        updateListView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        LogUtil.log("PetFoodShowActivity", e.getMessage());
                    }
                });
        }
    }

    /**
     * 切换点赞
     */
    private void toggleLike(final int position, final String token) {
        // position must still be valid in showList. A current showUpsFlag of 1 sends 2, and any
        // other value sends 1.
        String showId = showList.get(position).getId();
        String showUpsFlag = showList.get(position).getShowUpsFlag();
        String upsFlag = "1";

        if (showUpsFlag.equals("1"))
        {
            // 已点赞，需要取消点赞
            upsFlag = "2";
        }

        // A final copy of the chosen flag for the callback, which picks the toast text from it.
        final String capturedFlag = upsFlag;
        PetFoodsLoad.getInstance().likeShow(showId, upsFlag, token)
            .subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(final BaseBaenResult<String> result) {
                    if (result.getStatus().equals("2000"))
                    {
                        // 成功，刷新页面
                        int upsNum = Integer.parseInt(showList.get(position).getShowUps());
                        if (capturedFlag.equals("1"))
                        {
                            CustomToastUtil.showToastText(PetFoodShowActivity.this, "点赞成功");
                        }
                        else
                        {
                            CustomToastUtil.showToastText(PetFoodShowActivity.this, "取消点赞");
                        }
                        // After a successful toggle the list is reloaded from the first page in
                        // replace mode, so it shows the server's counts.
                        pageNum = 1;
                        loadShowList(detailId
                            , token
                            , pageNum
                            , pageSize
                            , true);
                    }
                    else
                    {
                        // A non-2000 status leaves the list untouched and only shows the failure
                        // toast.
                        CustomToastUtil.showToastText(PetFoodShowActivity.this, "点赞失败");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable e) {
                    // Errors from the request are logged only; no toast is shown and the list is
                    // not reloaded.
                    LogUtil.log("PetFoodShowActivity", e.getMessage());
                }
            });
    }

    /**
     * 接收token
     */
    public @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) void getToken(UserAccount userAccount){
        // Being sticky, this also receives the last posted UserAccount when the activity
        // registers, and it runs on the main thread. Loads already started keep the token they
        // were called with.
        this.userAccount = userAccount;
        token = userAccount.getToken();
    }

    /**
     * 获取屏幕适配尺寸
     */
    private void calculateViewSizes() {
        // 文字尺寸
        // 标题
        ViewCalculateUtil.setTextViewSize(tvTitle, 18);
        // 无数据
        ViewCalculateUtil.setTextViewSize(tvNoData, 13);

        UIUtils.requireInstance().getHeightScale();
        UIUtils.requireInstance().getWidthScale();
    }
}
