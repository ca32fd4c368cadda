/*
 * ViewPager adapter over page views built elsewhere. Each page is filled when it is instantiated:
 * with the pet account at the same index when hasPets is true, otherwise with an add-pet prompt
 * and the default avatar. Taps on a page's item layout go to an optional listener, with the
 * position and the hasPets flag. The page count comes from pageViews, so when hasPets is true
 * petAccounts needs at least that many entries.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView2;

import java.util.List;

public class StewardBannerViewPageAdapter extends PagerAdapter {
    private List<View> pageViews;
    private Context context;
    private boolean hasPets;
    private List<PetsAccountBean> petAccounts;
    private OnItemClickListener itemClickListener;

    public StewardBannerViewPageAdapter(Context context, List<View> pageViews, List<PetsAccountBean> petAccounts, boolean hasPets) {
        this.context = context;
        this.pageViews = pageViews;
        this.petAccounts = petAccounts;
        this.hasPets = hasPets;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key is its own view, as returned by instantiateItem, so identity is enough.
        return view == o;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The PagerAdapter default reports POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in pageViews and is added and re-bound the next time its position is
        // instantiated. It must be removed here so that addView does not fail on a view that still
        // has a parent.
        container.removeView(pageViews.get(position));
    }

    @SuppressLint({"NewApi", "CheckResult"})
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the page before binding; the lookups below search this page's own views.
        container.addView(pageViews.get(position));
        final View itemView = pageViews.get(position);
        RelativeLayout rl_add_pet = (RelativeLayout) itemView.findViewById(R.id.rl_add_pet);
        RelativeLayout rl_pet_info = (RelativeLayout) itemView.findViewById(R.id.rl_pet_info);
        RelativeLayout uirl_item = (RelativeLayout) itemView.findViewById(R.id.uirl_item);
        TextView text_pet_name = (TextView) itemView.findViewById(R.id.text_pet_name);
        TextView text_sex = (TextView) itemView.findViewById(R.id.text_sex);
        TextView text_coll = (TextView) itemView.findViewById(R.id.text_coll);
        CircleImageView2 image_banner_heard = (CircleImageView2) itemView.findViewById(R.id.image_banner_heard);
        TextView text_add_pet = (TextView) itemView.findViewById(R.id.text_add_pet);
        ViewCalculateUtil.setTextViewSize(text_pet_name, 17);
        ViewCalculateUtil.setTextViewSize(text_add_pet, 13);

        /**
         * 默认头像
         * */
        RequestOptions options = new RequestOptions();
        // One set of options serves both branches: the default avatar while loading, on failure
        // and for a null image.
        options.error(R.mipmap.the_default_avatar_bule);
        options.fallback(R.mipmap.the_default_avatar_bule);
        options.placeholder(R.mipmap.the_default_avatar_bule);
        // hasPets decides for every page whether position indexes petAccounts or the page is an
        // add-pet slot.
        if (hasPets) {
            rl_pet_info.setVisibility(View.VISIBLE);
            rl_add_pet.setVisibility(View.GONE);
            /**
             * 设置年龄
             * */
            Utils.setAgeText(petAccounts.get(position).getPetBirthday(), text_sex);
            /**
             * 设置名字
             * */
            text_pet_name.setText(petAccounts.get(position).getPetName());
            // The age text is written into text_sex by Utils.setAgeText, and the sex icon goes on
            // the same view below.
            text_coll.setText(petAccounts.get(position).getPetConstellation());
            LogUtil.log("log-->>", "petage = " + petAccounts.get(position).getPetAge());
            /**
             * 设置头像
             * */
            GlideImageLoader glideImageLoader = new GlideImageLoader(options);
            // The avatar is loaded from the account's image URL with the default-avatar options
            // above.
            glideImageLoader.displayImage(context, petAccounts.get(position).getPetImg(), image_banner_heard);

            /***
             * 设置性别，大图标
             */
            if (petAccounts.get(position).getPetSex().equals("2")) {
                // Only a sex value of "2" gets the girl icon; any other value gets the boy icon.
                // The icon is drawn at the left of the text.
                text_sex.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_girl, null), null, null, null);
            } else {
                text_sex.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_boy, null), null, null, null);
            }

            String[] bbbb = petAccounts.get(position).getPetAge().split(", ");
            for (int i = 0; i < bbbb.length; i++) {

                if (!bbbb[i].equals("0")) {
                    String s = bbbb[i];
                    break;
                } else if (i == 1) {
                    break;
                }
            }

        } else {
            rl_pet_info.setVisibility(View.GONE);
            rl_add_pet.setVisibility(View.VISIBLE);
            GlideImageLoader glideImageLoader = new GlideImageLoader(options);
            // With no pets, the loader gets the drawable resource id rather than a URL.
            glideImageLoader.displayImage(context, R.mipmap.the_default_avatar_bule, image_banner_heard);
        }

        /**
         * 监听方式的点击
         * */
        uirl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after pages exist still receives
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, hasPets);
                }
            }
        });
        // Returns the page view itself as the key that isViewFromObject checks.
        return pageViews.get(position);
    }

    public interface OnItemClickListener {
        /**
         * hasPet tells the receiver whether position refers to a pet account or to the add-pet
         * slot.
         */
        void onItemClick(View v, int position, boolean hasPet);
    }
}
