/*
 * Shows the detail screen for one pet food item. The screen has a pager of video banners followed
 * by image banners, a collapsing app bar, and a single RecyclerView whose sections are stacked by
 * a vlayout DelegateAdapter: detail, user shows, recommendations and comments. Loading starts in
 * initView through loadDetail, and its result drives bindFoodDetail, which builds the banners,
 * creates or refreshes each section adapter, then requests comments through OKHttpUtils and passes
 * the parsed list to commentHandler in a Message. The sign-in token comes from a sticky EventBus
 * UserAccount event and gates most clicks; without it the user is sent to LoginActivity. A single
 * reused CommentDialog serves new comments, replies and replies to replies, and the listener most
 * recently set on it decides which request Send issues.
 */
package com.pet.online.foods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.adpter.CommenttecontAdapter;
import com.pet.online.adpter.PetNorCommentAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.DetailCommentRequst;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.foods.adapter.PetFoodBannerVideo;
import com.pet.online.foods.adapter.PetFoodDetailAdapter;
import com.pet.online.foods.adapter.PetFoodDetailRecommAdapter;
import com.pet.online.foods.adapter.PetFoodDetailShowAdapter;
import com.pet.online.foods.adapter.PetFoodTitleAdapter;
import com.pet.online.foods.bean.FoodDetailBanner;
import com.pet.online.foods.bean.PetDogFoodDetailBean;
import com.pet.online.foods.bean.PetFoodDetailCollectionBean;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.foods.bean.PetRecommListBean;
import com.pet.online.foods.bean.PetShowFoodBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.interfaces.AppBarState;
import com.pet.online.interfaces.AppBarStateChangeListener;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.OKHttpUtils;
import com.pet.online.util.OptionJson;
import com.pet.online.util.PetStatusBarUtil;
import com.pet.online.util.Utils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.functions.Action1;

