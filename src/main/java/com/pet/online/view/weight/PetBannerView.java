/*
 * An endless banner carousel built from a ViewPager and a row of small indicator images at its
 * bottom. The pager's adapter reports Integer.MAX_VALUE pages and maps each position to an item
 * with position modulo the list size. setImageData builds the pager and the indicators, and it
 * must run before paging, clicks or auto-play, because those read viewPager and data. The handler
 * moves one page forward per autoPlayInterval until stopAutoPlay clears its queue. viewType
 * chooses which part of the inflated item layout each page shows, and two listeners report page
 * clicks and clicks on the more button.
 */
package com.pet.online.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.DensityUtil;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetBannerView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ViewPager viewPager;
    private List<PetCityHeplSginBean> data;
    //指示器间距
    private float indicatorSpacing = 7;
    //指示器默认居中显示
    private int defaultGravity = 0;
    private int defaultMode = 1;
    /**
     * These are this class's own values for moreVisibility, not the View visibility constants.
     * Attribute index 5 and setVisible are compared against them.
     */
    private int GONE= 0;
    private int VISIBLE = 1;
    private int autoPlayInterval;
    private int moreVisibility;
    private int selectedIndex = 0;

    //1是同城帮助 2是回顾 3是健康
    private int viewType=1;
    /**
     * The handler is bound to the looper of the thread that builds the view. Each message 101
     * moves one page forward and queues the next message, so auto-play continues until
     * stopAutoPlay removes the pending one. Calling startAutoPlay again while it runs queues a
     * second chain.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 101) {
                // The raw position only grows. At position 5 with 3 items, the next page shows
                // item 6 % 3 = 0, which wraps the banner back to the start.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                startAutoPlay();
            }
            return false;
        }
    });
    private MoreOnClickListener moreClickListener;
    private int unselectedIndicatorRes;
    private int selectedIndicatorRes;
    private int indicatorGravity;

    public PetBannerView(Context context) {
        this(context, null);
    }

    public PetBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes are read by index: 0 is gravity, 1 the unselected indicator, 2 spacing, 3 the
        // selected indicator, 4 the interval in milliseconds and 5 the more-button visibility.
        // Spacing defaults to DensityUtil.dip2px(7).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewBannerView);
        selectedIndicatorRes = a.getResourceId(3, R.mipmap.ic_launcher_round);
        unselectedIndicatorRes = a.getResourceId(1, R.mipmap.ic_launcher_round);
        indicatorSpacing = a.getDimension(2, DensityUtil.dip2px(indicatorSpacing));
        indicatorGravity = a.getInteger(0, defaultGravity);
        autoPlayInterval = a.getInteger(4, 6000);
        moreVisibility = a.getInteger(5,VISIBLE);
        a.recycle();
    }

    public void startAutoPlay() {
        handler.sendEmptyMessageDelayed(101, autoPlayInterval);
    }

    public void stopAutoPlay() {
        // Passing null removes every pending message and callback of this handler, which ends the
        // auto-play chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * data must hold at least one item, because page positions are taken modulo its size. The
     * method resets the selected indicator to the first item and adds a new ViewPager and
     * indicator row as children.
     */
    public void setImageData(List<PetCityHeplSginBean> data) {
        this.data = data;
        selectedIndex = 0;
        final LinearLayout indicatorLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.bottomMargin = DensityUtil.dip2px(15);

            // Gravity 0 centers the indicator row; any other value pins it to the right edge with
            // no margin.
            if (indicatorGravity == defaultGravity) {
                layoutParams.addRule(CENTER_HORIZONTAL, TRUE);
            } else {
                layoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
                layoutParams.rightMargin = 0;
            }

        // Every indicator has the same 8 by 2 size. Only the first has no left margin, so spacing
        // appears between indicators but not before the row.
        final LinearLayout.LayoutParams selectedParams=new LinearLayout.LayoutParams(DensityUtil.dip2px(8),DensityUtil.dip2px(2));
        selectedParams.leftMargin = 0;
        final LinearLayout.LayoutParams unSelectedParams=new LinearLayout.LayoutParams(DensityUtil.dip2px(8),DensityUtil.dip2px(2));
        unSelectedParams.leftMargin = (int) indicatorSpacing;
        for (int i = 0; i < this.data.size(); i++) {
            ImageView image = new ImageView(context);
            if (i == 0) {
                image.setBackgroundResource(selectedIndicatorRes);
                image.setLayoutParams(selectedParams);
            } else {
                image.setBackgroundResource(unselectedIndicatorRes);
                image.setLayoutParams(unSelectedParams);
            }
            indicatorLayout.addView(image);
        }

        viewPager=new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The raw page is mapped to an item index, and the selected image then moves from
                // the old index to the new one. For example, going from page 2 to page 3 with 3
                // items turns indicator 0 on and indicator 2 off.
                int newPosition = position % PetBannerView.this.data.size();
                if (selectedIndex==newPosition) {
                    return;
                }
                    indicatorLayout.getChildAt(newPosition).setBackgroundResource(selectedIndicatorRes);
                    indicatorLayout.getChildAt(selectedIndex).setBackgroundResource(unselectedIndicatorRes);
                selectedIndex = newPosition;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        RelativeLayout.LayoutParams rlp=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The indicator row is added after the full-size pager, so it is drawn over the pager's
        // bottom edge.
        addView(viewPager, rlp);
        addView(indicatorLayout, layoutParams);
    }

    /**
     * This is registered only on pages that are not health pages. It reports the item index of the
     * shown page, not its raw position.
     */
    @Override
    public void onClick(View v) {
        if (pageClickListener != null) {
            pageClickListener.onPageClick(getCurrentItem());
        }
    }
    private OnPageClickListener pageClickListener;

    /**
     * For raw position 7 with 3 items, this returns 1.
     */
    private int getCurrentItem() {
        return viewPager.getCurrentItem() % data.size();
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. It sets the listener
     * for the more buttons, while page clicks go through setOnPageClickListener.
     */
    public void setOnClickListener(MoreOnClickListener moreClickListener) {
        this.moreClickListener=moreClickListener;
    }

    private class BannerAdapter extends PagerAdapter {

        /**
         * Paging is effectively endless, and positions are reduced modulo the data size wherever
         * an item is needed.
         */
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so changed
         * data or a new viewType reaches the existing pages too.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The index is captured once per page so that the click listeners created here report the
         * right item.
         */
        @SuppressLint("CheckResult")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int tempPositon = position % PetBannerView.this.data.size();
            View itemView = LayoutInflater.from(context).inflate(R.layout.pet_city_banner_item, null);

            LinearLayout llHealth= (LinearLayout) itemView.findViewById(R.id.ll_health_banner_item);
            RelativeLayout rlCity= (RelativeLayout) itemView.findViewById(R.id.rl_city_banner_item);

            // viewType 3 shows the health section and hides the city one. Any other value shows
            // the city section, where 2 and 1 then choose review or help content.
            if(viewType==3){
                llHealth.setVisibility(View.VISIBLE);
                rlCity.setVisibility(View.GONE);

                ImageView ivImgHealth= (ImageView) itemView.findViewById(R.id.iv_image_health);
                TextView tvName= (TextView) itemView.findViewById(R.id.tv_name);
                TextView tvMore= (TextView) itemView.findViewById(R.id.tv_more_health);
                TextView tvTitle= (TextView) itemView.findViewById(R.id.tv_title_health);
                TextView tvContent= (TextView) itemView.findViewById(R.id.tv_content);

                String headImg=data.get(tempPositon).getHeadImg();

                // Image loading is skipped when the string is empty or the literal text null. A
                // comma list keeps only its first entry, so a.jpg,b.jpg loads a.jpg.
                if(!TextUtils.isEmpty(headImg)&&!headImg.equalsIgnoreCase("null")){
                    //判断是否存在','隔开
                    if(headImg.contains(",")){
                        headImg=headImg.split(",")[0];
                    }
                    (new GlideImageLoader()).displayImage(context,headImg,ivImgHealth);//将图片加载到imageView
                }
                tvName.setText(data.get(tempPositon).getNickName());
                tvTitle.setText(data.get(tempPositon).getHelpTitle());
                tvContent.setText(data.get(tempPositon).getHelpContent());

                ViewCalculateUtil.setTextViewSize(tvName,15);
                ViewCalculateUtil.setTextViewSize(tvTitle,15);
                ViewCalculateUtil.setTextViewSize(tvContent,13);
                ViewCalculateUtil.setTextViewSize(tvMore,12);

                // In the health layout the more button always gets its listener, because
                // moreVisibility is applied only in the other branch.
                tvMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreClickListener!=null){
                            moreClickListener.onMoreClick(v,tempPositon);
                        }
                    }
                });

            }else {
                llHealth.setVisibility(View.GONE);
                rlCity.setVisibility(View.VISIBLE);

                TextView tvMore= (TextView) itemView.findViewById(R.id.tv_more);
                RelativeLayout rlReview= (RelativeLayout) itemView.findViewById(R.id.rl_review);
                RelativeLayout rlHelp= (RelativeLayout) itemView.findViewById(R.id.rl_helper);


                ViewCalculateUtil.setTextViewSize(tvMore,12);
                ImageView imgMessage= (ImageView) itemView.findViewById(R.id.iv_message);
                itemView.setOnClickListener(PetBannerView.this);
                if(viewType==2) {
                    rlHelp.setVisibility(View.GONE);
                    rlReview.setVisibility(View.VISIBLE);
                    imgMessage.setImageResource(R.mipmap.todays_review);

                    ImageView ivImg = (ImageView) itemView.findViewById(R.id.iv_image);
                    TextView tvTitle= (TextView) itemView.findViewById(R.id.tv_title_review);
                    TextView tvContent= (TextView) itemView.findViewById(R.id.tv_content_review);

                    ViewCalculateUtil.setTextViewSize(tvTitle,15);
                    ViewCalculateUtil.setTextViewSize(tvContent,12);

                    // The same image serves as placeholder, as error image and as fallback for a
                    // null URL, and the loaded image is center-cropped.
                    RequestOptions requestOptions = new RequestOptions().centerCrop();
                    requestOptions.fallback(R.mipmap.smlle_image);
                    requestOptions.error(R.mipmap.smlle_image);
                    requestOptions.placeholder(R.mipmap.smlle_image);
                    (new GlideImageLoader(requestOptions)).displayImage(context,
                            data.get(tempPositon).getHelpImg(),ivImg);

                    tvTitle.setText(data.get(tempPositon).getHelpTitle());
                    tvContent.setText(data.get(tempPositon).getHelpContent());

                }else if(viewType==1){
                    rlHelp.setVisibility(View.VISIBLE);
                    rlReview.setVisibility(View.GONE);
                    imgMessage.setImageResource(R.mipmap.the_same_message);

                    TextView tvTitle= (TextView) itemView.findViewById(R.id.tv_title);
                    TextView tvContent= (TextView) itemView.findViewById(R.id.tv_detail);

                    ViewCalculateUtil.setTextViewSize(tvTitle,12);
                    ViewCalculateUtil.setTextViewSize(tvContent,12);

                    tvContent.setText(data.get(tempPositon).getHelpContent());
                    // Help pages show a fixed prefix as their title and the item's help content as
                    // the detail text.
                    tvTitle.setText("求助 | ");
                }

                // moreVisibility is compared with this class's VISIBLE (1), not with View.VISIBLE.
                if(moreVisibility==VISIBLE){
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (moreClickListener!=null){
                                moreClickListener.onMoreClick(v,tempPositon);
                            }
                        }
                    });
                }else {
                    tvMore.setVisibility(View.GONE);

                }
            }
            // The pager requires this method to add the view itself, and returning the view as its
            // key matches isViewFromObject.
            container.addView(itemView);
            return itemView;
        }
    }

    public void setOnPageClickListener(OnPageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public interface MoreOnClickListener {
        void onMoreClick(View view,int position);
    }
    /**
     * viewType is read when a page is built, so a change reaches only pages built afterwards. Set
     * it before setImageData for every page to use it.
     */
    public void setViewType(int type) {
        this.viewType=type;
    }
    /**
     * This expects this class's GONE (0) or VISIBLE (1). Like setViewType, it affects only pages
     * built later.
     */
    public void setVisible(int v) {
        this.moreVisibility=v;
    }

}
