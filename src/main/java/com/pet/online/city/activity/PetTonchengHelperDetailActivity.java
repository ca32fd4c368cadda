/*
 * Shows one item's detail above its comment list, and lets a signed-in user like it, comment,
 * reply and share. The item is a help request, a followed post or a health-circle topic, chosen by
 * the "viewType" extra. initData reads the item id and subscribes to a sticky UserAccount that
 * supplies token and profile fields. initView builds one DelegateAdapter whose sub-adapters are
 * appended in order (detail, comment title, empty-state, comment list), then starts the detail
 * load and the comment load. Detail loads use RxJava loaders and fill helpBean, reviewBean or
 * healthCircleBean; comments come back through OKHttpUtils as a Handler message that replaces the
 * comments field. Comments, replies and likes branch on viewType to the matching loader and reload
 * the comments or the detail when the status is "2000".
 */
package com.pet.online.city.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.CommenttecontAdapter;
import com.pet.online.adpter.PetNorCommentAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.DetailCommentRequst;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetReviewDetailAdapter;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHealthCircleDetailBean;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.dialog.PetCitytonchengShareDialog;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.foods.adapter.PetFoodTitleAdapter;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.PetConsumerInfoBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.OKHttpUtils;
import com.pet.online.util.OptionJson;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 同城求助详情
 */

