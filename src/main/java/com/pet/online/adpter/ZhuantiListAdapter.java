/*
 * Shows a list of activities in a vlayout section. Each row has an image and a line that joins the
 * address with the formatted start and end dates.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.bean.activitys.MoreActivityBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.util.Utils;

import java.util.List;

public class ZhuantiListAdapter extends BaseDelegeteAdapter {
    private List<MoreActivityBean.MoreActivityDataListBean> items;

    private Context context;

    /**
     * items must be non-null, since its size is read here and passed to the base constructor.
     */
    protected ZhuantiListAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<MoreActivityBean.MoreActivityDataListBean> items) {
        super(context, layoutHelper, layoutId, items.size());
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView imageView = holder.findView(R.id.zhuti_list_item_imag);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.consult_detail_1).fallback(R.mipmap.consult_detail_1)
                .error(R.mipmap.consult_detail_1);
        GlideImageLoader loader = new GlideImageLoader(requestOptions);
        // The placeholder, the null-URL fallback and the error image all use the same drawable.
        loader.displayImage(context, items.get(position).getActivityImg(), imageView);
        String activityAddress = items.get(position).getActivityAddress();
        String activityStart = items.get(position).getActivityStart();
        activityStart = Utils.formatSlashMonthDay(activityStart);
        String activityEnd = items.get(position).getActivityEnd();
        activityEnd = Utils.formatSlashMonthDay(activityEnd);
        // The line is built as address, a space, start, a dash, then end. StringBuffer.append
        // writes "null" for a null part, so a missing address gives "null " followed by the dates.
        holder.setText2(R.id.zhuanti_detiale_title_name, new StringBuffer().append(activityAddress).append(" ").append(activityStart).append("-").append(activityEnd).toString());
    }

}
