/*
 * Shows the signed-in user's pet diaries as a paged list grouped by calendar day, newest day
 * first. initData registers for the sticky UserAccount event that fills token. initView builds the
 * RecyclerView, requests page 1, and wires scroll-to-end loading and pull-to-refresh. Each
 * successful reply runs loadDiaries, then buildDateGroups, then refreshAdapters, so the flat
 * diaries list is regrouped by day and split between two adapters. Tapping a day opens the detail
 * screen with that day's ids, and a RESULT_OK from it or from the write screen reloads from page
 * 1.
 */
package com.pet.online.centre.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.adapter.DiaryActivityItemTitleAdapter;
import com.pet.online.centre.adapter.DiaryRecyclerAdater;
import com.pet.online.centre.bean.DiaryDetaCountBean;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.centre.bean.SelectAllDiaryListBaen;
import com.pet.online.centre.loads.DiarySelectAllByAccountIdLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 宠物日记
 */
public class DiaryActivity extends BaseActivity {

    /**
     * Set by getToken from the sticky UserAccount event; it stays empty if none was posted.
     */
    private String token = "";
    /**
     * Every diary loaded so far across pages; it is appended to for later pages and replaced on
     * pull-refresh.
     */
    private List<DiaryInfoBean> diaries = new ArrayList<>();
    /**
     * One entry per distinct day, newest first, each holding that day's diaries in its list and
     * their count as a string; it is rebuilt from diaries on every successful load.
     */
    private List<DiaryInfoBean> dateGroups = new ArrayList<>();
    private LinearLayout emptyLayout;
    /**
     * VirtualLayout
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Shows dateGroups; its click position indexes dateGroups directly.
     */
    private DiaryActivityItemTitleAdapter titleAdapter;
    /**
     * Shows otherDiaries and also owns the footer state (1 loading, 2 more to load, 3 end).
     */
    private DiaryRecyclerAdater recyclerAdapter;
    private PtrClassicFrameLayout refreshLayout;
    ToolBar toolbar;
    /**
     * dateGroups without its first entry, so index i here is dateGroups index i + 1.
     */
    List<DiaryInfoBean> otherDiaries = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * 1-based page last requested; pageCount is recomputed from the server total on each
     * successful reply.
     */
    private int page = 1;
    private int pageSize = 20;
    private int pageCount;
    Handler handler = new Handler();

    @Override
    protected void initData() {
        // Registering also delivers an already posted sticky UserAccount to getToken.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getToken(UserAccount u) {
        token = u.getToken();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_diary;
    }

    @Override
    protected void initView() {
        initViews();
        // The first request uses whatever token holds at this moment.
        loadDiaries(page, pageSize, token, false);
        bindLoadMore();
        bindPullRefresh();
    }

    /**
     * 再此处刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the write screen and the detail screen are started with 12288, so RESULT_OK from
        // either one clears the list and fetches again from the first page.
        if (requestCode == 12288) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing is needed because a non-refresh load appends to diaries.
                diaries.clear();
                page = 1;
                loadDiaries(page, pageSize, token, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Splits dateGroups into its first group, shown by titleAdapter, and the rest, shown by
     * recyclerAdapter. Each adapter is created and added to delegateAdapter only once; later calls
     * just swap data. Example: with three day groups, otherDiaries gets groups 1 and 2.
     */
    private void refreshAdapters() {
        otherDiaries.clear();
        // With zero or one group, otherDiaries stays empty and only the title adapter has content.
        if (dateGroups.size() > 1) {
            for (int i = 0; i < dateGroups.size(); i++) {
                if (i != 0) otherDiaries.add(dateGroups.get(i));
            }
        }
        if (titleAdapter == null) {
            titleAdapter = new DiaryActivityItemTitleAdapter(this, dateGroups, 1);
            // Adding the title adapter before the recycler adapter keeps the newest day above the
            // older ones.
            delegateAdapter.addAdapter(titleAdapter);
        } else {
            titleAdapter.setDiaries(dateGroups);
        }
        if (recyclerAdapter == null) {
            recyclerAdapter = new DiaryRecyclerAdater(this, otherDiaries, 0);
            delegateAdapter.addAdapter(recyclerAdapter);
        } else {
            recyclerAdapter.setDiaryList(otherDiaries);
        }

        // Foot state 2 is used while pages remain after page. Otherwise state 3 is used, with a
        // flag telling whether any group follows the first.
        if (page < pageCount) {
            recyclerAdapter.setFootState(2);
        } else {
            recyclerAdapter.setFootStateAndHasDiary(3, otherDiaries.size() > 0 ? true : false);
        }
        // Listeners are set again on every refresh; they read dateGroups when clicked, not when
        // bound.
        bindItemClicks();
    }


