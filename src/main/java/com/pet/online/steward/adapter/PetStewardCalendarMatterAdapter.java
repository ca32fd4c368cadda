/*
 * Shows a day's pet-care items as a vertical list inside a vlayout delegate, or a single "no data"
 * row when hasData is false or the list is empty. getItemCount and onBindViewHolder use the same
 * empty test, so the one placeholder position always gets the placeholder layout. Each item's
 * actID picks a name and an icon from two parallel arrays, and isFlag chooses between a completed
 * mark and an "未完成" label. Callers swap data through updateData and receive taps through the
 * OnItemClickLister given to setOnItemClickLister.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetJRSXBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * 宠物管家 日历事项列表 Adapter
 */

public class PetStewardCalendarMatterAdapter extends BaseDelegeteAdapter {
    private String TAG = "PetStewardCalendarMatterAdapter";
    private List<PetJRSXBean> matterList;
    private Context context;
    private boolean hasData;
    /**
     * matterNames and matterIcons are parallel and indexed by actID - 1, so actID 1 gives "洗浴"
     * with the bath icon and actID 6 gives "疫苗" with the vaccine icon; actID must lie in 1..6 or
     * the lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] matterNames = new String[]{"洗浴", "美容", "刷牙", "检查耳道", "驱虫", "疫苗"};
    private Integer[] matterIcons = new Integer[]{R.mipmap.bath, R.mipmap.hairdressing, R.mipmap.brush_ones_teeth, R.mipmap.auditory_meatus, R.mipmap.expelling_parasite, R.mipmap.vaccine};
    private OnItemClickLister onItemClickLister;

    public PetStewardCalendarMatterAdapter(Context context, List<PetJRSXBean> matterList, int item_count, boolean hasData) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_recycler_calendar_shixian, item_count);
        this.context = context;
        this.matterList = matterList;
        this.hasData = hasData;
        // Initialises the shared UIUtils with this context before onBindViewHolder reads its scale
        // factors through requireInstance().
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Returns 1 when there is nothing to show so the placeholder row is drawn; matterList must
        // not be null.
        if (!hasData || matterList.size() <= 0) {//显示暂无数据
            return 1;
        } else {
            return matterList.size();
        }
    }

    /**
     * Keeps the passed list reference itself and redraws every row, so later changes to that list
     * show up on the next bind.
     */
    public void updateData(List<PetJRSXBean> matterList, boolean hasData) {
        this.matterList = matterList;
        this.hasData = hasData;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RelativeLayout rl_content = (RelativeLayout) holder.findView(R.id.rl_content);
        LinearLayout ll_no_data = (LinearLayout) holder.findView(R.id.ll_no_data);
        // Same test as getItemCount, so when it holds, the only position 0 is bound as the
        // placeholder.
        if (!hasData || matterList.size() <= 0) {//显示暂无数据
            ll_no_data.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
            TextView tv_no_data = (TextView) holder.findView(R.id.tv_no_data);
            ViewCalculateUtil.setTextViewSize(tv_no_data, 13);
        } else {
            ll_no_data.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            ImageView iv_image = (ImageView) holder.findView(R.id.iv_image);
            TextView tv_subTitle = (TextView) holder.findView(R.id.tv_subTitle);
            ViewCalculateUtil.setTextViewSize(tv_subTitle, 16);
            ImageView iv_stocks = (ImageView) holder.findView(R.id.iv_stocks);
            TextView tv_state = (TextView) holder.findView(R.id.tv_state);
            ImageView iv_head_image = (ImageView) holder.findView(R.id.iv_head_image);
            ViewCalculateUtil.setTextViewSize(tv_state, 13);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_stocks.getLayoutParams();
            // The completed mark is sized to 40 units, with its height scaled by the width factor
            // and its width by the content-height factor.
            layoutParams1.height = (int) (UIUtils.requireInstance().getWidthScale() * (float) (40));
            layoutParams1.width = (int) (UIUtils.requireInstance().getContentHeightScale() * (float) (40));
            iv_stocks.setLayoutParams(layoutParams1);
            if (matterList.size() > 0) {
                // Turns the 1-based actID into an array index, for example actID 3 becomes index
                // 2, which is "刷牙".
                final int actIndex = matterList.get(position).getActID() - 1;
                tv_subTitle.setText(matterNames[actIndex]);
                //事项图标
                new GlideImageLoader().displayImage(context, matterIcons[actIndex], iv_image);
                // Only isFlag 1 counts as done and shows the mark; any other value hides it and
                // shows the unfinished label in the pet_getino_date colour.
                if (matterList.get(position).getIsFlag() == 1) {//已完成
                    iv_stocks.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.GONE);
                } else {//未完成
                    iv_stocks.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("未完成");
                    tv_state.setTextColor(context.getResources().getColor(R.color.pet_getino_date));
                }
                // The listener is set again on every bind because holders are reused, and it keeps
                // the position and actIndex from this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickLister != null) {
                            onItemClickLister.onItemClick(v, position, matterNames[actIndex]);
                        }
                    }
                });
            }
        }
    }

    public interface OnItemClickLister {
        /**
         * Receives the clicked row view, its adapter position and the item name taken from
         * matterNames.
         */
        void onItemClick(View view, int position, String matterName);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }
}
