/*
 * Renders one group's help posts inside a nested list. getView inflates a row or reuses one, fills
 * time, title and content from the bean at that position, builds an image grid from the post's
 * comma-separated image string, and shows the end marker only on the last row. Share taps and row
 * taps go to a single OnItemClickListener, which the group adapter sets and passes outward. Row
 * views are reached through the ViewHolder stored as the row's tag.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.foods.adapter.ImageGridAdapter;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.view.PetGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 同城互助二级Item适配器
 */

public class PetTonchengHelperChildAdapter extends BaseAdapter {

    /**
     * Read directly by every method, so it must not be null.
     */
    private List<PetHelpAllBean> beans;
    private Context context;
    private OnItemClickListener listener;

    public PetTonchengHelperChildAdapter(Context context, List<PetHelpAllBean> beans) {
        this.context = context;
        this.beans = beans;
        UIUtils.getInstance(context);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a post when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to reuse; storing the holder in the tag lets
        // later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.help_expan_child_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //获取holder
            holder = (ViewHolder) convertView.getTag();
        }
        String content = DateUtil.getTimeHourMinute(beans.get(position).getCreateTime());
        holder.tvTime.setText(content);
        holder.tvTitles.setText(beans.get(position).getHelpTitle());
        holder.tvContent.setText(beans.get(position).getHelpContent());

        /**图片集合**/
        List<String> limages = new ArrayList<>();
        String helpImg = beans.get(position).getHelpImg();
        // Skips empty values and the literal text null in any letter case, so "NULL" gives an
        // empty grid.
        if (!TextUtils.isEmpty(helpImg) && !"null".equalsIgnoreCase(helpImg)) {
            // A value with commas gives one entry per piece, so "a.jpg,b.jpg" gives two images.
            // String.split drops trailing empty pieces, so "a.jpg," gives one. The Arrays.asList
            // result has a fixed size.
            if (helpImg.contains(",")) {
                String[] split = helpImg.split(",");
                limages = Arrays.asList(split);
            } else {
                limages.add(helpImg);
            }
        }

        //嵌套GridView
        ImageGridAdapter adapter = new ImageGridAdapter(context, limages);
        holder.petGridView.setAdapter(adapter);

        //分享
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (listener != null) {
                    listener.onItemSelected(beans.get(position), position);
                }
            }
        });

        //条目点击事件
        holder.llItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(v, beans.get(position).getId());
                }
            }
        });

        //判断是否是集合的最后一条数据
        if (position + 1 == beans.size()) {
            holder.ivEndRound.setVisibility(View.VISIBLE);
        } else {
            holder.ivEndRound.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_start_round)
        ImageView ivStartRound;
        @BindView(R.id.iv_end_round)
        ImageView ivEndRound;
        @BindView(R.id.tv_titles)
        TextView tvTitles;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.pet_grid_view)
        PetGridView petGridView;
        @BindView(R.id.ll_item_click)
        LinearLayout llItemClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Text sizes are set once per inflated row, after ButterKnife.bind has filled the
            // fields.
            ViewCalculateUtil.setTextViewSize(tvTitles, 16);
            ViewCalculateUtil.setTextViewSize(tvTime, 12);
            ViewCalculateUtil.setTextViewSize(tvContent, 14);
        }
    }

    public interface OnItemClickListener {
        //分享帖子
        void onItemSelected(PetHelpAllBean bean, int position);

        //点击子条目
        void onItemViewClick(View view, String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
