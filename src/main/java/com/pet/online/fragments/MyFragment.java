/*
 * Shows the user's profile page: header fields, a row of pet entries that ends in an add-pet item,
 * and a grid of labelled shortcuts, all stacked in one RecyclerView through a vlayout
 * DelegateAdapter. The account arrives as a sticky EventBus UserAccount. Once both the account and
 * the view exist, loadPetsList fetches the home-page data, copies counters and profile fields into
 * userAccount, replaces petsList and rebuilds the adapters on the UI thread. Clicks check the
 * token, post sticky events for the opened screens to read, and start activities, some of them for
 * a result. Results for request codes 20736 and 20480 lead to a login re-check or a pet reload.
 */
package com.pet.online.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.my_adapter.MyAddPetAdapter;
import com.pet.online.adpter.my_adapter.MyLableAdapter;
import com.pet.online.adpter.my_adapter.MyLinearViewAdapter;
import com.pet.online.centre.activity.AddPetPetsActivity;
import com.pet.online.centre.activity.CentreGetBrowseArticleListActivity;
import com.pet.online.centre.activity.CentreSelActivity;
import com.pet.online.centre.activity.EditDataActivity;
import com.pet.online.centre.activity.HelpCenterActivity;
import com.pet.online.centre.activity.MyCommentActivity;
import com.pet.online.centre.activity.MyShenqinActivity;
import com.pet.online.centre.activity.PetAttentionAndFensiActivity;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.activity.PetInviteActivity;
import com.pet.online.centre.activity.PetMyDoorActivity;
import com.pet.online.centre.activity.PetMyTieziActivity;
import com.pet.online.centre.activity.PetsDetialActivity;
import com.pet.online.centre.adapter.PetConsumeHomeFaverInfoDialogListAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.IsPetBean;
import com.pet.online.centre.bean.PetAccountFavorInfoBean;
import com.pet.online.centre.bean.PetAccountFavorsBean;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.bean.UserAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.PetDialog;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetHomePageRefite;
import com.pet.online.event.PetUpdateUserInfoEvent;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.event.PetsUserEvent;
import com.pet.online.foods.activity.PetFoodShowActivity;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.LoginUtil;
import com.pet.online.util.SystemUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Stays an EventBus subscriber from onCreate to onDestroy, so its fields, the adapters among them,
 * can outlive one view and are attached again when onCreateView runs a second time.
 */
public class MyFragment extends Fragment {

    /**
     * Built once by setupPetAdapter over the petsList of that moment. Later list changes reach it
     * only through setPets, because loadPetsList swaps the list reference.
     */
    private MyAddPetAdapter addPetAdapter;
    @BindView(R.id.recycler_list_label)
    PetRecyclerView mRecyclerView;
    /**
     * Null until the first setupLabelAdapter call. When the view is recreated, setupRecyclerView
     * adds it again to the fresh DelegateAdapter.
     */
    private MyLableAdapter labelAdapter;
    private MyLinearViewAdapter linearViewAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Parallel resource arrays read in onCreateView. labelNames.length sets how many grid cells
     * the label adapter gets, and the label click listener matches on these names.
     */
    private TypedArray labelImages;
    private String[] labelNames;
    @BindView(R.id.ll_fensi)
    LinearLayout llFensi;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    /**
     * Recreated by every setupRecyclerView call. Sections appear in the order they are added:
     * pets, then the linear view, then labels.
     */
    private DelegateAdapter delegateAdapter;

