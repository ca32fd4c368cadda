/*
 * Shows a vertical list of ten generated text lines in a vlayout RecyclerView. initView finds the
 * list, makes it visible and sets up the VirtualLayoutManager, view pool and DelegateAdapter, then
 * fills the list through loadItems; loadData fills it again. loadItems depends on initRecyclerView
 * having run, since it adds its adapter to delegateAdapter.
 */
package com.pet.online.fragments.massage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.massage.PetChildMassageAdapter;
import com.pet.online.base.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildMassageFragment extends LazyLoadFragment {


    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    private PetChildMassageAdapter childMassageAdapter;
    private List<String> items = new ArrayList<>();
    /**
     * 获取实例
     */
    public static ChildMassageFragment newInstance(String param1) {
        ChildMassageFragment fragment = new ChildMassageFragment();
        Bundle args = new Bundle();
        args.putString("data", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

    }
    /**
     * Replaces the list with ten items on each call, so it holds ten each time initView or
     * loadData runs. The adapter is created once and then handed the same list again.
     */
    private void loadItems(){
        items.clear();
        for(int i = 0; i <10; i++){
            items.add("今夜凌晨3点服务器优化"+i);
        }
        if (childMassageAdapter == null){
            childMassageAdapter = new PetChildMassageAdapter(getContext(),items);
            delegateAdapter.addAdapter(childMassageAdapter);
        }else {
            childMassageAdapter.setItems(items);
        }

    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("data");
        }
    }

    @Override
    protected void initView() {
        // The view must be found before initRecyclerView, which sets its layout manager and
        // adapter.
        recyclerView = rootView.findViewById(R.id.recyclerView_message);
        recyclerView.setVisibility(View.VISIBLE);
        initRecyclerView();
        loadItems();
    }

    @Override
    protected void loadData() {
        loadItems();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_steward_home;
    }

    /**
     * Asks the base class to reload each time the fragment is shown. Because loadItems clears the
     * list first, repeated loads still show ten lines rather than a growing list.
     */
    @Override
    protected boolean shouldReloadOnEachShow() {
        return true;
    }
}
