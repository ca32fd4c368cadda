/*
 * Shows one pet's steward page in a single RecyclerView, where a vlayout DelegateAdapter stacks a
 * pet list, today's acts, a month calendar, a matters section and a diary section. The sticky
 * UserAccount event stores the account and loads the pets. A successful pet load makes the first
 * pet current, posts it on EventBus, then loads that pet's acts and the month's plans. Month plans
 * become calendar markers, and picking a day reads that day's matters and diaries from monthPlans
 * by position. Each section adapter is created and appended on its first refresh and updated in
 * place afterwards, so the order of first creation sets the order of sections.
 */
package com.pet.online.steward.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetSpecialTitleAdapter;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.calendars.Day;
import com.pet.online.calendars.PetEvent;
import com.pet.online.centre.activity.AddPetPetsActivity;
import com.pet.online.centre.activity.DiaryActivityDetial;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.DiaryDetaCountBean;
import com.pet.online.centre.bean.DiaryInfoBean;
import com.pet.online.centre.bean.PetsAccountBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetWriteDiaryEvent;
import com.pet.online.event.PetsDetailEvent;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.StewardSetDayActivity;
import com.pet.online.steward.adapter.PetCalendarAdapter;
import com.pet.online.steward.adapter.PetListAdapter;
import com.pet.online.steward.adapter.PetStewardCalendarMatterAdapter;
import com.pet.online.steward.adapter.StewardDiaryAdapter;
import com.pet.online.steward.adapter.StewardTodayAdapter;
import com.pet.online.steward.bean.PetActBean;
import com.pet.online.steward.bean.PetCalendarCycleTypeRequste;
import com.pet.online.steward.bean.PetJRSXBean;
import com.pet.online.steward.bean.PetPlanAddPlanRequest;
import com.pet.online.steward.bean.PetplanMonthPlanBeanResponse;
import com.pet.online.steward.load.PetCalendarLoad;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.SystemUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Title:日历管家
 */
public class CalendarFragment extends LazyLoadFragment {

    /**
     * Created in initRecyclerView; every refresh method appends to or updates through it, so
     * initView must run before any of them.
     */
    private DelegateAdapter delegateAdapter;            // 总适配器
    private WaitDialog waitDialog;                      // 等待提示框
    private PetSpecialTitleAdapter diaryTitleAdapter;
    private PetSpecialTitleAdapter matterTitleAdapter;
    private StewardTodayAdapter todayAdapter;
    private PetStewardCalendarMatterAdapter matterAdapter;
    private PetCalendarAdapter calendarAdapter;
    private PetListAdapter petListAdapter;
    private StewardDiaryAdapter diaryAdapter;
    private UserAccount userAccount;                            // 用户账户
    /**
     * Starts as an empty bean instead of null, so refreshCurrentPet and onMonthChanged can call
     * getId before pets arrive; later replaced by the first loaded pet or by a tapped one.
     */
    private PetsAccountBean currentPet = new PetsAccountBean();  // 当前宠物
    /**
     * Replaced as a whole by each successful loadMonthPlans; onDaySelected reads it by the
     * position the calendar adapter reports.
     */
    private List<PetplanMonthPlanBeanResponse> monthPlans = new ArrayList<>();   // 月相关事项
    private List<PetsAccountBean> petList = new ArrayList<>();                   // 宠物列表
    /**
     * Reassigned to the selected day's list in onDaySelected and then handed to matterAdapter;
     * setMatterClickListener reads it at tap time.
     */
    private List<PetJRSXBean> matterList = new ArrayList<>();                     // 日历事项
    /**
     * Per-date groups built by buildDiaryGroups from diaryList; cleared and refilled in place, the
     * same list object given to diaryAdapter.
     */
    private List<DiaryInfoBean> diaryGroups = new ArrayList<>();
    private List<DiaryInfoBean> diaryList = new ArrayList<>();
    /**
     * Passed to the diary and matter adapters with their lists so they can choose between the
     * filled and the empty state.
     */
    private boolean hasDiary = false;                                            // 是否有日记
    private boolean hasMatter = false;                                            // 是否有事项
    /**
     * Set to today in initData and rebuilt on each day tap; it fills the matter and diary titles
     * and the selectDate of a tapped matter.
     */
    private String selectedDate; // 当前选中的日期
    /**
     * Holds the createTime of the first diary in the last opened group; setWriteDiary reloads that
     * month when it is non-empty.
     */
    private String diaryDate; // 日记日期
    private List<PetActBean> todayActs = new ArrayList<>();                                         // 今日啊事项
    private boolean isViewReady;
    private boolean isAccountLoaded;
    // 下拉刷新控件
    SwipeRefreshLayout swipeRefreshLayout;

