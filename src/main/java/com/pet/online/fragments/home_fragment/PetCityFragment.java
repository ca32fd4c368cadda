/*
 * Builds a city home screen that stacks several sections in one RecyclerView through a vlayout
 * DelegateAdapter: an adoption title row, a foster list, an icon label grid, a help-for-adoption
 * banner and a paged article list. initView creates the recycler and the title, foster and label
 * sections. loadData and pull-to-refresh start three independent requests (fosters, banner items,
 * one article page), and each response either creates its section on first arrival or pushes fresh
 * data into it. Scrolling to the end requests further article pages until pageCount is reached. A
 * sticky EventBus UserAccount decides whether the title's second action needs a login first.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetActivityTitleAdapter;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.bean.article.ArticleInfoList;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.activity.PetBlindDateActivity;
import com.pet.online.city.activity.PetBlindDetailActivity;
import com.pet.online.city.activity.PetCityTuoyunActivity;
import com.pet.online.city.activity.PetTonchengHelperActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.activity.TheDoorToFeedActivity;
import com.pet.online.city.adapter.PetCityBannerAdapter;
import com.pet.online.city.adapter.PetCityPetAdapter;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.city.bean.PetCityHeplSigns;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.city.load.PetFosterLoad;
import com.pet.online.city.load.PethelpLoad;
import com.pet.online.foods.adapter.PetFoodLabelBaseAdapter;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.store.PetStoreAllHomeActivty;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetCityFragment extends LazyLoadFragment{

    @BindView(R.id.recycler_child_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    /**
     * Bundle key under which newInstance stores the label object passed to it.
     */
    private static String dataKey = "data";


    private DelegateAdapter delegateAdapter;//对Recycleerview进行管理的放配置
    private PetArticleAdatper articleAdapter;//新闻信息instance
    /**
     * Grows by one page per load-more response and is replaced as a whole on refresh; the article
     * adapter is handed this list in updateArticles.
     */
    private List<ArticleInfoBean> articles = new ArrayList<>();//新闻信息集合
    private PetCityPetAdapter petAdapter;//寄养信息instance
    /**
     * Replaced by each successful foster response; the foster click listener indexes it by adapter
     * position, so it must stay the same list that petAdapter was last given.
     */
    private List<PetsFosterAllBean> fosterList = new ArrayList<>();//寄养信息集合
    private PetCityBannerAdapter bannerAdapter;//轮播的信息
    /**
     * The banner click listener reads ids from this list by page position, so it is kept in step
     * with the data passed to bannerAdapter.
     */
    private List<PetCityHeplSginBean> helpSigns = new ArrayList<>();//帮你送养图片

    private PetActivityTitleAdapter titleAdapter;//宠物领养标题
    private PetFoodLabelBaseAdapter labelAdapter;
    /**
     * Loaded in initData together with labelTexts and handed to the label section; both must be
     * filled before updateLabelAdapter runs, or that section is built with null data.
     */
    private TypedArray labelImages;
    private String[] labelTexts;
    /**
     * Stays null until a UserAccount event is posted; null counts as logged out.
     */
    private UserAccount account;


    /**
     * Left and right padding, in the helper's units, applied only to the banner section.
     */
    private int margin = 15;
    /**
     * One-based number of the last article page requested: reset to 1 on refresh, advanced by
     * load-more and stepped back when a load-more request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total article pages from the last successful response; it is 0 until then, so a load-more
     * before the first response only shows the end footer.
     */
    private int pageCount;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    /**
     * 轮播图状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The banner exists only after the first help-sign response, so before that the visibility
        // change is ignored and the banner is never started or stopped.
        super.setUserVisibleHint(isVisibleToUser);
        //不可见情况下
        if(bannerAdapter != null) {
            if (!isVisibleToUser) {
                bannerAdapter.stopBanner();
                LogUtil.log("PetCityFragment","top");
            }else {
                bannerAdapter.startBanner();
                LogUtil.log("PetCityFragment","start");
            }
        }
    }

    @Override
    protected void initData() {
        labelImages = getResources().obtainTypedArray(R.array.pet_city_label_image);
        labelTexts = getResources().getStringArray(R.array.pet_city_label_text);
        // Because getAccount is a sticky subscriber, registering here delivers the most recently
        // posted UserAccount at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAccount(UserAccount account) {
        this.account = account;
    }


    @Override
    protected void initView() {
        //初始化RecuycerView
        setupRecycler();
        // 初始化适配器
        initAdapters();
        //init swipe refresh
        setupSwipeRefresh();
        // set endless recycier scroll
        setupEndlessScroll();

    }

    @Override
    protected void loadData() {
        // The three requests run independently, so sections created by their callbacks appear in
        // whatever order the responses arrive.
        loadFosterList();
        loadHelpSigns();
        loadArticles(page,pageSize,false);


    }


    /**
     * Creates the fragment with the given label stored in its arguments under dataKey, where it is
     * kept across re-creation.
     */
    public static PetCityFragment newInstance(GetColLabelBean.GetCollabel instance) {
        PetCityFragment fragment = new PetCityFragment();
        Bundle args = new Bundle();
        args.putSerializable(dataKey, instance);//兴许取出数据
        //fragment,通过bundle传递信息
        fragment.setArguments(args);
        return fragment;
    }


    private void initTitleAdapter() {
        // The null check keeps a repeated initView from adding a second title section.
        if (titleAdapter == null) {
            titleAdapter = new PetActivityTitleAdapter("宠物领养",getContext(),2);
            titleAdapter.setTodayText("我要送养");
            titleAdapter.setTopMargin(20);
            delegateAdapter.addAdapter(titleAdapter);
            setTitleClickListener();
        }
    }

    private void setTitleClickListener() {
        titleAdapter.setClickListener(new PetActivityTitleAdapter.MyOnClickListener() {
            @Override
            public void onItemClick(View view, String viewType) {
                // "title" opens the adoption list with viewType 1; any other view type is the
                // send-out action, which requires a logged-in account.
                if (viewType.equals("title")) {
                    Intent intent = new Intent(getContext(), PetBlindDateActivity.class);
                    //通过intent携带信息去查询数据
                    intent.putExtra("viewType",1);
                    startActivity(intent);
                }else {
                    // No account yet, an empty token, or the literal text "null" in any case counts
                    // as logged out and opens the login screen instead.
                    if(account == null || TextUtils.isEmpty(account.getToken())||"null".equalsIgnoreCase(account.getToken())) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }else {
                        // A logged-in user gets the Activity_XieYi screen with viewType 2 before
                        // sending out a pet.
                        Intent intent = new Intent(getContext(), Activity_XieYi.class);
                        //通过intent携带信息去查询数据
                        intent.putExtra("viewType",2);
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    //设置更多item加载loading状态
    private void setupEndlessScroll() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The article section is created only by the first article response, so scrolling
                // before then does nothing.
                if (articleAdapter == null) {
                    return;
                }
                // Footer type 1 is shown at once; after a two-second delay either the next page is
                // requested or footer type 3 marks the end. For example, 25 articles with pageSize
                // 10 give pageCount 3, so scrolling while on page 3 shows type 3.
                articleAdapter.setFooterType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < pageCount) {
                            page++;
                            loadArticles(page, pageSize, false);
                        }else {
                            articleAdapter.setFooterType(3);
                        }
                    }
                },2000);

            }
        });
    }

    private void setupSwipeRefresh() {
        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);

        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden immediately instead of waiting for the three requests to
                // finish.
                sweiperefresh.setRefreshing(false);
                loadFosterList();
                loadHelpSigns();
                // The page is reset before the request so page 1 is fetched, and isRefresh true
                // makes that page replace the list instead of being appended.
                page = 1;
                loadArticles(page,pageSize,true);
            }
        });


    }

    //获取到相关的照片的信息
    private void loadHelpSigns() {
        PethelpLoad.getInstance().getPetHelpForSign().subscribe(new Action1<PetCityHeplSigns>() {
            @Override
            public void call(PetCityHeplSigns petCityHeplSigns) {
                // Only status "2000" updates the banner; on any other status the banner keeps its
                // previous items, or is never created.
                if (petCityHeplSigns.getStatus().equals("2000")) {
                    helpSigns = petCityHeplSigns.getData();
                    updateBanner();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetCityFragment",throwable.getMessage());
            }
        });
    }
    private void loadFosterList() {
        PetFosterLoad.getInstance().getFosters().subscribe(new Action1<BaseBaenResult<List<PetsFosterAllBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetsFosterAllBean>> result) {
                if (result.getStatus().equals("2000")) {
                    fosterList = result.getData();
                }
                // Runs whatever the status, so on a failed status the foster section is rebound to
                // the list it already had.
                updatePetAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetCityFragment",throwable.getMessage());
            }
        });
    }

    private void initAdapters() {
        // The add order fixes the top of the screen: title, then fosters, then labels; the banner
        // and articles are added later by the load callbacks.
        initTitleAdapter();
        updatePetAdapter();
        updateLabelAdapter();
    }



    private void updateArticles() {
        if (articleAdapter == null) {
            // The first call creates the article section and appends it last; later calls hand
            // over the current articles list.
            articleAdapter = new PetArticleAdatper(getContext(),articles,3);
            delegateAdapter.addAdapter(articleAdapter);
        }else {
            articleAdapter.setArticles(articles);
        }
        // Footer type 2 replaces the loading footer after every response that reaches here.
        articleAdapter.setFooterType(2);
    }

    //更新轮播图的数据
    private void updateBanner() {
        if (bannerAdapter == null) {
            MarginLayoutHelper helper = new LinearLayoutHelper();
            helper.setPaddingRight(margin);
            helper.setPaddingLeft(margin);
            bannerAdapter = new PetCityBannerAdapter(getContext(),helper,helpSigns,0,1);
            if (articleAdapter != null) {
                // The article section is the last one added, so inserting at count minus one keeps
                // the banner directly above it when articles arrived first.
                delegateAdapter.addAdapter(delegateAdapter.getAdaptersCount() - 1, bannerAdapter);
            } else {
                delegateAdapter.addAdapter(bannerAdapter);
            }
            setBannerClickListener();
        }else {
            bannerAdapter.setBannerData(helpSigns);
        }
    }



    private void setupRecycler() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Caps the shared pool at ten recycled holders for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // The sections all report view type 0, so the types are remapped per adapter (second
        // argument false) and each keeps its own view holders.
        delegateAdapter = new DelegateAdapter(layoutManager,false);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    //寄养条目点击跳转详情
    private void setPetClickListener() {
        petAdapter.setOnItemClickListener(new PetCityPetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), PetBlindDetailActivity.class);
                //通过intent携带信息去查询数据
                intent.putExtra("viewType",1);
                // The foster id comes from fosterList at the clicked position, so that list must
                // match the one the adapter displays.
                intent.putExtra("fosterId",fosterList.get(position).getId());
                startActivity(intent);
            }

        });
    }

    private void updateLabelAdapter() {
        if (labelAdapter == null) {
            labelAdapter = new PetFoodLabelBaseAdapter(getContext(), new LinearLayoutHelper(), labelImages, labelTexts, 1, 1);
            delegateAdapter.addAdapter(labelAdapter);
            setLabelClickListener();
        }else {
            // Labels come from fixed resources, so a later call only redraws the section.
            labelAdapter.notifyDataSetChanged();
        }
    }

    private void setLabelClickListener() {
        labelAdapter.setListener(new PetFoodLabelBaseAdapter.OnCheckeChangerListener() {
            @Override
            public void onLabelChecked(String label, int position) {

            }

            @Override
            public void onItemClick4(View view, int position) {
                // Only positions 0 to 3 open a screen; clicks at any other position do nothing.
                switch (position) {
                    case 0:
                        Intent foodsIntent = new Intent(getContext(), TheDoorToFeedActivity.class);
                        startActivity(foodsIntent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getContext(), PetCityTuoyunActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), PetBlindDateActivity.class);
                        intent2.putExtra("viewType",2);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getContext(), PetStoreAllHomeActivty.class);
                        // The store screen is always opened with storeId 1 from this grid.
                        intent3.putExtra("storeId",1);
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    //Banner的帮你送养类型
    private void setBannerClickListener() {
        bannerAdapter.setOnItemClickListener(new PetCityBannerAdapter.OnItemClickListener() {
            @Override
            public void onPageClick(int position) {
                Intent intent = new Intent(getContext(), PetTonchengHelperDetailActivity.class);
                // The detail screen gets the id of the banner item at the clicked page, with
                // viewType 0.
                intent.putExtra("id", helpSigns.get(position).getId());
                intent.putExtra("viewType",0);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(int position) {
                Intent intent = new Intent(getContext(), PetTonchengHelperActivity.class);
                intent.putExtra("viewType",1);
                startActivity(intent);
            }
        });
    }

    //更新Adapter里面的数据
    private void updatePetAdapter() {
        if (petAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            petAdapter = new PetCityPetAdapter(getContext(),linearLayoutHelper,fosterList,1);
            delegateAdapter.addAdapter(petAdapter);
            setPetClickListener();
        }else {
            petAdapter.setPets(fosterList);
        }
    }


    /**
     * The parameters shadow the fields of the same name and are sent as strings; the failure
     * handler compares the requested page with the field to decide whether to roll back.
     */
    private void loadArticles(int page,int pageSize,boolean isRefresh) {
        PetFosterLoad.getInstance().getArticleList(""+page, ""+pageSize).subscribe(new Action1<BaseBaenResult<ArticleInfoList>>() {
            @Override
            public void call(BaseBaenResult<ArticleInfoList> result) {
                if (result.getStatus().equals("2000")) {
                    // pageCount is refreshed from each successful response, so it follows changes
                    // in the server's total.
                    updateTotalPages(result.getData().getTotal());
                    if (isRefresh) {
                        articles = result.getData().getList();
                    }else {
                        // Load-more appends to the list the adapter already holds, and
                        // updateArticles hands that same list back to the adapter.
                        articles.addAll(result.getData().getList());
                    }
                }
                // Called on any status so the footer leaves its loading state even when the server
                // reports failure.
                updateArticles();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("PetCityFragment",throwable.getMessage());
                // Steps the page back only for a failed load-more of page 2 or later while the
                // field still holds that page, so the next scroll retries it. If page 3 fails, the
                // field returns to 2 and the next load-more asks for 3 again; a refresh that
                // already reset the field to 1 is left alone.
                if (!isRefresh && page > 1 && PetCityFragment.this.page == page) {
                    PetCityFragment.this.page = page - 1;
                }
                if (articleAdapter != null) {
                    articleAdapter.setFooterType(2);
                }
            }
        });
    }

    private void updateTotalPages(int total) {
        // Ceiling division: total 25 with pageSize 10 gives 2 plus 1 = 3, total 20 gives 2 and
        // total 0 gives 0.
        pageCount  = total/pageSize + ((total%pageSize == 0)?0:1);
    }

}
