/*
 * Shows one header card per diary group, built from the first diary in the group's nested list:
 * its date, weekday, content and first image, plus the group's total count. Without an image the
 * card uses a default background and the text colours from the layout; with one it loads the first
 * URL through GlideImagerLoadTransformation and turns the text white. The layout colours are
 * cached in each view's tag by layoutTextColor so recycled rows can switch back. Taps go to an
 * optional OnClickListenerItem with the bound position.
 */
package com.pet.online.centre.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.glides.GlideImagerLoadTransformation;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;

import java.util.List;

public class DiaryActivityItemTitleAdapter extends BaseDelegeteAdapter {
    private Context context;
    private  List<DiaryInfoBean> diaries;

    public DiaryActivityItemTitleAdapter(Context context, List<DiaryInfoBean> diaries, int count) {
        // The item count is the count argument, not diaries.size(); setDiaries below replaces the
        // list but keeps that count.
        super(context,new LinearLayoutHelper(), R.layout.activity_diary_item_title, count);
        this.context = context;
        this.diaries = diaries;
        LogUtil.log("wh","getData= "+diaries.size());
    }

    public void setDiaries(List<DiaryInfoBean> diaries) {
        this.diaries = diaries;
        notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView image_diary = holder.findView(R.id.image_diary);
        TextView text_mm = holder.findView(R.id.text_mm);
        TextView tv_number = holder.findView(R.id.tv_number);
        TextView text_sub = holder.findView(R.id.text_sub);
        TextView text_info = holder.findView(R.id.text_info);
        TextView text_sheet = holder.findView(R.id.text_sheet);
        // Shows the group's total from getCount inside the fixed wording around it.
        text_sheet.setText("共" + diaries.get(position).getCount()+"篇");
        // Alpha 50 out of 255 makes the badge background mostly transparent.
        text_sheet.getBackground().setAlpha(50);
        // Each group must hold at least one diary, since the image, content, date and weekday all
        // come from entry 0.
        String diaryImg = diaries.get(position).getList().get(0).getDiaryImg();
        if (TextUtils.isEmpty(diaryImg)) {
            image_diary.setImageResource(R.mipmap.bg_diary);
            text_mm.setTextColor(layoutTextColor(text_mm));
            tv_number.setTextColor(layoutTextColor(tv_number));
            text_sub.setTextColor(layoutTextColor(text_sub));
            text_info.setTextColor(layoutTextColor(text_info));
        }else {
            String url;
            // A comma-separated image string uses only its first URL, for example "a.jpg,b.jpg"
            // gives "a.jpg".
            if (diaryImg.contains(",")) {
                url = diaryImg.substring(0,diaryImg.indexOf(","));
            }else {
                url = diaryImg;
            }
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.bg_diary);
            options.fallback(R.mipmap.bg_diary);
            options.placeholder(R.mipmap.bg_diary);
            new GlideImagerLoadTransformation();
            GlideImagerLoadTransformation.load(context,url,image_diary);
            // White text is set only when an image is loaded. With the default background, the
            // colours the layout gave are restored, since rows are recycled.
            layoutTextColor(text_mm);
            layoutTextColor(tv_number);
            layoutTextColor(text_sub);
            layoutTextColor(text_info);
            // The four calls above store each view's layout colour in its tag before it is first
            // overwritten, so the no-image branch restores the original and not white.
            text_mm.setTextColor(context.getResources().getColor(R.color.white));
            tv_number.setTextColor(context.getResources().getColor(R.color.white));
            text_sub.setTextColor(context.getResources().getColor(R.color.white));
            text_info.setTextColor(context.getResources().getColor(R.color.white));
        }
        text_info.setText(diaries.get(position).getList().get(0).getDiaryContent());
        String createTime = diaries.get(position).getList().get(0).getCreateTime();
        // Month and day are both parsed from the same createTime text by DateUtil.
        text_mm.setText(DateUtil.monthToChinese(DateUtil.getMonthOfYear(createTime))+"月");
        tv_number.setText(DateUtil.getDayOfMonth(createTime));
        String week = diaries.get(position).getList().get(0).getWeek();
        text_sub.setText(week);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and gets the position captured at bind time.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    private OnClickListenerItem itemClickListener;
    public void setItemClickListener(OnClickListenerItem itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the first colour seen for a view under the key view.getId() and returns that cached
     * value on every later call. The result therefore stays the layout's colour even after
     * setTextColor changes the view. The key is always an R.id value, as setTag with a key
     * requires.
     */
    private static ColorStateList layoutTextColor(TextView view) {
        Object saved = view.getTag(view.getId());
        if (!(saved instanceof ColorStateList)) {
            saved = view.getTextColors();
            view.setTag(view.getId(), saved);
        }
        return (ColorStateList) saved;
    }

    public interface OnClickListenerItem{
        void onItemClick(View v,int position);
    }
}
