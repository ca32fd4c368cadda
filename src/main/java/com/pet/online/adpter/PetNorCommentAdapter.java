/*
 * Shows a comment-section row. Its empty-state block is shown or hidden by hasComments, and its
 * title bar by titleMode. setHasComments flips the empty state and refreshes the row.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetNorCommentAdapter extends BaseDelegeteAdapter {
    private Context context;
    private boolean hasComments;
    private int titleMode;

    public PetNorCommentAdapter(Context context, int resource, boolean hasComments, int titleMode) {
        // The int named resource goes where the other adapters pass their item count. The layout
        // is always R.layout.comment.
        super(context, new LinearLayoutHelper(), R.layout.comment, resource);
        this.hasComments = hasComments;
        this.context = context;
        this.titleMode = titleMode;
    }


    public void setHasComments(boolean hasComments) {
        this.hasComments = hasComments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tvcontent = (TextView) holder.findView(R.id.tvcontent);

        LinearLayout ll_title = (LinearLayout) holder.findView(R.id.ll_title);
        try {
            if (hasComments) {
                holder.findView(R.id.ll_no_comment).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.ll_no_comment).setVisibility(View.VISIBLE);
            }

            // titleMode 1 hides the title and 0 shows it. Any other value leaves its visibility
            // untouched.
            if (titleMode == 1) {
                ll_title.setVisibility(View.GONE);
            } else if (titleMode == 0) {
                ll_title.setVisibility(View.VISIBLE);
            }
            // Runs before setTextViewSize, in the same order as the title adapter. Errors from
            // either call are swallowed by the catch.
            UIUtils.getInstance(context);
            ViewCalculateUtil.setTextViewSize(tvcontent, 13);
        } catch (Exception e) {

        }
    }

}
