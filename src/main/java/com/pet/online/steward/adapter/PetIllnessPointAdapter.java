/*
 * Shows a vlayout linear list of illness entries. Each row has a title made of the disease name
 * plus a fixed suffix, with a wrapped group of symptom tags below it. The tags come from splitting
 * the bean's comma-separated tag string, and each tag becomes a new TextView chip with a shared
 * background. Row taps are passed to an optional listener together with the bound position.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.IllnessPointBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.WordWrapView;

import java.util.List;

/**
 *
 * Description : 宠物的生病的点的列表的适配器
 */
public class PetIllnessPointAdapter extends BaseDelegeteAdapter {
    /**
     * Indexed by adapter position on every bind; each entry needs a non-null tag string because
     * the string is split without a check.
     */
    private List<IllnessPointBean> illnessPoints;
    private OnItemClickListener  itemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public PetIllnessPointAdapter(Context context, List<IllnessPointBean> illnessPoints, int count){
        super(context, new LinearLayoutHelper(),R.layout.activity_pet_illness_point_item, count);
        this.context = context;
        this.illnessPoints = illnessPoints;
        UIUtils.getInstance(this.context);
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TextView tvPointName= (TextView)holder.findView(R.id.tv_point_name);
        ViewCalculateUtil.setTextViewSize(tvPointName, 17);
        tvPointName.setText(illnessPoints.get(position).getDiseaseName()+"症状");

        WordWrapView vrapview = (WordWrapView)holder.findView(R.id.wordVrapview);

        // For example, a tag string "a,b,c" gives three chips, added in that order.
        String[] sames = illnessPoints.get(position).getDiseaseTag().split(",");

        // A recycled row still holds the chips of the entry it showed before, so it is cleared
        // first; otherwise tags would pile up on every rebind.
        vrapview.removeAllViews();
        for (int i = 0; i < sames.length; i++) {
            TextView tv = new TextView(context);
            tv.setBackground(context.getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            ViewCalculateUtil.setTextViewSize(tv, 14);
            tv.setText(sames[i]);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These padding values are raw pixels, so the spacing around each chip does not scale
            // with screen density.
            tv.setPadding(16,7,16,7);
            vrapview.addView(tv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }
}
