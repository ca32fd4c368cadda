/*
 * Row binder for a list on top of BaseDelegeteAdapter that builds its base with a null context, a
 * null layout helper, layout 0 and count 0. Each bind runs the base bind and then looks up the
 * image, title, WordWrapView, time and count views of the row, setting none of them.
 */
package com.pet.online.fragments.massage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.view.WordWrapView;

public class PetSelectQunAdapter extends BaseDelegeteAdapter {
    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected PetSelectQunAdapter() {
        super(null, null, 0, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivMassageImage = (ImageView) holder.findView(R.id.iv_massage_image);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        WordWrapView wwView = (WordWrapView) holder.findView(R.id.wwview);
        LinearLayout llTitle = (LinearLayout) holder.findView(R.id.ll_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tv_count = (TextView) holder.findView(R.id.tv_count);
    }
}
