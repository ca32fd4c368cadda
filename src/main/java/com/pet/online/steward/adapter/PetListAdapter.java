/*
 * Draws a single titled row that holds a horizontal strip of the user's pets. The strip is a
 * GridView sized by hand to one column per pet. A new HorizontalGridViewAdapter is built for it on
 * every bind, using the current selected index. setSelectedIndex and setPets store their value and
 * ask for a rebind, which is how selection and data changes reach the strip. A tap on a pet is
 * passed on as that pet's index to onItemClick5.
 */
package com.pet.online.steward.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.adpter.my_adapter.HorizontalGridViewAdapter;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.HorizontalGridView;

import java.util.List;

/**
 * 宠物列表的适配器
 */
public class PetListAdapter extends BaseDelegeteAdapter {
    Context context;
    private List<PetsAccountBean> pets;
    private HorizontalGridViewAdapter gridAdapter;
    /**
     * Index into pets that is passed to the grid adapter on each bind; it is 0 until
     * setSelectedIndex is called.
     */
    private int selectedIndex;// 选中

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick5(View view, int position);
    }

    public PetListAdapter(Context context, List<PetsAccountBean> pets, int count) {
        super(context, new LinearLayoutHelper(), R.layout.pet_list_layout, count);
        this.context = context;
        this.pets = pets;
        UIUtils.getInstance(this.context);
    }

    public void setPets(List<PetsAccountBean> pets){
        this.pets = pets;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HorizontalGridView gridview =  (HorizontalGridView) holder.findView(R.id.horizontal_gridview);
        TextView tvTitle = (TextView)holder.findView(R.id.tvTitle);
        tvTitle.setText("宠物计划");
        ViewCalculateUtil.setTextViewSize(tvTitle, 16);

        int size = pets.size();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each pet gets 31 dp of width and a 30 dp column. For example, four pets at density 2.0
        // give a 248 px grid and 60 px columns, which leaves 2 px of width per pet beyond its
        // column.
        int gridviewWidth = (int) (size * 31 * density);
        int itemWidth = (int) (30 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(gridview!=null) {
            gridview.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
            gridview.setColumnWidth(itemWidth); // 设置列表项宽
            gridview.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去除GridView边框
            gridview.setStretchMode(GridView.NO_STRETCH);
            // Setting the column count to the number of pets keeps every pet in one row instead of
            // letting the grid wrap.
            gridview.setNumColumns(size); // 设置列数量=列表集合数
            gridAdapter = new HorizontalGridViewAdapter(pets, context, 1);
            gridAdapter.setSelected(selectedIndex);
            gridview.setAdapter(gridAdapter);
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped pet's index in the grid, not the adapter row's
                // position, which it shadows.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick5(view, position);
                }
                LogUtil.log("PetListAdapter", "position = " + position);
            }
        });

    }


    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }
}