public class PetFoodDetailActivity extends BaseActivity {
    @BindView(R.id.view_linear)
    View viewLinear;
    @BindView(R.id.vp_food_image)
    ViewPager vpFoodImage;
    @BindView(R.id.tv_food_detail_comment_count)
    TextView commentCount;
    @BindView(R.id.tv_pagers)
    TextView tvPagers;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_food_share)
    ImageView ivFoodShare;
    @BindView(R.id.tv_shai)
    TextView tvShai;
    @BindView(R.id.tv_food_detail_shai)
    TextView tvFoodDetailShai;
    @BindView(R.id.tv_food_detail_comment)
    TextView tvFoodDetailComment;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    @BindView(R.id.tv_food_detail_coll)
    TextView tvFoodDetailColl;
    @BindView(R.id.cl_comsels)
    ConstraintLayout clComsels;
    @BindView(R.id.iv_food_comment)
    ImageView ivFoodComment;
    @BindView(R.id.iv_food_camera)
    ImageView ivFoodCamera;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.ll_btn_label)
    LinearLayout llBtnLabel;
    @BindView(R.id.tv_food_send)
    TextView tvFoodSend;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.iv_food_collect)
    ImageView ivFoodCollect;
    @BindView(R.id.cl_collect)
    ConstraintLayout clCollect;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.pet_recycle_view)
    RecyclerView petRecycleView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tb_food_detail)
    Toolbar tbFoodDetail;
    @BindView(R.id.search_platessee)
    LinearLayout searchPlatessee;
    /**
     * Set only by setUserInfo. loadDetail and the comment send listeners dereference it, so they
     * depend on the sticky UserAccount event having arrived.
     */
    private UserAccount userAccount;
    /**
     * Copied from the account. An empty value or the literal text "null" (any case) is treated as
     * signed out throughout this class.
     */
    private String token;
    private boolean userInfoLoaded;
    /**
     * Stays null until the first loadDetail response that takes the "2000" status branch. The
     * share click and several item click listeners read it.
     */
    private PetDogFoodDetailBean foodDetail;
    /**
     * Scale factors from UIUtils that multiply design-unit sizes into pixels. For example, 22 with
     * a widthScale of 1.5 gives 33 px.
     */
    float widthScale;
    float heightScale;
    /**
     * Total number of banner pages, videos plus images. It is the denominator of the "n/total"
     * page counter.
     */
    private int bannerCount;
    /**
     * Number of video pages at the front of the pager. It is therefore also the index of the first
     * image page.
     */
    private int videoBannerCount;
    /**
     * Each section adapter is created lazily and added to delegateAdapter only once. Later loads
     * refresh it instead. The order of creation fixes the vertical order of the sections.
     */
    private PetFoodDetailAdapter foodDetailAdapter;
    private PetFoodTitleAdapter showTitleAdapter;
    private PetFoodDetailShowAdapter showAdapter;
    private DelegateAdapter delegateAdapter;
    private PetFoodTitleAdapter commentTitleAdapter;
    private PetFoodTitleAdapter recommTitleAdapter;
    private PetNorCommentAdapter norCommentAdapter;
    private CommenttecontAdapter commentAdapter;
    private PetFoodDetailRecommAdapter recommAdapter;
    private WaitDialog loadingDialog;
    /**
     * Taken from the server's collection flag when the detail loads. Collect clicks update only
     * the icon.
     */
    private boolean collected;
    private CommentDialog commentDialog;
    private boolean viewInitialized;
    /**
     * Replaced by commentHandler with each non-empty parsed list. Positions reported by the
     * comment adapter callbacks index into this list.
     */
    private ArrayList<DetailCommentList> comments = new ArrayList<>();
    private List<PetRecommListBean> recommList = new ArrayList<>();
    /**
     * Passed to OptionJson.parseComments as the limit for the parsed comment list.
     */
    private int commentLimit = 4;
    private Handler commentHandler;
    private boolean replying = false;
    /**
     * Background alpha values in Drawable.setAlpha's 0–255 range. The video and image tabs swap
     * between these two values as pages change.
     */
    private int videoTabAlpha = 70;
    private int imageTabAlpha = 120;
    private String commentSent;
    /**
     * Comes from the "id" intent extra. It is the item id used by every detail, comment, collect
     * and share request.
     */
    private String foodId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_dog_food_detial;
    }

    @Override
    protected void initData() {
        foodId = getIntent().getStringExtra("id");
        // Registers for the sticky UserAccount event. EventBus delivers an already-posted sticky
        // event at registration, which is how token gets its value.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Creates the UIUtils instance with this context; the requireInstance calls below depend
        // on it existing.
        UIUtils.getInstance(this);
        PetStatusBarUtil.getInstance();
        // Makes the status bar translucent, then pads the toolbar so its content sits below the
        // status bar.
        PetStatusBarUtil.setTranslucentStatusBar(this, getResources().getColor(R.color.transparent));
        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.applyStatusBarPadding(this, tbFoodDetail);
        // Both scale factors must be read before initViewSizes and the app bar listener, because
        // both use them to size views.
        widthScale = UIUtils.requireInstance().getWidthScale();
        heightScale = UIUtils.requireInstance().getHeightScale();
        initViewSizes();
        initAppBarListener();
        // The RecyclerView and delegateAdapter must exist before loadDetail, because
        // bindFoodDetail appends section adapters to delegateAdapter.
        initRecyclerView();
        viewInitialized = true;
        loadDetail(foodId, token);
        initReturnButton();
        initPageListener();
    }

    private void initReturnButton() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the shared video player before finishing the activity.
                NiceVideoPlayerManager.getInstance().releasePlayer();
                finish();
            }
        });
    }

    private void initPageListener() {
        vpFoodImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based. For example, position 2 of 5 banners shows "3/5".
                tvPagers.setText(position + 1 + "/" + bannerCount);
                // Only page 0 counts as the video page here. It gives the video tab alpha 70 and
                // the image tab 120, and any other page reverses the two.
                if (position == 0) {
                    setTextAlpha(tvVideo, videoTabAlpha);
                    setTextAlpha(tvImage, imageTabAlpha);
                } else {
                    setTextAlpha(tvVideo, imageTabAlpha);
                    setTextAlpha(tvImage, videoTabAlpha);
                }
                // Releases the player on every page change, so a video never outlives its page.
                NiceVideoPlayerManager.getInstance().releasePlayer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViewSizes() {
        // Text sizes are given in design units and scaled by ViewCalculateUtil.
        ViewCalculateUtil.setTextViewSize(tvPagers, 11);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailShai, 9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailComment, 9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailColl, 9);
        ViewCalculateUtil.setTextViewSize(commentCount, 9);
        ViewCalculateUtil.setTextViewSize(tvFoodSend, 12);
        setTextAlpha(tvPagers, imageTabAlpha);
        setTextAlpha(tvImage, imageTabAlpha);
        setTextAlpha(tvVideo, videoTabAlpha);

        // The three bottom-bar icons are set to 22×22 design units, scaled by widthScale and
        // heightScale.
        setScaledImageSize(22.0F, 22.0F, ivFoodCamera);
        setScaledImageSize(22.0F, 22.0F, ivFoodComment);
        setScaledImageSize(22.0F, 22.0F, ivFoodCollect);
    }

    private void showLoading() {
        // The dialog is created once and reused for every load.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12288 is the request code used when opening DiarySendActivity. On RESULT_OK the whole
        // detail is reloaded, and bindFoodDetail then refreshes the existing adapters.
        if (requestCode == 12288 && resultCode == Activity.RESULT_OK) {
            loadDetail(foodId, token);
        }
    }

    @OnClick({R.id.tv_video, R.id.tv_image, R.id.cl_comment, R.id.tv_food_send, R.id.iv_food_share, R.id.cl_comsels, R.id.cl_collect})
    public void onViewClicked(View view) {
        // Every click routed through this method requires a usable token. Without one it opens
        // LoginActivity and handles nothing else.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_video:
                vpFoodImage.setCurrentItem(0);
                break;
            case R.id.tv_image:
                // Jumps past the video pages. For example, with 2 videos and 3 images, bannerCount
                // is 5 and this selects index 2, the first image.
                vpFoodImage.setCurrentItem(videoBannerCount);
                break;
            case R.id.cl_comment:
                // Scrolls to position 6 of the combined DelegateAdapter list.
                petRecycleView.smoothScrollToPosition(6);
                break;
            case R.id.cl_collect:
                // The response's clickFlag, not the collected field, decides which icon is shown.
                collectFood(token, foodId);
                break;
            case R.id.cl_comsels:
                Intent intent = new Intent(PetFoodDetailActivity.this, DiarySendActivity.class);
                intent.putExtra("type", "food_detail");
                intent.putExtra("detailId", foodId);
                PetFoodDetailActivity.this.startActivityForResult(intent, 12288);
                break;
            case R.id.iv_food_share:
                // Builds the share payload from the loaded detail, so foodDetail must already be
                // set when the share icon is tapped.
                PetShareBean foodsSpecialListBeanShare = new PetShareBean();
                foodsSpecialListBeanShare.setUrlId(foodId);
                foodsSpecialListBeanShare.setName(foodDetail.getDetails()
                        .getDetailName());
                foodsSpecialListBeanShare.setImagpPath(foodDetail
                        .getDetails().getDetailImg());
                foodsSpecialListBeanShare.setConent(foodDetail
                        .getDetails().getDetailTitle());
                PetPupowindow.init(this);
                PetPupowindow.showShare(foodsSpecialListBeanShare, 6,
                        6);
                break;
            case R.id.tv_food_send:
                // showCommentDialog creates the dialog before showCommentPublishDialog sets its
                // listener. Swapping these two calls would fail on first use, when commentDialog
                // is still null.
                Utils.toggleSoftInput2(this);
                showCommentDialog("优质评论会获得更多人的点赞~");
                showCommentPublishDialog();
                break;
        }

    }

    /**
     * Sticky subscriber delivered on the main thread. It supplies the account and token used by
     * the requests in this class.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount account) {
        userAccount = account;
        token = userAccount.getToken();
        userInfoLoaded = true;
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Receives the outcome of requestComments. A what of 1 carries a non-empty comment list;
        // any other what means there are no comments to show.
        commentHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // Swaps in the new list object. On a what of 0 the previous list is kept, and
                    // only the empty-state adapter changes.
                    comments = (ArrayList<DetailCommentList>) msg.obj;
                    if (comments != null && comments.size() > 0) {
                        // Updates the empty-state adapter first, then the list, then the count in
                        // the title and bottom bar.
                        updateNorCommentState(true);
                        showCommentList();
                        updateCommentCount();
                    } else {
                        updateNorCommentState(false);
                    }
                } else {
                    updateNorCommentState(false);
                }
            }
        };
    }

    private void initRecyclerView() {
        // VirtualLayoutManager and DelegateAdapter let each section adapter supply its own layout
        // helper, such as a grid or a single row, within one RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        petRecycleView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        petRecycleView.setRecycledViewPool(viewPool);
        petRecycleView.setNestedScrollingEnabled(true);
        petRecycleView.setHasFixedSize(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        petRecycleView.setAdapter(delegateAdapter);
    }

    private void bindFoodDetail() {
        PetFoodsSpecialListBean detail = foodDetail.getDetails();
        String[] imgList = new String[1];
        String[] foodVideoImg = new String[1];
        List<FoodDetailBanner> bannerList = new ArrayList<>();
        // With no video, or a video value of "null", the video and image tabs are hidden and no
        // video banners are added. videoBannerCount then becomes 0.
        if (TextUtils.isEmpty(detail.getDetailVideo()) || "null".equalsIgnoreCase(detail.getDetailVideo())) {
            llBtnLabel.setVisibility(View.GONE);
        } else {
            llBtnLabel.setVisibility(View.VISIBLE);
            // Comma-separated lists. For example, "a.jpg,b.jpg" yields two entries, and a value
            // without a comma becomes a single entry.
            if (detail.getDetailVideoImg().contains(",")) {
                imgList = detail.getDetailVideoImg().split(",");
            } else {
                imgList[0] = detail.getDetailVideoImg();
            }
            if (detail.getDetailVideo().contains(",")) {
                foodVideoImg = detail.getDetailVideo().split(",");
            } else {
                foodVideoImg[0] = detail.getDetailVideo();
            }
            // Loops over the cover images and takes the video URL at the same index, so the video
            // list needs at least as many entries as the cover list.
            for (int i = 0; i < imgList.length; i++) {
                FoodDetailBanner banner = new FoodDetailBanner();
                banner.setImagType(2);
                banner.setImgUrl(imgList[i]);
                banner.setVideoUrl(foodVideoImg[i]);
                bannerList.add(banner);
            }
        }
        // The count is taken before the image banners are appended, so it covers only the type-2
        // video banners.
        videoBannerCount = bannerList.size();
        // Image banners of type 1 follow the videos, using the same comma-splitting rule.
        if (!TextUtils.isEmpty(detail.getDetailImg()) && !"null".equalsIgnoreCase(detail.getDetailImg())) {
            imgList = new String[1];
            if (detail.getDetailImg().contains(",")) {
                imgList = detail.getDetailImg().split(",");
            } else {
                imgList[0] = detail.getDetailImg();
            }
            for (int i = 0; i < imgList.length; i++) {
                FoodDetailBanner banner = new FoodDetailBanner();
                banner.setImagType(1);
                banner.setImgUrl(imgList[i]);
                bannerList.add(banner);
            }
        }
        // For example, 2 videos and 3 images give bannerCount 5 and an initial counter of "1/5".
        bannerCount = bannerList.size();
        tvPagers.setText("1/" + bannerList.size());
        PetFoodBannerVideo.getInstance().setBanners(this, vpFoodImage, bannerList);
        // Parses the server comment count; non-numeric text would throw NumberFormatException
        // here. For example, "150" becomes "99+", while "0" leaves the badge blank.
        String detailFoodCommons = Integer.parseInt(foodDetail.getDetails().getDetailFoodCommons()) > 100 ? "99+" : foodDetail.getDetails().getDetailFoodCommons();
        commentCount.setText(detailFoodCommons.equals("0") ? "" : detailFoodCommons);
        // Create-or-refresh pattern: on the first load the adapter is appended, and on reloads
        // (for example after onActivityResult) the existing one is notified.
        if (foodDetailAdapter == null) {
            foodDetailAdapter = new PetFoodDetailAdapter(this, foodDetail.getDetails(), 1);
            delegateAdapter.addAdapter(foodDetailAdapter);
        } else {
            foodDetailAdapter.notifyDataSetChanged();
        }
        List<PetShowFoodBean> showList = foodDetail.getShowList();
        // showType is 0 when there are show entries and 1 when the list is empty. It is handed to
        // the show adapter as its display mode.
        int showType;
        if (showList.size() > 0) {
            showType = 0;
        } else {
            showType = 1;
        }
        if (showTitleAdapter == null) {
            showTitleAdapter = new PetFoodTitleAdapter(this, "大家的笔记", 1);
            showTitleAdapter.setTopMargin(5);
            delegateAdapter.addAdapter(showTitleAdapter);
            initShowTitleClick();
        } else {
            showTitleAdapter.notifyDataSetChanged();
        }
        // Gives the section title the number of show entries.
        showTitleAdapter.setMoreCount(foodDetail.getShowList().size());
        if (showAdapter == null) {
            // Three-column grid with a horizontal gap of 20 between cells.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setHGap(20);
            showAdapter = new PetFoodDetailShowAdapter(this, gridLayoutHelper, foodDetail.getShowList(), showType, 1);
            delegateAdapter.addAdapter(showAdapter);
            showAdapter.setOnItemClickListener(new PetFoodDetailShowAdapter.OnClickItemListener() {
                @Override
                public void onItemClick3(View view, int position) {
                    Intent intent = new Intent(PetFoodDetailActivity.this, PetFoodShowDetailActivity.class);
                    // Opens the tapped show using its id from the current foodDetail, which may
                    // have been replaced by a later reload.
                    intent.putExtra("showId", foodDetail.getShowList().get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            showAdapter.updateShowData(showType, showList);
        }
        List<PetRecommListBean> a = foodDetail.getRecommList();
        // The recommendation section is created only when the list is non-empty. A later reload
        // with an empty list leaves any existing recommendation adapters as they were.
        if (a.size() > 0) {
            if (recommTitleAdapter == null) {
                recommTitleAdapter = new PetFoodTitleAdapter(this, "相关推荐", 1);
                recommTitleAdapter.setTopMargin(5);
                delegateAdapter.addAdapter(recommTitleAdapter);
            } else {
                recommTitleAdapter.notifyDataSetChanged();
            }
            if (recommAdapter == null) {
                // Two-column grid with 35-unit side padding. With autoExpand off, an odd last item
                // keeps a single column's width.
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setHGap(15);
                gridLayoutHelper.setPaddingRight(35);
                gridLayoutHelper.setPaddingLeft(35);
                gridLayoutHelper.setAutoExpand(false);
                recommAdapter = new PetFoodDetailRecommAdapter(this, gridLayoutHelper, a, a.size());
                delegateAdapter.addAdapter(recommAdapter);
                recommAdapter.setOnItemClickListener(new PetFoodDetailRecommAdapter.PetOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens another instance of this same activity for the recommended item's
                        // id.
                        Intent intent2 = new Intent(PetFoodDetailActivity.this, PetFoodDetailActivity.class);
                        intent2.putExtra("id", foodDetail.getRecommList().get(position).getId());
                        startActivity(intent2);
                    }
                });
            } else {
                recommAdapter.setRecommList(a);
            }
        }
        // Starts the comment request, then creates the handler that the response callback posts
        // to, then sets up the comment title, empty-state and list adapters with the current
        // comments.
        loadComments();
        initHandler();
        refreshCommentSection();
    }

    private void initAppBarListener() {
        appbarLayout.addOnOffsetChangedListener(
                new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                        // When collapsed, the page counter is hidden, both icons are swapped and
                        // resized (the return icon to 30×50 units), and video playback is
                        // released. Expanding restores the counter and the 28×28 icons.
                        if (state == AppBarState.COLLAPSED) {
                            tvPagers.setVisibility(View.GONE);
                            ivFoodShare.setImageResource(R.mipmap.icon_more);
                            ivReturn.setImageResource(R.mipmap.icon_return);
                            setRelativeImageSize(30, 50, ivReturn);
                            setRelativeImageSize(28, 28, ivFoodShare);
                            NiceVideoPlayerManager.getInstance().releasePlayer();
                        } else if (state == AppBarState.EXPANDED) {
                            tvPagers.setVisibility(View.VISIBLE);
                            ivFoodShare.setImageResource(R.mipmap.icon_forwarding);
                            ivReturn.setImageResource(R.mipmap.home_icon_return);
                            setRelativeImageSize(28, 28, ivFoodShare);
                            setRelativeImageSize(28, 28, ivReturn);
                        }
                    }
                }
        );
    }

    private void showCommentList() {
        // Appends the comment list adapter on first use and attaches its listener; afterwards it
        // only hands over the new list.
        if (commentAdapter == null) {
            commentAdapter = new CommenttecontAdapter(this, comments, 1);
            commentAdapter.setTopMargin(0);
            delegateAdapter.addAdapter(commentAdapter);
            initCommentAdapterListener();
        } else {
            commentAdapter.setComments(comments);
        }
    }

    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    private void loadComments() {
        // The request carries the current token and item id. fetchComments uses both to choose the
        // URL.
        DetailCommentRequst requst = new DetailCommentRequst();
        requst.setToken(token);
        requst.setId(foodId);
        fetchComments(requst);
    }

    private void updateCommentCount() {
        // Does nothing until refreshCommentSection has created the title adapter. Counts above 100
        // display as "99+".
        if (commentTitleAdapter != null) {
            commentTitleAdapter.setTitle("最新评论(" + (comments.size() > 100 ? "99+" : comments.size()) + ")");
            commentCount.setText((comments.size() <= 100 ? comments.size() : "99+") + "");
        }
    }

    private void refreshCommentSection() {
        // Creates or updates three sections in order: the title with its count, the empty-state
        // placeholder, and the comment list. A new comment list therefore always lands after the
        // title and placeholder.
        if (commentTitleAdapter == null) {
            commentTitleAdapter = new PetFoodTitleAdapter(this, "最新评论", 1);
            commentTitleAdapter.setTopMargin(0);
            delegateAdapter.addAdapter(commentTitleAdapter);
        } else {
            commentTitleAdapter.setTitle("最新评论(" + (comments.size() > 100 ? "99+" : comments.size()) + ")");
        }
        if (norCommentAdapter == null) {
            // The placeholder learns whether there are comments, presumably to decide what it
            // renders.
            norCommentAdapter = new PetNorCommentAdapter(this, 1, comments.size() > 0 ? true : false, 1);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(comments.size() > 0 ? true : false);
        }
        if (commentAdapter == null) {
            commentAdapter = new CommenttecontAdapter(this, comments, 1);
            commentAdapter.setTopMargin(0);
            delegateAdapter.addAdapter(commentAdapter);
            initCommentAdapterListener();
        } else {
            commentAdapter.setComments(comments);
        }
    }

    private void showCommentPublishDialog() {
        // Replaces the dialog's listener so that Send posts a new top-level comment on this item.
        // commentDialog must already exist.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText commentTexts) {
                String text = commentTexts.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("detailId", foodId);
                // Author fields come from the signed-in account, so userAccount must be set.
                params.put("accountId", userAccount.getAccountId());
                params.put("commentContent", text);
                params.put("commentIcon", userAccount.getHeadImg());
                params.put("commentNick", userAccount.getNickName());
                params.put("token", token);
                publishComment(params);
            }
        });

    }

    private void initShowTitleClick() {
        // The show section title opens the full show list for this item.
        showTitleAdapter.setListener(new PetFoodTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PetFoodDetailActivity.this, PetFoodShowActivity.class);
                intent.putExtra("detailId", foodId);
                startActivity(intent);
            }
        });
    }

    private void initCommentAdapterListener() {
        // Positions passed to these callbacks index into the comments field at the time of the
        // click.
        commentAdapter.setListener(new CommenttecontAdapter.OnClickListenerGrade() {
            @Override
            public void onLikeClick(View view, int position, String isClick) {
                LogUtil.log("wh", "getId=" + comments.get(position).getId());
                if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                    Intent intent=new Intent(PetFoodDetailActivity.this,LoginActivity.class);
                    startActivityForResult(intent,4096);
                }else{
                    // Forwards the adapter's isClick string as voteComment's accountId argument;
                    // handleVoteResult compares that value with "1" and "2".
                    voteComment(token, isClick, position);
                }

            }

            @Override
            public void onNameClick(View view, int position) {
                // The dialog hint becomes the replied-to nickname, then Send is rebound to reply
                // to this top-level comment by its id.
                replying = true;
                DetailCommentList list = comments.get(position);
                showCommentDialog(list.getCommentNick());
                commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSend(View view, EditText commentTexts) {

                        String text = commentTexts.getText().toString().trim();
                        Map<String, String> params = new HashMap<>();
                        // Captures the comment object now, so the reply targets it even if
                        // comments is replaced before Send.
                        params.put("id", list.getId());
                        params.put("accountId", userAccount.getAccountId());
                        params.put("commentContent", text);
                        params.put("commentIcon", userAccount.getHeadImg());
                        params.put("commentNick", userAccount.getNickName());
                        params.put("token", token);
                        submitReply(params);
                    }
                });
            }

            @Override
            public void myOnClickListenerChildName(View view, int groupPosition, int childPosition) {
                replying = true;
                // The nested reply is looked up here only for its display name. showReplyDialog
                // reads the target id again at send time.
                DetailCommentList list = comments.get(groupPosition);
                List<DetailCommentList.ReplyCommentList> list1 = list.getReplyCommentList();
                DetailCommentList.ReplyCommentList list2 = list1.get(childPosition);
                String name = list2.getCommentName();
                showCommentDialog(name);
                showReplyDialog(groupPosition, childPosition);

            }

            @Override
            public void myOnClickListenerChildNick(View view, int groupPosition, int childPosition) {
                // Same flow as the child-name click, but the hint shows the reply's nick field
                // instead of its name field.
                replying = true;
                DetailCommentList list = comments.get(groupPosition);
                List<DetailCommentList.ReplyCommentList> list1 = list.getReplyCommentList();
                DetailCommentList.ReplyCommentList list2 = list1.get(childPosition);
                String name = list2.getCommentNick();
                showCommentDialog(name);
                showReplyDialog(groupPosition, childPosition);
            }

            @Override
            public void onAvatarClick(View view, int position, String accountId) {
                // Without a token this opens LoginActivity with request code 4096.
                // onActivityResult acts only on 12288, so returning from login does not reload
                // anything.
                if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                    Intent intent=new Intent(PetFoodDetailActivity.this,LoginActivity.class);
                    startActivityForResult(intent,4096);
                }else{
                    Intent intent = new Intent(PetFoodDetailActivity.this, PetConsumeHomeActivity.class);
                    intent.putExtra("uId", accountId);
                   startActivity(intent);
                }
            }
        });
    }

    @NotNull
    private String buildCommentUrlWithToken(DetailCommentRequst requst) {
        return URLConstant.getBaseUrl() + "foods/selectFoodsSpecialDetailByIds?id=" + requst.getId() + "&token=" + requst.getToken();
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so only views whose parent is a RelativeLayout may be
     * passed in.
     */
    private void setRelativeImageSize(float width, float height, ImageView cover) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cover.getLayoutParams();
        params.width = (int) (width * widthScale);
        params.height = (int) (height * heightScale);
        cover.setLayoutParams(params);
    }

    /**
     * Shows the wait dialog and dismisses it in both the result and the error callback.
     */
    private void loadDetail(String id, String token) {

        showLoading();
        PetFoodsLoad.getInstance().getFoodDetail(id, token).subscribe(new Action1<BaseBaenResult<PetDogFoodDetailBean>>() {
            @Override
            public void call(BaseBaenResult<PetDogFoodDetailBean> petDogFoods) {
                dismissLoading();
                // Only the "2000" status is acted on; any other status just closes the loading
                // dialog.
                if (petDogFoods.getStatus().equals("2000")) {
                    foodDetail = petDogFoods.getData();
                    // The collect icon reflects the server flag only when the account's token is
                    // usable; otherwise it shows as not collected.
                    if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
                        setCollectIcon(false);
                    } else {
                        // A collection flag of "1" marks the item as collected, and any other
                        // value as not collected.
                        collected = petDogFoods.getData().getCollectionFlag().equals("1") ? true : false;
                        setCollectIcon(collected);
                    }
                    bindFoodDetail();

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissLoading();
                // Errors are only logged, and the screen stays in whatever state it had.
                LogUtil.log("PetFoodDetailActivity", throwable.getMessage());
            }
        });
    }

    private void updateNorCommentState(boolean showComment) {
        // Creates the empty-state adapter if commentHandler fires before refreshCommentSection has
        // made one; otherwise it updates the existing one.
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this, 1, showComment, 1);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(showComment);
        }
    }

    private void setTextAlpha(TextView tv, int alpha) {
        // Changes the alpha of the view's background drawable, so each view passed in must have a
        // background.
        tv.getBackground().setAlpha(alpha);
    }

    private void setScaledImageSize(float width, float height, ImageView cover) {
        // Works with any parent layout type, unlike setRelativeImageSize.
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        layoutParams.width = (int) (width * widthScale);
        layoutParams.height = (int) (height * heightScale);
        cover.setLayoutParams(layoutParams);

    }

    @NotNull
    private String buildCommentUrl(DetailCommentRequst requst) {
        return URLConstant.getBaseUrl() + "foods/selectFoodsSpecialDetailById?id=" + requst.getId();
    }

    private void showCommentDialog(String tag) {
        // The dialog is created once and reused. Each call re-shows it and sets the hint text,
        // which is a prompt for new comments or a nickname for replies.
        Utils.toggleSoftInput2(this);
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.show();
        commentDialog.setHintText(tag);
    }


    /**
     * Picks a URL and starts the asynchronous request. The returned list is always the empty one
     * created here; the parsed comments reach the screen only through commentHandler.
     */
    public ArrayList<DetailCommentList> fetchComments(DetailCommentRequst requst) {
        String requestUrl = "";
        ArrayList<DetailCommentList> array = new ArrayList<>();
        try {
            // loadComments puts the same token into the request. An empty token takes the second
            // branch and shows a toast. A token of "null" fails the first check but is non-empty,
            // so it reaches buildCommentUrl.
            if (!"null".equalsIgnoreCase(token) && !TextUtils.isEmpty(token)) {
                requestUrl = buildCommentUrlWithToken(requst);
            } else if (TextUtils.isEmpty(requst.getToken())) {
                CustomToastUtil.showToastText(this, "请重新登录");
                return array;
            } else {
                requestUrl = buildCommentUrl(requst);
            }
            requestComments(this, requst, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    private void submitReply(Map<String, String> params) {
        // Replies to both top-level comments and nested replies go through addFoodComment. The
        // map's "id" field names the target.
        PetFoodsLoad.getInstance().addFoodComment(params).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                handleCommentResult(stringBaseBaenResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetFoodDetailActivity", throwable.getMessage());
            }
        });
    }

    private void handleCommentResult(BaseBaenResult<String> stringBaseBaenResult) {
        // Closes the dialog before reading the status, so it closes whatever the outcome.
        dismissCommentDialog();
        String msg = "";
        if (stringBaseBaenResult.getStatus().equals("2000")) {
            String commentNumber = commentCount.getText().toString();
            // Increments the bottom-bar badge in place. For example, "7" becomes "8", a blank
            // badge becomes "1", and "99+" fails the digits check and stays unchanged.
            if (!TextUtils.isEmpty(commentNumber) && TextUtils.isDigitsOnly(commentNumber)) {
                BigDecimal originalDecimal = new BigDecimal(commentNumber);
                BigDecimal addedValue = new BigDecimal(1);
                BigDecimal resultDecimal = addedValue.add(originalDecimal);
                commentCount.setText(resultDecimal.toString());
            } else if (TextUtils.isEmpty(commentNumber)) {
                commentCount.setText("1");
            }
            commentSent = "1";
            // Reloads the comment list so the new reply appears, then scrolls to position 6 of the
            // combined list.
            loadComments();
            petRecycleView.smoothScrollToPosition(6);
            msg = "评论成功";
        } else if (stringBaseBaenResult.getStatus().equals("1001")) {
            msg = "请查看是否登录";
        } else {
            msg = "";
        }
        CustomToastUtil.showToastText(this, msg);
        Utils.getInstance();
        Utils.hideSoftInput(this);
    }

    private void requestComments(Context context, DetailCommentRequst requst, String url) {
        // The callback runs off the UI update path and posts results to commentHandler instead of
        // touching adapters directly. commentHandler must exist before a response arrives.
        OKHttpUtils.getInstance(context).request(url, requst, null, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onHeaders(Map<String, String> headers) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object1 = new JSONObject(result);
                    // Only a "2000" status is parsed. parseComments applies commentLimit, and an
                    // empty or null result is sent as what 0.
                    if (object1.getString("status").equals("2000")) {
                        Message msg = new Message();
                        ArrayList<DetailCommentList> comments = OptionJson.getInstance()
                                .parseComments(result, commentLimit);
                        if (comments != null && comments.size() > 0) {
                            msg.what = 1;
                            msg.obj = comments;
                        } else {
                            msg.what = 0;
                        }
                        commentHandler.sendMessage(msg);
                    } else {
                        // Non-"2000" statuses send what 0 and show the server's msg text in a long
                        // toast.
                        String error = object1.getString("msg");
                        Message msg = new Message();
                        msg.what = 0;
                        commentHandler.sendMessage(msg);
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    commentHandler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
            }
        });


    }

    private void collectFood(String token, String foodId) {
        // Only a "2000" response reaches handleCollectResult. Other statuses and errors leave the
        // icon unchanged.
        PetFoodsLoad.getInstance().addCollection(token, foodId).subscribe(new Action1<BaseBaenResult<PetFoodDetailCollectionBean>>() {
            @Override
            public void call(BaseBaenResult<PetFoodDetailCollectionBean> foodDetailBean) {
                if (foodDetailBean.getStatus().equals("2000")) {
                    handleCollectResult(foodDetailBean);

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetFoodDetailActivity", throwable.getMessage());
            }
        });
    }

    @NotNull
    private void handleCollectResult(BaseBaenResult<PetFoodDetailCollectionBean> foodDetailBean) {
        if (foodDetailBean.getStatus().equals("2000")) {
            // clickFlag 1 shows the collected icon and a success toast; any other value shows the
            // not-collected icon.
            if (foodDetailBean.getData().getClickFlag() == 1) {
                CustomToastUtil.showToastText(this, "收藏成功");
                setCollectIcon(true);
            } else {
                CustomToastUtil.showToastText(this, "取消收藏");
                setCollectIcon(false);
            }

        } else {
            setCollectIcon(false);
            CustomToastUtil.showToastText(this, "请查看是否登录");
        }
    }

    private void setCollectIcon(boolean collected) {
        if (collected) {
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_sel);
        } else {
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_nor);
        }
    }

    /**
     * Reply to a nested reply. The target's id is read from comments at send time, using the
     * positions captured here. Account, icon and nick are the signed-in user's.
     */
    private void showReplyDialog(final int groupPosition, final int childPosition) {
        // Replaces whatever listener the dialog had, so this must run after showCommentDialog has
        // created commentDialog.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText commentTexts) {
                String text = commentTexts.getText().toString().trim();
                String aId = userAccount.getAccountId();
                String Id = comments.get(groupPosition).getReplyCommentList().get(childPosition).getId();
                String icon = userAccount.getHeadImg();
                String nick = userAccount.getNickName();
                Map<String, String> params = new HashMap<>();
                params.put("id", Id);
                params.put("accountId", aId);
                params.put("commentContent", text);
                params.put("commentIcon", icon);
                params.put("commentNick", nick);
                params.put("token", token);
                submitReply(params);
            }
        });
    }

    public void voteComment(String token, final String accountId, final int commentLocation) {
        // Reads the comment id at call time from the current comments list, using the position
        // reported by the adapter.
        String id = comments.get(commentLocation).getId();
        PetFoodsLoad.getInstance().likeFoodComment(id, accountId, token).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                handleVoteResult(stringBaseBaenResult, accountId, commentLocation);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetFoodDetailActivity", throwable.getMessage());
            }
        });

    }

    private void handleVoteResult(BaseBaenResult<String> stringBaseBaenResult, String accountId, int commentLocation) {
        if (stringBaseBaenResult.getStatus().equals("2000")) {
            // "1" adds a like and "2" removes one. For example, a favor of "5" becomes "6" or "4",
            // and the flag is set to the same value. The favor text must parse as an int.
            if (accountId.equals("1")) {
                int likeCount = Integer.parseInt(comments.get(commentLocation).getCommentFavor()) + 1;
                comments.get(commentLocation).setCommentFlag("1");
                comments.get(commentLocation).setCommentFavor(likeCount + "");
                CustomToastUtil.showToastText(this, "点赞成功");
            } else if (accountId.equals("2")) {
                int likeCount = Integer.parseInt(comments.get(commentLocation).getCommentFavor()) - 1;
                comments.get(commentLocation).setCommentFlag("2");
                comments.get(commentLocation).setCommentFavor(likeCount + "");
                CustomToastUtil.showToastText(this, "取消点赞");
            }
            // Re-sends the same list to the adapters so the updated flag and count are redrawn.
            refreshCommentSection();

        } else {
            // Any other status shows the server's message and leaves the comment unchanged.
            CustomToastUtil.showToastText(this, stringBaseBaenResult.getMsg());
        }
    }

    public void publishComment(Map<String, String> params) {
        // New top-level comments go through insertFoodComment and are keyed by detailId, unlike
        // replies.
        PetFoodsLoad.getInstance().insertFoodComment(params).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                // Only a "2000" status reloads comments and closes the dialog; other statuses
                // leave the dialog open without a message.
                if (baseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(PetFoodDetailActivity.this, "评论成功");
                    loadComments();
                    dismissCommentDialog();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetFoodDetailActivity", throwable.getMessage());
            }
        });
    }

}
