/*
 * Shows a full-screen, dialog-style activity for following pet tags, built from three sections:
 * the tags the user picked, a header row, and a four-lane staggered grid of every tag the server
 * returns. A sticky UserAccount event, delivered when the activity registers with EventBus,
 * supplies the token for the tag request. The request's result feeds setupAdapters. Picking a tag
 * in the grid stores it through PetHistoryDao and rebuilds all three sections, so the picked list
 * is reread from local history. The request's Subscription is kept so onDestroy can cancel it.
 */
package com.pet.online.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.AttentionLabelAdapter;
import com.pet.online.adpter.AttentionLabelSelectleAdapter;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.bean.PetTagBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.loads.SelectPetTagListLoad;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/*
 *  关注标签dialog
 */
public class AttentionLablDialog extends Activity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.delete_ll)
    LinearLayout deleteLl;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;
    private PetHistoryDao historyDao;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Reused list of section adapters; setupAdapters clears it and refills it in the order picked
     * tags, header, all tags.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private RecyclerView.RecycledViewPool recycledViewPool;
    private AttentionLabelSelectleAdapter selectAdapter;    //显示用户选择的标签
    private AttentionLabelAdapter labelAdapter;//显示所有可被选择的标签
    private List<PetTagBean> tagList = new ArrayList<>();//保存本地历史记录中的标签
    /**
     * Latest tag request, held so that onDestroy can cancel it.
     */
    private Subscription tagSubscription;

    /**
     * Because the subscription is sticky, an account posted before this activity started is still
     * delivered on registration, and requestTags runs on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfo(UserAccount userAccount) {
        requestTags(userAccount.getToken());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_labl_dialog);
        PetStatusBarUtil.setActivityStatusBarColor(this, getResources().getColor(R.color.gray));//显示状态栏颜色
        // Registering delivers any sticky UserAccount at once, which starts the tag request; the
        // response handlers use the views, layout manager and historyDao that the rest of this
        // method sets up.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        layoutManager = new VirtualLayoutManager(this);
        recyclerViewLabel.setLayoutManager(layoutManager);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 keeps up to 10 recycled holders; the same pool is also handed to the
        // picked-tags adapter in setupAdapters.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerViewLabel.setRecycledViewPool(recycledViewPool);
        recyclerViewLabel.setHasFixedSize(true);
        recyclerViewLabel.setNestedScrollingEnabled(true);
        historyDao = new PetHistoryDao(this);
        // Setting both dimensions to MATCH_PARENT makes the dialog-style window fill the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling a pending request stops its callbacks from rebuilding adapters for a
        // destroyed activity.
        if (tagSubscription != null && !tagSubscription.isUnsubscribed()) {
            tagSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.delete_ll, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_ll:
                finish();
                break;
            case R.id.btn_edit:
                // With no stored tags the button does nothing; otherwise every tag in tagList gets
                // its flag set to true, whichever label the button shows.
                if (tagList.size() > 0) {
                    if (btnEdit.getText().toString().equals("编辑")) {
                        for (int i = 0; i < tagList.size(); i++) {
                            tagList.get(i).setFlag(true);
                        }

                    } else {
                        for (int i = 0; i < tagList.size(); i++) {
                            tagList.get(i).setFlag(true);
                        }

                    }
                }
                break;
        }
    }

    /**
     * A null list, as passed after a failed request, builds nothing. tagList is reloaded from
     * history only when history holds tags. The adapters field is cleared and refilled with three
     * entries on each call, which builds a new DelegateAdapter.
     */
    private void setupAdapters(List<PetTagBean> pets) {
        if (pets == null) {
            return;
        }
        // History is queried once to test for tags and again to copy them, so an empty history
        // leaves tagList as it was.
        if (historyDao.queryTags().size() > 0) {
            if (tagList.size() > 0) {
                tagList.clear();
            }
            tagList.addAll(historyDao.queryTags());
        }
        adapters.clear();
        // A fresh DelegateAdapter is built on every call and replaces the RecyclerView's adapter,
        // which drops the previous sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        selectAdapter = new AttentionLabelSelectleAdapter(this, tagList, recycledViewPool, 1);
        adapters.add(selectAdapter);
        adapters.add(new AttentionLagelAdapter(this, 1));
        //加载标签
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(4);
        // Every server tag goes into one four-lane staggered grid with gaps of 5 between columns
        // and rows, and pets.size() is passed along with the list.
        helper.setHGap(5);
        helper.setVGap(5);
        labelAdapter = new AttentionLabelAdapter(this, helper, pets, pets.size());
        adapters.add(labelAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerViewLabel.setAdapter(delegateAdapter);
        LogUtil.log("wh", "setAdapter .hashCode=" + pets.hashCode());
        labelAdapter.setOnItemClickListener(new AttentionLabelAdapter.MyOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click empties tagList, appends the clicked tag to history, then calls
                // setupAdapters with the same server list, which rereads history into tagList and
                // rebuilds every section. Example: clicking position 2 stores pets.get(2), and the
                // rebuilt picked list shows what history now returns.
                if (tagList.size() > 0) {
                    tagList.clear();
                }
                historyDao.insertTag(pets.get(position));
                setupAdapters(pets);
                LogUtil.log("wh", " list.get(position)= " + pets.get(position).toString());
            }
        });
    }

    //标签
    class AttentionLagelAdapter extends BaseDelegeteAdapter {
        /**
         * This is the middle section: the label layout placed by a LinearLayoutHelper, with the
         * caller's int passed through to BaseDelegeteAdapter.
         */
        public AttentionLagelAdapter(Context mConext, int layoutId) {
            super(mConext, new LinearLayoutHelper(), R.layout.activity_attention_labl_dialog_label, layoutId);
        }

    }

    /*
     * 请求网络
     */
    private void requestTags(String token) {
        // On success the response data goes to setupAdapters, where a null list builds nothing. On
        // failure null goes there instead, so the screen keeps what it showed, and the message is
        // logged.
        tagSubscription = SelectPetTagListLoad.getInstance().selectPetTagList(token).subscribe(new Action1<BaseBaenResult<List<PetTagBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetTagBean>> listBase) {
                setupAdapters(listBase.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                setupAdapters(null);
                LogUtil.log("wh", throwable.getMessage());
            }
        });
    }
}
