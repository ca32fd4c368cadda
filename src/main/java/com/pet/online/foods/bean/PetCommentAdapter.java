/*
 * A vlayout delegate section that inflates R.layout.pet_comments and arranges its items with a
 * LinearLayoutHelper. The type value goes to BaseDelegeteAdapter. Binding runs the base class
 * first and then looks up the recycler_view child in the holder.
 */
package com.pet.online.foods.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;

public class PetCommentAdapter extends BaseDelegeteAdapter {
    public PetCommentAdapter(Context context, int type) {
        // A fresh LinearLayoutHelper is created per adapter, because a vlayout helper tracks the
        // item range of one section.
        super(context, new LinearLayoutHelper(), R.layout.pet_comments,type);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecyclerView recyclerView=(RecyclerView) holder.findView(R.id.recycler_view);
    }
}
