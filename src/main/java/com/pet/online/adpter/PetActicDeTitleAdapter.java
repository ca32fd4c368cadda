/*
 * Shows a single title row. The title text is sized to 17 through ViewCalculateUtil, and three
 * other views in the row are hidden. setTitle replaces the text and refreshes so that the one row
 * is bound again.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetActicDeTitleAdapter extends BaseDelegeteAdapter {
    private Context context;
    private String title;

    public PetActicDeTitleAdapter(Context context, String pet_mat) {
        // Passes the pet_recycle_title layout and a count of 1 to the base adapter.
        super(context, new LinearLayoutHelper(), R.layout.pet_recycle_title, 1);
        this.title = pet_mat;
        this.context = context;

    }

    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs before ViewCalculateUtil.setTextViewSize below, the same order the other adapters use.
        UIUtils.getInstance(context);

        // Any exception here is swallowed. A missing view stops the remaining steps silently and
        // leaves the rest of the row as it was.
        try {
            TextView tvTitle = (TextView) holder.findView(R.id.tv_title_matter);
            tvTitle.setText(title);
            ViewCalculateUtil.setTextViewSize(tvTitle, 17);
            holder.findView(R.id.pet_recycle_title_mo).setVisibility(View.GONE);
            holder.findView(R.id.text_mor).setVisibility(View.GONE);
            holder.findView(R.id.largeLabel).setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }
}
