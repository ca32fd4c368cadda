/*
 * Backs a list of label strings in which the label at selectedIndex is drawn with the purple
 * stroke background and purple text, and every other label in gray. setSelectedIndex records the
 * tapped label and refreshes the list. getView reapplies the style on every call, so recycled
 * views follow the current selection. An index outside the list leaves every label gray.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.ui.UIUtils;

import java.util.List;

/**
 * @description:驱虫详情标签适配器
 */

public class PetDrugsDetailItemAdapter extends BaseAdapter {
    private List<String> names;
    /**
     * The index starts at 0, so the first label is highlighted before any click.
     */
    private int selectedIndex = 0;
    private Context context;


    public PetDrugsDetailItemAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
        UIUtils.getInstance(context);
    }

    /**
     * 点击时设置被点击的标签
     *
     * @param index 被点击的标签下标
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"CheckResult", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated with no parent, so the root layout params from the XML are not
            // applied; later calls reuse the recycled view and look up the label again by id.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_pet_drugs_label_item, null);
        }
        TextView checkBox = convertView.findViewById(R.id.cb_detail);
        checkBox.setText(names.get(position));
        applyTextStyle(position, selectedIndex, checkBox);
        return convertView;
    }

    /**
     * 标签被点击时改变标签样式
     *
     * @param index 点击位置
     * @param check 选择位置
     * @param tv    当前TextView
     */
    @SuppressLint("NewApi")
    private void applyTextStyle(int index, int check, TextView tv) {
        // With selectedIndex 2, only the label at position 2 gets the purple style and all others
        // get gray.
        if (index == check) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.drugs_text_bg_stroke_purple));
            tv.setTextColor(context.getResources().getColor(R.color.drugs_text_color_purple));
        } else {
            tv.setBackground(context.getResources().getDrawable(R.drawable.drugs_text_bg_stroke_gray));
            tv.setTextColor(context.getResources().getColor(R.color.drugs_text_color_gray));
        }
    }

}
