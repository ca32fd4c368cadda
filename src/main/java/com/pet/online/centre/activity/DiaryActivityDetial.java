/*
 * Shows one day's diaries as vertically swiped pages and lets the user delete the page on screen.
 * initData reads the ids and title from the Intent and registers for the sticky token; initView
 * then, when there are ids, wires the toolbar, starts the detail requests and attaches the page
 * listener. Each successful reply appends to diaries and rebuilds the pager, so pages follow reply
 * order rather than id order. A confirmed delete calls the server, posts PetWriteDiaryEvent, drops
 * the page and sets RESULT_OK so the list screen reloads; deleting the only page finishes the
 * screen.
 */
package com.pet.online.centre.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.adapter.DiaryDetialAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.DiarySelectPetDiaryBean;
import com.pet.online.centre.loads.DiaryAddPetDiaryLoad;
import com.pet.online.centre.loads.DiarySelectPetDiaryLoad;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetWriteDiaryEvent;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.DefaultTransformer;
import com.pet.online.view.ToolBar;
import com.pet.online.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 日记翻页详情
 */

public class DiaryActivityDetial extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tv_pager)
    TextView tvPager;
    @BindView(R.id.vvp_diary)
    VerticalViewPager vvpDiary;
    private List<String> ids = new ArrayList<>();
    /**
     * One entry per successful detail reply, in arrival order; position indexes this list.
     */
    private List<DiarySelectPetDiaryBean> diaries = new ArrayList<>();
    private DiaryDetialAdapter adapter;
    private String title;
    DialogHint deleteDialog;
    /**
     * Set to the first id on start and to the selected page's id when a delete is confirmed.
     */
    private String currentId;
    private String token;
    private WaitDialog waitDialog;
    /**
     * This is the index of the selected page. It starts at 0 and is updated by
     * onPageSelected and after a delete.
     */
    private int position;

    private void dismissWaitDialog() {
        if (waitDialog != null) waitDialog.dismiss();
    }

    private void bindPageListener() {
        //监听位置
        vvpDiary.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Stored so the delete button and onDiaryDeleted act on the page on screen.
                DiaryActivityDetial.this.position = position;
                // The counter shows the 1-based page over the number of loaded pages; for example,
                // the third page of 5 shows 3/5.
                tvPager.setText((position + 1) + "/" + diaries.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Runs on every reply: it reassigns the adapter and jumps back to position without animation,
     * so new arrivals don't move the user off the current page.
     */
    private void initPager() {
        refreshAdapter();
        vvpDiary.setAdapter(adapter);
        vvpDiary.setCurrentItem(position, false);
        tvPager.setText((position + 1) + "/" + diaries.size());
        //设置viewPage之间的间距
        vvpDiary.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        vvpDiary.setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * With one page or fewer left, the screen finishes with RESULT_OK. Otherwise the page is
     * dropped and position is clamped: deleting page 3 of 3 (position 2) leaves 2 pages with
     * position 1.
     */
    private void onDiaryDeleted() {
        EventBus.getDefault().post(new PetWriteDiaryEvent());

        if (adapter.getCount() <= 1) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // The deleted id is removed from ids, and the selected page from diaries.
            ids.remove(currentId);
            diaries.remove(position);
            if (position >= diaries.size()) position = diaries.size() - 1;
            refreshAdapter();
            tvPager.setText((position + 1) + "/" + diaries.size());
            setResult(Activity.RESULT_OK);
        }
    }

    private void bindToolbarActions() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog = new DialogHint(DiaryActivityDetial.this);
                deleteDialog.setContentRes(R.string.pet_is_delete);
                deleteDialog.setLeftRes(R.string.pet_canl);
                deleteDialog.setRightRes(R.string.pet_confirm);
                deleteDialog.setClickListener(new DialogHint.OnDialogClickListener() {
                    @Override
                    public void setOnClickListenerLefit(View view) {
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void setOnClickListenerRight(View view) {
                        // The id of the diary on the selected page (pages come in reply order).
                        currentId = diaries.get(position).getData().getId();
                        LogUtil.log("DiaryActivityDetial", "删除 id = " + currentId);
                        deleteDiary(currentId, token);
                    }
                });
                deleteDialog.show();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getToken(UserAccount u) {
        token = u.getToken();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            ids = (List<String>) getIntent().getSerializableExtra("ids");
            title = getIntent().getStringExtra("title");
            // Turns the "yyyy-MM-dd HH:mm:ss" createTime passed in into a "yyyy/MM/dd" title.
            title = DateUtil.convertDateFormat(title, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        }
    }

    @Override
    protected void initView() {
        // Before any detail arrives, the counter shows 1 over the number of ids; with no ids it
        // shows 1/0.
        tvPager.setText(1 + "/" + ids.size());
        // With no ids, no toolbar actions, loads or page listener are set up.
        if (ids.size() > 0) {
            currentId = ids.get(0);
            toolbar.setTitle(title);
            toolbar.setTitleSave(R.string.delete);
            bindToolbarActions();
            loadAllDiaryDetails();
            bindPageListener();
        }
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(tvPager, 13);
    }

    private void loadAllDiaryDetails() {
        // The loop issues one request per id in id order on a separate thread; replies can arrive
        // in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < ids.size(); i++) {
                    LogUtil.log("DiaryActivityDetial", " ids " + ids.get(i));
                    loadDiaryDetail(ids.get(i), token);
                }
            }
        }).start();
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    /**
     * Creates the adapter once; later calls hand the current diaries list to it.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new DiaryDetialAdapter(diaries, this);
        } else {
            adapter.setDiaries(diaries);
        }
    }

    /**
     * 加载日记详情
     */
    private void loadDiaryDetail(String id, String token) {
        DiarySelectPetDiaryLoad.getInstance().selectPetDiaryById(id, token).subscribe(new Action1<DiarySelectPetDiaryBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void call(DiarySelectPetDiaryBean bean) {
                // A reply with another status adds no page, so diaries can end up shorter than
                // ids.
                if (bean.getStatus().equals("2000")) {
                    diaries.add(bean);
                    initPager();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("DiaryActivityDetial", throwable.getMessage());
            }
        });
    }

    private void deleteDiary(String id, String token) {
        showWaitDialog();
        DiaryAddPetDiaryLoad.getInstance().deletePetDiaryById(id, token).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> bean) {
                dismissWaitDialog();
                // A failing status leaves the pages unchanged; the confirm dialog is closed either
                // way.
                if (bean.getStatus().equals("2000")) {
                    CustomToastUtil.showToastResource(DiaryActivityDetial.this, R.string.pet_delete_ok);
                    onDiaryDeleted();
                }
                if (deleteDialog != null) deleteDialog.dismiss();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (deleteDialog != null) deleteDialog.dismiss();
                dismissWaitDialog();
                LogUtil.log("DiaryActivityDetial", "DiarySendActivity=" + throwable.getMessage());
            }
        });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_diary_detial;
    }

}
