/*
 * Hosts one horizontally scrolling RecyclerView of PetSpecial items inside a vlayout linear
 * section. On bind, the inner RecyclerView gets a horizontal LinearLayoutManager if it has none.
 * It also gets a single SpecialItmeAdpter, which is created once and later refreshed with the
 * current list. setSpecials swaps the list and triggers a rebind that pushes the new list to that
 * inner adapter.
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
import com.pet.online.adpter.SpecialItmeAdpter;
import com.pet.online.bean.requestBean.PetSpecial;

import java.util.List;

/**
 * 横向滚动带图片的单列
 * PetSpecialAdapter
 */
public class PetSpecialAdapter extends BaseDelegeteAdapter {
    private Context context;
    private List<PetSpecial> specials;
    // 适配 RecyclerView Adapter
    private SpecialItmeAdpter adapter;
    private LinearLayoutManager layoutManager;

    public PetSpecialAdapter(Context context, int angle, int hight, List<PetSpecial> specials, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, new LinearLayoutHelper(), angle, hight);
        this.specials = specials;
        this.context = context;
    }

    /**
     * The new list reaches the inner adapter only through the rebind that notifyDataSetChanged
     * causes.
     */
    public void setSpecials(List<PetSpecial> specials) {
        this.specials = specials;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recyce_grid);
        // Kept in a field. A layout manager can belong to only one RecyclerView,
        // so each inner RecyclerView that has none gets its own.
        if (recyclerView.getLayoutManager() == null) {
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setHasFixedSize(true);
        }
        // One inner adapter is kept for the life of this adapter. Later binds hand it the latest
        // specials and reattach it only when the recycled view holds a different adapter or none.
        if (adapter == null) {
            adapter = new SpecialItmeAdpter(context, specials);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setSpecials(specials);
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the first row has id 0.
        return position;
    }
}
