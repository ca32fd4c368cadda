/*
 * Lists the articles of one pregnancy column, named by the "id" and "title" arguments, in pages of
 * 10, and opens an article's detail screen on tap. loadData requests the current page. Reaching
 * the end of the list triggers onLoadMore, which waits 2 seconds and then either requests the next
 * page, while pageNo is below totalPages, or sets the finished state. Each successful reply
 * recomputes totalPages from the reported total and merges items into itemList. refreshAdapter
 * then pushes itemList and a load state to the PetPregnancyAdapter.
 */
package com.pet.online.steward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.PetPregnancyDetailActivity;
import com.pet.online.steward.adapter.PetPregnancyAdapter;
import com.pet.online.steward.bean.PetPregnancyListBean;
import com.pet.online.steward.bean.PetPregnancyListItemBean;
import com.pet.online.steward.load.PetPregnancyLoad;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 学习怀孕子页面
 */
public class PetPregnancyChildFragment extends LazyLoadFragment {
    @BindView(R.id.recycler_article_gy)
    RecyclerView recyclerArticleGy;

    private UserAccount userAccount;
    private WaitDialog waitDialog;
    private DelegateAdapter delegateAdapter;

    /**
     * Column id from the "id" argument; sent with every page request.
     */
    private String columnId;
    /**
     * Column title, passed unchanged as the "title" extra of every detail screen.
     */
    private String title;
    /**
     * The 1-based page last requested. It is raised before each next-page request and set back one
     * if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the server's total on each successful reply. It is 0 before the first one,
     * so onLoadMore then fails the pageNo < totalPages check (1 < 0) and sets state 3.
     */
    private int totalPages;
    /**
     * Every item from all pages loaded so far, in page order; the adapter and the click handler
     * both index into it.
     */
    private List<PetPregnancyListItemBean> itemList = new ArrayList<>();
    private PetPregnancyAdapter adapter;

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerArticleGy.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps at most 2 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        recyclerArticleGy.setRecycledViewPool(viewPool);
        recyclerArticleGy.setHasFixedSize(true);
        recyclerArticleGy.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerArticleGy.setAdapter(delegateAdapter);
    }

    private void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new WaitDialog(getContext());
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    private void setItemClickListener() {
        adapter.setItemClickListener(new PetPregnancyAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getContext(), PetPregnancyDetailActivity.class);
                // position indexes itemList, which holds every page loaded so far.
                intent.putExtra("id", itemList.get(position).getId());
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    private void setScrollListener() {
        recyclerArticleGy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 1 is set as soon as the end is reached. The delayed step sets 3 when no
                // page is left, and refreshAdapter or the error callback later sets 2.
                adapter.setLoadState(1);
                // The Handler is made on the thread that delivers scroll callbacks, the main
                // thread, so the delayed check runs there 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a total of 25 with a page size of 10 gives totalPages 3, so
                        // pages 2 and 3 are fetched and the next reach of the end sets state 3.
                        if (pageNo < totalPages) {
                            pageNo++;
                            loadPage(userAccount.getToken(), columnId, pageNo, pageSize);
                        } else {
                            adapter.setLoadState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * The first call creates the adapter over itemList, adds it to the DelegateAdapter and hooks
     * item clicks. Later calls hand itemList to setData. Either way the load state ends at 2.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new PetPregnancyAdapter(getContext(), itemList);
            delegateAdapter.addAdapter(adapter);
            setItemClickListener();
        } else {
            adapter.setData(itemList);
        }
        adapter.setLoadState(2);
    }

    /**
     * Sticky subscription: registering in initData delivers the last posted UserAccount at once on
     * the main thread, and later posts replace it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_pet_domesticate_child;
    }

    @Override
    protected void initData() {
        // Registering here is what delivers the sticky UserAccount that loadData and onLoadMore
        // read the token from.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle args = getArguments();
            columnId = args.getString("id");
            title = args.getString("title");
        }
    }

    @Override
    protected void initView() {
        LogUtil.log("PetDomesticateChildFragment", "22 initView ");
        recyclerArticleGy.setVisibility(View.VISIBLE);
        initRecyclerView();
        setScrollListener();
    }

    @Override
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    @Override
    protected void loadData() {
        // Requests the page held in pageNo, 1 on a new fragment, using the token from the sticky
        // UserAccount.
        loadPage(userAccount.getToken(), columnId, pageNo, pageSize);
    }

    /**
     * Stores "id" and "title" under the keys that initData reads back, logging both.
     */
    public static PetPregnancyChildFragment newInstance(String id, String title) {
        LogUtil.log("PetDomesticateChildFragment", id);
        PetPregnancyChildFragment fragment = new PetPregnancyChildFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        fragment.setArguments(args);
        LogUtil.log("PetDomesticateChildFragment", "newInstance " + title);
        return fragment;
    }

    /**
     * The pageNo parameter shadows the field, so the callbacks below see the page this request
     * asked for, not later changes to the field.
     */
    private void loadPage(String token, final String id, int pageNo, final int pageSize) {
        showWaitDialog();
        PetPregnancyLoad.getInstance()
                .getPregnancyList(token, id, pageNo + "", pageSize + "")
                .subscribe(new Action1<BaseBaenResult<PetPregnancyListBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetPregnancyListBean> result) {
                        dismissWaitDialog();
                        LogUtil.log("PetDomesticateChildFragment", result.toString());
                        if (result.getStatus().equals("2000")) {
                            // The first page replaces the list; later pages are added to it.
                            if (pageNo == 1) {
                                itemList.clear();
                            }
                            int total = Integer.parseInt(result.getData().getTotal());
                            // page count, rounded up
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            itemList.addAll(result.getData().getList());
                        }
                        // Runs even when the status is not "2000", so the adapter is still created
                        // on the first reply and its load state goes back to 2.
                        refreshAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        LogUtil.log("PetDomesticateChildFragment", throwable.getMessage());
                        // On failure of page n above 1, the field is set back to n-1, so the next
                        // reach of the end requests page n again. A failed first page leaves
                        // pageNo at 1.
                        if (pageNo > 1) {
                            PetPregnancyChildFragment.this.pageNo = pageNo - 1;
                        }
                        // The adapter exists only after some reply has reached refreshAdapter, so
                        // a failed first request finds it null.
                        if (adapter != null) {
                            adapter.setLoadState(2);
                        }
                    }
                });
    }

}
