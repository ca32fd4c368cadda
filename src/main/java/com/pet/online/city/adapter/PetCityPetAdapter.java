/*
 * Hosts a horizontal RecyclerView of pets inside one vlayout section and drives it with a single
 * nested PetCityAdapter. Each bind gives the inner list a horizontal LinearLayoutManager if it has
 * none. It then creates the nested adapter on first use or passes it the current list afterwards,
 * and attaches it if needed. Pet taps are passed on to this adapter's listener, while the nested
 * more cell opens PetBlindDateActivity with viewType 1.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.bean.PetsFosterAllBean;

import java.util.List;

public class PetCityPetAdapter extends BaseDelegeteAdapter {

    private Context context;
    private List<PetsFosterAllBean> pets;
    private OnItemClickListener itemClickListener;
    /**
     * Holds the manager created most recently; it is replaced whenever a RecyclerView without a
     * manager is bound.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created once and reused across binds, so the inner list keeps one adapter whose list is
     * refreshed instead of rebuilt.
     */
    private PetCityAdapter petCityAdapter;

    public PetCityPetAdapter(Context context, LayoutHelper helper, List<PetsFosterAllBean> pets,
                             int viewResid) {
        super(context, helper, R.layout.pet_recycler_special_grid_pagerview, viewResid);
        this.context = context;
        this.pets = pets;
    }

    /**
     * 设置宠物数据
     */
    public void setPets(List<PetsFosterAllBean> data) {
        pets = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView recyceGrid = (RecyclerView) holder.itemView.findViewById(R.id.recyce_grid);
        View viewLinear = holder.findView(R.id.view_linear);
        // The separator view is hidden on every bind.
        viewLinear.setVisibility(View.GONE);

        // A layout manager is created and attached for each RecyclerView that has none yet.
        if (recyceGrid.getLayoutManager() == null) {
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyceGrid.setLayoutManager(layoutManager);
            recyceGrid.setNestedScrollingEnabled(true);
            recyceGrid.setHasFixedSize(true);
        }

        // The first bind creates the nested adapter. Later binds push the current list
        // through setPets. Any RecyclerView not yet showing the adapter gets it attached.
        if (petCityAdapter == null) {
            petCityAdapter = new PetCityAdapter(pets, context);
        } else {
            petCityAdapter.setPets(pets);
        }
        if (recyceGrid.getAdapter() != petCityAdapter) {
            recyceGrid.setAdapter(petCityAdapter);
        }
        // A new wrapper is installed on each bind. It reads itemClickListener when the tap
        // happens, so a listener set after binding still receives taps.
        petCityAdapter.setOnItemClickListener(new PetCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, position);
                }
            }

            @Override
            public void onMoreClick(View view) {
                // The more cell does not go through the outer listener. It starts the activity
                // directly from the stored context and passes viewType 1.
                Intent intent = new Intent(context, PetBlindDateActivity.class);
                intent.putExtra("viewType", 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 给 recycleview 的每个item设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
