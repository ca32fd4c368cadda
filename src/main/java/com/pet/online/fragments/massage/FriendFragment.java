/*
 * Shows a friend list as an expandable list of three groups, each with ten placeholder child
 * lines, all expanded and kept open. initData registers the fragment with the default EventBus.
 * The sticky handler then receives the latest posted UserAccount on the main thread and stores it
 * in userAccount.
 */
package com.pet.online.fragments.massage;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.fragments.massage.adapter.FriendAdapter;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.view.CommentExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends LazyLoadFragment {
    private String accountCode = "000047";
    CommentExpandableListView commentListView;

    private UserAccount userAccount;

    /**
     * 获取实例
     */
    public static FriendFragment newInstance(String param1) {
        FriendFragment fragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putString("data", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registration has to come first, before getUserInfoSticky can receive a sticky
        // UserAccount.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("data");
        }
    }

    @Override
    protected void initView() {
        commentListView = (CommentExpandableListView) rootView.findViewById(R.id.exp_listview_comm);
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<String> listDate = new ArrayList<>();
            for (int k = 0; k < 10; k++) {
                listDate.add("item child  " + k);
            }
            list.add(listDate);
        }
        final FriendAdapter friendAdapter = new FriendAdapter(list, getContext());
        commentListView.setAdapter(friendAdapter);
        // Groups are expanded after setAdapter, because expandGroup works on the groups the
        // adapter reports.
        for (int i = 0; i < list.size(); i++) {
            commentListView.expandGroup(i);
        }

        // 消费分组点击，分组不可收起
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so ExpandableListView skips its
                // default expand or collapse.
                return true;
            }
        });
    }
    /**
     * Because the subscription is sticky, an account posted before registration is still delivered
     * once initData registers. Each later post replaces the stored value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.comment_exp_itecont;
    }

}
