/*
 * Shows one pet-food show and its comment thread in a single RecyclerView. A vlayout
 * DelegateAdapter stacks the show card, a comment title, a no-comments placeholder and the comment
 * list in the order the adapters were added. On start the activity loads the show detail through
 * PetFoodsLoad and stores it as the only entry of showList. It then fetches comments with
 * OKHttpUtils; the parsed list returns as a Message to commentHandler, which replaces commentList
 * and updates the adapters. One shared CommentDialog serves both new comments and replies, and
 * whichever send listener was set last decides what Send posts. Likes, comments, replies, reports
 * and deletion go through RxJava subscriptions that toast the result and then reload or patch
 * local state.
 */
package com.pet.online.foods.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.adpter.CommenttecontAdapter;
import com.pet.online.adpter.PetNorCommentAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.DetailCommentRequst;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.foods.adapter.PetFoodShowAdapter;
import com.pet.online.foods.adapter.PetFoodTitleAdapter;
import com.pet.online.foods.bean.PetFoodShowDetailBean;
import com.pet.online.foods.bean.PetFoodShowListBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.OKHttpUtils;
import com.pet.online.util.OptionJson;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.io.IOException;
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

/**
 * Description : 作品详情
 */
public class PetFoodShowDetailActivity extends BaseActivity {

    @BindView(R.id.tv_food_send)
    TextView tvFoodSend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    private PetFoodShowAdapter showAdapter;
    /**
     * Holds the show card's data. addShowBean appends one entry per detail load, so the list is
     * cleared before a reload. submitComment treats index 0 as the displayed show.
     */
    private List<PetFoodShowListBean> showList = new ArrayList<>();

    private CommentDialog commentDialog;
    private PetFoodTitleAdapter titleAdapter;
    private PetNorCommentAdapter norCommentAdapter;
    private CommenttecontAdapter commentAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Report sheet built by showPupoDialog; each call replaces it, and submitReport dismisses the
     * one stored here after a successful report.
     */
    private Dialog pupoDialog;
    /**
     * Starts as a plain Handler that does nothing with messages; createMessageHandler replaces it
     * on each loadComments with the handler that applies comment results.
     */
    private Handler commentHandler = new Handler();

    /**
     * Set by addShowBean and read by ShowActionListener to choose between reporting and deleting
     * the show.
     */
    boolean notOwnShow;
    private UserAccount userAccount;
    /**
     * Package-private so ShowActionListener can read them. token stays null until a UserAccount
     * event arrives, and the login checks also treat the string "null" as signed out.
     */
    String token,showId;
    /**
     * Replaced wholesale by commentHandler when comments arrive. Adapter positions index into it,
     * and likeComment edits its entries in place.
     */
    private ArrayList<DetailCommentList> commentList = new ArrayList<>();
    /**
     * Passed to OptionJson.parseComments together with the raw response.
     */
    private int pageSize = 5;
    private boolean replying;
    /**
     * Sticky subscription: registering delivers the last posted UserAccount, which sets both
     * userAccount and token. Without such an event both stay null, and the comment, reply, avatar
     * and toolbar paths send the user to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getToken(UserAccount userAccount) {
        this.userAccount = userAccount;
        token = userAccount.getToken();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_food_show_detail;
    }

    @Override
    protected void initData() {
        // The show to display is named by the "showId" Intent extra.
        showId = getIntent().getStringExtra("showId");
        // Registration is what triggers getToken for a sticky UserAccount; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The RecyclerView and its DelegateAdapter must exist before refreshData adds adapters to
        // it.
        initRecyclerView();
        toolbar.setTitle("作品详情");
        setToolbarBackListener();
        // The toolbar's right icon deletes an own show or reports another's.
        ShowActionListener actionListener = new ShowActionListener();
        actionListener.activity = this;
        toolbar.setRightImage(R.mipmap.icon_more);
        toolbar.setRightListener(actionListener);
        // Creates the adapters with empty data first, which fixes their order as show card, title,
        // placeholder, comments. loadShowDetail then fills them.
        refreshData();
        loadShowDetail(token, showId);

    }

    private void setToolbarBackListener() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bottom send bar opens the shared dialog with the generic hint and switches Send to
     * posting a top-level comment.
     */
    @OnClick(R.id.tv_food_send)
    public void onViewClicked() {
        showCommentHint("优质评论会获得更多人的点赞~");
        showCommentDialog();
    }

