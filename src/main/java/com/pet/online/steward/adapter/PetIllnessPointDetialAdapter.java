/*
 * Renders the detail page of one illness from a single detail bean that the adapter keeps for its
 * whole lifetime. Every bind looks up the page's views and sets the fixed text sizes. It then
 * loads the disease image, fills in the name, mark, symptoms and handling method, and rebuilds the
 * similar-symptom tag chips. The drug section is shown only when the bean has drugs.
 * onBindViewHolder uses position for no data, so every item it binds shows the same detail.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.IllnessPointDetailBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.WordWrapView;

/**
 * 宠物的生病的点的详情的适配器
 */
public class PetIllnessPointDetialAdapter extends BaseDelegeteAdapter {
    /**
     * Read on every bind; getDiseaseTag must return non-null because its result is split without a
     * check.
     */
    private IllnessPointDetailBean detail;
    private Context context;

    public PetIllnessPointDetialAdapter(Context context, IllnessPointDetailBean detail,int count ) {
        super(context, new LinearLayoutHelper(),R.layout.activity_pet_illness_point_detial_item, count);
        this.detail  = detail;
        this.context = context;
        UIUtils.getInstance(this.context);
    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Views are looked up again through the holder on every bind rather than kept in fields.
        ImageView iv_point_detial_image = (ImageView) holder.findView(R.id.iv_point_detial_image);
        TextView tv_point_detial_name = (TextView) holder.findView(R.id.tv_point_detial_name);
        ViewCalculateUtil.setTextViewSize(tv_point_detial_name, 20);
        WordWrapView vrapview = (WordWrapView)holder.findView(R.id.wordVrapview_point_detail);
        TextView tv_point_detial_mark = (TextView)holder.findView(R.id.tv_point_detial_mark);
        ViewCalculateUtil.setTextViewSize(tv_point_detial_mark, 14);
        TextView tv_point_detial_symptoms = (TextView)holder.findView(R.id.tv_point_detial_symptoms);
        ViewCalculateUtil.setTextViewSize(tv_point_detial_symptoms, 14);

        TextView tv_point_detail_method = (TextView)holder.findView(R.id.tv_point_detail_method);
        ViewCalculateUtil.setTextViewSize(tv_point_detail_method, 14);

        TextView tv_point_detial_symptoms_title = (TextView)holder.findView(R.id.tv_point_detial_symptoms_title);
        ViewCalculateUtil.setTextViewSize(tv_point_detial_symptoms_title, 17);

        TextView tv_point_detail_method_title = (TextView)holder.findView(R.id.tv_point_detail_method_title);
        ViewCalculateUtil.setTextViewSize(tv_point_detail_method_title, 17);

        TextView tv_point_detail_drug_title = (TextView)holder.findView(R.id.tv_point_detail_drug_title);
        ViewCalculateUtil.setTextViewSize(tv_point_detail_drug_title, 17);

        LinearLayout ll_drug = (LinearLayout)holder.findView(R.id.ll_drug);


        // The return value of each option call is kept, so the settings hold whether a call
        // changes the object or returns a changed copy. The same banner image stands in while the
        // image loads, when the load fails and when the image address is null.
        RequestOptions options = RequestOptions.centerCropTransform();
        options = options.error(R.mipmap.home_banner);
        options = options.fallback(R.mipmap.home_banner);
        options = options.placeholder(R.mipmap.home_banner);
        //获取图片
        new GlideImageLoader(options).displayImage(context,detail.getDiseaseImg(),iv_point_detial_image);

        //病名
        tv_point_detial_name.setText(detail.getDiseaseName());

        //相似症状
        String[] sames = detail.getDiseaseTag().split(",");
        // Removing the old chips first stops a rebind from adding a second set of tags to the same
        // wrap view.
        vrapview.removeAllViews();
        for (int i = 0; i < sames.length; i++) {
            TextView tv = new TextView(context);
            tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            // Plain setTextSize treats 14 as scaled pixels, while the padding below is in raw
            // pixels.
            tv.setTextSize(14);
            tv.setText(sames[i]);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setPadding(16,7,16,7);
            vrapview.addView(tv);
        }

        //标注
        tv_point_detial_mark.setText(detail.getDiseaseMark());
        //症状
        tv_point_detial_symptoms.setText(detail.getDiseaseSymptoms());
        //处理方法
        tv_point_detail_method.setText(detail.getDiseaseMethod());
       //药物列表
       if(detail.getDrugList()!=null && detail.getDrugList().size() >0 ){
           // A null drug list and an empty one both hide the whole drug section; the list is
           // checked only for its size.
           ll_drug.setVisibility(View.VISIBLE);
       }else{
           ll_drug.setVisibility(View.GONE);
       }
    }
}
