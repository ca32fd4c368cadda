/*
 * Shows a pet food's detail page as one stacked list, and lets a logged-in user comment, reply,
 * like, collect, share and post a diary about the food. Loading waits for three flags: the food id
 * from a PetFoodVideoEvent, the token from a sticky UserAccount event, and the bound views from
 * initView. Once all three are set, loadDetail fetches the detail through PetFoodsLoad, and
 * requestComments fetches comments over OKHttpUtils and hands them back through a Handler.
 * bindDetailData adds section adapters to one DelegateAdapter on the first call and only updates
 * them later, so the sections appear in the order they were added. The commentList field is shared
 * by the handler, the comment adapter and the like and reply callbacks, which look items up by
 * position.
 */
package com.pet.online.foods.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.CommenttecontAdapter;
import com.pet.online.adpter.PetNorCommentAdapter;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.DetailCommentRequst;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.article.detail.DetailCommentList;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.centre.activity.PetConsumeHomeActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.CommentDialog;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.CollectionFlagEvent;
import com.pet.online.event.CollectionFlagEvent2;
import com.pet.online.event.PetFoodVideoEvent;
import com.pet.online.event.PetFootViewPagerIndexEvtent;
import com.pet.online.foods.activity.PetFoodShowActivity;
import com.pet.online.foods.activity.PetFoodShowDetailActivity;
import com.pet.online.foods.adapter.PetFoodDetailAdapter;
import com.pet.online.foods.adapter.PetFoodDetailRecommAdapter;
import com.pet.online.foods.adapter.PetFoodDetailShowAdapter;
import com.pet.online.foods.adapter.PetFoodTitleAdapter;
import com.pet.online.foods.bean.PetDogFoodDetailBean;
import com.pet.online.foods.bean.PetFoodDetailCollectionBean;
import com.pet.online.foods.bean.PetRecommListBean;
import com.pet.online.foods.bean.PetShowFoodBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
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

