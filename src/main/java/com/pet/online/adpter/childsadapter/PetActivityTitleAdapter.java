/*
 * Renders one section-title row in one of two layouts, chosen on every bind by whether todayText
 * is empty. setTodayText and setTopMargin store their value and call notifyDataSetChanged, so the
 * row is redrawn with it. setClickListener only stores the listener. The click handlers read that
 * field when tapped, so the listener can be set before or after binding. getItemCount ignores the
 * count given to the constructor.
 */
package com.pet.online.adpter.childsadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.activity.MoreSpecialListActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.ViewCalculateUtil;

/**
 * 栏目标题: a section title row. Without a "today" text it shows the title with a "more" link;
 * with one (setTodayText) it shows the title on the left and that text on the right. Clicks go to
 * the listener as viewType "title" (title or "more") and "today" (the right text). Without a
 * listener, "more" opens MoreSpecialListActivity with the title as its "type".
 */
public class PetActivityTitleAdapter extends BaseDelegeteAdapter {

    private String title;
    private Context context;
    private String todayText;
    /**
     * -1 means unset, and the bind then leaves the row's margin as the layout gave it; any value
     * of 0 or above overwrites it.
     */
    private int topMargin = -1;
    private MyOnClickListener clickListener;

    public interface MyOnClickListener {
        void onItemClick(View v, String viewType);
    }

    public PetActivityTitleAdapter(String title, Context context, int count) {
        // The layout is always pet_recycle_title; count goes to the base class, but getItemCount
        // below answers 1 regardless.
        super(context, new LinearLayoutHelper(), R.layout.pet_recycle_title, count);
        this.title = title;
        this.context = context;
    }

    public void setTodayText(String todayText) {
        this.todayText = todayText;
        notifyDataSetChanged();
    }

    /**
     * Space above the row, in pixels.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        notifyDataSetChanged();
    }

    public void setClickListener(MyOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // one title row, whatever count was given
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only MarginLayoutParams carry a topMargin, so other params types are left untouched. A
        // margin once written stays on that view, because a later -1 skips this step instead of
        // restoring it.
        if (topMargin >= 0 && holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = topMargin;
        }
        RelativeLayout largeLabel = holder.findView(R.id.largeLabel);
        RelativeLayout matterLayout = holder.findView(R.id.rl_titles_matter);
        TextView titleView = holder.findView(R.id.pet_recycle_title);
        TextView moreView = holder.findView(R.id.pet_recycle_title_mo);
        TextView matterTitleView = holder.findView(R.id.tv_title_matter);
        TextView todayView = holder.findView(R.id.tv_title_today);
        // Text sizes go through ViewCalculateUtil on every bind: 17 for both title views, 11 for
        // the "more" and right-hand texts.
        ViewCalculateUtil.setTextViewSize(titleView, 17);
        ViewCalculateUtil.setTextViewSize(matterTitleView, 17);
        ViewCalculateUtil.setTextViewSize(moreView, 11);
        ViewCalculateUtil.setTextViewSize(todayView, 11);
        // These two views of the shared layout are not used by this row, so they are hidden on
        // every bind.
        holder.findView(R.id.text_titles).setVisibility(View.GONE);
        holder.findView(R.id.text_mor).setVisibility(View.GONE);

        // Null or empty todayText selects the large-label layout with "more". For example,
        // setTodayText("") brings the row back to that layout on the next bind.
        if (TextUtils.isEmpty(todayText)) {
            largeLabel.setVisibility(View.VISIBLE);
            matterLayout.setVisibility(View.GONE);
            titleView.setText(title);
            moreView.setVisibility(View.VISIBLE);
            moreView.setText("更多");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, "title");
                    } else {
                        Intent intent = new Intent(context, MoreSpecialListActivity.class);
                        intent.putExtra("type", title);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            largeLabel.setVisibility(View.GONE);
            matterLayout.setVisibility(View.VISIBLE);
            matterTitleView.setText(title);
            todayView.setVisibility(View.VISIBLE);
            todayView.setText(todayText);
            // In this layout the title and the right-hand text have no default action: without a
            // listener, tapping them does nothing.
            matterTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, "title");
                    }
                }
            });
            todayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, "today");
                    }
                }
            });
        }
    }
}
