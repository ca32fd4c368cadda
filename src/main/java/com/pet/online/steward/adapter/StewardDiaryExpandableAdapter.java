/*
 * Shows diaries as a two-level timeline. Each DiaryInfoBean is a group, headed by the month and
 * day of its first entry, and the entries in its list are its children, showing time and content.
 * Both view methods reuse the convertView passed in and keep a BaseViewHolder in its tag. Counts,
 * items and ids all read the same diaries list by position.
 */
package com.pet.online.steward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.util.DateUtil;

import java.util.List;

/**
 * ExpandableListAdapter中的内容包含两个层级，Group(组)和Child(子项)
 * BaseExpandableListAdapter 这个类自带了创建分组
 * 布局 pet_stew_dray_item (组 时间轴的布局)
 * 布局 pet_stew_dray_content (子项 的总内容布局)
 */
public class StewardDiaryExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Group i is diaries.get(i), and its children are that bean's getList() entries in order.
     */
    private List<DiaryInfoBean> diaries;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return diaries.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_stew_dray_content, parent, false);
            viewHolder = new BaseViewHolder(convertView);
            // The holder is stored as the tag so a recycled view gets its holder back instead of
            // building a new one.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        TextView timeStart = (TextView) viewHolder.findView(R.id.tvDotsStart);
        TextView timeEnd = (TextView) viewHolder.findView(R.id.tvDotsEnd);
        // Both dots are reset before the checks because a recycled row may have shown either one.
        timeStart.setVisibility(View.GONE);
        timeEnd.setVisibility(View.GONE);
        if (childPosition == 0) {
            timeStart.setVisibility(View.VISIBLE);
        }
        // With 3 children, child 0 shows the start dot and child 2 the end dot; a group with one
        // child shows both.
        int nextPosition = childPosition + 1;
        if (nextPosition == diaries.get(groupPosition).getList().size()) {
            timeEnd.setVisibility(View.VISIBLE);
        }

        TextView time = (TextView) viewHolder.findView(R.id.tv_stew_dray_item_time);
        TextView title = (TextView) viewHolder.findView(R.id.tv_stew_dray_item_title);
        // Only the hour and minute of the entry's createTime are shown, since the group header
        // carries the date.
        time.setText(DateUtil.getTimeHourMinute(diaries.get(groupPosition).getList().get(childPosition).getCreateTime()));
        title.setText(diaries.get(groupPosition).getList().get(childPosition).getDiaryContent());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return diaries.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return diaries.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return diaries.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_stew_dray_item, parent, false);
            viewHolder = new BaseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        TextView tv_tomonth = (TextView) viewHolder.findView(R.id.tv_tomonth);
        TextView tv_today = (TextView) viewHolder.findView(R.id.tv_today);
        // The header date comes from the group's first entry only, and createTime must be in
        // yyyy-MM-dd HH:mm:ss form for the month and day conversions.
        String time = diaries.get(groupPosition).getList().get(0).getCreateTime();
        String month = DateUtil.convertDateFormat(time, "yyyy-MM-dd HH:mm:ss", "MM");
        String days = DateUtil.convertDateFormat(time, "yyyy-MM-dd HH:mm:ss", "dd");
        tv_tomonth.setText(month + "月");
        tv_today.setText(days + " / ");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when the data changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows do not react to selection or child clicks.
        return false;
    }
}
