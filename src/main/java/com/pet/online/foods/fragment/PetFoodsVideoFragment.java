/*
 * Shows a vertically paged list of food videos and lets the user share, comment on, photograph or
 * collect the current item. onCreateView binds the views, registers for EventBus events, makes the
 * status bar translucent and requests one page of foods. A successful reply fills foodList and
 * builds the VerticalAdapter, whose item callbacks and page listener keep shareBean pointing at
 * the visible item and release the video player. The login token comes from a sticky UserAccount
 * event and gates sharing, camera and collecting. A collect toggle goes to the server, and its
 * reply updates the adapter and posts a sticky CollectionFlagEvent2.
 */
package com.pet.online.foods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.nicevieoplayer.NiceVideoPlayer;
import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.bean.PetShareBean;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.event.CollectionFlagEvent;
import com.pet.online.event.CollectionFlagEvent2;
import com.pet.online.event.PetFoodVideoEvent;
import com.pet.online.event.PetFootViewPagerIndexEvtent;
import com.pet.online.foods.bean.PetFoodDetailCollectionBean;
import com.pet.online.foods.bean.PetFoodsSpecialBean;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.foods.custom.VerticalAdapter;
import com.pet.online.foods.custom.VerticalViewPager;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;
import com.pet.online.video.base.CompatHomeKeyFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

public class PetFoodsVideoFragment extends CompatHomeKeyFragment {
    private static final String TAG = "PetFoodsVideoFragment";

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * These fixed values form the only request loadFoods sends: type "2", page 1, up to 30 items.
     */
    private int page = 1;
    private int pageSize = 30;
    private int loadType = 2;
    private String token;
    private ArrayList<PetFoodsSpecialListBean> foodList = new ArrayList<>();

    private boolean userReady;
    private boolean created;
    /**
     * Filled from whichever item is showing: the first item when the pager is built, then the
     * newly selected item on every page change.
     */
    private PetShareBean shareBean;
    private VerticalAdapter adapter;
    private UserAccount userAccount;

    @BindView(R.id.vertical_viewpager)
    VerticalViewPager verticalViewpager;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Stays false within this class, so page changes do not move the adapter's current position.
     */
    private boolean autoPlay = false;

