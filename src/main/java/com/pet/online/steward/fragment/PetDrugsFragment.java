/*
 * Shows a two-pane pet medicine and immunity guide, with a category list on the left and a detail
 * list on the right. loadData fetches the worm data using the token from the sticky UserAccount
 * event and the "type" argument. buildFoodTypes turns that data into category rows, and the detail
 * for the first worm type is then fetched and flattened by fillDetailItems. Local categories are
 * flattened from the second bean's lists by loadDetailByType instead. detailItems is one shared
 * list: the detail adapter shows it, the horizontal label strip and the popup grid both search it
 * by title to scroll, and every load clears it before refilling.
 */
package com.pet.online.steward.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.DietLabelAdapter;
import com.pet.online.steward.adapter.PetDrugsDetailAdapter;
import com.pet.online.steward.adapter.PetDrugsDetailItemAdapter;
import com.pet.online.steward.adapter.PetDrugsDetailPopuAdapter;
import com.pet.online.steward.bean.DietFoodTypeBean;
import com.pet.online.steward.bean.PetDrugsWormBean;
import com.pet.online.steward.bean.PetDrugsWormDetailItmeBean;
import com.pet.online.steward.bean.PetPointsListBaen;
import com.pet.online.steward.bean.PetProblemListBean;
import com.pet.online.steward.bean.PetProcedureListBean;
import com.pet.online.steward.bean.PetVaccineListBean;
import com.pet.online.steward.bean.PetWormDetialBean;
import com.pet.online.steward.bean.PetWormDiseasesListBean;
import com.pet.online.steward.bean.PetWormDrugBean;
import com.pet.online.steward.load.PetDrugsWormLoad;
import com.pet.online.ui.UIFrameLayout;
import com.pet.online.ui.UIRelativeLayout;
import com.pet.online.ui.UIUtils;
import com.pet.online.util.LogUtil;
import com.pet.online.view.HorizontalGridView;
import com.pet.online.view.PetGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetDrugsFragment extends LazyLoadFragment {

    private static final String TAG = "PetDrugsFragment";

    @BindView(R.id.list_drugs_type)
    ListView listDietLabel;
    @BindView(R.id.list_diet_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.hgv_label)
    HorizontalGridView hgvLabel;
    @BindView(R.id.iv_right_popup)
    ImageView ivRightPopup;
    @BindView(R.id.fl_drugs_label)
    UIRelativeLayout flDrugsLabel;
    @BindView(R.id.gv_pet_label)
    PetGridView gvPetLabel;
    @BindView(R.id.uill_label_pupo)
    LinearLayout uillLabelPupo;
    @BindView(R.id.rl_popup_all)
    RelativeLayout rlPopupAll;
    @BindView(R.id.view_linear)
    View viewLinear;
    @BindView(R.id.uifl_detail)
    UIFrameLayout uiflDetail;
    private WaitDialog waitDialog;
    private UserAccount userAccount;
    /**
     * Index 0 supplies the worm header name and the worm type rows. Index 1 supplies the immune
     * header name and the five lists read by loadDetailByType, so the code needs at least two
     * beans here.
     */
    private List<PetDrugsWormBean> wormBeans = new ArrayList<>();

    private DelegateAdapter delegateAdapter;
    private PetDrugsDetailAdapter detailAdapter;
    private PetDrugsDetailItemAdapter detailItemAdapter;
    /**
     * Rows of the left category list. buildFoodTypes appends to it and dietLabelAdapter shows it.
     */
    private List<DietFoodTypeBean> foodTypes = new ArrayList<>();
    private String petType;
    /**
     * Section titles for the horizontal strip and the popup grid. Entries 0 and 1 are also stamped
     * as titleName on worm detail rows, which is how a tapped label finds the row to scroll to.
     */
    private List<String> labelNames = new ArrayList<>();
    private DietLabelAdapter dietLabelAdapter;
    /**
     * Last chosen section. It is shared so the popup grid opens with the same highlight the
     * horizontal strip shows.
     */
    private int selectIndex;
    /**
     * The same list instance is handed to the detail adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<PetDrugsWormDetailItmeBean> detailItems = new ArrayList<>();

    /**
     * Last worm detail loaded with status "2000"; it is assigned after its rows have been built.
     */
    PetWormDetialBean wormDetail;

    int displayMode = -1;//-1为默认状态，0为健康类，1为虫子类

    private void showLabelPopup() {
        if(uillLabelPupo != null) {
            uillLabelPupo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs a VirtualLayoutManager with a DelegateAdapter. refreshDetailList later adds the detail
     * adapter to delegateAdapter, so this must run before any detail is shown. The pool keeps up
     * to 10 recycled views of view type 0.
     */
    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The dialog is created on first use and reused by both network loads.
     */
    private void showWaitDialog(){
        if(waitDialog == null){
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    private void dismissWaitDialog(){
        if(waitDialog != null){
            waitDialog.dismiss();
        }
    }

    /**
     * The strip is shown for worm type details (displayMode 1) and hidden for the local
     * categories.
     */
    private void showDrugsLabel(){
        flDrugsLabel.setVisibility(View.VISIBLE);

    }

    private void hideDrugsLabel(){
        flDrugsLabel.setVisibility(View.GONE);
    }

    /**
     * The adapter reads labelNames, so initView fills that list before calling this. Rows from the
     * local categories carry an empty titleName, so a tap on a label while they are shown finds no
     * row and does not scroll.
     */
    private void initHorizontalLabels(){
        detailItemAdapter = new PetDrugsDetailItemAdapter(labelNames, getContext());
        hgvLabel.setAdapter(detailItemAdapter);
        hgvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailItemAdapter.setSelectedIndex(position);
                selectIndex = position;
                LogUtil.log(TAG, selectIndex + " selectIndex");
                // The loop stops at the first match, so the list scrolls to the section's first
                // row. Under "建议用药" each drug contributes four matching rows.
                for(int m = 0; m < detailItems.size(); m ++){
                    if(detailItems.get(m).getTitleName().equals(labelNames.get(position))){
                        mRecyclerView.smoothScrollToPosition(m);
                        break;
                    }
                }
            }
        });
    }

    private void hideLabelPopup(){
        if(uillLabelPupo != null) {
            uillLabelPupo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initPopupTouchListener(){
        uillLabelPupo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideLabelPopup();
                return true;
            }
        });
    }

    /**
     * 种类点击列表
     */
    private void initLabelClickListener(){
        // Ids "0x04" and "0x05" are the two header rows added by buildFoodTypes, so tapping them
        // does nothing. Any other row closes the popup, hides the strip, moves the highlight and
        // loads that category. loadDetailByType shows the strip again for worm types.
        dietLabelAdapter.setOnClickItemListener(new DietLabelAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position, String foodTypeId, String name) {
                if(foodTypeId.equals("0x04") || foodTypeId.equals("0x05")){
                    return;
                }
                hideLabelPopup();
                hideDrugsLabel();
                dietLabelAdapter.setSelectedPosition(position);
                // 加载所选种类的详情
                loadDetailByType(foodTypeId);
            }
        });
    }

    /**
     * The first call wraps detailItems in a new adapter and adds it to delegateAdapter. Later
     * calls hand the same list back through setItems and jump to the top; the immediate
     * scrollToPosition places row 0 at once after the smooth scroll starts.
     */
    private void refreshDetailList(){
        if(detailAdapter == null){
            detailAdapter = new PetDrugsDetailAdapter(getContext(), detailItems, detailItems.size() );
            delegateAdapter.addAdapter(detailAdapter);
        }else{
            detailAdapter.setItems(detailItems);
            mRecyclerView.smoothScrollToPosition(0);
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Suppose wormBeans[0] has three worm types. The rows become the worm header (0x04), the three
     * types, the immune header (0x05), then 0x06, 0x07, 0x08, 0x09 and 0x102, ten rows in all.
     * Rows are appended to foodTypes, not replacing what it holds.
     */
    private void buildFoodTypes() {
        //构造数据，前两个数据来源于后台，后面的来源于本地资源
        DietFoodTypeBean dietFoodTypeBean = new DietFoodTypeBean();
        dietFoodTypeBean.setTypeName(wormBeans.get(0).getWormName());
        dietFoodTypeBean.setId("0x04");
        foodTypes.add(dietFoodTypeBean);
        foodTypes.addAll(wormBeans.get(0).getWormType());

        DietFoodTypeBean dietFoodTypeBean1 = new DietFoodTypeBean();
        dietFoodTypeBean1.setTypeName(wormBeans.get(1).getImmuneName());
        dietFoodTypeBean1.setId("0x05");
        foodTypes.add(dietFoodTypeBean1);

        DietFoodTypeBean dietFoodTypeBean4 = new DietFoodTypeBean();
        dietFoodTypeBean4.setTypeName("预防疾病");
        dietFoodTypeBean4.setId("0x06");
        foodTypes.add(dietFoodTypeBean4);

        DietFoodTypeBean dietFoodTypeBean5 = new DietFoodTypeBean();
        dietFoodTypeBean5.setTypeName("免疫程序");
        dietFoodTypeBean5.setId("0x07");
        foodTypes.add(dietFoodTypeBean5);

        DietFoodTypeBean dietFoodTypeBean6 = new DietFoodTypeBean();
        dietFoodTypeBean6.setTypeName("注意事项");
        dietFoodTypeBean6.setId("0x08");
        foodTypes.add(dietFoodTypeBean6);

        DietFoodTypeBean dietFoodTypeBean7 = new DietFoodTypeBean();
        dietFoodTypeBean7.setTypeName("常见问题");
        dietFoodTypeBean7.setId("0x09");
        foodTypes.add(dietFoodTypeBean7);

        DietFoodTypeBean dietFoodTypeBean8 = new DietFoodTypeBean();
        dietFoodTypeBean8.setTypeName("推荐疫苗");
        dietFoodTypeBean8.setId("0x102");
        foodTypes.add(dietFoodTypeBean8);

        initDietLabelAdapter();
    }

    /**
     * Position 1 is the first worm type, right after the 0x04 header, which is the type
     * loadWormData requests first. The click listener is attached only when the adapter is
     * created; later calls just redraw.
     */
    private void initDietLabelAdapter() {
        if(dietLabelAdapter == null){
            dietLabelAdapter = new DietLabelAdapter(getContext(), foodTypes, 1);
            listDietLabel.setAdapter(dietLabelAdapter);
            //默认显示first item的内容
            dietLabelAdapter.setSelectedPosition(1);

            initLabelClickListener();
        }else{
            dietLabelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With a sticky subscription, registering in initData delivers the last posted UserAccount.
     * Both network loads need its token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDietString(UserAccount account){
        this.userAccount = account;
    }

    /**
     * Builds a fresh popup adapter over labelNames each time the popup opens, highlighted at
     * selectIndex. A tap keeps the popup grid, the horizontal strip and selectIndex in step,
     * scrolls to the section's first matching row and closes the popup.
     */
    public void dispatchShownToChildren() {
        PetDrugsDetailPopuAdapter popuAdapter = new PetDrugsDetailPopuAdapter(getContext(), labelNames, 0, null);
        gvPetLabel.setAdapter(popuAdapter);
        popuAdapter.setSelectedIndex(selectIndex);
        LogUtil.log(TAG, selectIndex + " showDownPop");
        gvPetLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popuAdapter.setSelectedIndex(position);
                selectIndex = position;
                detailItemAdapter.setSelectedIndex(position);
                // 找到对应位置并滚动列表
                for(int m = 0; m < detailItems.size(); m ++){
                    if(detailItems.get(m).getTitleName().equals(labelNames.get(position))){
                        mRecyclerView.smoothScrollToPosition(m);
                        mRecyclerView.scrollToPosition(m);
                        break;
                    }
                }
                hideLabelPopup();
            }
        });
    }

    /**
     * The popup icon shows the overlay and rebuilds its grid; the fl_right_popup_all area closes
     * it.
     */
    @OnClick({R.id.iv_right_popup, R.id.fl_right_popup_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right_popup:
                showLabelPopup();
                dispatchShownToChildren();
                break;
            case R.id.fl_right_popup_all:
                hideLabelPopup();
                break;
        }
    }

    /**
     * Only status "2000" is handled: it replaces wormBeans, builds the category rows and requests
     * the detail for the first worm type. Other statuses and errors only close the dialog, and
     * errors are also logged. cardId is the fragment's "type" argument.
     */
    private void loadWormData(String token, final String cardId){
        showWaitDialog();
        PetDrugsWormLoad.getInstance().getWormTypes(token, cardId).subscribe(new Action1<BaseBaenResult<List<PetDrugsWormBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetDrugsWormBean>> wormTypeResult) {
                dismissWaitDialog();
                if(wormTypeResult.getStatus().equals("2000")){
                    wormBeans.clear();
                    wormBeans.addAll(wormTypeResult.getData());
                    buildFoodTypes();
                    String typeId = wormTypeResult.getData().get(0).getWormType().get(0).getId();
                    requestWormDetail(typeId, cardId);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                LogUtil.log(TAG, "虫子列席 " + throwable.getMessage());
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_drugs;
    }

    @Override
    protected void initData() {
        // Registers for the sticky UserAccount and reads the "type" argument into petType, which
        // both requests use as the card id.
        EventBus.getDefault().register(this);
        if(getArguments()!= null){
            petType = getArguments().getString("type");
        }
        UIUtils.getInstance(getContext());
    }

    @Override
    protected void initView() {
        // An alpha of 180 out of 255 leaves the overlay background about 70% opaque.
        uillLabelPupo.getBackground().setAlpha(180);
        flDrugsLabel.setVisibility(View.VISIBLE);
        // labelNames must be filled before setupGridView, which sizes the strip from its count,
        // and before initHorizontalLabels builds its adapter. fillDetailItems also reads entries 0
        // and 1 from it.
        labelNames.add("详情介绍");
        labelNames.add("建议用药");

        initRecyclerView();
        setupGridView(hgvLabel, labelNames.size());

        initHorizontalLabels();
        initPopupTouchListener();
    }

    @Override
    protected void loadData() {
        // Relies on userAccount having arrived through the sticky event; a null account would fail
        // here.
        loadWormData(userAccount.getToken(), petType);
    }

    /**
     * Local categories set displayMode 0, build rows from wormBeans[1] and show the list with the
     * strip hidden. Any other id is taken as a worm type: displayMode becomes 1, the detail
     * request starts, and the emptied list is shown with the strip. fillDetailItems refills the
     * list when the response arrives.
     */
    private void loadDetailByType(String typeId){
        if(detailItems.size() > 0){
            detailItems.clear();
        }
        if(typeId.equals("0x06")){
            //预防疾病
            displayMode = 0;
            List<PetWormDiseasesListBean> diseaseListBean = wormBeans.get(1).getDiseasesList();
            for(int n = 0; n < diseaseListBean.size(); n ++){
                PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
                itmeBean.setWormContext(diseaseListBean.get(n).getPrventInfo());
                itmeBean.setTitleName("");
                itmeBean.setWormImg("");
                itmeBean.setWormName(diseaseListBean.get(n).getPreventName());
                // Each local category stamps its own count value on its rows (6 here, then 7, 8, 9
                // and 258 below), and the value goes to the detail adapter with the row.
                itmeBean.setCount(6);
                detailItems.add(itmeBean);
            }
        }else if(typeId.equals("0x07")){
            //免疫程序
            displayMode = 0;
            List<PetProcedureListBean> procedureListBean = wormBeans.get(1).getProcedureList();
            for(int m = 0; m < procedureListBean.size(); m ++){
                PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
                itmeBean.setWormContext(procedureListBean.get(m).getProcedureInfo());
                itmeBean.setTitleName("");
                itmeBean.setWormImg(procedureListBean.get(m).getProcedureImg());
                itmeBean.setWormName(procedureListBean.get(m).getProcedureName());
                itmeBean.setCount(7);
                detailItems.add(itmeBean);
            }
        }else if(typeId.equals("0x08")){
            //注意事项
            displayMode = 0;
            List<PetPointsListBaen> pointsListBaens = wormBeans.get(1).getPointsList();
            for(int n = 0; n < pointsListBaens.size(); n ++){
                PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
                itmeBean.setWormContext(pointsListBaens.get(n).getPointsInfo());
                itmeBean.setTitleName("");
                itmeBean.setWormImg("");
                itmeBean.setWormName(pointsListBaens.get(n).getPointsName());
                itmeBean.setCount(8);
                detailItems.add(itmeBean);
            }
        }else if(typeId.equals("0x09")){
            //常见问题
            displayMode = 0;
            List<PetProblemListBean> problemListBeans = wormBeans.get(1).getProblemList();
            for(int n = 0; n < problemListBeans.size(); n ++){
                PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
                itmeBean.setWormContext(problemListBeans.get(n).getProblemInfo());
                itmeBean.setTitleName("");
                itmeBean.setWormImg("");
                itmeBean.setWormName(problemListBeans.get(n).getProblemName());
                itmeBean.setCount(9);
                detailItems.add(itmeBean);
            }
        }else if(typeId.equals("0x102")){
            //推荐疫苗
            displayMode = 0;
            List<PetVaccineListBean> vaccineListBean = wormBeans.get(1).getVaccineList();
            for(int n = 0; n < vaccineListBean.size(); n ++){
                PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
                itmeBean.setWormContext(vaccineListBean.get(n).getVaccineInfo());
                itmeBean.setTitleName("");
                itmeBean.setWormImg(vaccineListBean.get(n).getVaccineImg());
                itmeBean.setWormName(vaccineListBean.get(n).getVaccineName());
                itmeBean.setCount(258);
                detailItems.add(itmeBean);
            }
        }else{
            displayMode = 1;
            requestWormDetail(typeId, petType);
        }

        try{
            if(displayMode == 0){
                hideDrugsLabel();
                refreshDetailList();
            }else if(displayMode == 1){
                showDrugsLabel();
                refreshDetailList();
            }
        }catch (Exception e){

        }

    }

    /**
     * The param is stored under "type" and read back into petType in initData.
     */
    public static PetDrugsFragment newInstance(String param) {
        PetDrugsFragment fragment = new PetDrugsFragment();
        Bundle args = new Bundle();
        args.putString("type", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lays the labels out in one row of fixed-width columns, each 85 dp plus 1 dp. With two labels
     * at density 2.0, the width is 2 × 86 × 2 = 344 px and each column is 170 px. Stretching is
     * off so the columns keep that width, and the selector is a transparent color.
     */
    private void setupGridView(GridView gridView, int numColumn) {
        int size = labelNames.size();
        int itemWidth = 85;

        DisplayMetrics dm  = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;
        int gridViewWidth = (int) (size*(itemWidth+1)*density);
        int itemWidth1 = (int) (itemWidth*density);
        LinearLayout.LayoutParams  params  = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(gridView != null){
            gridView.setLayoutParams(params);
            gridView.setColumnWidth(itemWidth1);
            gridView.setSelector(new ColorDrawable(0));
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setNumColumns(numColumn);
        }
    }


    private void loadWormDetail(String token, String drugId, String cardId){
        showWaitDialog();
        // On status "2000" the rows are rebuilt from the response and the bean is kept in
        // wormDetail. Other statuses and errors only close the dialog and log.
        PetDrugsWormLoad.getInstance().getWormDetail(token, drugId, cardId).subscribe(new Action1<BaseBaenResult<PetWormDetialBean>>() {
            @Override
            public void call(BaseBaenResult<PetWormDetialBean> petWormDetialBeanBaseBaenResult) {
                LogUtil.log(TAG, petWormDetialBeanBaseBaenResult.toString());
                dismissWaitDialog();
                if(petWormDetialBeanBaseBaenResult.getStatus().equals("2000")){
                    //填充内容
                    fillDetailItems(petWormDetialBeanBaseBaenResult.getData());
                    wormDetail = petWormDetialBeanBaseBaenResult.getData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                LogUtil.log(TAG, throwable.getMessage());
            }
        });
    }

    /**
     * Rows 0 to 2 are the worm's name, spread and prevention texts, titled with labelNames[0].
     * Each drug then adds four rows titled with labelNames[1], from its name, object, par and sug
     * fields, and each row carries the drug's index as count. With two drugs the list has 3 + 2 ×
     * 4 = 11 rows, and tapping the second label scrolls to row 3.
     */
    private void fillDetailItems(PetWormDetialBean data) {
        if(detailItems.size() > 0){
            detailItems.clear();
        }
        PetDrugsWormDetailItmeBean itmeBean = new PetDrugsWormDetailItmeBean();
        itmeBean.setWormContext(data.getPetWorm().getWormNameMark());
        itmeBean.setTitleName(labelNames.get(0));
        itmeBean.setWormImg(data.getPetWorm().getWormImg());
        itmeBean.setWormName(data.getPetWorm().getWormName());
        itmeBean.setCount(1);
        detailItems.add(itmeBean);

        PetDrugsWormDetailItmeBean itmeBean1 = new PetDrugsWormDetailItmeBean();
        itmeBean1.setTitleName(labelNames.get(0));
        itmeBean1.setWormImg("");
        itmeBean1.setWormName(data.getPetWorm().getWormSpread());
        itmeBean1.setWormContext(data.getPetWorm().getWormSpreadMark());
        itmeBean1.setCount(1);
        detailItems.add(itmeBean1);

        PetDrugsWormDetailItmeBean itmeBean2 = new PetDrugsWormDetailItmeBean();
        itmeBean2.setTitleName(labelNames.get(0));
        itmeBean2.setWormImg("");
        itmeBean2.setWormName(data.getPetWorm().getWormPrevent());
        itmeBean2.setWormContext(data.getPetWorm().getWormPreventMark());
        itmeBean2.setCount(1);
        detailItems.add(itmeBean2);

        for(int n = 0; n < data.getDrugList().size(); n ++){
            PetWormDrugBean drugBean = data.getDrugList().get(n);
            PetDrugsWormDetailItmeBean itmeBean3 = new PetDrugsWormDetailItmeBean();

            itmeBean3.setTitleName(labelNames.get(1));
            itmeBean3.setWormImg(drugBean.getWormDrugImg());
            itmeBean3.setWormName(drugBean.getWormDrugName());
            itmeBean3.setWormContext(drugBean.getWormDrugNameMark());
            itmeBean3.setCount(n);
            detailItems.add(itmeBean3);

            PetDrugsWormDetailItmeBean itmeBean4 = new PetDrugsWormDetailItmeBean();

            itmeBean4.setTitleName(labelNames.get(1));
            itmeBean4.setWormImg("");
            itmeBean4.setWormName(drugBean.getWormDrugObject());
            itmeBean4.setWormContext(drugBean.getWormDrugObjectMark());
            itmeBean4.setCount(n);
            detailItems.add(itmeBean4);

            PetDrugsWormDetailItmeBean itmeBean5 = new PetDrugsWormDetailItmeBean();

            itmeBean5.setTitleName(labelNames.get(1));
            itmeBean5.setWormImg("");
            itmeBean5.setWormName(drugBean.getWormDrugPar());
            itmeBean5.setWormContext(drugBean.getWormDrugParMark());
            itmeBean5.setCount(n);
            detailItems.add(itmeBean5);

            PetDrugsWormDetailItmeBean itmeBean6 = new PetDrugsWormDetailItmeBean();

            itmeBean6.setTitleName(labelNames.get(1));
            itmeBean6.setWormImg("");
            itmeBean6.setWormName(drugBean.getWormDrugSug());
            itmeBean6.setWormContext(drugBean.getWormDrugSugMark());
            itmeBean6.setCount(n);
            detailItems.add(itmeBean6);
        }

        // The refresh comes after filling, so the adapter gets the complete list.
        refreshDetailList();
    }

    private void requestWormDetail(String drugId, String cardId) {
        // Called for the first worm type after the worm list loads and for each worm type row
        // tapped later; both use the token from the sticky UserAccount.
        loadWormDetail(userAccount.getToken(), drugId, cardId);
    }
}
