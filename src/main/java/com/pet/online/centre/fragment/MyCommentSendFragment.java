/*
 * Lists the comments the current user has posted, combining getCommentList and getVertuCommentList
 * into one RecyclerView backed by a vlayout DelegateAdapter, and shows an empty-state layout
 * otherwise. initView registers with EventBus and finds the views, the sticky UserAccount event
 * stores the token, and loadData sends the request only when both flags are set. The success
 * callback picks visibility from the status and list sizes. bindSentComments then appends the data
 * to the comments list and creates or notifies the adapter.
 */
package com.pet.online.centre.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.adapter.MyCommentRecyclerAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.MyCommentBase;
import com.pet.online.centre.bean.MyCommentInfoBaen;
import com.pet.online.centre.loads.QueryPetArticleCommentReplyLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

public class MyCommentSendFragment extends LazyLoadFragment {
    private String token;

    private RecyclerView recyclerView;
    private MyCommentRecyclerAdapter commentAdapter;
    private GetColLabelBean.GetCollabel colLabel;
    private List<MyCommentInfoBaen> comments = new ArrayList<>();
    private LinearLayout noDataLayout;//没有话题的时候显示的布局

    /**
     * Both flags start false and nothing sets them back, so after the first ready state every
     * loadData call sends the request again.
     */
    private boolean initialized = false;
    private boolean tokenReady = false;

    @NotNull
    private DelegateAdapter createDelegateAdapter() {//适配器
        // Rebuilds the layout manager and view pool on recyclerView each time it is called, so
        // recyclerView must already have been set by initView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        return new DelegateAdapter(layoutManager, true);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.pet_comment_no_data;
    }

    @Override
    protected void initView() {
        // A sticky UserAccount that was already posted is delivered during this call, so the token
        // may be set before the views are looked up.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_fragment_send_comment_my);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_data);
        colLabel = new GetColLabelBean.GetCollabel();
        initialized = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUserInfo(UserAccount userAccount) {
        token = userAccount.getToken();
        tokenReady = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        if (tokenReady && initialized) {
            loadSentComments(token);
        }
    }

    private void bindSentComments(MyCommentBase my) {
        // Order is kept: posted comments come first, then the second list is added at index
        // comments.size(), which is the same as appending. With 4 and 0 entries, comments grows by
        // 4 and the second addAll adds nothing; a null list throws.
        comments.addAll(my.getCommentList());
        comments.addAll(comments.size(), my.getVertuCommentList());
        DelegateAdapter delegateAdapter = createDelegateAdapter();//绑定适配器
        // The adapter is created once with the comments list and its current size. After that, the
        // same list is mutated and only notifyDataSetChanged is called.
        if (commentAdapter == null) {
            commentAdapter = new MyCommentRecyclerAdapter(getContext(), comments, comments.size());
            delegateAdapter.addAdapter(commentAdapter);
            recyclerView.setAdapter(delegateAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    //发送--评论
    private void loadSentComments(String token) {
        //数据加载
        QueryPetArticleCommentReplyLoad.getInstance().getPetArticleComment(token).subscribe(new Action1<BaseBaenResult<MyCommentBase>>() {
            @Override
            public void call(BaseBaenResult<MyCommentBase> my) {
                // Defaults to the empty layout and switches to the list only when status is "2000"
                // and either list has entries. A null status throws on equals.
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (my.getStatus().equals("2000")) {
                    // The check uses the sum of both list sizes. With 0 and 1 entries the sum is 1
                    // and the list is shown; with 0 and 0 the empty layout stays. A null list
                    // throws here.
                    if (my.getData().getCommentList().size() + my.getData().getVertuCommentList().size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                LogUtil.log("log-->>", "myCommentBase=" + my.toString());
                // Data is bound whatever the status, so a response whose status is not "2000"
                // still fills the adapter, even though the empty layout stays visible.
                bindSentComments(my.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error keeps the list hidden and only logs the message; the comments list is
                // left unchanged.
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                LogUtil.log("log-->>", "我的评论=" + throwable.getMessage());
            }
        });
    }

}
