/*
 * Serves one of two lists, chosen by the type passed at construction. Type 0 shows label strings
 * styled like selectable labels, with the one at selectedIndex in purple; type 1 shows pet
 * accounts as a round image with a name; any other type gives an empty adapter. getCount, getItem
 * and getView all branch on the same type, so only the list for that type has to be non-null.
 * setSelectedIndex does not refresh the view, so a new selection appears only when the list next
 * redraws.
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
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.view.CircleImageView;

import java.util.List;

/**
 * @description: 标签和宠物图标适配器
 */

public class PetDrugsDetailPopuAdapter extends BaseAdapter {
    private List<String> labels;
    /**
     * The index defaults to 0, so in label mode the first label is purple until another index is
     * set.
     */
    private int selectedIndex;
    private Context context;
    private int type;
    private List<PetsAccountBean> petAccounts;

    public PetDrugsDetailPopuAdapter(Context context,
                                     List<String> names,
                                     int type,
                                     List<PetsAccountBean> petAccounts) {
        this.labels = names;
        this.context = context;
        this.type = type;
        this.petAccounts = petAccounts;

    }

    /**
     * 设置被点击位置
     *
     * @param index specific index
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public int getCount() {
        // Type 0 counts labels, type 1 counts pet accounts, and any other type reports no rows, so
        // getView is never asked for a view.
        if (type == 0) {
            return labels.size();
        } else if (type == 1) {
            return petAccounts.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (type == 0) {
            return labels.get(position);
        } else if (type == 1) {
            return petAccounts.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"CheckResult", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // type is fixed after construction, so a recycled convertView always comes from the same
        // layout this branch inflates, and the tag cast holds.
        if (type == 0) {
            BaseViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pet_drugs_label_item, parent, false);
                holder = new BaseViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BaseViewHolder) convertView.getTag();
            }
            TextView checkBox = holder.findView(R.id.cb_detail);
            checkBox.setText(labels.get(position));
            applyTextStyle(position, selectedIndex, checkBox);
        } else if (type == 1) {
            BaseViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_steward_title_item, parent, false);
                holder = new BaseViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BaseViewHolder) convertView.getTag();
            }
            CircleImageView ivTitleImage = holder.findView(R.id.civ_title_image);
            GlideImageLoader loader = new GlideImageLoader();
            // A new loader is made for each bound row and loads the pet image into the circular
            // view.
            loader.displayImage(context, petAccounts.get(position).getPetImg(), ivTitleImage);
            holder.setText2(R.id.tv_pet_name, petAccounts.get(position).getPetName());
            // The account count is logged on every bound pet row.
            LogUtil.log("log-->>", "d size = " + petAccounts.size());
        }
        return convertView;
    }

    /**
     * Uses the same rule as the standalone label list: only the position equal to selectedIndex
     * gets the purple style.
     */
    @SuppressLint("NewApi")
    private void applyTextStyle(int index, int check, TextView tv) {
        if (index == check) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.drugs_text_bg_stroke_purple));
            tv.setTextColor(context.getResources().getColor(R.color.drugs_text_color_purple));
        } else {
            tv.setBackground(context.getResources().getDrawable(R.drawable.drugs_text_bg_stroke_gray));
            tv.setTextColor(context.getResources().getColor(R.color.drugs_text_color_gray));
        }
    }
}