    private void initViews() {
        emptyLayout = findViewById(R.id.ll_no_data);
        refreshLayout = findViewById(R.id.recycler_view_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);

        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(R.string.pet_diary);
        toolbar.setTitleSave(R.string.write_diary);
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiaryActivity.this, DiarySendActivity.class);
                intent.putExtra("type", "diary");
                // The write screen and the detail screen share request code 12288, so
                // onActivityResult treats both alike.
                startActivityForResult(intent, 12288);
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        // The shared pool keeps at most two spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Groups diaries by the day part of createTime. It formats each diary's day, counts each
     * distinct day with Collections.frequency, sorts those counts newest day first, and then
     * copies each day's diaries into a new group bean carrying that day's count. Example: two
     * diaries on a later day and one on an earlier day give two groups, counts "2" then "1".
     */
    private void buildDateGroups() {
        //存放所有的日期
        List<String> list = new ArrayList<String>();
        List<DiaryDetaCountBean> list2 = new ArrayList<DiaryDetaCountBean>();
        for (int i = 0; i < diaries.size(); i++) {
            LogUtil.log("DiaryActivity", diaries.get(i).getCreateTime());
            String s = "";
            s = DateUtil.formatDateOnly(diaries.get(i).getCreateTime());
            list.add(s);
            LogUtil.log("DiaryActivity", "date = " + s);
        }
        //对数据去重
        Set<String> set = new HashSet<>(list);
        //遍历去重后的日期记录并统计每个日期出现的次数
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
            DiaryDetaCountBean cBean = new DiaryDetaCountBean();
            Object object = (Object) iterator.next();
            cBean.setDates(object.toString());
            cBean.setCount("" + Collections.frequency(list, object));
            list2.add(cBean);
        }
        DateUtil.sortByDatesDescending(list2);

