/*
 * Shows search results for articles or stores, chosen by the "viewType" extra (default 0 for
 * articles, 1 for stores), with pull-to-refresh and scroll-to-end paging. In article mode the
 * incoming "title" becomes the keyword, is saved to history and is loaded at once; store mode
 * waits for the keyboard search action. loadArticles and loadStores share page, pageSize and
 * totalPages. Refreshes and new searches reset page to 1 and replace the list, while load-more
 * increments page and appends. Results reach the screen through one vlayout DelegateAdapter, which
 * gains the article or store adapter on first use. Delayed loads go through a single Handler that
 * onDestroy clears.
 */
package com.pet.online.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.pet.online.R;
import com.pet.online.adpter.WordsSearchItemRe;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.bean.SeachData;
import com.pet.online.bean.SechDbae;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.loads.searchArticles;
import com.pet.online.sdl.PetHistoryBean;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.steward.adapter.PetStoreAdapter;
import com.pet.online.steward.bean.PetStoreAround;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.steward.store.PetStoreDetailActivity;
import com.pet.online.steward.store.PetStoreWareDetailActivity;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WordsSearchWordsActivity2 extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.words2)
    TextView words2;
    RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * page is the last page requested and starts at 1. totalPages comes from the latest successful
     * response and stays 0 until one arrives, so a load-more before then goes straight to footer
     * state 3.
     */
    private int page = 1,pageSize =10,totalPages;
    private PetHistoryDao historyDao;
    private WordsSearchItemRe searchAdapter;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Null in store mode until the first search action, since only article mode reads the "title"
     * extra.
     */
    private String keyword ;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_words_search_words2;
    }

    /**
     * Created on the first article load and reused afterwards; store loads do not show it.
     */
    private WaitDialog waitDialog;
    private int viewType;
    @Override
    protected void initData() {
        // Any value other than 0 takes the store branches in initView, refresh and load-more. Only
        // 1 triggers a load from the search action.
        viewType = getIntent().getIntExtra("viewType",0);
    }
    private List<SeachData> searchList = new ArrayList<>();
    /**
     * Created with the activity and used for the delayed refresh and load-more runnables.
     */
    private Handler handler = new Handler();
    private PetStoreAdapter storeAdapter;
    private List<PetStoreAroundBean> storeList = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        refreshLayout = findViewById(R.id.recycler_view_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // The recycler must exist before the first load, because results are added to
        // delegateAdapter.
        initRecycler();
        if (viewType == 0){
            keyword = getIntent().getStringExtra("title");
            etSearch.setText(keyword);
            // Places the cursor after the prefilled keyword.
            etSearch.setSelection(etSearch.getText().length());
            historyDao = new PetHistoryDao(this);
            PetHistoryBean bean = new PetHistoryBean();
            bean.setCreateTime(DateUtil.getCurrentDate());
            bean.setHotWords(keyword);
            // Deleting first keeps one row per keyword. Searching the same word again replaces its
            // old row with one stamped with the current date.
            historyDao.deleteByHotWords(keyword);
            long result = historyDao.insert(bean);
            // A row id of -1 is treated as a failed insert; only success is logged.
            if (result != -1){
                LogUtil.log("wh","插入成功 "+result+ DateUtil.getCurrentDate());
            }
            // Initial article load of page 1, appended to the empty list.
            loadArticles(keyword,page,pageSize,false);
        }else {
            etSearch.setHint("搜索商家名称");
        }
        initRefresh();
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(words2,14);
        ViewCalculateUtil.setTextViewSize(etSearch,14);
        initLoadMore();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The submitted text replaces keyword, which pull-to-refresh and load-more
                    // then reuse. A new search starts at page 1 and replaces the list. A viewType
                    // other than 0 or 1 triggers no load.
                    keyword = v.getText().toString();
                    page = 1;
                    if (viewType == 0){
                        loadArticles(keyword,page,pageSize,true);
                    }else if (viewType == 1){
                        loadStores(keyword,page,pageSize,true);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * words2 closes the screen. imagesclo empties the box and restores the hint for the current
     * mode, which is empty for articles.
     */
    @OnClick({R.id.words2,R.id.imagesclo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.words2:
                finish();
                break;
            case R.id.imagesclo:
                etSearch.setText("");
                if (viewType == 0){
                    etSearch.setHint("");
                }else if (viewType == 1){
                    etSearch.setHint("搜索商家名称");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending refresh or load-more runnables so they cannot start a load after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void dismissWaitDialog(){
        if (waitDialog != null){
            waitDialog.dismiss();
        }
    }
    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.words_recycl_search);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare holders of item view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        // The single adapter set on the list; the per-mode adapters are added to it later.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The listeners read storeList at click time, so they see whichever list the most recent
     * refresh put in place.
     */
    private void initStoreListener() {
        storeAdapter.setOnItemClickListener(new PetStoreAdapter.OnItemClickListener() {
            @Override
            public void onStoreClick(View view, int position) {
                Intent intent = new Intent(WordsSearchWordsActivity2.this, PetStoreDetailActivity.class);
                intent.putExtra("storeName", storeList.get(position).getStoreName());
                intent.putExtra("id", storeList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onWaresClick(View view, String id, String name) {
                Intent intent = new Intent(WordsSearchWordsActivity2.this, PetStoreWareDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(View view, int position) {
            }
        });
    }
    /**
     * The adapter is created on the first non-empty result and later receives every new list.
     * Empty results before that create nothing.
     */
    private void refreshSearchList() {
        if (searchList.size() > 0 || searchAdapter != null) {
            if (searchAdapter == null){
                searchAdapter = new WordsSearchItemRe(this, searchList);
                delegateAdapter.addAdapter(searchAdapter);
            }else {
                searchAdapter.setSearchItems(searchList);
            }
            // Footer state 2 is set after every article update, whatever totalPages says.
            // Load-more decides later whether to switch to state 3.
            searchAdapter.setFootState(2);
        }
    }

    private void initLoadMore() {
        // Fires when the list scrolls to its end. The footer shows state 1 at once, and the page
        // check runs 2 seconds later.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(){
                if (viewType == 0){
                    searchAdapter.setFootState(1);
                }else {
                    storeAdapter.setFootState(1);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 25 results with pageSize 10 give 3 pages, so the first two
                        // triggers load pages 2 and 3 and the third sets state 3.
                        if (page < totalPages) {
                            page = page + 1;
                            if (viewType == 0){
                                loadArticles(keyword,page,pageSize,false);
                            }else {
                                loadStores(keyword,page,pageSize,false);
                            }
                        } else {
                            //显示全部加载完成。
                            if (viewType == 0){
                                searchAdapter.setFootState(3);
                            }else {
                                storeAdapter.setFootState(3);
                            }
                        }
                    }
                }, 2000);
            }
        });
    }
    private void initRefresh() {
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1.5 seconds, page resets to 1 and the current mode reloads with refresh
                // set, which replaces the list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (viewType == 0){
                            loadArticles(keyword,page,pageSize,true);
                        }else {
                            loadStores(keyword,page,pageSize,true);
                        }
                        // Ends the pull indicator as soon as the request is started, not when its
                        // result arrives.
                        refreshLayout.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    private void refreshStoreList() {
        // The first call adds the store adapter and attaches its click listener. Later calls hand
        // over the latest storeList, which may be a new list object after a refresh.
        if (storeAdapter == null) {
            storeAdapter = new PetStoreAdapter(storeList, this);
            delegateAdapter.addAdapter(storeAdapter);
            initStoreListener();
        }else {
            storeAdapter.setStoreList(storeList);
        }
        // Pages remaining after the current one give state 2, and none remaining gives state 3.
        if (page < totalPages) {
            storeAdapter.setFootState(2);
        } else {
            storeAdapter.setFootState(3);
        }
    }
    private void showWaitDialog(){
        if (waitDialog == null){
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }
    /**
     * The page parameter hides the field, so page inside this method means the page requested by
     * this call.
     */
    private void loadArticles(String words, int page,final int pageSize,boolean refresh){
        showWaitDialog();
        searchArticles.getInstance().fetchArticles(words, page + "", pageSize + "")
                .subscribe(new Action1<SechDbae>() {
                    @Override
                    public void call(SechDbae user) {
                        dismissWaitDialog();
                        // Any other status only dismisses the dialog, leaving the list and
                        // counters unchanged.
                        if (user.getStatus().equals("2000")){
                            int total = Integer.parseInt(user.getData().getTotal());
                            // Rounds up. Example: 25 results with pageSize 10 give 2 + 1 = 3
                            // pages, while 20 results give 2 + 0 = 2.
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            if (refresh){
                                // A refresh swaps in the response's list object; refreshSearchList
                                // then passes it to the adapter.
                                searchList = user.getData().getList();
                            }else {
                                searchList.addAll(user.getData().getList());
                            }
                            refreshSearchList();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // A failed load-more rolls the field back one page, so the next scroll
                        // retries the same page. Example: page 3 fails, the field returns to 2,
                        // and the next trigger requests page 3 again.
                        if (!refresh && page > 1){
                            WordsSearchWordsActivity2.this.page = page - 1;
                            searchAdapter.setFootState(2);
                        }
                        LogUtil.log("wh","registerOrLogin throwable.getMessage "+throwable.getMessage());
                    }
                });
    }
    /**
     * Unlike loadArticles, shows no wait dialog, and total arrives as an int rather than a string.
     */
    public void loadStores(String storeName,final int page,final int pageSize,boolean refresh){
        PetStoreLoad.getInstance().getStoresByName(storeName,page,pageSize)
                .subscribe(new Action1<BaseBaenResult<PetStoreAround>>() {
                    @Override
                    public void call(BaseBaenResult<PetStoreAround> baenResult) {
                        if (baenResult.getStatus().equals("2000")){
                            int total = baenResult.getData().getTotal();
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            if (refresh){
                                storeList = baenResult.getData().getList();
                            }else {
                                storeList.addAll(baenResult.getData().getList());
                            }
                        }
                        // Runs whatever the status, so a non-2000 response still creates the
                        // adapter and sets the footer from the unchanged counters.
                        refreshStoreList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Same rollback as article paging, applied to the store footer.
                        if (!refresh && page > 1){
                            WordsSearchWordsActivity2.this.page = page - 1;
                            storeAdapter.setFootState(2);
                        }
                        LogUtil.log("WordsSearchWordsActivity2",throwable.getMessage());
                    }
                });
    }
}
