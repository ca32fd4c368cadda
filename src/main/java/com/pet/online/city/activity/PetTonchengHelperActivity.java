/*
 * Shows a paged, pull-to-refresh list of help posts grouped under date headers, with an optional
 * banner section above it, all in one RecyclerView driven by a vlayout DelegateAdapter. initView
 * wires the toolbar, layout manager, refresh and endless scroll, then requests banners. The banner
 * response, success or error, requests the first list page. Every list response goes through
 * loadPage, which updates helpList and totalPages. groupByDate then rebuilds groupedHelps and
 * refreshHelpList pushes them to the list adapter. currentPage is shared by refresh, load-more,
 * the publish result and loadPage's error path, and the token from a sticky EventBus event decides
 * whether publishing opens the editor or the login screen.
 */
package com.pet.online.city.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.DiaryDetaCountBean;
import com.pet.online.city.adapter.PetCityBannerAdapter;
import com.pet.online.city.adapter.PetTonchengHelperAdapter;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.city.bean.PetCityHeplSigns;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetHelpAllBeans;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.dialog.PetCitytonchengShareDialog;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

//同城求助
public class PetTonchengHelperActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_refresh)
    PtrClassicFrameLayout viewRefresh;

    /**
     * Raw posts across every loaded page: a reset load replaces this list with the response list,
     * and any other load appends to it.
     */
    private List<PetHelpAllBean> helpList = new ArrayList<>();
    /**
     * One header bean per distinct date, each carrying that date's posts; this list is handed to
     * the adapter and is cleared and refilled in place.
     */
    private List<PetHelpAllBean> groupedHelps = new ArrayList<>();
    /**
     * The same instance is given to the banner adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<PetCityHeplSginBean> signBanners = new ArrayList<PetCityHeplSginBean>();

    private PetTonchengHelperAdapter helpAdapter;
    private PetCityBannerAdapter bannerAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * 1-based number of the last requested page; it is compared against totalPages, which loadPage
     * derives from the server total.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private String token;
    private List<String> dateStrings;
    private int totalPages;

    private Handler handler = new Handler();
    private int bannerMargin;

    /**
     * The list adapter is created on the first call and appended to delegateAdapter, so it lands
     * after the banner section only if banners were added first; later calls just swap the data.
     */
    private void refreshHelpList() {
        if (helpAdapter == null) {
            helpAdapter = new PetTonchengHelperAdapter(this,
                    new LinearLayoutHelper(), groupedHelps);
            delegateAdapter.addAdapter(helpAdapter);
            setHelpItemListener();
        } else {
            helpAdapter.setBeans(groupedHelps);
        }
        // This compares the number of date groups, not posts, with pageSize. For example, 45 posts
        // over 3 dates gives 3, so 3 is passed; the adapter alone interprets 2 and 3.
        if (groupedHelps.size() > pageSize) {
            helpAdapter.setCurrentPage(2);
        } else {
            helpAdapter.setCurrentPage(3);
        }
    }

    private void setupRefresh() {
        viewRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed when the first attached child's top is exactly 0, or when the
                // library's default check says the content can be pulled down.
                if (content instanceof RecyclerView) {
                    ViewGroup mycontent = (RecyclerView) content;
                    return mycontent.getChildAt(0) != null && mycontent.getChildAt(0).getTop() == 0
                            || PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 1500 ms the screen resets to page 1 and reloads with replace on.
                // refreshComplete is called as soon as loadPage returns, without waiting for its
                // callbacks.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadPage(currentPage, pageSize, true);
                        viewRefresh.refreshComplete();
                    }
                }, 1500);
            }
        });
    }

    private void setupLoadMore() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The adapter is set to 2 at once. After 2000 ms it either loads the next page in
                // append mode or is set to 3 when no page remains. For example, with totalPages 3,
                // a load-more at page 3 only sets 3.
                helpAdapter.setCurrentPage(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPage < totalPages) {
                            currentPage += 1;
                            loadPage(currentPage, pageSize, false);
                        } else {
                            helpAdapter.setCurrentPage(3);
                        }
                    }
                }, 2000);
            }
        });
    }

    private void setupToolbar() {
        toolbar.setTitle("同城求助");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleSave("发布公告");
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token, or the literal string "null" in any case, counts as
                // logged out.
                if (!TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) {
                    Intent i = new Intent(PetTonchengHelperActivity.this, PetAddHelpActivity.class);
                    i.putExtra("viewType", 1);
                    // Request code 1 is the one onActivityResult checks to reload the list after
                    // publishing.
                    startActivityForResult(i, 1);
                } else {
                    Intent intent = new Intent(PetTonchengHelperActivity.this, LoginActivity.class);
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Because the subscription is sticky, the last posted UserAccount is delivered as soon as
     * initData registers, even if it was posted before this screen existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAccount(UserAccount account) {
        this.token = account.getToken();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_toncheng_helper;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setupToolbar();
        viewRefresh.setLastUpdateTimeRelateObject(this);

        // This must run before loadBanners, because updateBanners and refreshHelpList add their
        // sections to delegateAdapter.
        setupRecyclerView();
        loadBanners();
        setupRefresh();
        setupLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen reloads page 1 in replace mode.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            currentPage = 1;
            loadPage(currentPage, pageSize, true);
        }
    }

    private void loadBanners() {
        PethelpLoad.getInstance().getPetHelpForSign().subscribe(new Action1<PetCityHeplSigns>() {
            @Override
            public void call(PetCityHeplSigns beans) {
                // "2000" is the success status checked here and in loadPage; on any other status
                // the banners stay as they were.
                if (beans.getStatus().equals("2000")) {
                    signBanners.clear();
                    signBanners.addAll(beans.getData());
                    updateBanners();
                }
                // The first list page is requested only from here, after the banner response. When
                // banners load successfully, their section is therefore added ahead of the list
                // section. The error path logs and then requests the first list page as well.
                loadPage(currentPage, pageSize, false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetTonchengHelperActivity", throwable.getMessage());
                loadPage(currentPage, pageSize, false);
            }
        });
    }

    /**
     * The banner adapter is created only on the first successful banner load. It pads both sides
     * by bannerMargin and is added to delegateAdapter in call order.
     */
    private void updateBanners() {
        if (bannerAdapter == null) {
            MarginLayoutHelper bannerLayoutHelper = new LinearLayoutHelper();
            bannerLayoutHelper.setPaddingRight(bannerMargin);
            bannerLayoutHelper.setPaddingLeft(bannerMargin);
            bannerAdapter = new PetCityBannerAdapter(this, bannerLayoutHelper,
                    signBanners, 1, 1);
            delegateAdapter.addAdapter(bannerAdapter);
            setBannerListener();
        } else {
            bannerAdapter.setBannerData(signBanners);
        }
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // At most two recycled views of view type 0 are kept in this screen's own pool.
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Rebuilds every group from scratch on each call. Each post's createTime is formatted to a
     * date string, and the distinct dates are collected and sorted newest first. For each date,
     * the matching posts are gathered in helpList order. For example, posts dated A, B, A with A
     * later give [A{1st, 3rd}, B{2nd}].
     */
    private void groupByDate() {
        dateStrings = new ArrayList<>();
        for (int i = 0; i < helpList.size(); i++) {
            String dates = DateUtil.formatDateOnly(helpList.get(i).getCreateTime());
            dateStrings.add(dates);
        }
        // HashSet order is arbitrary, so only the sort below fixes the order of the headers.
        Set<String> s = new HashSet<>(dateStrings);
        List<DiaryDetaCountBean> listTime = new ArrayList<>();
        for (Object ss : s) {
            DiaryDetaCountBean timeBean = new DiaryDetaCountBean();
            timeBean.setDates(ss.toString());
            // A per-date count is stored, but only the dates are read back below.
            timeBean.setCount("" + Collections.frequency(dateStrings, ss));
            listTime.add(timeBean);
        }
        DateUtil.sortByDatesDescending(listTime);
        groupedHelps.clear();
        for (int j = 0; j < listTime.size(); j++) {
            PetHelpAllBean group = new PetHelpAllBean();
            group.setTitleDate(listTime.get(j).getDates());

            List<PetHelpAllBean> listChild = new ArrayList<>();
            LogUtil.log("time-->", listTime.get(j).getDates());

            // Every post is rescanned for each date, so the work grows with dates × posts.
            for (int m = 0; m < helpList.size(); m++) {
                String dates = DateUtil.formatDateOnly(helpList.get(m).getCreateTime());
                if (listTime.get(j).getDates().equals(dates)) {
                    listChild.add(helpList.get(m));
                }
            }
            group.setListChild(listChild);
            groupedHelps.add(group);
        }
        // This runs even when helpList is empty, so the list adapter is created after the first
        // response whether or not it succeeded.
        refreshHelpList();
    }

    private void setHelpItemListener() {
        helpAdapter.setOnItemClickListener(new PetTonchengHelperAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View view, String id) {
                openDetail(id);
            }


            @Override
            public void onItemSelected(PetHelpAllBean pet, int position) {
                // A long or secondary selection opens the share dialog for that post rather than
                // the detail screen.
                PetCitytonchengShareDialog.showHelpDialog(PetTonchengHelperActivity.this, pet);
            }
        });
    }

    private void setBannerListener() {
        bannerAdapter.setOnItemClickListener(new PetCityBannerAdapter.OnItemClickListener() {
            @Override
            public void onPageClick(int count) {
                Intent intent = new Intent(PetTonchengHelperActivity.this, PetTonchengHelperDetailActivity.class);
                // count is used as an index into signBanners, the same list the banner adapter
                // displays.
                intent.putExtra("id", signBanners.get(count).getId());
                startActivity(intent);
            }

            @Override
            public void onMoreClick(int count) {

            }
        });
    }

    private void openDetail(String id) {
        Intent i = new Intent(PetTonchengHelperActivity.this, PetTonchengHelperDetailActivity.class);
        // viewType 0 marks a detail open, while the publish path sends viewType 1 to the add
        // screen.
        i.putExtra("viewType", 0);
        i.putExtra("id", id);
        startActivity(i);
    }

    /**
     * p is the page, s the page size, and lash true replaces helpList instead of appending to it.
     */
    private void loadPage(final int p, final int s, final boolean lash) {
        PethelpLoad.getInstance().getPetHelpAll(p + "", s + "").subscribe(new Action1<BaseBaenResult<PetHelpAllBeans>>() {
            @Override
            public void call(BaseBaenResult<PetHelpAllBeans> res) {
                if (res.getStatus().equals("2000")) {
                    int sum = res.getData().getTotal();
                    // This is a ceiling division: total 45 with s 20 gives 2 + 1 = 3, while total
                    // 40 gives exactly 2.
                    totalPages = sum / s + (sum % s == 0 ? 0 : 1);
                    if (lash) {
                        // On a replace, helpList becomes the response's own list, so later appends
                        // go into that list.
                        helpList = res.getData().getData();
                    } else {
                        helpList.addAll(res.getData().getData());
                    }

                } else {
                    CustomToastUtil.showToastText(PetTonchengHelperActivity.this, res.getMsg());
                }
                // groupByDate runs even on a failed status, so the adapter is still refreshed.
                groupByDate();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetTonchengHelperActivity", throwable.getMessage());
                // A failed append rolls currentPage back so the same page is asked for again on
                // the next load-more. This happens only if nothing else has moved currentPage
                // since, for example p 3 with currentPage 3 becomes 2.
                if (!lash && p > 1 && currentPage == p) {
                    currentPage = p - 1;
                }
                groupByDate();
            }
        });
    }

}