    // 列表
    private RecyclerView recyclerView;
    
    /**
     * 宠物详情
     *
     */
    private void refreshCurrentPet(){
        // Both loaders parse the id with Integer.parseInt, so an empty id or the literal text null
        // stops here; any exception during the check also stops.
        try {
            if("null".equalsIgnoreCase(currentPet.getId()))return;
            if ( TextUtils.isEmpty( currentPet.getId() ) )return;
        }catch (Exception e){
            return;
        }
        // Today's acts and the month plans load independently, and neither callback waits for the
        // other.
        loadTodayActs();
        // Today's date reduced to date-only form, passed to loadMonthPlans as the query month.
        String date = DateUtil.formatDateOnly( DateUtil.formatDateTime(new Date()) );
        // 月相关的事项
        loadMonthPlans( date );
    }
    
    /**
     * Builds the request from the numeric pet id; a non-numeric id throws NumberFormatException
     * here, which is why callers check the id first.
     */
    private void loadTodayActs(){
        PetCalendarCycleTypeRequste request = new PetCalendarCycleTypeRequste();
        request.setPetID( Integer.parseInt( currentPet.getId() ) );
        PetCalendarLoad
                .getInstance()
                .getCalendarActs(userAccount.getToken(), request)
                .subscribe(new Action1<BaseBaenResult<List<PetActBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetActBean>> baseBaenResult) {
                        // Only a "2000" status replaces the acts; any other status still calls
                        // refreshTodayList, so the section keeps the previous acts.
                        if ( baseBaenResult.getStatus().equals( "2000" ) ) {
                            // Clear then addAll keeps the same list object that todayAdapter was
                            // built with.
                            todayActs.clear();
                            todayActs.addAll( baseBaenResult.getData() );
                        }
                        refreshTodayList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the section is left as it was.
                        LogUtil.log( "CalendarFragment", "管家--今日事项 = " + throwable.getMessage() );
                    }
                });
    }

    /**
     * 刷新事项
     */
    private void refreshMatterList(){
        // Created and appended once with the default detail text; later calls redraw it after
        // setDetailText has changed the date shown.
        if (matterTitleAdapter==null){
            matterTitleAdapter = new PetSpecialTitleAdapter( getContext(), R.layout.pet_recycle_title, 1, "宠物事项" );
            matterTitleAdapter.setDetailText( "今天" );
            delegateAdapter.addAdapter( matterTitleAdapter );
        }else {
            matterTitleAdapter.notifyDataSetChanged();
        }
        if (matterAdapter==null){
            // Built with the list and its current size; afterwards only updateData swaps in the
            // new list and flag, and the click listener is attached just once.
            matterAdapter = new PetStewardCalendarMatterAdapter(
                    getContext(),
                    matterList,
                    matterList.size(),
                    hasMatter);
            delegateAdapter.addAdapter( matterAdapter );
            setMatterClickListener();
        }else {
            matterAdapter.updateData( matterList, hasMatter );
        }
    }


    /**
     * 刷新当天日历
     */
    private void refreshTodayList(){
        // First call builds the section and attaches its listener; later calls pass todayActs
        // again after it was refilled.
        if (todayAdapter==null){
            todayAdapter = new StewardTodayAdapter(getContext(), todayActs,  1);
            delegateAdapter.addAdapter( todayAdapter );
            setTodayClickListener();
        }else {
            todayAdapter.setBeans( todayActs );
        }
    }

    /**
     * 事件
     */
    private void setTodayClickListener(){
        // Checks run in order (network, login, pet placeholder) and the first failing one acts and
        // returns; only when all pass does the day screen open.
        todayAdapter.setItemClickListener(new StewardTodayAdapter.OnClickListener() {
            @Override
            public void onActClick(View view, int position, PetActBean actBean) {
                try {
                    if (!SystemUtil.isNetworkAvailable(getContext())) {
                        CustomToastUtil.showToastText(getContext(),"当前网络不可用");
                        return;
                    }
                    // An empty token or the text null counts as logged out and opens LoginActivity
                    // with request code 20480.
                    if (TextUtils.isEmpty (userAccount.getToken()) || "null".equalsIgnoreCase( userAccount.getToken() ) ){
                        Intent loginIntent = new Intent( getContext(), LoginActivity.class );
                        startActivityForResult( loginIntent, 20480);
                        return;
                    }
                    // A current pet whose image field equals "1" posts a PetsDetailEvent with "0"
                    // and the token, then opens AddPetPetsActivity instead of the day screen.
                    if ("1".equals( currentPet.getPetImg() ) ) {
                        EventBus.getDefault().post( new PetsDetailEvent( "0", userAccount.getToken() ) );
                        Intent addPet = new Intent( getContext(), AddPetPetsActivity.class );
                        startActivityForResult( addPet, 20480 );
                        return;
                    }
                }catch (Exception e){
                    // If any check threw, a missing token still leads to login; otherwise the tap
                    // is dropped without opening the day screen.
                    if (TextUtils.isEmpty (userAccount.getToken()) || "null".equalsIgnoreCase( userAccount.getToken() ) ){
                        Intent loginIntent = new Intent( getContext(), LoginActivity.class );
                        startActivityForResult( loginIntent, 20480);
                        return;
                    }
                    return;
                }
                // Sends the tapped act and the current pet; request code 20736 makes a RESULT_OK
                // reload the month plans in onActivityResult.
                Intent intent = new Intent( getContext(), StewardSetDayActivity.class );
                intent.putExtra( "act",  actBean);
                intent.putExtra( "petInfo", currentPet );
                startActivityForResult(intent , 20736);
            }
        });
    }

    /**
     * 日历监听
     */
    private void refreshCalendar(){
        // Turns each month plan into one PetEvent marker: both flags equal to 1 give "3", only
        // hasActID gives "2", only hasDiary gives "1", and neither gives no marker. For example
        // hasActID 1 and hasDiary 0 add a "2" event.
        List<PetEvent> petEvents = new ArrayList<>();
        for (int i = 0; i < monthPlans.size(); i++) {
            String datess = monthPlans.get(i).getDate();
            // Each part is parsed from DateUtil.reformatDate, so an "MM" value of "07" becomes
            // month 7.
            int month = Integer.parseInt( DateUtil.reformatDate( datess, "MM" ) );
            int year = Integer.parseInt( DateUtil.reformatDate( datess, "yyyy" ) );
            int day = Integer.parseInt( DateUtil.reformatDate( datess, "dd" ) );
            if (monthPlans.get(i).getHasActID()==1 && monthPlans.get(i).getHasDiary()==1){
                petEvents.add( new PetEvent( year, month, day, "3" ) );
            }else if ( monthPlans.get(i).getHasActID()==1 ){
                petEvents.add( new PetEvent( year, month, day, "2" ) );
            }else if ( monthPlans.get(i).getHasDiary()==1 ){
                petEvents.add( new PetEvent( year, month, day, "1" ) );
            }

        }
        // The first call builds and appends the calendar and attaches its listener once; later
        // calls only replace its events.
        if (calendarAdapter==null){
            calendarAdapter = new PetCalendarAdapter(getContext(), 1, petEvents);
            delegateAdapter.addAdapter( calendarAdapter );
            // 日历监听
            setCalendarListener();
        }else {
            calendarAdapter.setEvents( petEvents );
        }
    }

    /**
     * 等待提示
     */
    private void showWaitDialog(){
        // Created on first use and reused by every later loadPets.
        if (waitDialog==null){
            waitDialog = new WaitDialog( getContext() );
        }
        waitDialog.show();
    }

    /**
     * 点击监听器
     */
    private void setMatterClickListener(){
        // A logged-in tap builds a PetActBean from the matterList item at that position, the
        // tapped title, nextType 3 and selectedDate, then opens StewardSetDayActivity with request
        // code 20736; a logged-out tap opens LoginActivity with 20480.
        matterAdapter.setOnItemClickLister(new PetStewardCalendarMatterAdapter.OnItemClickLister() {
            @Override
            public void onItemClick(View view, int position, String title) {
                if (!TextUtils.isEmpty (userAccount.getToken()) && !"null".equalsIgnoreCase( userAccount.getToken() )){
                    PetActBean actBean = new PetActBean();
                    actBean.setActID( matterList.get(position).getActID() );
                    actBean.setActName(title);
                    actBean.setIsFlag( matterList.get(position).getIsFlag() );
                    actBean.setNextType( 3 );
                    actBean.setSelectDate( selectedDate );
                    Intent intentDay = new Intent( getContext(), StewardSetDayActivity.class );
                    intentDay.putExtra( "act", actBean );
                    intentDay.putExtra( "petInfo", currentPet );
                    startActivityForResult(intentDay, 20736);
                }else {
                    Intent loginIntent = new Intent( getContext(), LoginActivity.class );
                    startActivityForResult( loginIntent, 20480);

                }

            }
        });
    }


    /**
     * 刷新宠物列表
     */
    private void refreshPetList(){
        // Index 0 is highlighted on creation, matching loadPets, which makes petList.get(0) the
        // current pet.
        if (petListAdapter==null){
            petListAdapter = new PetListAdapter(getContext(), petList, 1);
            petListAdapter .setSelectedIndex( 0 );
            delegateAdapter.addAdapter( petListAdapter );
            setPetClickListener();
        }else {
            petListAdapter.setPets( petList );
        }
    }

    /**
     * 点击切换宠物
     */
    private void setPetClickListener(){
        // A tap highlights the pet, makes it current, posts it on EventBus and reloads its acts
        // and month plans.
        petListAdapter.setOnItemClickListener(new PetListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick5(View view, int postin) {
                petListAdapter.setSelectedIndex(postin);
                currentPet = petList.get( postin );
                // 更新首页的数据
                EventBus.getDefault().post(currentPet);
                refreshCurrentPet();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void setRefreshListener(){
        // Reloads the pets (which refresh the current pet again on success) and refreshes the
        // current pet at once; the spinner is stopped right away instead of waiting for either
        // response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPets( userAccount.getToken() );
                refreshCurrentPet();
                swipeRefreshLayout.setRefreshing( false );
            }
        });
    }

    /**
     * 接收已登录用户信息
     */
    @Subscribe( sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userInfo){
        // Sticky and on the main thread, so an account posted before registration in initData is
        // still delivered; each delivery reloads the pets with its token.
        userAccount = userInfo;
        isAccountLoaded = true;
        loadPets( userInfo.getToken() );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes share one path: RESULT_OK reloads today's month plans, and any other
        // result is ignored.
        switch (requestCode) {
            case 20480:
            case 20736:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String date = DateUtil.formatDateOnly(DateUtil.formatDateTime(new Date()));
                        // 月相关的事项
                        loadMonthPlans(date);
                        break;
                }
                break;
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void setWriteDiary(PetWriteDiaryEvent event){
        LogUtil.log( "CalendarFragment", "写日记 = " );
        // Reloads only after a diary group has been opened, normalizing the stored createTime to
        // date-only before querying its month.
        if (!TextUtils.isEmpty( diaryDate )){
            diaryDate = DateUtil.formatDateOnly( diaryDate );
            loadMonthPlans( diaryDate );
        }
    }

    /**
     * 关闭等待
     */
    private void dismissWaitDialog(){
        // Safe before first use because the dialog is created only by showWaitDialog.
        if (waitDialog!=null) waitDialog.dismiss();
    }

    /**
     * The VirtualLayoutManager is shared by the RecyclerView and the DelegateAdapter, which is why
     * both are built from the same instance here.
     */
    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager( getContext() );
        recyclerView.setLayoutManager( layoutManager );
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps recycled views of view type 0 at five in this fragment's own pool.
        viewPool.setMaxRecycledViews( 0, 5 );
        recyclerView.setRecycledViewPool( viewPool );

        recyclerView.setHasFixedSize( true );
        recyclerView.setNestedScrollingEnabled( true );
        delegateAdapter = new DelegateAdapter( layoutManager );
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Creation order sets section order: pet list, today, calendar, matters; the diary section is
     * first built on a day tap, so it ends up below them.
     */
    private void refreshAll(){
        refreshPetList();
        refreshTodayList();
        refreshCalendar();
        refreshMatterList();
    }

    /**
     * 日记处理
     */
    private void buildDiaryGroups(){
        // 日期
        List<String> dhours = new ArrayList<>();
        // Groups the selected day's diaries by date-only createTime. For example three diaries,
        // two on one date and one on another, give two groups counted "2" and "1", each holding
        // copies of its own diaries.
        for (int i = 0; i < diaryList.size(); i++) {
            String dateOnly = DateUtil.formatDateOnly(diaryList.get(i).getCreateTime());
            dhours.add( dateOnly );
        }
        // The HashSet drops duplicate dates but iterates in no fixed order, so the groups are
        // sorted afterwards.
        Set<String> stringSet = new HashSet<String>(dhours);
        List<DiaryDetaCountBean> diaryDetaCountBeans = new ArrayList<>();
        //遍历去重
        for(Object hh : stringSet){
            DiaryDetaCountBean countBean = new DiaryDetaCountBean();
            countBean.setDates( hh.toString() );
            // The count is stored as text, the number of times that date appears in dhours.
            countBean.setCount( Collections.frequency( dhours, hh )+ ""  );
            diaryDetaCountBeans.add( countBean );
        }
        // Groups are ordered by DateUtil.sortByDatesDescending before being copied into
        // diaryGroups.
        DateUtil.sortByDatesDescending( diaryDetaCountBeans );
        // Cleared in place because diaryAdapter keeps a reference to this same list.
        diaryGroups.clear();
        // 设置相关的数据信息
        for (int i = 0; i < diaryDetaCountBeans.size(); i++) {
            DiaryInfoBean diaryInfoBean = new DiaryInfoBean();
            diaryInfoBean.setCount( diaryDetaCountBeans.get(i).getCount() );
            diaryInfoBean.setDates( diaryDetaCountBeans.get(i).getDates() );
            List<DiaryInfoBean> lists = new ArrayList<>();
            // Every group rescans the whole diaryList, so work grows with groups times diaries.
            for (int j = 0; j < diaryList.size(); j++) {
                String dateOnly = DateUtil.formatDateOnly(diaryList.get(j).getCreateTime());
                if (diaryDetaCountBeans.get(i).getDates().equals(dateOnly)){
                    DiaryInfoBean diaryInfoBean1 = new DiaryInfoBean();
                    diaryInfoBean1.setAccountId( diaryList.get(j).getAccountId() );
                    diaryInfoBean1.setCreateTime( diaryList.get(j).getCreateTime() );
                    diaryInfoBean1.setDiaryContent( diaryList.get(j).getDiaryContent() );
                    diaryInfoBean1.setDiaryImg( diaryList.get(j).getDiaryImg() );
                    diaryInfoBean1.setDiaryOpen( diaryList.get(j).getDiaryOpen() );
                    diaryInfoBean1.setWeek( diaryList.get(j).getWeek() );
                    diaryInfoBean1.setId(diaryList.get(j).getId());
                    diaryInfoBean1.setNickName( diaryList.get(j).getNickName() );
                    // Each copied diary also carries its group's count.
                    diaryInfoBean1.setCount( diaryDetaCountBeans.get(i).getCount()  );
                    lists.add( diaryInfoBean1 );
                }
            }
            diaryInfoBean.setList( lists );
            diaryGroups.add( diaryInfoBean );
        }
        refreshDiaryList();
    }

    /**
     * 日记刷新
     */
    private void refreshDiaryList(){
        // Title and adapter are created and appended on first use; setMode(4) is applied on every
        // refresh, not only at creation.
        if (diaryTitleAdapter==null){
            diaryTitleAdapter = new PetSpecialTitleAdapter( getContext(), R.layout.pet_recycle_title, 1, "日记" );
            delegateAdapter.addAdapter( diaryTitleAdapter );
        }else {
            diaryTitleAdapter.notifyDataSetChanged();
        }
        if (diaryAdapter ==null){
            diaryAdapter = new StewardDiaryAdapter(getContext(), diaryGroups, hasDiary);
            delegateAdapter.addAdapter( diaryAdapter );
            setDiaryClickListener();
        }else {
            diaryAdapter.setData( diaryGroups, hasDiary);
        }
        diaryAdapter.setMode( 4 );
    }

    /**
     * 日记点击
     */
    private void setDiaryClickListener(){
        diaryAdapter.setItemClickListener( new StewardDiaryAdapter.OnClickListenerItem() {
            @Override
            public void onWriteClick(View view) {

            }
            @Override
            public void onItemClick(View view, int position) {
                // Collects the ids of every diary in the tapped group for the detail screen.
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < diaryGroups.get(position).getList().size(); i++) {
                    ids.add( diaryGroups.get( position ).getList().get( i ).getId()  );
                }
                // Remembers the first diary's createTime for setWriteDiary and uses it as the
                // detail title; startActivity returns no result, so only the write-diary event
                // brings a reload.
                diaryDate = diaryGroups.get(position).getList().get(0).getCreateTime();

                Intent intent = new Intent( getContext(), DiaryActivityDetial.class );
                intent.putExtra( "ids", ids );
                intent.putExtra( "title", diaryDate );
                startActivity( intent );
            }
        } );
    }

    private void setRefreshColors(){
        swipeRefreshLayout.setColorSchemeResources(
                R.color.green,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource( android.R.color.white );
    }

    private void setCalendarListener(){
        calendarAdapter.setCalendarListener(new PetCalendarAdapter.PetCalendarListener() {
            @Override
            public void onViewClicked(View view) {

            }

            @Override
            public void onDaySelected(Day day, int postion) {
                // 切换日期
                selectedDate = day.getYear() + "-" + (day.getMonth() + 1) + "-" + day.getDayOfMonth();
                // Built as year-(month+1)-day with no zero padding; month index 2 and day 5 end in
                // -3-5. It becomes the matter title's detail text.
                matterTitleAdapter.setDetailText( selectedDate );
                // With no plans loaded only the title changes, and the matter and diary sections
                // stay as they were.
                if (monthPlans.size()<=0)return;

                // A non-empty matter list for that position replaces matterList and sets
                // hasMatter; a null or empty one only clears the flag.
                if(monthPlans.get( postion ).getPetJRSX() != null) {
                    if (monthPlans.get(postion).getPetJRSX().size() > 0) {
                        matterList = monthPlans.get(postion).getPetJRSX();
                        hasMatter = true;
                        refreshMatterList();
                    } else {
                        hasMatter = false;
                        refreshMatterList();
                    }
                }else{
                    hasMatter = false;
                    refreshMatterList();
                }

                LogUtil.log("CalendarFragment", "size " + (monthPlans.get(postion).getPetDiary() == null ? 0 : monthPlans.get(postion).getPetDiary().size()));
                // A non-empty diary list is grouped and shown with the date title and state 0; a
                // null or empty one refreshes the section empty with state 1 and hides the title.
                if (monthPlans.get(postion).getPetDiary() != null) {
                    if (monthPlans.get(postion).getPetDiary().size() > 0) {
                        hasDiary = true;
                        diaryList = monthPlans.get(postion).getPetDiary();
                        buildDiaryGroups();
                        // diaryTitleAdapter exists here because buildDiaryGroups has just called
                        // refreshDiaryList, which creates it.
                        diaryTitleAdapter.setDetailText(selectedDate);
                        diaryTitleAdapter.setShowDiary(true);
                        diaryAdapter.setState(0);
                    } else {
                        hasDiary = false;
                        // refreshDiaryList runs before setState so diaryAdapter exists even on the
                        // first day tap.
                        refreshDiaryList();
                        diaryAdapter.setState(1);
                        diaryTitleAdapter.setShowDiary(false);
                        delegateAdapter.notifyItemRemoved(delegateAdapter.getItemCount());
                    }
                }else {
                    hasDiary = false;
                    refreshDiaryList();
                    diaryAdapter.setState(1);
                    diaryTitleAdapter.setShowDiary(false);
                    delegateAdapter.notifyItemRemoved(delegateAdapter.getItemCount());
                }
            }

            @Override
            public void onMonthChanged(String dateNumLong) {
                // Without a usable pet id no month is loaded, since loadMonthPlans parses the id
                // as an integer.
                if ( TextUtils.isEmpty( currentPet.getId()  ) || "null".equalsIgnoreCase( currentPet.getId() ) )return;
                // 切换月份
                loadMonthPlans( dateNumLong );
            }

            @Override
            public void onPositionChanged(int postion) {

            }

            @Override
            public void onDayChanged() {

            }
        });
    }
    
    @Override
    protected void initView() {
        // Finds the views, builds the RecyclerView and DelegateAdapter, then sets the refresh
        // colors and listener that use swipeRefreshLayout.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycl_calendar);
        initRecyclerView();
        isViewReady = true;
        setRefreshColors();
        setRefreshListener();
    }
    
    @Override
    protected void loadData() {
        // Reads userAccount.getToken(), so the account must already be set; refreshAll then draws
        // the sections with whatever data is present.
        loadPets( userAccount.getToken() );
        refreshAll();
    }

    @Override
    protected int initLayoutId() {
        // Layout holding the swipeRefresh and recycl_calendar views read in initView.
        return R.layout.fragment_recycler_calendar;
    }

    @Override
    protected void initData() {
        // Registering here lets the sticky UserAccount reach getUserAccount; selectedDate starts
        // as today in DateUtil.formatYmd form.
        EventBus.getDefault().register(this);
        // 今日
        selectedDate = DateUtil.formatYmd(new Date());
    }

    /**
     * 加载一个月的事项
     */
    private void loadMonthPlans(String month){
        // The pet id is parsed from currentPet and the given string is sent as the query month.
        PetPlanAddPlanRequest request = new PetPlanAddPlanRequest();
        request.setPetID( Integer.parseInt( currentPet.getId() ) );
        request.setQueryMonth( month );
        PetCalendarLoad
                .getInstance()
                .getMonthPlans(userAccount.getToken(), request)
                .subscribe(new Action1<BaseBaenResult<List<PetplanMonthPlanBeanResponse>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetplanMonthPlanBeanResponse>> baseBaenResult) {
                        // Only a "2000" status replaces monthPlans; otherwise the previous plans
                        // are kept, and refreshCalendar rebuilds the markers either way.
                        if ( baseBaenResult.getStatus().equals( "2000" ) ){
                            monthPlans = baseBaenResult.getData();
                        }
                        // 设置日历
                        String timeDate = DateUtil.formatYmd(new Date());
                        if (monthPlans.contains(timeDate)){
                            int i = monthPlans.indexOf(timeDate);
                        }
                        refreshCalendar();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, so the calendar keeps its previous markers.
                        LogUtil.log( "CalendarFragment", "日历 = " + throwable.getMessage() );
                    }
                });
    }

    /**
     * 加载该用户的宠物数据
     */
    private void loadPets(final String token){
        // The wait dialog is created once and reused. It is dismissed in both callbacks.
        showWaitDialog();
        // Fetches every pet on the account for the given token.
        UserPetsLoad
                .getInstance()
                .getPetsByAccountId(token)
                .subscribe(new Action1<BaseBaenResult<List<PetsAccountBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetsAccountBean>> baseBaenResult) {
                        // The dialog is dismissed before anything else in both callbacks.
                        dismissWaitDialog();
                        LogUtil.log( "CalendarFragment", baseBaenResult.toString() );
                        // On "2000" the response list replaces petList; any other status leaves
                        // the list and the sections untouched.
                        if (baseBaenResult.getStatus().equals( "2000" )){
                            petList.clear();
                            if (baseBaenResult.getStatus().equals( "2000" )){
                                petList = baseBaenResult.getData();
                                
                                // The first pet becomes current and is posted on EventBus before
                                // its acts and month plans load.
                                currentPet = petList.get(0);
                                // 更新首页的数据
                                EventBus.getDefault().post(currentPet);
                                // 设置当前宠物数据
                                refreshCurrentPet();
                                // The pet section gets the new list object through setPets, or is
                                // created with it on first load.
                                refreshPetList();
                            }else {
                                refreshPetList();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures close the dialog and are only logged, so the previous pets stay
                        // shown.
                        dismissWaitDialog();
                        LogUtil.log( "CalendarFragment", throwable.getMessage() );
                    }
                });
    }
}
