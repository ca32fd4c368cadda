/*
 * Binds reminder setting rows. Each row shows an icon chosen from a TypedArray by the act's ID,
 * the act's name, and its next reminder text, which turns red for some flagged states. The row
 * layout, view type and layout helper are passed to BaseDelegeteAdapter, which creates the
 * holders. names and acts are both indexed by the bound position, so both must cover every bound
 * position. A click passes the position and its PetActBean to the listener set through
 * setItemClickListener.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.ui.DensityUtil;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

/**
 * 宠管家 --> 设置提醒事项Adapter
 */
public class PetSetRemindersAdapter extends BaseDelegeteAdapter {

    private OnItemClickListener itemClickListener;
    private TypedArray icons;
    private String[] names;
    private Context context;
    private List<PetActBean> acts;

    public PetSetRemindersAdapter(Context context, LayoutHelper layoutHelper, TypedArray icons, String[] names, List<PetActBean> acts ,int viewType) {
        super(context, layoutHelper, R.layout.activity_pet_set_reminders_item, viewType);
        this.icons = icons;
        this.names = names;
        this.context = context;
        this.acts = acts;
        UIUtils.getInstance(context);
    }

    /**
     * Replaces only the acts; names and icons stay as given to the constructor.
     */
    public void setData(List<PetActBean> items){
        this.acts = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //赋值
        ImageView setIamge = (ImageView) holder.findView(R.id.iv_set_image);
        TextView setTime = (TextView) holder.findView(R.id.tv_set_time);
        TextView nameView = (TextView) holder.findView(R.id.tv_name);
        // Overwritten below by the act's name, but names still needs an entry at this position or
        // the array index throws.
        nameView.setText(names[position]);
        ViewCalculateUtil.setTextViewSize(nameView, 14);
        //图标大小
        int height = DensityUtil.dip2px(36);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) setIamge.getLayoutParams();
        params.height = height;
        params.width = height;
        setIamge.setLayoutParams(params);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // acts is read at click time, so after setData the click passes the new list's
                    // entry at this position.
                    itemClickListener.onItemClick(position , acts.get(position));
                }
            }
        });
        // actID is 1-based: actID 3 uses index 2 of icons. getResourceId returns 0 when that index
        // holds no resource.
        new GlideImageLoader().displayImage(context,icons.getResourceId(acts.get(position).getActID() - 1 ,0 ),setIamge);
        nameView.setText(acts.get(position).getActName());
        //显示设置描述
        if (setTime.getTag(R.id.tv_set_time) == null){
            setTime.setTag(R.id.tv_set_time, setTime.getTextColors());
        }
        setTime.setTextColor((ColorStateList) setTime.getTag(R.id.tv_set_time));
        // Unflagged acts always show their next text in the original colour.
        if (acts.get(position).getIsFlag() == 0){
            setTime.setText(acts.get(position).getNextName());
        }else {
            // For flagged acts, nextType -1 or 0 turns the text red. Otherwise the layout's
            // original colour, restored above, is kept.
            if (acts.get(position).getNextType()==-1 || acts.get(position).getNextType()==0){
                setTime.setTextColor(Color.RED);
            }
            setTime.setText(acts.get(position).getNextName());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position , PetActBean actBean);
    }

    public void setItemClickListener(OnItemClickListener setItemClickListener){
        this.itemClickListener = setItemClickListener;
    }



}
