/*
 * Binds a single vlayout row whose nested RecyclerView shows the activities side by side. One
 * ViewPageActivityAdpter is kept across binds: the first bind creates it, and later binds hand the
 * current list to it through setActivities. It is attached only when the RecyclerView does not
 * already hold it.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.adpter.ViewPageActivityAdpter;
import com.pet.online.bean.requestBean.PetActivity;

import java.util.List;

/**
 * 最新活动: one row holding a horizontal strip of activities (ViewPageActivityAdpter) in the
 * RecyclerView recyce_grid of the given layout.
 */
public class PetActivityAdapter extends BaseDelegeteAdapter {
    private Context context;
    private List<PetActivity> activities;
    /**
     * Created on the first bind and reused for every later bind of this row.
     */
    private ViewPageActivityAdpter adapter;

    public PetActivityAdapter(Context context, List<PetActivity> activities, int layoutId, int count) {
        super(context, new LinearLayoutHelper(), layoutId, count);
        this.context = context;
        this.activities = activities;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView recyclerView = holder.findView(R.id.recyce_grid);
        // A recycled holder keeps its layout manager, so a horizontal one is created only on the
        // first bind of that view.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        if (adapter == null) {
            adapter = new ViewPageActivityAdpter(context, activities);
        } else {
            adapter.setActivities(activities);
        }
        // Skips setAdapter when this RecyclerView already shows the shared adapter, so a rebind
        // only refreshes the data.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }
}