    /**
     * This handler is sticky, so a flag posted earlier is delivered when the fragment registers;
     * at that point the adapter is still null and the early return skips it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getColl(CollectionFlagEvent collectionFlagEvent) {
        LogUtil.log("wh", "flag = " + collectionFlagEvent.getFlag());
        if (adapter == null) return;
        updateCollectState(collectionFlagEvent.getFlag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pet_foods_video2, container, false);
        // Binding must come before applyStatusBarPadding and initClickListeners, which use the bound
        // fields.
        ButterKnife.bind(this, view);
        // The isRegistered check avoids registering twice when the view is recreated, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.setTranslucentStatusBar(getContext(), getResources().getColor(R.color.transparent));
        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.applyStatusBarPadding(getContext(), rlToolbar);
        created = true;
        shareBean = new PetShareBean();
        initClickListeners();
        // token may already be set here, because registering above delivers a sticky UserAccount
        // at once on the main thread; otherwise it is sent as null.
        loadFoods(loadType, page, pageSize, token);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stores the account and its token, which redirectIfNotLoggedIn and collectFood later read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount userAccount) {
        this.userAccount = userAccount;
        token = this.userAccount.getToken();
        userReady = true;
    }

    private void setupViewPager() {
        // The list can be empty, so the share bean is filled only when there is a first item.
        if (foodList.size() > 0) {
            shareBean.setConent(foodList.get(0).getDetailTitle());
            shareBean.setName(foodList.get(0).getDetailName());
            shareBean.setImagpPath(foodList.get(0).getDetailVideoImg());
            shareBean.setUrlId(foodList.get(0).getId());
        }
        // A new adapter is built on every successful load, and it starts at position 0.
        adapter = new VerticalAdapter(foodList, getContext());
        adapter.setCurrentPosition(0);
        verticalViewpager.setAdapter(adapter);
        // The limit follows the list size, so a full page of 30 items gives a limit of 30.
        verticalViewpager.setOffscreenPageLimit(foodList.size());
        adapter.setOnItemClickListener(new VerticalAdapter.OnItemClickListener() {
            @Override
            public void onVideoClick(NiceVideoPlayer player, int position) {
                // A player is released only if it is the one the manager is currently playing.
                if (player == NiceVideoPlayerManager.getInstance().getCurrentPlayer()) {
                    NiceVideoPlayerManager.getInstance().releasePlayer();
                }
            }

            @Override
            public void onPlayerClick(View view, int position) {
            }

            @Override
            public void onCameraClick(View view, int position) {
                // With no usable token the user is sent to login and no diary screen opens.
                if (redirectIfNotLoggedIn()) return;
                Intent intent = new Intent(getContext(), DiarySendActivity.class);
                intent.putExtra("type", "food_detail");
                intent.putExtra("detailId", foodList.get(position).getId());
                startActivityForResult(intent, 0x3000);
            }

            @Override
            public void onShowClick(View view, int position) {
                // Show and comment clicks both post index 1 and ignore which item was clicked.
                EventBus.getDefault().post(new PetFootViewPagerIndexEvtent(1));
            }

            @Override
            public void onCollectClick(View view, int position) {
                if (redirectIfNotLoggedIn()) return;

                collectFood(token, position);
            }

            @Override
            public void onCommentClick(View view, int position) {
                EventBus.getDefault().post(new PetFootViewPagerIndexEvtent(1));
            }
        });
        verticalViewpager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected item's id is posted first, so listeners learn the new item even
                // before the share data changes.
                EventBus.getDefault().post(new PetFoodVideoEvent(foodList.get(position).getId()));

                shareBean.setConent(foodList.get(position)
                        .getDetailTitle());
                shareBean.setName(foodList.get(position)
                        .getDetailName());
                shareBean.setImagpPath(foodList.get(position)
                        .getDetailVideoImg());
                shareBean.setUrlId(foodList.get(position).getId());
                // Whatever was playing on the previous page is stopped before the new page is
                // shown.
                NiceVideoPlayerManager.getInstance().releasePlayer();
                if (autoPlay) {
                    adapter.setCurrentPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private boolean redirectIfNotLoggedIn() {
        // A null token, an empty token or the literal text "null" in any letter case counts as
        // logged out; for example "NULL" starts LoginActivity and returns true so the caller
        // stops.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }


    private void initClickListeners() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is released before the host activity is finished, so no video keeps
                // playing after the screen closes.
                NiceVideoPlayerManager.getInstance().releasePlayer();
                getActivity().finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a token; the player is released before the share popup opens.
                if (redirectIfNotLoggedIn()) return;
                NiceVideoPlayerManager.getInstance().releasePlayer();
                PetPupowindow.init(getContext());
                PetPupowindow.showShare(shareBean, 6, 6);
            }
        });
    }

    private void updateCollectState(String flag) {
        // Only "1" and "2" change the adapter; any other value leaves it as it is, and flag must
        // not be null.
        if (flag.equals("1")) {
            adapter.setCollect(true);
        } else if (flag.equals("2")) {
            adapter.setCollect(false);
        }
    }

    /**
     * The parameters shadow the fields of the same names; loadType is turned into a string by
     * concatenation, so 2 is sent as "2".
     */
    private void loadFoods(int loadType, int page, int pageSize, String token) {
            PetFoodsLoad.getInstance().getFoodsSpecial("" + loadType, page, pageSize, token)
                    .subscribe(new Action1<BaseBaenResult<PetFoodsSpecialBean>>() {
                        @Override
                        public void call(BaseBaenResult<PetFoodsSpecialBean> bean) {
                            // Only a status of "2000" replaces the list; any other status leaves
                            // the list and pager unchanged, and errors are only logged.
                            if (bean.getStatus()
                                    .equals("2000")) {
                                // Clearing before adding keeps items from a previous load out of
                                // the new list.
                                foodList.clear();
                                foodList.addAll(bean
                                        .getData()
                                        .getList());
                                // The first item's id is posted here because onPageSelected is not
                                // relied on to fire for the initial page.
                                if (foodList.size() > 0) {
                                    EventBus.getDefault().post(new PetFoodVideoEvent(foodList.get(0)
                                            .getId()));
                                }
                                setupViewPager();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log(TAG, throwable.getMessage());
                        }
                    });
    }

    private void collectFood(String token, int position) {
        // The id is read when the request is made, from the position the adapter reported.
        String detailId = foodList.get(position).getId();
        PetFoodsLoad.getInstance().addCollection(token, detailId)
                .subscribe(new Action1<BaseBaenResult<PetFoodDetailCollectionBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFoodDetailCollectionBean> bean) {
                        // The reply reaches handleCollectResult only with status "2000", so its
                        // own status check passes for every result it gets.
                        if (bean.getStatus()
                                .equals("2000")) {
                            handleCollectResult(bean, position);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log(TAG, throwable.getMessage());
                    }
                });
    }

    @NotNull
    private void handleCollectResult(BaseBaenResult<PetFoodDetailCollectionBean> result, int position) {
        if (result.getStatus().equals("2000")) {
            // clickFlag 1 becomes "1" (collected) and any other value becomes "2" (not collected);
            // for example 0 maps to "2" and sets the adapter to not collected.
            int flag = result.getData().getClickFlag();
            String flagString;
            if (flag == 1) {
                flagString = "1";
                CustomToastUtil.showToastText(getContext(), "收藏成功");
            } else {
                flagString = "2";
                CustomToastUtil.showToastText(getContext(), "取消收藏");
            }
            LogUtil.log(TAG, "click = " + flag);
            updateCollectState(flagString);
            // The flag is posted as sticky, so a subscriber registered later still gets the latest
            // collect state.
            EventBus.getDefault().postSticky(new CollectionFlagEvent2(flagString));
        } else {
            CustomToastUtil.showToastText(getContext(), "请查看是否登录");
        }
    }
}
