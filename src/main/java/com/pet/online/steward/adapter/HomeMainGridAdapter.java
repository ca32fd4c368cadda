/*
 * Fills the cells of a grid from a list of PetActBean activities, showing an icon chosen by
 * activity id, the activity name and a next-time label. getView inflates a cell and binds a
 * ViewHolder only when no recycled view is given, storing the holder as the view's tag. On every
 * call it then reloads the icon, sizes it from the UIUtils width and height scales, and styles the
 * label. The label color saved in the holder is restored before the red case is tested, so a
 * recycled cell does not keep red from an earlier item.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * Description:管家主页面GridView适配器
 */

public class HomeMainGridAdapter extends BaseAdapter {

    private List<PetActBean> items;
    private Context context;
    /**
     * getView indexes this array with getActID() minus one, so activity ids 1 to 6 map to these
     * six icons in order.
     */
    private Integer[]actIcons={R.mipmap.bath,R.mipmap.hairdressing,R.mipmap.brush_ones_teeth,R.mipmap.auditory_meatus,R.mipmap.expelling_parasite,R.mipmap.vaccine};

    public HomeMainGridAdapter(Context context, List<PetActBean> items) {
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
        ViewHolder holder;
        if (convertView == null) {
            UIUtils.getInstance(context);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_lable_item, parent, false);
            holder = new ViewHolder(convertView);
            // The label is made visible only when the cell is created; nothing in getView hides
            // it, so recycled cells keep it visible.
            holder.tvSet.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideImageLoader loader = new GlideImageLoader();
        // A new loader is made on each call; for an activity with id 3 this loads actIcons[2].
        loader.displayImage(parent.getContext(), actIcons[items.get(position).getActID()-1], holder.ivLabelImage);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivLabelImage.getLayoutParams();
        float scaleX = UIUtils.getInstance(context).getWidthScale();
        float scaleY = UIUtils.getInstance(context).getHeightScale();
        // The scale is multiplied before casting to int, so a height scale of 1.8 gives 72 pixels.
        layoutParams.height = (int) (scaleY * 40);
        // The width uses the width scale in the same way, so a width scale of 1.5 gives 60 pixels
        // from the 40-unit base.
        layoutParams.width = (int) (scaleX * 40);
        holder.ivLabelImage.setLayoutParams(layoutParams);

        holder.textMyLable.setText(items.get(position).getActName());
        // The original label color is restored first because a recycled cell may still be red from
        // a previous item.
        holder.tvSet.setTextColor(holder.tvSetColors);
        // Both branches set the same next name; the label turns red only when isFlag is not 0 and
        // nextType is -1 or 0.
        if (items.get(position).getIsFlag() == 0) {
            holder.tvSet.setText(items.get(position).getNextName());
        } else {
            if (items.get(position).getNextType() == -1 || items.get(position).getNextType() == 0) {
                holder.tvSet.setTextColor(Color.RED);
            }
            holder.tvSet.setText(items.get(position).getNextName());

        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.iv_label_image)
        ImageView ivLabelImage;
        @BindView(R.id.text_my_lable)
        TextView textMyLable;
        @BindView(R.id.tv_set)
        TextView tvSet;
        ColorStateList tvSetColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The colors are captured before any setTextColor call, so they are the ones the
            // layout XML gives the label.
            tvSetColors = tvSet.getTextColors();
            ViewCalculateUtil.setTextViewSize(textMyLable, 12);
            ViewCalculateUtil.setTextViewSize(tvSet, 11);
        }
    }
}
