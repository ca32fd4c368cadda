/*
 * Lists the food names found by a pet food search as single-line rows in a vlayout linear section.
 * The caller supplies the first list and can swap in a new result list with setFoods, which
 * refreshes every row. Each row shows the bean's food name, and a tap on a row is passed on to an
 * optional listener with the row's index.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.PetTypeProhibitBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * 主人的宠物的食物的搜索 适配器
 */
public class PetFoodSearchAdapter extends BaseDelegeteAdapter {
    /**
     * Read for the item count and on every bind, so it must not be null.
     */
    List<PetTypeProhibitBean> foods;
    Context context;
    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    public PetFoodSearchAdapter(Context context, List<PetTypeProhibitBean> foods,  int count) {
        super(context, new LinearLayoutHelper(),R.layout.activity_pet_food_search_item, count);
        this.foods = foods;
        this.context = context;
        UIUtils.getInstance(this.context);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setFoods(List<PetTypeProhibitBean> foods) {
        this.foods = foods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per result, so a later search with more or fewer results shows them all.
        return foods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TextView tv_search_name = (TextView) holder.findView(R.id.tv_search_name);
        tv_search_name.setText(foods.get(position).getFoodName());
        ViewCalculateUtil.setTextViewSize(tv_search_name, 14);
        // A new click listener replaces the old one on each bind, so a recycled row reports the
        // position it was last bound to; with no listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }
}
