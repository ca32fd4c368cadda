/*
 * Backs an AdapterView list of selectable feed options, each shown as a single CheckBox bound with
 * ButterKnife. getView reuses row views through a holder stored in their tag. It scales the
 * checkbox's layout weight by the screen width factor and sets its checked state and name from the
 * PetFeedBean at that position. A tap reports the position and the checkbox's new checked state to
 * the listener. The adapter does not write that state back into the bean.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.bean.PetFeedBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetDoorSereviceAdpater extends BaseAdapter {

    private List<PetFeedBean> pets;
    private Context context;
    private OnClickListener itemClickListener;

    public PetDoorSereviceAdpater(List<PetFeedBean> pets, Context context) {
        this.pets = pets;
        this.context = context;
        UIUtils.getInstance(context);
    }

    @Override
    public int getCount() {
        return pets.size();
    }

    @Override
    public Object getItem(int position) {
        return pets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position1, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate the layout and store their holder as the tag, and recycled rows read it
        // back, so the tag must always be a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_pet_door_serevice_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        float screeWidthDp = UIUtils.requireInstance().getWidthScale();
        //修改weight属性的值
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvName.getLayoutParams();
        // The weight is 60 times the width scale, so a scale of 1.5 gives 90. It is set on every
        // bind because a recycled row keeps its old params.
        params.weight = 60 * screeWidthDp;
        holder.tvName.setLayoutParams(params);
        // The checked state is taken from the bean on every bind, so a recycled row never shows
        // another row's state.
        holder.tvName.setChecked(pets.get(position1).isSelect());
        holder.tvName.setText(pets.get(position1).getName());
        ViewCalculateUtil.setCheckBoxTextSize(holder.tvName, 11);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (itemClickListener != null) {
                    itemClickListener.onItemCheckedChange(position1, cb.isChecked());
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnClickListener {
        void onItemCheckedChange(int position, boolean isCheck);
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        CheckBox tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
