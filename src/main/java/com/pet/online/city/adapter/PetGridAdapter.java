/*
 * Shows a grid of pet detail labels, each paired with an icon. Position 0 gets a name icon chosen
 * by petType ("1" or any other value). Other positions take the icon at the same index in the
 * pet_blind_detail_label array. Labels containing 绝育 or 费 then replace that icon.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;

import java.util.List;

public class PetGridAdapter extends BaseAdapter {

    List<String> labels;
    private Context context;
    /**
     * Read by label position. An entry without a resource yields 0.
     */
    private TypedArray icons;
    private String petType = "1";

    public PetGridAdapter(List<String> labels, Context context, String petType) {
        this.labels = labels;
        this.context = context;
        this.petType = petType;
        icons = context.getResources().obtainTypedArray(R.array.pet_blind_detail_label);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position1, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_pet_blind_detail_pet_info_grid_item, null);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        ImageView iv_image = (ImageView) holder.findView(R.id.iv_image);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);

        if (position1 == 0) {
            if (petType.equals("1")) {
                iv_image.setImageResource(R.mipmap.d_name);
            } else {
                iv_image.setImageResource(R.mipmap.dog_name_);
            }
        } else {
            iv_image.setImageResource(icons.getResourceId(position1, 0));//设置每个图标
        }
        tv_name.setText(labels.get(position1));
        String str = labels.get(position1);
        // These checks run after the index icon is set, so a matching label replaces it. A label
        // containing both texts ends with the d_charge icon.
        if (str.contains("绝育")) {
            iv_image.setImageResource(R.mipmap.d_the_immune);
        }
        if (str.contains("费")) {
            iv_image.setImageResource(R.mipmap.d_charge);
        }
        return convertView;
    }
}
