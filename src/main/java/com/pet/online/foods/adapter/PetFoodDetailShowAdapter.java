/*
 * Shows the photo section of a food detail page as either a three-column grid of PetShowFoodBean
 * items or a no-records panel, chosen by showType. On each bind in grid mode it builds a new
 * PetFoodDetailShowGrideAdapter over the current showList. Grid taps reach the OnClickItemListener
 * through onItemClick3 with the cell's position. updateShowData swaps the list and the mode
 * together and rebinds.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.foods.bean.PetShowFoodBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.PetGridView;

import java.util.List;

public class PetFoodDetailShowAdapter extends BaseDelegeteAdapter {

    List<PetShowFoodBean> showList;
    private Context context;
    private OnClickItemListener clickListener;
    /**
     * 0 shows the grid and 1 the no-records panel. Any other value leaves both views as they were
     * last set.
     */
    int showType = 0;//0 显示晒图 1 暂无记录

    public PetFoodDetailShowAdapter(Context context, LayoutHelper layoutHelper, List<PetShowFoodBean> showList, int showType, int layoutresId) {
        super(context, layoutHelper, R.layout.fragment_pet_food_show_detail_gride, layoutresId);
        this.showList = showList;
        this.context = context;
        this.showType = showType;
        UIUtils.getInstance(context);
    }

    public void updateShowData(int type, List<PetShowFoodBean> showList) {
        this.showList = showList;
        this.showType = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GridView gridView = (PetGridView) holder.findView(R.id.pet_grid_view);
        TextView tvNoNotes = holder.findView(R.id.tv_no_notes);
        LinearLayout llNoData = holder.findView(R.id.ll_no_data);
        // Both branches set both visibilities, so a recycled holder cannot keep the other mode's
        // view.
        if (showType == 1) {//暂无记录
            llNoData.setVisibility(View.VISIBLE);
            ViewCalculateUtil.setTextViewSize(tvNoNotes, 13);
            gridView.setVisibility(View.GONE);
        } else if (showType == 0) {
            llNoData.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setNumColumns(3);
            // The grid adapter is rebuilt from showList on each bind, so updateShowData needs its
            // notify call for new data to appear.
            PetFoodDetailShowGrideAdapter showGrideAdapter = new PetFoodDetailShowGrideAdapter(showList, context);
            gridView.setAdapter(showGrideAdapter);
            // The reported position is the grid cell's index, not this adapter's row position.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (clickListener != null) {
                        clickListener.onItemClick3(view, position);
                    }
                }
            });
        }
    }

    /**
     * Only one listener is kept, and it is checked at tap time.
     */
    public void setOnItemClickListener(OnClickItemListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

    public interface OnClickItemListener {
        void onItemClick3(View view, int pos);
    }
}
