/*
 * Shows the comment section as one vlayout delegate item whose layout holds a
 * CommentExpandableListView. Each bind builds a new CommentExpandAdapter over the current
 * comments, matches its group margin to topMargin, expands every group and blocks collapsing. It
 * then forwards all five CommentExpandAdapter callbacks unchanged to the OnClickListenerGrade set
 * by the caller. setComments and setTopMargin change state and call notifyDataSetChanged so the
 * next bind uses it.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.view.CommentExpandableListView;

import java.util.List;

public class CommenttecontAdapter extends BaseDelegeteAdapter {
    private OnClickListenerGrade listener;
    private List<DetailCommentList> comments;
/**
 * Used both as the list view's top margin and as the inner adapter's item margin.
 */
private int  topMargin=15;
private Context context;
/**
 * Replaced on every bind; only the adapter from the latest bind is kept here.
 */
private CommentExpandAdapter expandAdapter;

    public CommenttecontAdapter(Context context, List<DetailCommentList> comments, int layoutId) {
        // layoutId goes in the same base-constructor slot where DetailItem passes its count.
        super(context, new LinearLayoutHelper(), R.layout.comment_exp_itecont, layoutId);
        this.context = context;
        this.comments = comments;
    }

    public void setComments(List<DetailCommentList> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A holder whose layout has no such view skips all setup.
        CommentExpandableListView listView = (CommentExpandableListView) holder.findView(R.id.exp_listview_comm);
        if (listView!=null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.topMargin = topMargin;
            listView.setLayoutParams(layoutParams);
            // A fresh adapter per bind means the list view always reflects the comments field as
            // it is at bind time.
            expandAdapter = new CommentExpandAdapter(context, comments);
            expandAdapter.setItemMargin(topMargin);
            listView.setAdapter(expandAdapter);
            listView.setGroupIndicator(null);
            // Expands groups 0 through size-1, so with three comments all three show their replies
            // at once.
            for (int i = 0; i < comments.size(); i++) {
                listView.expandGroup(i);
            }

            // Groups stay expanded; clicks on group headers are consumed
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Returning true consumes the click, which keeps groups from collapsing.
                    return true;
                }
            });

            // Forwarding checks listener at click time, so setting it after the bind still works
            // and a null listener drops the click.
            expandAdapter.setListener(new CommentExpandAdapter.MyOnClickListenerGroupLiksel() {
                @Override
                public void onNameClick(View view,int position) {
                    if (listener!=null){
                        listener.onNameClick(view,position);
                    }
                }

                @Override
                public void onLikeClick(View view ,int position,String likeFlag) {
                    if (listener!=null){
                        listener.onLikeClick(view,position,likeFlag);
                    }
                }

                @Override
                public void myOnClickListenerChildName(View view, int i, int i1) {
                    if (listener!=null){
                        listener.myOnClickListenerChildName(view,i,i1);
                    }
                }
                @Override
                public void myOnClickListenerChildNick(View view, int i, int i1) {
                    if (listener!=null){
                        listener.myOnClickListenerChildNick(view,i,i1);
                    }
                }
                @Override
                public void onAvatarClick(View view, int position, String accountId) {
                    if (listener!=null){
                        listener.onAvatarClick(view,position,accountId);
                    }
                }
            });

        }
    }

    /**
     * Takes effect on the rebind that notifyDataSetChanged triggers, where both the list margin
     * and the inner adapter's margin are set again.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        notifyDataSetChanged();
    }


    public interface SetRefish{

    }
    public interface OnClickListenerGrade {
        void onNameClick(View view ,int position);
        void onAvatarClick(View view ,int position,String accountId);
        void onLikeClick(View view ,int position,String likeFlag);
        void myOnClickListenerChildName(View view,int i,int i1);
        void myOnClickListenerChildNick(View view,int i,int i1);
    }

    public void setListener(OnClickListenerGrade listener) {
        this.listener = listener;
    }



}