public class PetFoodsVideoDetialFragment extends LazyLoadFragment {
    /**
     * Single adapter behind the RecyclerView. Each page section is a sub-adapter added to it, and
     * sections are displayed in the order of the addAdapter calls.
     */
    private DelegateAdapter delegateAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_food_send)
    TextView tvFoodSend;
    @BindView(R.id.iv_food_comment)
    ImageView ivFoodComment;
    @BindView(R.id.iv_food_collect)
    ImageView ivFoodCollect;
    @BindView(R.id.iv_food_camera)
    ImageView ivFoodCamera;
    @BindView(R.id.rl_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.cl_collect)
    ConstraintLayout clCollect;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_comsels)
    ConstraintLayout clComsels;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    @BindView(R.id.tv_shai)
    TextView tvShai;
    @BindView(R.id.tv_food_detail_coll)
    TextView tvFoodDetailColl;
    @BindView(R.id.tv_food_detail_comment)
    TextView tvFoodDetailComment;
    @BindView(R.id.tv_food_detail_comment_count)
    TextView tvFoodDetailCommentCount;
    @BindView(R.id.tv_food_detail_shai)
    TextView tvFoodDetailShai;

    //详情
    private PetFoodDetailAdapter detailAdapter;
    /**
     * Set by getFoodId. It is the detail id used by the detail, comment, collect, share and diary
     * requests.
     */
    private String foodId;
    /**
     * Holds the last successful detail response. It stays null until loadDetail succeeds, which is
     * why the share click checks it before use.
     */
    private PetDogFoodDetailBean detailBean;
    private WaitDialog waitDialog;
    private boolean collected;
    //详情晒图
    private PetFoodTitleAdapter showTitleAdapter;
    private PetFoodDetailShowAdapter showAdapter;
    private CommentDialog commentDialog;

    private PetFoodTitleAdapter commentTitleAdapter;
    //无评论页面
    private PetNorCommentAdapter norCommentAdapter;
    private CommenttecontAdapter commentContentAdapter;

    private UserAccount userAccount;
    private boolean replying;
    /**
     * Copied from the sticky UserAccount event. An empty value or the literal text null, in any
     * case, is treated as logged out by checkLoginRedirect, fetchComments and the comment
     * callbacks.
     */
    private String token;
    private PetFoodTitleAdapter recommTitleAdapter;
    private PetFoodDetailRecommAdapter recommAdapter;
    /**
     * These three flags gate the first load. Whichever of loadData or getFoodId runs with all
     * three true starts the requests; setUserInfo only sets its own flag.
     */
    private boolean userReady;
    private boolean foodIdReady;
    private boolean viewReady;

    /**
     * Comments currently shown. The handler replaces this reference with each newly parsed list,
     * and the like and reply callbacks index into it by adapter position, so a position only
     * matches the latest list.
     */
    private ArrayList<DetailCommentList> commentList = new ArrayList<>();
    private String  commentPosted;

    /**
     * Passed to OptionJson.parseComments with every comment response.
     */
    private int pageSize=4;
    /**
     * Created in initHandler before the first comment request. sendCommentRequest posts each
     * comment outcome to it.
     */
    private Handler handler;

    @Override
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent and pads the toolbar so its content sits below the bar.
        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.setTranslucentStatusBar(getContext(),getResources().getColor(R.color.transparent));
        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.applyStatusBarPadding(getContext(),toolbar);
        initRecyclerView();
        adjustTextSizes();
        // Set last, so loadData only proceeds once the views are bound and the RecyclerView
        // already has its adapter.
        viewReady = true;
    }

    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        //设置回收复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most five recycled views of view type 0; other view types use the pool's
        // default limit.
        viewPool.setMaxRecycledViews(0,5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setRecycledViewPool(viewPool);
        // DelegateAdapter needs the VirtualLayoutManager so that each sub-adapter's LayoutHelper,
        // such as the grids used below, can lay out its own range of items.
        delegateAdapter  = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }
    @Override
    protected void loadData() {
        // Same gate as in getFoodId. The handler is built before requestComments because the
        // comment response is delivered through it.
        if (foodIdReady && userReady && viewReady) {
            loadDetail(foodId, token);
            initHandler();
            requestComments();
        }
    }

    private void adjustTextSizes(){
        // Applies size 9 through ViewCalculateUtil to the collect label and the bottom bar labels;
        // tvShai is left unchanged.
        ViewCalculateUtil.setTextViewSize(tvColl,9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailColl,9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailComment,9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailCommentCount,9);
        ViewCalculateUtil.setTextViewSize(tvFoodDetailShai,9);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_foods_video3;
    }

    @Override
    protected void initData() {
        // Registering here delivers already-posted sticky UserAccount and CollectionFlagEvent2
        // events at once. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    //同步收藏状态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getColl(CollectionFlagEvent2 event) {
        // Flag 1 shows the selected collect icon and flag 2 the normal one; any other value leaves
        // the icon unchanged. Because the subscription is sticky, the last posted value is applied
        // on registration.
        if(event.getFlag().equals("1")){
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_sel);
        }else if(event.getFlag().equals("2")){
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_nor);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFoodId(PetFoodVideoEvent event) {
        //获取foodId
        foodId = event.getId();
        // Each event that arrives with all flags set starts a new detail load and comment request
        // and replaces the handler.
        foodIdReady = true;
        if (foodIdReady && userReady && viewReady) {
            loadDetail(foodId, token);
            initHandler();
            requestComments();
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount event) {
        //获取token
        userAccount = event;
        token = userAccount.getToken();
        // Does not start loading by itself. The first load waits for loadData or a
        // PetFoodVideoEvent.
        userReady = true;
    }
    private void showWaitDialog() {
        // The wait dialog is created once and reused for every detail load.
        if (null == waitDialog) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }
    @SuppressLint("HandlerLeak")
    private void initHandler(){
        // A Handler built with no Looper argument uses the looper of the thread that calls
        // initHandler, which is the main thread when called from the MAIN-mode getFoodId, so the
        // adapter updates below run on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 carries a non-empty parsed list. what 0 covers an empty list, a non-2000
                // status or a parse error, and in those cases the no-comment adapter is told there
                // are no comments.
                if (msg.what == 1) {
                    commentList=(ArrayList<DetailCommentList>) msg.obj;
                    if (commentList != null && commentList.size() > 0) {
                        setNorCommentLoading(true);
                        refreshCommentAdapter();
                        updateCommentTitle();
                    } else {
                        setNorCommentLoading(false);
                    }
                } else {
                    setNorCommentLoading(false);
                }
            }

        };
    }
    private void loadDetail(String foodId,String token) {
        // The wait dialog is dismissed on both the success path and the error path.
        showWaitDialog();
        PetFoodsLoad.getInstance().getFoodDetail(foodId,token).subscribe(
                //成功
                new Action1<BaseBaenResult<PetDogFoodDetailBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetDogFoodDetailBean> result) {
                        dismissWaitDialog();
                        //显示数据
                        if(result.getStatus().equals("2000")){
                            detailBean = result.getData();
                            // A server flag of 1 means collected. The flag is also posted sticky,
                            // so CollectionFlagEvent subscribers that register later still receive
                            // it.
                            collected = result.getData().getCollectionFlag().equals("1");
                            EventBus.getDefault().postSticky(new CollectionFlagEvent(result.getData().getCollectionFlag()));
                            updateCollectIcon(collected);
                            bindDetailData();
                        }

                    }
                },
                //失败
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        LogUtil.log("PetFoodsVideoDetialFragment",throwable.getMessage());
                    }
                }
        );

    }
    private void dismissWaitDialog() {
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
    }
    private void bindDetailData(){
        String detailFoodCommons = detailBean.getDetails().getDetailFoodCommons();
        // Counts above 100 show as 99+, so 150 gives 99+ while 100 shows as 100. A count of 0
        // leaves the badge empty. parseInt throws on text that is not an integer.
        if( Integer.parseInt(detailFoodCommons)>100){
            detailFoodCommons="99+";
        }else{
            detailFoodCommons=detailBean.getDetails().getDetailFoodCommons();
        }
        tvFoodDetailCommentCount.setText(detailFoodCommons.equals("0")?"":detailFoodCommons);
        // The first bind adds the detail adapter. Later binds, such as the reload after a diary
        // post, only swap its data, so the section keeps its place.
        if(null == detailAdapter){
            detailAdapter = new PetFoodDetailAdapter(getContext(),detailBean.getDetails(),1);
            delegateAdapter.addAdapter(detailAdapter);
        }else{
            detailAdapter.setDetail(detailBean.getDetails());
        }

        //如果晒图无数据 则不显示大家的笔记晒图
        List<PetShowFoodBean> showList = detailBean.getShowList();
        int showType;
        // showType 0 means there are show items to list and 1 means the list is empty; the value
        // is passed to the grid adapter.
        if(showList.size()>0){
            showType=0;
        }else{
            showType=1;
        }
        if(null == showTitleAdapter){
            showTitleAdapter = new PetFoodTitleAdapter(getContext(),"大家的笔记",1);
            delegateAdapter.addAdapter(showTitleAdapter);
            setShowTitleListener();
        }else{
            showTitleAdapter.notifyDataSetChanged();
        }
        // The title row receives the number of show items through setMoreCount.
        showTitleAdapter.setMoreCount(detailBean.getShowList().size());
        if(null == showAdapter){
            // Three-column grid with a horizontal gap of 10 between show images.
            GridLayoutHelper showHelper  = new GridLayoutHelper(3);
            showHelper.setHGap(10);
            showAdapter = new PetFoodDetailShowAdapter(getContext(),
                    showHelper,detailBean.getShowList(),showType,1);
            delegateAdapter.addAdapter(showAdapter);
            showAdapter.setOnItemClickListener(new PetFoodDetailShowAdapter.OnClickItemListener() {
                @Override
                public void onItemClick3(View itemView, int pos) {
                    Intent intent = new Intent(getContext(), PetFoodShowDetailActivity.class);
                    // pos indexes the show list of detailBean as it is when the item is clicked.
                    intent.putExtra("showId",detailBean.getShowList().get(pos).getId());
                    startActivity(intent);
                }
            });
        }else{
            showAdapter.updateShowData(showType,showList);
        }

        List<PetRecommListBean> recommList = detailBean.getRecommList();
        // The recommendation title and grid are touched only when the list is non-empty. With an
        // empty list neither adapter is created or changed.
        if(recommList.size()>0){
            if(null == recommTitleAdapter){
                recommTitleAdapter = new PetFoodTitleAdapter(getContext(),"相关推荐",1);
                delegateAdapter.addAdapter(recommTitleAdapter);
            }else{
                recommTitleAdapter.notifyDataSetChanged();
            }
            if(null == recommAdapter){
                GridLayoutHelper recommHelper = new GridLayoutHelper(2);
                recommHelper.setAutoExpand(false);
                recommHelper.setHGap(15);
                // Two-column grid without auto expand, given the list and its size.
                recommAdapter = new PetFoodDetailRecommAdapter(getContext(),recommHelper,recommList,recommList.size());
                delegateAdapter.addAdapter(recommAdapter);
            }else{
                recommAdapter.setRecommList(recommList);
            }
        }
        // The comment sections are added after the detail, show and recommendation sections, so on
        // the first bind they come last.
        refreshCommentSection();
    }

    private void requestComments(){

        // The request object carries the token and food id; fetchComments reads them to choose and
        // build the URL.
        DetailCommentRequst requst = new DetailCommentRequst();

        requst.setToken(token);
        requst.setId(foodId);
        fetchComments(requst);

    }

    private void refreshCommentAdapter(){
        // Does nothing until refreshCommentSection has created the content adapter, which happens
        // only with a non-empty token.
        if(null != commentContentAdapter){
            commentContentAdapter.setComments(commentList);
        }
    }

    private void dismissCommentDialog(){
        if(null != commentDialog ) {
            commentDialog.dismiss();
        }
    }



    private void updateCommentTitle(){
        if(null!=commentTitleAdapter){
            // Counts above 100 become 99+. For example, 4 comments give a title ending in (4) and
            // a badge of 4. Runs only if the title adapter exists.
            commentTitleAdapter.setTitle("最新评论("+(commentList.size()>100?"99+":commentList.size())+")");

            tvFoodDetailCommentCount.setText((commentList.size()<=100?commentList.size():"99+")+"");
        }
    }

    private void refreshCommentSection() {
        // The first call adds the latest-comments title without a count, plus a no-comment
        // adapter. Later calls put the current count in the title and tell the no-comment adapter
        // whether commentList has items.
        if(commentTitleAdapter == null){
            commentTitleAdapter = new PetFoodTitleAdapter(getContext(),"最新评论",1);
            delegateAdapter.addAdapter(commentTitleAdapter);
        }else{
            commentTitleAdapter.setTitle("最新评论("+(commentList.size()>100?"99+":commentList.size())+")");
        }
        if( norCommentAdapter == null){
            norCommentAdapter = new PetNorCommentAdapter(getContext(),1,true,1);
            delegateAdapter.addAdapter(norCommentAdapter);
        }else{
            norCommentAdapter.setHasComments(commentList != null && commentList.size() > 0);
        }

        // The comment content adapter is added only when the token is non-empty, and its click
        // listener is attached once, when it is created.
        if (!TextUtils.isEmpty(token)) {
            if(null == commentContentAdapter){
                commentContentAdapter = new CommenttecontAdapter(getContext(),commentList,1);
                delegateAdapter.addAdapter(commentContentAdapter);
                setCommentListener();
            }else{
                commentContentAdapter.setComments(commentList);
            }
        }
    }
    @OnClick({R.id.iv_return,R.id.tv_food_send, R.id.ll_collect, R.id.ll_comment, R.id.ll_camera, R.id.iv_share})
    public void onViewClicked(View view) {
        // Back is handled before the login check, so it works when logged out; it posts a
        // PetFootViewPagerIndexEvtent with index 0.
        if (view.getId() == R.id.iv_return) {
            EventBus.getDefault().post(new PetFootViewPagerIndexEvtent(0));
            return;

        }

        // Every other button needs a login. Without one, LoginActivity opens and the click goes no
        // further.
        if(checkLoginRedirect()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_food_send://评论
                String string = "优质评论会获得更多人的点赞~";
                // showCommentDialog must run first because it creates commentDialog.
                // showCommentInput then gives the dialog a send listener for a top-level comment.
                showCommentDialog(string);
                showCommentInput();
                break;
            case R.id.iv_share:
                PetShareBean bean = new PetShareBean();
                // urlId is set before the null check, but nothing is shown until the detail has
                // loaded.
                bean.setUrlId(foodId);
                if (null == detailBean) {
                    break;
                }
                bean.setName(detailBean.getDetails().getDetailName());
                bean.setImagpPath(detailBean.getDetails().getDetailImg());
                bean.setConent(detailBean.getDetails().getDetailTitle());
                PetPupowindow.init(getContext());
                PetPupowindow.showShare(bean,6,6);
                break;
            case R.id.ll_comment://评论
                string = "优质评论会获得更多人的点赞~";
                showCommentDialog(string);
                showCommentInput();
                break;

            case R.id.ll_camera://拍照
                //开始打卡
                Intent intent = new Intent(getContext(), DiarySendActivity.class);
                intent.putExtra("type", "food_detail");
                intent.putExtra("detailId", foodId);
                // Request code 0x3000 is matched in onActivityResult to reload the detail after a
                // successful diary post.
                startActivityForResult(intent, 0x3000);
                break;

            case R.id.ll_collect://收藏
                // The server toggles the collected state; handleCollectResult reads the new state
                // from clickFlag.
                requestCollect(token,foodId);
                break;
            default:
                break;
        }
    }

    private boolean checkLoginRedirect() {
        // Null, empty, or the literal text null in any case all count as having no token.
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            //没登录先登录
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }


    private void requestCollect(String token, String detailId){
        PetFoodsLoad.getInstance().addCollection(token,detailId).subscribe(
                //成功
                new Action1<BaseBaenResult<PetFoodDetailCollectionBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFoodDetailCollectionBean> result) {
                        // Only status 2000 is passed on; other statuses are ignored.
                        if(result.getStatus().equals("2000")){
                            handleCollectResult(result);
                        }
                    }
                },
                //失败
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodsVideoDetialFragment",throwable.getMessage());
                    }
                }
        );
    }

    @NotNull
    private void handleCollectResult(BaseBaenResult<PetFoodDetailCollectionBean> result) {
        if(result.getStatus().equals("2000")){
            // clickFlag 1 means the food is now collected, and any other value means it is not.
            // The same value is posted as text, so 1 becomes the string 1.
            int clickFlag = result.getData().getClickFlag();
            if(clickFlag==1){
                CustomToastUtil.showToastText(getContext(),"收藏成功");
                updateCollectIcon(true);
            }else{
                CustomToastUtil.showToastText(getContext(),"取消收藏");
                updateCollectIcon(false);
            }
            // Posted without sticky, unlike the post in loadDetail, so only current subscribers
            // receive it.
            EventBus.getDefault().post(new CollectionFlagEvent(String.valueOf(clickFlag)));

        }else{
            updateCollectIcon(false);
            CustomToastUtil.showToastText(getContext(),"请查看是否登录");
        }
    }

    private void updateCollectIcon(boolean collected) {
        if (collected) {
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_sel);
        } else {
            ivFoodCollect.setImageResource(R.mipmap.home_icon_collect_nor);
        }
    }

    private void showCommentInput(){
        // Replaces any listener left by a reply click, so the next send creates a top-level
        // comment on foodId.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText editText) {
                String commetcontent = editText.getText().toString().trim();
                Map<String,String> map = new HashMap<>();
                map.put("detailId",foodId);
                // userAccount is read when Send is pressed; it is set by setUserInfo.
                map.put("accountId",userAccount.getAccountId());
                map.put("commentContent",commetcontent);
                map.put("commentIcon",userAccount.getHeadImg());
                map.put("commentNick",userAccount.getNickName());
                map.put("token",token);
                submitComment(map);
            }
        });
    }

    public void submitComment(Map<String,String> map){
        // On status 2000 the comments are reloaded, the keyboard is toggled and the dialog closes.
        // Other statuses leave the dialog open.
        PetFoodsLoad.getInstance().insertFoodComment(map).subscribe(
                new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> stringBaseBaenResult) {
                        if(stringBaseBaenResult.getStatus().equals("2000")){
                            CustomToastUtil.showToastText(getContext(),"评论成功");
                            requestComments();
                            Utils.getInstance();
                            Utils.toggleSoftInput2(getContext());
                            dismissCommentDialog();
                        }
                    }
                },
                //失败
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodsVideoDetialFragment",throwable.getMessage());
                    }
                }
        );
    }

    private void showCommentDialog(String hintText){

        // Toggles the soft keyboard before showing the dialog. The dialog is created once and
        // reused, and only its hint changes, for example to a nickname when replying.
        Utils.toggleSoftInput2(getContext());
        LogUtil.log("wh",hintText);
        if(null == commentDialog){
            commentDialog = new CommentDialog(getContext());
        }
        commentDialog.show();
        commentDialog.setHintText(hintText);

    }

    private void setNorCommentLoading(boolean isLoading){
        if(null != norCommentAdapter){
            // True tells the no-comment adapter that comments exist; false shows the empty state.
            norCommentAdapter.setHasComments(isLoading);
        }
    }

    private void postComment(Map<String,String> map){
        // Used for replies. Top-level comments go through submitComment and insertFoodComment
        // instead.
        PetFoodsLoad.getInstance().addFoodComment(map).subscribe(
                new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> stringBaseBaenResult) {
                        handlePostResult(stringBaseBaenResult);
                    }
                },
                //失败
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodsVideoDetialFragment",throwable.getMessage());
                    }
                }
        );

    }

    private void handlePostResult(BaseBaenResult<String> stringBaseBaenResult) {
        String str="";
        // The dialog closes whatever the status.
        dismissCommentDialog();
        if(stringBaseBaenResult.getStatus().equals("2000")){
            // Increments the badge text in place: 12 becomes 13, an empty badge becomes 1, and 99+
            // stays as it is.
            String s = tvFoodDetailCommentCount.getText().toString();
            if(!TextUtils.isEmpty(s)){
                //"99+"不是数字，保持原样
                if(!"99+".equals(s)){
                    BigDecimal commcount = new BigDecimal(s);
                    BigDecimal bigDecimal1 = new BigDecimal(1);
                    tvFoodDetailCommentCount.setText(bigDecimal1.add(commcount).toString());
                }
            }else{
                tvFoodDetailCommentCount.setText("1");
            }

            commentPosted = "1";
            // A fresh comment request follows so the list and title catch up with the server.
            requestComments();
            recyclerView.smoothScrollToPosition(6);
            str = "评论成功";

        }else{
            // Status 1001 gives the login hint. Any other non-2000 status leaves str empty, so the
            // toast shows empty text.
            if(stringBaseBaenResult.getStatus().equals("1001")){
                str = "请查看是否登录";
            }
        }
        CustomToastUtil.showToastText(getContext(),str);
        Utils.getInstance();
        Utils.toggleSoftInput2(getContext());
    }

    public ArrayList<DetailCommentList> fetchComments(DetailCommentRequst requst) {
        // The returned list is always the empty one made here. Comments arrive later through
        // handler, and requestComments ignores the return value.
        ArrayList<DetailCommentList>result=new ArrayList<>();
        try {
            String str;
            //判断是否为登陆
            if (!"null".equalsIgnoreCase(token) && !TextUtils.isEmpty(token)){
                str = buildAuthDetailUrl(requst);
            }else{
                if(TextUtils.isEmpty(requst.getToken())){
                    CustomToastUtil.showToastText(getContext(),"请重新登录");
                    return result;
                }else{
                    str = buildDetailUrl(requst);
                }
            }
            // Any exception while building or sending is only printed, and handler then receives
            // no message.
            sendCommentRequest(getContext(), requst, str);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    @NotNull
    private String buildAuthDetailUrl(DetailCommentRequst requst) {
        String str;
        // For example, id 12 and token abc give the base URL followed by
        // foods/selectFoodsSpecialDetailByIds?id=12&token=abc.
        str = URLConstant.getBaseUrl() + "foods/selectFoodsSpecialDetailByIds"+
                "?id="+requst.getId()+"&token="+requst.getToken();
        return str;
    }

    @NotNull
    private String buildDetailUrl(DetailCommentRequst requst) {
        String str;
        str = URLConstant.getBaseUrl() + "foods/selectFoodsSpecialDetailById"+
                "?id="+requst.getId();
        return str;
    }

    private void sendCommentRequest(Context requestContext, DetailCommentRequst requst, String url) {
        OKHttpUtils.getInstance(requestContext).request(url, requst, null, new OKHttpUtils.OnResponse<String>() {
            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onSuccess(String s) {
                // Each path through onSuccess, including a JSON error, sends a message to handler.
                // onFailure only prints and sends none, so the comment sections keep their
                // previous state.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);

                    if(jsonObject.getString("status").equals("2000")){
                        Message msg = new Message();
                        // Only a response with status 2000 is parsed; an empty or null parsed list
                        // is sent as what 0.
                        ArrayList<DetailCommentList>cList=OptionJson.getInstance().parseComments(s,pageSize);
                        if(null!=cList&&cList.size()>0)
                        {
                            msg.what = 1;
                            msg.obj=cList;
                        } else
                            msg.what = 0;
                        handler.sendMessage(msg);
                    }else
                    {
                        String s1 = jsonObject.getString("msg");
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        // The server's msg text is shown as a long toast after the empty result
                        // has been sent.
                        Toast.makeText(requestContext,s1,Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onHeaders(Map<String, String> map) {

            }
        });
    }

    public void likeComment(String token,String detailId,int commentPosition){
        // The comment is resolved by its position in the current commentList before the request is
        // made; its id identifies the comment to like.
        String detailCommentId = commentList.get(commentPosition).getId();
        PetFoodsLoad.getInstance().likeFoodComment(detailCommentId,detailId,token).subscribe(
                new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> stringBaseBaenResult) {
                        handleLikeResult(stringBaseBaenResult,detailId,commentPosition);

                    }
                },
                //失败
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetFoodsVideoDetialFragment",throwable.getMessage());
                    }
                }
        );
    }

    private void handleLikeResult(BaseBaenResult<String> stringBaseBaenResult,String detailId,int commentPosition) {
        if(stringBaseBaenResult.getStatus().equals("2000")){
            // Here detailId carries the like action from the adapter. Value 1 adds a like and sets
            // flag 1; value 2 removes one and sets flag 2. For example, a favor count of 5 becomes
            // 6 or 4. Other values change nothing but still refresh.
            if(detailId.equals("1")){
                int favorSize = Integer.parseInt(commentList.get(commentPosition).getCommentFavor())+1;
                commentList.get(commentPosition).setCommentFlag("1");
                commentList.get(commentPosition).setCommentFavor(""+favorSize);
                CustomToastUtil.showToastText(getContext(),"点赞成功");
            }else if(detailId.equals("2")){
                int favorSize = Integer.parseInt(commentList.get(commentPosition).getCommentFavor())-1;
                commentList.get(commentPosition).setCommentFlag("2");
                commentList.get(commentPosition).setCommentFavor(""+favorSize);
                CustomToastUtil.showToastText(getContext(),"取消点赞");
            }
            //刷新评论列表
            refreshCommentSection();
        }

    }

    private void setCommentListener(){
        commentContentAdapter.setListener(new CommenttecontAdapter.OnClickListenerGrade() {

            @Override
            public void onLikeClick(View view, int position,String detailId) {
                LogUtil.log("wh","getId="+commentList.get(position).getId());
                if(!TextUtils.isEmpty(token)&& !"null".equalsIgnoreCase(token)){
                    likeComment(token,detailId,position);
                }else{
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent,0x1000);
                }

            }


            @Override
            public void onNameClick(View view, int nickPoaition) {
                replying = true;
                // The comment object is captured at click time, so its id is used even if
                // commentList is replaced before Send is pressed. The reply goes to postComment
                // with that comment's id.
                DetailCommentList commentList = PetFoodsVideoDetialFragment.this.commentList.get(nickPoaition);
                showCommentDialog(commentList.getCommentNick());
                commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSend(View view, EditText editText) {
                        String commetcontent = editText.getText().toString().trim();
                        Map<String,String> map = new HashMap<>();
                        map.put("id",commentList.getId());
                        map.put("accountId",userAccount.getAccountId());
                        map.put("commentContent",commetcontent);
                        map.put("commentIcon",userAccount.getHeadImg());
                        map.put("commentNick",userAccount.getNickName());
                        map.put("token",token);
                        postComment(map);
                    }
                });
            }
            @Override
            public void myOnClickListenerChildName(View v, int groupPosition, int childPosition) {
                replying = true;
                DetailCommentList commentList = PetFoodsVideoDetialFragment.this.commentList.get(groupPosition);
                // The two child callbacks differ only in which name fills the hint: getCommentName
                // here and getCommentNick in the next one.
                DetailCommentList.ReplyCommentList replyCommentList = commentList.getReplyCommentList().get(childPosition);
                String nickName = replyCommentList.getCommentName();
                showCommentDialog(nickName);
                // showReplyDialog must follow showCommentDialog, which creates the dialog it
                // attaches to.
                showReplyDialog(groupPosition,childPosition);

            }

            @Override
            public void myOnClickListenerChildNick(View v, int groupPosition, int childPosition) {
                replying = true;
                DetailCommentList commentList = PetFoodsVideoDetialFragment.this.commentList.get(groupPosition);
                DetailCommentList.ReplyCommentList replyCommentList = commentList.getReplyCommentList().get(childPosition);
                String nickName = replyCommentList.getCommentNick();
                showCommentDialog(nickName);
                showReplyDialog(groupPosition,childPosition);
            }

            @Override
            public void onAvatarClick(View view, int groupPosition,String accountId) {
                // When logged in, opens the user's home screen with uId. Otherwise opens
                // LoginActivity with request code 0x1000.
                if(!TextUtils.isEmpty(token)&& !"null".equalsIgnoreCase(token)){
                    Intent intent = new Intent(getContext(), PetConsumeHomeActivity.class);
                    intent.putExtra("uId",accountId);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent,0x1000);
            }
        });
    }

    private void showReplyDialog(int groupPosition,int childPisiton){
        // Unlike onNameClick, positions are resolved when Send is pressed, against whatever
        // commentList holds at that moment.
        commentDialog.setClickListener(new CommentDialog.AccountOnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onSend(View view, EditText editText) {
                String commetcontent = editText.getText().toString().trim();
                String accountId = userAccount.getAccountId();
                String id = commentList.get(groupPosition).getReplyCommentList().get(childPisiton).getId();
                String commentIcon = userAccount.getHeadImg();
                String commentNick = userAccount.getNickName();
                Map<String,String> map = new HashMap<>();
                map.put("id",id);
                map.put("accountId",accountId);
                map.put("commentContent",commetcontent);
                map.put("commentIcon",commentIcon);
                map.put("commentNick",commentNick);
                map.put("token",token);
                postComment(map);
            }
        });
    }

    private void setShowTitleListener(){
        // Clicking the title row opens the full show list for this food.
        showTitleAdapter.setListener(new PetFoodTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent(getContext(),PetFoodShowActivity.class);
                intent.putExtra("detailId",foodId);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the diary screen started with 0x3000 reloads the detail; comments
        // are not requested again.
        if (requestCode == 0x3000 && resultCode == Activity.RESULT_OK) {
            loadDetail(foodId,token);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
