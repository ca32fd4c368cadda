/*
 * Shows one paged list chosen by the viewType extra: mode 1 shows foster entries in a linear
 * sub-adapter, and mode 2 shows love entries in a two-column grid, both inside one
 * DelegateAdapter. Each load sends the three filters with pageNumber and pageSize, derives
 * totalPages from the server total, replaces or appends to the mode's list, and redraws it with a
 * footer state. Pull-to-refresh, end-of-scroll, the filter pickers and returns from child screens
 * all set pageNumber and isLoadingMore before calling the same two loaders. Submitting needs a
 * token from a sticky UserAccount event.
 */
package com.pet.online.city.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.adapter.PetBlindDateAdapter;
import com.pet.online.city.adapter.PetSonjiyanAdapter;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetLovesBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.city.bean.PetsFosterAllsBean;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PetLoveLoad;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetBlindDateActivity extends BaseActivity {
    @BindView(R.id.recycler_view_refresh) PtrClassicFrameLayout viewRefresh;
    @BindView(R.id.recyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)ToolBar toolbar;
    /**
     * Foster entries for mode 1. A refresh swaps in the list object returned by the server, so the
     * adapter is handed the current reference again through setItems.
     */
    private List<PetsFosterAllBean>sonjiyanList=new ArrayList<>();
    /**
     * Love entries for mode 2, handled the same way but passed to the grid adapter through
     * setPetList.
     */
    private List<PetLoveBean>loveList=new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private PetSonjiyanAdapter sonjiyanAdapter;
    private String title;
    private int listType;
    private int viewType;
    private PetBlindDateAdapter blindDateAdapter;
    @BindView(R.id.tv_tijiao) TextView tvTijiao;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_qu)TextView tvQu;
    @BindView(R.id.tv_age)TextView tvAge;
    /**
     * The 1-based page the next load requests. Load-more increments it and a failed load-more
     * steps it back, while refresh, filter changes and child-screen returns reset it to 1.
     */
    private int pageNumber=1;
    private int pageSize=10;
    /**
     * Filter values sent with every load: empty means no filter, otherwise the picker index as a
     * string, for example "2" for the third option.
     */
    private String typeFilter="";
    private String quFilter="";
    private String ageFilter="";
    /**
     * Page count from the last successful response. It is 0 before any load, so a footer drawn
     * before data arrives shows the finished state.
     */
    private int totalPages;
    private List<String>ageList;
    private OptionsPickerView pickerView;
    /**
     * Posts the delayed pull-to-refresh reload; load-more creates its own Handler instead.
     */
    private Handler handler = new Handler();
    @BindView(R.id.fl_bottom)FrameLayout flBottom;
    private String token;
    private UserAccount userAccount;
    /**
     * Stays set after the first picker selection; while it is set, any load that is not a
     * load-more clears the list before adding results.
     */
    private boolean filterChanged=false;
    /**
     * True from a load-more request until the next refresh, filter change or child-screen return.
     * It stops the filter-driven clear from wiping earlier pages and tells the error path to roll
     * pageNumber back.
     */
    private boolean isLoadingMore=false;

    /**
     * Sticky, so registering in initData delivers the last posted UserAccount at once; the token
     * it carries gates the submit button.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount event) {
        userAccount=event;
        token=userAccount.getToken();
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_blind_date;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent=getIntent();
        // Defaults to 0 when the extra is missing, in which case initView picks neither mode and
        // starts no load.
        viewType = intent.getIntExtra("viewType", 0);


    }

    @Override
    protected void initView() {

        // Read before any adapter or picker needs it; the grid adapter receives it, and the area
        // picker copies it.
        ageList= Arrays.asList( getResources().getStringArray(R.array.pet_city_ager));
        viewRefresh.setLastUpdateTimeRelateObject(this);
        // Must run before updateSonjiyanList, which adds its adapter to delegateAdapter.
        setupRecyclerView();
        adjustTextSizes();
        if (viewType==1){
            listType=2;
            title="宠物领养";
            tvTijiao.setText("我要送养");
            mRecyclerView.setBackgroundResource(R.color.backgroud_white);
            viewRefresh.setBackgroundResource(R.color.backgroud_white);
            // Adds the still-empty foster adapter right away; with totalPages still 0, its footer
            // starts in the finished state until the first page arrives.
            updateSonjiyanList();
            // Appends page 1 to the empty list.
            loadFosterList(false);
        }else if (viewType==2){
            listType=3;
            title="宠物相亲";
            tvTijiao.setText("给宝贝相亲");
            mRecyclerView.setBackgroundResource(R.color.f9f9);
            viewRefresh.setBackgroundResource(R.color.f9f9);
            // The grid adapter is created only when this first response arrives, inside
            // initBlindDateList.
            loadLoveList(false);

        }
        // Runs after the branch so the title chosen above is the one shown.
        setupToolbar();
        setupPullRefresh();
        setupLoadMore();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 (agreement screen or detail screen) triggers a reload, from page 1
        // with the current filters, replacing the list.
        if (requestCode==1){
            if (resultCode==RESULT_OK){
                pageNumber=1;
                // Reset so that a failure of this reload is not treated as a load-more.
                isLoadingMore=false;
                if (viewType==1){
                    loadFosterList(true);
                }else if (viewType==2){
                    loadLoveList(true);
                }

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({ R.id.tv_tijiao})
    public void onViewClicked( ) {

        // A missing token or the literal text "null" counts as logged out. The login screen uses
        // request code 20480, which onActivityResult ignores.
        if (TextUtils.isEmpty(token)||"null".equalsIgnoreCase(token)){
            Intent intent=new Intent(PetBlindDateActivity.this,LoginActivity.class);
            startActivityForResult(intent,20480);
        }else{

            // The add screen is started without a result, so the list is not reloaded when it
            // closes; mode 1 instead goes through the agreement screen with request code 1.
            if (viewType==2){
                Intent intent=new Intent(this,PetAddBlindActivity.class);
                intent.putExtra("viewType",2);
                startActivity(intent);

            }else{
                Intent intent=new Intent(PetBlindDateActivity.this,Activity_XieYi.class);
                intent.putExtra("viewType",2);
                startActivityForResult(intent,1);
            }
        }



    }
    /**
     * Creates the grid adapter on the first response and attaches it and its click listener once.
     * Later calls only hand over the current loveList reference, since a refresh may have replaced
     * it.
     */
    private void initBlindDateList() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(true);
        gridLayoutHelper.setHGap(40);
        gridLayoutHelper.setVGap(30);
        // Positions inside loveList take one of the two columns; any position past the list, such
        // as the footer, spans both.
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 items starting at position 0, positions 0 to 4 get span 1 and position 5
                // gets span 2.
                if (loveList.size() > 0 && position - getStartPosition() < loveList.size()) {
                    int pos = position - getStartPosition();
                    if (loveList.size() == pos) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
                return 2;

            }


        });

        if (blindDateAdapter == null) {
            blindDateAdapter = new PetBlindDateAdapter(loveList, this, ageList, 0, gridLayoutHelper);
            delegateAdapter.addAdapter(blindDateAdapter);
            setBlindDateClickListener();
        } else {
            blindDateAdapter.setPetList(loveList);
        }
        // Pages left after pageNumber show "load more", none left shows the finished state.
        if (pageNumber < totalPages) {
            blindDateAdapter.setFootState(2);//显示加载更多
        } else {
            blindDateAdapter.setFootState(3);//显示加载完毕
        }

    }

    /**
     * One VirtualLayoutManager and DelegateAdapter serve both modes; each mode adds its own
     * sub-adapter later.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        //设置卡片缓存个数
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The adapter position indexes loveList directly, so it must match the list the adapter was
     * last given. The detail screen uses request code 1, which triggers a reload when it returns
     * RESULT_OK.
     */
    private void setBlindDateClickListener() {
        blindDateAdapter.setOnItemClickListener(new PetBlindDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(PetBlindDateActivity.this,PetBlindDetailActivity.class);
                intent.putExtra("viewType",viewType);


                intent.putExtra("fosterId",loveList.get(position).getId());
                startActivityForResult(intent,1);
            }

            @Override
            public void onItemCheckChanged(boolean isChecked, int position) {

            }
        });
    }
    /**
     * Shows the loading footer (state 1) at once, then after 2000 ms either requests the next page
     * or shows the finished footer. For example, with totalPages 3 and pageNumber 2, page 3 is
     * appended; the next scroll finds 3 < 3 false and shows state 3.
     */
    private void setupLoadMore() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (viewType==2){
                    blindDateAdapter.setFootState(1);
                }else if (viewType==1){
                    sonjiyanAdapter.setFootState(1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // isLoadingMore is set before the increment so the loader appends instead
                        // of clearing, and so its error path can undo the increment.
                        if (pageNumber < totalPages) {
                            isLoadingMore=true;
                            pageNumber++;
                            if (viewType==2){
                                loadLoveList(false);
                            }else {
                                loadFosterList(false);
                            }


                        } else {
                            if (viewType==2){
                                blindDateAdapter.setFootState(3);//显示加载完毕
                            }else if (viewType==1){
                                sonjiyanAdapter.setFootState(3);//显示加载完毕
                            }


                        }
                    }
                }, 2000);
            }
        });
    }
    /**
     * Works like the grid listener: it indexes sonjiyanList with the adapter position and opens
     * the detail screen with request code 1.
     */
    private void setSonjiyanClickListener() {
        sonjiyanAdapter.setItemClickListener(new PetSonjiyanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(PetBlindDateActivity.this,PetBlindDetailActivity.class);
                intent.putExtra("viewType",viewType);

                intent.putExtra("fosterId",sonjiyanList.get(position).getId());

                startActivityForResult(intent,1);
            }

        });

    }
    private void setupPullRefresh() {
        //刷新
        viewRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling is allowed when the first attached child sits exactly at the top, or
                // when the library's default check reports that the content cannot scroll up.
                if (view instanceof RecyclerView) {
                    RecyclerView mPowerfulRecyclerView = (RecyclerView) view;
                    return mPowerfulRecyclerView.getChildAt(0) != null && mPowerfulRecyclerView.getChildAt(0).getTop() == 0
                            || PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // After a 1500 ms delay, the page resets to 1 and the loader runs with isRefresh
                // true. That replaces the list and ends the refresh indicator on both success and
                // failure.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        isLoadingMore=false;
                        if (viewType==2){
                            loadLoveList(true);
                        }else {
                                loadFosterList(true);
                        }

                    }
                }, 1500);
            }
        });
    }
    /**
     * Called after a filter change. It loads with isRefresh false, so the list is emptied by the
     * filterChanged clear and refilled rather than replaced, and no refresh indicator is involved.
     */
    private void reloadData(){
        if (viewType==1){
            loadFosterList(false);
        }else if (viewType==2){
            loadLoveList(false);
        }

    }

    private void adjustTextSizes() {

        UIUtils.getInstance(this);


        ViewCalculateUtil.setTextViewSize(tvAge, 14);
        ViewCalculateUtil.setTextViewSize(tvType, 14);
        ViewCalculateUtil.setTextViewSize(tvQu, 14);


    }


    /**
     * Creates the linear adapter once and registers it with delegateAdapter. Later calls hand it
     * the current sonjiyanList, which a refresh may have replaced, and then set the footer by
     * comparing pageNumber with totalPages.
     */
    private void updateSonjiyanList() {

        if (sonjiyanAdapter == null) {
            sonjiyanAdapter=new PetSonjiyanAdapter(this,new LinearLayoutHelper(),sonjiyanList);
            delegateAdapter.addAdapter(sonjiyanAdapter);
            setSonjiyanClickListener();
        } else {
            sonjiyanAdapter.setItems(sonjiyanList);
        }
        if (pageNumber < totalPages) {
            sonjiyanAdapter.setFootState(2);//显示加载更多
        } else {
            sonjiyanAdapter.setFootState(3);//显示加载完毕
        }
    }

    /**
     * The left toolbar button just finishes the activity.
     */
    private void setupToolbar() {
        toolbar.setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //普通寄宠参数
    private void loadFosterList(final boolean isRefresh) {

        // pageNumber and pageSize are sent as strings. With isRefresh true, sonjiyanList is
        // replaced by the server list; with false, results are appended, after a clear when a
        // filter change started this load.
        PetFosterLoad.getInstance().getFosterPage(typeFilter, quFilter,ageFilter, pageNumber + "", pageSize + "")
                .subscribe(new Action1<BaseBaenResult<PetsFosterAllsBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetsFosterAllsBean> baseBaenResult) {
                        // Only status "2000" is handled as success. Any other status empties the
                        // list, and updateSonjiyanList then redraws it.
                        if (baseBaenResult.getStatus().equals("2000")) {
                            int total = baseBaenResult.getData().getTotal();
                            // Ceiling division: a total of 25 with pageSize 10 gives 2 + 1 = 3
                            // pages, 20 gives 2, and 0 gives 0, so the footer shows finished.
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            if (filterChanged && !isLoadingMore){
                                sonjiyanList.clear();

                            }
                            if (isRefresh){
                                // Replaces the reference; updateSonjiyanList then passes the new
                                // list to the adapter through setItems.
                                sonjiyanList = baseBaenResult.getData().getList();


                            }else {
                                sonjiyanList.addAll(baseBaenResult.getData().getList());

                            }


                        } else {

                            sonjiyanList.clear();

                        }
                        updateSonjiyanList();
                        if (isRefresh){
                            viewRefresh.refreshComplete();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are logged; the list stays as it was and a failed next page can
                        // be requested again.
                        LogUtil.log("PetBlindDateActivity",throwable.getMessage());
                        if (isRefresh){
                            viewRefresh.refreshComplete();
                        }else if (isLoadingMore){
                            // For example, a failed request for page 3 sets pageNumber back to 2
                            // and shows the load-more footer (state 2) again.
                            pageNumber--;
                            sonjiyanAdapter.setFootState(2);
                        }

                    }
                });
    }
    private void loadLoveList(final boolean isRefresh) {

        // Follows the same flow as loadFosterList, but for loveList, with initBlindDateList
        // redrawing the grid.
        PetLoveLoad.getInstance().getLoves(typeFilter, quFilter,ageFilter, pageNumber + "", pageSize + "")
                .subscribe(new Action1<BaseBaenResult<PetLovesBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetLovesBean> baseBaenResult) {
                        if (baseBaenResult.getStatus().equals("2000")) {

                            int total = baseBaenResult.getData().getTotal();
                            // Same page math as the foster loader: a total of 11 with pageSize 10
                            // gives 1 + 1 = 2 pages.
                            totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                            if (filterChanged && !isLoadingMore){
                                loveList.clear();
                            }

                            if (isRefresh){

                                // initBlindDateList hands this new reference to the grid adapter
                                // with setPetList.
                                loveList=baseBaenResult.getData().getList();


                            }else {

                                loveList.addAll(baseBaenResult.getData().getList());

                            }

                        } else {

                            // A non-2000 status empties the grid but keeps totalPages from the
                            // previous success.
                            loveList.clear();

                        }
                        initBlindDateList();
                        if (isRefresh){
                            viewRefresh.refreshComplete();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("PetBlindDateActivity",throwable.getMessage());
                        if (isRefresh){
                            viewRefresh.refreshComplete();
                        }else if (isLoadingMore){
                            // Rolls back the load-more increment and restores the load-more footer
                            // so the same page can be requested again.
                            pageNumber--;
                            blindDateAdapter.setFootState(2);
                        }
                    }
                });
    }
    /**
     * Opens a picker for one filter. Each list starts with the "全部" entry at index 0, which the
     * selection handler maps to an empty filter.
     */
    @OnClick({ R.id.tv_type, R.id.tv_qu,R.id.tv_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                Utils.hideSoftInput(this);
                List<String> type1OptionsItems1 = new ArrayList<>();

                type1OptionsItems1.add("全部");
                type1OptionsItems1.add("猫猫");
                type1OptionsItems1.add("狗狗");

                showOptionsPicker(type1OptionsItems1,tvType,  "", 1).show();
                break;
            case R.id.tv_qu:
                Utils.hideSoftInput(this);
                // A copy, so inserting the "全部" entry leaves the field ageList untouched; the
                // fixed-size list from Arrays.asList would reject the insert anyway.
                List<String> quList = new ArrayList<>(ageList);
                quList.add(0,"全部");
                showOptionsPicker(quList,tvQu,  "", 2).show();
                break;
            case R.id.tv_age:
                Utils.hideSoftInput(this);

                // This local list shadows the field and is read from a different array resource,
                // pet_city_age.
                List<String> ageList = new ArrayList<>();
                ageList.addAll(Arrays.asList(getResources().getStringArray(R.array.pet_city_age)));
                ageList.add(0,"全部");


                showOptionsPicker(ageList,tvAge,  "", 3).show();
                break;
        }
    }

    /**
     * Builds a fresh dialog picker on every call and stores it in pickerView, so the custom finish
     * and cancel buttons act on the current picker; the caller must call show. filterType 1, 2 or
     * 3 selects which filter the choice writes.
     */
    public OptionsPickerView showOptionsPicker(final List<String> options, final TextView textView, final String title, final int filterType ) {
        UIUtils.getInstance(this);



        new StringBuffer();

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置

                filterChanged=true;
                // Marks the next load as a filter reload, so it clears the list before adding page
                // 1.
                isLoadingMore=false;

                String opt = options.get(option1);

                textView.setText(opt);
                switch (filterType){
                    case 1:

                        if (opt.equals("全部")){

                            typeFilter="";
                        }else {

                            // The filter holds the option index, not its text: picking the third
                            // type option gives "2".
                            typeFilter=option1+"";
                        }
                        break;
                    case 2:

                        if (opt.equals("全部")){

                            quFilter="";
                        }else {

                            // The index counts the prepended entry, so the first real area gives
                            // "1".
                            quFilter= option1+"";
                        }
                        break;
                    case 3:
                        if (opt.equals("全部")){

                            ageFilter="";
                        }else {

                            ageFilter="" + option1;
                        }
                        break;



                }
                // The page resets to 1 before reloadData, which loads for the current mode with
                // isRefresh false.
                pageNumber=1;
                reloadData();
            }
        })

           .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish =  v.findViewById(R.id.tv_finish);
                TextView tv_cancel =  v.findViewById(R.id.iv_cancel);
                TextView text_title=v.findViewById(R.id.text_title);
                ViewCalculateUtil.setTextViewSize(text_title,18);

                ViewCalculateUtil.setTextViewSize(tv_cancel,13);
                ViewCalculateUtil.setTextViewSize(tv_finish,13);
                text_title.setText(title);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel position to onOptionsSelect above
                        // before the dialog closes; cancel only dismisses it, so no filter
                        // changes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
            }
        }).isCenterLabel(false).isDialog(true)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.linear_color))
                .build();
        // One level of options only, so option2 and option3 are never read by the selection
        // handler.
        pickerView.setPicker(options);
        return pickerView;
    }
}
