/*
 * Shows a review tab as one RecyclerView list of three sections on a single DelegateAdapter: a
 * focus banner, a row of selectable article types, and a paged article list for the selected type.
 * loadData starts a chain: a successful focus response fills the banner and requests the types,
 * and a successful type response selects the first type and requests its first page. A non-success
 * status shows the server message as a toast and stops the chain, while errors are only logged.
 * page, totalPages and currentTypeId are shared by type selection, paging and responses, and
 * currentTypeId decides which responses may still change the list.
 */
package com.pet.online.fragments.home_fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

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
import com.pet.online.city.activity.PetReviewActivity;
import com.pet.online.city.activity.PetTonchengHelperDetailActivity;
import com.pet.online.city.adapter.PetCityBannerAdapter;
import com.pet.online.city.adapter.PetReviewLabelBaseAdapter;
import com.pet.online.city.bean.PetBeanTotal;
import com.pet.online.city.bean.PetCityHeplSginBean;
import com.pet.online.city.bean.PetFosterTypeBean;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.city.load.PetReviewLoad;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PetReviewFragment extends LazyLoadFragment {

    @BindView(R.id.recycler_child_fragment)
    RecyclerView recycl_child;
    @BindView(R.id.sweiperefresh)
    SwipeRefreshLayout sweiperefresh;
    private DelegateAdapter delegateAdapter;
    private PetCityBannerAdapter bannerAdapter;
    private PetReviewLabelBaseAdapter labelAdapter;
    private PetArticleAdatper articleAdapter;
    /**
     * Cleared and refilled in place, and banner positions index into it.
     */
    private List<PetReviewBean> reviews = new ArrayList<>(1);
    /**
     * Left and right padding of the banner section, in pixels passed to the layout helper.
     */
    private int margin = 30;
    private List<ArticleInfoBean> articles = new ArrayList<>();
    private List<PetFosterTypeBean> types = new ArrayList<>();
    private int page = 1;
    /**
     * Articles per request. totalPages is computed from this value.
     */
    private int pageSize = 20;
    private int totalPages;
    /**
     * Set only by label taps. Requests and response checks use currentTypeId instead.
     */
    private String selectedId;
    /**
     * The type whose articles the list shows. A response for any other type is dropped.
     */
    private String currentTypeId;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_child;
    }

    public static PetReviewFragment newInstance(){
        return new PetReviewFragment();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        setupRefresh();
        initLoadMore();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        loadReviews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner exists only after the first successful focus response, so visibility changes
        // before then are not forwarded.
        if (bannerAdapter != null) {
            bannerAdapter.followVisibility(isVisibleToUser);
        }
    }

    /**
     * Makes the first returned type the selection, resets page to 1 and loads that type's first
     * page. This also runs after each successful focus load, so a refresh moves the selection back
     * to the first type.
     */
    private void loadTypes(){
        Action1<BaseBaenResult<List<PetFosterTypeBean>>> onNext = petFosterTypeBeanBaseBaenResult -> {
            if (petFosterTypeBeanBaseBaenResult.getStatus().equals("2000")) {
                types = petFosterTypeBeanBaseBaenResult.getData();
                // A successful response is expected to hold at least one type.
                types.get(0).setSelect(true);
                setupLabelAdapter();
                // currentTypeId is set before the request, so its response passes the type check
                // in loadArticles.
                currentTypeId = types.get(0).getId();
                page = 1;
                loadArticles(types.get(0).getId(), false);
            } else {
                CustomToastUtil.showToastText(getContext(), petFosterTypeBeanBaseBaenResult.getMsg());
            }
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("PetReviewFragment", throwable.getMessage());
        };
        PetReviewLoad.getInstance().getArticleTypes().subscribe(onNext, onError);
    }

    /**
     * Replaces the focus list and rebuilds the banner, then continues with the types. Only status
     * "2000" goes on down the chain.
     */
    private void loadReviews() {
        Action1<BaseBaenResult<List<PetReviewBean>>> onNext = petReviewBeanBaseBaenResult -> {
            if (petReviewBeanBaseBaenResult.getStatus().equals("2000")) {
                reviews.clear();
                reviews.addAll(petReviewBeanBaseBaenResult.getData());
                setupBannerAdapter();
                loadTypes();
            } else {
                CustomToastUtil.showToastText(getContext(), petReviewBeanBaseBaenResult.getMsg());
            }
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("PetReviewFragment", throwable.getMessage());
        };
        PetReviewLoad.getInstance().getSignFocus().subscribe(onNext, onError);
    }

    /**
     * The footer depends on how many articles are loaded, not on totalPages. For example, 15
     * loaded articles give footer type 2 and 8 give footer type 3.
     */
    private void setupArticleAdapter() {

        if (articleAdapter == null) {
            articleAdapter = new PetArticleAdatper(getContext(), articles, 4);
            delegateAdapter.addAdapter(articleAdapter);
            articleAdapter.setFooterType(4);
        } else {
            articleAdapter.setArticles(articles);
        }
        if (articles.size() > 10) {
            articleAdapter.setFooterType(2);
        } else {
            articleAdapter.setFooterType(3);
        }
    }

    /**
     * Builds one banner item per review with its title, content and first image. An empty reviews
     * list leaves the banner as it is, or unbuilt if none exists yet.
     */
    private void setupBannerAdapter() {
        if (reviews.size() > 0) {
            List<PetCityHeplSginBean> datas = new ArrayList<>();
            for (int i = 0; i < reviews.size(); i++) {
                PetCityHeplSginBean bean = new PetCityHeplSginBean();
                bean.setHelpTitle(reviews.get(i).getFocusTitle());
                bean.setHelpContent(reviews.get(i).getFocusContent());
                String imgurl = reviews.get(i).getFocusImg();
                // Images arrive as one string. An empty value or the text "null" sets no image,
                // and a comma-separated list keeps only its first entry, so "a.jpg,b.jpg" gives
                // "a.jpg".
                if (!TextUtils.isEmpty(imgurl) && !"null".equalsIgnoreCase(imgurl)) {
                    if (imgurl.contains(",")) {
                        String[] imgs = imgurl.split(",");
                        imgurl = imgs[0];
                    }
                    bean.setHelpImg(imgurl);
                }
                datas.add(bean);
            }
            if (bannerAdapter == null) {
                MarginLayoutHelper layoutHelper = new LinearLayoutHelper();
                layoutHelper.setPaddingRight(margin);
                layoutHelper.setPaddingLeft(margin);
                bannerAdapter = new PetCityBannerAdapter(getContext(), layoutHelper, datas, RecyclerView.LayoutParams.WRAP_CONTENT, 1);
                delegateAdapter.addAdapter(bannerAdapter);
                setBannerClickListener();
            } else {
                bannerAdapter.setBannerData(datas);
            }
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recycl_child.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycl_child.setRecycledViewPool(viewPool);
        recycl_child.setNestedScrollingEnabled(true);
        recycl_child.setHasFixedSize(true);
        // Caps the pool for view type 0 at five views.
        viewPool.setMaxRecycledViews(0, 5);
        // The sections all report view type 0, so the types are remapped per adapter (second
        // argument false) and each keeps its own view holders.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recycl_child.setAdapter(delegateAdapter);
    }

    /**
     * Created and added once; later type lists only replace the labels.
     */
    private void setupLabelAdapter() {
        if (labelAdapter == null) {
            labelAdapter = new PetReviewLabelBaseAdapter(getContext(), new LinearLayoutHelper(), types, 1);
            delegateAdapter.addAdapter(labelAdapter);
            setLabelClickListener();
        } else {
            labelAdapter.setLabels(types);
        }

    }

    private void setLabelClickListener() {
        labelAdapter.setItemClickListener(new PetReviewLabelBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // Exactly one type stays selected: all flags are cleared, the tapped one is set,
                // and the list is given back to the adapter.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setSelect(false);
                }
                types.get(position).setSelect(true);
                labelAdapter.setLabels(types);
                selectedId = types.get(position).getId();
                // Switching type restarts paging at 1. Because currentTypeId changes first, any
                // response still pending for the previous type is ignored.
                currentTypeId = types.get(position).getId();
                page = 1;
                loadArticles(selectedId, false);
            }
        });
    }

    private void setBannerClickListener() {
        bannerAdapter.setOnItemClickListener(new PetCityBannerAdapter.OnItemClickListener() {
            @Override
            public void onPageClick(int position) {
                // Taps on positions past the end of reviews are ignored.
                if (position >= reviews.size()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PetTonchengHelperDetailActivity.class);
                intent.putExtra("id", reviews.get(position).getId());
                intent.putExtra("viewType", 1);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(int position) {
                Intent intent = new Intent(getContext(), PetReviewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Refresh re-requests the focus banner and the types. The articles then reload through
     * loadTypes, from page 1 of the first type.
     */
    private void setupRefresh() {

        sweiperefresh.setColorSchemeResources(R.color.green, android.R.color.holo_green_light, android.R.color.holo_orange_light);//设置刷新进度条颜色
        sweiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置进度条背景色
        sweiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**
                 * 加载数据等操作
                 */
                loadReviews();
                // loadTypes is called here directly and also from a successful loadReviews, so on
                // success the types are requested twice.
                loadTypes();
                // The spinner is hidden at once rather than when the responses arrive.
                sweiperefresh.setRefreshing(false);
            }
        });
    }

    /**
     * On reaching the end, waits 200 ms, then loads the next page of the current type, or shows
     * footer type 3 when no pages remain. totalPages is 0 before the first successful article
     * response, so nothing is loaded until then.
     */
    private void initLoadMore() {
        recycl_child.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page < totalPages) {
                            page++;
                            loadArticles(currentTypeId, false);
                        } else if (articleAdapter != null) {
                            articleAdapter.setFooterType(3);
                        }

                    }
                }, 200);

            }
        });
    }

    /**
     * Requests page number page of type pid. requestPage records the page this call asked for,
     * since page may change before the answer comes back. On status "2000", totalPages is total
     * divided by 20, rounded up: a total of 45 gives 2 + 1 = 3.
     */
    private void loadArticles(String pid, boolean isRefresh) {
        final int requestPage = page;
        Action1<BaseBaenResult<PetBeanTotal<List<ArticleInfoBean>>>> onNext = baseBaenResult -> {
            if (!TextUtils.equals(pid, currentTypeId)) {
                return;
            }
            if (baseBaenResult.getStatus().equals("2000")) {
                int total = baseBaenResult.getData().getTotal();
                totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                // The first page replaces the list, so one type's articles never mix with
                // another's; a later page is appended.
                if (page == 1) {
                    articles.clear();
                }
                if (isRefresh) {
                    articles = baseBaenResult.getData().getList();
                } else {
                    articles.addAll(baseBaenResult.getData().getList());
                }

            } else {
                // A non-success status shows the message but still rebuilds the article section
                // from the list already held.
                CustomToastUtil.showToastText(getContext(), baseBaenResult.getMsg());
            }
            setupArticleAdapter();
        };
        Action1<Throwable> onError = throwable -> {
            LogUtil.log("PetReviewFragment", throwable.getMessage());
            // Rolls back the page++ only when this request was for a later page, nothing has moved
            // page since, and the type is unchanged. For example, page 3 of type A failing while
            // page is still 3 returns page to 2. After a switch to type B, page is already reset
            // to 1 and nothing changes.
            if (requestPage > 1 && page == requestPage && TextUtils.equals(pid, currentTypeId)) {
                page--;
            }
        };
        // Page number and page size are sent as strings.
        PetReviewLoad.getInstance().getArticlePageByType(pid, page + "", pageSize + "").subscribe(onNext, onError);
    }

}
