/*
 * Builds the steward home page as one RecyclerView with a vlayout DelegateAdapter stacking three
 * sections: a four-column grid of topic entries, a title row, and a list of nearby stores. The
 * store list starts empty. It is filled when a location event arrives through EventBus: that event
 * starts a store request, and a status-2000 reply replaces the list the store adapter shows. Grid
 * taps start DietActivity with the tapped position as its topic, or the reminder settings for
 * positions past the last topic.
 */
package com.pet.online.steward.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetSpecialTitleAdapter;
import com.pet.online.base.BaseFragment;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.steward.DietActivity;
import com.pet.online.steward.activity.PetSetRemindersActivity;
import com.pet.online.steward.adapter.PetStoreHomeAdapter;
import com.pet.online.steward.adapter.StewardTypeAdapter;
import com.pet.online.steward.bean.PetStoreAround;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.steward.load.PetStoreLoad;
import com.pet.online.steward.store.PetStoreDetailActivity;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 管家首页: the entries of R.array.steward_type_text (position = DietActivity topic; the last one
 * opens the reminder settings), then 精选好店, the stores around the user's place.
 */
public class StewardHomeFragment extends BaseFragment {

    private PetStoreHomeAdapter storeAdapter;
    /**
     * Replaced by the response list on each successful load. The click listener reads it by
     * position, so it must be the same list the adapter was last given.
     */
    private List<PetStoreAroundBean> storeList = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_steward_home;
    }

    @Override
    protected void initData() {
        // The subscription is sticky, so the last location event already posted is delivered as
        // soon as the fragment registers, as well as any later ones.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_message);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        String[] typeTexts = getResources().getStringArray(R.array.steward_type_text);
        // GridLayoutHelper(4) lays the entries out four per row. The entry count is taken from the
        // text array, so texts and images are expected to have the same length.
        StewardTypeAdapter typeAdapter = new StewardTypeAdapter(getContext(), new GridLayoutHelper(4), 50, 50, 12,
                typeTexts, getResources().obtainTypedArray(R.array.steward_type_image), typeTexts.length);
        typeAdapter.setItemClickListener(new StewardTypeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent;
                // Positions 0 to 6 are DietActivity topics; for example, position 3 opens
                // TOPIC_FAULT. Any position above 6 opens the reminder settings.
                if (pos <= DietActivity.TOPIC_DOMESTICATE) {
                    intent = new Intent(getContext(), DietActivity.class);
                    intent.putExtra(DietActivity.EXTRA_TOPIC, pos);
                } else {
                    intent = new Intent(getContext(), PetSetRemindersActivity.class);
                }
                startActivity(intent);
            }
        });
        delegateAdapter.addAdapter(typeAdapter);
        // Added between the grid and the stores, so the title sits above the store list.
        delegateAdapter.addAdapter(new PetSpecialTitleAdapter(getContext(), R.layout.pet_recycle_title, 1, "精选好店"));

        // Created with the empty list, so no stores show until a location event loads them.
        storeAdapter = new PetStoreHomeAdapter(getContext(), new LinearLayoutHelper(), storeList, 0);
        storeAdapter.setOnItemClickListener(new PetStoreHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getContext(), PetStoreDetailActivity.class);
                // The position indexes storeList, the list last passed to setStoreList.
                intent.putExtra("storeName", storeList.get(position).getStoreName());
                intent.putExtra("id", storeList.get(position).getId());
                startActivity(intent);
            }
        });
        delegateAdapter.addAdapter(storeAdapter);
    }

    /**
     * The user's place (sticky): loads the stores around it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLoaction(PetLoactionEvent event) {
        // Each location event starts a new request with that event's coordinates. A later reply
        // replaces the stores shown by an earlier one.
        PetStoreLoad.getInstance().getStoresAround(event.getLat(), event.getLng()).subscribe(new Action1<PetStoreAround>() {
            @Override
            public void call(PetStoreAround around) {
                // Only status 2000 with non-null data updates the list. Any other status, or null
                // data, leaves the stores already shown in place.
                if (around.getStatus() == 2000 && around.getData() != null) {
                    storeList = around.getData();
                    storeAdapter.setStoreList(storeList);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request is only logged; the list keeps its previous contents.
                LogUtil.error("StewardHomeFragment", "stores " + throwable.getMessage());
            }
        });
    }
}
