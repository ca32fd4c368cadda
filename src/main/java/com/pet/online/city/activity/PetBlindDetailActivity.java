/*
 * Shows the detail screen for one pet in one of two modes chosen by the "viewType" extra: 1 loads
 * a foster record through PetFosterLoad and 2 loads a love record through PetLoveLoad, both keyed
 * by the "fosterId" extra. Each successful load stores its bean, feeds the bean's comma-separated
 * image string to the banner and creates or refreshes the single info adapter inside the vlayout
 * DelegateAdapter. The user token comes from a sticky UserAccount EventBus event, so registration
 * at the start of initView comes before the load calls that read it. The bottom button, follow
 * toggle and share dialog all act on whichever bean has loaded.
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetBlindDateDetailInfoAdapter;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetLoveLoad;
import com.pet.online.dialog.PetCitytonchengShareDialog;
import com.pet.online.event.PetFosterEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.interfaces.AppBarState;
import com.pet.online.interfaces.AppBarStateChangeListener;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

public class PetBlindDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Mode switch read from the intent: 1 is the adoption flow, 2 the contact-owner flow; any
     * other value loads nothing and leaves the button unconfigured.
     */
    private int viewType;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_food_share)
    ImageView ivFoodShare;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    private String title;
    /**
     * Images shown in the banner; its first entry is sent as the picture in the adoption event.
     */
    private List<String> bannerImages;
    /**
     * Scale factors filled by initAppBarListener and read by resizeView; until then they are 0, so
     * a resize would give 0-pixel views.
     */
    float widthScale;
    float heightScale;
    private PetLoveBean petLove;
    /**
     * Holds the flag to send on the next follow toggle, not the state on screen: updateFollowIcon
     * stores "2" while the followed icon shows and "1" otherwise.
     */
    private String followFlag;
    private String token;
    private UserAccount userAccount;
    private String adoptFlag;
    private PetBlindDateDetailInfoAdapter infoAdapter;
    private DelegateAdapter delegateAdapter;
    private PetsFosterAllBean fosterDetail;
    private String fosterId;
    @BindView(R.id.iv_adopted)
    ImageView ivAdopted;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_blind_detail;
    }

    /**
     * Sticky, so an account posted before this screen opened is delivered when initView registers;
     * each later event overwrites the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getUserAccount(UserAccount userAccount){
        this.token = userAccount.getToken();
        this.userAccount = userAccount;
    }

    @Override
    protected void initData() {
        // Falls back to mode 1 when the extra is absent.
        viewType=getIntent().getIntExtra("viewType",1);
        fosterId=getIntent().getStringExtra("fosterId");

    }

    @Override
    protected void initView() {
        // Registering first lets a sticky account set token before loadFosterDetail or
        // loadLoveDetail passes it to the server.
        EventBus.getDefault().register(this);
        // Runs before initAppBarListener, which reads the scale factors through requireInstance.
        UIUtils.getInstance(this);
        initAppBarListener();
        ViewCalculateUtil.setTextViewSize(tvTijiao,16);
        initRecyclerView();
        if (viewType==1){
            tvGuanzhu.setVisibility(View.VISIBLE);
            ViewCalculateUtil.setTextViewSize(tvGuanzhu,10);
            title="宠物领养";
            loadFosterDetail();
            tvTijiao.setText("申请领养");
            tvTijiao.setOnClickListener(this);
        }else if (viewType==2){
            title="宠物相亲";
            float widthScale = UIUtils.requireInstance().getWidthScale();
            float heightScale = UIUtils.requireInstance().getContentHeightScale();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTijiao.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height=40;
            layoutParams.leftMargin=60;
            layoutParams.rightMargin=60;
            tvTijiao.setLayoutParams(layoutParams);
            tvGuanzhu.setVisibility(View.GONE);
            tvTijiao.setText("联系主人");
            loadLoveDetail(fosterId);
            tvTijiao.setOnClickListener(this);
        }
    }

    /**
     * 初始化AppBar监听器
     */
    private void initAppBarListener() {
        // Cached in fields because the listener resizes icons on every collapse or expand.
        widthScale = UIUtils.requireInstance().getWidthScale();
        heightScale = UIUtils.requireInstance().getHeightScale();
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only the collapsed and expanded states swap icons; intermediate states leave
                // them as they are.
                if (state == AppBarState.COLLAPSED) {
                    ivFoodShare.setImageResource(R.mipmap.home_icon_forwarding);
                    ivReturn.setImageResource(R.mipmap.icon_return);
                    resizeView(30, 50, ivReturn);
                    resizeView(28, 28,ivFoodShare);
                    // Releases the shared video player once the header collapses out of view.
                    NiceVideoPlayerManager.getInstance().releasePlayer();
                } else if (state == AppBarState.EXPANDED) {
                    ivFoodShare.setImageResource(R.mipmap.icon_forwarding);
                    ivReturn.setImageResource(R.mipmap.home_icon_return);
                    resizeView(28, 28,ivFoodShare);
                    resizeView(28, 28,ivReturn);
                }
            }
        });
    }


    /**
     * The first successful load builds the adapter from whichever bean is set (fosterDetail in
     * mode 1, petLove in mode 2) and adds it to the delegate adapter; later calls only notify the
     * existing adapter.
     */
    private void refreshInfoAdapter() {
        if (infoAdapter == null) {
            infoAdapter=new PetBlindDateDetailInfoAdapter(this, fosterDetail, petLove, viewType,1);
            delegateAdapter.addAdapter(infoAdapter);
        } else {
            infoAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        //设置复用缓存大小
        viewPool.setMaxRecycledViews(0, 2);
        //创建代理适配器对象设置view适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    /**
     * Bottom button handler: mode 2 dials the owner's phone once petLove has loaded; mode 1 sends
     * a user without a token, or with the literal "null", to login, otherwise to the agreement
     * screen.
     */
    @Override
    public void onClick(View v) {

        if (viewType == 2) {
            if (petLove != null) {
                Utils.callPhone(petLove.getPetPhone(), this);
            }
        }else if (viewType==1){
            //申请领养
            if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                startActivity(new Intent(this,LoginActivity.class));
            }else {
                // Clicks before the foster detail arrives do nothing.
                if (fosterDetail == null) {
                    return;
                }
                String url="";
                // After initBanner the list has at least one entry, but that entry is null when
                // the record had no images, so url can be null.
                if (bannerImages!=null&&bannerImages.size()>0){
                    url=bannerImages.get(0);
                }
                // The event is posted sticky before Activity_XieYi starts, so the application form
                // opened after the agreement still receives it. It carries the pet id, nickname
                // and first image.
                EventBus.getDefault().postSticky(new PetFosterEvent(fosterDetail.getId(), fosterDetail.getPetNick(), url));
                Intent intent=new Intent(this, Activity_XieYi.class);
                intent.putExtra("viewType",1);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared handler for the three views bound in the binding class; share gets every piece of
     * state because the dialog works in both modes.
     */
    @OnClick({R.id.iv_food_share, R.id.iv_return, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_food_share:
                PetCitytonchengShareDialog.showShareDialog(this,viewType,petLove,infoAdapter,fosterDetail);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_guanzhu:
                toggleFollow(fosterId,followFlag,token);
                break;
        }
    }

    /**
     * Turns the displayed state into the next request flag, for example "1" shows the selected
     * icon and stores "2"; empty or "null" input changes neither the icon nor the field.
     */
    private void updateFollowIcon(String followFlag) {
        if (!TextUtils.isEmpty(followFlag) && !"null".equalsIgnoreCase(followFlag)){
            if (followFlag.equals("1")){
                this.followFlag="2";
                Drawable drawable=getResources().getDrawable(R.mipmap.home_icon_collect_sel);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGuanzhu.setCompoundDrawables(null,drawable,null,null);
            }else{
                this.followFlag="1";
                Drawable drawable=getResources().getDrawable(R.mipmap.home_icon_collect_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGuanzhu.setCompoundDrawables(null,drawable,null,null);
            }


        }


    }

    /**
     * "1" (submitted) and "3" (adopted) gray the button and remove its listener so it cannot be
     * clicked; "2" restores the active style and listener; any other value keeps what initView
     * set.
     */
    private void updateSubmitButton(String isAdoptFlag) {
        if (!TextUtils.isEmpty(isAdoptFlag) && !"null".equalsIgnoreCase(isAdoptFlag)) {
            if (isAdoptFlag.equals("1")) {
                tvTijiao.setText("领养申请表已提交");
                tvTijiao.setTextColor(getResources().getColor(R.color.gray));
                tvTijiao.setBackgroundResource(R.drawable.calendar_tab_bg_efef);
                tvTijiao.setOnClickListener(null);
            } else if (isAdoptFlag.equals("2")) {
                tvTijiao.setTextColor(getResources().getColor(R.color.backgroud_white));
                tvTijiao.setText("申请领养");
                tvTijiao.setOnClickListener(this);
                tvTijiao.setBackgroundResource(R.drawable.login_login_backg);
            } else if (isAdoptFlag.equals("3")) {
                tvTijiao.setTextColor(getResources().getColor(R.color.gray));
                tvTijiao.setText("这只小可爱，已经找到新的家庭");
                tvTijiao.setOnClickListener(null);
                tvTijiao.setBackgroundResource(R.drawable.calendar_tab_bg_efef);
            }
        }
    }

    /**
     * Always returns at least one element: "a,b" gives [a, b], "a" gives [a], and empty or "null"
     * input gives a single null entry; String.split also drops trailing empties, so "a," gives
     * [a].
     */
    @NotNull
    private String[] splitImages(String banners) {
        String[] images=new String[1];
        if (!TextUtils.isEmpty(banners) && !"null".equalsIgnoreCase(banners)) {
            if (banners.contains(",")) {
                images = banners.split(",");
            }else{
                images[0]=banners;
            }
        }

        return images;
    }

    /**
     * Since splitImages never returns an empty array, the banner always starts; a null entry falls
     * to the home_banner image set as Glide's fallback.
     */
    private void initBanner(String images) {
        String[] split = splitImages(images);
        bannerImages = Arrays.asList(split);
        if (split != null && split.length > 0) {
            RequestOptions fade = new RequestOptions().centerCrop().placeholder(R.mipmap.home_banner)
                    .fallback(R.mipmap.home_banner)
                    .error(R.mipmap.home_banner);
            try {
                mBanner.setBannerStyle(2);
            } catch (Exception e) {
            }
            mBanner.setImageLoader(new GlideImageLoader(fade));
            mBanner.setImages(bannerImages);
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.isAutoPlay(true);
            // Each slide stays 2000 ms before auto-play advances.
            mBanner.setDelayTime(2000);
            mBanner.setIndicatorGravity(7);
            mBanner.start();
        }

    }

    /**
     * Converts design sizes to pixels with the cached scales, for example 28 at a width scale of
     * 1.5 gives 42, with the fraction truncated by the int cast.
     */
    private void resizeView(float width, float height, ImageView ivFoodShare) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivFoodShare.getLayoutParams();
        layoutParams.width = (int) (width*widthScale);
        layoutParams.height = (int) (height*heightScale);
        ivFoodShare.setLayoutParams(layoutParams);

    }

    /**
     * Sends the stored flag to the server and reads fosterDetail and infoAdapter, so it depends on
     * loadFosterDetail having succeeded. On "2000" with flag "1" the count goes up by one and
     * updateFollowIcon("1") shows the selected icon and stores "2" for the next tap; flag "2" does
     * the reverse. On "1001" only a login toast appears and the icon is untouched; any other
     * status sets "2", which updateFollowIcon turns into the unselected icon and a stored "1".
     */
    private void toggleFollow(String fosterId, final String followFlag, String token) {
        PetFosterLoad.getInstance().updateFosterUps(fosterId,followFlag, token).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                if (baseBaenResult.getStatus().equals("2000")) {
                    // The server count arrives as text and must parse as an int.
                    int countFollow=Integer.parseInt(fosterDetail.getCountFosterUps());
                    if (followFlag.equals("1")){
                        PetBlindDetailActivity.this.followFlag="1";
                        countFollow++;
                        CustomToastUtil.showToastText(PetBlindDetailActivity.this,"关注成功");
                    }else if (followFlag.equals("2")){
                        PetBlindDetailActivity.this.followFlag="2";
                        countFollow--;
                        CustomToastUtil.showToastText(PetBlindDetailActivity.this,"取消关注");
                    }
                    fosterDetail.setCountFosterUps(""+countFollow);
                    infoAdapter.setFosterBean(fosterDetail);
                } else {
                    if (baseBaenResult.getStatus().equals("1001")){
                        CustomToastUtil.showToastText(PetBlindDetailActivity.this,"请登录");
                        return;
                    }else {
                        PetBlindDetailActivity.this.followFlag="2";
                    }
                }
                updateFollowIcon(PetBlindDetailActivity.this.followFlag);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Network errors are only logged; the icon and count stay as they were.
                LogUtil.error("PetBlindDetailActivity", throwable.getMessage());
            }
        });
    }

    /**
     * Any status other than "2000" returns before any field or view changes, so the button keeps
     * its initView text.
     */
    private void loadFosterDetail() {

        PetFosterLoad.getInstance().getFosterDetail(fosterId, token).subscribe(new Action1<BaseBaenResult<PetsFosterAllBean>>() {
            @Override
            public void call(BaseBaenResult<PetsFosterAllBean> baseBaenResult) {
                //查询成功，或无数据
                if (baseBaenResult.getStatus().equals("2000")) {
                    fosterDetail = baseBaenResult.getData();
                } else {
                    return;
                }
                // Flags are read before the banner and adapter update so the button and follow
                // icon reflect the server state first.
                PetBlindDetailActivity.this.followFlag=fosterDetail.getIsFosterUps();
                PetBlindDetailActivity.this.adoptFlag=fosterDetail.getIsAdoptFlag();
                updateSubmitButton(adoptFlag);
                updateFollowIcon(followFlag);

                String banners = baseBaenResult.getData().getPetImg();
                initBanner(banners);
                refreshInfoAdapter();
                String petFlag = fosterDetail.getPetFlag();
                // Only pet flag "3" shows the adopted overlay; every other value, empty or "null"
                // hides it.
                if (!TextUtils.isEmpty(petFlag)&&!petFlag.equalsIgnoreCase("null")) {
                    if (petFlag.equals("3")){
                        ivAdopted.setVisibility(View.VISIBLE);
                    }else{
                        ivAdopted.setVisibility(View.GONE);
                    }
                }else{
                    ivAdopted.setVisibility(View.GONE);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PetBlindDetailActivity", throwable.getMessage());
            }
        });
    }





    /**
     * Mode 2 counterpart of loadFosterDetail: same status check, banner and adapter steps, but no
     * follow, adoption or overlay state.
     */
    private void loadLoveDetail(String loveId) {
        PetLoveLoad.getInstance().getLoveById(loveId, token).subscribe(new Action1<BaseBaenResult<PetLoveBean>>() {
            @Override
            public void call(BaseBaenResult<PetLoveBean> baseBaenResult) {
                //查询成功，或无数据
                if (baseBaenResult.getStatus().equals("2000")) {
                    petLove = baseBaenResult.getData();
                } else {
                    return;
                }
                String banners = baseBaenResult.getData().getPetImg();
                initBanner(banners);
                refreshInfoAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("PetBlindDetailActivity", throwable.getMessage());
            }
        });
    }
}
