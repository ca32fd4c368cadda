/*
 * Shows a paged list of pet health circle posts in one of two modes chosen by the "type" extra: 0
 * lists hot and regular circles and offers a search hint and a post button, while 1 turns the
 * screen into a keyword search. initView wires the recycler, pull-to-refresh and scroll-to-load,
 * then loadData fetches the current page. Each response goes into the shared circles list, and
 * updateList redraws the adapter, footer and empty state from it. The fields currentPage,
 * totalPages and keyword carry state between these callbacks, so every full reload sets
 * currentPage back to 1 before calling loadData(true).
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetHealthMoreAdapter;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHealthMoreBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PetHealthMoreActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout mRefish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_tiezhi)
    TextView tvTiezi;

    private PetHealthMoreAdapter adapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Page number sent with each request, starting at 1. Scroll loading raises it, and refresh, a
     * new search and a successful post result reset it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Page count worked out from the server total in loadData. It stays 0 until a successful
     * response, so paging stops at the first page until then.
     */
    private int totalPages;

    private int type = 0;                    //0为列表，1为搜索

    /**
     * Search text read from etSearch when the search action fires. It is null until then, and it
     * is also passed to the adapter when the adapter is first built.
     */
    private String keyword;

    /**
     * Backing list handed to the adapter. loadData clears or extends it, and onItemClick indexes
     * it by adapter position.
     */
    private List<PetHealthCircleBean> circles = new ArrayList<>();
    /**
     * Shared by the pull-to-refresh delay.
     */
    private Handler handler = new Handler();
    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_health_more;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, the list mode.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        // In search mode the hint row is swapped for the edit box and the right-hand text becomes
        // a cancel action. In list mode the hint row opens a search screen instead.
        if(type == 1){
            initSearch();
            llHint.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
            tvTiezi.setText("取消");
        }else{
            llHint.setOnClickListener(this);
            llHint.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.GONE);
            tvTiezi.setText("发帖子");
        }
        // UIUtils is set up before the ViewCalculateUtil size calls below.
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(tvNoData, 14);
        ViewCalculateUtil.setTextViewSize(etSearch, 14);
        ViewCalculateUtil.setTextViewSize(tvTiezi, 14);
        initRecyclerView();
        initRefresh();
        initScrollLoad();
        // The first load uses refresh false. In search mode keyword is still null here, so the
        // first query goes out before any text is typed.
        loadData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening PetAddHelpActivity from the post button. A
        // RESULT_OK return fetches the list again from page 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                currentPage = 1;
                loadData(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hint:
                // Opens a second instance of this screen in search mode rather than searching in
                // place.
                Intent i = new Intent(this, PetHealthMoreActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;
        }
    }

    @OnClick({R.id.iv_titlebar_left, R.id.tv_tiezhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_tiezhi:
                // The same text view posts in list mode and closes the screen in search mode,
                // matching the label set in initView.
                if (type == 0) {
                    Intent intent = new Intent(PetHealthMoreActivity.this, PetAddHelpActivity.class);
                    intent.putExtra("viewType",3);
                    startActivityForResult(intent, 1);
                } else if (type == 1) {
                    finish();
                }
                break;
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most two recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        mRecyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;

                // Only the keyboard's search action starts a query. The keyword is captured here
                // and its first page replaces the current list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString();
                    Utils.hideSoftInput(PetHealthMoreActivity.this);
                    currentPage = 1;
                    loadData(true);
                    result = true;
                }

                return result;
            }
        });
    }

    private void initRefresh() {
        mRefish.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A RecyclerView can be pulled when its first child sits at top 0, or when the
                // library's default check allows it. Because && binds tighter than ||, an empty
                // list falls through to the default check.
                if (content instanceof RecyclerView)
                    return ((RecyclerView) content).getChildAt(0) != null && ((RecyclerView) content).getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload waits 1500 ms, then resets to page 1 and calls refreshComplete right
                // after loadData returns.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadData(true);
                        mRefish.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    private void initScrollLoad() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // The footer goes to state 1 at once. After a 2000 ms delay either the next page
                // loads or, with no pages left, the footer goes to state 3.
                adapter.setFootState(1);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a total of 25 gives totalPages 3, so pages 2 and 3 load and the
                        // third scroll only sets state 3.
                        if (currentPage < totalPages) {
                            currentPage++;
                            loadData(false);
                        } else {
                            adapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 设置列表点击事件
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new PetHealthMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used directly as an index into circles, so adapter rows have to
                // line up with that list.
                openDetail(circles.get(position).getId());
            }
        });
    }

    private void updateList() {
        // The list shows when it holds any entry. Otherwise the empty-state image replaces the
        // refresh layout.
        if (circles.size() > 0) {
            llNoData.setVisibility(View.GONE);
            mRefish.setVisibility(View.VISIBLE);

            // The adapter is built and added to delegateAdapter only once, on the first non-empty
            // result. Later results go through setCircles.
            if (adapter == null) {
                adapter = new PetHealthMoreAdapter(this, circles,keyword);
                delegateAdapter.addAdapter(adapter);

                setItemClickListener();
            } else {
                adapter.setCircles(circles);
            }
            // The footer gets state 2 while pages remain after the current one, otherwise 3.
            if (currentPage < totalPages) {
                adapter.setFootState(2);
            } else {
                adapter.setFootState(3);
            }
        } else {

            // An empty result shows the no_record image, while a failed list-mode request shows
            // pet_404 from loadData.
            ivNoData.setImageResource(R.mipmap.no_record);
            llNoData.setVisibility(View.VISIBLE);
            mRefish.setVisibility(View.GONE);
        }

    }

    private void openDetail(String id) {
        Intent intent = new Intent(PetHealthMoreActivity.this, PetTonchengHelperDetailActivity.class);
        intent.putExtra("viewType",2);
        intent.putExtra("id", id);
        startActivity(intent);

    }


    /**
     * 加载数据并更新列表
     */
    private void loadData(final boolean refresh) {
        // Mode 1 queries by title with keyword, and mode 0 fetches the circle feed. Both compute
        // paging from the response total in the same way.
        if (type == 1) {
            PetHealthLoad.getInstance().getCirclesByTitle(keyword,currentPage,pageSize).subscribe(new Action1<BaseBaenResult<PetHealthMoreBean>>() {
                @Override
                public void call(BaseBaenResult<PetHealthMoreBean> result) {
                    // Any other status leaves circles untouched, but updateList still runs and
                    // redraws from the current list.
                    if (result.getStatus().equals("2000")) {
                        int total = result.getData().getTotal();
                        // Ceiling division: total 25 with pageSize 10 gives 2 + 1 = 3 pages, total
                        // 20 gives 2, and total 0 gives 0.
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);

                        if (refresh) {
                            circles.clear();
                            circles.addAll(result.getData().getList());
                        } else {
                            circles.addAll(result.getData().getList());
                        }
                    }
                    updateList();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A search failure is only logged, and the empty-state view is not changed
                    // here.
                    LogUtil.log("log-->>", throwable.getMessage());
                }
            });
        } else {
            PetHealthLoad.getInstance().getHealthCircles(currentPage,pageSize).subscribe(new Action1<BaseBaenResult<PetHealthMoreBean>>() {
                @Override
                public void call(BaseBaenResult<PetHealthMoreBean> result) {
                    if (result.getStatus().equals("2000")) {
                        int total = result.getData().getTotal();
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);

                        // Hot circles come first, then the regular circle list is appended after
                        // them. addAll at index circles.size() adds to the end. On later pages
                        // both parts of each response are appended again.
                        if (refresh) {
                            circles.clear();
                            circles.addAll(result.getData().getHotCircle());
                            circles.addAll(circles.size(), result.getData().getCircleList());

                        } else {
                            circles.addAll(result.getData().getHotCircle());
                            circles.addAll(circles.size(), result.getData().getCircleList());
                        }

                    }
                    updateList();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("log-->>", throwable.getMessage());
                    // A failed list request hides the list and shows the pet_404 image.
                    // currentPage is left as it was.
                    ivNoData.setImageResource(R.mipmap.pet_404);
                    llNoData.setVisibility(View.VISIBLE);
                    mRefish.setVisibility(View.GONE);
                }
            });
        }
    }
}
