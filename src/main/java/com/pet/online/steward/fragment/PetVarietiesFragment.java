/*
 * Shows a pet breed list for one type argument, grouped under first-letter headings, with a letter
 * side bar and a floating header that tracks the current group. initData reads the type and
 * registers for the sticky UserAccount event, and loadData sends that account's token in a single
 * request for up to 1000 entries. Each response is appended to wikiList, and buildSortModels turns
 * the list into pinyin-sorted SortModel rows shown by one PetVarietiesAdapter inside a vlayout
 * DelegateAdapter. The scroll listener and the side bar both look up positions through that
 * adapter, and tapping a row or the search view starts a detail or search activity.
 */
package com.pet.online.steward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.sidebar.MySideBar;
import com.pet.online.centre.sidebar.PinyinComparator;
import com.pet.online.centre.sidebar.SortModel;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.PetFoodSearchActivity;
import com.pet.online.steward.activity.PetVarietiesDetailActivity;
import com.pet.online.steward.adapter.PetVarietiesAdapter;
import com.pet.online.steward.bean.PetWikiNatureListBean;
import com.pet.online.steward.load.PetVarietiesLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:宠物宠物品种大全
 */
public class PetVarietiesFragment extends LazyLoadFragment {

    @BindView(R.id.recycl_calendar)
    RecyclerView mRecyclerView;
    /**
     * Requests always use page 1 with a size of 1000, so the whole list is fetched by one call
     * rather than paged.
     */
    private int page = 1;
    private int pageSize = 1000;

    @BindView(R.id.sidrbar)
    MySideBar sidrbar;
    @BindView(R.id.cardview_side)
    CardView cardviewSide;
    @BindView(R.id.catalog_layout)
    LinearLayout catalogLayout;
    @BindView(R.id.tv_les)
    TextView textLe;

    /**
     * Set only by getUserAccount, and loadData reads its token, so the sticky event must arrive
     * before the lazy load runs.
     */
    private UserAccount userAccount;

    private PetVarietiesAdapter adapter;

    private PinyinComparator pinyinComparator;

    private WaitDialog waitDialog;

    /**
     * Holds every entry from successful responses, and each refresh rebuilds all rows from it, so
     * a repeated load adds to it rather than replacing it.
     */
    private List<PetWikiNatureListBean> wikiList = new ArrayList<>();
    private String type;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool recycledViewPool;

