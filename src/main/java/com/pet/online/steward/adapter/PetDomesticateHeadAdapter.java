/*
 * Renders the head of the domesticate page from a single PetEducationBean. Binding writes the
 * education mark into the idea content view and, through ViewCalculateUtil, sets a text size of 17
 * on the two heading views and 15 on the content view. The bean is dereferenced directly on bind,
 * so it must be non-null by the time a bind happens.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.PetEducationBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

/**
 * @description: 驯养页面顶部适配器
 */

public class PetDomesticateHeadAdapter extends BaseDelegeteAdapter {
    private PetEducationBean education;

    public PetDomesticateHeadAdapter(Context context, PetEducationBean education, int viewType) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_pet_domesticate_child_head, viewType);
        this.education = education;
        UIUtils.getInstance(context);
    }

    /**
     * 设置驯养数据源
     *
     * @param education PetEducationBean
     */
    public void setEducation(PetEducationBean education) {
        // Rebinding rereads the bean, so the content text follows the new value.
        this.education = education;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tvIdeaContentIdea = holder.findView(R.id.tv_idea_content_idea);
        tvIdeaContentIdea.setText(education.getEducationMark());
        TextView tvDomesticateIdea = holder.findView(R.id.tv_domesticate_idea);
        TextView tvDomesticateGy = holder.findView(R.id.tv_domesticate_gy);
        ViewCalculateUtil.setTextViewSize(tvDomesticateIdea, 17);
        ViewCalculateUtil.setTextViewSize(tvDomesticateGy, 17);
        ViewCalculateUtil.setTextViewSize(tvIdeaContentIdea, 15);

    }
}
