/*
 * Shows one account's profile: header counts, a horizontal strip of that account's pets, and a
 * two-page pager with a details page and a paged list of collected items. The account id and view
 * type come from the launching Intent, while the signed-in UserAccount and reload requests arrive
 * as sticky EventBus events. loadUserPets fetches the home page; bindUserInfo fills the header,
 * refreshPetGrid sizes the pet strip, and setupViewPager rebuilds both pages and restarts
 * loadCollections from page 1. Tapping a pet opens a dialog built by PetInfoDialogListener, whose
 * click listeners call back into favor and loadUserPets through the shared zanTextView, isFavored
 * and favorSuccess fields. Each network request reads its token from userAccount.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.online.R;
import com.pet.online.adpter.my_adapter.HorizontalGridViewAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.adapter.PetCollectionAdapter;
import com.pet.online.centre.adapter.PetConsumeHomeFaverInfoDialogListAdapter;
import com.pet.online.centre.adapter.PetConsumeHomeViewPageAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetAccountFavorInfoBean;
import com.pet.online.centre.bean.PetAccountFavorsBean;
import com.pet.online.centre.bean.PetCollArticleBean;
import com.pet.online.centre.bean.PetCollFoodBean;
import com.pet.online.centre.bean.PetCollVertuBean;
import com.pet.online.centre.bean.PetCollectionBean;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.bean.UserAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.city.bean.PetHealthHotBean;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.PetDialog;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetUpdateUserInfoEvent;
import com.pet.online.event.PetsUserEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.interfaces.AppBarState;
import com.pet.online.interfaces.AppBarStateChangeListener;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.PetConsumerInfoBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.HorizontalGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 个人主页、宠物用户信息
 */
