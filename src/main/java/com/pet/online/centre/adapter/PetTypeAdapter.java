/*
 * Grid section of species cells. The base adapter is given pet_type_grid_item, and this class
 * fills each cell's name and picture from names and icons at the same position. It then attaches a
 * click listener that routes to one of the two callbacks.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;

import java.util.List;

/**
 * 热门物种: a grid cell per species name with its picture (icons by the same index). The entry
 * "查看更多物种" reports onMoreClick, every other cell onTypeClick; an entry "1" is an empty cell.
 */
public class PetTypeAdapter extends BaseDelegeteAdapter {

    private static final String MORE = "查看更多物种";

    private List<String> names;
    private TypedArray icons;
    private OnClickListener onTypeClickListener;

    public interface OnClickListener {
        void onTypeClick(View v, int position);

        void onMoreClick(View v, int position);
    }

    public PetTypeAdapter(Context context, LayoutHelper layoutHelper, List<String> names, TypedArray icons, int count) {
        super(context, layoutHelper, R.layout.pet_type_grid_item, count);
        this.names = names;
        this.icons = icons;
    }

    public void setOnTypeClickListener(OnClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // The base class's binding runs before the name and image are set here.
        super.onBindViewHolder(holder, position);
        final String name = names.get(position);
        ImageView imageView = holder.findView(R.id.iv_pet_type_image);
        TextView textView = holder.findView(R.id.tv_pet_type_name);
        // A "1" entry is cleared explicitly because a recycled cell may still show the previous
        // name and picture.
        if ("1".equals(name)) {
            textView.setText("");
            imageView.setImageDrawable(null);
        } else {
            textView.setText(name);
            // Icons are matched by index; a position past the end of the icon array gets no
            // picture rather than an out-of-range lookup.
            if (position < icons.length()) {
                imageView.setImageResource(icons.getResourceId(position, 0));
            } else {
                imageView.setImageDrawable(null);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTypeClickListener == null) {
                    return;
                }
                // Routing compares the entry's text, so the more cell can sit at any position; an
                // empty "1" cell still reports onTypeClick.
                if (MORE.equals(name)) {
                    onTypeClickListener.onMoreClick(v, position);
                } else {
                    onTypeClickListener.onTypeClick(v, position);
                }
            }
        });
    }
}
