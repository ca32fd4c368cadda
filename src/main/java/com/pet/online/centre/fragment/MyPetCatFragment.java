/*
 * Shows a two-column grid of cat types taken from string and image resources, and turns a pick
 * into either a SidebarEvent or a trip to MySideBarActivity. onCreateView inflates the shared list
 * layout, loads names from pet_type_cat_hot and images from pet_type_cat_hot_image, and hands both
 * to initRecycler. initRecycler builds the vlayout grid and the PetTypeAdapter together with its
 * click callbacks. A direct pick posts the event and finishes the host activity. The more entry
 * starts MySideBarActivity for a result, and an OK result for that request code also finishes the
 * host.
 */
package com.pet.online.centre.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pet.online.R;
import com.pet.online.centre.adapter.PetTypeAdapter;
import com.pet.online.centre.sidebar.MySideBarActivity;
import com.pet.online.event.SidebarEvent;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPetCatFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private TypedArray imageArray;
    private List<String> petTypes = new ArrayList<>();
    private PetTypeAdapter petTypeAdapter;

    /**
     * animalType is only assigned here, so every SidebarEvent and isDog extra sent from this class
     * carries 1.
     */
    private int animalType = 1;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8192 matches the request code used in onMoreClick; other request codes and results that
        // are not OK are ignored.
        if (requestCode == 8192) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.log("wh", "cat");
                getActivity().finish();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pet_comment_no_data, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_fragment_send_comment_my);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data);

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Arrays.asList gives a fixed-size list backed by the resource array, and each new view
        // replaces petTypes.
        petTypes = Arrays.asList(getResources().getStringArray(R.array.pet_type_cat_hot));
        // Image entries are matched to pet_type_cat_hot by index, so both arrays must keep the
        // same order and length. A TypedArray from an earlier view is released here, the last one
        // in onDestroy.
        if (imageArray != null) {
            imageArray.recycle();
        }
        imageArray = getResources().obtainTypedArray(R.array.pet_type_cat_hot_image);

        initRecycler(imageArray);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the TypedArray that was also handed to PetTypeAdapter; nothing in this class
        // reads it afterwards.
        imageArray.recycle();
    }

    //适配器
    private void initRecycler(final TypedArray array) {

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 2);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        //可将布局进行处理，添加到布局管理中
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // The grid has two columns and uses petTypes.size() as its item count. For example, 9
        // names fill 5 rows, and the last row holds one cell.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2, petTypes.size());
        gridLayoutHelper.setAutoExpand(true);
        // Sets the same gap of 40 between cells both horizontally and vertically.
        gridLayoutHelper.setGap(40);

        petTypeAdapter = new PetTypeAdapter(getContext(), gridLayoutHelper, petTypes, array, petTypes.size());
        delegateAdapter.addAdapter(petTypeAdapter);
        recyclerView.setAdapter(delegateAdapter);

        //设置回调接口
        petTypeAdapter.setOnTypeClickListener(new PetTypeAdapter.OnClickListener() {
            @Override
            public void onTypeClick(View v, int position) {
                // The more entry and entries equal to "1" are skipped here; the more entry is
                // handled by onMoreClick instead.
                if (!petTypes.get(position).equals("查看更多物种") && !petTypes.get(position).equals("1")) {
                    EventBus.getDefault().post(new SidebarEvent(petTypes.get(position),animalType));
                    getActivity().finish();
                }
            }

            @Override
            public void onMoreClick(View v, int position) {
                if (petTypes.get(position).equals("查看更多物种")) {
                    // The result comes back to this fragment's onActivityResult because the
                    // activity is started with this fragment's startActivityForResult and request
                    // code 8192.
                    Intent intent = new Intent(getActivity(), MySideBarActivity.class);
                    intent.putExtra("isDog",animalType);
                    startActivityForResult(intent,8192 );
                }
            }
        });

    }
}
