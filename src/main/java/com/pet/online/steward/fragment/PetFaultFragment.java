/*
 * Shows a server-supplied list of pet faults grouped under headings in an expandable list, and
 * opens a detail screen for a tapped entry. The pet type arrives through the fragment arguments
 * set by newInstance. The login account arrives as a sticky EventBus event once initData registers
 * the fragment. When the lazy-loading base calls loadData, the account token and the type drive a
 * fetch whose results are appended to faultList; only after that is the adapter built, every group
 * expanded and the click handlers attached.
 */
package com.pet.online.steward.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.activity.PetFaultDetailActivity;
import com.pet.online.steward.adapter.PetFaultExpandAdapter;
import com.pet.online.steward.bean.PetFaultBean;
import com.pet.online.steward.load.PetFaultLoad;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetFaultFragment extends LazyLoadFragment {
    @BindView(R.id.exp_listview_comm)
    ExpandableListView expListviewComm;
    /**
     * Created in setupList after each successful load, over the same faultList that the child
     * click handler indexes into.
     */
    private PetFaultExpandAdapter faultAdapter;
    /**
     * Grows by appending each successful response; group and child positions reported by the list
     * view index straight into it.
     */
    private List<PetFaultBean> faultList = new ArrayList<>();
    private String type;
    private UserAccount userAccount;
    private WaitDialog waitDialog;

    /**
     * Creates the dialog on first use and reuses it for later loads.
     */
    private void showWaitDialog(){
        if(waitDialog == null){
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    private void dismissWaitDialog(){
        if(waitDialog!=null){
            waitDialog.dismiss();
        }
    }

    private void bindChildClick() {
        expListviewComm.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reaches the tapped entry through the group at groupPosition and then that
                // group's nested fault list, so the adapter must present faultList in the same
                // order.
                Intent intent = new Intent(getContext(), PetFaultDetailActivity.class);
                // The "id" and "title" extras are what the detail screen receives.
                intent.putExtra("id", faultList.get(groupPosition).getPetFaultList().get(childPosition).getId());
                intent.putExtra("title", faultList.get(groupPosition).getPetFaultList().get(childPosition).getFaultTitle());
                startActivity(intent);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    private void setupList() {
        faultAdapter = new PetFaultExpandAdapter(getContext(), faultList);
        expListviewComm.setAdapter(faultAdapter);
        // A null indicator removes the default expand/collapse arrow, which suits groups that are
        // kept open.
        expListviewComm.setGroupIndicator(null);
        expandGroups();
        bindChildClick();
    }

    private void expandGroups() {
        // Runs after the adapter is set, so every group index from 0 to size-1 exists; an empty
        // result expands nothing.
        for (int i = 0; i < faultList.size(); i++) {
            expListviewComm.expandGroup(i);
        }
        // groups stay expanded: swallow group clicks
        expListviewComm.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Registering here lets the sticky UserAccount event reach getUserAccount before loadData
        // reads the token.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    /**
     * Sticky delivery hands over the most recently posted account on the main thread, even if it
     * was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // Depends on getUserAccount having already stored the account.
        loadFaultData(userAccount.getToken(), type);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The check avoids unregistering a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Passes the pet type through the arguments bundle under the key "type", which initData reads
     * back.
     */
    public static PetFaultFragment newInstance(String type) {
        PetFaultFragment faultFragment = new PetFaultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        faultFragment.setArguments(bundle);
        return faultFragment;
    }

    private void loadFaultData(String token, String type) {
        showWaitDialog();
        // Both callbacks close the wait dialog, so it is dismissed whether the request succeeds or
        // fails.
        PetFaultLoad.getInstance().getFaults(token, type).subscribe(new Action1<BaseBaenResult<List<PetFaultBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetFaultBean>> listBaseBaenResult) {
                dismissWaitDialog();
                // Any status other than "2000" is ignored: the dialog closes and the list is left
                // unbuilt.
                if (listBaseBaenResult.getStatus().equals("2000")) {
                    faultList.addAll(listBaseBaenResult.getData());
                    setupList();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                // Failures are only logged, with an empty tag, and the screen stays empty.
                LogUtil.log("",throwable.getMessage());
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.pet_fault_fragment_exp;
    }

    public PetFaultFragment() {
    }

}
