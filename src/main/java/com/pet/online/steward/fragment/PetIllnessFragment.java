/*
 * Shows a three-column grid of illnesses for the pet type given to newInstance, fetched with the
 * user's token, and opens a detail screen for the one picked. initData reads the pet type and
 * registers for the sticky UserAccount event. initView dims the Next button and builds the
 * RecyclerView with its DelegateAdapter, and loadData fetches the list through IllnessLoad. On a
 * successful reply the items go into illnessList and the grid adapter is created or refreshed.
 * Tapping an item stores it in selectedIllness, brightens Next and only then gives Next a click
 * handler.
 */
package com.pet.online.steward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.PetIllnessPointActivity;
import com.pet.online.steward.adapter.IllnessPointAdapter;
import com.pet.online.steward.bean.IllnessBean;
import com.pet.online.steward.load.IllnessLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 常见病症
 */
public class PetIllnessFragment extends LazyLoadFragment {

    @BindView(R.id.recycler_illness)
    RecyclerView recyclerIllness;
    @BindView(R.id.tv_illness_next)
    TextView tvIllnessNext;
    @BindView(R.id.tv_illness_point)
    TextView tvIllnessPoint;
    /**
     * Built in initRecyclerView; initAdapter adds pointAdapter to it, so initRecyclerView must
     * have run before the first successful load reply.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Taken from the "petType" argument and sent with the illness request; stays null when the
     * fragment has no arguments.
     */
    private String petType;

    private UserAccount userAccount;
    private WaitDialog waitDialog;
    private List<IllnessBean> illnessList = new ArrayList<>();
    /**
     * Null until the user taps a grid item, which is why the Next click handler that reads it is
     * attached only after a selection.
     */
    private IllnessBean selectedIllness;
    private IllnessPointAdapter pointAdapter;
    /**
     * Held so that onDestroy can cancel a request that is still running.
     */
    private Subscription illnessSubscription;

    /**
     * The first call builds the grid adapter and adds it to the DelegateAdapter. Later calls post
     * setItems to the RecyclerView's message queue, so the grid is updated in a later UI-thread
     * step instead of inside the current one.
     */
    private void initAdapter() {
        if (pointAdapter == null) {
            // Three columns per row; setGap and setHGap both set a spacing of 30 between items.
            final GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setGap(30);
            layoutHelper.setHGap(30);
            pointAdapter = new IllnessPointAdapter(getContext(), layoutHelper, illnessList, illnessList.size());
            delegateAdapter.addAdapter(pointAdapter);
        } else {
            recyclerIllness.post(new Runnable() {
                @Override
                public void run() {
                    pointAdapter.setItems(illnessList);
                }
            });
        }
    }

    private void showIllnessList() {
        initAdapter();
        // Runs after every successful load, so the item listener is set again on each one.
        setItemClickListener();
    }

    private void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new WaitDialog(getContext());

        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    private void setItemClickListener() {
        pointAdapter.setOnItemCheckedClickListener(new IllnessPointAdapter.OnItemCheckedClickListener() {
            @Override
            public void onItemChecked(View view, int position) {
                // position indexes illnessList, the list handed to the adapter in initAdapter and
                // setItems.
                selectedIllness = illnessList.get(position);
                // Raises the Next background from the alpha of 150 set in initView to fully opaque
                // 255, so it looks enabled once something is chosen.
                tvIllnessNext.getBackground().setAlpha(255);
                // The handler reads selectedIllness only when clicked, so Next always opens the
                // latest choice even if several items are tapped first.
                setNextClickListener();
            }
        });
    }

    private void setNextClickListener() {
        tvIllnessNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PetIllnessPointActivity.class);
                // The chosen illness's id and check point travel to PetIllnessPointActivity as the
                // "id" and "title" extras.
                intent.putExtra("id", selectedIllness.getId());
                intent.putExtra("title", selectedIllness.getCheckPoint());
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerIllness.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps at most 2 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        recyclerIllness.setRecycledViewPool(viewPool);
        recyclerIllness.setHasFixedSize(true);
        recyclerIllness.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerIllness.setAdapter(delegateAdapter);
    }

    /**
     * Because the subscription is sticky, registering in initData delivers the last posted
     * UserAccount at once on the main thread; later posts replace it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_illness;
    }

    @Override
    protected void loadData() {
        // Uses the token of the UserAccount from the sticky event, so that event must have arrived
        // before this runs.
        loadIllness(userAccount.getToken(), petType);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle args = getArguments();
            petType = args.getString("petType");
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a pending reply from reaching its callbacks, which touch the dialog
        // and views, after the fragment is destroyed.
        if (illnessSubscription != null && !illnessSubscription.isUnsubscribed()) {
            illnessSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Next starts with no click handler and a background alpha of 150 out of 255, so it looks
        // and acts disabled until an item is picked.
        tvIllnessNext.setOnClickListener(null);
        tvIllnessNext.getBackground().setAlpha(150);
        initRecyclerView();
        UIUtils.getInstance(getContext());
        ViewCalculateUtil.setTextViewSize(tvIllnessNext, 16);
    }

    /**
     * Stores the pet type under "petType", the key that initData reads back.
     */
    public static PetIllnessFragment newInstance(String petType) {
        PetIllnessFragment fragment = new PetIllnessFragment();
        Bundle args = new Bundle();
        args.putString("petType", petType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadIllness(String token, String petType) {
        // Each request shows the dialog, and both the success and the error callbacks dismiss it.
        showWaitDialog();
        illnessSubscription = IllnessLoad.getInstance()
                .getIllnessesByNature(token, petType)
                .subscribe(new Action1<BaseBaenResult<List<IllnessBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<IllnessBean>> result) {
                        dismissWaitDialog();
                        // Only a status of "2000" changes anything. addAll appends, so each
                        // successful load adds to the items already held. Any other status just
                        // closes the dialog.
                        if (result.getStatus().equals("2000")) {
                            illnessList.addAll(result.getData());
                            showIllnessList();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // Errors are only logged; the grid and selection stay as they were.
                        LogUtil.log("PetIllnessFragment", throwable.getMessage());
                    }
                });
    }

}
