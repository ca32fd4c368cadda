/*
 * Presents a pet's diet guide: a label list of food categories beside a scrolling list of foods
 * grouped into sections, with a title bar that tracks the section at the top. Three fixed labels
 * for prohibited, careful and allowed foods come from string resources, and server-supplied food
 * types are inserted after them. initView finds both lists, creates the label adapter and the
 * recycler with its delegate adapter, and wires scrolling; loadData then fetches the label types
 * and the prohibited foods. Each label click refetches contents, which buildDietContents turns
 * into sections for the content adapter. The account token comes from a sticky EventBus event
 * registered in initView.
 */
package com.pet.online.steward.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.DietLabelAdapter;
import com.pet.online.steward.adapter.DietTypeContentAdapter;
import com.pet.online.steward.bean.DietFoodTypeBean;
import com.pet.online.steward.bean.PetDietConent;
import com.pet.online.steward.bean.PetTypeProhibitBean;
import com.pet.online.steward.load.AllFoodTypeLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetFoodFragmet extends LazyLoadFragment {
    private DietTypeContentAdapter contentAdapter;
    RecyclerView contentList;
    private UserAccount userAccount;
    /**
     * Adapter position of the first visible section; the scroll listener compares it with the
     * current first visible item to detect a section change, and uses position+1 to find the
     * section that pushes the title.
     */
    private int scrollPosition = 0;
    /**
     * Height of the sticky title bar, refreshed on every scroll-state change; it stays 0 until the
     * first such change.
     */
    private int titleHeight;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private DietLabelAdapter labelAdapter;
    /**
     * Holds the three fixed labels at indices 0 to 2, followed by the server types; label clicks
     * index into it by position.
     */
    private List<DietFoodTypeBean> foodTypes = new ArrayList<>();
    /**
     * Rebuilt on each content load; its order matches the adapter positions that updateTitle uses.
     */
    private List<PetDietConent> dietContents = new ArrayList<>();
    ListView labelList;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private WaitDialog waitDialog;
    //参数传递 KEY
    private static String TYPE_KEY = "type";
    private String type;

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void setupRecycler() {
        layoutManager = new VirtualLayoutManager(getContext());
        contentList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most two recycled views of view type 0, in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 2);
        contentList.setRecycledViewPool(viewPool);
        contentList.setHasFixedSize(true);
        contentList.setNestedScrollingEnabled(true);

        // The content adapter is added to the delegate later, in showContentAdapter, once the
        // first contents arrive.
        delegateAdapter = new DelegateAdapter(layoutManager);
        contentList.setAdapter(delegateAdapter);
    }

    private void bindLabelClick() {
        labelAdapter.setOnClickItemListener(new DietLabelAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position, String typeId, String typeName) {
                // Selection is updated before the request is sent, so the highlight moves at once.
                labelAdapter.setSelectedPosition(position);
                LogUtil.log("PetFoodFragmet", "" + foodTypes.get(position).getTypeName());
                // The label is matched by display name against the three fixed strings, and each
                // one maps to its own request with beanName "0", so its result is grouped by type
                // name. Any other label requests the foods for its type id and shows them as one
                // section titled with the type name.
                if (foodTypes.get(position).getTypeName().equals(getResources().getString(R.string.diet_prohibit))) {
                    loadDietContents(userAccount.getToken(), type, 1, "", "0");
                } else if (foodTypes.get(position).getTypeName().equals(getResources().getString(R.string.diet_careful))) {
                    loadDietContents(userAccount.getToken(), type, 2, "", "0");
                } else if (foodTypes.get(position).getTypeName().equals(getResources().getString(R.string.diet_allow))) {
                    loadDietContents(userAccount.getToken(), type, 3, "", "0");
                } else {
                    loadDietContents(userAccount.getToken(), type, 0, foodTypes.get(position).getId(), foodTypes.get(position).getTypeName());
                }
            }
        });
    }

    private void bindScroll() {
        contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // push the sticky title up as the next section reaches it
                View firstOutSideView = layoutManager.findViewByPosition(scrollPosition + 1);
                if (firstOutSideView != null) {
                    if (firstOutSideView.getTop() <= titleHeight) {
                        // Example: titleHeight 40 and the next section's top at 25 give -15, so
                        // the title slides up 15 pixels; once that top is below 40 the title
                        // returns to 0.
                        int tabDistance = -(titleHeight - firstOutSideView.getTop());
                        llTitle.setY(tabDistance);
                    } else {
                        llTitle.setY(0);
                    }
                }
                // When the first visible item changes, the title text switches to that section's
                // name.
                if (scrollPosition != layoutManager.findFirstVisibleItemPosition()) {
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();
                    updateTitle(scrollPosition);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The height is read here because it is only known after layout.
                titleHeight = llTitle.getHeight();
            }
        });
    }

    private void initTextStyle() {
        UIUtils.getInstance(getContext());
        // Sets the section title to size 15 through the project's scaling helper, which is
        // initialised with this context on the line before.
        ViewCalculateUtil.setTextViewSize(textNameContent, 15);
    }

    private void buildFoodTypes() {
        DietFoodTypeBean prohibitBean = new DietFoodTypeBean();
        // Clicks on these three entries are dispatched by name rather than by this id.
        prohibitBean.setId("0x01");
        prohibitBean.setTypeName(getResources().getString(R.string.diet_prohibit));
        foodTypes.add(prohibitBean);

        DietFoodTypeBean carefulBean = new DietFoodTypeBean();
        carefulBean.setId("0x02");
        carefulBean.setTypeName(getResources().getString(R.string.diet_careful));
        foodTypes.add(carefulBean);

        DietFoodTypeBean allowBean = new DietFoodTypeBean();
        allowBean.setId("0x03");
        allowBean.setTypeName(getResources().getString(R.string.diet_allow));
        foodTypes.add(allowBean);
    }

    private void showLabels() {
        // The adapter is built once, over foodTypes itself; later calls only notify it of changes.
        if (labelAdapter == null) {
            labelAdapter = new DietLabelAdapter(getContext(), foodTypes, 0);
            labelList.setAdapter(labelAdapter);
            bindLabelClick();
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    /**
     * Stores the latest posted account on the main thread, including one posted before
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDietString(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if initView registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_dietcat;
    }

    @Override
    protected void initView() {
        // Registering before loadData runs lets the sticky account arrive first, because loadData
        // reads its token.
        EventBus.getDefault().register(this);
        labelList = (ListView) rootView.findViewById(R.id.list_diet_label);
        contentList = (RecyclerView) rootView.findViewById(R.id.list_diet_content);
        showLabels();
        setupRecycler();
        bindScroll();
        initTextStyle();
    }

    @Override
    protected void loadData() {
        // Must come before loadFoodTypes, whose success handler inserts at index 3 and so needs
        // the three fixed labels in place.
        buildFoodTypes();
        loadFoodTypes(userAccount.getToken(), type);
        // The prohibited list is shown first, grouped by type name because beanName is "0".
        loadDietContents(userAccount.getToken(), type, 1, "", "0");
    }

    public static PetFoodFragmet newInstance(String type) {
        PetFoodFragmet fragmet = new PetFoodFragmet();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragmet.setArguments(bundle);
        return fragmet;
    }

    private void loadFoodTypes(String token, final String type) {
        showWaitDialog();
        AllFoodTypeLoad.getInstance().getFoodTypes(token, type).subscribe(new Action1<BaseBaenResult<List<DietFoodTypeBean>>>() {
            @Override
            public void call(BaseBaenResult<List<DietFoodTypeBean>> result) {
                dismissWaitDialog();
                if (result.getStatus().equals("2000")) {
                    // server types go after the three fixed labels
                    foodTypes.addAll(3, result.getData());
                    // Hands the enlarged list back to the label adapter once the server types are
                    // inserted.
                    labelAdapter.setFoodTypes(foodTypes);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * beanType 1, 2 and 3 pick the prohibited, careful and allowed requests for the pet type; any
     * other value fetches the foods of type id beanId. beanName goes to buildDietContents
     * unchanged: "0" asks for grouping, and any other name becomes the title of a single section.
     * Every branch closes the wait dialog on success and on failure, and a status other than
     * "2000" leaves the current contents as they were.
     */
    private void loadDietContents(String token, final String type, int beanType, String beanId, final String beanName) {
        showWaitDialog();
        if (beanType == 1) {
            //禁忌
            AllFoodTypeLoad.getInstance().getProhibitedFoods(token, type).subscribe(new Action1<BaseBaenResult<List<PetTypeProhibitBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetTypeProhibitBean>> result) {
                    dismissWaitDialog();
                    if (result.getStatus().equals("2000")) {
                        buildDietContents(result.getData(), beanName);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("PetFoodFragmet", "禁吃 " + throwable.getMessage());
                }
            });
        } else if (beanType == 2) {
            //慎吃
            AllFoodTypeLoad.getInstance().getCarefulFoods(token, type).subscribe(new Action1<BaseBaenResult<List<PetTypeProhibitBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetTypeProhibitBean>> result) {
                    dismissWaitDialog();
                    if (result.getStatus().equals("2000")) {
                        buildDietContents(result.getData(), beanName);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("PetFoodFragmet", "慎吃 " + throwable.getMessage());
                }
            });
        } else if (beanType == 3) {
            //可吃
            AllFoodTypeLoad.getInstance().getAllowedFoods(token, type).subscribe(new Action1<BaseBaenResult<List<PetTypeProhibitBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetTypeProhibitBean>> result) {
                    dismissWaitDialog();
                    if (result.getStatus().equals("2000")) {
                        buildDietContents(result.getData(), beanName);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("PetFoodFragmet", "可吃 " + throwable.getMessage());
                }
            });
        } else {
            // beanId selects the food type, and the pet type is still sent alongside it.
            AllFoodTypeLoad.getInstance().getFoodsByTypeAndNature(token, beanId, type).subscribe(new Action1<BaseBaenResult<List<PetTypeProhibitBean>>>() {
                @Override
                public void call(BaseBaenResult<List<PetTypeProhibitBean>> result) {
                    dismissWaitDialog();
                    if (result.getStatus().equals("2000")) {
                        buildDietContents(result.getData(), beanName);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissWaitDialog();
                    LogUtil.log("PetFoodFragmet", throwable.getMessage());
                }
            });
        }
    }

    /**
     * A name other than "0" gives one section holding the whole list; "0" gives one section per
     * distinct type name.
     */
    private void buildDietContents(List<PetTypeProhibitBean> list, String beanName) {
        if (!beanName.equals("0")) {
            dietContents.clear();
            PetDietConent dietConent = new PetDietConent();
            dietConent.setFoodName(beanName);
            dietConent.setProhibitBean(list);
            dietContents.add(dietConent);
        } else {
            // group the foods by their type name, keeping first-seen order
            List<String> all = new ArrayList<>();
            List<String> single = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                all.add(list.get(i).getTypeName());
            }
            // The set only records names already seen, while single keeps them in first-seen
            // order. Example: type names A, B, A give section A with items 0 and 2, then section B
            // with item 1.
            Set set = new HashSet();
            for (String cd : all) {
                if (set.add(cd)) {
                    single.add(cd);
                }
            }
            dietContents.clear();
            for (int i = 0; i < single.size(); i++) {
                String name = single.get(i);
                PetDietConent dietConent = new PetDietConent();
                dietConent.setFoodName(name);
                List<PetTypeProhibitBean> prohibitBeans = new ArrayList<>();
                // Each section scans the whole list, so items keep their server order within a
                // section.
                for (int u = 0; u < list.size(); u++) {
                    if (name.equals(list.get(u).getTypeName())) {
                        prohibitBeans.add(list.get(u));
                    }
                }
                dietConent.setProhibitBean(prohibitBeans);
                dietContents.add(dietConent);
            }
        }
        // In both branches the previous contents were cleared, so the adapter receives only the
        // new sections.
        showContentAdapter(dietContents);
        // Resets the title to the first section; with an empty result the title keeps its old
        // text, because updateTitle would index an empty list.
        if (!dietContents.isEmpty()) {
            updateTitle(0);
        }
    }

    private void showContentAdapter(List<PetDietConent> list) {
        if (contentAdapter == null) {
            // Created on the first load and added to the delegate adapter; later loads pass the
            // list to setContents instead.
            contentAdapter = new DietTypeContentAdapter(getContext(), list, list.size());
            delegateAdapter.addAdapter(contentAdapter);
        } else {
            contentAdapter.setContents(list);
        }
    }

    private void updateTitle(int position) {
        // Treats the adapter position as an index into dietContents, one section per item.
        textNameContent.setText(dietContents.get(position).getFoodName());
    }

    /**
     * Bound by the view binding class together with llTitle, while labelList and contentList are
     * looked up by id in initView.
     */
    @BindView(R.id.text_name_content)
    TextView textNameContent;

    public PetFoodFragmet() {
    }

}
