/*
 * Feeds a GridView with checkbox labels, one per PetFosterTypeBean. getView reuses each row's
 * BaseViewHolder from the view tag and shows the bean's type name and select state. It reports
 * user toggles with their position to the OnClickCheckedListener.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetFosterTypeBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetReviewLabelAdapter extends BaseAdapter {

    private List<PetFosterTypeBean> labels ;
    private Context context ;
    private OnClickCheckedListener checkedListener ;

    public PetReviewLabelAdapter(Context context, List<PetFosterTypeBean> labels) {
        this.labels = labels;
        this.context = context ;
        UIUtils.getInstance(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the count and every row read it directly.
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder ;
        // Inflates and tags a holder only for a fresh row; recycled rows reuse the tagged holder.
        if (convertView == null ){
            convertView = LayoutInflater.from(context).inflate(R.layout.pet_review_label,parent,false) ;
            holder = new BaseViewHolder(convertView) ;
            convertView.setTag(holder);
        }else {
            holder = (BaseViewHolder)convertView.getTag();
        }

        final CheckBox cb_label = (CheckBox) holder.findView(R.id.food_radiobutton_meat);
        cb_label.setText(labels.get(position).getTypeName());
        // Detaching the listener first stops setChecked on a recycled row from reporting the
        // previous item's position as a user toggle.
        cb_label.setOnCheckedChangeListener(null);
        cb_label.setChecked(labels.get(position).isSelect());
        // Selected labels use size 16 and others 14. isSelect is only read here, so the size
        // changes once the owner updates the bean and rebinds.
        if(labels.get(position).isSelect()){
            ViewCalculateUtil.setTextViewSize(cb_label,16);
        }else {
            ViewCalculateUtil.setTextViewSize(cb_label,14);
        }
        cb_label.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null){
                    // Passes the new checked state; this adapter never writes it back to the bean.
                    checkedListener.onLabelChecked(position, isChecked);
                }
            }
        });
        return convertView;
    }

    public void setCheckedListener(OnClickCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnClickCheckedListener{
        void onLabelChecked(int position, boolean isChecked) ;
    }
}
