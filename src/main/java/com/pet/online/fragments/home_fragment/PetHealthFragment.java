/*
 * Shows a pet-health tab as one RecyclerView list made of three sections on a single
 * DelegateAdapter: a banner of hot posts, a row of health types, and a paged article list.
 * initView sets up the layout manager, scroll-to-end paging and pull-to-refresh. loadData starts a
 * chain: the hot-list response builds the banner and requests the types, and the type response
 * builds the type row and requests page one of the articles. Each section is added when its
 * response arrives, which gives that order. The fields page, totalPages and articles are shared by
 * the first load, paging and refresh.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.base.EndlessRecyclerOnScrollListener;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.bean.article.ArticleInfoBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.city.activity.PetHealthMoreActivity;
import com.pet.online.city.activity.PetHealthNewActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.adapter.PetCityBannerAdapter;
import com.pet.online.city.adapter.PetHealthTypeAdapter;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.city.bean.PetHealthHotBean;
import com.pet.online.city.bean.PetHealthTypeBean;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PetHealthFragment extends LazyLoadFragment {


    @BindView(R.id.recycler_child_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    /**
     * Page number of the next article request, starting at 1. Paging raises it, refresh resets it,
     * and a failed paging request lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Articles shown in the list. A later page is appended to this instance, while a refresh
     * replaces it with the response's list object.
     */
    private List<ArticleInfoBean> articles = new ArrayList<>();
    private List<PetHealthHotBean> hotList = new ArrayList<>();
    private List<PetHealthTypeBean> typeList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private PetCityBannerAdapter bannerAdapter;
    private PetHealthTypeAdapter healthTypeAdapter;
    private PetArticleAdatper articleAdapter;
    /**
     * Page count, recomputed from the server total on each successful article response. It stays 0
     * until the first one, so a scroll to the end before then goes straight to footer type 3.
     */
    private int totalPages;
    /**
     * 无数据UI
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    public static PetHealthFragment newInstance() {
        return new PetHealthFragment();
    }


    @Override
    protected void initData() {
    }

    /**
     * The banner is stopped while the tab is hidden and restarted when it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner exists only after the first hot-list response, so visibility changes before
        // then are not passed on.
        if (bannerAdapter != null) {
            bannerAdapter.followVisibility(isVisibleToUser);
        }
    }

    /**
     * First step of the load chain. Whatever the status, the response rebuilds the banner and then
     * requests the type list; only status "2000" replaces hotList, so any other status rebuilds
     * from the previous list. An error is only logged, and the types and articles are then not
     * requested.
     */
    private void loadHotList() {
        Action1<BaseBaenResult<List<PetHealthHotBean>>> onNext = baseBaenResult -> {
            if (baseBaenResult.getStatus().equals("2000")) {
                hotList = baseBaenResult.getData();
            }
            setupBannerAdapter();
            loadTypeList();
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("log - - >>", throwable.getMessage());
        };
        PetHealthLoad.getInstance().getHealthHotCircles().subscribe(onNext, onError);
    }

    /**
     * Second step of the chain. It rebuilds the type row from the response, or from the old list
     * when the status is not "2000", then requests the current page of articles in append mode. An
     * error is only logged and ends the chain.
     */
    private void loadTypeList() {
        Action1<BaseBaenResult<List<PetHealthTypeBean>>> onNext = baseBaenResult -> {
            if (baseBaenResult.getStatus().equals("2000")) {
                typeList = baseBaenResult.getData();
            }
            setupTypeAdapter();
            loadArticles(false);
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("log - - >>", throwable.getMessage());
        };
        PetHealthLoad.getInstance().getHealthArticleTypes().subscribe(onNext, onError);
    }

    private void setupTypeAdapter() {
        // The section is created and added only once. Later calls hand the new list to the
        // existing adapter, so the delegate never gets a second type row.
        if (healthTypeAdapter == null) {
            MarginLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setPaddingBottom(10);
            healthTypeAdapter = new PetHealthTypeAdapter(getContext(),layoutHelper,typeList,1);
            delegateAdapter.addAdapter(healthTypeAdapter);
            setTypeClickListener();
        } else {
            healthTypeAdapter.setItems(typeList);
        }

    }

    private void setTypeClickListener(){
        healthTypeAdapter.setItemClickListener(new PetHealthTypeAdapter.OnClickListener() {
            @Override
            public void onItemClick2(View child, int position, PetHealthTypeBean healthTypeBean) {
                Intent intent = new Intent(getContext(), PetHealthNewActivity.class);
                intent.putExtra("healthType", healthTypeBean);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Maps each hot post, in hotList order, to a PetCityHeplSginBean carrying its content, title,
     * id, nickname and head image. An empty hotList gives an empty banner list, which still
     * creates or updates the banner section.
     */
    private void setupBannerAdapter() {
        List<PetCityHeplSginBean> datas = new ArrayList<>();
        /**
         * 添加banner的数据集
         */
        if (hotList.size() > 0) {
            for (int i = 0; i < hotList.size(); i++) {
                PetCityHeplSginBean petCityHeplSginBean = new PetCityHeplSginBean();
                PetHealthHotBean bean = hotList.get(i);
                /**
                 * 文章内容
                 */
                petCityHeplSginBean.setHelpContent(bean.getCircleContent());
                /**
                 * 文章标题
                 */
                petCityHeplSginBean.setHelpTitle(bean.getCircleTitle());

                /**
                 * 帖子ID
                 */
                petCityHeplSginBean.setId(bean.getId());
                petCityHeplSginBean.setNickName(bean.getNickName());
                petCityHeplSginBean.setHeadImg(bean.getHeadImg());
                datas.add(petCityHeplSginBean);
            }
        }
        if (bannerAdapter == null) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            bannerAdapter = new PetCityBannerAdapter(getContext(), layoutHelper, datas, 5, 1);
            delegateAdapter.addAdapter(bannerAdapter);
            setBannerClickListener();
        } else {
            bannerAdapter.setBannerData(datas);
        }

    }

    private void setBannerClickListener() {
        bannerAdapter.setOnItemClickListener(new PetCityBannerAdapter.OnItemClickListener() {
            @Override
            public void onPageClick(int position) {
                // Banner positions index hotList directly, because setupBannerAdapter builds the
                // banner list one-to-one from it.
                openDetail(hotList.get(position).getId());
            }

            @Override
            public void onMoreClick(int position) {
                Intent intent = new Intent(getContext(), PetHealthMoreActivity.class);
                intent.putExtra("type", 0);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * When the list scrolls to its end, footer type 1 is shown at once and the page check runs 2
     * seconds later on a Handler for the calling thread's looper. Example: a total of 25 gives
     * totalPages 3, so scrolls load pages 2 and 3, and the next scroll sets footer type 3.
     */
    private void initLoadMore() {
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // There is nothing to page until the article section exists.
                if (articleAdapter == null) return;
                articleAdapter.setFooterType(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < totalPages) {
                            page++;
                            loadArticles(false);
                        } else {
                            articleAdapter.setFooterType(3);
                        }
                    }
                }, 2000);
            }

        });
    }

    /**
     * Pull-to-refresh reloads only the articles, from page 1, replacing the list. The banner and
     * types are not requested again.
     */
    private void setupRefresh() {

        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light, android.R.color.holo_orange_light);//设置刷新进度条颜色
        sweiperefresh.setProgressBackgroundColorSchemeResource(R.color.white);//设置进度条背景色
        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**
                 * 加载数据等操作
                 */
                page = 1;
                loadArticles(true);
                // The spinner is hidden right away, before the request answers, so it does not
                // follow the load.
                sweiperefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Creates the article section once and afterwards passes it the current articles list. The
     * footer is set after every response, successful or not.
     */
    private void setupArticleAdapter() {
        if (articleAdapter == null) {
            articleAdapter = new PetArticleAdatper(getContext(), articles, 5);
            delegateAdapter.addAdapter(articleAdapter);
        } else {
            articleAdapter.setArticles(articles);
        }
        // Footer type 2 while pages remain after page, otherwise 3.
        if (page < totalPages) {
            articleAdapter.setFooterType(2);
        } else {
            articleAdapter.setFooterType(3);
        }

    }

    /**
     * The setup methods all call delegateAdapter, so this has to have run before any load response
     * arrives.
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    @Override
    protected void initView() {
        UIUtils.getInstance(getContext());
        ViewCalculateUtil.setTextViewSize(tvNoData, 16);
        initRecyclerView();
        initLoadMore();
        setupRefresh();

    }

    @Override
    protected void loadData() {
        loadHotList();
    }

    /**
     * Opens PetTonchengHelperDetailActivity for a post id with viewType 2. PetReviewFragment opens
     * the same activity with viewType 1.
     */
    private void openDetail(String id) {
        Intent intent = new Intent(getContext(), PetTonchengHelperDetailActivity.class);
        intent.putExtra("viewType", 2);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Requests the current page. On status "2000", totalPages is total divided by pageSize,
     * rounded up: a total of 25 with pageSize 10 gives 2 + 1 = 3, and a total of 20 gives 2 + 0 =
     * 2. A refresh swaps in the response list, and any other call appends. The article section is
     * rebuilt even on other statuses.
     */
    private void loadArticles(boolean isRefresh) {
        Action1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> onNext = baseBaenResult -> {
            if (baseBaenResult.getStatus().equals("2000")) {
                int total = baseBaenResult.getData().getTotal();
                totalPages = (total / pageSize) + (total % pageSize == 0 ? 0 : 1);
                if (isRefresh) {
                    articles = baseBaenResult.getData().getList();
                } else {
                    articles.addAll(baseBaenResult.getData().getList());
                }
            }
            setupArticleAdapter();
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("log - - >>", throwable.getMessage());
            // A failed paging request undoes the page++ from onLoadMore and puts footer type 2
            // back, so the next scroll asks for the same page again. Failures on page 1 or on
            // refresh leave page as it is.
            if (!isRefresh && page > 1) {
                page--;
                articleAdapter.setFooterType(2);
            }
        };
        PetHealthLoad.getInstance().getHealthArticles(page, pageSize).subscribe(onNext, onError);
    }


}
