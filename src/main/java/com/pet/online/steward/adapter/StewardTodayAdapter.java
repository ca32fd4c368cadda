/*
 * Binds a header row holding a paged grid of pet care actions. Each bind fills an empty action
 * list with six default actions and splits the actions into two page lists at index 5. It then
 * inflates one grid page, with a dot indicator, for each of pageCount pages and hands the pages to
 * an inner PagerAdapter. A page change listener keeps the dots in step with the visible page. Taps
 * on a grid cell go out through OnClickListener with the bean from that page.
 */
package com.pet.online.steward.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StewardTodayAdapter extends BaseDelegeteAdapter {
    private List<PetActBean> beans;
    /**
     * Set from beans.size() on each bind; it is separate from the row count given to the base
     * class in the constructor.
     */
    private int itemCount;
    private Context context;
    /**
     * The page count is derived from this size, while the split into page lists below is fixed at
     * index 5.
     */
    private int pageSize = 5;
    private int pageCount;
    private ImageView[] indicators;
    /**
     * Rebuilt on every bind: the first list holds items 0 to 4 and the second holds the rest.
     */
    private List<List<PetActBean>> pages = new ArrayList<List<PetActBean>>();
    private OnClickListener listener;
    private String[] actNames = {"洗浴", "美容", "刷牙", "检查耳道", "驱虫", "疫苗"};

    public StewardTodayAdapter(Context context, List<PetActBean> beans, int itemCount) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_steward_home_title_itme, itemCount);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The defaults go into the list this adapter holds, which is the list passed in, so they
        // stay there after this bind; their ids run 1 to 6 with flag 0.
        if (beans.size() == 0) {
            for (int i = 0; i < actNames.length; i++) {
                PetActBean bean = new PetActBean();
                bean.setActName(actNames[i]);
                bean.setActID(i + 1);
                bean.setIsFlag(0);
                bean.setNextName(context.getResources().getString(R.string.pet_set));
                beans.add(bean);
            }
        }

        TextView title = (TextView) holder.findView(R.id.tv_title);
        ViewCalculateUtil.setTextViewSize(title, 16);

        RelativeLayout banner = (RelativeLayout) holder.findView(R.id.rl_banner);
        ViewPager pager = (ViewPager) holder.findView(R.id.vpager_banner);
        ViewGroup group = (ViewGroup) holder.findView(R.id.ll_group);
        // The banner height is set from the screen width before the pages are built.
        banner.getLayoutParams().height = (int) computeBannerHeight();

        itemCount = beans.size();
        // Rounds up: 6 actions give 6 / 5 = 1 plus 1 for the remainder, so 2 pages; exactly 5 give
        // 1 page, and 0 would give none.
        pageCount = itemCount / pageSize + (itemCount % pageSize == 0 ? 0 : 1);

        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.setMargins(11, 0, 11, 0);
        // Clearing first keeps dots from piling up when the row is bound again.
        group.removeAllViews();
        try {
            indicators = new ImageView[pageCount];
            View[] views = new View[pageCount];

            List<PetActBean> first = new ArrayList<>();
            List<PetActBean> second = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (i < 5) {
                    first.add(beans.get(i));
                } else {
                    second.add(beans.get(i));
                }
            }
            // Both page lists are always added, even if the second is empty; only the first
            // pageCount of them get a grid.
            pages.clear();
            pages.add(first);
            pages.add(second);

            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(10, 10);
                imageView.setLayoutParams(ll);
                indicators[i] = imageView;
                // The first dot starts selected because the new pager adapter opens on page 0.
                if (i == 0) {
                    indicators[i].setImageResource(R.mipmap.pitch_on);
                } else {
                    indicators[i].setImageResource(R.mipmap.unselected);
                }
                group.addView(imageView, margin);
                // Each page is inflated with no parent because the pager adds it to its container
                // later.
                views[i] = LayoutInflater.from(context).inflate(R.layout.pet_banner_gridpager, null);
                bindGridPage(views[i], pages.get(i));
            }

            pager.setAdapter(new HomeGridPageAdapter(context, views));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindPageChangeListener(pager);
    }

    public class HomeGridPageAdapter extends PagerAdapter {
        private Context context;
        private View[] views;

        public HomeGridPageAdapter(Context context, View[] views) {
            this.context = context;
            this.views = views;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages stay in the array after removal, so instantiating the same position again
            // reuses the same view.
            container.removeView(views[position]);
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // Adding a view that still has a parent throws; that is logged and the same view
                // is still returned as the page key.
                container.addView(views[position]);
            } catch (Exception e) {
                LogUtil.log("StewardTodayAdapter", e.getMessage());
            }
            return views[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, so an identity check matches them.
            return view == object;
        }
    }

    public void setBeans(List<PetActBean> beans) {
        // Only swaps the list and refreshes; pages and dots are rebuilt on the next bind.
        this.beans = beans;
        notifyDataSetChanged();
    }

    /*设置ViewPager的滚动监听*/
    private void bindPageChangeListener(final ViewPager pager) {
        // Earlier listeners are removed so that rebinding the row does not leave a second one
        // updating old dots.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pager != null) {
                    pager.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateIndicator(int position) {
        // Exactly one dot, the one at the selected position, gets the selected image; with 2 pages
        // and position 1, dot 0 turns unselected.
        for (int i = 0; i < pageCount; i++) {
            if (i == position) {
                indicators[i].setImageResource(R.mipmap.pitch_on);
            } else {
                indicators[i].setImageResource(R.mipmap.unselected);
            }
        }
    }

    /*计算高度*/
    private double computeBannerHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division by 3, then minus 20: a 1080-pixel-wide screen gives 360 - 20 = 340
        // pixels. The context must be an Activity for the cast.
        return (dm.widthPixels / 3) - 20;
    }

    private void bindGridPage(View view, final List<PetActBean> pageBeans) {
        GridView gridView = (GridView) view.findViewById(R.id.pet_grid_pager);
        gridView.setAdapter(new HomeMainGridAdapter(context, pageBeans));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position counts within this page's grid, so the bean comes from pageBeans;
                    // on the second page, position 0 is the sixth action overall.
                    listener.onActClick(view, position, pageBeans.get(position));
                }
            }
        });
    }

    /**
     * Receives the tapped cell, its position on its own page and the action bean.
     */
    public interface OnClickListener {
        void onActClick(View view, int position, PetActBean bean);
    }

    public void setItemClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
