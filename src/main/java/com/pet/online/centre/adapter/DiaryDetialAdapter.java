/*
 * Pages through diaries with a ViewPager, one page per entry. instantiateItem inflates a new page
 * each time, binds its views through ButterKnife in ViewHolder, fills in date, weekday, content
 * and author name, and shows the diary's images in a Banner. The page view itself serves as the
 * page key. getItemPosition returns POSITION_NONE, so after setDiaries every page is destroyed and
 * rebuilt from the new list.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.centre.bean.DiarySelectPetDiaryBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetialAdapter extends PagerAdapter {
    private List<DiarySelectPetDiaryBean> diaries;
    private Context context;

    public DiaryDetialAdapter(List<DiarySelectPetDiaryBean> diaries, Context context) {
        this.diaries = diaries;
        this.context = context;
    }

    public void setDiaries(List<DiarySelectPetDiaryBean> diaries) {
        this.diaries = diaries;
        LogUtil.log("DiaryDetialAdapter", " 刷新 " + diaries.size());
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the same view it adds to the container.
        return view == object;
    }

    /**
     * Removes the view added in instantiateItem, since the page object is that view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return diaries.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_diary_detial_item, container, false);
        UIUtils.getInstance(context);
        ViewHolder viewHolder = new ViewHolder(v);
        // Every field read below comes from getData(), so each entry must carry a non-null data
        // object.
        String createTime = diaries.get(position).getData().getCreateTime();
        viewHolder.tvNumber.setText(DateUtil.getDayOfMonth(createTime));
        String week = diaries.get(position).getData().getWeek();
        viewHolder.textSub.setText(week);
        viewHolder.textMm.setText(DateUtil.monthToChinese(DateUtil.getMonthOfYear(createTime)) + "月");
        viewHolder.textInfo.setText(diaries.get(position).getData().getDiaryContent());
        viewHolder.textInfo2.setText("-" + diaries.get(position).getData().getNickName() + "-");
        String diaryImg = diaries.get(position).getData().getDiaryImg();
        // Sized for a single URL; it is replaced by the split result when the string has commas.
        String[] strings = new String[1];
        // An empty image string, or the literal text "null", hides the banner instead of starting
        // it with no images.
        if (TextUtils.isEmpty(diaryImg) || "null".equalsIgnoreCase(diaryImg)) {
            viewHolder.banDeImage.setVisibility(View.GONE);
        } else {
            if (diaryImg.contains(",")) {
                // Trailing empty parts are dropped by split, so "a.jpg,b.jpg," gives two URLs.
                strings = diaryImg.split(",");
            } else {
                strings[0] = diaryImg;
            }
            setBannerImages(viewHolder.banDeImage, strings);
        }
        // The page must be in the container before it is returned, because the ViewPager matches
        // pages to views by identity.
        container.addView(v);
        return v;
    }

    /**
     * Copies the URLs into a list, sets style, loader, images, animation and indicator, then calls
     * start() last so the banner begins with the full setup. Auto play is off, so pages change
     * only by swiping.
     */
    private void setBannerImages(Banner banner,String[] images) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            list.add(images[i]);
        }
        banner.setBannerStyle(1);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.home_banner).fallback(R.mipmap.home_banner).error(R.mipmap.home_banner);
        try {
            banner.setImageLoader(new GlideImageLoader(requestOptions));
        }catch (Exception e){

        }
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treats every existing page as gone, so notifyDataSetChanged rebuilds all pages rather
        // than keeping stale ones.
        return POSITION_NONE;
    }

    class ViewHolder {
        @BindView(R.id.bnr_images)
        Banner banDeImage;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.text_mm)
        TextView textMm;
        @BindView(R.id.text_sub)
        TextView textSub;
        @BindView(R.id.ll_date)
        LinearLayout llDate;
        @BindView(R.id.image_1)
        ImageView image1;
        @BindView(R.id.image_2)
        ImageView image2;
        @BindView(R.id.ll_lit_image)
        LinearLayout llLitImage;
        @BindView(R.id.text_info)
        TextView textInfo;
        @BindView(R.id.text_info2)
        TextView textInfo2;

        /**
         * Binding comes first so the fields are set before the text sizes are applied.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            setTextSize(tvNumber, 40);
            setTextSize(textMm, 15);
            setTextSize(textSub, 15);
            setTextSize(textInfo, 14);
            setTextSize(textInfo2, 14);
            setTextSize(tvNumber, 40);
        }

        /**
         * Passes the size to ViewCalculateUtil, which sizes the text through UIUtils, set up in
         * instantiateItem before this holder is created.
         */
        private void setTextSize(TextView text, int textSize) {
            ViewCalculateUtil.setTextViewSize(text, textSize);
        }
    }
}
