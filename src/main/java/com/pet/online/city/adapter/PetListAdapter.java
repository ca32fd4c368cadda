/*
 * List adapter for selectable conditions: it shows each PetFeedBean's name and a checkbox that
 * mirrors the bean's select flag. Row views are recycled through a ViewHolder. Selection state
 * lives only in the beans, so after changing it a caller must call notifyDataSetChanged, or
 * setData, to redraw.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.bean.PetFeedBean;

import java.util.List;

/**
 * 送养条件: one row per condition with its name and a box showing whether it is selected. The
 * list's item click toggles the bean; the row itself takes no clicks.
 */
public class PetListAdapter extends BaseAdapter {
    private List<PetFeedBean> items;
    private Context context;

    public PetListAdapter(List<PetFeedBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list reference instead of copying it, then redraws; later changes to the
     * caller's list show up on the next refresh.
     */
    public void setData(List<PetFeedBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must not be null, because size is read without a check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, so the ListView itself attaches the row and its
            // layout params still apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.pet_list_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_pet_list_name);
            holder.select = convertView.findViewById(R.id.cb_pet_list_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PetFeedBean bean = items.get(position);
        holder.name.setText(bean.getName());
        // Set on every bind because a recycled row still shows the previous bean's check state.
        holder.select.setChecked(bean.isSelect());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        CheckBox select;
    }
}
