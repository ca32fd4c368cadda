/*
 * Binds a fixed number of tag buttons from the tags list, using the shared base adapter with the
 * attention_label_item layout. A tap on a button is passed to the listener set through
 * setOnItemClickListener, together with that row's position. The count given to the constructor
 * sets the number of rows and must not exceed tags.size().
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.bean.PetTagBean;

import java.util.List;

/**
 * 标签列表
 */
public class AttentionLabelAdapter extends BaseDelegeteAdapter {

    private List<PetTagBean> tags;
    /**
     * Each bind overwrites these fields, so they hold only the views of the most recently bound
     * row.
     */
    ImageView deleteImage;
    Button labelButton;
    private MyOnClickListener clickListener;

    public AttentionLabelAdapter(Context context, LayoutHelper layoutHelper, List<PetTagBean> tags, int count) {
        super(context, layoutHelper, R.layout.attention_label_item, count);
        this.tags = tags;
    }

    public void setOnItemClickListener(MyOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // The delete image is looked up, but its visibility is left as the layout sets it.
        labelButton = baseViewHolder.findView(R.id.btn_label);
        deleteImage = baseViewHolder.findView(R.id.delete_image);
        labelButton.setText(tags.get(position).getTagName());
        labelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }


    /**
     * Receives the tapped button and the adapter position it was bound at.
     */
    public interface MyOnClickListener {
        void onItemClick(View view, int position);
    }
}
