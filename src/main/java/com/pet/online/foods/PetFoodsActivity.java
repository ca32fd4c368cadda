/*
 * Shows a paged two-column grid of food entries for one request type, with pull-to-refresh and
 * load-more. initData reads viewType from the intent, and the sticky setUserInfo subscription
 * supplies the token. initView builds the list and loads page 1 only if the token is already
 * there. Each loadFoods call fetches one page, recomputes totalPages, clears or extends foodList,
 * and calls updateAdapter to redraw the grid and set the footer. Load-more and refresh run through
 * one Handler with delays, and onDestroy drops any callbacks still pending.
 */
package com.pet.online.foods;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.foods.activity.PetFoodDetailActivity;
import com.pet.online.foods.adapter.PetFoodChildAdapter;
import com.pet.online.foods.bean.PetFoodsSpecialBean;
import com.pet.online.foods.bean.PetFoodsSpecialListBean;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 宠物食品列表     ---     分页形式处理数据
 *
 */
public class PetFoodsActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    ToolBar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    private DelegateAdapter delegateAdapter;

    private PetFoodChildAdapter childAdapter;


    /**
     * Passed to the adapter and indexed by the click listener and the span lookup. A load of page
     * 1 clears it, and later pages append to it.
     */
    private ArrayList<PetFoodsSpecialListBean> foodList =new ArrayList();

    /*页**/
    private int pageNum=1;

    /*每页**/
    private int pageSize =20;

    /**
     * The first load in initView needs both flags to be set; tokenReady is set by setUserInfo.
     */
    private boolean tokenReady, viewReady;

    /*总页数*/
    private int totalPages;

    private String token;


    private UserAccount userAccount;

    private WaitDialog waitDialog;

    private int viewType;//请求类型

    /**
     * Runs the delayed load-more and refresh work. onDestroy removes whatever is still pending.
     */
    private Handler handler = new Handler();


    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }

        waitDialog.show();
    }



    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_foods;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
         // Defaults to 0 when the extra is missing. A value of 0 matches no title case but is
         // still passed to loadFoods.
         viewType = getIntent().getIntExtra("viewType", 0);//请求类型
    }

    @Override
    protected void onDestroy() {
        // Keeps pending runnables from calling loadFoods after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        viewReady = true;

        // Any type other than 1, 3 or 4 leaves the toolbar title as it was.
        switch (viewType) {
            case 1:
                toolbar.setTitle(R.string.pet_food_eat);
                break;
            case 3:
                toolbar.setTitle(R.string.pet_food_yingyang);
                break;
            case 4:
                toolbar.setTitle(R.string.pet_food_comm);
                break;
        }


        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        initToolbarListener();
        initRecyclerView();
        initLoadMoreListener();

        // If the token has not arrived by this point, nothing in this method starts a load.
        if (tokenReady && viewReady) {
            loadFoods(viewType, pageNum, pageSize, token);
        }
        initRefreshHandler();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount userAccount) {

        // Because the subscription is sticky, an account posted before registration is still
        // delivered when register is called.
        this.userAccount = userAccount;
        token = userAccount.getToken();
        tokenReady = true;
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void updateAdapter(){
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setHGap(30);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with detailImgType "1" or "2" take one column; other items, and positions
                // past the end of the list, span both columns. For example, with 3 items of type
                // "1", positions 0 to 2 get 1 and position 3 gets 2.
                if(foodList.size()>position){

                  if (foodList.get(position).getDetailImgType().equals("1")){
                      return 1;
                  }else if (foodList.get(position).getDetailImgType().equals("2")){
                      return 1;
                  }
                }

               if (((foodList.size()+1) % 2) != 0){

               }

                return 2;
            }
        });

        // The first call creates the adapter, adds it and wires the click listener. Later calls
        // only pass in the list and the new layout helper.
        if(childAdapter==null){
            childAdapter = new PetFoodChildAdapter(this,layoutHelper,foodList);
            delegateAdapter.addAdapter(childAdapter);
            setItemClickListener();
        }else {
            childAdapter.setItems(foodList,layoutHelper);
        }

        // Footer state 2 while pages remain after pageNum, otherwise 3.
        if (pageNum < totalPages){
            // For example, pageNum 2 of 3 pages gives state 2, and pageNum 3 of 3 gives state 3.
            childAdapter.setFooterState(2);
        }else {
            childAdapter.setFooterState(3);
        }
    }


    private void setItemClickListener(){
        childAdapter.setOnItemClickListener(new PetFoodChildAdapter.PetOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent =new Intent(PetFoodsActivity.this, PetFoodDetailActivity.class);
                detailIntent.putExtra("id",foodList.get(position).getId());
                startActivity(detailIntent);
            }
        });
    }
    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer stays in state 1 during the 2-second delay before the next page is
                // requested. pageNum is raised before the request is made, and a failed request
                // steps it back.
                childAdapter.setFooterState(1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pageNum < totalPages) {
                            pageNum += 1;
                            loadFoods(viewType, pageNum, pageSize, token);
                        } else {
                            childAdapter.setFooterState(3);
                        }
                    }
                }, 2000);
            }
        });
    }


    private void initRefreshHandler() {
        /*
         * 刷新逻辑处理
         */
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // For a RecyclerView, refresh is allowed when its first child sits at the top or
                // the library's default check allows it. Any other content uses only the default
                // check.
                if (content instanceof RecyclerView) {
                    RecyclerView view = (RecyclerView) content;
                    if ((view.getChildAt(0) != null && view.getChildAt(0).getTop() == 0) || PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header))
                        return true;
                    else
                        return false;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting page 1 makes loadFoods clear foodList before it adds the fresh
                        // results.
                        pageNum = 1;
                        loadFoods(viewType, pageNum, pageSize, token);
                        // Called as soon as loadFoods returns, without waiting for its callbacks.
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    private void initToolbarListener() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * The final pageNum parameter shadows the field, so the callbacks can compare the requested
     * page with the field's current value.
     */
    private void loadFoods(int viewType, final int pageNum, int pageSize, String token) {
        showWaitDialog();
        PetFoodsLoad.getInstance().getFoodsSpecial(viewType + "", pageNum, pageSize, token).subscribe(new Action1<BaseBaenResult<PetFoodsSpecialBean>>() {
            @Override
            public void call(BaseBaenResult<PetFoodsSpecialBean> result) {
                dismissWaitDialog();
                // Only status "2000" changes the list. Any other status still reaches
                // updateAdapter, which redraws the existing list.
                if (result.getStatus().equals("2000")) {

                    int total = result.getData().getTotal();
                    // Ceiling division: a total of 45 with pageSize 20 gives 2 + 1 = 3 pages, a
                    // total of 40 gives 2, and a total of 0 gives 0.
                    totalPages = total / pageSize + ((total % pageSize == 0) ? 0 : 1);

                    // 只有第一页时清空，后续页追加
                    if (pageNum == 1) {
                        foodList.clear();
                    }
                    foodList.addAll(result.getData().getList());
                }

                updateAdapter();
            }
        }, new Action1<Throwable>() {
            // On failure the dialog is closed, the message logged, a failed later page is stepped
            // back so it can be requested again, and the footer leaves its loading state.
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                // Steps back only if no other load has moved the field since this request. For
                // example, a failed page 3 with the field still at 3 sets it to 2, while page 1 is
                // never stepped back.
                if (pageNum > 1 && PetFoodsActivity.this.pageNum == pageNum) {
                    PetFoodsActivity.this.pageNum = pageNum - 1;
                }
                // The adapter is still null if the very first load fails.
                if (childAdapter != null) {
                    childAdapter.setFooterState(2);
                }

                LogUtil.log("PetFoodsActivity",throwable.getMessage());
            }
        });
    }
}