    //记录上一个第一个可见Item位置
    private int lastFirstVisiblePosition;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_varieties;
    }

    public static PetVarietiesFragment newInstance(String param1) {
        PetVarietiesFragment fragment = new PetVarietiesFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The side bar card stays hidden until a response with status 2000 arrives. The list, scroll
     * listener and side bar are set up here before any data exists, so adapter stays null until
     * refreshSortedList runs.
     */
    @Override
    protected void initView() {
        //开始先隐藏索引
        cardviewSide.setVisibility(View.GONE);

        pinyinComparator = new PinyinComparator();
        setupRecyclerView();
        setupScrollListener();
        setupSideBar();
        UIUtils.getInstance(getContext());
        ViewCalculateUtil.setTextViewSize(textLe, 18);
    }

    private static final String TAG = "PetVarietiesFragment";

    /**
     * 初始化RecyclerView和布局
     */
    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 5 spare views of view type 0, and the same pool is handed to
        // PetVarietiesAdapter when it is created.
        recycledViewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // The DelegateAdapter starts empty, and refreshSortedList adds the single
        // PetVarietiesAdapter to it on the first response.
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 初始化RecyclerView的滚动监听器
     */
    private void setupScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Takes the first visible position and the section character code of its row. Any
                // exception from the adapter, for example while it is still null, ends the
                // callback without touching the header.
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int sectionForPosition;
                try {
                    sectionForPosition = adapter.getSectionChar(firstVisiblePosition);
                } catch (Exception e) {
                    return;
                }

                // Finds where the next non-empty section starts by trying the character just after
                // the current one and then up to 29 more. Example: at section 'A' with no 'B'
                // rows, 'B' gives -1 and the loop's first pass tries 'C'. If none of the 30
                // following characters has rows, nextSecPosition stays -1.
                int nextSecPosition = adapter.getPositionForChar(sectionForPosition + 1);
                for (int i = 1; i < 30; i++) {
                    if (nextSecPosition != -1) {
                        //下一个类的第一个
                        break;
                    } else {
                        nextSecPosition = adapter.getPositionForChar(sectionForPosition + 1 + i);
                    }

                }

                // When the first visible row changes, the header shows the current section letter
                // and goes back to top margin 0, which undoes any push-up from an earlier scroll.
                if (firstVisiblePosition != lastFirstVisiblePosition) {
                    char nextSection = (char) sectionForPosition;
                    LogUtil.log(TAG, String.valueOf(nextSection));
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) catalogLayout.getLayoutParams();
                    layoutParams.topMargin = 0;
                    catalogLayout.setLayoutParams(layoutParams);
                    textLe.setText(String.valueOf(nextSection));

                }


                // The header is pushed up only when the next section's first row sits right below
                // the first visible row, and it moves by as much as that row's bottom edge has
                // slid under it.
                if (nextSecPosition == firstVisiblePosition + 1) {
                    View childView = recyclerView.getChildAt(0);
                    if (childView != null) {
                        int childTop = childView.getBottom();
                        int titleHeight = catalogLayout.getHeight();

                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) catalogLayout.getLayoutParams();
                        // Example: with a header 60 px high and the first child's bottom at 25 px,
                        // the top margin becomes -35, so the header's bottom meets the next
                        // section's first row. Once the bottom is at 60 or more, the margin goes
                        // back to 0, and it is reset only when it is not already 0, which avoids
                        // needless layout passes.
                        if (childTop < titleHeight) {
                            layoutParams.topMargin = childTop - titleHeight;
                            catalogLayout.setLayoutParams(layoutParams);
                        } else {
                            if (layoutParams.topMargin != 0) {
                                layoutParams.topMargin = 0;
                                catalogLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                // Remembered so the header text is rewritten only when the first visible row
                // changes. It starts at 0, so while row 0 stays first the header keeps the text it
                // already has.
                lastFirstVisiblePosition = firstVisiblePosition;
            }
        });
    }

    /**
     * 设置侧边栏的触摸监听器
     */
    private void setupSideBar() {
        sidrbar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Scrolls to the first row of the touched letter's group, using only the first
                // character of the side bar string. A letter with no rows returns -1 and leaves
                // the list where it is.
                int position = adapter.getPositionForChar(s.charAt(0));
                if (position != -1) {
                    mRecyclerView.smoothScrollToPosition(position);

                }
            }
        });
    }

    @Override
    protected void loadData() {

        requestVarieties(type, page, pageSize, userAccount.getToken());
    }

    /**
     * 刷新排序后的列表
     */
    private void refreshSortedList() {
        // Rows are rebuilt from the whole wikiList and sorted on each call. The first call creates
        // the adapter and adds it to delegateAdapter, and later calls only hand the new list to
        // the existing adapter.
        List<SortModel> sortModels = buildSortModels(wikiList);
        Collections.sort(sortModels, pinyinComparator);
        if (adapter == null) {
            adapter = new PetVarietiesAdapter(getContext(), sortModels, recycledViewPool);
            delegateAdapter.addAdapter(adapter);
        } else {
            adapter.setSortModels(sortModels);
        }

        adapter.setSelectedIndex(3);
        // The click listener is set again with the newly built list, so each position maps to a
        // current row.
        setItemClickListener(sortModels);

    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    /**
     * 隐藏等待对话框
     */
    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * 品种大全
     */
    private void requestVarieties(String type, final int page, final int pageSize, final String token) {
        // The wait dialog is shown before the request and dismissed in both the result callback
        // and the error callback.
        showWaitDialog();
        PetVarietiesLoad.getInstance().getVarietiesByNature(type, page + "", pageSize + "", token)
                .subscribe(wikiBeanBaseBaenResult -> {
                    dismissWaitDialog();

                    // Only status 2000 adds entries and reveals the side bar. Any other status
                    // shows the server message, yet refreshSortedList still runs, so the adapter
                    // is built even from an empty list.
                    if (wikiBeanBaseBaenResult.getStatus().equals("2000")) {
                        cardviewSide.setVisibility(View.VISIBLE);
                        wikiList.addAll(wikiBeanBaseBaenResult.getData().getList());
                    } else {
                        CustomToastUtil.showToastText(getContext(), wikiBeanBaseBaenResult.getMsg());
                    }
                    refreshSortedList();

                }, throwable -> {
                    // On an error the list is left as it was and only the message is logged.
                    dismissWaitDialog();
                    LogUtil.log(TAG, throwable.getMessage());

                });


    }


    /**
     * 为数据列表设置点击事件监听器
     */
    private void setItemClickListener(final List<SortModel> sortModels) {
        adapter.setOnItemClickListener(new PetVarietiesAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), PetVarietiesDetailActivity.class);
                // The id extra is read from the pinyin field because buildSortModels stores each
                // entry's id there, and the title is the display name.
                intent.putExtra("id", sortModels.get(position).getPinyin());
                intent.putExtra("title", sortModels.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), PetFoodSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("viewType", "1");
        startActivity(intent);
    }

    /**
     * This is a sticky subscription on the main thread, so the latest posted UserAccount is
     * delivered after registration in initData and replaces the stored account.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;

    }


    /**
     * 将品种列表转换为SortModel列表，用于排序
     */
    private List<SortModel> buildSortModels(List<PetWikiNatureListBean> wikiList) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < wikiList.size(); i++) {
            // Each entry's name is converted to pinyin, and its first letter, upper-cased, picks
            // the group. A name whose pinyin starts with 'g' goes under G, and any first character
            // outside A to Z goes under #.
            String pinyin = PinyinComparator.toPinyin(wikiList.get(i).getWikiName());

            String sortString = pinyin.substring(0, 1).toUpperCase();
            SortModel sortModel = new SortModel();
            sortModel.setName(wikiList.get(i).getWikiName());

            // The id is kept in the pinyin field so the item click handler can pass it on.
            sortModel.setPinyin(wikiList.get(i).getId());
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString);
            } else {
                sortModel.setSortLetter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    protected void initData() {
        // Registration is what delivers the sticky UserAccount event that loadData depends on.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }
}
