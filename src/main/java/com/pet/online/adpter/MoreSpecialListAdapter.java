/*
 * Shows a list of either recommended topics or all activities, fixed by the title passed in,
 * followed by one footer row. Data positions are type 1 and inflate activity_zhuanti_list_item.
 * The last position is type 2 and inflates the loading footer. In recommended mode a row shows the
 * special's image and title and opens MoreActivityDetaileActivity with its id. Otherwise a row
 * shows the activity image, title and a line of address and date range. setActivityList and
 * setFootState each change state and then refresh every row.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.activity.MoreActivityDetaileActivity;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.bean.activitys.MoreActivityBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * A list of specials or activities with a trailing loading footer. The footer state comes from the
 * static Utils.defaultValue.
 */
public class MoreSpecialListAdapter extends DelegateAdapter.Adapter implements View.OnClickListener {
    /**
     * The footer sits one position past the end of this list, so an empty list still shows the
     * footer on its own.
     */
    private List<MoreActivityBean.MoreActivityDataListBean> activityList;
    private Context context;
    /**
     * Compared for equality with "推荐主题". Any other string selects the all-activities layout.
     */
    private String listType;//推荐主题 或者全部主题

    /**
     * The resource argument is not stored; the row layout is fixed in onCreateViewHolder.
     */
    public MoreSpecialListAdapter(Context context, List<MoreActivityBean.MoreActivityDataListBean> activityList, int resource, String title) {

        this.context = context;
        this.activityList = activityList;
        this.listType = title;
    }

    @Override
    public int getItemCount() {
        // One extra position is reserved for the footer, so three items give a count of 4.
        return activityList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, only position 3 satisfies 3 + 1 == 4 and gets footer type 2. Positions
        // 0 to 2 get type 1.
        if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            final ImageView zhuti_list_item_imag = (ImageView) baseViewHolder.findView(R.id.zhuti_list_item_imag);
            TextView zhuanti_detiale_title_name = (TextView) baseViewHolder.findView(R.id.zhuanti_detiale_title_name);
            // Every row takes the same branch, because listType is set once per adapter instance.
            if (listType.equals("推荐主题")) {
                //推荐主题样式加载
                zhuanti_detiale_title_name.setVisibility(View.GONE);
                RequestOptions option = RequestOptions.centerCropTransform().placeholder(R.mipmap.activ_detail)
                        .fallback(R.mipmap.activ_detail)
                        .error(R.mipmap.activ_detail);
                new GlideImageLoader(option).displayImage(context, activityList
                        .get(position).getSpecialImg(), zhuti_list_item_imag);
                baseViewHolder.setText2(R.id.zhuanti_detiale_title_text,
                        activityList.get(position).getSpecialTitle());
                // In recommended mode the row gets its own listener, replacing the adapter-wide
                // one attached at inflation.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MoreActivityDetaileActivity.class);

                        intent.putExtra("id", activityList
                                .get(position).getId());
                        context.startActivity(intent);
                        LogUtil.log("wh", " baseViewHolder.itemView wwwwewe" + activityList
                                .get(position).getId());
                    }
                });
            } else {
                //加载全部活动列表样式
                zhuanti_detiale_title_name.setVisibility(View.VISIBLE);
                // No listener is set in this mode, so taps on these rows reach only the adapter's
                // empty onClick.
                RequestOptions option1 = new RequestOptions()
                        .placeholder(R.mipmap.consult_detail_1)
                        .fallback(R.mipmap.consult_detail_1)
                        .error(R.mipmap.consult_detail_1);
                new GlideImageLoader(option1)
                        .displayImage(context, activityList
                                .get(position).getActivityImg(), zhuti_list_item_imag);
                baseViewHolder.setText2(R.id.zhuanti_detiale_title_text,
                        activityList.get(position).getActivityTitle());

                String activity_address
                        = activityList.get(position).getActivityAddress();
                String activity_startTime
                        = Utils.formatSlashMonthDay(activityList.get(position).getActivityStart());
                String activity_endTime
                        = Utils.formatSlashMonthDay(activityList.get(position).getActivityEnd());

                // Builds the line as "address start-end", joining the formatted dates with a
                // hyphen. A null address appears as the text "null".
                StringBuffer buffer = new StringBuffer();
                buffer.append(activity_address).append(" ").append(activity_startTime).append("-")
                        .append(activity_endTime);
                zhuanti_detiale_title_name.setText(buffer.toString());
            }


        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // State 1 shows the progress view, 3 the end view and 2 the warning view. In state 2
            // the progress view is made INVISIBLE, not GONE, so it still takes space. Any other
            // value leaves all three views as they were.
            switch (Utils.defaultValue) {
                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Attached to every type-1 row at inflation and does nothing, so rows without their own
     * listener do not react to taps.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns 1 or 2. Any other type would fall through both branches and
        // return null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_zhuanti_list_item, parent, false);
            view.setOnClickListener(this);
            viewHolder = new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            viewHolder = new PetFootViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The new list replaces the old reference. The footer position follows the new size after the
     * refresh.
     */
    public void setActivityList(List<MoreActivityBean.MoreActivityDataListBean> activityList) {
        this.activityList = activityList;
        notifyDataSetChanged();

    }

    /**
     * defaultValue is a static field, so this changes the footer state for every reader of
     * Utils.defaultValue, not only this adapter.
     */
    public void setFootState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }
}
