/*
 * Shows a two-column grid of dog types read from resource arrays and turns a tap into a choice.
 * onCreateView inflates the layout, loads the type names and the image TypedArray, and hands both
 * to setupAdapter, which builds the vlayout grid and attaches the click listener. Tapping an
 * ordinary type posts a SidebarEvent with its name and petType, then finishes the host activity.
 * Tapping the 查看更多物种 entry starts MySideBarActivity for request code 8192, and an OK result from
 * it finishes the host too. The image TypedArray is held from onCreateView until onDestroy
 * recycles it.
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
import android.widget.TextView;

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
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPetDogFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<String> dogTypes = new ArrayList<>();
    /**
     * Fixed at 2 and sent both in SidebarEvent and as the "isDog" extra, so both receivers get the
     * same value.
     */
    private int petType = 2;
    private PetTypeAdapter petTypeAdapter;
    /**
     * Obtained once in onCreateView and released in onDestroy; a recycled TypedArray must not be
     * read again.
     */
    private TypedArray dogImages;
    private LinearLayout noDataLayout;
    private TextView noDataText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the request code that onMoreClick uses. When that screen closes with
        // RESULT_OK, this host closes too, and any other result is ignored.
        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dogTypeView = inflater.inflate(R.layout.pet_comment_no_data, container, false);
        UIUtils.getInstance(getContext());
        recyclerView = (RecyclerView) dogTypeView.findViewById(R.id.recycler_fragment_send_comment_my);
        noDataLayout = (LinearLayout) dogTypeView.findViewById(R.id.ll_no_data);
        // Starts in list mode, with the no-data layout hidden; nothing in this class switches it
        // back.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        dogTypes = Arrays.asList(getResources().getStringArray(R.array.pet_type_dog_hot));
        // The null check stops a second onCreateView on the same fragment from obtaining another
        // TypedArray, because onDestroy recycles only the one held in the field.
        if (dogImages == null) {
            dogImages = getResources().obtainTypedArray(R.array.pet_type_dog_hot_image);
        }
        noDataText = (TextView) dogTypeView.findViewById(R.id.tvNoData);
        ViewCalculateUtil.setTextViewSize(noDataText, 16);
        setupAdapter(dogImages);
        return dogTypeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dogImages.recycle();
    }

    private void setupAdapter(TypedArray dogImages) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps at most two spare views of view type 0, in a pool used only by this list.
        recycledViewPool.setMaxRecycledViews(0, 2);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // Two columns, with the item count taken from the names list so the grid covers every
        // entry.
        GridLayoutHelper recommendHelper = new GridLayoutHelper(2, dogTypes.size());
        recommendHelper.setAutoExpand(true);
        recommendHelper.setGap(40);
        petTypeAdapter = new PetTypeAdapter(getContext(), recommendHelper, dogTypes, dogImages, dogTypes.size());
        delegateAdapter.addAdapter(petTypeAdapter);


        recyclerView.setAdapter(delegateAdapter);
        petTypeAdapter.notifyDataSetChanged();
        petTypeAdapter.setOnTypeClickListener(new PetTypeAdapter.OnClickListener() {
            @Override
            public void onTypeClick(View itemView, int position) {
                LogUtil.log("wh", dogTypes.get(position) + " isType=" + petType);
                // Skips the 查看更多物种 entry, which onMoreClick handles, and any entry equal to "1";
                // any other name is posted and ends the screen.
                if (!dogTypes.get(position).equals("查看更多物种") && !dogTypes.get(position).equals("1") ) {
                    EventBus.getDefault().post(new SidebarEvent(dogTypes.get(position), petType));
                    getActivity().finish();
                }
            }

            @Override
            public void onMoreClick(View itemView, int position) {
                if (dogTypes.get(position).equals("查看更多物种")) {
                    Intent moreType = new Intent(getActivity(), MySideBarActivity.class);
                    moreType.putExtra("isDog", petType);
                    // The result comes back to onActivityResult above under request code 8192.
                    startActivityForResult(moreType, 8192);
                }
            }
        });
    }
}
