/*
 * Binds one vlayout item that holds a single-row label grid built from the PetFosterTypeBean list.
 * Each bind sizes the grid so every label gets a fixed column and creates a PetReviewLabelAdapter
 * for the list. It then passes that adapter's checkbox toggles on to the OnItemClickListener.
 * setLabels swaps the list and rebinds.
 */
package com.pet.online.city.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetFosterTypeBean;
import com.pet.online.view.HorizontalGridView;

import java.util.List;

public class PetReviewLabelBaseAdapter extends BaseDelegeteAdapter {

    private Context context ;
    private List<PetFosterTypeBean> labels ;
    private OnItemClickListener itemClickListener ;

    public void setLabels(List<PetFosterTypeBean> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    public PetReviewLabelBaseAdapter(Context context, LayoutHelper layoutHelper, List<PetFosterTypeBean> labels, int resId) {
        super(context, layoutHelper, R.layout.pet_review_label_base, resId);
        this.labels = labels ;
        this.context = context ;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GridView gridView = (HorizontalGridView) holder.findView(R.id.hgv_label);
        int size = labels.size();
        // Reads the display density from the context, which must be an Activity for the cast below
        // to work.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each label adds 70 dp plus 1 dp to the total width, and each column is 70 dp. For 4
        // labels at density 2.0, the grid is 568 px wide and each column is 140 px.
        int gridviewWidth = (int) (size * (70 + 1) * density);         //GridView总宽度
        int itemWidth = (int) (70 * density);                          //Item宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (gridView != null) {
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(itemWidth);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setStretchMode(GridView.NO_STRETCH);
            // One column per label keeps all labels in a single row.
            gridView.setNumColumns(size);
        }
        // A new inner adapter is created on each bind, so checked states come only from the beans'
        // isSelect values.
        PetReviewLabelAdapter labelAdapter = new PetReviewLabelAdapter(context, labels);
        gridView.setAdapter(labelAdapter);
        labelAdapter.setCheckedListener(new PetReviewLabelAdapter.OnClickCheckedListener() {
            @Override
            public void onLabelChecked(int position, boolean isChecked) {
                if (itemClickListener != null){
                    // The position is the label's index in the labels list.
                    itemClickListener.onItemChecked(position, isChecked);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemChecked(int position, boolean isChecked);
    }
}