    /**
     * Requests the comment list for showId with the current token, then installs the handler that
     * applies the response.
     */
    private void loadComments() {
        DetailCommentRequst requst = new DetailCommentRequst();
        requst.setToken(token);
        requst.setId(showId);
        fetchComments(requst);
        // commentHandler is swapped after the request is issued; a result goes to whatever handler
        // the field holds when the message is sent.
        createMessageHandler();
    }

    /**
     * what == 1 assigns msg.obj to commentList; if that list is non-empty, the placeholder,
     * comment adapter and title count are refreshed. An empty list, or any other what, switches
     * the placeholder to its no-comments state.
     */
    @SuppressLint("HandlerLeak")
    private void createMessageHandler() {
        commentHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    commentList = (ArrayList<DetailCommentList>) msg.obj;
                    if (commentList != null && commentList.size() > 0) {
                        updateNorCommentAdapter(true);
                        updateCommentAdapter();
                        updateCommentTitle();
                    } else {
                        updateNorCommentAdapter(false);
                    }
                }else {
                    updateNorCommentAdapter(false);
                }
            }
        };
    }

    @NotNull
    private String buildShowIdsUrl(DetailCommentRequst requst) {
        return URLConstant.getBaseUrl() + "foods/selectPetFoodsShowByIds?showId="+ requst.getId()
                +"&token=" + requst.getToken();
    }


    @NotNull
    private String buildShowDetailUrl(DetailCommentRequst requst) {
        return URLConstant.getBaseUrl() + "foods/selectPetFoodsShowById?showId="+ requst.getId();
    }

    /**
     * Adds the comment adapter on first use, which also wires its click callbacks; later calls
     * only hand it the current commentList.
     */
    private void updateCommentAdapter() {
        if (commentAdapter == null) {
            commentAdapter = new CommenttecontAdapter(this,commentList,1);
            delegateAdapter.addAdapter(commentAdapter);
            setCommentItemListener();
        } else {
            commentAdapter.setComments(commentList);
        }
    }


    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    /**
     * Shows the number of loaded comments, e.g. 7 gives 最新评论(7) and 120 gives 最新评论(99+). Nothing
     * happens before titleAdapter exists.
     */
    private void updateCommentTitle() {
        if (titleAdapter != null) {
            titleAdapter.setTitle("最新评论(" + (commentList.size() > 100 ? "99+" : commentList.size()) + ")");
        }
    }

    /**
     * Creates or refreshes the title, placeholder and comment adapters in that fixed order. It
     * runs at start-up with an empty commentList and again after a comment like, to redraw the
     * changed counts. The placeholder's has-comments state is always set to true here.
     */
    private void refreshAdapters() {
        if (titleAdapter == null) {
            titleAdapter = new PetFoodTitleAdapter(this, "最新评论",1);
            delegateAdapter.addAdapter(titleAdapter);
        } else {
            titleAdapter.setTitle("最新评论(" + (commentList.size() > 100 ? "99+" : commentList.size()) + ")");
        }
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this,1,true,1);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(true);
        }

        if (commentAdapter == null) {
            commentAdapter = new CommenttecontAdapter(this,commentList,1);
            delegateAdapter.addAdapter(commentAdapter);
            setCommentItemListener();
        } else {
            commentAdapter.setComments(commentList);
        }
    }

    /**
     * Requires showCommentHint to have created commentDialog. Replaces the dialog's send listener
     * so Send posts a top-level comment on the show. Because the dialog is shared, this listener
     * stays until a reply path installs its own.
     */
    private void showCommentDialog() {
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText editText) {
                String content = editText.getText().toString().trim();
                // No usable token: open login and send nothing.
                if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                    Intent intent = new Intent(PetFoodShowDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 4096);
                    return;
                }

                // Body for a new comment: keyed by showId, with the author's id, avatar and
                // nickname copied from userAccount.
                Map<String, String> map = new HashMap<>();
                map.put("showId", showId);
                map.put("accountId", userAccount.getAccountId());
                map.put("commentContent", content);
                map.put("commentIcon", userAccount.getHeadImg());
                map.put("commentNick", userAccount.getNickName());
                map.put("token", token);
                submitComment(map);
            }
        });
    }


    /**
     * Wires the show card: like toggles through likeShow, and comment opens the shared dialog in
     * top-level mode. Item taps do nothing.
     */
    private void setShowItemListener() {
        showAdapter.setListener(new PetFoodShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
            }

            @Override
            public void onLikeClick(View v, int postion) {
                likeShow(postion, token);
            }

            @Override
            public void onCommentClick(View v, int postion) {
                showCommentHint("优质评论会获得更多人的点赞~");
                showCommentDialog();
            }
        });
    }

    /**
     * Positions come from the comment adapter and index commentList directly, so the adapter must
     * be showing this same list.
     */
    private void setCommentItemListener() {
        commentAdapter.setListener(new CommenttecontAdapter.OnClickListenerGrade() {
            @Override
            public void onLikeClick(View view, int position, String flag) {
                LogUtil.log("wh", "getId="+commentList.get(position).getId());
                if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                    Intent intent = new Intent(PetFoodShowDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 4096);
                }else{
                    // flag comes from the adapter; likeComment changes local counts only after the
                    // server accepts it.
                    likeComment(token,flag,position);
                }
            }

            @Override
            public void onNameClick(View view, int position) {
                // Tapping a commenter's name turns Send into a reply to that comment. The comment
                // object is captured now, so a later list reload does not change the target.
                replying = true;
                final DetailCommentList comment = commentList.get(position);
                showCommentHint(comment.getCommentNick());
                commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSend(View view, EditText editText) {
                        String content = editText.getText().toString().trim();
                        if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                            Intent intent = new Intent(PetFoodShowDetailActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 4096);
                            return;
                        }

                        Map<String, String> map = new HashMap<>();
                        // Replies are keyed by the parent comment's id rather than showId, and go
                        // to submitReply instead of submitComment.
                        map.put("id", comment.getId());
                        map.put("accountId", userAccount.getAccountId());
                        map.put("commentContent", content);
                        map.put("commentIcon", userAccount.getHeadImg());
                        map.put("commentNick", userAccount.getNickName());
                        map.put("token", token);

                        submitReply(map);
                    }
                });
            }
            // Child-name and child-nick taps both target a reply inside the comment at position;
            // only the hint text differs, taken from the reply's name or nick.
            @Override
            public void myOnClickListenerChildName(View view, int position, int childPosition) {
                replying = true;
                String commentName = commentList.get(position).getReplyCommentList().get(childPosition).getCommentName();
                showCommentHint(commentName);
                showReplyDialog(position, childPosition);
            }
            @Override
            public void myOnClickListenerChildNick(View view, int position, int childPosition) {
                replying = true;
                String commentNick = commentList.get(position).getReplyCommentList().get(childPosition).getCommentNick();
                showCommentHint(commentNick);
                showReplyDialog(position, childPosition);
            }

            @Override
            public void onAvatarClick(View view, int position, String accountId) {
                        if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                            Intent intent = new Intent(PetFoodShowDetailActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 4096);
                        }else {
                            Intent intent = new Intent(PetFoodShowDetailActivity.this, PetConsumeHomeActivity.class);
                            intent.putExtra("uId", accountId);
                            startActivity(intent);
                        }
            }
        });
    }
    /**
     * Report-sheet adapter: one row per entry in reportItems, labelled by position. Tapping a row
     * sends that label as the report reason for the current show, using the activity's account,
     * showId and token.
     */
    public class DialogPupo extends BaseDelegeteAdapter {
        private Context context;
        private Dialog dialog;
        /**
         * Row labels in display order; onBindViewHolder indexes this array by position.
         */
        private   String[] reportItems = new String[]{"色情低俗", "谣言", "欺诈恶意营销", "标题夸张", "内容过时", "抄袭", "反动"};

        public DialogPupo(Context context, int layoutId, Dialog dialog) {
            super(context, new LinearLayoutHelper(1), layoutId, 7);
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.setText2(R.id.report_item, reportItems[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built at tap time, so the activity's current userAccount and token are used.
                    // The toolbar opens this sheet only when a token is set.
                    Map<String, String> map = new HashMap<>();
                    map.put("accountId",userAccount.getAccountId());
                    map.put("showId",showId);
                    map.put("reportContent",reportItems[position]);
                    map.put("token",token);
                    submitReport(map);
                }
            });
        }
    }

    /**
     * Must run before any code that sets the dialog's send listener, because it creates
     * commentDialog on first use. It hides the keyboard, shows the shared dialog and sets the
     * hint, which is either the generic prompt or the name being replied to.
     */
    private void showCommentHint(String type) {
        Utils.hideSoftInput(this);
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.show();
        commentDialog.setHintText(type);
    }

    /**
     * Adds the show-card adapter and its click wiring on the first call; later calls pass showList
     * again. The foot state is reapplied on every call.
     */
    private void updateShowAdapter() {
        if (showAdapter == null) {
            showAdapter = new PetFoodShowAdapter(showList,this);
            delegateAdapter.addAdapter(showAdapter);
            setShowItemListener();
        } else {
            showAdapter.setData(showList);
        }
        showAdapter.setFootState(5);
    }

    /**
     * vlayout setup: the DelegateAdapter stacks sub-adapters in the order addAdapter is called.
     * The pool keeps up to 5 recycled views of type 0.
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);

    }


    /**
     * Builds a fresh bottom sheet on each call: a full-width dialog at the bottom of the window,
     * animated with AnimBottom, that lists report reasons through DialogPupo. ShowActionListener
     * calls it for other users' shows.
     */
    final void showPupoDialog() {
        View pupoView = LayoutInflater.from(this).inflate(R.layout.pet_article_detail_pupo, null);
         RecyclerView dialog_recycler = (RecyclerView) pupoView.findViewById(R.id.pupo_recycler);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        dialog_recycler.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        dialog_recycler.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);
        DelegateAdapter delegateAdapter2 = new DelegateAdapter(virtualLayoutManager, true);
        dialog_recycler.setAdapter(delegateAdapter2);
        pupoDialog = new Dialog(this,R.style.dialog);
        pupoDialog.setContentView(pupoView);
        Window dialogWindow = pupoDialog.getWindow();
        dialogWindow.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        pupoDialog.show();
        delegateAdapter2.addAdapter(new DialogPupo(this, R.layout.activity_report_item, pupoDialog));

        // These two views each close the sheet if it is still showing.
        pupoView.findViewById(R.id.but_article_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pupoDialog.isShowing())
                    pupoDialog.dismiss();
            }
        });
        pupoView.findViewById(R.id.rl_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pupoDialog.isShowing())
                    pupoDialog.dismiss();
            }
        });
    }

    /**
     * Order matters: the show adapter is added before the comment-section adapters, which fixes
     * their positions in the list.
     */
    private void refreshData() {
        updateShowAdapter();
        refreshAdapters();
    }

    /**
     * Posts a reply through addShowComment. On status 2000 it toasts, closes the dialog and
     * reloads. On other statuses the dialog stays open, and errors are only logged.
     */
    private void submitReply(Map<String, String> map) {
        PetFoodsLoad.getInstance().addShowComment(map)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "评论成功");
                            dismissCommentDialog();
                            // Reloaded, so the new reply shows under its comment.
                            loadComments();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());

                    }
                });
    }

    /**
     * Fetches the show, appends it to showList, starts the comment request and redraws the card.
     * likeShow clears showList before calling this, so the card is not duplicated.
     */
    private void loadShowDetail(String token, String showId) {
        PetFoodsLoad.getInstance().getShowDetail(token, showId)
                .subscribe(new Action1<BaseBaenResult<PetFoodShowDetailBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFoodShowDetailBean> result) {
                        // addShowBean also sets notOwnShow, so the toolbar action depends on this
                        // load having finished.
                        addShowBean(result);
                        loadComments();
                        updateShowAdapter();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());
                    }
                });
    }

    /**
     * Deletes the show. On status 2000 the activity closes; otherwise a failure toast shows.
     * ShowActionListener calls it only when notOwnShow is false.
     */
    void deleteShow(String showId, String token) {
        PetFoodsLoad.getInstance().deleteShow(showId, token)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "删除成功");
                            finish();
                        }else {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "删除失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());
                    }
                });
    }

    /**
     * notOwnShow is false only when an account is known and its id equals the show's author id, so
     * signed-out viewers always get true. The detail fields are then copied into a list bean and
     * appended.
     */
    private void addShowBean(BaseBaenResult<PetFoodShowDetailBean> result) {
        if (userAccount != null && result.getData().getAccountId().equals(userAccount.getAccountId())) {
            notOwnShow = false;
        }else {
            notOwnShow = true;
        }

        PetFoodShowListBean bean = new PetFoodShowListBean();
        bean.setShowUps(result.getData().getShowUps());
        bean.setShowUpsFlag(result.getData().getShowUpsFlag());
        bean.setAccountId(result.getData().getAccountId());
        bean.setAccountImg(result.getData().getAccountImg());
        bean.setAccountNick(result.getData().getAccountNick());
        bean.setCreateTime(result.getData().getCreateTime());
        bean.setId(result.getData().getId());
        bean.setShowImg(result.getData().getShowImg());
        bean.setShowFlag(result.getData().getShowFlag());
        bean.setShowComments(result.getData().getShowComments());
        bean.setShowContent(result.getData().getShowContent());
        showList.add(bean);
    }

    /**
     * Toggle: a show whose flag is "1" sends flag "2", and any other flag sends "1". For example,
     * showUpsFlag "1" sends request flag "2" and shows the 取消点赞 toast. On success the detail is
     * reloaded so the card shows the server's counts.
     */
    private void likeShow(int position, String token) {
        // This local showId shadows the field; it is the id of the tapped entry.
        final String showId = showList.get(position).getId();
        String showUpsFlag = showList.get(position).getShowUpsFlag();
        String flag = "1";
        if (showUpsFlag.equals("1")) {
            flag = "2";
        }
        final String finalFlag = flag;

        PetFoodsLoad.getInstance().likeShow(showId, flag, token)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            if (finalFlag.equals("1")) {
                                CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "点赞成功");
                            } else {
                                CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "取消点赞");
                            }
                            // Cleared because loadShowDetail appends; without this the card would
                            // be listed twice.
                            showList.clear();
                            loadShowDetail(token, showId);
                        } else {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "点赞失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());
                    }
                });
    }


    /**
     * Posts a top-level comment. On status 2000 it raises the displayed count locally, e.g. "12"
     * becomes "13", then reloads the comments. The dialog closes on success and failure alike.
     */
    private void submitComment(Map<String, String> map) {
        PetFoodsLoad.getInstance().insertShowComment(map)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "评论成功");
                            // Index 0 is the single show entry; its comment count string must
                            // parse as an integer.
                            int showComments = Integer.parseInt(showList.get(0).getShowComments());
                            showList.get(0).setShowComments("" + (showComments + 1));
                            loadComments();
                        } else {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "评论失败");
                        }
                        dismissCommentDialog();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());
                    }
                });
    }

    /**
     * Chooses the URL from the token. A usable token gives the by-ids URL with the token, and the
     * string "null" gives the tokenless detail URL. A null or empty token shows the 请重新登录 toast
     * and returns. Results arrive later through commentHandler; the list returned here is the new
     * empty one.
     */
    public ArrayList<DetailCommentList> fetchComments(DetailCommentRequst requst){
        ArrayList<DetailCommentList> comments = new ArrayList<>();
        String url;
        try {
            if("null".equalsIgnoreCase(token)|| TextUtils.isEmpty(token)){
                if (TextUtils.isEmpty(requst.getToken())) {
                        CustomToastUtil.showToastText(this,"请重新登录");
                    return comments;
                }
                url = buildShowDetailUrl(requst);
            } else {
                url = buildShowIdsUrl(requst);
            }
            LogUtil.log("PetFoodShowDetailActivity", "url = " + url);
            requestCommentList(this, requst, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comments;
    }

    public void submitReport(Map<String, String> map) {
        PetFoodsLoad.getInstance().reportShow(map)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> result) {
                        if (result.getStatus().equals("1001")) {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "请重新登录");
                        } else if (result.getStatus().equals("2000") ) {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, "反馈成功,我们会尽快处理.");
                            pupoDialog.dismiss();
                        }else {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());

                    }
                });
    }

    /**
     * Turns the HTTP response into a handler message. Status 2000 with a non-empty parse sends
     * what=1 with the list. An empty parse, another status or any parsing exception sends what=0.
     * A transport failure only prints the stack trace and sends nothing, so the adapters keep
     * their previous state.
     */
    private void requestCommentList(Context context, DetailCommentRequst requst, String url) {
        OKHttpUtils.getInstance(context).request(url, requst, null, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    String status = jo.getString("status");
                    if (status.equals("2000")) {
                        Message msg = new Message();
                        ArrayList<DetailCommentList> comments = OptionJson.getInstance().parseComments(response,pageSize);
                        if (comments != null && comments.size() > 0) {
                            msg.what = 1;
                            msg.obj = comments;
                        } else {
                            msg.what = 0;
                        }
                        commentHandler.sendMessage(msg);

                    }else {
                        String info = jo.getString("msg");
                        Message msg = new Message();
                        msg.what = 0;
                        commentHandler.sendMessage(msg);
                        LogUtil.log("wh", "请求评论列表时出错返回信息 = "+info);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    commentHandler.sendMessage(msg);
                }
            }
            @Override
            public void onHeaders(Map<String, String> result) {
            }
        });

    }
    /**
     * Applies a comment like after the server accepts it. Flag "1" sets the comment's flag to "1"
     * and adds one to its favor count; flag "2" sets "2" and subtracts one, e.g. "4" becomes "5"
     * or "3". refreshAdapters then redraws, and other statuses toast the server message.
     */
    public void likeComment(String userToken, final String likeFlag, final int position) {
        String commentId = commentList.get(position).getId();

        PetFoodsLoad.getInstance().likeShowComment(commentId,likeFlag,userToken)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(final BaseBaenResult<String> result) {
                        if (result.getStatus().equals("2000")) {
                            if (likeFlag.equals("1")) {
                                int favor = Integer.parseInt(commentList.get(position).getCommentFavor())+1;
                                commentList.get(position).setCommentFlag("1");
                                commentList.get(position).setCommentFavor(favor+"");
                                CustomToastUtil.showToastText(PetFoodShowDetailActivity.this,"点赞成功");
                            }else if (likeFlag.equals("2")) {
                                int favor = Integer.parseInt(commentList.get(position).getCommentFavor())-1;
                                commentList.get(position).setCommentFlag("2");
                                commentList.get(position).setCommentFavor(favor+"");
                                CustomToastUtil.showToastText(PetFoodShowDetailActivity.this,"取消点赞");
                            }
                            refreshAdapters();
                        } else {
                            CustomToastUtil.showToastText(PetFoodShowDetailActivity.this, result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodShowDetailActivity", throwable.getMessage());
                    }
                });
    }

    /**
     * Switches the shared dialog's Send to replying under a child reply of the comment at
     * position. Requires showCommentHint to have created the dialog.
     */
    private void showReplyDialog(final int position, final int childPosition) {
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText editText) {
                String content = editText.getText().toString().trim();
                if(TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
                    Intent intent = new Intent(PetFoodShowDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 4096);
                    return;
                }
                // The target id is read from the child reply when Send is pressed, not when the
                // dialog opened.
                String accountId = userAccount.getAccountId();
                // Holds the child reply's id, which is sent under "id" as the reply target.
                String accountName = commentList.get(position).getReplyCommentList().get(childPosition).getId();
                String commentIcon = userAccount.getHeadImg();
                String commentNick = userAccount.getNickName();
                Map<String, String> map = new HashMap<>();
                map.put("id", accountName);
                map.put("accountId", accountId);
                map.put("commentContent", content);
                map.put("commentIcon", commentIcon);
                map.put("commentNick", commentNick);
                map.put("token", token);
                submitReply(map);
            }
        });
    }

    /**
     * On the first call, creates the placeholder adapter and appends it after any adapters already
     * added; later calls only toggle its has-comments state.
     */
    private void updateNorCommentAdapter(boolean hasComments) {
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this,1,hasComments,1);
                        delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(hasComments);
        }
    }

}
