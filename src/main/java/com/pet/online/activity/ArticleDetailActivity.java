/*
 * Shows one piece of content, either a vertu PK post (uiType 1) or an article of type 0, 2, 3, 4
 * or 5, in a single RecyclerView made of sub-adapters appended to one DelegateAdapter, with a
 * bottom bar for commenting, liking and collecting. initData reads the id and uiType from the
 * Intent and registers for the sticky UserAccount event. initView then wires the views and starts
 * the loader that matches uiType; each loader stores its reply in articleResult or vertuBean, plus
 * the likeFlag and collectionFlag strings. Comment lists are fetched through OKHttpUtils and
 * handed back through commentHandler, which fills the comment sections. Loading, liking,
 * collecting and commenting each branch on uiType to pick a load class, and the result handlers
 * treat status "2000" as success.
 */
package com.pet.online.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.pet.online.R;
import com.pet.online.adpter.CommenttecontAdapter;
import com.pet.online.adpter.DetailItem;
import com.pet.online.adpter.PetActicDeTitleAdapter;
import com.pet.online.adpter.PetNorCommentAdapter;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.adpter.childsadapter.PetVertuAdapter;
import com.pet.online.adpter.childsadapter.PetVertuDetailBannerAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.DetailCommentRequst;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.PetVertuBean;
import com.pet.online.bean.PetVertuListAllBean;
import com.pet.online.bean.PetVertuResponseBean;
import com.pet.online.bean.VertuClickFlag;
import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.bean.acticlecomment.CollectionArticleByIdBean;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.article.detail.ArticleDetail;
import com.pet.online.bean.article.detail.ArticleDetailReslut;
import com.pet.online.bean.article.detail.ArticleDetailResluts;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.ArticleDetailByIdLoad;
import com.pet.online.loads.CollectionArticleByIdLoad;
import com.pet.online.loads.PetArticleCommentLoad;
import com.pet.online.loads.PetVertuSelectAllLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.GlideSimpleLoader;
import com.pet.online.util.LogUtil;
import com.pet.online.util.OKHttpUtils;
import com.pet.online.util.OptionJson;
import com.pet.online.util.SystemUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 文章详情
 *
 * 1、vertu  2、驯养攻略  3、同城文章  4、评测文章  5、健康文章  其余为普通文章
 */
