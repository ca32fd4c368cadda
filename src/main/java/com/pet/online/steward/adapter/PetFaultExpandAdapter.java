/*
 * Feeds an expandable list of pet fault categories, where each group is one category bean and its
 * nested fault list supplies the children. Group rows and child rows are inflated from the same
 * layout, which holds both a group header section and a child section. Each view method shows one
 * section and hides the other, so a recycled row of either kind renders correctly. Each row stores
 * its holder as its tag, and the holder is reused when the list passes that row back as
 * convertView. The adapter reads the caller's list directly, so the list and every group's child
 * list must be non-null.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.steward.bean.PetFaultBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * Description : 生病查询的Expand
 */
public class PetFaultExpandAdapter extends BaseExpandableListAdapter {


    private LayoutInflater inflater;
    /**
     * Shared with the caller: group positions index this list, and child positions index each
     * element's fault list.
     */
    private List<PetFaultBean> faultGroups;

    @SuppressLint("HandlerLeak")
    public PetFaultExpandAdapter(Context context, List<PetFaultBean> faultGroups) {

        this.faultGroups = faultGroups;
        inflater = LayoutInflater.from(context);
        UIUtils.getInstance(context);

    }

    // 取得指定分组的子元素数
    @Override
    public int getChildrenCount(int groupPosition) {
        return faultGroups.get(groupPosition).getPetFaultList().size();
    }

    // 取得指定分组的子元素
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return faultGroups.get(groupPosition).getPetFaultList().get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return faultGroups.get(groupPosition);
    }

    // 取得分组数数
    @Override
    public int getGroupCount() {
        return faultGroups.size();
    }

    // 取得指定分组的ID,这个ID必须是唯一的
    @Override
    public long getGroupId(int groupPosition) {
        // IDs come straight from positions, so they change whenever the list is reordered, which
        // matches hasStableIds returning false.
        return groupPosition;
    }

    // 取得子元素的ID，这个ID必须是唯一的
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // 分组和子元素是否持有稳定的ID，就是说底层数据的改变会不会影响到它们,如果true代表相应的group或child项的唯一标识不变
    @Override
    public boolean hasStableIds() {
        return false;
    }

    // 取得显示的分组元素
    @Override
    @SuppressLint("CheckResult")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // 取得指定分组的视图
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.fragment_fault_exp_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the holder that was set as its tag when it was created, so no
            // new view lookups happen.
            holder = (ViewHolder) convertView.getTag();
        }

        // Both visibilities are set on every call because the convertView may last have been used
        // as a child row.
        holder.llGroup.setVisibility(View.VISIBLE);
        holder.rlChild.setVisibility(View.GONE);
        //要显示内容在这里添加
        holder.tvGroupName.setText(faultGroups.get(groupPosition).getFaultTypeName());
        ViewCalculateUtil.setTextViewSize(holder.tvGroupName, 16);

        return convertView;
    }

    // 取得显示的子元素  
    @Override
    @SuppressLint({"NewApi", "SetTextI18n"})
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // 取得指定分组的指定子元素视图
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.fragment_fault_exp_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rlChild.setVisibility(View.VISIBLE);
        holder.llGroup.setVisibility(View.GONE);
        ViewCalculateUtil.setTextViewSize(holder.tvFaultChildName, 15);
        //要显示内容在这里添加
        holder.tvFaultChildName.setText(faultGroups.get(groupPosition).getPetFaultList().get(childPosition).getFaultTitle());
        // Hides the separator under the last child of a group: with three children, childPosition
        // 2 gives 2 + 1 == 3, so only that row loses its divider.
        if ((childPosition + 1) == faultGroups.get(groupPosition).getPetFaultList().size()) {
            holder.llLinearFault.setVisibility(View.GONE);
        } else {
            holder.llLinearFault.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets ExpandableListView pass child clicks on to its child click listener.
        return true;
    }


    /**
     * Plain holder whose five view fields are filled when ButterKnife.bind runs in the
     * constructor; binding fails if the inflated layout lacks any of the ids.
     */
    class ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.tv_fault_child_name)
        TextView tvFaultChildName;
        @BindView(R.id.rl_child)
        RelativeLayout rlChild;
        @BindView(R.id.ll_linear_fault)
        LinearLayout llLinearFault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
