/*
 * Shows one paged list of articles, either favourites or browse history, picked by the
 * "layoutType" intent extra. It reads the user's token from a sticky UserAccount event. Page loads
 * are requested from CentreGetBrowseArticleListLoad and handled in Rx callbacks. Each response
 * either replaces articleList (pull-to-refresh, clear) or appends to it (initial load, load-more),
 * and then updateAdapter pushes the list and a footer state into a single sub-adapter. pageIndex
 * and totalPages are shared by the scroll listener, the refresh handler and both loaders, and
 * decide whether another page may be requested.
 */
package com.pet.online.centre.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.adapter.CentreGetBrowseArticleListAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.CentreGetBrowseArticleListBean;
import com.pet.online.centre.loads.CentreGetBrowseArticleListLoad;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.WaitDialog;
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

public class CentreGetBrowseArticleListActivity extends BaseActivity {

    /**
     * 下拉框
     */
    private PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    private ToolBar toolBar ;

    /**
     * 无数据时显示的View
     */
    private LinearLayout noDataLayout ;


    /**
     * 当前界面类型
     * 收藏--0
     * 浏览记录--1
     */
    private int layoutType = 0;


    /**
     * Holds at most one sub-adapter, listAdapter, which updateAdapter adds on the first successful
     * load.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Null until the first successful response reaches updateAdapter; the load-more and error
     * paths call setType on it.
     */
    private CentreGetBrowseArticleListAdapter listAdapter;

    /**
     * Built when the activity is constructed on the UI thread, so the delayed refresh runnable
     * runs on the main looper.
     */
    Handler handler = new Handler();

    private DialogHint hintDialog ;

    /**
     * 用户账号
     */
    private UserAccount userAccount;


    /**
     * 当前页
     */
    private  int pageIndex = 1;
    /**
     * 页面数量
     */
    private  int totalPages ;

    /**
     * 每页的数量
     */
    private int pageSize = 10;

    /**
     * The list the adapter displays. Replace mode swaps in the response's list object, while
     * append mode grows this one. The clear button's check reads its size.
     */
    private List<CentreGetBrowseArticleListBean.CentreBrowseArticleListBean> articleList = new ArrayList<>();


    /**
     * EventBus delivers a sticky UserAccount during register() in initData, on the registering
     * thread. initView dereferences userAccount, so such an event must have been posted before
     * this screen opens.
     */
    @Subscribe(sticky = true ,threadMode = ThreadMode.POSTING)
    public void getUserInfo(UserAccount account){
        userAccount = account ;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_centre_get_browse_article_list;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.recycler_view_refresh);//下拉框
        refreshLayout.setLastUpdateTimeRelateObject(this);
        toolBar = findViewById(R.id.toolbar_centre);
        noDataLayout = findViewById(R.id.ll_no_data);
        // Stays hidden until a response reports no items.
        noDataLayout.setVisibility(View.GONE);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolBar.setRightSaveTextSize(13);