public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Text entry on the bottom bar; tapping it opens the comment dialog for a new top-level
     * comment.
     */
    private TextView commentEntry;
    /**
     * Shows the article like count. Blank stands for zero, and updateLikeState parses this text to
     * compute the next count.
     */
    private TextView giveupCountView;
    private ImageView commentButton;
    /**
     * Comment count text, left blank when the count is zero. The comment result handlers parse it
     * to add one after a successful post, so it must hold digits or be blank.
     */
    private TextView commentCountText;
    private ImageView collectButton;
    private ImageView likeButton;
    /**
     * Local collected state, flipped by toggleCollect before its request is sent. The loaders
     * reset it from collectionFlag, where "1" means collected.
     */
    private boolean collected = true;
    /**
     * Server flags for this page: "1" means collected or liked, and for likes "2" means not liked.
     * They are set by whichever loader ran and read with equals, so they must be non-null before
     * the bottom bar or the refresh code uses them.
     */
    private String collectionFlag;
    private String likeFlag;
    /**
     * Comment count as a string. onClick parses it to decide between scrolling to the comments and
     * showing the empty hint, so it must stay an integer string or blank.
     */
    private String commentCount = "0";
    private WaitDialog waitDialog;
    private ToolBar toolBar;
    private RecyclerView recyclerView;
    private DetailItem detailItem;
    /**
     * Vertu post data, set only by loadVertu. The vertu branches of sharing, collecting, counting
     * and voting read it.
     */
    private PetVertuResponseBean vertuBean;
    private String giveups;
    private PetNorCommentAdapter norCommentAdapter;
    private PetVertuAdapter vertuAdapter;
    /**
     * Login token. A blank value or "null" counts as logged out in the click, share and
     * comment-URL checks. It is set from userAccount in initView and again on each sticky
     * UserAccount event.
     */
    private String token = "";
    /**
     * Top-level comments currently shown. commentHandler replaces this list as a whole, and the
     * positions reported by the comment adapter index into it.
     */
    private ArrayList<DetailCommentList> comments = new ArrayList<>();
    private CommentDialog commentDialog;
    /**
     * True while the comment dialog is answering an existing comment; the bottom entry resets it
     * to false.
     */
    private boolean replying = false;
    private ImageWatcherHelper imageWatcherHelper;
    /**
     * Last successful article reply for types other than 1. The share, like, collect and count
     * code each pick the sub-object matching uiType from it.
     */
    private ArticleDetailReslut articleResult;
    private CommenttecontAdapter commentAdapter;
    private String replyCommentId = "-1";//对评论回复时的评论Id，默认为-1
    private UserAccount userAccount;//当前用户登录对象
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.text_massge)
    TextView textMassge;
    /**
     * Passed to the comment JSON parser: 1 for vertu pages, 0 for the article pages that set it.
     */
    private int commentType;
    private DialogHint loginHintDialog;
    private LinearLayout bottomContainer;
    private ConstraintLayout bottomLayout;
    /**
     * 页面类型
     */
    private int uiType = 0;//1、vertu  2、驯养攻略  3、同城文章  4、评测文章  5、健康文章  其余为普通文章
    /**
     * Holds every section. Sub-adapters are appended once, when first needed, and are later
     * updated in place, so the order of first creation fixes the order of the sections on screen.
     */
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private String articleId;
    private ArticleDetail articleDetail;
    /**
     * Related articles for the detail page, taken from the reply list that matches uiType.
     */
    private List<ArticleInfoBean> relatedArticles = new ArrayList<>();
    private PetArticleAdatper articleAdapter;
    private PetActicDeTitleAdapter titleAdapter;
    private PetVertuDetailBannerAdapter bannerAdapter;
    /**
     * Defaults to "12". Vertu pages overwrite it with the Intent's "flag" extra, which may be
     * null.
     */
    private String sourceFlag = "12"; //来源标记
    private LinearLayout platesLayout;
    /**
     * Set when a detail load fails. From then on, the share button and the bottom bar clicks do
     * nothing.
     */
    private boolean requestFailed = false;

    /**
     * 显示/更新文章详情
     */
    private void showArticle(ArticleDetailReslut articleResult) {
        // Used for uiType 2: only the top detail section is updated, with the domesticate layout
        // and detail type 2. If the item already exists, updateDetailItem ignores the layout
        // passed here.
        updateDetailItem(articleResult.getArticle(), R.layout.activity_domesticate_detail,2);
    }

    /**
     * 更新vertu的轮播图和内容
     */
    private void refreshVertuAdapters() {
        // The banner section is built only when the image field is non-empty. The field is a
        // comma-separated list, so "a.jpg,b.jpg" gives two banner pages. A banner first created on
        // a later refresh is appended after the vertu section.
        if (!TextUtils.isEmpty(vertuBean.getVertuImgs())) {
            String[] bannerImages = vertuBean.getVertuImgs().split(",");
            if(null == bannerAdapter){
                bannerAdapter = new PetVertuDetailBannerAdapter(this, new LinearLayoutHelper(), Arrays.asList(bannerImages), 0f, 1);
                delegateAdapter.addAdapter(bannerAdapter);
            }else {
                bannerAdapter.setImages(Arrays.asList(bannerImages));
            }
        }
        List<PetVertuListAllBean.PetVertuList> list = buildVertuList();
        // The first call appends the vertu section and sets the DelegateAdapter on the
        // RecyclerView again. Later calls only replace the adapter's one-element list.
        if (null == vertuAdapter) {
            vertuAdapter = new PetVertuAdapter(this, list, 2);
            delegateAdapter.addAdapter(vertuAdapter);
            recyclerView.setAdapter(delegateAdapter);
            vertuAdapter.setFootState(4);
        } else {
            vertuAdapter.setData(list);
        }

        vertuAdapter.setFootState(4);
        // collectionFlag must already be set by loadVertu, since equals on null would throw here.
        collected =  collectionFlag.equals("1");
    }

    /**
     * 显示vertu详情
     */
    private void showVertuDetail() {
        // Runs after every successful vertu load and after each vote. Each run therefore also
        // re-requests the comment list and registers the adapter listener again.
        refreshVertuAdapters();

        /**
         * 获取当前文章的评论数量
         */
        updateCommentCount();
        /**
         * 根据收藏状态修改收藏按钮的图标
         */
        setCollectIcon(collected);
        /**
         * 获取当前文章的评论列表
         */
        reloadComments();
        // Only the vote callback acts. Its flag is passed on as the chosen option: "1" for A and
        // "2" for B, as selectVertuOption sends it.
        vertuAdapter.setOnCommentClickListener(new PetVertuAdapter.CommentOnClickListener() {
            @Override
            public void onCommentCountClick(View view, int position) {

            }

            @Override
            public void onVoteClick(View view, int position, String flag) {
                selectVertuOption(flag);
            }

            @Override
            public void onCopyClick(View view, String copyContent) {

            }

            @Override
            public void onForwardClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }

    /**
     * Copies the loaded vertu fields, including the click map of vote and like flags, into the
     * item type PetVertuAdapter takes. The returned list always has exactly one entry.
     */
    @NotNull
    private List<PetVertuListAllBean.PetVertuList> buildVertuList() {
        List<PetVertuListAllBean.PetVertuList> list = new ArrayList<>();
        PetVertuListAllBean.PetVertuList vertuList = new PetVertuListAllBean.PetVertuList();
        vertuList.setCommentList(vertuBean.getCommentList());
        vertuList.setCreateTime(vertuBean.getCreateTime());
        vertuList.setId(vertuBean.getId());
        vertuList.setSelectANumber(vertuBean.getSelectANumber());
        vertuList.setSelectBNumber(vertuBean.getSelectBNumber());
        vertuList.setVertuComments(vertuBean.getVertuComments());
        vertuList.setVertuContent(vertuBean.getVertuContent());
        vertuList.setVertuFlag(vertuBean.getVertuFlag());
        vertuList.setVertuSelectB(vertuBean.getVertuSelectB());
        vertuList.setVertuSelectA(vertuBean.getVertuSelectA());
        vertuList.setVertuPK(vertuBean.getVertuPK());
        vertuList.setVertuName(vertuBean.getVertuName());
        vertuList.setVertuImgs(vertuBean.getVertuImgs());
        vertuList.setClickMap(vertuBean.getClieckMap());
        list.add(vertuList);
        return list;
    }

    /**
     * Sets only the icon; the callers own the collected field.
     */
    private void setCollectIcon(boolean isCollected) {
        if (isCollected) {
            collectButton.setImageResource(R.mipmap.home_icon_collect_sel);
        } else {
            collectButton.setImageResource(R.mipmap.home_icon_collect_nor);
        }
    }

    /**
     * 显示无数据页面
     */
    private void showNoData() {
        // Hides the list and shows the bound no-data view, whose text is set in initView.
        recyclerView.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 显示CommentDialog并设置提示Text
     */
    private void showCommentDialog(String hint) {
        // The dialog is created once and reused. Every opener must therefore set a fresh send
        // listener after this call, or the previous listener fires on send.
        if (null == commentDialog) {
            commentDialog = new CommentDialog(this);
        }
        commentDialog.show();
        commentDialog.setHintText(hint);
    }

    /**
     * 设置回复子评论时对话框的发送事件
     */
    private void showReplyDialog(final int groupPosition, final int childPosition) {
        // Needs commentDialog to exist, so it is only called after showCommentDialog. The
        // positions are captured now and read again on send, so the comments list must not be
        // replaced in between.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onSend(View view, EditText editText) {
                String content = editText.getText().toString().trim();
                replyToComment(groupPosition, childPosition, content);
            }
        });
    }

    /**
     * 设置发表评论的发送事件
     */
    private void setCommentDialogListener() {
        // Routes send to postComment, which does the login and empty-content checks.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onSend(View view, EditText editText) {
                String content = editText.getText().toString().trim();
                postComment(content);//发表评论

            }
        });
    }

    /**
     * A token of "-1", or any exception while reading it (such as a null token), counts as logged
     * out. In that case the login prompt opens and nothing is sent.
     */
    private void postComment(String content) {
        try {
            if (userAccount.getToken().equals("-1")) {
                showLoginHint();
                setLoginHintListener();
                return;
            }
        } catch (Exception e) {
            showLoginHint();
            setLoginHintListener();
            return;
        }
        // Blank content after trimming is dropped without a message.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The reply branch sends through sendComment with replyCommentId as the target id. The
        // top-level branch keys the request by vertu id on uiType 1 and by article id otherwise,
        // then uses sendCommentRequest.
        if (replying) {
            AddArticleCommentReq replyCommentReq = buildCommentRequest(content);
            replyCommentReq.setId(replyCommentId);
            sendComment(replyCommentReq);
        } else {
            AddArticleCommentReq commentRequest = buildCommentRequest(content);
            if (uiType == 1) {
                commentRequest.setVertuId(articleId);
            } else {
                commentRequest.setArticleId(articleId);
            }
            sendCommentRequest(commentRequest);
        }

    }

    /**
     * 设置评论列表的点击事件
     */
    private void setCommentAdapterListener() {
        // Registered once, when the comment adapter is first created. The positions given to these
        // callbacks index into the comments field.
        commentAdapter.setListener(new CommenttecontAdapter.OnClickListenerGrade() {
            @Override
            public void onNameClick(View view, int position) {
                // Reply to a top-level comment. The request's id is that comment's id, and the
                // token field is used rather than the token in userAccount.
                replying = true;
                final DetailCommentList detailCommentList = comments.get(position);
                showCommentDialog(detailCommentList.getCommentNick());
                commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onSend(View view, EditText editText) {
                        String content = editText.getText().toString().trim();
                        // Reopens the dialog so it stays visible while sendComment runs.
                        // sendComment also calls show, and the result handler dismisses the
                        // dialog.
                        showCommentDialog(detailCommentList.getCommentNick());

                        AddArticleCommentReq commentRequest = new AddArticleCommentReq();
                        commentRequest.setId(detailCommentList.getId());
                        commentRequest.setAccountId(userAccount.getAccountId());
                        commentRequest.setCommentContent(content);
                        commentRequest.setCommentIcon(userAccount.getHeadImg());
                        commentRequest.setCommentNick(userAccount.getNickName());
                        commentRequest.setToken(token);
                        sendComment(commentRequest);

                    }
                });
            }

            @Override
            public void onLikeClick(View view, int position, String type) {
                // When logged out (blank or "null" token), opens LoginActivity for a result.
                // Otherwise type is passed on as the like action.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 0x1000);
                } else {
                    likeComment(position, type, token);
                }
            }

            @Override
            public void myOnClickListenerChildName(View view, int groupPosition, int childPosition) {
                replying = true;
                // Child replies are reached through the group's reply list, so both indices must
                // be valid for the current comments list.
                String commentName = comments.get(groupPosition).getReplyCommentList().get(childPosition).getCommentName();
                showCommentDialog(commentName);
                showReplyDialog(groupPosition, childPosition);
            }

            @Override
            public void myOnClickListenerChildNick(View view, int groupPosition, int childPosition) {
                replying = true;
                // Same reply flow as the name click, but the dialog hint shows the reply's
                // nickname.
                String commentNick = comments.get(groupPosition).getReplyCommentList().get(childPosition).getCommentNick();
                showCommentDialog(commentNick);
                showReplyDialog(groupPosition, childPosition);
            }


            /**
             * 查看别人的头像 进入个人中心
             * @param uId  评论者的id
             */
            @Override
            public void onAvatarClick(View view, int groupPosition, String uId) {
                // Opening another user's home page also requires a token. The commenter id goes as
                // the "uId" extra.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 0x1000);
                } else {

                    Intent intent = new Intent(ArticleDetailActivity.this, PetConsumeHomeActivity.class);
                    intent.putExtra("uId", uId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 提交回复评论请求
     */
    private void replyToComment(int groupPosition, int childPosition, String content) {
        // Builds a reply to a child reply. Its id and article id come from that reply, and the
        // author fields come from userAccount.
        DetailCommentList.ReplyCommentList replyCommentList = comments.get(groupPosition).getReplyCommentList().get(childPosition);
        AddArticleCommentReq commentRequest = new AddArticleCommentReq();
        commentRequest.setId(replyCommentList.getId());
        commentRequest.setArticleId(replyCommentList.getArticleId());
        commentRequest.setCommentIcon(userAccount.getHeadImg());
        commentRequest.setCommentNick(userAccount.getNickName());
        commentRequest.setToken(token);
        commentRequest.setCommentContent(content);
        commentRequest.setAccountId(userAccount.getAccountId());
        sendComment(commentRequest);
    }

    /**
     * 给某个评论点赞或取消点赞
     */
    private void likeComment(final int position, final String type, String token) {
        // Reads the comment id at position before dispatching. Each uiType has its own load class,
        // and every success path ends in handleCommentLike. Vertu pages send a parameter map while
        // the others pass id, type and token as arguments, and only the vertu branch toasts on a
        // network error.
        final String commentId = comments.get(position).getId();

        if (uiType == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("commentId", commentId);
            params.put("type", type);//操作类型 1：点赞 2：取消点赞
            params.put("token", token);//用户的token
            PetVertuSelectAllLoad.getInstance().addCommentUps(params).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentLike(info, type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("dev", throwable.getMessage());
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, "网络异常");
                }
            });


        } else if (uiType == 3) {
            PetFosterLoad.getInstance().likeComment(commentId, type, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentLike(info, type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("同城", throwable.getMessage());
                }
            });
        } else if (uiType == 4) {
            PetReviewLoad.getInstance().praiseArticleComment(commentId, type, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentLike(info, type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("dev", "同城里面评论的点赞 getInfObservable = " + throwable.getMessage());
                }
            });
        } else if (uiType == 5) {
            PetHealthLoad.getInstance().likeArticleComment(commentId, type, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentLike(info, type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log-->>", "健康里面评论的点赞 getInfObservable = " + throwable.getMessage());
                }
            });
        } else {
            PetArticleCommentLoad.getInstance().addCommentUps(commentId, type, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentLike(info, type, position);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log-->>", "文章里面评论的点赞 getInfObservable = " + throwable.getMessage());
                }
            });
        }
    }

    /**
     * Updates the comment locally instead of reloading. Type "1" turns a favor count of "3" into
     * "4" and sets flag "1". Type "2" turns "3" into "2", and turns "0" into blank because the
     * result -1 is below zero. The count must be an integer string, or parseInt throws.
     */
    private void handleCommentLike(BaseBaenResult<String> info, String type, int position) {
        if (info.getStatus().equals("2000")) {
            String str = "";
            if (type.equals("1")) {
                int favorCount = Integer.parseInt(comments.get(position).getCommentFavor()) + 1;
                comments.get(position).setCommentFlag("1");
                comments.get(position).setCommentFavor(favorCount + str);
                CustomToastUtil.showToastText(ArticleDetailActivity.this, "点赞成功");
            } else {
                if (type.equals("2")) {
                    int lastCount = Integer.parseInt(comments.get(position).getCommentFavor()) - 1;
                    String str1 = "";
                    if (lastCount >= 0) {
                        str1 = lastCount + str;
                    }
                    comments.get(position).setCommentFlag("2");
                    comments.get(position).setCommentFavor(str1);
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, "取消点赞");

                }
            }
            // Vertu pages rebuild their adapters; other pages rebind the comment list.
            if (uiType == 1) {
                refreshVertuAdapters();
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            // Replies other than "2000" show the server message and leave the comment unchanged.
            CustomToastUtil.showToastText(this, info.getMsg());
        }
    }

    /**
     * 提交评论请求
     */
    private void sendCommentRequest(AddArticleCommentReq commentRequest) {
        // Posts a new top-level comment. The dialog is shown again so it stays up until
        // handleCommentSubmit dismisses it. On a network error, only the vertu and default
        // branches dismiss it; the other branches just log.
        commentDialog.show();
        if (uiType == 5) {
            PetHealthLoad.getInstance().sendArticleComment(commentRequest).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentSubmit(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log--->>", throwable.getMessage());
                }
            });
        } else if (uiType == 4) {
            PetReviewLoad.getInstance().insertArticleComment(commentRequest).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentSubmit(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log--->>", throwable.getMessage());
                }
            });
        } else if (uiType == 3) {
            PetFosterLoad.getInstance().insertComment(commentRequest).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentSubmit(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log--->>", throwable.getMessage());
                }
            });
        } else if (uiType == 1) {
            PetVertuSelectAllLoad.getInstance().insertArticleComment(commentRequest).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentSubmit(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissCommentDialog();
                    LogUtil.log("log--->>", throwable.getMessage());
                }
            });
        } else {
            PetArticleCommentLoad.getInstance().insertArticleComment(commentRequest).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleCommentSubmit(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissCommentDialog();
                    LogUtil.log("log--->>", throwable.getMessage());
                }
            });
        }
    }

    /**
     * A count text of "7" becomes "8", and a blank text, which stands for zero, becomes "1". The
     * text must be numeric, or BigDecimal throws. The list is then reloaded and scrolled toward
     * the comments.
     */
    private void handleCommentSubmit(BaseBaenResult<String> info) {
        dismissCommentDialog();
        String str = "";
        if (info.getStatus().equals("2000")) {
            str = "评论成功";
            String commentCountStr = commentCountText.getText().toString();
            if (!TextUtils.isEmpty(commentCountStr)) {
                BigDecimal contentCount = new BigDecimal(commentCountStr);
                BigDecimal s = new BigDecimal(1);
                BigDecimal countNum = s.add(contentCount);
                commentCountText.setText(countNum.toString());
            } else {
                commentCountText.setText("1");
            }
            // With commentCount at "1", the comment icon in onClick scrolls instead of showing the
            // empty hint.
            this.commentCount = "1";
            reloadComments();
            recyclerView.smoothScrollToPosition(4);
        } else {
            // Status "1001" shows the login hint text; any other failure toasts an empty string.
            if (info.getStatus().equals("1001")) {
                str = "请查看是否登录";
            }
        }
        CustomToastUtil.showToastText(this, str);
        // Closes the soft keyboard once the dialog has been dismissed.
        Utils.getInstance();
        Utils.hideSoftInput(this);
    }

    /**
     * 更新评论Adapter
     */
    private void updateCommentAdapter() {
        // The first call appends the comment list section after the existing sections and attaches
        // its click listener. Later calls hand the adapter the new list.
        if (commentAdapter == null) {
            commentAdapter = new CommenttecontAdapter(this, comments, 1);
            delegateAdapter.addAdapter(commentAdapter);
            setCommentAdapterListener();
        } else {
            commentAdapter.setComments(comments);
        }

    }

    /**
     * Comment header section. hasComments tells the adapter whether comments exist. It is appended
     * on first use, which comes before the comment list section.
     */
    private void updateNorComments(boolean hasComments) {
        if (norCommentAdapter == null) {
            norCommentAdapter = new PetNorCommentAdapter(this, 1, hasComments, 0);
            delegateAdapter.addAdapter(norCommentAdapter);
        } else {
            norCommentAdapter.setHasComments(hasComments);
        }
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        // The handler is replaced on every call and assigned right after the request is issued.
        // Responses are posted to whatever commentHandler holds when they arrive, so it must be
        // set before any response comes back.
        DetailCommentRequst request = new DetailCommentRequst();
        request.setId(articleId);
        request.setToken(token);
        fetchCommentList(this, request);
        initHandler();
    }

    /**
     * Message code for a non-empty parsed comment list; any other code means no comments or an
     * error.
     */
    private static final int UPDATE_COMMENT = 1;
    @SuppressLint("HandlerLeak")
    private Handler commentHandler;

    /**
     * 初始化文章评论请求结果的Handler
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread running loadComments, so
        // results from the HTTP callback reach the adapters on that thread. Every message also
        // closes the wait dialog.
        commentHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissWaitDialog();
                if (msg.what == UPDATE_COMMENT) {
                    // Replaces the comments field with the parsed list. From then on, positions
                    // from the comment adapter refer to this list.
                    comments = (ArrayList<DetailCommentList>) msg.obj;
                    if (comments != null && comments.size() > 0) {
                        updateNorComments(true);
                        updateCommentAdapter();
                    } else {
                        updateNorComments(false);
                    }
                } else {
                    // On an empty or failed load, the comments field and any existing comment
                    // adapter keep their previous data; only the header is told there are none.
                    updateNorComments(false);
                }
            }
        };
    }

    /**
     * 重新加载评论列表
     */
    private void reloadComments() {
        // Re-requests the whole list from the server; nothing is appended locally.
        loadComments();
    }

    /**
     * 初始化 等待加载对话框
     */
    private void initWaitDialog() {
        // Created once. showWaitDialog and dismissWaitDialog do nothing while it is null.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
    }

    /**
     * 显示 等待加载对话框
     */
    private void showWaitDialog(String loadingText) {
        if (waitDialog != null) {
            waitDialog.setMessage(loadingText).show();
        }
    }

    /**
     * 隐藏 加载中 对话框
     */
    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void dismissCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismissDialog();
        }
    }

    /**
     * Builds a new hint dialog each time. setLoginHintListener must be called afterwards, because
     * it reads loginHintDialog.
     */
    private void showLoginHint() {
        loginHintDialog = new DialogHint(this);
        loginHintDialog.setRightRes(R.string.login);
        loginHintDialog.setLeftRes(R.string.pet_canl);
        loginHintDialog.setContentRes(R.string.go_login);
        loginHintDialog.show();
    }

    private void setLoginHintListener() {
        loginHintDialog.setClickListener(new DialogHint.OnDialogClickListener() {
            @Override
            public void setOnClickListenerLefit(View view) {
                loginHintDialog.dismiss();
            }

            @Override
            public void setOnClickListenerRight(View view) {
                // The login button opens LoginActivity without dismissing the hint.
                Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 初始化ToolBar点击事件
     */
    private void initToolBar() {
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Type 2 gets the forwarding icon and every other type the more icon; both open the share
        // sheet below.
        if (uiType == 2) {
            toolBar.setRightImage(R.mipmap.home_icon_forwarding);
        } else {
            toolBar.setRightImage(R.mipmap.icon_more);
        }
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.log("log-->>", "isInfo = " + requestFailed);
                // Nothing is shared after a failed detail load, or when the id is null, blank or
                // "null". While offline, only a toast is shown.
                if (requestFailed) return;
                if (SystemUtil.isNetworkAvailable(ArticleDetailActivity.this)) {
                    if (null == articleId || "null".equalsIgnoreCase(articleId) || TextUtils.isEmpty(articleId)) {
                        return;
                    } else {
                        PetShareBean petShareBean = new PetShareBean();
                        if (uiType == 1) {
                            petShareBean.setConent(vertuBean.getVertuContent());
                            petShareBean.setName(vertuBean.getVertuName());
                            petShareBean.setUrlId(articleId);
                            // Only the first image is shared: "a.jpg,b.jpg" becomes "a.jpg".
                            String vertuImgs = vertuBean.getVertuImgs();
                            if (vertuBean.getVertuImgs().contains(",")) {
                                vertuImgs = vertuImgs.substring(0, vertuImgs.indexOf(","));
                            }
                            petShareBean.setImagpPath(vertuImgs);
                            PetPupowindow.init(ArticleDetailActivity.this);
                            PetPupowindow.showShare(petShareBean, 6, 8);
                        } else {
                            // The share type stays 0 for types 0, 2 and 3; review pages pass 9,
                            // health pages pass 7, and vertu pages passed 8 above. Title and image
                            // come from the matching sub-object of articleResult, which must be
                            // loaded by now.
                            int type = 0;
                            if (uiType == 3) {
                                petShareBean.setUrlId(articleId);
                                petShareBean.setName(articleResult.getPetLocalArticle().getArticleTitle());
                                petShareBean.setImagpPath(articleResult.getPetLocalArticle().getArticleImg());
                            } else if (uiType == 4) {
                                type = 9;
                                petShareBean.setUrlId(articleId);
                                petShareBean.setName(articleResult.getPetFocusArticle().getArticleTitle());
                                petShareBean.setImagpPath(articleResult.getPetFocusArticle().getArticleImg());

                            } else if (uiType == 5) {
                                type = 7;
                                petShareBean.setUrlId(articleId);
                                petShareBean.setName(articleResult.getPetHealthArticle().getArticleTitle());
                                petShareBean.setImagpPath(articleResult.getPetHealthArticle().getArticleImg());
                            } else {
                                petShareBean.setUrlId(articleId);
                                petShareBean.setName(articleResult.getArticle().getArticleTitle());
                                petShareBean.setImagpPath(articleResult.getArticle().getArticleImg());
                            }
                            PetPupowindow.init(ArticleDetailActivity.this);
                            PetPupowindow.showShare(petShareBean, 6, type);
                        }

                    }
                } else {
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, "当前网络不可用");
                }
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void bindClickListeners() {
        likeButton.setOnClickListener(this);
        commentEntry.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All four bottom controls are ignored after a failed load. A blank or "null" token sends
        // the user to LoginActivity instead.
        if (requestFailed) return;
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        switch (view.getId()) {
            case R.id.edit_querys:    /**评论*/
                replying =false;
                showCommentDialog("优质评论会获得更多人的点赞~");
                setCommentDialogListener();
                break;

            case R.id.mv_image_nor:/*收藏*/
                toggleCollect();
                break;

            case R.id.mv_image_com://评论图标
                // commentCount must parse as an integer. Above zero scrolls to the comment area,
                // zero shows the empty hint, and blank does nothing.
                if (!TextUtils.isEmpty(commentCount)) {

                    if (Integer.parseInt(commentCount) > 0) {
                        if (sourceFlag.equals(0)) {
                            recyclerView.smoothScrollToPosition(5);

                        } else {
                            recyclerView.smoothScrollToPosition(5);

                        }


                    } else {
                        CustomToastUtil.showToastText(this, "快来抢沙发吧！");
                    }

                }
                break;
            case R.id.mv_image_comsels:/**点赞 */
                // Typed articles toggle on the client: likeFlag "1" sends "2" to cancel, and any
                // other value sends "1"; likeFlag must be non-null. Other types call likeArticle,
                // where the server reply decides the new state.
                if (uiType == 5) {
                    String like = "1";
                    if (likeFlag.equals("1")) {
                        like = "2";
                    }
                    likeCommentByType(articleResult.getPetHealthArticle().getId(), token, like);


                } else if (uiType == 4) {
                    String like = "1";
                    if (likeFlag.equals("1")) {
                        like = "2";
                    }
                    likeCommentByType(articleResult.getPetFocusArticle().getId(), token, like);
                } else if (uiType == 3) {
                    String like = "1";
                    if (likeFlag.equals("1")) {
                        like = "2";
                    }
                    likeCommentByType(articleResult.getPetLocalArticle().getId(), token, like);
                } else {
                    likeArticle(articleResult.getArticle().getId(), token);
                }

                break;
        }
    }

    /**
     * 切换收藏按钮的状态并提交收藏请求
     */
    private void toggleCollect() {
        // The icon and collected flip before the request. handleCollectResult then sets the icon
        // from the server's reply, but collected keeps the local value.
        if (collected) {
            collectButton.setImageResource(R.mipmap.home_icon_collect_nor);
            collected = false;
        } else {
            collectButton.setImageResource(R.mipmap.home_icon_collect_sel);
            collected = true;
        }
        // The id source follows uiType: vertu pages use vertuBean, and the others use the matching
        // sub-object of articleResult.
        String id = "";
        if (uiType == 5) {
            id = articleResult.getPetHealthArticle().getId();
        } else if (uiType == 4) {
            id = articleResult.getPetFocusArticle().getId();
        } else if (uiType == 3) {
            id = articleResult.getPetLocalArticle().getId();
        } else if (uiType == 1) {
            id = vertuBean.getId();
        } else {
            id = articleResult.getArticle().getId();
        }
        collectArticle(id, token);
    }

    /**
     * 根据文章类型给文章点赞或取消点赞
     */
    private void likeCommentByType(String commentId, String token, final String likeFlag) {

        // Handles only uiType 3, 4 and 5; any other type sends nothing. The commentId parameter
        // carries the article id chosen in onClick.
        if (uiType == 3) {
            PetFosterLoad.getInstance().likeArticle(commentId, likeFlag, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleArticleLike(info, likeFlag, commentId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("dev", throwable.getMessage());
                }
            });
        } else if (uiType == 4) {
            PetReviewLoad.getInstance().praiseArticle(commentId, likeFlag, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleArticleLike(info, likeFlag, commentId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log-->>", throwable.getMessage());
                }
            });
        } else if (uiType == 5) {
            PetHealthLoad.getInstance().addArticleUp(commentId, likeFlag, token).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> info) {
                    handleArticleLike(info, likeFlag, commentId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log-->>", throwable.getMessage());
                }
            });
        }
    }

    /**
     * The likeFlag parameter is the flag that was sent. On success it is copied into the field so
     * the next tap sends the opposite, and the like count text moves by one.
     */
    private void handleArticleLike(BaseBaenResult<String> info, String likeFlag, String commentId) {
        if (info.getStatus().equals("2000")) {
            if (likeFlag.equals("1")) {
                this.likeFlag = "1";
                updateLikeState("1", false);
                CustomToastUtil.showToastText(ArticleDetailActivity.this, "点赞成功");
            } else {
                this.likeFlag = "2";
                updateLikeState("2", false);
                CustomToastUtil.showToastText(ArticleDetailActivity.this, "取消点赞成功");
            }
        } else {
            CustomToastUtil.showToastText(this, info.getMsg());
        }
    }

    /**
     * 加载普通文章的详细信息
     */
    public void loadArticle(String articleId, String token) {
        // Used for types 0 and 2. Replies whose data text lacks "article", or whose article is
        // null, end silently before the status check.
        showWaitDialog("正在加载...");
        ArticleDetailByIdLoad.getInstance().getArticleDetail(articleId, token).subscribe(new Action1<ArticleDetailResluts>() {
            @Override
            public void call(ArticleDetailResluts articleDetailReslut) {
                dismissWaitDialog();
                if (!articleDetailReslut.getData().toString().contains("article")) {
                    return;
                }
                if (articleDetailReslut.getData().getArticle() == null) {
                    return;
                }
                if (articleDetailReslut.getStatus().equals("2000")) {
                    articleResult = null;
                    articleResult = articleDetailReslut.getData();
                    // Here the like and collect flags always come from the article-specific
                    // fields, whatever the login state, and the raw like count is shown as is.
                    likeFlag = articleDetailReslut.getData().getClickArticleFlag();
                    collectionFlag = articleDetailReslut.getData().getCollectionArticleFlag();
                    giveups = articleDetailReslut.getData().getArticle().getArticleGiveups();
                    giveupCountView.setText(giveups);
                    // Type 2 stops after updating the detail section, so its like icon, collect
                    // icon and comment count are not refreshed from this reply.
                    if (uiType == 2) {
                        showArticle(articleResult);
                        return;
                    }
                    applyArticleResult(articleResult);

                } else {
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, articleDetailReslut.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                // From now on, requestFailed blocks the share and bottom-bar actions.
                requestFailed = true;
                showNoData();
                LogUtil.log("dev", "registerOrLogin throwable.getMessage " + throwable.getMessage());
            }
        });
    }

    /**
     * At start-up comments is empty, so only the header section is added. The list section waits
     * until a token is set and comments exist.
     */
    private void showComments(boolean isComment) {
        updateNorComments(isComment);
        if (!(TextUtils.isEmpty(token)) && comments.size() > 0) {
            updateCommentAdapter();
        }
    }

    /**
     * 加载同城文章
     */
    private void loadFosterArticle(String id) {
        // Logged-out and logged-in replies carry the like and collect flags under different
        // fields, so the token decides the source. Replies other than "2000" are ignored silently.
        PetFosterLoad.getInstance().getArticleDetail(id, token).subscribe(new Action1<BaseBaenResult<ArticleDetailReslut>>() {
            @Override
            public void call(BaseBaenResult<ArticleDetailReslut> result) {
                if (result.getStatus().equals("2000")) {
                    articleResult = null;
                    articleResult = result.getData();
                    if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                        likeFlag = result.getData().getClickArticleFlag();
                        collectionFlag = result.getData().getCollectionArticleFlag();
                    } else {
                        likeFlag = result.getData().getArticleUpsFlag();
                        collectionFlag = result.getData().getCollectionFlag();
                    }
                    giveups = result.getData().getPetLocalArticle().getArticleGiveups();
                    // Blank, "null" and "0" all show an empty like count; "12" shows "12".
                    if (TextUtils.isEmpty(giveups) || "null".equalsIgnoreCase(giveups)) {
                        giveupCountView.setText("");
                    } else {
                        if (!giveups.equals("0")) {
                            giveupCountView.setText(giveups);
                        } else {
                            giveupCountView.setText("");
                        }
                    }
                    applyArticleResult(articleResult);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showNoData();
                requestFailed = true;
                LogUtil.log("ArticleDetailActivity", throwable.getMessage());
            }
        });
    }

    /**
     * Same flow as loadFosterArticle, but with a wait dialog, and it toasts the server message on
     * a reply other than "2000".
     */
    private void loadReviewArticle(String id) {
        showWaitDialog("正在加载...");
        PetReviewLoad.getInstance().getPetArticle(id, token).subscribe(new Action1<BaseBaenResult<ArticleDetailReslut>>() {
            @Override
            public void call(BaseBaenResult<ArticleDetailReslut> result) {
                dismissWaitDialog();
                if (result.getStatus().equals("2000")) {
                    articleResult = null;
                    articleResult = result.getData();
                    if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                        likeFlag = result.getData().getClickArticleFlag();
                        collectionFlag = result.getData().getCollectionArticleFlag();
                    } else {
                        likeFlag = result.getData().getArticleUpsFlag();
                        collectionFlag = result.getData().getCollectionFlag();
                    }
                    giveups = result.getData().getPetFocusArticle().getArticleGiveups();
                    if (TextUtils.isEmpty(giveups) || "null".equalsIgnoreCase(giveups)) {
                        giveupCountView.setText("");
                    } else {
                        if (!giveups.equals("0")) {
                            giveupCountView.setText(giveups);
                        } else {
                            giveupCountView.setText("");
                        }
                    }
                    applyArticleResult(articleResult);
                } else {
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, result.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("ArticleDetailActivity", throwable.getMessage());
                dismissWaitDialog();
                requestFailed = true;
                showNoData();
            }
        });
    }

    /**
     * 加载健康文章
     */
    private void loadHealthArticle(String id) {
        // Same flow as loadFosterArticle, using the health load class; no wait dialog is shown.
        PetHealthLoad.getInstance().getArticleDetail(id, token).subscribe(new Action1<ArticleDetailResluts>() {
            @Override
            public void call(ArticleDetailResluts result) {
                if (result.getStatus().equals("2000")) {
                    articleResult = result.getData();
                    if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                        likeFlag = result.getData().getClickArticleFlag();
                        collectionFlag = result.getData().getCollectionArticleFlag();
                    } else {
                        likeFlag = result.getData().getArticleUpsFlag();
                        collectionFlag = result.getData().getCollectionFlag();
                    }
                    giveups = result.getData().getPetHealthArticle().getArticleGiveups();
                    if (TextUtils.isEmpty(giveups) || "null".equalsIgnoreCase(giveups)) {
                        giveupCountView.setText("");
                    } else {
                        if (!giveups.equals("0")) {
                            giveupCountView.setText(giveups);
                        } else {
                            giveupCountView.setText("");
                        }
                    }
                    applyArticleResult(articleResult);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showNoData();
                requestFailed = true;
                LogUtil.log("Log-->>", throwable.getMessage());
            }
        });
    }


    /**
     * 收藏文章
     */
    private void collectArticle(String articleId, String token) {
        // Dispatches by uiType, and every success path ends in handleCollectResult. The vertu call
        // takes the token before the id. Only the vertu and default branches toast on network
        // errors.
        if (uiType == 5) {
            PetHealthLoad.getInstance().collectArticle(articleId, token).subscribe(new Action1<CollectionArticleByIdBean>() {
                @Override
                public void call(CollectionArticleByIdBean info) {
                    handleCollectResult(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("ArticleDetailActivity", throwable.getMessage());
                }
            });
        } else if (uiType == 4) {
            PetReviewLoad.getInstance().collectArticle(articleId, token).subscribe(new Action1<CollectionArticleByIdBean>() {
                @Override
                public void call(CollectionArticleByIdBean info) {
                    handleCollectResult(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("ArticleDetailActivity", throwable.getMessage());
                }
            });
        } else if (uiType == 3) {
            PetFosterLoad.getInstance().addArticleCollection(articleId, token).subscribe(new Action1<CollectionArticleByIdBean>() {
                @Override
                public void call(CollectionArticleByIdBean info) {
                    handleCollectResult(info);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("ArticleDetailActivity", throwable.getMessage());
                }
            });
        } else {
            if (uiType == 1) {
                PetVertuSelectAllLoad.getInstance().addPetVertuCollection(token, articleId).subscribe(new Action1<CollectionArticleByIdBean>() {
                    @Override
                    public void call(CollectionArticleByIdBean info) {
                        handleCollectResult(info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("dev", throwable.getMessage());
                        CustomToastUtil.showToastText(ArticleDetailActivity.this, "网络异常");
                    }
                });
            } else {
                CollectionArticleByIdLoad.getInstance().collectArticle(articleId, token).subscribe(new Action1<CollectionArticleByIdBean>() {
                    @Override
                    public void call(CollectionArticleByIdBean info) {
                        handleCollectResult(info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("dev", throwable.getMessage());
                        CustomToastUtil.showToastText(ArticleDetailActivity.this, "网络异常");
                    }

                });
            }
        }
    }

    @NotNull
    private void handleCollectResult(CollectionArticleByIdBean info) {
        // The server's clickFlag, not the local collected field, decides the icon: "1" shows
        // collected and anything else uncollected. A reply other than "2000" shows uncollected
        // along with the login hint.
        if (info.getStatus().equals("2000")) {
            if (info.getData().getClickFlag().equals("1")) {
                CustomToastUtil.showToastText(ArticleDetailActivity.this, "收藏成功");
                setCollectIcon(true);
            } else {
                CustomToastUtil.showToastText(ArticleDetailActivity.this, "取消收藏");
                setCollectIcon(false);
            }
        } else {
            setCollectIcon(false);
            CustomToastUtil.showToastText(ArticleDetailActivity.this, "请查看是否登录");
        }
    }

    /**
     * 更新顶部 详细信息布局
     */
    private void updateDetailItem(ArticleDetail article, int layoutId, int detailType) {
        // The detail section is created once. Later calls only swap the article, so layoutId and
        // detailType from later calls have no effect. The article may still be null when the
        // section is created, as it is at start-up.
        if (detailItem == null) {
            detailItem = new DetailItem(this, article, imageWatcherHelper, layoutId, 1, detailType);
            delegateAdapter.addAdapter(detailItem);
        } else {
            detailItem.setArticle(article);
        }

    }

    /**
     * 更新文章 点赞状态
     */
    @SuppressLint("SetTextI18n")
    private void updateLikeState(String likeFlag, boolean refreshAdatper) {
        // Blank or "null" text counts as 0.
        String curLikeCountString = giveupCountView.getText().toString();

        if (TextUtils.isEmpty(curLikeCountString) || "null".equalsIgnoreCase(curLikeCountString)) {
            curLikeCountString = "0";
        }
        // "1" adds one to the shown count: "4" becomes "5", and blank becomes "1". A refresh
        // (refreshAdatper) keeps the server's count and only sets the icon.
        if (likeFlag.equals("1")) {
            BigDecimal likeCount = new BigDecimal(curLikeCountString);
            BigDecimal num = new BigDecimal("1");
            if (!refreshAdatper) giveupCountView.setText(likeCount.add(num).toString());
            likeButton.setImageResource(R.mipmap.home_icon_like_sel_big);
        } else if (likeFlag.equals("2")) {

            BigDecimal likeCount = new BigDecimal(curLikeCountString);
            BigDecimal num = new BigDecimal("1");
            // Cancelling lowers the count and shows blank at zero or below: "5" becomes "4", while
            // "1" and blank both become blank.
            String lastCount = likeCount.subtract(num).toString();
            curLikeCountString = "";
            if (Integer.parseInt(lastCount) <= 0) {
                curLikeCountString = ("");
            } else {
                curLikeCountString = lastCount;
            }
            if (!refreshAdatper) giveupCountView.setText(curLikeCountString);
            likeButton.setImageResource(R.mipmap.home_icon_like_nor_big);
        }
    }

    /**
     * 给普通文章点赞
     */
    private void likeArticle(String articleId, String token) {
        // The request carries no like or cancel flag; handleLikeResult takes the new state from
        // the reply's clickFlag.
        CollectionArticleByIdLoad.getInstance().clickArticle(articleId, token).subscribe(new Action1<CollectionArticleByIdBean>() {
            @Override
            public void call(CollectionArticleByIdBean info) {
                handleLikeResult(info);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("log - - >>", throwable.getMessage());
            }
        });
    }

    private void handleLikeResult(CollectionArticleByIdBean info) {
        // Replies other than "2000" are ignored without a message.
        dismissCommentDialog();
        String flag = "";
        if (info.getStatus().equals("2000")) {
            flag = info.getData().getClickFlag();
            updateLikeState(flag, false);
            String likeHint = "";
            if (flag.equals("1")) {
                likeHint = "点赞成功";
            } else {
                likeHint = "取消点赞";
            }
            CustomToastUtil.showToastText(this, likeHint);
        }
    }

    /**
     * 根据评论内容生成评论请求实体
     */
    @NotNull
    private AddArticleCommentReq buildCommentRequest(String content) {
        // Fills the author fields and token from userAccount. The caller adds the target id:
        // article, vertu or reply id.
        AddArticleCommentReq commentRequest = new AddArticleCommentReq();
        commentRequest.setAccountId(userAccount.getAccountId());
        commentRequest.setCommentContent(content);
        commentRequest.setCommentIcon(userAccount.getHeadImg());
        commentRequest.setCommentNick(userAccount.getNickName());
        commentRequest.setToken(userAccount.getToken());
        return commentRequest;
    }

    /**
     * 提交回复
     */
    private void sendComment(AddArticleCommentReq request) {
        // Sends a reply to an existing comment through the load class for uiType, and every
        // success path calls handleCommentResult. Health and review pages pass the server message
        // as the toast text; the others pass a fixed success text.
        commentDialog.show();
        if (uiType == 5) {
            PetHealthLoad.getInstance().sendCircleComment(request).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> submitInfo) {
                    handleCommentResult(submitInfo.getStatus(), submitInfo.getMsg());

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("Log -->", "throwable.getMessage() " + throwable.getMessage());
                }
            });
        } else if (uiType == 4) {
            PetReviewLoad.getInstance().addArticleComment(request).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> submitInfo) {
                    handleCommentResult(submitInfo.getStatus(), submitInfo.getMsg());

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("Log -->", "throwable.getMessage() " + throwable.getMessage());
                }
            });
        } else if (uiType == 3) {
            PetFosterLoad.getInstance().addComment(request).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> submitInfo) {
                    handleCommentResult(submitInfo.getStatus(), "评论成功");

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("Log -->", "throwable.getMessage() " + throwable.getMessage());
                }
            });
        } else if (uiType == 1) {
            PetVertuSelectAllLoad.getInstance().addArticleComment(request).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> submitInfo) {
                    handleCommentResult(submitInfo.getStatus(), "评论成功");

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissCommentDialog();
                    LogUtil.log("Log -->", "throwable.getMessage() " + throwable.getMessage());
                }
            });
        } else {
            PetArticleCommentLoad.getInstance().addArticleComment(request).subscribe(new Action1<BaseBaenResult<String>>() {
                @Override
                public void call(BaseBaenResult<String> submitInfo) {
                    handleCommentResult(submitInfo.getStatus(), "评论成功");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissCommentDialog();
                    LogUtil.log("Log -->", "throwable.getMessage() " + throwable.getMessage());
                }
            });
        }
    }

    private void handleCommentResult(String status, String str) {
        dismissCommentDialog();
        // A count text of "7" becomes "8". Blank stays blank, unlike handleCommentSubmit, which
        // writes "1". The list is then reloaded from the server.
        if (status.equals("2000")) {
            str = "评论成功";
            String commentCountStr = commentCountText.getText().toString();
            if (!TextUtils.isEmpty(commentCountStr)) {
                BigDecimal contentCount = new BigDecimal(commentCountStr);
                BigDecimal s = new BigDecimal(1);
                BigDecimal countNum = s.add(contentCount);
                commentCountText.setText(countNum.toString());
            } else {
                commentCountText.setText("");
            }
            reloadComments();
        } else {
            // Status "1001" replaces the toast text with the login hint; other failures show the
            // text the caller passed.
            if (status.equals("1001")) {
                str = "请查看是否登录";
            }
        }
        Utils.getInstance();
        Utils.hideSoftInput(this);
        CustomToastUtil.showToastText(this, str);
    }

    /**
     * Order matters: refreshArticleState reads articleResult for the comment count, so the field
     * must be assigned before this call.
     */
    private void applyArticleResult(ArticleDetailReslut result) {
        refreshArticleState();
        applyResult(result);
    }

    private void refreshArticleState() {
        // collectionFlag and likeFlag must be non-null here. The like call passes true, so only
        // the icon changes and the server's count stays.
        collected = collectionFlag.equals("1");
        updateCommentCount();
        updateLikeState(likeFlag, true);
        setCollectIcon(collected);
    }

    private void applyResult(ArticleDetailReslut articleDetailReslut) {
        // Types 1 and 2 match no branch, so relatedArticles and articleDetail keep their earlier
        // values.
        if (uiType == 5) {
            relatedArticles = articleDetailReslut.getHealthArticleList();
            articleDetail = articleDetailReslut.getPetHealthArticle();
        } else if (uiType == 4) {
            relatedArticles = articleDetailReslut.getFocusArticleList();
            articleDetail = articleDetailReslut.getPetFocusArticle();

        } else if (uiType == 3) {
            relatedArticles = articleDetailReslut.getLocalArticleList();
            articleDetail = articleDetailReslut.getPetLocalArticle();
        } else if (uiType == 0) {
            relatedArticles = articleDetailReslut.getArticleList();
            articleDetail = articleDetailReslut.getArticle();
        }

        updateDetailItem(articleDetail, R.layout.activ_art_de_ite,0);
        updateRelatedAdapters();

    }

    /**
     * Called at start-up with no data. It creates the detail, title, related-article and
     * comment-header sections in that order before any reply arrives.
     */
    private void showDetailState(boolean isComment) {
        updateDetailItem(articleDetail, R.layout.activ_art_de_ite,0);
        updateRelatedAdapters();
        showComments(isComment);
    }

    private void updateRelatedAdapters() {
        // On first creation the section always gets its title; later updates blank the title when
        // the related list is empty. relatedArticles must be non-null here, because its size is
        // read.
        if (titleAdapter == null) {
            titleAdapter = new PetActicDeTitleAdapter(this, "相关文章");
            delegateAdapter.addAdapter(titleAdapter);
        } else {
            if (relatedArticles.size() > 0) {
                titleAdapter.setTitle("相关文章");
            } else {
                titleAdapter.setTitle("");
            }
        }
        if (this.articleAdapter == null) {
            this.articleAdapter = new PetArticleAdatper(this, relatedArticles, 0);
            this.articleAdapter.setFooterType(4);
            delegateAdapter.addAdapter(articleAdapter);
        } else {
            articleAdapter.setArticles(relatedArticles);
        }

    }

    /**
     * 加载vertu的详细数据
     */
    private void loadVertu(String token, String vertuId) {
        // likeFlag and collectionFlag are read from the data before the status is checked. On
        // "2000" the vote and like flags are wrapped into a VertuClickFlag on the bean, which
        // buildVertuList later copies.
        showWaitDialog("正在加载...");
        PetVertuSelectAllLoad.getInstance().getPetVertu(token, vertuId).subscribe(new Action1<BaseBaenResult<PetVertuBean>>() {
            @Override
            public void call(BaseBaenResult<PetVertuBean> baseBaenResult) {
                dismissWaitDialog();
                likeFlag = baseBaenResult.getData().getVertuUpsFlag();//点赞标记
                collectionFlag = baseBaenResult.getData().getCollectionVertuFlag(); //收藏标记
                if (baseBaenResult.getStatus().equals("2000")) {
                    vertuBean = baseBaenResult.getData().getPetVertu();
                    VertuClickFlag getclieckMap = new VertuClickFlag();
                    getclieckMap.setSelectsFlag(baseBaenResult.getData().getSelectsFlag());
                    getclieckMap.setVertuUpsFlag(baseBaenResult.getData().getVertuUpsFlag());
                    vertuBean.setClieckMap(getclieckMap);
                    showVertuDetail();
                } else {
                    CustomToastUtil.showToastText(ArticleDetailActivity.this, baseBaenResult.getMsg());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                showNoData();
                requestFailed = true;
                LogUtil.log("dev", throwable.getMessage());
            }
        });
    }

    /**
     * 选择对应的选项 参与PK
     */
    private void selectVertuOption(String selects) {
        // The token comes from userAccount, not from the token field.
        Map<String, String> params = new HashMap<>();
        params.put("token", userAccount.getToken());//用户的token
        params.put("vertuId", vertuBean.getId());//vertu的id
        params.put("selects", selects);//选择 1、选择A选项  2、选择B选项
        submitVertuSelect(params, selects);
    }

    private void submitVertuSelect(Map<String, String> params, final String selects) {
        PetVertuSelectAllLoad.getInstance().addPetVertuUps(params).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {

                if (baseBaenResult.getStatus().equals("2000")) {
                    // vertuUpsFlag is read before it is overwritten with "1". A value of "2"
                    // counts as a first vote, and "1" as a change of vote.
                    String vertuUpsFlag = vertuBean.getClieckMap().getVertuUpsFlag();
                    vertuBean.getClieckMap().setSelectsFlag(selects);
                    vertuBean.getClieckMap().setVertuUpsFlag("1");
                    int selectA = Integer.parseInt(vertuBean.getSelectANumber());
                    int selectB = Integer.parseInt(vertuBean.getSelectBNumber());
                    // A first vote adds one to the chosen side: with A=10 and B=4, choosing "1"
                    // gives A=11, B=4.
                    if (vertuUpsFlag.equals("2")) {
                        if (selects.equals("1")) {
                            selectA = selectA + 1;
                        } else if (selects.equals("2")) {
                            selectB = selectB + 1;
                        }
                    } else if (vertuUpsFlag.equals("1")) {
                        // Changing the vote moves one from the other side: with A=10 and B=4,
                        // choosing "1" gives A=11, B=3. A side already at 0 stays at 0, and any
                        // selection other than "1" counts as B.
                        if (selects.equals("1")) {

                            //改选A时，B的计数减一
                            selectA = selectA + 1;
                            selectB = selectB - 1;
                            if (selectB == -1) {
                                selectB = 0;
                            }

                        } else {
                            selectB = selectB + 1;
                            selectA = selectA - 1;
                            if (selectA == -1) {
                                selectA = 0;
                            }

                        }


                    }
                    vertuBean.setSelectANumber(selectA + "");
                    vertuBean.setSelectBNumber(selectB + "");
                    // Rebuilds the vertu sections with the new counts and reloads the comments.
                    showVertuDetail();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("dev", "PetVertuAdapter = " + throwable.getMessage());
            }
        });
    }

    /**
     * 更新评论数量
     */
    private void updateCommentCount() {
        // A blank or "null" count leaves commentCount and the text unchanged. "0" shows blank, and
        // "12" shows "12". Any exception, such as a missing sub-object, is printed and ignored.
        try {
            if (uiType == 1) {

                if (!TextUtils.isEmpty(vertuBean.getVertuComments())) {
                    commentCount = vertuBean.getVertuComments();
                    if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
                        commentCountText.setText("");
                    } else {
                        commentCountText.setText(commentCount);
                    }
                }
                return;
            } else if (uiType == 3) {
                if (TextUtils.isEmpty(articleResult.getPetLocalArticle().getArticleComments()) || "null".equalsIgnoreCase(articleResult.getPetLocalArticle().getArticleComments())) {
                    return;
                }
                commentCount = articleResult.getPetLocalArticle().getArticleComments();
                if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
                    commentCountText.setText("");
                } else {
                    commentCountText.setText(commentCount);
                }

            } else if (uiType == 4) {
                if (TextUtils.isEmpty(articleResult.getPetFocusArticle().getArticleComments()) || "null".equalsIgnoreCase(articleResult.getPetFocusArticle().getArticleComments())) {
                    return;
                }
                commentCount = articleResult.getPetFocusArticle().getArticleComments();
                if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
                    commentCountText.setText("");
                } else {
                    commentCountText.setText(commentCount);
                }

            } else if (uiType == 5) {
                if (TextUtils.isEmpty(articleResult.getPetHealthArticle().getArticleComments()) || "null".equalsIgnoreCase(articleResult.getPetHealthArticle().getArticleComments())) {
                    return;
                }
                commentCount = articleResult.getPetHealthArticle().getArticleComments();
                if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
                    commentCountText.setText("");
                } else {
                    commentCountText.setText(commentCount);
                }

            } else {
                if (TextUtils.isEmpty(articleResult.getArticle().getArticleComments()) || "null".equalsIgnoreCase(articleResult.getArticle().getArticleComments())) {
                    return;
                }
                commentCount = this.articleResult.getArticle().getArticleComments();
                if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
                    commentCountText.setText("");
                } else {
                    commentCountText.setText(commentCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife fills llNoData and textMassge here, so those views must be in the content
        // view when bind runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * As a sticky subscriber, it also receives any UserAccount posted as sticky before
     * registration, which replaces the empty account created in initData. Later posts update the
     * token as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getUserInfo(UserAccount userAccount) {
        this.userAccount = userAccount;
        token = userAccount.getToken();

    }

    @Override
    protected void initData() {
        // A blank account is set first so userAccount is never null. Registering then delivers any
        // sticky account.
        userAccount = new UserAccount();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        articleId = intent.getStringExtra("id");
        // uiType defaults to 0, the plain-article path.
        uiType = intent.getIntExtra("uiType", 0);
        imageWatcherHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());

    }

    /**
     * The back press goes to the image viewer first. The activity handles it only when the viewer
     * reports that it did not.
     */
    @Override
    public void onBackPressed() {
        //监听返回事件
        if (!imageWatcherHelper.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void initView() {
        // The views are set up before any load, because the loaders write to them. The token is
        // read here, so initData must already have set userAccount.
        findViews();                        //初始化View
        initToolBar();                      //初始化ToolBar
        bindClickListeners();               //初始化点击事件
        initRecycler();                     //初始化Recycler
        initWaitDialog();                   //初始化等待加载对话框
        token = userAccount.getToken();     //获取当前登录用户的token
        // Each type registers its sections before loading. For types 0, 3, 4 and 5,
        // showDetailState fixes the section order, and the comment list is requested right after
        // the detail. Vertu pages request comments only after the detail arrives, in
        // showVertuDetail.
        if (uiType == 1) {                       //加载不同类型的文章
            commentType = 1;
            loadVertu(token, articleId);
            bottomLayout.setVisibility(View.GONE);
            String sourceFlag = this.getIntent().getStringExtra("flag");
            this.sourceFlag = sourceFlag;

        } else if (uiType == 2) {
            // Type 2 builds the detail section with the domesticate layout first, so the later
            // showArticle call only swaps its article. No comment list is requested for this type.
            toolBar.setTitle("驯养攻略");
            updateDetailItem(articleDetail, R.layout.activity_domesticate_detail,2);
            loadArticle(articleId, token);
            platesLayout.setVisibility(View.GONE);
        } else if (uiType == 3) {
            showDetailState(false);
            loadFosterArticle(articleId);//加载同城文章
            loadComments();
            commentType = 0;
            bottomLayout.setVisibility(View.VISIBLE);
            platesLayout.setVisibility(View.VISIBLE);
        } else if (uiType == 4) {
            showDetailState(false);
            loadReviewArticle(articleId);//加载评测文章
            loadComments();
            commentType = 0;
            bottomLayout.setVisibility(View.VISIBLE);
            platesLayout.setVisibility(View.VISIBLE);
        } else if (uiType == 5) {
            showDetailState(false);
            loadHealthArticle(articleId);//加载健康文章
            loadComments();
            bottomLayout.setVisibility(View.VISIBLE);
            platesLayout.setVisibility(View.VISIBLE);

            commentType = 0;
        } else { //加载普通文章
            commentType = 0;
            showDetailState(false);
            loadArticle(articleId, token);
            loadComments();//加载评论数据
            bottomLayout.setVisibility(View.VISIBLE);
            platesLayout.setVisibility(View.VISIBLE);
        }

        // Text shown in the no-data view after a failed load.
        textMassge.setText("哎呀！开小差了...");
        ViewCalculateUtil.setTextViewSize(textMassge, 14);

    }

    /**
     * 请求评论列表，结果通过Handler返回
     */
    public ArrayList<DetailCommentList> fetchCommentList(final Context context, DetailCommentRequst commentRequest) {
        // Always returns an empty list; the parsed comments arrive through commentHandler. An
        // exception while building the URL or the request is printed, and in that case no request
        // is sent.
        ArrayList<DetailCommentList> list = new ArrayList<>();
        try {
            String url;
            // Logged in: the "...ByIds" URLs that carry the token are used. Otherwise (an empty
            // or "null" token) the token-less URL below is used.
            if (!"null".equalsIgnoreCase(token) && !TextUtils.isEmpty(token)) {
                url = buildCommentUrl(commentRequest);
            } else {
                url = buildDetailUrl(commentRequest);
            }
            requestCommentList(context, commentRequest, url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据页面类型生成已登录时的评论列表数据请求url
     */
    @NotNull
    private String buildCommentUrl(DetailCommentRequst commentRequest) {
        // Logged-in URLs end in "ByIds" and append the token. Type 2 uses the plain-article URL.
        String url;
        if (uiType == 1) {
            url = buildVertuIdsUrl(commentRequest);

        } else if (uiType == 3) {
            url = buildLocalIdsUrl(commentRequest);
        } else if (uiType == 4) {
            url = buildFocusIdsUrl(commentRequest);
        } else if (uiType == 5) {
            url = buildHealthIdsUrl(commentRequest);
        } else {
            url = buildHomeUrl(commentRequest);
        }
        return url;
    }

    @NotNull
    private String buildArticleUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "home/getArticleDetailById?id=" + commentRequest.getId();
    }

    @NotNull
    private String buildVertuUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "vertu/selectPetVertuById?id=" + commentRequest.getId();
    }

    @NotNull
    private String buildLocalArticleUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "local/selectPetLocalArticleById?id=" + commentRequest.getId();
    }

    @NotNull
    private String buildFocusUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "focus/selectPetFocusArticleById?id=" + commentRequest.getId();
    }

    @NotNull
    private String buildHealthUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "health/selectPetHealthArticleById?id=" + commentRequest.getId();
    }

    @NotNull
    private String buildLocalIdsUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "local/selectPetLocalArticleByIds?id=" + commentRequest.getId() + "&token=" + commentRequest.getToken();
    }

    @NotNull
    private String buildFocusIdsUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "focus/selectPetFocusArticleByIds?id=" + commentRequest.getId() + "&token=" + commentRequest.getToken();
    }

    @NotNull
    private String buildVertuIdsUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "vertu/selectPetVertuByIds?id=" + commentRequest.getId() + "&token=" + commentRequest.getToken();
    }

    @NotNull
    private String buildHealthIdsUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "health/selectPetHealthArticleByIds?id=" + commentRequest.getId() + "&token=" + commentRequest.getToken();
    }

    @NotNull
    private String buildHomeUrl(DetailCommentRequst commentRequest) {
        return URLConstant.getBaseUrl() + "home/getArticleDetailByIds?id=" + commentRequest.getId() + "&token=" + commentRequest.getToken();
    }

    @NotNull
    private String buildDetailUrl(DetailCommentRequst commentRequest) {
        String url;
        // Logged-out URLs carry only the id. Type 2 and unknown types get an empty URL.
        if (uiType == 0) {
            url = buildArticleUrl(commentRequest);
        } else if (uiType == 1) {

            url = buildVertuUrl(commentRequest);
        } else if (uiType == 3) {
            url = buildLocalArticleUrl(commentRequest);
        } else if (uiType == 4) {
            url = buildFocusUrl(commentRequest);
        } else if (uiType == 5) {
            url = buildHealthUrl(commentRequest);
        } else {
            url = "";
        }
        return url;
    }


    /**
     * 加载文章评论列表
     *
     * @param url 根据不同的文章类型传入不同的url请求路径
     */
    private void requestCommentList(final Context context, DetailCommentRequst commentRequest, String url) {
        // Every outcome except a network failure sends one message to commentHandler. A non-empty
        // parsed list goes as UPDATE_COMMENT; an empty list, a status other than "2000" or a parse
        // error goes as code 0.
        OKHttpUtils.getInstance(context).request(url, commentRequest, null, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onHeaders(Map<String, String> map) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getString("status").equals("2000")) {
                        Message msg = new Message();
                        // commentType tells the parser which reply shape to read.
                        ArrayList<DetailCommentList> comments = OptionJson.getInstance().parseComments(result, commentType);
                        if (comments != null && comments.size() > 0) {
                            msg.what = UPDATE_COMMENT;
                            msg.obj = comments;
                        } else {
                            msg.what = 0;
                        }
                        commentHandler.sendMessage(msg);
                    } else {
                        String message = jsonObject.getString("msg");
                        Message msg = new Message();
                        msg.what = 0;
                        commentHandler.sendMessage(msg);
                        LogUtil.log("dev", "请求评论列表时出错返回信息 = " + message);
                        // Replies other than "2000" also toast the server's message.
                        CustomToastUtil.showToastText(context, message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message sMsg = new Message();
                    sMsg.what = 0;
                    commentHandler.sendMessage(sMsg);
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure only prints the trace. No message is sent, so the wait dialog
                // and the sections stay as they were.
                e.printStackTrace();

            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_article_detail;
    }

    private void findViews() {
        // Resolves the bottom bar and list views that the loaders and click handlers use. It must
        // run before initToolBar and bindClickListeners.
        toolBar = findViewById(R.id.toolbar_article_detail);
        commentEntry = (TextView) findViewById(R.id.edit_querys);
        commentButton = (ImageView) findViewById(R.id.mv_image_com);
        commentCountText = (TextView) findViewById(R.id.mv_image_com_text);
        collectButton = (ImageView) findViewById(R.id.mv_image_nor);
        //底部图标
        bottomContainer = (LinearLayout) findViewById(R.id.linear_bottom);
        //recycler
        recyclerView = findViewById(R.id.recyclerView);
        //点赞
        likeButton = (ImageView) findViewById(R.id.mv_image_comsels);
        giveupCountView = (TextView) findViewById(R.id.check_view_comsel);
        /**底部的评论点赞按钮容器*/
        bottomLayout = (ConstraintLayout) findViewById(R.id.cl_comsels);
        /**版块*/
        platesLayout = (LinearLayout) findViewById(R.id.search_platessee);

    }

    private void initRecycler() {
        // Creates the DelegateAdapter that every later section is appended to. It must run before
        // any showDetailState, updateDetailItem or adapter update call.
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 ViewHolder 个数超过这个值， 仍然会每次都重新创建新的 ViewHolder )
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Pools up to five recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        // The sub-adapters (detail, titles, comment header and list) all report view type 0, so
        // their types must not be shared: each adapter keeps its own view holders.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }
}
