/*
 * Shows IllnessBean check points as checkboxes where at most one is selected. Checking a box
 * clears the select flag on every item, sets it on the checked one, refreshes the list so the
 * other boxes redraw unchecked, and passes the selected position to the listener. Binding restores
 * each box from its item's isSelect flag while the old listener is detached, so a reused view does
 * not fire a callback for the item it showed before.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.IllnessBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * Description:记录病情页面复选框点适配器
 */

public class IllnessPointAdapter extends BaseDelegeteAdapter {
    private List<IllnessBean> items;

    private OnItemCheckedClickListener listener;
    // 选中的位置，-1表示默认状态 没有选择
    private int selectedPosition = -1;
    /**
     * This flag is true only while onBindViewHolder restores the checked state, and the click
     * callback reads it to decide whether to refresh.
     */
    private boolean suppressCallback;

    public IllnessPointAdapter(Context context,
                               LayoutHelper layoutHelper,
                               List<IllnessBean> items,
                               int viewType) {
        super(context, layoutHelper, R.layout.fragment_illness_item, viewType);
        this.items = items;
        UIUtils.getInstance(context);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        CheckBox itemCheck = holder.findView(R.id.checkbox_hy);
        ViewCalculateUtil.setCheckBoxTextSize(itemCheck, 13);
        itemCheck.setText(items.get(position).getCheckPoint());
        // Removing the listener before setChecked stops a listener from an earlier bind, which is
        // tied to another position, from reacting to the restored state.
        itemCheck.setOnCheckedChangeListener(null);
        suppressCallback = true;
        itemCheck.setChecked(items.get(position).isSelect());
        suppressCallback = false;
        itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking changes no flags, so the refresh below rebinds the box as checked
                // from isSelect; a checked box is cleared only by checking another one.
                if (isChecked) {
                    selectedPosition = position;
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelect(false);
                    }
                    items.get(position).setSelect(true);
                }
                // 仅在用户点击交互时刷新适配器
                if (!suppressCallback) {
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    // selectedPosition is set only by clicks and not from item data. It stays -1
                    // if the user's first action unchecks a box that the data marked as selected.
                    listener.onItemChecked(buttonView, selectedPosition);
                }
            }
        });
    }

    /**
     * 设置适配器数据源
     *
     * @param items items
     */
    public void setItems(List<IllnessBean> items) {
        // selectedPosition is kept when a new data set arrives.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Select修改监听
     *
     * @param listener listener
     */
    public void setOnItemCheckedClickListener(OnItemCheckedClickListener listener) {
        this.listener = listener;
    }

    /**
     * Select修改监听接口
     */
    public interface OnItemCheckedClickListener {
        /**
         * Select修改响应
         *
         * @param view     view
         * @param position specific position
         */
        void onItemChecked(View view, int position);
    }
}
