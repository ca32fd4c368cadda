/*
 * Subclasses BaseDelegeteAdapter with one ButterKnife-bound CommentExpandableListView field. Its
 * bind only calls the superclass, and its protected constructor passes nulls and zeros up.
 */
package com.pet.online.centre.adapter;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.view.CommentExpandableListView;

public class MyCommentExpandAdapter extends BaseDelegeteAdapter {
    //带展开式评论页面
    @BindView(R.id.expand_fragment_send_comment_my)
    CommentExpandableListView expandFragmentSendCommentMy;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    protected MyCommentExpandAdapter() {
        super(null, null, 0, 0);
    }
}
