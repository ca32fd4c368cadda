/*
 * Shows one category of pet training content as a list: a header built from the category's
 * education data, above a list of articles. The category id comes from the arguments and the user
 * token from a sticky UserAccount event. loadData joins them into one request, and a successful
 * result fills the list. A wait dialog covers the request and is dismissed on both success and
 * error.
 */
package com.pet.online.steward.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.adpter.childsadapter.PetArticleAdatper;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.PetDomesticateHeadAdapter;
import com.pet.online.steward.bean.PetEducationTypeBean;
import com.pet.online.steward.load.PetDomesticateLoad;
import com.pet.online.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetDomesticateChildFragment extends LazyLoadFragment {


    /**
     * Filled by PetDomesticateChildFragment_ViewBinding; it is null until binding runs and again
     * after unbind.
     */
    @BindView(R.id.recycler_article_gy)
    RecyclerView recyclerArticleGy;
    private UserAccount userAccount;
    private String type;
    /**
     * Holds the header and article sub-adapters in the order they were added; it is created in
     * setupRecyclerView, so showEducation must not run before that.
     */
    private DelegateAdapter delegateAdapter;


    private PetDomesticateHeadAdapter headAdapter;
    private PetArticleAdatper articleAdapter;

    public PetDomesticateChildFragment() {

    }

    //设置recyclerView adapter
    private void setupRecyclerView() {
        // VirtualLayoutManager lets DelegateAdapter stack several sub-adapters with their own
        // layouts in one RecyclerView; this same manager must be handed to the DelegateAdapter
        // below.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());

        recyclerArticleGy.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置缓存池  类型0最大缓存数量为20
        viewPool.setMaxRecycledViews(0, 20);
        recyclerArticleGy.setRecycledViewPool(viewPool);
        // Data changes are declared not to change the RecyclerView's own size, so it can skip
        // measuring itself again on updates.
        recyclerArticleGy.setHasFixedSize(true);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerArticleGy.setAdapter(delegateAdapter);
    }


    private WaitDialog waitDialog;

    //显示当前网络连接的dialog
    private void showWaitDialog() {
        // The dialog is created on first use and reused afterwards, so repeated loads show the
        // same dialog instance.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getContext());
        }
        waitDialog.show();
    }

    //隐藏当前网络连接请求的dialog
    private void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {

            // The category id written by newInstance; it stays null when no arguments were set and
            // is then sent as null.
            type = getArguments().getString("type");


        }
    }

    @Override
    protected void initView() {

        setupRecyclerView();


    }

    /**
     * Because the event is sticky, a UserAccount posted before registration is delivered when
     * initData registers, and that is what gives loadData its token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount account) {

        userAccount = account;

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recycler_pet_domesticate_child;
    }

    @Override
    protected boolean shouldReloadOnEachShow() {
        return false;
    }

    @Override
    protected void loadData() {

        // userAccount must already hold the sticky account here, because its token is sent
        // together with the category id.
        loadEducation(type, userAccount.getToken());
    }

    public static PetDomesticateChildFragment newInstance(String type) {
        LogUtil.log("PetDomesticateChildFragment", type);
        PetDomesticateChildFragment petDomesticateChildFragment = new PetDomesticateChildFragment();
        Bundle bundle = new Bundle();
        // The key "type" must match the one initData reads back.
        bundle.putString("type", type);
        petDomesticateChildFragment.setArguments(bundle);
        return petDomesticateChildFragment;
    }


    private void loadEducation(String type, String token) {

        showWaitDialog();
        PetDomesticateLoad.getInstance().getEducationType(type, token).subscribe(new Action1<BaseBaenResult<PetEducationTypeBean>>() {
            @Override
            public void call(BaseBaenResult<PetEducationTypeBean> baseBaenResult) {
                hideWaitDialog();
                LogUtil.log("PetDomesticateChildFragment", baseBaenResult.toString());

                // Only a status of exactly "2000" updates the list; any other status just closes
                // the dialog and leaves the current content in place.
                if (baseBaenResult.getStatus().equals("2000")) {
                    showEducation(baseBaenResult.getData());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On error the dialog closes and the list stays as it was; only the message is
                // logged.
                hideWaitDialog();
                LogUtil.log("PetDomesticateChildFragment", throwable.getMessage());

            }
        });


    }

    private void showEducation(PetEducationTypeBean typeBean) {


        // On the first result, any sub-adapters are cleared, then the header is added before the
        // articles, because DelegateAdapter lays sub-adapters out in the order they were added.
        // Later results reuse both adapters and only swap their data, so the order stays fixed.
        if (headAdapter == null) {
            delegateAdapter.clear();
            headAdapter = new PetDomesticateHeadAdapter(getContext(), typeBean.getPetEducation(), 1);
            delegateAdapter.addAdapter(headAdapter);


        } else {
            headAdapter.setEducation(typeBean.getPetEducation());
        }

        if (articleAdapter == null) {
            articleAdapter = new PetArticleAdatper(getContext(), typeBean.getArticleList(), 2);

            delegateAdapter.addAdapter(articleAdapter);
            // The footer type is set on both branches, so the first load and later loads end with
            // the same footer setting.
            articleAdapter.setFooterType(4);

        } else {

            articleAdapter.setArticles(typeBean.getArticleList());
            articleAdapter.setFooterType(4);
        }


    }
}
