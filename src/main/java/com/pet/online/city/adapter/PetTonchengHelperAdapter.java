/*
 * Feeds a vlayout DelegateAdapter section with one row per PetHelpAllBean group, followed by one
 * footer row. Each group row shows a formatted date title above a nested PetListView. A new
 * PetTonchengHelperChildAdapter fills that list with the group's children, and its clicks are
 * passed on to this adapter's own OnItemClickListener. The footer reads the static
 * Utils.defaultValue, written by setCurrentPage, to pick between loading, empty-result and
 * end-of-data views. setBeans swaps the whole list and redraws every row.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetListView;

import java.util.List;

/**
 * 同城互助分组列表适配器
 */
public class PetTonchengHelperAdapter extends DelegateAdapter.Adapter {

    /**
     * Used to build each group's child adapter; row inflation instead uses the parent's context.
     */
    private Context context;
    /**
     * Must not be null, because getItemCount and every group bind read it directly; setBeans
     * replaces it as a whole.
     */
    private List<PetHelpAllBean> beans;
    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller decides how this section is laid
     * out.
     */
    private LayoutHelper layoutHelper;
    /**
     * May stay null; the forwarding callbacks check it when a click happens, so a listener set
     * after binding still receives clicks.
     */
    private OnItemClickListener listener;

    public PetTonchengHelperAdapter(Context context, LayoutHelper layoutHelper, List<PetHelpAllBean> beans) {
        this.beans = beans;
        this.layoutHelper = layoutHelper;
        this.context = context;
        UIUtils.getInstance(context);
    }

    /**
     * View 的总数
     */
    @Override
    public int getItemCount() {
        // The extra slot is the footer: three groups give a count of 4, and an empty list gives 1,
        // so the footer still shows.
        return beans.size() + 1;
    }

    /**
     * 指定 position 对应的 viewType
     */
    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer: with a count of 4, position 3 gives 3 + 1 == 4
        // and type 2, while positions 0 to 2 give type 1. These values must match the ones
        // onCreateViewHolder checks.
        if (position + 1 == getItemCount()) {
            //最后一个
            return 2;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        //对应 View 进行赋值或其他操作
        if (baseViewHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) baseViewHolder;
            final TextView tv_title = (TextView) holder.findView(R.id.tv_title);
            final PetListView petListView = (PetListView) holder.findView(R.id.pet_list_view);
            final LinearLayout llTodayTop = (LinearLayout) holder.findView(R.id.ll_today_title);

            // Indexing beans by position works because the footer is the only extra item and it
            // comes after every group.
            tv_title.setText(Utils.formatTime(beans.get(position).getTitleDate(), 101));
            // Set on every bind, so a recycled holder cannot keep whatever visibility it last had.
            llTodayTop.setVisibility(View.VISIBLE);

            //创建子适配器
            final PetTonchengHelperChildAdapter childAdapter = new PetTonchengHelperChildAdapter(context, beans.get(position).getListChild());
            petListView.setAdapter(childAdapter);

            ViewCalculateUtil.setTextViewSize(tv_title, 19);

            //子Item点击事件
            childAdapter.setOnItemClickListener(new PetTonchengHelperChildAdapter.OnItemClickListener() {
                @Override
                public void onItemSelected(PetHelpAllBean bean, int position) {
                    if (listener != null) {
                        listener.onItemSelected(bean, position);
                    }
                }

                @Override
                public void onItemViewClick(View view, String id) {
                    if (listener != null) {
                        listener.onItemViewClick(view, id);
                    }
                }
            });

        } else if (baseViewHolder instanceof PetFootViewHolder) {
            PetFootViewHolder foodViewHolder = (PetFootViewHolder) baseViewHolder;
            // The footer state comes from the static Utils.defaultValue. Values other than 1, 2 or
            // 3 leave the footer views as a recycled holder last had them.
            switch (Utils.defaultValue) {
                case 1://代表上拉刷新
                    foodViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    foodViewHolder.endLayout.setVisibility(View.GONE);
                    foodViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2://上拉刷新的网络请求数据为空
                    foodViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    foodViewHolder.endLayout.setVisibility(View.GONE);
                    foodViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3://没有更多数据了
                    foodViewHolder.progressLayout.setVisibility(View.GONE);
                    foodViewHolder.endLayout.setVisibility(View.VISIBLE);
                    foodViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 创建 LayoutHelper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        //根据不同的 viewType 创建不同的 viewHolder
        if (layoutId == 1) {
            //一级item
            View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_expan_group_item, parent, false);
            // Group rows get a BaseViewHolder; onBindViewHolder tells them apart from the footer's
            // PetFootViewHolder with instanceof.
            return new BaseViewHolder(parentView);
        } else if (layoutId == 2) {
            View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(parentView);
        }
        return null;
    }

    /**
     * 刷新数据
     *
     * @param beans
     */
    public void setBeans(List<PetHelpAllBean> beans) {
        this.beans = beans;
        // Redraws every row, footer included, because both the group count and all positions may
        // have changed.
        notifyDataSetChanged();
    }

    /**
     * 设置当前的显示模式
     */
    public void setCurrentPage(int currentPage) {
        // The mode goes into a static field, so every reader of Utils.defaultValue sees it. The
        // full redraw rebinds the footer so the new mode shows.
        Utils.defaultValue = currentPage;
        notifyDataSetChanged();
    }

    /**
     * 每个 item 点击事件
     */

    public interface OnItemClickListener {
        //分享帖子
        void onItemSelected(PetHelpAllBean bean, int position);

        //item子条目
        void onItemViewClick(View view, String id);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener, since only one is held.
        this.listener = listener;
    }
}