        dateGroups.clear();
        for (int i = 0; i < list2.size(); i++) {
            DiaryInfoBean fatherBean = new DiaryInfoBean();
            fatherBean.setCount(list2.get(i).getCount());
            List<DiaryInfoBean> temp = new ArrayList<>();
            // Every day rescans all of diaries, so within a group diaries keep their order in
            // diaries.
            for (int k = 0; k < diaries.size(); k++) {
                String date = DateUtil.formatDateOnly(diaries.get(k).getCreateTime());
                if (list2.get(i).getDates().equals(date)) {
                    // Each group holds fresh copies of the diary fields, not the beans from
                    // diaries.
                    DiaryInfoBean b = new DiaryInfoBean();
                    b.setAccountId(diaries.get(k).getAccountId());
                    b.setCreateTime(diaries.get(k).getCreateTime());
                    b.setDiaryContent(diaries.get(k).getDiaryContent());
                    b.setDiaryImg(diaries.get(k).getDiaryImg());
                    b.setDiaryOpen(diaries.get(k).getDiaryOpen());
                    b.setWeek(diaries.get(k).getWeek());
                    b.setId(diaries.get(k).getId());
                    b.setNickName(diaries.get(k).getNickName());
                    b.setCount(list2.get(i).getCount());
                    temp.add(b);
                }
            }
            fatherBean.setList(temp);
            dateGroups.add(fatherBean);
        }
        refreshAdapters();
    }


    /**
     * Item点击事件
     */
    private void bindItemClicks() {
        titleAdapter.setItemClickListener(new DiaryActivityItemTitleAdapter.OnClickListenerItem() {
            @Override
            public void onItemClick(View v, int position) {
                List<String> ids = new ArrayList<>();
                // The ids sent to the detail screen follow the group's order.
                for (int i = 0; i < dateGroups.get(position).getList().size(); i++) {
                    ids.add(dateGroups.get(position).getList().get(i).getId());
                }
                // The first diary's createTime becomes the title; the detail screen cuts it down
                // to a date.
                String title = dateGroups.get(position).getList().get(0).getCreateTime();
                openDetail(ids, title);
            }
        });

        recyclerAdapter.setItemClickListener(new DiaryRecyclerAdater.OnClickListenerItem() {
            @Override
            public void onItemClick(View v, int position) {
                List<String> ids = new ArrayList<>();
                // The + 1 is needed because recyclerAdapter starts at dateGroups index 1; its
                // position 0 is the second day.
                for (int i = 0; i < dateGroups.get(position + 1).getList().size(); i++) {
                    ids.add(dateGroups.get(position + 1).getList().get(i).getId());
                }
                String title = dateGroups.get(position + 1).getList().get(0).getCreateTime();
                openDetail(ids, title);
            }

            @Override
            public void onWriteClick(View v) {
            }
        });
    }

    /**
     * 上拉加载
     */
    private void bindLoadMore() {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer switches to loading state 1 at once. After 2 seconds, either the next
                // page is requested or, if no pages remain, the end state 3 is shown.
                recyclerAdapter.setFootState(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < pageCount) {
                            // page is raised before the request; the error path in loadDiaries
                            // steps it back.
                            page++;
                            loadDiaries(page, pageSize, token, false);
                        } else {
                            recyclerAdapter.setFootState(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void bindPullRefresh() {
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView child = (RecyclerView) content;
                    // A pull is allowed when the first visible child sits at the top or when the
                    // library's default check allows it.
                    return (child.getChildAt(0) != null && child.getChildAt(0).getTop() == 0) ||
                            PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1.5 seconds page goes back to 1 and page 1 is fetched with isFresh true,
                // so diaries is replaced rather than appended. refreshComplete runs right after
                // loadDiaries returns, not when the reply is handled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //清空列表，刷新第一页数据，需要更改page
                        page = 1;
                        loadDiaries(page, pageSize, token, true);
                        refreshLayout.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    private void openDetail(List<String> ids, String title) {
        Intent intent = new Intent(DiaryActivity.this, DiaryActivityDetial.class);
        // The cast holds because both click handlers build an ArrayList.
        intent.putExtra("ids", (Serializable) ids);
        intent.putExtra("title", title);
        startActivityForResult(intent, 12288);
    }

    /**
     * Requests one page. On status "2000" it recomputes pageCount, merges the items into diaries
     * and rebuilds the groups and adapters. Any other status shows the empty layout and the server
     * message. The page parameter hides the field, so the error path writes the field through
     * DiaryActivity.this.
     */
    private void loadDiaries(int page, int size, String token, boolean isFresh) {
        DiarySelectAllByAccountIdLoad.getInstance().selectAllByAccountId(page, size, token).subscribe(new Action1<SelectAllDiaryListBaen>() {
            @Override
            public void call(SelectAllDiaryListBaen bean) {
                if (bean.getStatus().equals("2000")) {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    int totalCount = Integer.parseInt(bean.getData().getTotal());
                    // Ceiling division: a total of 45 with size 20 gives 2 + 1 = 3 pages, and a
                    // total of 40 gives exactly 2.
                    pageCount = totalCount / size + (totalCount % size != 0 ? 1 : 0);
                    if (isFresh) {
                        // After a refresh, diaries is the reply's own list object, so later pages
                        // are appended to it.
                        diaries = bean.getData().getList();
                    } else {
                        diaries.addAll(bean.getData().getList());
                    }
                    buildDateGroups();
                } else {
                    // Any status other than "2000" hides the whole list, even when it comes from a
                    // later page.
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    CustomToastUtil.showToastText(DiaryActivity.this, bean.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request errors are logged, and the list and empty layout keep their current
                // state. A failed later page is stepped back and the footer shows state 2.
                LogUtil.log("log-->>", "DiaryActivity = " + throwable.getMessage());
                if (!isFresh && page > 1) {
                    DiaryActivity.this.page = page - 1;
                    recyclerAdapter.setFootState(2);
                }
            }
        });
    }

}
