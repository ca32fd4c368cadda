/*
 * View holder that caches the ll_more_item container of its item layout, so binding code can reach
 * it without a new lookup.
 */
package com.pet.online.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.ui.UILinearLayout;

public class PetMoreViewHolder extends RecyclerView.ViewHolder {

    public UILinearLayout moreItemLayout;

    public PetMoreViewHolder(@NonNull View itemView) {
        super(itemView);
        moreItemLayout = (UILinearLayout) itemView.findViewById(R.id.ll_more_item);
    }

}