public class PetTonchengHelperDetailActivity extends BaseActivity {
    private String extraText = "";
    private String itemId = "";
    private PetFoodTitleAdapter foodTitleAdapter;
    private PetNorCommentAdapter norCommentAdapter;
    private CommenttecontAdapter commentAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Only the bean matching viewType is ever fetched; the other two stay null and are still
     * passed, as null, into the PetReviewDetailAdapter constructor.
     */
    private PetHelpAllBean helpBean;
    private PetReviewBean reviewBean;
    private PetHealthCircleBean healthCircleBean;
    private int pageSize = 30;
    /**
     * Created lazily by showCommentDialog and reused for every comment and reply; whichever
     * AccountOnClickListener was set on it last decides whether Send posts a new comment or a
     * reply.
     */
    private CommentDialog commentDialog;
    /**
     * Set only by getUserAccount. The click handlers treat null, empty or the literal text "null"
     * in any case as signed out and open LoginActivity instead.
     */
    private String token;
    /**
     * Source of accountId, headImg and nickName for every comment and reply map sent to the
     * server.
     */
    private UserAccount userAccount;
    /**
     * Hidden for viewType 1, where llReviewTitle is shown in its place.
     */
    @BindView(R.id.rl_review_title)
    RelativeLayout rlReviewTitle;
    @BindView(R.id.ll_review_title)
    LinearLayout llReviewTitle;
    //返回按钮
    @BindView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    //工具栏
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    /**
     * Header bar used only for viewType 1; the other view types hide it and show toolbar.
     */
    @BindView(R.id.ll_toolbars)
    LinearLayout llToolbars;
    @BindView(R.id.fl_image_return)
    FrameLayout flImageReturn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty-state container; setLoadingVisibility always shows exactly one of it and recyclerView.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Author avatar for help and topic details; onViewClicked reads the account id from helpBean
     * or healthCircleBean.
     */
    @BindView(R.id.iv_pet_head_city)
    ImageView ivPetHeadCity;
    @BindView(R.id.tv_pet_name_city)
    TextView tvPetNameCity;
    /**
     * Avatar for the followed-post header, filled by bindUserInfo and opening the profile of
     * reviewBean's account.
     */
    @BindView(R.id.iv_pet_head)
    ImageView ivPetHead;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.tv_pet_sing)
    TextView tvPetSing;
    /**
     * Opens the comment dialog for a new top-level comment after a login check.
     */
    @BindView(R.id.tv_food_send)
    TextView tvFoodSend;
    //空页面显示
    @BindView(R.id.text_massge)
    TextView textMassge;
    /**
     * Its background alpha is lowered in initView.
     */
    @BindView(R.id.cb_sex)
    CheckBox cbSex;

    //视图的类型
    private int viewType = 0;
    /**
     * Created once by refreshReviewAdapter and added to delegateAdapter before any other
     * sub-adapter, so it stays the first block of the list.
     */
    private PetReviewDetailAdapter reviewDetailAdapter;
    /**
     * Replaced by a new Handler on every reloadComments call; requestComments reads this field
     * only inside its callbacks, so messages go to the most recently created handler.
     */
    private Handler handler = new Handler();
    private boolean isReplying;
    /**
     * Replaced wholesale when a non-empty list arrives; the click listeners index it by position,
     * and an empty or failed reload leaves the previous list in place.
     */
    private ArrayList<DetailCommentList> comments = new ArrayList<>();
    /**
     * Picked per viewType in initView and forwarded to OptionJson.parseComments; stays 7 if
     * viewType has no branch there.
     */
    private int commentType = 7;

    /**
     * Sticky, so a UserAccount posted before this activity existed is still delivered; when
     * registration happens on the main thread, EventBus delivers it inside register(), before
     * initData continues.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.token = userAccount.getToken();
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_food_show_detail;
    }

    /**
     * A missing "id" extra leaves itemId null; a missing "viewType" falls back to 0, the
     * help-request detail.
     */
    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy; registering twice without it makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        itemId = intent.getStringExtra("id");
        viewType = intent.getIntExtra("viewType", 0);
        UIUtils.getInstance(this);
    }

    @Override
    protected void initView() {
        // 50 of 255 makes the background about 20% opaque.
        cbSex.getBackground().setAlpha(50);
        initRecyclerView();
        setClickListeners();
        // Runs before any bean has loaded, so the detail adapter is added first with null beans
        // and keeps the top slot; later loads only call its setters.
        refreshReviewAdapter();
        // Each branch sets the header style, the commentType used to parse comments and the detail
        // loader; any other viewType loads no detail.
        if (viewType == 0) {
            toolbar.setTitle("同城求助");
            commentType = 7;
            llToolbars.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            loadHelpDetail(itemId);
        } else if (viewType == 1) {
            commentType = 8;
            llToolbars.setVisibility(View.VISIBLE);
            llReviewTitle.setVisibility(View.VISIBLE);
            rlReviewTitle.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            loadReviewDetail(itemId);
        } else if (viewType == 2) {
            toolbar.setTitle("话题详情");
            commentType = 9;
            llToolbars.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            loadCircleDetail(itemId);
        }
        // Starts on the empty-state view; each detail loader switches to the list on a response
        // and back to the empty state on an error.
        setLoadingVisibility(View.GONE, View.VISIBLE);
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(textMassge, 14);
        textMassge.setText("无数据");
        // reloadComments runs before updateCommentViews(false). handleMessage cannot run while
        // initView is still running on the handler's thread, because sendMessage only queues. So
        // the title and empty-state adapters are always added before the comment list adapter.
        reloadComments();
        updateCommentViews(false);
    }

    /**
     * Unregistering here pairs with the register in initData so EventBus keeps no reference to a
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that calls createHandler, which is
     * where handleMessage then runs.
     */
    @SuppressLint("HandlerLeak")
    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what == 1 carries a non-empty list from requestComments; what == 0 covers an
                // empty list, a non-"2000" status, a parse error and a network failure.
                if (msg.what == 1) {
                    // Replaces the list the listeners index into; the cast matches what
                    // requestComments puts in msg.obj.
                    comments = (ArrayList<DetailCommentList>) msg.obj;
                    if (comments != null && comments.size() > 0) {
                        updateNorCommentAdapter(true);
                        updateCommentViews(true);
                        updateCommentTitle();
                    } else {
                        // A message with what == 1 but an empty list gets the same empty-state
                        // treatment as what == 0.
                        updateNorCommentAdapter(false);
                    }
                } else {
                    updateNorCommentAdapter(false);
                }
            }
        };
    }

    /**
     * Action 1 toggles the like on the whole item and action 2 scrolls to the comments; both
     * require a non-empty token that is not "null".
     */
    private void setReviewListener() {
        reviewDetailAdapter.setClickListener(new PetReviewDetailAdapter.OnClistListener() {
            @Override
            public void onActionClick(View view, int action, String like, int type) {
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    if (action == 1) {//点赞
                        setLikeState(itemId, like);
                    } else if (action == 2) {//评论
                        // The position counts across all sub-adapters of delegateAdapter, not
                        // within the comment list.
                        recyclerView.smoothScrollToPosition(2);
                    }
                }
            }

            @Override
            public void onAvatarClick(View view, String id) {
                // For viewType 0, 1 and 2 this avatar click returns at once; those avatars are
                // handled by onViewClicked instead.
                if (viewType != 3) {
                    return;
                }
                Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, PetConsumeHomeActivity.class);
                intent1.putExtra("uId", id);
                startActivity(intent1);
            }
        });
    }

    /**
     * 重新加载评论列表
     */
    private void reloadComments() {
        // The request carries the current token, which may still be null; fetchComments decides
        // from it which URL to build.
        DetailCommentRequst requst = new DetailCommentRequst();
        requst.setToken(token);
        requst.setId(itemId);
        fetchComments(requst);
        // Creating the handler after the request is issued still works, because the response
        // callback reads the handler field only when it fires.
        createHandler();
    }

    /**
     * Called once, right after commentAdapter is created, so each listener below reads comments at
     * click time.
     */
    private void setCommentAdapterListener() {
        commentAdapter.setListener(new CommenttecontAdapter.OnClickListenerGrade() {
            @Override
            public void onNameClick(View view, int position) {
                // The comment object is fixed at click time; a later reload does not change which
                // comment the reply targets.
                isReplying = true;
                DetailCommentList comment = comments.get(position);
                showCommentDialog(comment.getCommentNick());
                commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSend(View view, EditText edit) {
                        String stringUtf8 = edit.getText().toString().trim();
                        HashMap<String, String> map = new HashMap<>();
                        // "id" is the parent comment's id; submitReply posts it to the reply
                        // endpoint for the current viewType.
                        map.put("id", comment.getId());
                        map.put("accountId", userAccount.getAccountId());
                        map.put("commentContent", stringUtf8);
                        map.put("commentIcon", userAccount.getHeadImg());
                        map.put("commentNick", userAccount.getNickName());
                        map.put("token", token);
                        submitReply(map);
                    }
                });
            }

            @Override
            public void onLikeClick(View view, int position, String like) {
                String id = comments.get(position).getId();
                // Logs the comment id and the requested like state before the login check.
                LogUtil.log("wh", "getId=" + id + " type " + like);
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, LoginActivity.class);
                    // Unlike the header click, this login launch uses startActivityForResult with
                    // request code 4096.
                    startActivityForResult(intent1, 4096);
                } else {
                    // like is passed through to the server; "1" means like and any other value
                    // means unlike.
                    likeComment(like, position);
                }
            }

            @Override
            public void myOnClickListenerChildName(View view, int position, int childPosition) {
                // Uses the child reply's commentName as the dialog hint, while the Nick variant
                // below uses commentNick; both then target the same child reply.
                isReplying = true;
                String nick = comments.get(position).getReplyCommentList().get(childPosition).getCommentName();
                showCommentDialog(nick);
                // Must follow showCommentDialog, since openReplyDialog uses commentDialog without
                // a null check.
                openReplyDialog(position, childPosition);
            }

            @Override
            public void myOnClickListenerChildNick(View view, int position, int childPosition) {
                isReplying = true;
                String nick = comments.get(position).getReplyCommentList().get(childPosition).getCommentNick();
                showCommentDialog(nick);
                openReplyDialog(position, childPosition);
            }

            @Override
            public void onAvatarClick(View view, int position, String id) {
                // Viewing another user's profile from a comment also requires being signed in.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent1, 4096);
                } else {
                    Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, PetConsumeHomeActivity.class);
                    intent1.putExtra("uId", id);
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Adds the title and empty-state adapters the first time and only updates them after that; the
     * comment list adapter is added only when a token exists and comments are non-empty, so it
     * always comes after the other two.
     */
    private void updateCommentViews(boolean isCommentListHaveData) {
        if (foodTitleAdapter == null) {
            foodTitleAdapter = new PetFoodTitleAdapter(this, "最新评论", 1);
            delegateAdapter.addAdapter(foodTitleAdapter);
        } else {
            // 42 comments give "最新评论(42)"; 120 give "最新评论(99+)". On the first call the title has
            // no count.
            foodTitleAdapter.setTitle("最新评论(" + (comments.size() > 100 ? "99+" : comments.size()) + ")");
        }
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this, 1, isCommentListHaveData, 1);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(isCommentListHaveData);
        }
        // This check ignores the literal "null" token, so with token "null" and a loaded list the
        // comment adapter is still built; the flag passed in is overridden to false here.
        if (TextUtils.isEmpty(token) || comments.size() <= 0) {//不登录情况下没有评论数据
            norCommentAdapter.setHasComments(false);
        } else {
            if (commentAdapter == null) {
                commentAdapter = new CommenttecontAdapter(this, comments, 1);
                delegateAdapter.addAdapter(commentAdapter);
                // The listener is attached only on creation; later calls just swap the list via
                // setComments.
                setCommentAdapterListener();
            } else {
                commentAdapter.setComments(comments);
            }
        }
    }

    /**
     * Creates the empty-state adapter on first use, otherwise forwards the flag unchanged to
     * setHasComments; handleMessage passes true when comments exist.
     */
    private void updateNorCommentAdapter(boolean commentIsNotHaveData) {
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this, 1, commentIsNotHaveData, 1);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(commentIsNotHaveData);
        }
    }

    /**
     * A non-"2000" status keeps the previous helpBean but still refreshes the adapter and shows
     * the list; only an error switches to the empty state.
     */
    private void loadHelpDetail(String helpId) {
        PethelpLoad.getInstance().getPetHelpById(helpId, token)
                .subscribe(new Action1<BaseBaenResult<PetHelpAllBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetHelpAllBean> helpAllBeanBaseBaenResult) {
                        if (helpAllBeanBaseBaenResult.getStatus().equals("2000")) {
                            helpBean = helpAllBeanBaseBaenResult.getData();
                        }
                        refreshReviewAdapter();
                        setLoadingVisibility(View.VISIBLE, View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        setLoadingVisibility(View.GONE, View.VISIBLE);
                    }
                });
    }

    /**
     * Unlike the other two loaders, the header and adapter are refreshed only on status "2000",
     * though the list is shown for any response.
     */
    private void loadReviewDetail(String reviewId) {
        PetReviewLoad.getInstance().getPetFocus(reviewId, token)
                .subscribe(new Action1<BaseBaenResult<PetReviewBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetReviewBean> reviewBeanBaseBaenResult) {
                        if (reviewBeanBaseBaenResult.getStatus().equals("2000")) {
                            reviewBean = reviewBeanBaseBaenResult.getData();
                            // Fills the followed-post header avatar and nickname from the account
                            // attached to the post.
                            bindUserInfo(reviewBean.getAccount());
                            refreshReviewAdapter();
                        }
                        setLoadingVisibility(View.VISIBLE, View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        setLoadingVisibility(View.GONE, View.VISIBLE);
                    }
                });
    }

    /**
     * The topic itself sits one level down in the response, under getPetHealthCircle.
     */
    private void loadCircleDetail(String circleId) {
        PetHealthLoad.getInstance().getCircleDetail(circleId, token)
                .subscribe(new Action1<BaseBaenResult<PetHealthCircleDetailBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetHealthCircleDetailBean> circleDetailBeanBaseBaenResult) {
                        if (circleDetailBeanBaseBaenResult.getStatus().equals("2000")) {
                            healthCircleBean = circleDetailBeanBaseBaenResult.getData().getPetHealthCircle();
                        }
                        refreshReviewAdapter();
                        setLoadingVisibility(View.VISIBLE, View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        setLoadingVisibility(View.GONE, View.VISIBLE);
                    }
                });
    }

    /**
     * Called as (VISIBLE, GONE) after a response and (GONE, VISIBLE) at start and after an error.
     */
    private void setLoadingVisibility(int recyclerViewVisibility, int noDataVisibility) {
        recyclerView.setVisibility(recyclerViewVisibility);
        llNoData.setVisibility(noDataVisibility);
    }

    /**
     * 刷新详情适配器
     */
    private void refreshReviewAdapter() {
        if (reviewDetailAdapter == null) {
            reviewDetailAdapter = new PetReviewDetailAdapter(PetTonchengHelperDetailActivity.this, helpBean, reviewBean, healthCircleBean, viewType, 1);
            delegateAdapter.addAdapter(reviewDetailAdapter);
            setReviewListener();
        } else {
            if (viewType == 0) {//同城求助
                reviewDetailAdapter.setHelpBean(helpBean);
            } else if (viewType == 1) {//最新关注
                reviewDetailAdapter.setReviewBean(reviewBean);
            } else if (viewType == 2) {//话题详情
                reviewDetailAdapter.setCircleBean(healthCircleBean);
            }
        }
    }

    /**
     * VirtualLayoutManager lays out the blocks of each sub-adapter added to delegateAdapter in the
     * order they were added.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置ViewHolder的缓存上限为3
        viewPool.setMaxRecycledViews(0, 3);
        // The RecyclerView's size is declared independent of its content, and nested scrolling
        // stays on.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Same title format as updateCommentViews; does nothing before the title adapter exists.
     */
    private void updateCommentTitle() {
        if (foodTitleAdapter != null) {
            foodTitleAdapter.setTitle("最新评论(" + (comments.size() > 100 ? "99+" : comments.size()) + ")");
        }
    }

    /**
     * Both back controls finish the activity; the right toolbar icon is the share entry.
     */
    private void setClickListeners() {
        ivTitlebarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setRightImage(R.mipmap.icon_more);
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//分享
                // Sharing requires a sign-in even though it only reads already loaded data.
                if (TextUtils.isEmpty(token) || token.equalsIgnoreCase("null")) {
                    Intent intent = new Intent(PetTonchengHelperDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (viewType == 2) {//话题详情
                        PetShareBean shareBean = new PetShareBean();
                        shareBean.setUrlId(itemId);
                        shareBean.setName(healthCircleBean.getCircleTitle());
                        shareBean.setImagpPath(healthCircleBean.getCircleImg());
                        PetPupowindow.init(PetTonchengHelperDetailActivity.this);
                        // Builds the share payload from the loaded topic's title and image and
                        // passes it to PetPupowindow.showShare.
                        PetPupowindow.showShare(shareBean, 6, 7);
                    } else if (viewType == 0) {//同城求助
                        // viewType 1 has no share branch; the toolbar is hidden for that view type
                        // in initView.
                        PetCitytonchengShareDialog.showHelpDialog(PetTonchengHelperDetailActivity.this, helpBean);
                    }
                }
            }
        });
    }

    /**
     * Click bindings for the header avatars, the back controls and the comment entry.
     */
    @OnClick({R.id.tv_food_send, R.id.iv_titlebar_left, R.id.fl_image_return, R.id.iv_pet_head, R.id.iv_pet_head_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pet_head_city://同城求助、话题详情的头像
                // Stays empty for viewType 1, where the followed-post header with ivPetHead is
                // used instead.
                String id = "";
                if (viewType == 0) {//同城求助
                    id = helpBean.getAccountId();
                } else if (viewType == 2) {//话题详情
                    id = healthCircleBean.getAccountId();
                }
                Intent intent1 = new Intent(PetTonchengHelperDetailActivity.this, PetConsumeHomeActivity.class);
                intent1.putExtra("uId", id);
                // Every profile launch from the headers adds typeView 1 along with the account id.
                intent1.putExtra("typeView", 1);
                startActivity(intent1);
                break;
            case R.id.iv_pet_head:
                String accountId = reviewBean.getAccountId();
                Intent intent = new Intent(PetTonchengHelperDetailActivity.this, PetConsumeHomeActivity.class);
                intent.putExtra("uId", accountId);
                intent.putExtra("typeView", 1);
                startActivity(intent);
                break;
            case R.id.iv_titlebar_left:
            case R.id.fl_image_return:
                finish();
                break;
            case R.id.tv_food_send:
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    startActivity(new Intent(PetTonchengHelperDetailActivity.this, LoginActivity.class));
                    break;
                }
                // The hint is the default prompt for a new top-level comment, replacing any reply
                // hint from a previous open.
                showCommentDialog("优质评论会获得更多人的点赞~");
                // Rebinds Send to the top-level comment path, overriding any reply listener left
                // on the reused dialog.
                setCommentSubmitListener();
                Utils.toggleSoftInput2(this);
                break;
        }
    }

    /**
     * The id key depends on viewType: "helpId" for 0, "focusId" for 1 and "circleId" for 2; for
     * any other value the map carries no item id.
     */
    private void setCommentSubmitListener() {
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText editText) {
                String content = editText.getText().toString().trim();
                HashMap<String, String> map = new HashMap<>();
                if (viewType == 0) {//同城求助
                    map.put("helpId", itemId);
                } else if (viewType == 1) {//最新关注
                    map.put("focusId", itemId);
                } else if (viewType == 2) {//话题详情
                    map.put("circleId", itemId);
                }
                map.put("accountId", userAccount.getAccountId());
                map.put("commentContent", content);
                map.put("commentIcon", userAccount.getHeadImg());
                map.put("commentNick", userAccount.getNickName());
                map.put("token", token);
                submitComment(map);
            }
        });
    }

    /////提交评论
    private void submitComment(HashMap<String, String> map) {
        if (viewType == 0) {//提交同城求助的评论
            PethelpLoad.getInstance().insertHelpComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 1) {//提交精彩关注的评论
            PetReviewLoad.getInstance().insertFocusComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 2) {//提交话题详情的评论
            PetHealthLoad.getInstance().insertCircleComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        }
    }

    /////提交回复
    private void submitReply(HashMap<String, String> map) {
        if (viewType == 0) {//提交同城求助的回复
            PethelpLoad.getInstance().addHelpComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 1) {//提交精彩关注的回复
            PetReviewLoad.getInstance().addFocusComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 2) {//提交话题详情的回复
            PetHealthLoad.getInstance().addCircleComment(map)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "评论成功");
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                            dismissCommentDialog();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 点赞 type - 点赞类型（1=表示点赞，否则取消点赞）
     */

    private void setLikeState(String itemId, String type) {
        if (viewType == 0) {//同城求助 点赞
            PethelpLoad.getInstance().praisePetHelp(itemId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                // Reloading the detail also re-runs refreshReviewAdapter and
                                // setLoadingVisibility.
                                loadHelpDetail(itemId);
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 1) {//最新关注 点赞
            PetReviewLoad.getInstance().praisePetFocus(itemId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                loadReviewDetail(itemId);
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 2) {//话题详情 点赞
            PetHealthLoad.getInstance().addCircleUp(itemId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                loadCircleDetail(itemId);
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        }

    }

    @SuppressLint("CheckResult")
    private void bindUserInfo(PetConsumerInfoBean accountBean) {
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        requestOptions.error(R.mipmap.the_default_avatar_bule);
        requestOptions.placeholder(R.mipmap.the_default_avatar_bule);
        requestOptions.fallback(R.mipmap.the_default_avatar_bule);
        new GlideImageLoader(requestOptions).displayImage(this, accountBean.getHeadImg(), ivPetHead);
        tvPetName.setText(accountBean.getNickName());
    }

    /**
     * 获取评论列表
     *
     * @param requester 请求参数
     * @return 空列表，结果经由handler返回
     */
    public ArrayList<DetailCommentList> fetchComments(DetailCommentRequst requester) {

        ArrayList<DetailCommentList> commentList = new ArrayList<>();
        String url = "";
        try {
            if (!"null".equalsIgnoreCase(token) && !TextUtils.isEmpty(token)) {
                url = buildListUrl(requester);
                requestComments(this, requester, url);
            } else {
                if (TextUtils.isEmpty(requester.getToken())) {
                    CustomToastUtil.showToastText(this, "请重新登录");
                    return commentList;
                } else {
                    url = buildDetailUrl(requester);
                    requestComments(this, requester, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commentList;
    }

    /**
     * 创建评论列表的链接
     *
     * @param requester 请求参数
     * @return 链接
     */
    @NotNull
    private String buildListUrl(DetailCommentRequst requester) {
        String url = "";
        if (viewType == 1) {//最新关注
            url = URLConstant.getBaseUrl() + "focus/selectPetFocusByIds?focusId=" + requester.getId() + "&token=" + requester.getToken();
        } else if (viewType == 0) {//同城求助
            url = URLConstant.getBaseUrl() + "help/selectPetHelpByIds?helpId=" + requester.getId() + "&token=" + requester.getToken();
        } else if (viewType == 2) {//话题详情
            url = URLConstant.getBaseUrl() + "health/selectPetHealthCircleByIds?id=" + requester.getId() + "&token=" + requester.getToken();
        }
        return url;
    }

    /**
     * 创建不带token的评论数据链接
     *
     * @param requester 请求参数
     * @return 链接
     */
    @NotNull
    private String buildDetailUrl(DetailCommentRequst requester) {
        String url = "";
        if (viewType == 1) {//最新关注
            url = URLConstant.getBaseUrl() + "focus/selectPetFocusById?focusId=" + requester.getId();
        } else if (viewType == 0) {//同城求助
            url = URLConstant.getBaseUrl() + "help/selectPetHelpById?helpId=" + requester.getId();
        } else if (viewType == 2) {//话题详情
            url = URLConstant.getBaseUrl() + "health/selectPetHealthCircleById?id=" + requester.getId();
        }
        return url;
    }

    /**
     * Sends the request through OKHttpUtils; each outcome handled below is turned into a Handler
     * message instead of touching views here.
     */
    private void requestComments(Context context, DetailCommentRequst requester, String url) {
        OKHttpUtils.getInstance(context).request(url, requester, null, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onHeaders(Map<String, String> headerMap) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.log("PetTonchengHelperDetailActivity", "log --->>" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only status "2000" is parsed into comments, using the commentType chosen in
                    // initView.
                    if (status.equals("2000")) {
                        Message message = new Message();
                        ArrayList<DetailCommentList> list = OptionJson.getInstance().parseComments(response, commentType);
                        if (list != null && list.size() > 0) {
                            message.what = 1;
                            message.obj = list;
                        } else {
                            message.what = 0;
                        }
                        // what stays 0 for an empty parse result, which handleMessage treats like
                        // an error.
                        handler.sendMessage(message);
                    } else {
                        // Reading "msg" happens before the message is sent, so a response without
                        // "msg" falls into the catch and still sends what == 0.
                        String msg = jsonObject.getString("msg");
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                        LogUtil.log("wh", "请求评论列表时出错返回信息 = " + msg);
                    }
                } catch (Exception e) {
                    // Invalid JSON, a missing "status" or a failure inside parseComments all end
                    // here with what == 0.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                    return;
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure is reported to the handler the same way as an empty result.
                e.printStackTrace();
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

        });
    }

    /**
     * The hint is set after show(), on the same dialog instance each time; the caller must set the
     * Send listener afterwards.
     */
    private void showCommentDialog(String hint) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.show();
        commentDialog.setHintText(hint);
    }

    /**
     * Calls the same toggleSoftInput2 used when tv_food_send opens the dialog; nothing happens
     * before the dialog was ever created.
     */
    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            Utils.getInstance();
            Utils.toggleSoftInput2(this);
        }
    }

    //评论点赞---》type 1=表示点赞，否则取消点赞
    private void likeComment(String type, int position) {
        String commentId = comments.get(position).getId();
        if (viewType == 0) {//求助
            PethelpLoad.getInstance().praiseHelpComment(commentId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 1) {//关注
            PetReviewLoad.getInstance().praiseFocusComment(commentId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        } else if (viewType == 2) {//话题
            PetHealthLoad.getInstance().likeCircleComment(commentId, type, token)
                    .subscribe(new Action1<BaseBaenResult<String>>() {
                        @Override
                        public void call(BaseBaenResult<String> stringBaseBaenResult) {
                            if (stringBaseBaenResult.getStatus().equals("2000")) {
                                if (type.equals("1")) {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "点赞成功");
                                } else {
                                    CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, "取消点赞成功");
                                }
                                reloadComments();
                            } else {
                                CustomToastUtil.showToastText(PetTonchengHelperDetailActivity.this, stringBaseBaenResult.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.log("PetTonchengHelperDetailActivity", throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Binds Send to a reply whose target is a child reply of the comment at position, using the
     * reply endpoint for the current viewType.
     */
    private void openReplyDialog(int position, int childPosition) {
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText edit) {
                String stringUtf8 = edit.getText().toString().trim();
                // Each field is read when Send is pressed, not when the name was clicked. If
                // comments has been reloaded in between, position and childPosition index the new
                // list. The map carries the signed-in user's accountId, icon and nick, as in
                // onNameClick. The local itemId shadows the field.
                String accountID = userAccount.getAccountId();
                String itemId = comments.get(position).getReplyCommentList().get(childPosition).getId();
                String url = userAccount.getHeadImg();
                String userName = userAccount.getNickName();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", itemId);
                map.put("accountId", accountID);
                map.put("commentContent", stringUtf8);
                map.put("commentIcon", url);
                map.put("commentNick", userName);
                map.put("token", token);
                submitReply(map);
            }
        });
    }
}
