/*
 * Shows a paged list of vote posts in a swipe-refresh RecyclerView, with share, detail, comment
 * and two-option vote actions on each row. The first load waits for two things: the views built in
 * initView and a sticky UserAccount event from EventBus. Whichever of these comes second fetches
 * page 1. Pull-to-refresh reloads page 1, and scrolling to the bottom appends the next page after
 * a two-second delay. currentPage, pageCount and vertuList are shared by these paths and their
 * response handlers. The account token decides which list endpoint is used, and votes change the
 * counts locally once the server accepts them.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.activity.ArticleDetailActivity;
import com.pet.online.adpter.childsadapter.PetVertuAdapter;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.PetVertuListAllBean;
import com.pet.online.bean.PetVertuPageInfo;
import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.PetVertuSelectAllLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetVertuFragment extends LazyLoadFragment {

    private DelegateAdapter delegateAdapter;
    private RecyclerView recyclerView;
    private PetVertuAdapter adapter;
    /**
     * Backs the adapter, and the click handlers index it by adapter position. A refresh replaces
     * this reference with the list object from the response, and a load-more appends to whatever
     * list is current.
     */
    private List<PetVertuListAllBean.PetVertuList> vertuList = new ArrayList<PetVertuListAllBean.PetVertuList>();
    /**
     * A fresh instance until the sticky account event replaces it, and its token chooses between
     * the token and no-token requests.
     */
    private UserAccount userAccount = new UserAccount();
    private WaitDialog waitDialog;
    private CommentDialog commentDialog;

    private SwipeRefreshLayout refreshLayout;
    /**
     * One-based index of the last page loaded. A failed load-more rolls it back, and a successful
     * refresh resets it.
     */
    private int currentPage = 1;
    /**
     * Number of pages, computed from the server's total by ceiling division on every successful
     * response, and compared with currentPage to decide whether load-more fetches again.
     */
    private int pageCount;
    private int pageSize = 10;
    /**
     * Both must be true before loadData2 sends anything. This lets the view creation and the
     * account event arrive in either order.
     */
    private boolean isViewCreated2, isUserInfoLoaded;
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        // A sticky UserAccount already posted is delivered on registration. This can happen before
        // initView, which is why loadData2 checks isViewCreated2.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_ver);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sweiperefresh);

        // Set before the list setup, so a later loadData or account event is allowed to fetch.
        isViewCreated2 = true;
        initRecyclerView();//初始值
        initRefreshLayout();//刷新
        initLoadMoreListener();//加载更多
    }

    @Override
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    @Override
    protected void loadData() {
        // Goes through the same gate as the account event, so the call does nothing until an
        // account has arrived.
        loadData2();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_vertu;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
        isUserInfoLoaded = true;
        loadData2();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration happened, so destroying the fragment before initData
        // ran is harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to five recycled views of view type 0 in the pool created just above.
        viewPool.setMaxRecycledViews(0, 5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // The delegate adapter is created here but attached to the RecyclerView only when the
        // first page arrives in updateAdapter.
        delegateAdapter = new DelegateAdapter(layoutManager);
    }

    /**
     * 加载列表数据
     */
    private void loadData2() {
        // Returns early until both flags are set. For example, if the sticky event arrives before
        // initView, this first call returns, and the loadData call after view creation then
        // fetches page 1.
        if (!isUserInfoLoaded || !isViewCreated2) {
            return;
        }

        // An empty token or the literal text "null" (any case) is treated as no login. The list is
        // then fetched without a token. Both paths can call this more than once (a new account,
        // the tab shown), so page 1 replaces the list.
        if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
            requestVertuList("", 1, pageSize, true);
        } else {
            requestVertuList(userAccount.getToken(), 1, pageSize, true);
        }
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // The adapter exists only after the first successful page, so scrolling before
                // then never triggers paging.
                if (adapter == null) return;
                //滑到底部后自动加载，判断后台还有没有数据
                adapter.setFootState(1);
                // A new Handler created on the scroll callback's thread runs the page check two
                // seconds later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a total of 23 with pageSize 10 gives pageCount 3. Starting from
                        // page 1, two scrolls fetch pages 2 and 3, and the next scroll sets footer
                        // state 3.
                        if (currentPage < pageCount) {
                            // currentPage is advanced before the request is sent; the page is
                            // appended to the list.
                            currentPage++;
                            try {
                                if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
                                    requestVertuList("", currentPage, pageSize, false);
                                } else {
                                    requestVertuList(userAccount.getToken(), currentPage, pageSize, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            adapter.setFootState(3);//显示没有更多数据了
                        }
                    }
                }, 2000);
            }
        });
    }

    //初始化监听
    private void initAdapterListener() {
        // Every callback reads vertuList at the given position, so the list must be in the same
        // order the adapter displays.
        adapter.setOnCommentClickListener(new PetVertuAdapter.CommentOnClickListener() {
            @Override
            public void onForwardClick(View view, int position) {
                // Copies the row's name, id, content and image path into a share bean for the
                // share popup.
                PetShareBean shareBean = new PetShareBean();
                shareBean.setName(vertuList.get(position).getVertuName());
                shareBean.setUrlId(vertuList.get(position).getId());
                shareBean.setConent(vertuList.get(position).getVertuContent());
                shareBean.setImagpPath(vertuList.get(position).getVertuImgs());
                PetPupowindow.init(getContext());
                PetPupowindow.showShare(shareBean, 5, 0);
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                // The detail screen gets the item id with uiType 1 and flag "2". The comment-count
                // path below sends flag "0" instead.
                intent.putExtra("id", vertuList.get(position).getId());
                intent.putExtra("uiType",1);
                intent.putExtra("flag","2");
                startActivity(intent);
            }

            @Override
            public void onCommentCountClick(View view, int position) {
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("id",vertuList.get(position).getId());
                intent.putExtra("uiType",1);
                intent.putExtra("flag","0");
                // Started for a result with request code 16384, but onActivityResult only calls
                // super, so nothing is refreshed on return.
                startActivityForResult(intent,16384);
            }

            @Override
            public void onCopyClick(View view, String vertuId) {
                // The dialog is reused, so the send listener is rebound on each click. A send then
                // comments on the most recently clicked item.
                showCommentDialog(vertuId);
                bindCommentListener(vertuId);
            }

            @Override
            public void onVoteClick(View view, int position, String selects) {
                submitVote(position, selects);
            }
        });
    }

    private void submitVote(int position, String slects) {
        // A vote is sent only when the token is non-empty and is not the text "null". Without a
        // usable token nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(userAccount.getToken()) && !"null".equalsIgnoreCase(userAccount.getToken())) {
            Map<String, String> params = new HashMap<>();
            params.put("token", userAccount.getToken());
            params.put("vertuId", vertuList.get(position).getId());
            params.put("selects", slects);
            postVote(params, position, slects);
        }
    }

    private void initRefreshLayout() {
// 设置下拉时圆圈的颜色
        refreshLayout.setColorSchemeResources(R.color.green, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
                        requestVertuList("", 1, pageSize, true);
                    } else {
                        requestVertuList(userAccount.getToken(), 1, pageSize, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The first successful response creates the adapter, registers it with the delegate, attaches
     * the delegate and binds the row listeners. Later calls hand the current list to the existing
     * adapter. Footer state 2 is set after every call.
     */
    private void updateAdapter(boolean isRefresh) {
        if (adapter == null) {
            adapter = new PetVertuAdapter(getContext(), vertuList, 1);
            delegateAdapter.addAdapter(adapter);
            recyclerView.setAdapter(delegateAdapter);
            initAdapterListener();
        } else {
            adapter.setData(vertuList);
        }
        adapter.setFootState(2);
    }

    private void showWaitDialog() {
        // Created on first use and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    private void hideWaitDialog() {
        waitDialog.dismiss();
    }

    /**
     * Shows the wait dialog, then calls the token-based page endpoint or the anonymous list
     * endpoint. The two responses nest the list and total differently but are handled the same
     * way. A refresh replaces the list and a load-more appends to it.
     */
    private void requestVertuList(String token, final int pageIndex, final int pageSize, final boolean isRefresh) {
        showWaitDialog();
        if ((!TextUtils.isEmpty(token)) && !"null".equalsIgnoreCase(token)) {
            PetVertuSelectAllLoad.getInstance().getPetVertuPage(token, pageIndex + "", pageSize + "")
                    .subscribe(new Action1<BaseBaenResult<PetVertuPageInfo>>() {
                        @Override
                        public void call(BaseBaenResult<PetVertuPageInfo> PetVertuPageInfoBaseBaenResult) {
                            // The spinner and the refresh indicator are cleared before the data is
                            // read, so they stop even when the status is not "2000".
                            hideWaitDialog();
                            refreshLayout.setRefreshing(false);
                            int itemCount = Integer.parseInt(PetVertuPageInfoBaseBaenResult.getData().getPetVertuListAll().getTotal());
                            // Ceiling division: a total of 20 gives 2 pages, 21 gives 3, and 0
                            // gives 0.
                            pageCount = (itemCount / pageSize) + (itemCount % pageSize != 0 ? 1 : 0);

                            if (PetVertuPageInfoBaseBaenResult.getStatus().equals("2000")) {
                                if (isRefresh) {
                                    // A refresh always passes page 1, so this puts paging back at
                                    // the start.
                                    currentPage = pageIndex;
                                    // Replaces the list reference rather than copying into it.
                                    // updateAdapter then passes this new list to the adapter.
                                    vertuList = PetVertuPageInfoBaseBaenResult.getData().getPetVertuListAll().getList();
                                } else {
                                    vertuList.addAll(PetVertuPageInfoBaseBaenResult.getData().getPetVertuListAll().getList());
                                }
                                updateAdapter(isRefresh);
                            } else {
                                // Any other status shows the server message and leaves the list
                                // and currentPage unchanged.
                                CustomToastUtil.showToastText(getContext(), PetVertuPageInfoBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideWaitDialog();
                            refreshLayout.setRefreshing(false);
                            LogUtil.log("wh", throwable.getMessage());
                            if (!isRefresh) {
                                // A failed load-more moves currentPage back to the page before the
                                // one requested. Example: a failed request for page 3 leaves
                                // currentPage at 2, so the next scroll asks for page 3 again.
                                currentPage = pageIndex - 1;
                            }
                        }
                    });
        } else {
            PetVertuSelectAllLoad.getInstance().getPetVertuListAll(pageIndex + "", pageSize + "")
                    .subscribe(new Action1<BaseBaenResult<PetVertuListAllBean>>() {
                        @Override
                        public void call(BaseBaenResult<PetVertuListAllBean> listAllBaseBaenResult) {
                            hideWaitDialog();
                            refreshLayout.setRefreshing(false);
                            // In this response the total and list sit directly on the data object,
                            // with no nested list wrapper.
                            int itemCount = Integer.parseInt(listAllBaseBaenResult.getData().getTotal());
                            pageCount = (itemCount / pageSize) + (itemCount % pageSize != 0 ? 1 : 0);

                            if (listAllBaseBaenResult.getStatus().equals("2000")) {
                                if (isRefresh) {
                                    currentPage = pageIndex;
                                    // Same replace-on-refresh and append-on-load-more handling as
                                    // the token path.
                                    vertuList = listAllBaseBaenResult.getData().getList();
                                } else {
                                    vertuList.addAll(listAllBaseBaenResult.getData().getList());
                                }
                                updateAdapter(isRefresh);
                            } else {
                                CustomToastUtil.showToastText(getContext(), listAllBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideWaitDialog();
                            refreshLayout.setRefreshing(false);
                            LogUtil.log("wh", throwable.getMessage());
                            if (!isRefresh) {
                                currentPage = pageIndex - 1;
                            }
                        }
                    });
        }

    }

    private void showCommentDialog(String vertuId) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext());
        }
        commentDialog.show();
    }

    private void postVote(Map<String, String> map, final int position, final String slects) {
        showWaitDialog();
        // Sends the vote, then on status "2000" updates the row's counts and flags locally instead
        // of reloading the page.
        PetVertuSelectAllLoad.getInstance().addPetVertuUps(map).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                hideWaitDialog();
                if (stringBaseBaenResult.getStatus().equals("2000")) {
                    // The previous flag is read before it is overwritten below, because it decides
                    // whether this is a first vote or a changed vote.
                    String vertuUpsFlag = vertuList.get(position).getClickMap().getVertuUpsFlag();
                    vertuList.get(position).getClickMap().setSelectsFlag(slects);
                    vertuList.get(position).getClickMap().setVertuUpsFlag("1");
                    // The counts are stored as strings and parsed here, so a non-numeric value
                    // throws before any change is written back.
                    int selectANumber = Integer.parseInt(vertuList.get(position).getSelectANumber());
                    int selectBNumber = Integer.parseInt(vertuList.get(position).getSelectBNumber());
                    // Example of a first vote: A=4, B=6 and selects "2" gives B=7. A value other
                    // than "1" or "2" leaves both counts as they were.
                    if (vertuUpsFlag.equals("2")) {// 自己没有投票的时候
                        if (slects.equals("1")) {
                            selectANumber++;
                        } else if (slects.equals("2")) {
                            selectBNumber++;
                        }
                    } else if (vertuUpsFlag.equals("1")) {// 已经投票的时候
                        // Example of a changed vote: A=4, B=6 and selects "1" gives A=5, B=5. Any
                        // value other than "1" moves the vote from A to B instead. A decrement
                        // that reaches -1 is clamped back to 0.
                        if (slects.equals("1")) {
                            selectANumber++;
                            selectBNumber--;
                            if (selectBNumber == -1) {
                                selectBNumber = 0;
                            }
                        } else {
                            selectBNumber++;
                            selectANumber--;
                            if (selectANumber == -1) {
                                selectANumber = 0;
                            }
                        }
                    }
                    vertuList.get(position).setSelectANumber(selectANumber + "");
                    vertuList.get(position).setSelectBNumber(selectBNumber + "");
                    // Passes the edited list to the adapter and resets the footer to state 2.
                    updateAdapter(false);
                }
                // The server message is shown for every status, including failures.
                CustomToastUtil.showToastText(getContext(), stringBaseBaenResult.getMsg());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideWaitDialog();
                LogUtil.log("wh", "PetVertuAdapter = " + throwable.getMessage());
            }
        });
    }

    /**
     * 绑定评论编辑框监听事件
     */
    private void bindCommentListener(final String vertuId) {
        // Replaces any earlier listener. The request is filled from the account and text at the
        // moment Send is pressed.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @Override
            public void onSend(View view, EditText s) {
                AddArticleCommentReq addArticleCommentReq = new AddArticleCommentReq();
                addArticleCommentReq.setVertuId(vertuId);
                addArticleCommentReq.setAccountId(userAccount.getAccountId());
                addArticleCommentReq.setCommentContent(s.getText().toString());
                addArticleCommentReq.setCommentNick(userAccount.getNickName());
                addArticleCommentReq.setCommentIcon(userAccount.getHeadImg());
                addArticleCommentReq.setToken(userAccount.getToken());
                submitComment(addArticleCommentReq);
            }
        });
    }

    private void submitComment(AddArticleCommentReq req) {
        PetVertuSelectAllLoad.getInstance().insertArticleComment(req)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> stringBaseBaenResult) {
                        // The dialog is closed on any server response. On a network error only the
                        // log line runs, so the dialog stays open.
                        commentDialog.dismissDialog();
                        CustomToastUtil.showToastText(getContext(), stringBaseBaenResult.getMsg());
                        if (stringBaseBaenResult.getStatus().equals("2000")) {
                            // Redraws the rows on success without fetching the list again.
                            adapter.notifyDataSetChanged();
                            CustomToastUtil.showToastText(getContext(), "成功");
                        } else {
                            CustomToastUtil.showToastText(getContext(), stringBaseBaenResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("wh", "addArtclerComment = " + throwable.getMessage());
                    }
                });
    }
}
