/*
 * Binds a set of labelled icons, one per position, for a vlayout section whose layout helper and
 * item count come from the caller. Each row takes its icon from the TypedArray and its text from
 * labels at the same position. The icon is sized from the given width and height units times the
 * screen scale factors. Taps are reported through OnClickItemListener.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

/**
 * 目录区域控制
 */
public class StewardTypeAdapter extends BaseDelegeteAdapter {
    private int textSize = 12;
    /**
     * Icon height in design units, multiplied by the content height scale at bind time.
     */
    private int imageHeightRatio;
    private int imageWidthRatio;
    private TypedArray imageIds;
    private String[] labels;
    private Context context;
    private OnClickItemListener listener;

    public StewardTypeAdapter(Context context, LayoutHelper helper, int imageHeightRatio, int imageWidthRatio, int textSize, String[] labels, TypedArray imageIds, int itemCount) {
        // labels and imageIds must each hold at least itemCount entries, since rows index both by
        // position.
        super(context, helper, R.layout.activity_my_lable_item, itemCount);
        UIUtils.getInstance(context);
        this.context = context;
        this.imageHeightRatio = imageHeightRatio;
        this.imageWidthRatio = imageWidthRatio;
        this.textSize = textSize;
        this.imageIds = imageIds;
        this.labels = labels;
    }

    public void setItemClickListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView image = (ImageView) holder.findView(R.id.iv_label_image);
        TextView label = (TextView) holder.findView(R.id.text_my_lable);
        ViewCalculateUtil.setTextViewSize(label, textSize);

        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) image.getLayoutParams();
        float widthRatio = UIUtils.getInstance(context).getWidthScale();
        float heightRatio = UIUtils.getInstance(context).getContentHeightScale();
        // Example: a width unit of 40 with a width scale of 1.5 gives 60 pixels; the cast drops
        // any fraction.
        imageParams.height = (int) (heightRatio * imageHeightRatio);
        imageParams.width = (int) (widthRatio * imageWidthRatio);
        image.setLayoutParams(imageParams);

        // A missing or non-resource entry yields 0 as the resource id.
        image.setImageResource(imageIds.getResourceId(position, 0));
        label.setText(labels[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The bound position is passed, and it matches the index used for labels and
                    // imageIds.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int pos);
    }
}
