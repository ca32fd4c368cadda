/*
 * A single-row vlayout title section. On bind it hides largeLabel, shows the title container with
 * the stored top margin, and sets the title text. The "more" button is shown with the count in its
 * text only when moreCount is neither -1 nor 0. Every setter stores its value and calls
 * notifyDataSetChanged, so setters may be called in any order and the next bind uses the latest
 * values.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetFoodTitleAdapter extends BaseDelegeteAdapter {
    private String title;
    /**
     * -1 is the starting value; both -1 and 0 hide the more button.
     */
    private int moreCount = -1;
    private Context context;
    /**
     * Starts at 0 and is applied as raw pixels, with no UIUtils scaling.
     */
    private int topMargin;
    private OnItemClickListener listener;

    public PetFoodTitleAdapter(Context context, String title, int itemViewType) {
        super(context, new LinearLayoutHelper(), R.layout.pet_food_recycle_title, itemViewType);
        this.title = title;
        this.context = context;
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View largeLabele = holder.findView(R.id.largeLabel);
        largeLabele.setVisibility(View.GONE);
        TextView moreBtn = holder.findView(R.id.tv_title_today);
        RelativeLayout titleView = holder.findView(R.id.rl_titles_matter);
        titleView.setVisibility(View.VISIBLE);
        // The cast needs rl_titles_matter's parent in pet_food_recycle_title to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = topMargin;
        titleView.setLayoutParams(params);
        TextView label = holder.findView(R.id.tv_title_matter);
        label.setText(title);
        ViewCalculateUtil.setTextViewSize(label, 16);
        // For example, moreCount 5 shows the button with "(5)" after its fixed prefix; 0 or -1
        // hides it.
        if (moreCount != -1 && moreCount != 0) {
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setText("查看更多(" + moreCount + ")");
            // The return value is discarded; the call is made only for its effect on UIUtils
            // before the text is sized.
            UIUtils.getInstance(context);
            ViewCalculateUtil.setTextViewSize(moreBtn, 12);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag passed on is this row's bind position, captured when the listener
                    // was created.
                    if (listener != null)
                        listener.onItemClick(v, position);
                }
            });
        } else
            moreBtn.setVisibility(View.GONE);
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        notifyDataSetChanged();
    }

    /**
     * The listener field is read at click time, so it may be set before or after binding.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int flag);
    }
}