    @BindView(R.id.tv_sel_slices)
    TextView tvZan;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.iv_my_header)
    ImageView ivMyHeader;
    @BindView(R.id.text_pet_number)
    TextView textPetNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;


    @BindView(R.id.tv_like_sel_update)
    TextView selUpdate;

    /**
     * Created on the first showWaitDialog call and reused after that; dismissWaitDialog tolerates
     * it never having been created.
     */
    private WaitDialog waitDialog;

    /**
     * Starts as an empty account, so the null branch of updateUserInfoViews applies only after a
     * null is assigned. The sticky event and verifyLoginAndRefresh replace it whole; loadPetsList
     * fills in some of its fields.
     */
    private UserAccount userAccount = new UserAccount();

    /**
     * Holds the real pets plus one placeholder added by addPetPlaceholder. Pet-adapter click
     * positions are used directly as indexes into this list.
     */
    private List<PetsAccountBean> petsList = new ArrayList<>();
    /**
     * Both flags gate the first load, which needs the bound views and the account. These can
     * arrive in either order: the account in onCreate or later, the view in onCreateView.
     */
    private boolean viewCreated = false;
    private boolean userInfoReceived = false;
    /**
     * Set only by the network check in onCreateView and cleared only by a PetHomePageRefite event.
     * While it is true, header, label and pet clicks are ignored.
     */
    private boolean networkUnavailable = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView, means any pending sticky UserAccount or
        // PetUpdateUserInfoEvent is delivered now, possibly before any view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the super call and pairs with the registration in onCreate, so no
        // subscriber runs after this point.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Called before adjustTextSizes and the other ViewCalculateUtil sizing calls that come
        // after it.
        UIUtils.getInstance(getContext());
        // Binding has to come first, because setupRecyclerView and updateUserInfoViews use the
        // injected views.
        ButterKnife.bind(this, rootView);
        // The label arrays must be loaded before refreshAdapters, because setupLabelAdapter reads
        // both of them.
        this.labelImages = this.getResources().obtainTypedArray(R.array.label_image);
        this.labelNames = this.getResources().getStringArray(R.array.lable_name);
        // The recycler view and delegateAdapter must exist before refreshAdapters adds sections to
        // them.
        this.setupRecyclerView();
        // Set before loadDataIfReady, so an account already received in onCreate triggers the load
        // from here.
        this.viewCreated = true;
        // Shows the account held at this moment; server fields replace it later through
        // refreshWithPetCount.
        this.updateUserInfoViews();
        this.refreshAdapters();
        this.adjustTextSizes();
        // Offline, nothing is loaded and the flag blocks clicks. The sections set up above stay
        // visible, holding only what petsList held already.
        if (!SystemUtil.isNetworkAvailable(this.getContext())) {
            this.networkUnavailable = true;
            CustomToastUtil.showToastText(this.getContext(), "当前网络不可用");
        } else {
            this.networkUnavailable = false;
            this.loadDataIfReady();
        }
        return rootView;
    }

    /**
     * Does nothing while networkUnavailable is set. Only the avatar, name, favor-count and
     * iv_my_sel paths go through checkLogin. The fans, follow and invite-code cases run without
     * any token check.
     */
    @OnClick(value={R.id.iv_my_header, R.id.tv_user_name, R.id.ll_guanzhu, R.id.ll_fensi, R.id.ll_yaoqing, R.id.tv_like_sel_update, R.id.iv_my_sel, R.id.tv_sel_slices})
    public void onViewClicked(View view) {
        if (this.networkUnavailable) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_like_sel_update: {
                // Passes the whole userAccount as the "data" extra. A RESULT_OK for 20736 leads to
                // verifyLoginAndRefresh in onActivityResult.
                Intent intent = new Intent(this.getContext(), EditDataActivity.class);
                intent.putExtra("data", this.userAccount);
                this.startActivityForResult(intent, 20736);
                break;
            }
            case R.id.ll_fensi: {
                // The sticky post lets PetAttentionAndFensiActivity read the account id and token
                // when it registers. The type extra is 2 here and 1 in the follow case.
                PetsUserEvent petsUserEvent = new PetsUserEvent(userAccount.getAccountId(),userAccount.getToken());
                EventBus.getDefault().postSticky(petsUserEvent);
                Intent intent = new Intent(getContext(), PetAttentionAndFensiActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            }
            case R.id.ll_guanzhu: {
                PetsUserEvent petsUserEvent = new PetsUserEvent(userAccount.getAccountId(),userAccount.getToken());
                EventBus.getDefault().postSticky(petsUserEvent);
                Intent intent = new Intent(getContext(), PetAttentionAndFensiActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            }
            case R.id.iv_my_sel:
                if (this.checkLogin()) {
                    Intent intent = new Intent(this.getContext(), CentreSelActivity.class);
                    // 0x1000 equals 4096, the code also used for the login screen, and
                    // onActivityResult takes no action for it.
                    this.startActivityForResult(intent, 0x1000);
                    break;
                }
                return;
            case R.id.tv_sel_slices:
                if (this.checkLogin()) {
                    // Uses the current account id; the response is shown in showFavorInfoDialog.
                    loadFavorInfo(userAccount.getAccountId());
                    break;
                }
                return;
            case R.id.iv_my_header:
            case R.id.tv_user_name:
                if (this.checkLogin()) {
                    Intent intent = new Intent(this.getContext(), PetConsumeHomeActivity.class);
                    // Opens PetConsumeHomeActivity on the user's own account id, with typeView 0.
                    intent.putExtra("uId", userAccount.getAccountId());
                    intent.putExtra("typeView",0);
                    startActivity(intent);

                    break;
                }
                return;
            case R.id.ll_yaoqing:
                // Copies whatever tvYaoqing shows, which is "0" when no invitation code is known.
                Utils.copyToClipboard(tvYaoqing.getText().toString(), getContext());
                break;

        }
    }

    /**
     * Inserts at index n, so the caller picks the position. refreshWithPetCount passes the list
     * size to append after the real pets, and loadDataIfReady passes 0 when no pets were fetched.
     * Example: with 2 pets, n is 2 and the list becomes pet, pet, placeholder. It also dismisses
     * the wait dialog, because the pet-loading paths finish through here.
     */
    private void addPetPlaceholder(int n) {
        this.dismissWaitDialog();
        // An entry whose petImg is "1" is the "add pet" item rather than a real pet
        PetsAccountBean gsp= new PetsAccountBean();
        gsp.setPetName("添加宠物");
        gsp.setPetImg("1");
        this.petsList.add(n,gsp);
    }

    /**
     * Applies fixed sizes to the header texts through ViewCalculateUtil. It runs once per view
     * creation, after the adapters are set up.
     */
    private void adjustTextSizes() {
        ViewCalculateUtil.setTextViewSize(this.tvUserName, 16);
        ViewCalculateUtil.setTextViewSize(this.tvUserInfo, 13);
        ViewCalculateUtil.setTextViewSize(this.textPetNumber, 10);
        ViewCalculateUtil.setTextViewSize(this.tvGroup, 14);
        ViewCalculateUtil.setTextViewSize(this.tvFensi, 14);
        ViewCalculateUtil.setTextViewSize(this.tvZan, 12);
        ViewCalculateUtil.setTextViewSize(this.selUpdate, 12);
        ViewCalculateUtil.setTextViewSize(this.tvYaoqing, 14);
    }

    private void dismissWaitDialog() {
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
        }
    }

    /**
     * Returns until both the account and the view are present. A token counts as usable when it is
     * non-empty and is not the text "null" in any letter case; checkLogin, the click listeners and
     * updateUserInfoViews use the same test. With a usable token the pets are fetched; otherwise
     * only the add-pet placeholder is shown.
     */
    private void loadDataIfReady() {
        if (!this.userInfoReceived || !this.viewCreated) return;
        if (!TextUtils.isEmpty(this.userAccount.getToken()) && !"null".equalsIgnoreCase(this.userAccount.getToken())) {
            this.loadPetsList();
            return;
        }
        this.addPetPlaceholder(0);
        this.setupPetAdapter();
    }

    /**
     * Shows the wait dialog on the calling thread, then subscribes on a new thread. Each callback
     * dismisses the dialog and stops if the fragment has no activity any more. Otherwise it moves
     * the list and view changes onto the UI thread, where adapters and views must be touched.
     */
    private void loadPetsList() {
        this.showWaitDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserPetsLoad.getInstance().getAccountHomePage(MyFragment.this.userAccount.getAccountId(), MyFragment.this.userAccount.getToken()).subscribe(new Action1<BaseBaenResult<UserAccountBean>>() {
                    @Override
                    public void call(BaseBaenResult<UserAccountBean> userAccountBeanBaseBaenResult) {
                        MyFragment.this.dismissWaitDialog();
                        final Activity activity = MyFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only status "2000" uses the data. Any other status clears the
                                // list and shows just the placeholder, the same as the error path.
                                if (userAccountBeanBaseBaenResult.getStatus().equals("2000")) {
                                    MyFragment.this.petsList.clear();
                                    // clear() empties the list the pet adapter still holds; the
                                    // reference is then replaced, and setupPetAdapter passes the
                                    // new list on through setPets.
                                    MyFragment.this.petsList = userAccountBeanBaseBaenResult.getData().getPetsList();
                                    if (MyFragment.this.petsList.size() > 0) {
                                        // The sticky IsPetBean tells later subscribers whether the
                                        // account has at least one pet; an empty list posts false.
                                        EventBus.getDefault().postSticky(new IsPetBean(true));
                                    } else {
                                        EventBus.getDefault().postSticky(new IsPetBean(false));
                                    }
                                    // Fields are copied into the existing userAccount instead of
                                    // replacing it, so the token and account id it already holds
                                    // are kept.
                                    MyFragment.this.userAccount.setInvitationCode(userAccountBeanBaseBaenResult.getData().getReCode());
                                    MyFragment.this.userAccount.setFansNumber(userAccountBeanBaseBaenResult.getData().getFansNumber());
                                    MyFragment.this.userAccount.setFollowNumber(userAccountBeanBaseBaenResult.getData().getFollowNumber());
                                    MyFragment.this.userAccount.setCountFavor(userAccountBeanBaseBaenResult.getData().getCountFavor());//点赞数
                                    MyFragment.this.userAccount.setHeadImg(userAccountBeanBaseBaenResult.getData().getAccount().getHeadImg());//头像
                                    MyFragment.this.userAccount.setBirthday(userAccountBeanBaseBaenResult.getData().getAccount().getBirthday());
                                    MyFragment.this.userAccount.setExtra(userAccountBeanBaseBaenResult.getData().getAccount().getExtra());//个人信息
                                    MyFragment.this.userAccount.setJob(userAccountBeanBaseBaenResult.getData().getAccount().getJob());
                                    MyFragment.this.userAccount.setNickName(userAccountBeanBaseBaenResult.getData().getAccount().getNickName());
                                    MyFragment.this.userAccount.setGender(userAccountBeanBaseBaenResult.getData().getAccount().getGender());

                                    // The count excludes the placeholder. With 3 pets, the
                                    // placeholder goes to index 3 after the header views are
                                    // redrawn from the updated account.
                                    MyFragment.this.refreshWithPetCount(MyFragment.this.petsList.size());
                                } else {
                                    MyFragment.this.petsList.clear();
                                    MyFragment.this.refreshWithPetCount(0);
                                }
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        MyFragment.this.dismissWaitDialog();
                        final Activity activity = MyFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error is only logged; the page falls back to showing the
                                // placeholder alone.
                                LogUtil.log("MyFragment", throwable.getMessage());
                                MyFragment.this.petsList.clear();
                                MyFragment.this.refreshWithPetCount(0);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Subscribes without choosing a scheduler here, so showFavorInfoDialog runs on whatever thread
     * the load delivers on. Errors are only logged, and no dialog is shown.
     */
    private void loadFavorInfo(String uId) {
        UserPetsLoad.getInstance().getAccountFavorInfo(uId,userAccount.getToken()).subscribe(new Action1<BaseBaenResult<PetAccountFavorInfoBean>>() {
            @Override
            public void call(BaseBaenResult<PetAccountFavorInfoBean> petAccountFavorInformation) {
                showFavorInfoDialog(petAccountFavorInformation.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("MyFragment", throwable.getMessage());
            }
        });
    }


    /**
     * Builds a centred dialog at 0.7 of the screen width with height ratio 0.2, which closes on
     * back, on an outside tap or on the close icon.
     */
    public void showFavorInfoDialog(final PetAccountFavorInfoBean petAccountFavorInformation) {
        new PetDialog.Builder(getContext(), getChildFragmentManager())
                .setDialogView(R.layout.layout_pet_favor_info_dialog)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.7f)
                .setGravity(Gravity.CENTER)
                .setHeightRatio(0.2f)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View rootView, int dialogHei) {

                        TextView textVie = rootView.findViewById(R.id.tv_pet_name);
                        ViewCalculateUtil.setTextViewSize(textVie, 17);
                        textVie.setText("总获赞数" + petAccountFavorInformation.getCountFavor());
                        ListView listView = rootView.findViewById(R.id.listView);
                        // The list gets three fixed total rows at positions 0 to 2, from
                        // getCommentFavor, getShowFavor and getCircleFavor. The entries of
                        // getPetsFavors follow from index 3. Example: two pet entries give five
                        // rows.
                        List<PetAccountFavorsBean> accountFavorsBeanList = new ArrayList<>();

                        PetAccountFavorsBean petAccountFavorsBean = new PetAccountFavorsBean();
                        petAccountFavorsBean.setPetName("评论获赞");
                        petAccountFavorsBean.setPetFavor(petAccountFavorInformation.getCommentFavor());
                        accountFavorsBeanList.add(0, petAccountFavorsBean);

                        PetAccountFavorsBean petAccountFavorsBean1 = new PetAccountFavorsBean();
                        petAccountFavorsBean1.setPetName("作品获赞");
                        petAccountFavorsBean1.setPetFavor(petAccountFavorInformation.getShowFavor());
                        accountFavorsBeanList.add(1, petAccountFavorsBean1);

                        PetAccountFavorsBean petAccountFavorsBean2 = new PetAccountFavorsBean();
                        petAccountFavorsBean2.setPetName("帖子获赞");
                        petAccountFavorsBean2.setPetFavor(petAccountFavorInformation.getCircleFavor());
                        accountFavorsBeanList.add(2, petAccountFavorsBean2);

                        accountFavorsBeanList.addAll(3, petAccountFavorInformation.getPetsFavors());
                        PetConsumeHomeFaverInfoDialogListAdapter petConsumeHomeFaverInfoDialogListAdapter = new PetConsumeHomeFaverInfoDialogListAdapter(getContext(), accountFavorsBeanList);
                        listView.setAdapter(petConsumeHomeFaverInfoDialogListAdapter);

                        // Closes through the IDialog handle passed to onBuild.
                        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Only clears networkUnavailable. No reload starts here, so fresh data waits for another
     * event, a result or a new view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateUserInfo(PetHomePageRefite petHomePageRefite) {
        this.networkUnavailable = false;
    }

    /**
     * Because it is sticky, an instance posted before registration arrives during onCreate. A
     * reload runs only when isUpdater() is true.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getUpdateUserInfo(PetUpdateUserInfoEvent petUpdateUserInfoEvent) {
        if (petUpdateUserInfoEvent.isUpdater()){
            loadPetsList();
        }
    }


    /**
     * Replaces userAccount with the posted instance. If the view already exists it loads at once;
     * otherwise loadDataIfReady does it from onCreateView. This path calls loadPetsList without
     * the token test that loadDataIfReady applies.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
        this.userInfoReceived = true;
        if (this.viewCreated && this.userInfoReceived) {
            this.loadPetsList();
        }
    }
    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (n == 20736) {
                    if (n2 == -1) {
                        MyFragment.this.verifyLoginAndRefresh();
                    }
                } else if (n == 20480 && n2 == -1) {
                    MyFragment.this.loadPetsList();
                }
            }
        });
    }

    /**
     * Returns true for a usable token. Otherwise it starts LoginActivity for result 4096 and
     * returns false, so the caller stops.
     */
    private boolean checkLogin() {
        if (!TextUtils.isEmpty(this.userAccount.getToken()) && !"null".equalsIgnoreCase(this.userAccount.getToken())) {
            return true;
        }
        this.startActivityForResult(new Intent(this.getContext(), LoginActivity.class), 4096);
        return false;
    }

    /**
     * The order matters. The header is redrawn from the updated account first, then the
     * placeholder goes in at index n, so the adapters see the final list.
     */
    private void refreshWithPetCount(int n) {
        this.updateUserInfoViews();
        this.addPetPlaceholder(n);
        this.refreshAdapters();
    }

    /**
     * The pet section is set up before the labels, so on the first call the DelegateAdapter order
     * is pets, then linear view, then labels.
     */
    private void refreshAdapters() {
        this.setupPetAdapter();
        this.setupLabelAdapter();
    }

    /**
     * Dispatches on the label text, so each branch must match a lable_name entry exactly; a name
     * with no match does nothing. The help-center label is the only one that works without a
     * token. The invite screen is started for result code 1, which onActivityResult ignores. The
     * other screens start through the Context, so no result comes back to this fragment.
     */
    private void setLabelClickListener(MyLableAdapter myLableAdapter) {
        myLableAdapter.setListener(new MyLableAdapter.MyOnClickLinstener() {
            @Override
            public void onLabelClick(View view, int n, String string) {
                if (MyFragment.this.networkUnavailable) {
                    return;
                }
                // "帮助中心" is checked before the token test, so this label is the one reachable
                // while logged out.
                if (string.equals("帮助中心")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), HelpCenterActivity.class);
                    MyFragment.this.getContext().startActivity(intent);
                    return;
                }
                if (TextUtils.isEmpty(MyFragment.this.userAccount.getToken()) || "null".equalsIgnoreCase(MyFragment.this.userAccount.getToken())) {
                    Intent intent = new Intent(MyFragment.this.getContext(), LoginActivity.class);
                    MyFragment.this.startActivityForResult(intent, 4096);
                    return;
                }
                if (string.equals("我的帖子")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), PetMyTieziActivity.class);
                    MyFragment.this.getContext().startActivity(intent);
                } else if (string.equals("收藏")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), CentreGetBrowseArticleListActivity.class);
                    intent.putExtra("layoutType",0);
                    MyFragment.this.getContext().startActivity(intent);
                } else if (string.equals("评论")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), MyCommentActivity.class);
                    MyFragment.this.getContext().startActivity(intent);
                } else if (string.equals("浏览记录")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), CentreGetBrowseArticleListActivity.class);
                    intent.putExtra("layoutType",1);
                    MyFragment.this.getContext().startActivity(intent);
                } else if (string.equals("邀请好友")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), PetInviteActivity.class);
                    MyFragment.this.startActivityForResult(intent, 1);
                } else if (string.equals("我的作品")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), PetFoodShowActivity.class);
                    intent.putExtra("detailId",userAccount.getAccountId());
                    intent.putExtra("viewType",1);
                    MyFragment.this.getContext().startActivity(intent);
                }else if (string.equals("申请")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), MyShenqinActivity.class);
                    MyFragment.this.getContext().startActivity(intent);
                }else if (string.equals("订单")) {
                    Intent intent = new Intent(MyFragment.this.getContext(), PetMyDoorActivity.class);
                    MyFragment.this.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses n as an index into petsList, so adapter positions must follow list order. The
     * placeholder opens AddPetPetsActivity with pet id "0", and a real pet opens
     * PetsDetialActivity with its id, each through a sticky PetsDetailEvent. Every branch, the
     * login one included, uses 20480, so a RESULT_OK reloads the pets.
     */
    private void setPetClickListener() {
        this.addPetAdapter.setListener(new MyAddPetAdapter.OnClickAddPets() {
            @Override
            public void onAddPetClick(View view, int n, long n2) {
                if (MyFragment.this.networkUnavailable) {
                    return;
                }
                if (!TextUtils.isEmpty(MyFragment.this.userAccount.getToken()) && !"null".equalsIgnoreCase(MyFragment.this.userAccount.getToken())) {
                    if(MyFragment.this.petsList.get(n).getPetImg().equals("1")){
                        PetsDetailEvent petsDetailEvent= new PetsDetailEvent("0",MyFragment.this.userAccount.getToken());
                        EventBus.getDefault().postSticky(petsDetailEvent);
                        Intent intent = new Intent(MyFragment.this.getContext(), AddPetPetsActivity.class);
                        MyFragment.this.startActivityForResult(intent,20480);
                    }else {
                        PetsDetailEvent petsDetailEvent = new PetsDetailEvent(MyFragment.this.petsList.get(n).getId(),MyFragment.this.userAccount.getToken());
                        EventBus.getDefault().postSticky(petsDetailEvent);
                        Intent intent = new Intent(MyFragment.this.getContext(), PetsDetialActivity.class);
                        MyFragment.this.startActivityForResult(intent,20480);
                    }

                    return;
                }
                Intent intent = new Intent(MyFragment.this.getContext(), LoginActivity.class);
                MyFragment.this.startActivityForResult(intent,20480);
            }
        });
    }

    /**
     * The first call builds a 4-column grid section, adds it after any existing sections and
     * attaches the click listener. Later calls only notify the adapter, which keeps the same label
     * arrays.
     */
    private void setupLabelAdapter() {
        if (this.labelAdapter == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAutoExpand(false);
            this.labelAdapter = new MyLableAdapter(this.getContext(), gridLayoutHelper, this.labelImages, this.labelNames, 48, this.labelNames.length);
            this.delegateAdapter.addAdapter(this.labelAdapter);
            this.setLabelClickListener(this.labelAdapter);
            return;
        }
        this.labelAdapter.notifyDataSetChanged();
    }

    /**
     * The first call adds the pet section with linearViewAdapter right after it, so the linear
     * section always follows the pets. Later calls hand over the current list, because
     * loadPetsList may have replaced the reference.
     */
    private void setupPetAdapter() {
        if (this.addPetAdapter == null) {
            this.addPetAdapter = new MyAddPetAdapter(this.getContext(), this.petsList);
            this.delegateAdapter.addAdapter(this.addPetAdapter);
            this.linearViewAdapter = new MyLinearViewAdapter(this.getContext(), 1, 1);
            this.delegateAdapter.addAdapter(this.linearViewAdapter);
            this.setPetClickListener();
            return;
        }
        this.addPetAdapter.setPets(this.petsList);
    }

    /**
     * Runs on every onCreateView and builds a new DelegateAdapter each time. Adapters kept from an
     * earlier view are added again in the original order. On the first creation both are null, and
     * refreshAdapters adds them instead.
     */
    private void setupRecyclerView() {
        Context context = this.getContext();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        this.mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        this.mRecyclerView.setRecycledViewPool(recycledViewPool);
        // The shared pool keeps at most 15 spare views for item type 0.
        recycledViewPool.setMaxRecycledViews(0, 15);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setNestedScrollingEnabled(true);
        // The sections inflate different rows under the same item type 0, so their types are kept apart.
        this.delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        if (this.addPetAdapter != null) {
            this.delegateAdapter.addAdapter(this.addPetAdapter);
            this.delegateAdapter.addAdapter(this.linearViewAdapter);
        }
        if (this.labelAdapter != null) {
            this.delegateAdapter.addAdapter(this.labelAdapter);
        }
        this.mRecyclerView.setAdapter(this.delegateAdapter);
    }

    /**
     * Reuses one WaitDialog created against the context of its first use.
     */
    private void showWaitDialog() {
        if (this.waitDialog == null) {
            this.waitDialog = new WaitDialog(this.getContext());
        }
        this.waitDialog.show();
    }

    /**
     * Each header field falls back to a default when its value is empty or the text "null".
     * Counters fall back to "0", the bio to a fixed phrase, and the avatar to the bundled default
     * image.
     */
    private void updateUserInfoViews() {
        if (this.userAccount == null) {
            this.tvYaoqing.setText("0");
            this.tvGroup.setText("0");
            this.tvFensi.setText("0");
            this.tvUserInfo.setText("这个人很懒，什么都没留下");
            this.textPetNumber.setText("");
            this.tvUserName.setText("请点击登录");
            this.ivMyHeader.setImageResource(R.mipmap.the_default_avatar_bule);
            return;
        }
        if (!TextUtils.isEmpty(this.userAccount.getExtra()) && !"null".equalsIgnoreCase(this.userAccount.getExtra().trim())) {
            this.tvUserInfo.setText(this.userAccount.getExtra());
        } else {
            this.tvUserInfo.setText("这个人很懒，什么都没留下");
        }
        // The nickID shown here is remembered in string, because the name below depends on whether
        // an ID exists.
        String string = "";
        if (!TextUtils.isEmpty(this.userAccount.getNickID()) && !"null".equalsIgnoreCase(this.userAccount.getNickID())) {
            TextView textView = this.textPetNumber;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ID : ");
            stringBuilder.append(this.userAccount.getNickID());
            textView.setText(stringBuilder.toString());
            string = this.userAccount.getNickID();
        } else {
            this.textPetNumber.setText("");
        }
        if (!TextUtils.isEmpty(this.userAccount.getToken()) && !"null".equalsIgnoreCase(this.userAccount.getToken())) {
            if (!TextUtils.isEmpty(this.userAccount.getNickName()) && !"null".equalsIgnoreCase(this.userAccount.getNickName())) {
                // The name needs a usable token and nickname; with a token but no nickname, the
                // current text is left unchanged. If an ID exists and the nickname contains "用户",
                // its first two characters are joined to the ID. Example: "用户x9" with nickID 1024
                // shows "用户1024".
                String string2 = TextUtils.isEmpty(string) ? this.userAccount.getNickName() : (this.userAccount.getNickName().contains("用户") ? this.userAccount.getNickName().substring(0, 2) + this.userAccount.getNickID() : this.userAccount.getNickName());
                this.tvUserName.setText(string2);
            }
        } else {
            this.tvUserName.setText("请点击登录");
        }
        // A head image containing "这里是默认图片" also uses the bundled default. Other images load
        // circle-cropped through GlideImageLoader, with the default as placeholder, error and
        // fallback image.
        string = this.userAccount.getHeadImg();
        if (!TextUtils.isEmpty(string) && !"null".equalsIgnoreCase(string)) {
            if (string.contains("这里是默认图片")) {
                this.ivMyHeader.setImageResource(R.mipmap.the_default_avatar_bule);
            } else {
                RequestOptions requestOptions = new RequestOptions().circleCrop();
                requestOptions.placeholder(R.mipmap.the_default_avatar_bule);
                requestOptions.error(R.mipmap.the_default_avatar_bule);
                requestOptions.fallback(R.mipmap.the_default_avatar_bule);
                new GlideImageLoader(requestOptions).displayImage(this.getContext(), string, this.ivMyHeader);
            }
        } else {
            this.ivMyHeader.setImageResource(R.mipmap.the_default_avatar_bule);
        }
        // The invitation code, follow count and fans count each show "0" when missing, so the copy
        // action on tvYaoqing can copy "0".
        String string3 = this.userAccount.getInvitationCode();
        if (TextUtils.isEmpty(this.userAccount.getInvitationCode()) || "null".equalsIgnoreCase(this.userAccount.getInvitationCode())) {
            string3 = "0";
        }
        this.tvYaoqing.setText(string3);
        TextView textView = this.tvGroup;
        string3 = this.userAccount.getFollowNumber();
        if (TextUtils.isEmpty(this.userAccount.getFollowNumber()) || "null".equalsIgnoreCase(this.userAccount.getFollowNumber())) {
            string3 = "0";
        }
        textView.setText(string3);
        TextView textView2 = this.tvFensi;
        string = this.userAccount.getFansNumber();
        if (TextUtils.isEmpty(this.userAccount.getFansNumber()) || "null".equalsIgnoreCase(this.userAccount.getFansNumber())) {
            string = "0";
        }
        textView2.setText(string);
    }

    /**
     * Reads the token from the account saved in PetHistoryDao, not from userAccount. On status
     * "2000" it replaces userAccount, refreshes the adapters, reloads the pets, copies the stored
     * phone into the returned account and publishes it through LoginUtil. Any other status shows
     * the server message; an error is only logged.
     */
    private void verifyLoginAndRefresh() {
        PetHistoryDao petHistoryDao = new PetHistoryDao(this.getContext());
        String string = petHistoryDao.queryAccount().getToken();
        AccountLoginVerifyLoad.getInstance().queryAccount(string).subscribe(new Action1<BaseBaenResult<UserAccount>>() {
            @Override
            public void call(BaseBaenResult<UserAccount> baseBaenResult) {
                MyFragment.this.dismissWaitDialog();
                if (baseBaenResult.getStatus().equals("2000")) {
                    MyFragment.this.userAccount = baseBaenResult.getData();
                    MyFragment.this.refreshAdapters();
                    MyFragment.this.loadPetsList();
                    baseBaenResult.getData().setPhone(petHistoryDao.queryAccount().getPhone());
                    LoginUtil.getInstance().postUserAccount(MyFragment.this.getContext(), baseBaenResult.getData());
                    return;
                }
                CustomToastUtil.showToastText(MyFragment.this.getContext(), baseBaenResult.getMsg());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                MyFragment.this.dismissWaitDialog();
                LogUtil.log("Throwable", "=" + throwable.getMessage());
            }
        });
    }


}
