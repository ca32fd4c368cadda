/*
 * A vertical LinearLayout that shows a list of beans as an endlessly swipeable ViewPager with a
 * row of dots under it. setImageData builds the dots and a new pager each time and replaces both
 * children; the adapter reports Integer.MAX_VALUE pages and maps each page position to an item by
 * position modulo the list size. Pages read viewType and moreVisibility when they are created, so
 * set them before the pager lays out its pages. startAutoScroll needs setImageData to have run
 * first, since its handler moves the pager that call creates.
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

public class PetHealthBannerView extends LinearLayout implements View.OnClickListener {
    /**
     * Replaced by a new pager on each setImageData call, and null before the first one.
     */
    private ViewPager viewPager;
    private List<PetCityHeplSginBean> bannerData;

    /**
     * Starts as 7 dp and is converted to pixels in initAttributes; it is then used as each
     * unselected dot's left margin in pixels.
     */
    private float dotSpacing = 7;
    private int defaultIndicatorMode = 0;
    private int defaultPosition = 1;
    private int selectedDotRes;
    private int unselectedDotRes;
    private int indicatorMode;

    private int moreVisibility;
    /**
     * Plain ints compared with moreVisibility. Inside this class they hide View.GONE and
     * View.VISIBLE, so 1 shows the more button, and View.VISIBLE, which is 0, would hide it.
     */
    private int GONE = 0;
    private int VISIBLE = 1;
    /**
     * Index of the dot that currently has the selected background; setImageData resets it to 0.
     */
    private int selectedIndex = 0;
    /**
     * Delay in milliseconds between automatic page moves; initAttributes can replace the 6000
     * default.
     */
    private int intervalMillis = 6000;
    /**
     * 3 shows the health layout, 2 the review layout and 1 the help layout; any other value shows
     * the city layout without filling either sub-part.
     */
    private int viewType = 1;
    public PetHealthBannerView(Context context) {
        this(context, null);
    }

    /**
     * Assigned in the three-argument constructor before initAttributes runs, because
     * initAttributes reads it.
     */
    private Context context;

    /**
     * Maps the pager's large position to a list index; with 3 items, position 7 gives index 1.
     */
    private int getCurrentItem(){
       return viewPager.getCurrentItem() % bannerData.size();
    }

    /**
     * Only pages built for view types other than 3 register this view as their click listener, so
     * a tap on the whole page reports the index of the current page.
     */
    @Override
    public void onClick(View v) {
        onPageClickListener.onPageClick(getCurrentItem());
    }

    public interface OnPageClickListener{
        void onPageClick(int position);
    }

    /**
     * Example: 3 items give 3 dots. Dot 0 is 10×6 dp with no left margin and the selected
     * background; dots 1 and 2 are 6×6 dp with the unselected background and a dotSpacing left
     * margin.
     */
    public void setImageData(List<PetCityHeplSginBean>  bannerData){
        this.bannerData = bannerData;
        selectedIndex = 0;
        final LinearLayout indicatorLayout=new LinearLayout(context);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.bottomMargin= DensityUtil.dip2px(15);

        LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(10), DensityUtil.dip2px(6));
        selectedParams.leftMargin=0;

        LinearLayout.LayoutParams unselectedParams = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(6), DensityUtil.dip2px(6));
        unselectedParams.leftMargin=(int) dotSpacing;

        // One dot is made per item, so dot index i matches list index i, which onPageSelected
        // relies on.
        for (int i = 0; i < this.bannerData.size(); i++) {
            ImageView indicatorImage = new ImageView(context);

            if (i == 0) {
                indicatorImage.setBackgroundResource(selectedDotRes);
                indicatorImage.setLayoutParams(selectedParams);
            } else {
                indicatorImage.setBackgroundResource(unselectedDotRes);
                indicatorImage.setLayoutParams(unselectedParams);
            }

            indicatorLayout.addView(indicatorImage);
        }


        // A new pager and adapter are built on each call, so old pages are not reused for the new
        // list.
        viewPager = new ViewPager(context);

        BannerAdapter adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 3 items, position 7 gives index 1. If selectedIndex was 0, dot 1
                // gets the selected background and dot 0 the unselected one.
                int current_position = position % PetHealthBannerView.this.bannerData.size();
                // Without this return, a repeat of the same index would set the dot to selected
                // and then right away back to unselected.
                if(selectedIndex == current_position) return;

                indicatorLayout.getChildAt(current_position).setBackgroundResource(selectedDotRes);
                indicatorLayout.getChildAt(selectedIndex).setBackgroundResource(unselectedDotRes);

                selectedIndex = current_position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Removes the previous pager and dot row, so repeated calls do not stack children.
        removeAllViews();

        LinearLayout.LayoutParams pvParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(viewPager, pvParams);
        addView(indicatorLayout, indicatorParams);
    }

    /**
     * Pages are built fresh from bannerData whenever the pager asks for them.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The pager reports a huge page count, so swiping forward effectively never reaches an
            // end; each position wraps back into the list through the modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * The Glide calls on myOptions below drop their return values on purpose.
         */
        @SuppressLint("CheckResult")
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            //根据position位置创建不同类型的子View
            final   int index = position % bannerData.size();
            // Inflated with no root, so the pager sets its layout when the container adds the
            // view.
            final View bannerViewItem = LayoutInflater.from(context).inflate(R.layout.pet_city_banner_item,null);
            LinearLayout llHealTh = bannerViewItem.findViewById(R.id.ll_health_banner_item);
            RelativeLayout rlCity = bannerViewItem.findViewById(R.id.rl_city_banner_item);
            if(viewType == 3){//健康百科
                llHealTh.setVisibility(View.VISIBLE);
                rlCity.setVisibility(View.GONE);
                ImageView  ivImgHealth = bannerViewItem.findViewById(R.id.iv_image_health);
                TextView  tvName = bannerViewItem.findViewById(R.id.tv_name);
                TextView  tvMoreHealth = bannerViewItem.findViewById(R.id.tv_more_health);
                TextView tvTitleHealth = bannerViewItem.findViewById(R.id.tv_title_health);
                TextView  tvContent = bannerViewItem.findViewById(R.id.tv_content);
                String  headImg =  bannerData.get(index).getHeadImg();
                // Skips loading when the URL is empty or is the literal text "null". A
                // comma-separated value uses only its first entry, so "a.jpg,b.jpg" loads "a.jpg".
                if(!TextUtils.isEmpty(headImg) && !headImg.equalsIgnoreCase("null")){
                    if(headImg.contains(",")){
                        String[] split = headImg.split(",");
                        headImg =  split[0];
                    }
                    GlideImageLoader glideImageLoader = new GlideImageLoader();
                    glideImageLoader.displayImage(context,headImg,ivImgHealth);

                }

                tvName.setText(bannerData.get(index).getNickName());
                tvTitleHealth.setText(bannerData.get(index).getHelpTitle());
                tvContent.setText(bannerData.get(index).getHelpContent());

                ViewCalculateUtil.setTextViewSize(tvName,15);
                ViewCalculateUtil.setTextViewSize(tvTitleHealth,15);
                ViewCalculateUtil.setTextViewSize(tvContent,13);
                ViewCalculateUtil.setTextViewSize(tvMoreHealth,12);
                tvMoreHealth.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(moreClickListener != null) {
                            moreClickListener.onItemClick(v, index);
                        }
                    }
                });

            }else {
                llHealTh.setVisibility(View.GONE);
                rlCity.setVisibility(View.VISIBLE);
                TextView tvMore =  bannerViewItem.findViewById(R.id.tv_more);
                RelativeLayout rlReview = bannerViewItem.findViewById(R.id.rl_review);
                RelativeLayout rlHelper  = bannerViewItem.findViewById(R.id.rl_helper);
                ViewCalculateUtil.setTextViewSize(tvMore, 12);
                ImageView ivMsg  = bannerViewItem.findViewById(R.id.iv_message);
                // Whole-page taps go to onClick above, which reports the pager's current item
                // rather than this page's captured index.
                bannerViewItem.setOnClickListener(PetHealthBannerView.this);
                if (viewType == 2) {//今日点评
                    rlHelper.setVisibility(View.GONE);
                    rlReview.setVisibility(View.VISIBLE);
                    ivMsg.setImageResource(R.mipmap.todays_review);
                    ImageView ivReview = bannerViewItem.findViewById(R.id.iv_image);
                    TextView tvTitleReview = bannerViewItem.findViewById(R.id.tv_title_review);
                    TextView  tvContentReview = bannerViewItem.findViewById(R.id.tv_content_review);
                    ViewCalculateUtil.setTextViewSize(tvTitleReview,15);
                    ViewCalculateUtil.setTextViewSize(tvContentReview,12);
                    // The return values are not needed, since a new, unlocked RequestOptions
                    // changes itself and returns itself. The same image serves as fallback, error
                    // and placeholder.
                    RequestOptions myOptions = new RequestOptions().centerCrop();
                    myOptions.fallback(R.mipmap.smlle_image);
                    myOptions.error(R.mipmap.smlle_image);
                    myOptions.placeholder(R.mipmap.smlle_image);
                    GlideImageLoader glideImageLoader = new GlideImageLoader(myOptions);
                    glideImageLoader.displayImage(context,bannerData.get(index).getHelpImg(),ivReview);
                    tvTitleReview.setText(bannerData.get(index).getHelpTitle());
                    tvContentReview.setText(bannerData.get(index).getHelpContent());

                }else  if (viewType == 1) { //求助
                    rlHelper.setVisibility(View.VISIBLE);
                    rlReview.setVisibility(View.GONE);
                    ivMsg.setImageResource(R.mipmap.the_same_message);
                    TextView  tvTitleName = bannerViewItem.findViewById(R.id.tv_title);
                    TextView  tvDetail = bannerViewItem.findViewById(R.id.tv_detail);
                    ViewCalculateUtil.setTextViewSize(tvTitleName,12);
                    ViewCalculateUtil.setTextViewSize(tvDetail,12);
                    tvDetail.setText(bannerData.get(index).getHelpContent());
                    tvTitleName.setText("求助 | ");
                }
                //设置更多按钮是否显示
                if(moreVisibility == VISIBLE){
                    // The more button reports the index captured when this page was built.
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(moreClickListener != null)
                            moreClickListener.onItemClick(v,index);
                        }
                    });
                }else {
                    tvMore.setVisibility(View.GONE);
                }
            }
            container.addView(bannerViewItem);
            return bannerViewItem;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells the pager that no page keeps its place, so a data change rebuilds every page.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }
    }




    private MoreOnClickListener moreClickListener;
    public interface MoreOnClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it only sets the
     * listener for the more buttons.
     */
    public void setOnClickListener(MoreOnClickListener moreClickListener){
        this.moreClickListener = moreClickListener;
    }


    private OnPageClickListener onPageClickListener;
    public void setOnPageClickListener(OnPageClickListener onPageClickListener){
        this.onPageClickListener = onPageClickListener;
    }

    public void setViewType(int viewType) {
       this.viewType = viewType;
    }

    /**
     * Expects this class's values, where 1 shows the more button and any other value hides it.
     */
    public void setVisible(int visible) {
        this.moreVisibility = visible;
    }

    public PetHealthBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetHealthBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The existing index comment applies; each read falls back to the default after the comma
        // when the attribute is absent.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NewBannerView);

        // indices into the NewBannerView styleable
        selectedDotRes=attributes.getResourceId(3,R.mipmap.ic_launcher_round);
        unselectedDotRes=attributes.getResourceId(1,R.mipmap.ic_launcher_round);
        // getDimension returns pixels, and the fallback is also 7 dp converted to pixels.
        dotSpacing=attributes.getDimension(2,DensityUtil.dip2px(dotSpacing));
        indicatorMode=attributes.getInteger(0,defaultIndicatorMode);
        intervalMillis=attributes.getInteger(4,intervalMillis);
        moreVisibility=attributes.getInteger(5,VISIBLE);
        // Called after every read, since the TypedArray cannot be used once it is recycled.
        attributes.recycle();

    }

    /**
     * The Handler is made with the looper of the thread that builds this view.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if(msg.what==101){
                // Moves one page forward; with a huge page count this goes on without reaching an
                // end, and the dots follow through onPageSelected.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                startAutoScroll();

            }
            return false;
        }

    });

    public void startAutoScroll(){
        // Each call starts its own chain, because every handled message queues one more, so two
        // calls keep two chains running.
        handler.sendEmptyMessageDelayed(101, intervalMillis);
    }
}
