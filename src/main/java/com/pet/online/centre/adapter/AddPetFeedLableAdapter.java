/*
 * Shows each label as a checkbox row and keeps each row's checked state in a parallel array
 * indexed by position. Each toggle updates that array and posts a FeedEvent with the label and new
 * state on the default EventBus.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.event.FeedEvent;

import org.greenrobot.eventbus.EventBus;

public class AddPetFeedLableAdapter extends BaseDelegeteAdapter {
    private String[] labels;
    private boolean[] checked;
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CheckBox box = holder.findView(R.id.search_meal);
        box.setText(labels[position]);
        // The old listener is removed before restoring the state, because a recycled view still
        // carries the previous row's listener and setChecked would otherwise write that row's slot
        // and post a spurious event.
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked[position]);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the state here lets the box show the right state when this position is
                // bound again after scrolling.
                checked[position] = isChecked;
                EventBus.getDefault().post(new FeedEvent(labels[position],isChecked));
            }
        });
    }


    protected AddPetFeedLableAdapter() {
        super(null,null, 0, 0);
    }

    public AddPetFeedLableAdapter(Context context, LayoutHelper layoutHelper, int layoutId, String[] labels) {
        super(context, layoutHelper, layoutId, labels.length);
        this.labels = labels;
        // One flag per label, all false at start; the item count given to the base class is the
        // same labels.length.
        this.checked = new boolean[labels.length];
    }
}
