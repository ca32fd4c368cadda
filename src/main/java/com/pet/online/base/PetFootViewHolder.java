/*
 * View holder for a list footer with loading, end, warning and no-data sections. It looks up each
 * part of the footer layout once and starts with the no-data section hidden.
 */
package com.pet.online.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.online.R;
import com.pet.online.ui.ViewCalculateUtil;

public class PetFootViewHolder extends RecyclerView.ViewHolder {

    public ContentLoadingProgressBar progressBar;
    public TextView loadingText, noDataText;
    public LinearLayout endLayout, warnLayout, footLayout, progressLayout, noDataLayout;

    public PetFootViewHolder(View itemView) {
        super(itemView);
        // Every id below must exist in the item layout; otherwise findViewById returns null, and
        // hiding noDataLayout then throws.
        progressBar = (ContentLoadingProgressBar) itemView.findViewById(R.id.progressbar);
        loadingText = (TextView) itemView.findViewById(R.id.tv_loading);
        endLayout = (LinearLayout) itemView.findViewById(R.id.ll_end);
        warnLayout = (LinearLayout) itemView.findViewById(R.id.ll_warn);
        footLayout = (LinearLayout) itemView.findViewById(R.id.ll_foot_layout);
        progressLayout = (LinearLayout) itemView.findViewById(R.id.ll_progress);
        noDataLayout = (LinearLayout) itemView.findViewById(R.id.ll_no_data);
        noDataText = (TextView) itemView.findViewById(R.id.tv_no_data);
        noDataLayout.setVisibility(View.GONE);
        ViewCalculateUtil.setTextViewSize(noDataText, 13);
    }

}
