/*
 * Lists pet names and their favor values for a dialog, one row per entry. Rows are inflated once
 * and their ButterKnife-bound ViewHolder is kept in the view tag for reuse. The first three rows
 * show the bare name, and later rows get a fixed prefix.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.centre.bean.PetAccountFavorsBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetConsumeHomeFaverInfoDialogListAdapter extends BaseAdapter {
    private Context context;
    private List<PetAccountFavorsBean> items;

    public PetConsumeHomeFaverInfoDialogListAdapter(Context context, List<PetAccountFavorsBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        //获取适配屏幕实例化对象
        UIUtils.getInstance(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pet_favor_info_dialog_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String petFo;
        // Only positions 0 to 2 show the bare name; e.g. position 3 shows the prefix followed by
        // the name.
        if(position<3){
            petFo="";
        }else {
            petFo="宠物-";
        }
        holder.tvPetName.setText(petFo+items.get(position).getPetName());
        holder.tvPetNumber.setText(items.get(position).getPetFavor());
        return convertView;
    }

    //定义ViewHolder对象
    class ViewHolder {
        @BindView(R.id.tv_pet_name)
        TextView tvPetName;
        @BindView(R.id.tv_pet_number)
        TextView tvPetNumber;

        ViewHolder(View view) {
            //与控件ID绑定，不必强制类型转换
            ButterKnife.bind(this, view);
            ViewCalculateUtil.setTextViewSize(tvPetName,15);
            ViewCalculateUtil.setTextViewSize(tvPetNumber,15);

        }
    }
}