        //底下布局
        recyclerView = findViewById(R.id.recyc_centre_browse_artice_list);
        recyclerView.setVisibility(View.VISIBLE);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this); //布局管理器
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0 in this screen's own pool.
        viewPool.setMaxRecycledViews(0, 10);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter); //adapter

        // With no extras, or without this key, the screen stays in favourites mode (0).
        if (getIntent().getExtras() != null) {
            layoutType = getIntent().getIntExtra("layoutType", 0);
        }

        LogUtil.log("log-->>", layoutType + " layoutType " + userAccount.toString());
        // The first request is page 1 in append mode, so it fills the still-empty articleList.
        if (layoutType == 0) {
            toolBar.setTitle("我的收藏");
            loadCollectList(pageIndex, pageSize, userAccount.getToken(),false);

        } else if (layoutType == 1) {
            toolBar.setTitle("我的浏览记录");
            loadBrowseList(pageIndex, pageSize, userAccount.getToken(),false);
            // Only browse-history mode gets the right-hand clear button.
            toolBar.setTitleSave("清除记录");
            toolBar.setRightSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The confirmation is offered only when something is listed; an empty list
                    // just shows a toast.
                    if (articleList.size() > 0) {
                        hintDialog = new DialogHint(CentreGetBrowseArticleListActivity.this);
                        hintDialog.setContentText("您真的要清除吗？");
                        hintDialog.setLeftText("取消");
                        hintDialog.setRightText("确定");
                        hintDialog.setImageVisibility(View.GONE);
                        hintDialog.setClickListener(new DialogHint.OnDialogClickListener() {
                            @Override
                            public void setOnClickListenerLefit(View view) {
                                hintDialog.dismiss();
                            }

                            @Override
                            public void setOnClickListenerRight(View view) {
                                hintDialog.dismiss();
                                // The dialog closes first, then the clear request is sent with the
                                // current token.
                                clearBrowseRecord(userAccount.getToken());
                            }
                        });
                        hintDialog.show();
                    }else
                        CustomToastUtil.showToastText(CentreGetBrowseArticleListActivity.this, "您还没浏览记录");

                }
            });
        }


        // 开始准备下拉刷新，上拉加载的设置
        setupRefresh();
        // Both listeners are installed after the first request has started, since the response
        // arrives asynchronously.
        setupLoadMore();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, so a screen that never registered is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private WaitDialog waitDialog;

    /**
     * waitDialog exists only after showWaitDialog has run at least once, hence the null check.
     */
    private void dismissWaitDialog () {

        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * LoadAdapter更新数据
     */
    private void updateAdapter(){
        // The sub-adapter is created and added once. Later calls hand over articleList again
        // because replace mode may have pointed the field at a different list object.
        if (listAdapter == null) {
            listAdapter = new CentreGetBrowseArticleListAdapter(CentreGetBrowseArticleListActivity.this, articleList, articleList.size());
            delegateAdapter.addAdapter(listAdapter);

        } else {
            listAdapter.setArticles(articleList);
        }

        // Pages remaining after pageIndex show footer type 2, otherwise type 3 hides it.
        if (pageIndex < totalPages)
            listAdapter.setType(2);
        else listAdapter.setType(3);

    }


    /**
     * 加载更多
     */
    private void setupLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Footer type 1 is shown at once, and whether to fetch is decided 2000 ms later.
                listAdapter.setType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更新数据
                        if (pageIndex < totalPages ) {
                            // The index is advanced before the request; the loaders' error
                            // callbacks step it back on failure.
                            pageIndex += 1;
                            if (layoutType == 0) {
                                loadCollectList(pageIndex, pageSize, userAccount.getToken(),false);
                            } else if (layoutType == 1) {
                                loadBrowseList(pageIndex, pageSize, userAccount.getToken(),false);
                            }
                        } else {
                            listAdapter.setType(3);
                        }
                    }
                }, 2000);
            }
        });
    }


    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Reloads page 1 with replace set to true.
                // refreshComplete runs right after the request is started, so the header closes
                // before the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resetting to 1 makes the next load-more continue from page 2 of the
                        // fresh list.
                        pageIndex = 1;
                        if (layoutType == 0) {
                            loadCollectList(pageIndex, pageSize, userAccount.getToken(),true);
                        } else if (layoutType == 1) {
                            loadBrowseList(pageIndex, pageSize, userAccount.getToken(),true);
                        }

                        refreshLayout.refreshComplete();
                    }
                }, 1500);
            }
        });
    }


    private void showWaitDialog () {
        // One dialog is created lazily and reused for every later call.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }

        waitDialog.show();
    }

    /**
     * 清除所有的浏览记录
     * @param token
     */
    private void clearBrowseRecord(String token) {
        showWaitDialog();
        CentreGetBrowseArticleListLoad.getInstance()
                .deleteBrowseArticle(token)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        // Status "2000" means cleared. Page 1 is then reloaded in replace mode, so
                        // the list becomes whatever the server still returns.
                        if (result.getStatus().equals("2000")) {
                            pageIndex = 1;
                            loadBrowseList(pageIndex, pageSize, userAccount.getToken(), true);
                            dismissWaitDialog();
                            CustomToastUtil.showToastText(CentreGetBrowseArticleListActivity.this, "已清除");
                        } else {
                            dismissWaitDialog();
                            CustomToastUtil.showToastText(CentreGetBrowseArticleListActivity.this, result.getMsg());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failed request only logs the error and leaves the list and page index
                        // unchanged.
                        dismissWaitDialog();
                        LogUtil.log("CentreGetBrowseArticleListActivity",e.getMessage());
                    }
                });
    }


    /**
     * 加载数据(收藏)
     * @param pageIndex
     * @param pageSize
     * @param userToken
     */
    private void loadCollectList(int pageIndex, int pageSize, String userToken , final boolean bo) {

        // The parameter pageIndex shadows the field. This mode calls getBrowseArticleList and
        // reads getCollArticleList from the response.
        CentreGetBrowseArticleListLoad.getInstance().getBrowseArticleList(userToken, pageIndex + "", pageSize + "").subscribe(new Action1<CentreGetBrowseArticleListBean>() {
            @Override
            public void call(CentreGetBrowseArticleListBean bean) {

                // The no-data view is toggled before the status is checked, so it also reacts to a
                // "1001" response.
                if (CollectionUtils.isEmpty(bean.getData().getCollArticleList())) {

                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                }

                // Status "1001" only shows the re-login toast and leaves the list as it was.
                if (!bean.getStatus().equals("1001")) {



                    int totalPage = Integer.parseInt(bean.getData().getTotal());//得到总数量
                    // This is a ceiling division. Example: total 23 with pageSize 10 gives 2 + 1 =
                    // 3 pages, while total 20 gives exactly 2.
                    totalPages = totalPage / pageSize + (totalPage % pageSize == 0 ? 0 : 1);//总页面数量

                    LogUtil.log("log-->>", "totalPager = " + totalPages );

                    // bo true (refresh) replaces the list with the response's; false (first page
                    // or load-more) appends to it.
                    if (bo) {
                        articleList = bean.getData().getCollArticleList();
                    } else
                        articleList.addAll(bean.getData().getCollArticleList());

                    updateAdapter();

                } else {
                    CustomToastUtil.showToastText(CentreGetBrowseArticleListActivity.this, "请重新登录");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("log-->>", "CentreGetBrowseArticleListActivity : " + throwable.getMessage());
                // Only a failed append beyond page 1 is rolled back. Example: page 3 fails, the
                // field returns to 2 and the footer to type 2, so the next scroll asks for page 3
                // again.
                if (!bo && pageIndex > 1) {
                    CentreGetBrowseArticleListActivity.this.pageIndex = pageIndex - 1;
                    listAdapter.setType(2);
                }
            }
        });
    }

    /**
     * 加载数据(浏览记录)
     * @param pageIndex
     * @param pageSize
     * @param userToken
     */
    private void loadBrowseList(int pageIndex, int pageSize, String userToken,final boolean bool) {
        // This mode calls getCollArticleList and reads getBrowseArticleList from the response.
        CentreGetBrowseArticleListLoad.getInstance().getCollArticleList(userToken, pageIndex + "", pageSize + "").subscribe(new Action1<CentreGetBrowseArticleListBean>() {
            @Override
            public void call(CentreGetBrowseArticleListBean bean) {

                // Only status "2000" is processed; any other status shows the no-data view and
                // hides the refresh layout.
                if (bean.getStatus().equals("2000")) {
                // Total is compared as the string "0". An empty history hides the pull-to-refresh
                // layout along with the list.
                if (bean.getData().getTotal().equals("0")) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }

                if (!bean.getStatus().equals("1001")) {
                    int totalPage = Integer.parseInt(bean.getData().getTotal());//得到总数量
                    // Same ceiling division as the favourites loader, e.g. 11 items over pageSize
                    // 10 give 2 pages.
                    totalPages = totalPage / pageSize + (totalPage % pageSize == 0 ? 0 : 1);//总页面数量

                    LogUtil.log("log-->>", "totalPager = " + totalPages );
                    // bool true replaces the list (refresh or after clearing), false appends the
                    // next page.
                    if (bool)
                        articleList = bean.getData().getBrowseArticleList();
                    else
                        articleList.addAll(bean.getData().getBrowseArticleList());

                    updateAdapter();

                } else {
                    CustomToastUtil.showToastText(CentreGetBrowseArticleListActivity.this, "请重新登录");
                }

                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("log-->>", "CentreGetBrowseArticleListActivity : " + throwable.getMessage());
                // Rolls back a failed append beyond page 1 in the same way as the favourites
                // loader, using the parameter's page number.
                if (!bool && pageIndex > 1) {
                    CentreGetBrowseArticleListActivity.this.pageIndex = pageIndex - 1;
                    listAdapter.setType(2);
                }

            }
        });
    }
}
