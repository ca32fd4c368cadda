/*
 * Backs a list of diet food-type labels in which one row at a time is drawn as selected. getView
 * paints each row from its DietFoodTypeBean and from selectedPosition: a selection marker, white
 * background and bold text for the selected row, a status check box whose drawable depends on the
 * type id, and a text colour chosen by labelType. Taps are only reported to the
 * OnClickItemListener with the row's position, id and name. The adapter does not move the
 * selection itself, so the caller must call setSelectedPosition to redraw. setFoodTypes swaps the
 * list and redraws all rows.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.steward.bean.DietFoodTypeBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * 饮食类型标签adapter
 */

public class DietLabelAdapter extends BaseAdapter {

    private List<DietFoodTypeBean> dietFoodTypes;
    private Context context;
    /**
     * Picks the text colour scheme in getView; only the values 0 and 1 are handled.
     */
    private int labelType;

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;// 选中的位置
    private DietLabelAdapter.OnClickItemListener itemClickListener;

    public DietLabelAdapter(Context context, List<DietFoodTypeBean> petWikiFoodTypes, int labelType) {
        this.dietFoodTypes = petWikiFoodTypes;
        this.context = context;
        this.labelType = labelType;
        // Called for its effect only; the returned instance is not kept.
        UIUtils.getInstance(context);
    }

    @Override
    public int getCount() {
        return dietFoodTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return dietFoodTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when setFoodTypes replaces the list.
        return position;
    }


    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DietLabelAdapter.ViewHolder holder;
        // Recycled rows keep their holder in the view tag, so each branch below has to set every
        // state again, or values from a previous row would show.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dietcat_list_label, parent, false);
            holder = new DietLabelAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DietLabelAdapter.ViewHolder) convertView.getTag();
        }
        final String typeName = dietFoodTypes.get(position).getTypeName();
        final String typeId = dietFoodTypes.get(position).getId();

        ViewCalculateUtil.setTextViewSize(holder.textName, 15);

        holder.textName.setText(dietFoodTypes.get(position).getTypeName());

        // The selected row gets a visible marker, a white (0xFFFFFFFF) background and a checked
        // status box; unselected rows get the back_color background and an unchecked box.
        if (selectedPosition == position) {
            holder.imagSelect.setVisibility(View.VISIBLE);
            bindStatusImage(position, parent, holder, true);
            holder.llType.setBackgroundColor(0xFFFFFFFF);
        } else {
            holder.imagSelect.setVisibility(View.GONE);
            holder.llType.setBackgroundColor(parent.getContext().getResources().getColor(R.color.back_color));
            bindStatusImage(position, parent, holder, false);
        }

        if (labelType == 0) {
            holder.textName.setTextColor(parent.getContext().getResources().getColor(R.color.tab_text_color_light_gray));
            if (selectedPosition == position) {
                holder.textName.setTextColor(parent.getContext().getResources().getColor(R.color.pet_getino_date));
            }
        } else if (labelType == 1) {
            holder.textName.setTextColor(parent.getContext().getResources().getColor(R.color.pet_getino_date));
        }
        // Ids "0x04" and "0x05" override the colour and background chosen above, whether selected
        // or not, because this check runs after them.
        if (dietFoodTypes.get(position).getId().equals("0x04") || dietFoodTypes.get(position).getId().equals("0x05")) {
            holder.textName.setTextColor(parent.getContext().getResources().getColor(R.color.divide_gray_color1fa1));
            holder.llType.setBackgroundColor(parent.getContext().getResources().getColor(R.color.pet_drugs_item_bg));
        }
        // A fresh listener on each bind captures this row's position, id and name; the listener
        // field is read at click time, so a listener set later still takes effect.
        holder.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, typeId, typeName);
                }
            }
        });

        // Fake bold lives on the TextView's paint, so it has to be cleared for unselected rows, or
        // a recycled bold view would stay bold.
        TextPaint tp = holder.textName.getPaint();
        if (selectedPosition == position) {
            tp.setFakeBoldText(true);
        } else {
            tp.setFakeBoldText(false);
        }
        return convertView;
    }

    public void setFoodTypes(List<DietFoodTypeBean> dietFoodTypes) {
        this.dietFoodTypes = dietFoodTypes;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row; a position outside the list leaves no row drawn as selected.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.check_image)
        CheckBox checkImage;
        @BindView(R.id.imageView_select)
        ImageView imagSelect;
        @BindView(R.id.ll_type)
        LinearLayout llType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 绑定 状态图片
     */
    private void bindStatusImage(int position, ViewGroup parent, DietLabelAdapter.ViewHolder holder, boolean isSelect) {
        // Only ids "0x01", "0x02" and "0x03" have a status drawable; any other id hides the check
        // box, so a row with id "0x04" shows no box.
        if (dietFoodTypes.get(position).getId().equals("0x01")) {
            setCheckImage(parent, holder, R.drawable.select_image_diet_forbid, isSelect);
        } else if (dietFoodTypes.get(position).getId().equals("0x02")) {
            setCheckImage(parent, holder, R.drawable.select_image_diet_taketoeat, isSelect);
        } else if (dietFoodTypes.get(position).getId().equals("0x03")) {
            setCheckImage(parent, holder, R.drawable.select_image_diet_can, isSelect);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    private void setCheckImage(ViewGroup parent, DietLabelAdapter.ViewHolder holder, int resId, boolean isSelect) {
        holder.checkImage.setVisibility(View.VISIBLE);
        holder.checkImage.setChecked(isSelect);
        holder.checkImage.setButtonDrawable(ContextCompat.getDrawable(parent.getContext(), resId));
    }

    public void setOnClickItemListener(DietLabelAdapter.OnClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int position, String typeId, String typeName);
    }


}
