/*
 * Collects a feedback form and posts it to the server. Toggles in the label grid reach
 * onFeedLabelChanged over EventBus, which keeps checkedLabels current, and submitFeed reads that
 * list together with the two text fields. For this to work the activity must be registered in
 * initData before any label is tapped; it is unregistered in onDestroy. A wait dialog covers the
 * request from submission until either callback runs.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.adapter.AddPetFeedLableAdapter;
import com.pet.online.centre.loads.CentreAddPetFeedLoad;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.FeedEvent;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 意见反馈: pick the kinds of problem (AddPetFeedLableAdapter posts each toggle as a FeedEvent),
 * describe it, leave a phone number and send it to centre/addPetFeed. "2000" thanks and closes,
 * "1001" asks to log in again, anything else shows the server's message.
 */
public class AddPetFeedActivity extends BaseActivity {

    /**
     * Six labels, laid out three per row by GridLayoutHelper(3), so the grid has two rows.
     */
    private static final String[] FEED_LABELS = {"功能建议", "内容问题", "页面卡顿", "闪退", "账号问题", "其他"};

    private ToolBar toolbar;
    private RecyclerView recyclerView;
    private EditText contentEdit;
    private EditText phoneEdit;
    private TextView submitView;
    private WaitDialog waitDialog;
    /**
     * Labels currently checked, in the order they were last checked; joined into feedReason on
     * submit.
     */
    private final List<String> checkedLabels = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_pet_feed;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar_feed);
        recyclerView = findViewById(R.id.recycler_feed_label);
        contentEdit = findViewById(R.id.et_feed_content);
        phoneEdit = findViewById(R.id.et_feed_phone);
        submitView = findViewById(R.id.tv_feed_submit);

        toolbar.setTitle("意见反馈");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter(new AddPetFeedLableAdapter(this, new GridLayoutHelper(3), R.layout.activity_add_pet_feed_label_item, FEED_LABELS));

        UserAccount account = new PetHistoryDao(this).queryAccount();
        // Prefills the saved phone unless it is empty or the literal text "null" in any letter
        // case; the user can still edit it before sending.
        if (!TextUtils.isEmpty(account.getPhone()) && !"null".equalsIgnoreCase(account.getPhone())) {
            phoneEdit.setText(account.getPhone());
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeed();
            }
        });
    }

    /**
     * Removing first keeps each label at most once: a checked event re-adds it at the end, and an
     * unchecked one just drops it. For example, checking 闪退, then 其他, then unchecking 闪退 leaves
     * [其他].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedLabelChanged(FeedEvent event) {
        checkedLabels.remove(event.getLabel());
        if (event.isChecked()) {
            checkedLabels.add(event.getLabel());
        }
    }

    private void submitFeed() {
        // The account is read again on every submit, so a login made while the form was open is
        // picked up; a missing or "null" token sends the user to LoginActivity and nothing is
        // posted.
        UserAccount account = new PetHistoryDao(this).queryAccount();
        String token = account.getToken();
        if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String content = contentEdit.getText().toString().trim();
        // At least one of labels or text is required; either alone is enough.
        if (checkedLabels.isEmpty() && TextUtils.isEmpty(content)) {
            CustomToastUtil.showToastText(this, "请选择问题类型或填写反馈内容");
            return;
        }
        // Labels are joined with commas, e.g. 闪退 and 其他 give "闪退,其他"; with no label checked the
        // reason is an empty string.
        String reason = TextUtils.join(",", checkedLabels);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("feedReason", reason);
        // When the description is empty the joined labels are sent as the content too, so after
        // the check above feedContent is never empty.
        map.put("feedContent", TextUtils.isEmpty(content) ? reason : content);
        map.put("feedPhone", phoneEdit.getText().toString().trim());
        // The dialog is shown before subscribing and is dismissed first thing in both the result
        // and the error callback.
        showWaitDialog();
        CentreAddPetFeedLoad.getInstance().addPetFeed(map).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps addCommentUps) {
                dismissWaitDialog();
                if ("2000".equals(addCommentUps.getStatus())) {
                    CustomToastUtil.showToastText(AddPetFeedActivity.this, "反馈成功,我们会尽快处理.");
                    finish();
                } else if ("1001".equals(addCommentUps.getStatus())) {
                    CustomToastUtil.showToastText(AddPetFeedActivity.this, "请重新登录");
                } else {
                    CustomToastUtil.showToastText(AddPetFeedActivity.this, addCommentUps.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                CustomToastUtil.showToastText(AddPetFeedActivity.this, "当前网络不可用");
                LogUtil.log("AddPetFeedActivity", throwable.getMessage());
            }
        });
    }

    /**
     * Created lazily on the first submit and reused for later ones.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