public class PetConsumeHomeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.pet_ta_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.horizontal_gridview)
    HorizontalGridView gridViewPet;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.civ_pet_image)
    CircleImageView civPetImage;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.tv_pet_Id)
    TextView tvPetId;
    @BindView(R.id.tv_guanzhu_number)
    TextView tvGuanzhuNumber;
    @BindView(R.id.tv_fensi_number)
    TextView tvFensiNumber;
    @BindView(R.id.tv_zan_number)
    TextView tvZanNumber;
    /**
     * Shows the profile head image, or the pet_consutme_bg mipmap when the head image is blank or
     * "null".
     */
    @BindView(R.id.iv_pet_image)
    ImageView ivPetImage;
    /**
     * Tapping this icon follows or unfollows, as wired in setupFollowClick; updateFollowIcon swaps
     * its image.
     */
    @BindView(R.id.iv_guangzhu_image)
    ImageView ivGuangzhuImage;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tvguanzhutitle)
    TextView tvguanzhutitle;
    @BindView(R.id.tvfensititle)
    TextView tvfensititle;
    @BindView(R.id.tvzantitle)
    TextView tvzantitle;
    @BindView(R.id.tv_pet_title)
    TextView tvPetTitle;
    @BindView(R.id.view_linear)
    View viewLinear;
    /**
     * Visible for the owner view, in which case llAttenetion is hidden; initView picks one of the
     * two.
     */
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ll_pet_title)
    LinearLayout llPetTitle;
    @BindView(R.id.tvtapettitle)
    TextView tvtapettitle;
    /**
     * Hidden by refreshPetGrid whenever pets is empty.
     */
    @BindView(R.id.ll_ta_pets)
    LinearLayout llTaPets;
    @BindView(R.id.ll_attention)
    LinearLayout llAttenetion;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;

    /**
     * Screen state. pets, consumerInfo and isFollow are replaced on every successful profile load.
     * articles grows while pages are loaded and is emptied when the pages are rebuilt. zanTextView and isFavored belong to the pet
     * dialog that is currently open.
     */
    private WaitDialog waitDialog;
    private List<PetsAccountBean> pets = new ArrayList<>();
    private HorizontalGridViewAdapter petGridAdapter;
    private String userId;
    private boolean isFollow;
    private PetConsumerInfoBean consumerInfo;
    /**
     * Points at the count view of the pet dialog most recently built by PetInfoDialogListener;
     * updateZanIcon colors it and favor updates its number.
     */
    TextView zanTextView;
    boolean isFavored;
    /**
     * True after the last favor request returned "2000", false after any other status or an error;
     * PetInfoCloseClickListener reloads the profile only when it is true.
     */
    boolean favorSuccess;
    /**
     * initView loads the profile only when both this flag and userInfoReceived are set.
     */
    private boolean initialized;
    private boolean userInfoReceived;
    UserAccount userAccount;
    /**
     * Items requested per collection page; also the divisor in the pageCount calculation.
     */
    private int pageSize = 10;
    /**
     * Number of collection pages, recomputed from the response total on every successful page
     * load.
     */
    private int pageCount;
    private List<PetCollArticleBean> articles = new ArrayList<>();
    /**
     * Last collection page requested; setupViewPager resets it to 1 and a failed later page steps
     * it back by one.
     */
    private int currentPage = 1;
    /**
     * Null means the next refreshCollection creates a new adapter and attaches it to the current
     * delegateAdapter.
     */
    private PetCollectionAdapter collectionAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Replaced by initRecycler on every page rebuild, so load-more listeners are attached to the
     * new view rather than piling up on the old one.
     */
    private RecyclerView recyclerView;
    /**
     * These three lists hold only the latest page's entries; loadCollections clears each one
     * before copying that page's items in.
     */
    private List<PetCollVertuBean> vertuList = new ArrayList<>();
    private List<PetHealthHotBean> healthList = new ArrayList<>();
    private List<PetCollFoodBean> foodList = new ArrayList<>();
    /**
     * Read from the "typeView" extra, -1 when absent; 0 is the owner view, and
     * PetInfoDialogListener also reads it to decide whether to show the edit link.
     */
    int viewType;

    /**
     * Being sticky, an event posted before this activity registered is still delivered when it
     * registers; only an event whose isUpdater() is true triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUpdateUserInfo(PetUpdateUserInfoEvent event) {
        if (event.isUpdater()) {
            loadUserPets();
        }
    }

    /**
     * The stored account supplies the token for every request and is handed to the edit screen;
     * initView starts the first load only once this handler has run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
        userInfoReceived = true;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_consume_home;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // With no "uId" extra userId stays null; loadUserPets then sends the string "null", since
        // "" + null yields that.
        userId = getIntent().getStringExtra("uId");
        viewType = getIntent().getIntExtra("typeView", -1);
    }

    @Override
    protected void initView() {
        UIUtils.getInstance(this);
        applyTextSizes();
        // Set just before the check below; the first load also needs userInfoReceived, which only
        // the sticky UserAccount handler sets.
        initialized = true;
        PetStatusBarUtil.getInstance().setTranslucentStatusBar(this,
                getResources().getColor(R.color.transparent));
        PetStatusBarUtil.getInstance().applyStatusBarPadding(this,toolbar);
        setupAppBarListener();
        if (initialized && userInfoReceived) {
            loadUserPets();
        }
        setupFollowClick();
        // Type 0 shows the edit button and hides follow. For any other type, a profile whose id
        // matches the signed-in account is treated like type 0; with no account received yet, the
        // profile is shown as someone else's.
        if (viewType == 0) {
            llEdit.setVisibility(View.VISIBLE);
            llAttenetion.setVisibility(View.GONE);
        } else {
            llEdit.setVisibility(View.GONE);
            llAttenetion.setVisibility(View.VISIBLE);
            if (userAccount != null && userId.equals(userAccount.getAccountId())) {
                llEdit.setVisibility(View.VISIBLE);
                llAttenetion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit screen and the login screen opened from a pet tap use request code 0x5000,
        // so either one returning RESULT_OK reloads the profile and passes RESULT_OK back to this
        // activity's caller.
        if (requestCode == 0x5000 && resultCode == RESULT_OK) {
            loadUserPets();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.ll_fensi, R.id.ll_guanzhu, R.id.iv_return_left, R.id.iv_return,
            R.id.ll_edit, R.id.ll_favor})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_fensi:
                //粉丝列表
                EventBus.getDefault().postSticky(new PetsUserEvent(userId, userAccount.getToken()));
                intent = new Intent(this, PetAttentionAndFensiActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);

                break;
            case R.id.ll_guanzhu:
                //关注列表
                EventBus.getDefault().postSticky(new PetsUserEvent(userId, userAccount.getToken()));
                intent = new Intent(this, PetAttentionAndFensiActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_return_left:
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_favor:
                // consumerInfo is only assigned after a load with status "2000", so the tap does
                // nothing until a load has succeeded.
                if (consumerInfo != null) loadFavorInfo(consumerInfo.getId());
                break;
            case R.id.ll_edit:
                //编辑主页
                intent = new Intent(this, EditDataActivity.class);
                // bindUserInfo copies gender, nickname, job, extra, birthday and head image from
                // the loaded profile into userAccount, so after a successful load the edit screen
                // receives those values.
                intent.putExtra("data", userAccount);
                startActivityForResult(intent, 0x5000);
                break;
        }
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Package-private and final so PetInfoCloseClickListener can call it. It shows the wait
     * dialog, subscribes to the home-page request from a new thread, and moves the success
     * handling onto the UI thread. On status "2000" it replaces consumerInfo and pets and binds
     * the header; any other status only empties pets. Both paths then refresh the pet strip and
     * call setupViewPager with the response data. The error path empties pets and passes null,
     * which leaves the existing pages in place.
     */
    final void loadUserPets() {
        showWaitDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserPetsLoad.getInstance().getAccountHomePage("" + userId, userAccount.getToken())
                        .subscribe(new Action1<BaseBaenResult<UserAccountBean>>() {
                            @Override
                            public void call(final BaseBaenResult<UserAccountBean> result) {
                                dismissWaitDialog();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result.getStatus().equals("2000")) {
                                            pets.clear();
                                            consumerInfo = result.getData().getAccount();
                                            pets = result.getData().getPetsList();
                                            bindUserInfo(result.getData());

                                        } else {
                                            pets.clear();
                                        }
                                        refreshPetGrid();
                                        setupViewPager(result.getData());
                                    }
                                });
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismissWaitDialog();
                                LogUtil.log("PetConsumeHomeActivity", throwable.getMessage());
                                pets.clear();
                                refreshPetGrid();
                                setupViewPager(null);
                            }
                        });
            }
        }).start();
    }

    private void refreshPetGrid() {
        if (pets.size() < 1) {
            llTaPets.setVisibility(View.GONE);
            return;
        }
        llTaPets.setVisibility(View.VISIBLE);
        // Each pet gets a 66dp slot and a 65dp column, so the grid is exactly wide enough for one
        // row holding every pet. Example: 3 pets at density 2.0 give a width of 3 * 66 * 2 = 396
        // px and columns of 130 px.
        int length = 66;
        int size = pets.size();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int gridviewWidth = (int) (size * (length) * density);
        int itemWidth = (int) (65 * density);
        // Width is the computed pixel value; -2 is WRAP_CONTENT for the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, -2);
        if (gridViewPet != null) {
            gridViewPet.setLayoutParams(params);
            gridViewPet.setColumnWidth(itemWidth);
            gridViewPet.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridViewPet.setStretchMode(GridView.NO_STRETCH);
            gridViewPet.setNumColumns(size);
            // Runs on every refresh, so the grid always gets a new adapter over the current pets
            // list.
            setupPetGridClick();
        }
    }

    /**
     * On full collapse the in-bar toolbar row appears on a white background with a white_s status
     * bar, and the floating return icon hides; on full expansion this is reversed with a
     * transparent toolbar and status bar. Any other AppBarState leaves the last look unchanged.
     */
    private void setupAppBarListener() {
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.COLLAPSED) {
                    rlTool.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundResource(R.color.backgroud_white);
                    ivReturn.setVisibility(View.GONE);
                    PetStatusBarUtil.getInstance().setTranslucentStatusBar(PetConsumeHomeActivity.this,
                            getResources().getColor(R.color.white_s));
                } else if (state == AppBarState.EXPANDED) {
                    rlTool.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.transparent);
                    ivReturn.setVisibility(View.VISIBLE);
                    PetStatusBarUtil.getInstance().setTranslucentStatusBar(PetConsumeHomeActivity.this,
                            getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    /**
     * The first call after each page rebuild creates the adapter and hooks up paging on the current recyclerView. Later
     * calls only hand over the items. delegateAdapter must already exist, which setupViewPager
     * ensures by calling initRecycler before loadCollections. Load state is 5 for an empty list, 2
     * when pages remain after currentPage, and 3 otherwise.
     */
    private void refreshCollection() {
        if (collectionAdapter == null) {
            collectionAdapter = new PetCollectionAdapter(this, articles);
            delegateAdapter.addAdapter(collectionAdapter);
            setupLoadMore();
        } else {
            collectionAdapter.setItems(articles);
        }
        if (articles.size() < 1) {
            collectionAdapter.setLoadState(5);
            return;
        }
        if (currentPage < pageCount) {
            collectionAdapter.setLoadState(2);
        } else {
            collectionAdapter.setLoadState(3);
        }
    }

    /**
     * For a followed profile the icon opens a confirm dialog whose right button calls cancelFollow
     * and whose left button only dismisses. For an unfollowed one it calls follow, but only once
     * consumerInfo has been loaded.
     */
    private void setupFollowClick() {
        ivGuangzhuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFollow) {
                    DialogHint dialog = new DialogHint(PetConsumeHomeActivity.this);
                    dialog.setRightRes(R.string.ok);
                    dialog.setLeftRes(R.string.pet_canl);
                    dialog.setTitleVisible(true);
                    dialog.setClickListener(new DialogHint.OnDialogClickListener() {
                        @Override
                        public void setOnClickListenerLefit(View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void setOnClickListenerRight(View v) {
                            cancelFollow(dialog);
                        }
                    });
                    dialog.show();
                } else if (consumerInfo != null) {
                    follow(consumerInfo.getId());
                }
            }
        });
    }

    /**
     * Turns each foodList entry into a type 2 article with only its title and id;
     * buildVertuArticles uses type 1 and buildHealthArticles type 3, and each builder appends
     * after whatever articles already holds.
     */
    private void buildFoodArticles() {
        for (int i = 0; i < foodList.size(); i++) {
            PetCollArticleBean temp = new PetCollArticleBean();
            temp.setArticleTitle(foodList.get(i).getDetailTitle());
            temp.setColName("美食");
            temp.setType(2);
            temp.setId(foodList.get(i).getId());
            articles.add(temp);

        }
    }

    /**
     * The click listener reads the pets field at tap time, so after a reload it indexes the new
     * list. A blank or "null" token sends the user to LoginActivity under request code 0x5000
     * instead of opening the pet dialog.
     */
    private void setupPetGridClick() {
        petGridAdapter = new HorizontalGridViewAdapter(pets, this, 0);
        petGridAdapter.setSelected(-1);
        gridViewPet.setAdapter(petGridAdapter);
        gridViewPet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(userAccount.getToken()) || "null".equalsIgnoreCase(userAccount.getToken())) {
                    Intent loginInfoIntent = new Intent(PetConsumeHomeActivity.this, LoginActivity.class);
                    startActivityForResult(loginInfoIntent, 0x5000);
                } else {
                    showPetDialog(pets.get(position));
                }
            }
        });
    }

    private void buildHealthArticles() {
        for (int i = 0; i < healthList.size(); i++) {
            PetCollArticleBean temp = new PetCollArticleBean();
            temp.setArticleTitle(healthList.get(i).getCircleTitle());
            temp.setColName("健康");
            temp.setType(3);
            temp.setId(healthList.get(i).getId());
            articles.add(temp);
        }
    }

    /**
     * Copies more fields than the other two builders: comments, images, create time and a fixed
     * image type of "0".
     */
    private void buildVertuArticles() {
        for (int i = 0; i < vertuList.size(); i++) {
            PetCollArticleBean temp = new PetCollArticleBean();
            temp.setArticleComments(vertuList.get(i).getVertuComments());
            temp.setArticleImg(vertuList.get(i).getVertuImgs());
            temp.setArticleImgType("0");
            temp.setArticleTitle(vertuList.get(i).getVertuName());
            temp.setColName("观点");
            temp.setType(1);
            temp.setCreateTime(vertuList.get(i).getCreateTime());
            temp.setId(vertuList.get(i).getId());
            articles.add(temp);
        }
    }

    /**
     * When the list is scrolled to its end the footer switches to state 1, and after a 2000 ms
     * delay either the next page is requested or the footer goes to state 3. Example: with
     * pageCount 3, scrolling from page 1 loads page 2, then page 3, and the next scroll only sets
     * state 3. refreshCollection calls this once per page rebuild, on that rebuild's recyclerView.
     */
    private void setupLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                collectionAdapter.setLoadState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPage < pageCount) {
                            currentPage++;
                            loadCollections(currentPage, pageSize);
                        } else {
                            collectionAdapter.setLoadState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void applyTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvPetName, 17);
        ViewCalculateUtil.setTextViewSize(tvPetId, 13);
        ViewCalculateUtil.setTextViewSize(tvGuanzhuNumber, 14);
        ViewCalculateUtil.setTextViewSize(tvFensiNumber, 14);
        ViewCalculateUtil.setTextViewSize(tvZanNumber, 14);
        ViewCalculateUtil.setTextViewSize(tvguanzhutitle, 11);
        ViewCalculateUtil.setTextViewSize(tvfensititle, 11);
        ViewCalculateUtil.setTextViewSize(tvzantitle, 11);
        ViewCalculateUtil.setTextViewSize(tvEdit, 13);
        ViewCalculateUtil.setTextViewSize(tvtapettitle, 15);
    }

    /**
     * Reuses one WaitDialog instance for every load.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    /**
     * Only a response opens the favor dialog. An error is only logged.
     */
    private void loadFavorInfo(final String id) {
        UserPetsLoad.getInstance().getAccountFavorInfo(id, userAccount.getToken())
                .subscribe(new Action1<BaseBaenResult<PetAccountFavorInfoBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetAccountFavorInfoBean> result) {
                        showFavorInfoDialog(result.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetConsumeHomeActivity", "获赞 " + throwable.getMessage());
                    }
                });
    }

    /**
     * A null bean returns early, so a failed load keeps the previous pages; any non-null data
     * rebuilds them even when the status was not "2000". Page 0 shows the account details and page
     * 1 the collection list. The offscreen limit of 2 keeps both pages alive.
     */
    private void setupViewPager(UserAccountBean userBean) {
        if (userBean == null) {
            return;
        }
        PetConsumerInfoBean consumeBean = userBean.getAccount();
        List<View> views = new ArrayList<>();
        View userInfoView = LayoutInflater.from(this).inflate(R.layout.activity_consume_home_viewpage_item_data, null);
        bindConsumerInfo(consumeBean, userInfoView);
        views.add(userInfoView);
        View collectionView = LayoutInflater.from(this).inflate(R.layout.fragment_recycler_collet, null);
        // Must run before loadCollections, because refreshCollection adds its adapter to the
        // delegateAdapter created here.
        initRecycler(collectionView);
        views.add(collectionView);
        mViewPager.setOffscreenPageLimit(2);
        PetConsumeHomeViewPageAdapter petPetsHomeViewPageAdapter = new PetConsumeHomeViewPageAdapter(views);
        mViewPager.setAdapter(petPetsHomeViewPageAdapter);
        xTablayout.setupWithViewPager(mViewPager);
        // Starts again from the first page with an empty list and a new collection adapter.
        articles.clear();
        currentPage = 1;
        collectionAdapter = null;
        loadCollections(currentPage, pageSize);
    }

    /**
     * Each count that is blank or the text "null" is shown as 0. An isFollow of "1" marks the
     * profile as followed, and any other value as not followed; the icon follows isFollow. The
     * last block copies the loaded account's fields into the shared userAccount.
     */
    private void bindUserInfo(UserAccountBean data) {
        PetConsumerInfoBean bean = data.getAccount();
        tvPetName.setText(bean.getNickName());
        tvPetId.setText("ID：" + data.getNickID());
        if (TextUtils.isEmpty(bean.getHeadImg()) || "null".equalsIgnoreCase(bean.getHeadImg())) {
            ivPetImage.setImageResource(R.mipmap.pet_consutme_bg);
        } else {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(this, bean.getHeadImg(), ivPetImage);
        }
        if (TextUtils.isEmpty(data.getCountFavor()) || "null".equalsIgnoreCase(data.getCountFavor())) {
            tvZanNumber.setText("" + 0);
        } else {
            tvZanNumber.setText("" + data.getCountFavor());
        }
        if (TextUtils.isEmpty(data.getFansNumber()) || "null".equalsIgnoreCase(data.getFansNumber())) {
            tvFensiNumber.setText("" + 0);
        } else {
            tvFensiNumber.setText("" + data.getFansNumber());
        }
        if (TextUtils.isEmpty(data.getFollowNumber()) || "null".equalsIgnoreCase(data.getFollowNumber())) {
            tvGuanzhuNumber.setText("" + 0);
        } else {
            tvGuanzhuNumber.setText("" + data.getFollowNumber());
        }
        //是否关注
        if (data.getIsFollow().equals("1")) {
            isFollow = true;
            updateFollowIcon(isFollow);
        } else {
            isFollow = false;
            updateFollowIcon(isFollow);
        }
        PetConsumerInfoBean accountInfo = data.getAccount();
        userAccount.setGender(accountInfo.getGender());
        userAccount.setNickName(accountInfo.getNickName());
        userAccount.setJob(accountInfo.getJob());
        userAccount.setExtra(accountInfo.getExtra());
        userAccount.setBirthday(accountInfo.getBirthday());
        userAccount.setHeadImg(accountInfo.getHeadImg());
    }

    /**
     * Only a "2000" response marks the profile as followed and shows a toast; other statuses and
     * errors leave isFollow and the icon unchanged.
     */
    private void follow(String id) {
        UserPetsLoad.getInstance().addAccountFollow(id, userAccount.getToken()).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> result) {
                if (result.getStatus().equals("2000")) {
                    isFollow = true;
                    updateFollowIcon(isFollow);
                    CustomToastUtil.showToastText(PetConsumeHomeActivity.this, "已关注TA");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetConsumeHomeActivity", "关注 " + throwable.getMessage());
            }
        });
    }

    /**
     * Fills the details page: age always shows "---", and gender, extra and job come straight from
     * the bean. A blank or "null" birthday leaves the zodiac text unset. Otherwise the first two
     * "-"-separated parts of DateUtil.getMonthDay's result are parsed as integers and passed to
     * Utils.getZodiac.
     */
    private void bindConsumerInfo(PetConsumerInfoBean userBean, View view) {
        ViewHolder holder = new ViewHolder(view);
        LinearLayout linearLayout = view.findViewById(R.id.ll_no_data);
        // The no-data layout is always hidden on this page.
        linearLayout.setVisibility(View.GONE);
        holder.tvTaAge.setText("---");
        holder.tvTaGan.setText(userBean.getGender());
        holder.tvTaInfo.setText(userBean.getExtra());
        holder.tvTaJob.setText(userBean.getJob());
        if (TextUtils.isEmpty(userBean.getBirthday()) || "null".equalsIgnoreCase(userBean.getBirthday())) {
        } else {
            String[] temp = DateUtil.getMonthDay(userBean.getBirthday()).split("-");
            String xingzuo = Utils.getZodiac(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));
            holder.tvTaXingzuo.setText(xingzuo);
        }
    }

    private void initRecycler(View view) {
        // Runs on every page rebuild, replacing recyclerView and delegateAdapter; the collection
        // adapter that refreshCollection creates afterwards attaches to these.
        recyclerView = view.findViewById(R.id.recycl_calendar);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // 设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Binds the details page's views with ButterKnife and sets their text sizes: 14 for the
     * no-data text and textSize (13) for every title and value.
     */
    class ViewHolder {
        @BindView(R.id.tv_no_data)
        TextView tvNoData;
        @BindView(R.id.tv_sex_title)
        TextView tvSexTitle;
        @BindView(R.id.tv_ta_gan)
        TextView tvTaGan;
        @BindView(R.id.tv_age_title)
        TextView tvAgeTitle;
        @BindView(R.id.tv_ta_age)
        TextView tvTaAge;
        @BindView(R.id.tv_xingzuo_title)
        TextView tvXingzuoTitle;
        @BindView(R.id.tv_ta_xingzuo)
        TextView tvTaXingzuo;
        @BindView(R.id.tv_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_ta_job)
        TextView tvTaJob;
        @BindView(R.id.tv_qianming_title)
        TextView tvQianmingTitle;
        @BindView(R.id.tv_ta_info)
        TextView tvTaInfo;
        private int textSize = 13;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewCalculateUtil.setTextViewSize(tvNoData, 14);
            ViewCalculateUtil.setTextViewSize(tvTaInfo, textSize);
            ViewCalculateUtil.setTextViewSize(tvQianmingTitle, textSize);
            ViewCalculateUtil.setTextViewSize(tvTaJob, textSize);
            ViewCalculateUtil.setTextViewSize(tvJobTitle, textSize);
            ViewCalculateUtil.setTextViewSize(tvTaXingzuo, textSize);
            ViewCalculateUtil.setTextViewSize(tvXingzuoTitle, textSize);
            ViewCalculateUtil.setTextViewSize(tvTaAge, textSize);
            ViewCalculateUtil.setTextViewSize(tvAgeTitle, textSize);
            ViewCalculateUtil.setTextViewSize(tvTaGan, textSize);
            ViewCalculateUtil.setTextViewSize(tvSexTitle, textSize);
        }
    }

    /**
     * Opens a centered dialog at 90% of the screen width that closes on a tap outside or on back;
     * PetInfoDialogListener fills it from the tapped pet's bean.
     */
    public void showPetDialog(PetsAccountBean bean) {
        new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.layout_pet_info_dialog)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.9f).setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new PetInfoDialogListener(this, bean))
                .show();
    }

    /**
     * pageCount is the ceiling of total/size. Example: total 25 with size 10 gives 2 + 1 = 3, and
     * total 20 gives 2. Each page's collected articles are appended first, then that page's
     * opinion, food and health entries in that order. A non-"2000" status still refreshes the
     * list, while an error is logged and, for a later page, steps back one page and shows the
     * error footer.
     */
    private void loadCollections(final int page, final int size) {
        UserPetsLoad.getInstance().getCollectionList(userId, page, size, userAccount.getToken())
                .subscribe(new Action1<BaseBaenResult<PetCollectionBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetCollectionBean> result) {
                        if (result.getStatus().equals("2000")) {
                            int total = result.getData().getTotal();
                            pageCount = (total / size) + ((total % size == 0) ? 0 : 1);
                            articles.addAll(result.getData().getCollArticleList());
                            // Clearing first keeps each builder from re-adding earlier pages'
                            // entries, because all three lists are refilled on every page.
                            vertuList.clear();
                            vertuList.addAll(result.getData().getVertuList());
                            if (vertuList.size() > 0) {
                                buildVertuArticles();
                            }
                            foodList.clear();
                            foodList.addAll(result.getData().getDetailList());
                            if (foodList.size() > 0) {
                                buildFoodArticles();
                            }
                            healthList.clear();
                            healthList.addAll(result.getData().getHealthList());
                            if (healthList.size() > 0) {
                                buildHealthArticles();
                            }
                        }
                        refreshCollection();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetConsumeHomeActivity", "收藏 " + throwable.getMessage());
                        // Only a later page that is still the current one steps back. Example:
                        // page 3 fails, currentPage returns to 2 and the footer goes to state 2,
                        // so the next load-more requests page 3 again. A failed page 1 is only
                        // logged.
                        if (page > 1 && page == currentPage) {
                            currentPage--;
                            collectionAdapter.setLoadState(2);
                        }
                    }
                });
    }

    /**
     * Followed shows attention_nor with the divide_gray_color1fa1 text color; not followed shows
     * attention_sel with the peck color.
     */
    private void updateFollowIcon(boolean isFollow) {
        if (isFollow) {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(this, R.mipmap.attention_nor, ivGuangzhuImage);
            tvGuanzhu.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
        } else {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(this, R.mipmap.attention_sel, ivGuangzhuImage);
            tvGuanzhu.setTextColor(getResources().getColor(R.color.peck));
        }
    }

    /**
     * Package-private so PetInfoDialogListener can call it. zanTextView must already point at the
     * open dialog's count view, because that view's color is changed together with the icon.
     */
    void updateZanIcon(boolean isFavored, ImageView ivPraiseRight) {
        if (isFavored) {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(this, R.mipmap.icon_evaluating_left_nor, ivPraiseRight);
            zanTextView.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
        } else {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(this, R.mipmap.icon_evaluating_right, ivPraiseRight);
            zanTextView.setTextColor(getResources().getColor(R.color.peck));
        }
    }

    /**
     * Only reached while isFollow is true. That flag is set either by bindUserInfo, on the same
     * path that assigns consumerInfo, or by follow, which runs only with a non-null consumerInfo,
     * so consumerInfo is set here. The confirm dialog is dismissed on both success and error.
     */
    private void cancelFollow(final DialogHint dialog) {
        UserPetsLoad.getInstance().deleteAccountFollow(consumerInfo.getId(),
                userAccount.getToken()).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> result) {
                dialog.dismiss();
                if (result.getStatus().equals("2000")) {
                    isFollow = false;
                    updateFollowIcon(isFollow);
                    CustomToastUtil.showToastText(PetConsumeHomeActivity.this, "已取消对TA的关注");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dialog.dismiss();
                LogUtil.log("PetConsumeHomeActivity", "取消关注 " + throwable.getMessage());
            }
        });
    }

    /**
     * Flag "1" adds a favor and any other flag removes one. On "2000" the current count is parsed
     * from the text view and adjusted locally: "5" becomes "6" for flag "1" and "4" otherwise.
     * Then isFavored and the icon are updated, and favorSuccess records the outcome for
     * PetInfoCloseClickListener.
     */
    final void favor(String id, final String favorFlag, final TextView zanCountText,
                     final ImageView ivPraiseRight) {
        UserPetsLoad.getInstance().petPetsUpsFlag(id, favorFlag, userAccount.getToken())
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            favorSuccess = true;
                            int zansCount = Integer.parseInt(zanCountText.getText().toString());
                            if (favorFlag.equals("1")) {
                                isFavored = true;
                                zanCountText.setText("" + (zansCount + 1));
                                CustomToastUtil.showToastResource(PetConsumeHomeActivity.this, R.string.pet_favor_ok);
                            } else {
                                isFavored = false;
                                zansCount = zansCount - 1;
                                zanCountText.setText("" + (zansCount));
                                CustomToastUtil.showToastResource(PetConsumeHomeActivity.this, R.string.pet_quxiao_favor);
                            }
                            updateZanIcon(isFavored, ivPraiseRight);
                        } else {
                            favorSuccess = false;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        favorSuccess = false;
                        LogUtil.log("PetConsumeHomeActivity", "宠物点赞 " + throwable.getMessage());
                    }
                });
    }

    /**
     * The header shows the prefixed total. The list starts with three fixed rows at indices 0 to
     * 2, built from getCommentFavor, getShowFavor and getCircleFavor, followed from index 3 by
     * every entry of getPetsFavors. The dialog is centered at 70% of the screen width.
     */
    public void showFavorInfoDialog(final PetAccountFavorInfoBean bean) {
        new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.layout_pet_favor_info_dialog)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.7f).setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View view, int layoutRes) {
                        TextView tvPetName = view.findViewById(R.id.tv_pet_name);
                        tvPetName.setText("总获赞数" + bean.getCountFavor());
                        ViewCalculateUtil.setTextViewSize(tvPetName, 17);
                        List<PetAccountFavorsBean> tempList = new ArrayList<>();
                        PetAccountFavorsBean temp = new PetAccountFavorsBean();
                        temp.setPetName("评论获赞");
                        temp.setPetFavor(bean.getCommentFavor());
                        tempList.add(0, temp);
                        PetAccountFavorsBean temp1 = new PetAccountFavorsBean();
                        temp1.setPetName("作品获赞");
                        temp1.setPetFavor(bean.getShowFavor());
                        tempList.add(1, temp1);
                        PetAccountFavorsBean temp2 = new PetAccountFavorsBean();
                        temp2.setPetName("帖子获赞");
                        temp2.setPetFavor(bean.getCircleFavor());
                        tempList.add(2, temp2);
                        tempList.addAll(3, bean.getPetsFavors());
                        ListView listView = view.findViewById(R.id.listView);
                        listView.setAdapter(new PetConsumeHomeFaverInfoDialogListAdapter(PetConsumeHomeActivity.this, tempList));
                        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }
}
