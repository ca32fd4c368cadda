/*
 * Lists users near the device in a RecyclerView driven by a vlayout DelegateAdapter. Sticky
 * EventBus events supply the location and the account token, and initData reads the search type
 * from the arguments that newInstance stores. When the type is "找人", loadData passes these values
 * to MessageLoad. A successful reply replaces userList, and the adapter is refreshed. onDestroy
 * unregisters from EventBus and cancels any request still pending.
 */
package com.pet.online.fragments.massage.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.event.PetSearchPersonEvent;
import com.pet.online.fragments.massage.adapter.PetSelectFriendAdapter;
import com.pet.online.fragments.massage.bean.SelectPersonBean;
import com.pet.online.fragments.massage.bean.SelectUserId;
import com.pet.online.fragments.massage.load.MessageLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class PetPersonFragment extends LazyLoadFragment {

    @BindView(R.id.recycl_calendar)
    RecyclerView mRecyclerView;
    private DelegateAdapter delegateAdapter;
    private PetSelectFriendAdapter friendAdapter;
    private UserAccount userAccount;
    private String searchType;
    private String searchName;
    private String longitude,latitude;//经纬度
    private String token;
    private Subscription personsSubscription;
    private int pageNum = 1;
    private static PetPersonFragment instance = new PetPersonFragment();
    /**
     * Replaced by reference with each successful response's list, not appended to.
     */
    private List<SelectUserId> userList= new ArrayList<>();
    @Override
    protected void loadData() {
        // Only the "找人" type starts a request; any other type loads nothing.
        if(searchType.equals("找人")){
            // Latitude comes first to match requestPersons, and pageNum 1 is sent as "1".
            requestPersons(latitude,longitude,pageNum+"",token);
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_collet;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        updateAdapter();
    }

    /**
     * The first call creates the sub-adapter with the current list and its size and adds it to
     * delegateAdapter, so initRecyclerView must already have run. Later calls only pass the new
     * list through setUsers.
     */
    private void updateAdapter() {
        if (friendAdapter == null) {
            friendAdapter = new PetSelectFriendAdapter(getContext(), userList, userList.size());
            delegateAdapter.addAdapter(friendAdapter);
        } else {
            friendAdapter.setUsers(userList);
        }

    }


    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most 2 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager,true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // Registering here delivers the latest sticky location and UserAccount events at once, so
        // loadData can use them. onDestroy unregisters.
        EventBus.getDefault().register(this);
        if(getArguments()!=null){
            searchType = getArguments().getString("data");
        }
    }


    /**
     * Sticky, so a location posted before registration still arrives; each event overwrites the
     * stored coordinates.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLoaction(PetLoactionEvent loactionEvent) {
        longitude = loactionEvent.getLng();
        latitude = loactionEvent.getLat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (personsSubscription != null) {
            personsSubscription.unsubscribe();
        }
    }

    /**
     * Non-sticky search events arrive on the main thread and only update searchName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchPerson(PetSearchPersonEvent personEvent){
        searchName = personEvent.getName();
        if(searchName.equals("找人")){

        }
    }


    /**
     * Supplies the token that loadData sends with each request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(UserAccount userAccount) {
        this.userAccount = userAccount;
        token = this.userAccount.getToken();
    }

    /**
     * The type is stored under "data", where initData reads it back into searchType.
     */
    public static PetPersonFragment newInstance(String type){
        PetPersonFragment personFragment = new PetPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",type);
        personFragment.setArguments(bundle);
        return personFragment;
    }
    private void requestPersons(String lat,String longt,String num,String token){
        // The subscription is kept so onDestroy can cancel it.
        personsSubscription = MessageLoad.getInstance().selectPersonsAround(lat,longt,num,token).subscribe(new Action1<BaseBaenResult<SelectPersonBean>>() {
            @Override
            public void call(BaseBaenResult<SelectPersonBean> beanBaseBaenResult) {
                // Only status "2000" replaces the list; any other status keeps the old list, but
                // the adapter is still refreshed below.
                if(beanBaseBaenResult.getStatus().equals("2000")){
                    userList = beanBaseBaenResult.getData().getUserList();
                }
                updateAdapter();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure is only logged; the list and the adapter stay unchanged.
                LogUtil.error("PetPersonFragment",throwable.getMessage());
            }
        });
    }

}
