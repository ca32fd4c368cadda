/*
 * Shows the articles from the tags a logged-in user follows, or an empty-state layout when there
 * is nothing to show. initData registers on EventBus so that the sticky UserAccount event fills
 * userAccount. initView finds the views, builds the RecyclerView and calls
 * dispatchShownToChildren. That method reads userAccount and, for a logged-in user, requests page
 * "1" of the list with the account token. The callbacks in requestAttentionList switch between the
 * list and the empty layout, and on success they pass the articles to showArticles.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.activity.AttentionLablDialog;
import com.pet.online.adpter.childsadapter.PetAttentionAdatper;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.article.ArticleInfoList;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.HomeRecommentLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UILinearLayout;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 关注文章列表界面
 */
public class AttentionFragment extends LazyLoadFragment {
    private Button verButton;
    private RecyclerView recyclerView;
    private UILinearLayout noAttentionLayout;
    /**
     * Set only by the sticky UserAccount event in getLoginInfo. If no such event was posted it
     * stays null, and dispatchShownToChildren falls into its catch block and shows the empty
     * layout.
     */
    protected UserAccount userAccount;
    private DelegateAdapter delegateAdapter;
    private List<ArticleInfoBean> articleList = new ArrayList<>();
    private WaitDialog waitDialog;

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to five spare views of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 5);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // The DelegateAdapter is only created here. showArticles sets it on the RecyclerView once
        // a successful response arrives.
        delegateAdapter = new DelegateAdapter(layoutManager);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // initData calls harmless. Registering also delivers the latest sticky UserAccount right
        // away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtil.log("wh", "initData");
    }

    @Override
    protected void initView() {
        LogUtil.log("wh", "initView");
        verButton = (Button) rootView.findViewById(R.id.btn_ver);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_ver);
        noAttentionLayout = (UILinearLayout) rootView.findViewById(R.id.ll_no_attention);
        noAttentionLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        initRecyclerView();
        // Runs after initRecyclerView because a successful request ends in showArticles, which
        // needs delegateAdapter.
        dispatchShownToChildren();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_attention;
    }

    /**
     * Runs on the main thread for each posted UserAccount, including the last sticky one at
     * registration. Each event replaces the stored account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getLoginInfo(UserAccount myBean) {
        userAccount = myBean;
        LogUtil.log("wh", "loginInfo = " + userAccount.toString());
    }

    @Override
    protected void loadData() {
        LogUtil.log("wh", "loadData");
    }

    protected void dispatchShownToChildren() {
        // Nothing happens unless the fragment reports itself visible to the user, so a hidden page
        // makes no request.
        if (getUserVisibleHint()) {
            waitDialog = new WaitDialog(getContext());
            try {
                // isLogin is compared with the string "true". A null account or a null flag
                // throws, and the catch shows the empty layout instead.
                if (userAccount.getIsLogin().equals("true")) {
                    requestAttentionList(userAccount.getToken(), "1");
                    // The list is shown before the response arrives. The callbacks switch back to
                    // the empty layout on a failed status or an error.
                    noAttentionLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noAttentionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                noAttentionLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens AttentionLablDialog with request code 112. onActivityResult only passes results on to
     * the superclass, so this class does not react to the choice.
     */
    @OnClick(R.id.btn_ver)
    public void onViewClicked() {
        /**
         * 进入所有栏目列表
         */
        startActivityForResult(new Intent(getContext(), AttentionLablDialog.class), 112);
    }

    private void showArticles(List<ArticleInfoBean> articleList) {
        // Adds a PetAttentionAdatper sized to the list to delegateAdapter, then attaches
        // delegateAdapter to the RecyclerView.
        PetAttentionAdatper petAttentionAdatper = new PetAttentionAdatper(getContext(), articleList, R.layout.petarticle_recycler_item, articleList.size());
        delegateAdapter.addAdapter(petAttentionAdatper);
        recyclerView.setAdapter(delegateAdapter);
        LogUtil.log("wh", "关注 artilcesList=" + articleList.size());
    }

    /**
     * 获取关注列表
     */
    private void requestAttentionList(String token, String pageIndex) {
        waitDialog.show();
        HomeRecommentLoad.getInstance().getArticleByTag(token, pageIndex).subscribe(new Action1<BaseBaenResult<ArticleInfoList>>() {
            @Override
            public void call(BaseBaenResult<ArticleInfoList> respNetworkResp) {
                waitDialog.dismiss();
                LogUtil.log("wh", "AttentionFragment petArticleList = " + respNetworkResp.toString());
                // Only status "2000" counts as success. Any other status shows the server message
                // as a toast and brings back the empty layout.
                if (respNetworkResp.getStatus().equals("2000")) {
                    // Replaces the field with the response list rather than appending to it, since
                    // only page "1" is requested here.
                    articleList = respNetworkResp.getData().getArticleList();
                    showArticles(articleList);
                    noAttentionLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    CustomToastUtil.showToastText(getContext(), respNetworkResp.getMsg());
                    noAttentionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                noAttentionLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                waitDialog.dismiss();
                LogUtil.log("wh", "AttentionFragment = " + throwable.getMessage());
            }
        });
    }
}
