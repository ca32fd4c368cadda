/*
 * Supplies an ExpandableListView with groups of string rows: each inner list of groupChildren is
 * one group and its strings are that group's children. Group headers and child rows each inflate
 * their own layout only when no recycled view is offered, and they keep a holder in the view tag
 * so later binds skip the lookups. The group count is fixed at two whatever the list holds, so
 * groupChildren needs at least two inner lists before the list view asks for views.
 */
package com.pet.online.fragments.massage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;

import java.util.List;

public class FriendAdapter extends BaseExpandableListAdapter {

    /**
     * Outer index is the group position and inner index the child position; getChild,
     * getChildrenCount and getChildView all read from it.
     */
    private List<List<String>> groupChildren;
    private Context context;

    public FriendAdapter(List<List<String>> groupChildren, Context context) {
        this.groupChildren = groupChildren;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position inside its group, so two groups share ids; hasStableIds
        // returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing can be recycled, so the layout is inflated and the new
        // holder is stored in its tag for the else branch on later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_friend_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(groupChildren.get(groupPosition).get(childPosition));
        // The drawable is loaded again on every bind. setCompoundDrawables draws with the bounds
        // it is given, so they are set to the intrinsic size first, or the icon would not show at
        // its own size.
        Drawable drawable = context.getDrawable(R.mipmap.woman);// 新建一个drawable
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        holder.cbSex.setCompoundDrawables(drawable, null, null, null);// 设置TextView的drawableLeft
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupChildren.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupChildren.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Fixed at two groups, independent of groupChildren.size().
        return 2;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_friend_group, parent, false);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // The header shows the zero-based group index, for example group 1 reads "我的好友 1".
        holder.setText2(R.id.tv_friends,"我的好友 " + groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class; each must exist
     * in fragment_friend_child or construction fails.
     */
    class ViewHolder {
        @BindView(R.id.iv_massage_image)
        ImageView ivMassageImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb_sex)
        CheckBox cbSex;
        @BindView(R.id.tv_massage_detail)
        TextView tvMassageDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Alpha runs from 0 to 255, so 80 leaves the sex badge background about one third
            // opaque.
            cbSex.getBackground().setAlpha(80);
        }
    }
}
