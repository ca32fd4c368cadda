/*
 * Renders one block of a vlayout list as a paged banner of health types. Each bind splits the item
 * list into pages of four, inflates one GridView page per chunk and hands these prebuilt pages to
 * a ViewPager. A row of dot indicators, one per page, is rebuilt in the same bind, and a
 * page-change listener keeps the selected dot in step with the visible page. The pageCount and
 * indicators fields are written while binding and read by that listener, so the listener relies on
 * a bind having run first. Clicks on a grid cell go to the listener set through
 * setItemClickListener.
 */
package com.pet.online.city.adapter;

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

import com.alibaba.android.vlayout.LayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetHealthTypeBean;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PetHealthTypeAdapter extends BaseDelegeteAdapter {

    private List<PetHealthTypeBean> items;
    private Context context;
    private OnClickListener itemClickListener;
    /**
     * Holds one dot per page, rebuilt on every bind and read by updateIndicators whenever the
     * pager changes page.
     */
    private ImageView[] indicators = null;
    private int pageCount;
    private int itemCount;//显示的总个数
    private int itemsPerPage = 4;//每显示的条数
    /**
     * Pages of beans built while binding; list i here feeds pager page i, whose dot is
     * indicators[i].
     */
    private List<List<PetHealthTypeBean>> pageLists = new ArrayList<>();

    /**
     * typeCount is passed straight to the base adapter, and the list is kept by reference, so
     * later changes to it show on the next bind.
     */
    public PetHealthTypeAdapter(Context context, LayoutHelper layoutHelper, List<PetHealthTypeBean> mModelList, int typeCount) {
        super(context, layoutHelper, R.layout.fragment_steward_home_title_itme, typeCount);
        this.context = context;
        this.items = mModelList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);


        TextView mTitle = holder.findView(R.id.tv_title);
        View conTitle = holder.findView(R.id.con_title);
        // The title row and its container are hidden because this block shows only the banner.
        mTitle.setVisibility(View.GONE);
        conTitle.setVisibility(View.GONE);


        RelativeLayout mRlBanner = holder.findView(R.id.rl_banner);
          ViewPager mVPager = holder.findView(R.id.vpager_banner);
          ViewGroup mGroup = holder.findView(R.id.ll_group);
        // The banner height is taken from the screen width so that a row of four cells fits; see
        // computeBannerHeight.
        mRlBanner.getLayoutParams().height = (int) computeBannerHeight();

        /**
         * 用viewpager分页显示，每页用gridview显示4个item.
         */
          itemCount = items.size();
          // Ceiling division: 10 items give 10/4 = 2 full pages plus 1 for the remainder of 2, so
          // 3 pages, while 8 items give exactly 2.
          pageCount = itemCount / itemsPerPage + (itemCount % itemsPerPage == 0 ? 0 : 1);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels and space the dots apart, with 20 below them.
        params.setMargins(11, 0, 11, 20);
        // Old dots are removed first so that rebinding the same holder does not append a second
        // set.
        mGroup.removeAllViews();
        indicators = new ImageView[this.pageCount];

        //init the pages
        View[] pageView = new View[pageCount];
        // The first four items form page one, the next four page two, and each further four a
        // page of its own.
        List<PetHealthTypeBean> page1 = new ArrayList<>();
        List<PetHealthTypeBean> page2 = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i < 4) {
                page1.add(items.get(i));
            } else if (i < 8) {
                page2.add(items.get(i));
            }
        }
        // This list is reused across binds, so it is emptied before the pages are added again.
        pageLists.clear();
        pageLists.add(page1);
        pageLists.add(page2);
        // Items from index 8 on fill further pages: for 10 items, i = 8 opens list 2, and both 8/4
        // and 9/4 equal 2, so items 8 and 9 land in that list.
        for (int i = 2 * itemsPerPage; i < items.size(); i++) {
            if (i % itemsPerPage == 0) {
                pageLists.add(new ArrayList<>());
            }
            pageLists.get(i / itemsPerPage).add(items.get(i));
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
            indicators[i] = imageView;
            // The pager starts on page 0, so its dot starts selected.
            if (i == 0) {
                indicators[i].setImageResource(R.mipmap.pitch_on);
            } else {
                indicators[i].setImageResource(R.mipmap.unselected);
            }
            mGroup.addView(imageView, params);

            // Each page is inflated with no parent because the pager attaches it later in
            // instantiateItem.
            pageView[i] = LayoutInflater.from(context).inflate(R.layout.pet_banner_gridpager, null);
            setupGridPage(pageView[i], pageLists.get(i));


        }

        HomeGridPageAdapter gridPageAdapter = new HomeGridPageAdapter(context, pageView);
        mVPager.setAdapter(gridPageAdapter);
        setupPager(mVPager);

    }

    /**
     * Serves a fixed array of prebuilt page views. Each view is also its own key object, so
     * isViewFromObject compares by identity.
     */
    public class HomeGridPageAdapter extends PagerAdapter {
        private View[] views;
        private Context context;


        public HomeGridPageAdapter(Context context, View[] views) {

            this.context = context;
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(views[position]);
        }

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // addView throws if the view already has a parent. The error is only logged, and
                // the same view is still returned as the key.
                container.addView(views[position]);
            } catch (Exception e) {
                LogUtil.log("log-->>", e.getMessage());
            }
            return views[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void setItems(List<PetHealthTypeBean> items) {
        this.items = items;
        // The pages are rebuilt from the new list on the next bind.
        notifyDataSetChanged();
    }

    private void setupPager(ViewPager mVPager) {
        // Clearing first stops rebinds from stacking listeners on the same pager, each of which
        // would run updateIndicators on every page change.
        mVPager.clearOnPageChangeListeners();
        mVPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (mVPager != null) {
                    mVPager.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });


    }

    /**
     * Only the dot at pagerPosition gets the selected image. Positions come from a pager whose
     * page count equals pageCount.
     */
    private void updateIndicators(int pagerPosition) {
        for (int i = 0; i < pageCount; i++) {
            if (i == pagerPosition) {
                indicators[i].setImageResource(R.mipmap.pitch_on);
            } else {
                indicators[i].setImageResource(R.mipmap.unselected);
            }
        }
    }


    /**
     * 返回Banner的高度值
     */
    private double computeBannerHeight() {
        // The cast needs context to be an Activity. Integer division then gives, for a screen 1080
        // pixels wide, 1080/4 - 20 = 250 pixels.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int StandardWidth = mDisplayMetrics.widthPixels;
        return (StandardWidth / 4 - 20);
    }

    //初始化每一页
    private void setupGridPage(View view, final List<PetHealthTypeBean> pageLists) {
        GridView gridView = view.findViewById(R.id.pet_grid_pager);
        // Four columns match the four beans on each page.
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(40);
        gridView.setAdapter(new PetHealthTypeGridAdapter(context, pageLists));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (itemClickListener != null) {
                    // position is the index inside this page, 0 to 3, so the bean is taken from
                    // the page list rather than from the full item list.
                    itemClickListener.onItemClick2(view, position, pageLists.get(position));
                }
            }
        });

    }

    public void setItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnClickListener {
        void onItemClick2(View view, int position, PetHealthTypeBean bean);
    }
}
