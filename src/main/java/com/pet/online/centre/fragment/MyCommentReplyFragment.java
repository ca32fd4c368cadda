/*
 * Shows the comments the current user has replied to in a RecyclerView backed by a vlayout
 * DelegateAdapter, and swaps in an empty-state layout when there is nothing to show. initView
 * registers with EventBus and finds the views, and the sticky UserAccount subscription supplies
 * the token. loadData fires the request only after both have happened. The response handler sets
 * visibility, then passes the data to bindReplies, which appends both reply lists to the shared
 * comments list and creates or refreshes the adapter.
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

public class MyCommentReplyFragment extends LazyLoadFragment {
    private String token;

    private RecyclerView recyclerView;
    private MyCommentRecyclerAdapter commentAdapter;
    private GetColLabelBean.GetCollabel colLabel;
    private List<MyCommentInfoBaen> comments = new ArrayList<>();
    private LinearLayout noDataLayout;//没有话题的时候显示的布局

    /**
     * initialized and tokenReady gate loadData. Both start false and are only ever set to true, so
     * once both are ready every later loadData call issues a new request.
     */
    private boolean initialized = false;
    private boolean tokenReady = false;

    //适配器
    @NotNull
    private DelegateAdapter createDelegateAdapter() {
        // Each call builds a fresh VirtualLayoutManager and view pool and installs them on
        // recyclerView, so it must run after initView has found the view.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // In the new pool, view type 0 keeps at most two recycled views.
        viewPool.setMaxRecycledViews(0, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        return delegateAdapter;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.pet_comment_no_data;
    }

    @Override
    protected void initView() {
        // Registering here delivers any sticky UserAccount that was already posted straight to
        // getUserInfo, so tokenReady can be true before initView returns.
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
            loadReplies(token);
        }
    }

    private void bindReplies(MyCommentBase my) {
        // Replies come first and the second list is appended at the end. With 3 and 2 entries,
        // comments grows by 5: positions 0 to 2 come from getReplyCommentList and 3 to 4 from
        // getReplayVertuCommentList. addAll throws if either list is null.
        comments.addAll(my.getReplyCommentList());
        comments.addAll(comments.size(), my.getReplayVertuCommentList());
        DelegateAdapter delegateAdapter = createDelegateAdapter();//绑定适配器
        // Only the first bind creates MyCommentRecyclerAdapter, passing the shared comments list
        // and its size at that moment; later binds only call notifyDataSetChanged on the existing
        // adapter.
        if (commentAdapter == null) {
            commentAdapter = new MyCommentRecyclerAdapter(getContext(), comments, comments.size());
            delegateAdapter.addAdapter(commentAdapter);
            recyclerView.setAdapter(delegateAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    //回复
    private void loadReplies(String token) {
        //数据加载
        LogUtil.log("wh", "我回复的评论");
        // Results arrive in the two Action1 callbacks. The second callback runs on any error and
        // shows the empty layout with the list hidden.
        QueryPetArticleCommentReplyLoad.getInstance().getPetArticleCommentReply(token).subscribe(new Action1<BaseBaenResult<MyCommentBase>>() {
            @Override
            public void call(BaseBaenResult<MyCommentBase> my) {
                LogUtil.log("wh", "myCommentBase=" + my.toString());
                // Visibility looks at both getReplyCommentList and getReplayVertuCommentList, and a
                // null getData() throws here.
                if ((my.getData().getReplyCommentList() != null && my.getData().getReplyCommentList().size() > 0)
                        || (my.getData().getReplayVertuCommentList() != null && my.getData().getReplayVertuCommentList().size() > 0)) {
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // bindReplies runs after visibility has been set, including when both lists are
                // empty.
                bindReplies(my.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                LogUtil.log("wh", "我回复评论=" + throwable.getMessage());
            }
        });
    }
}
