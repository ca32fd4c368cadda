/*
 * Shows the user's invitation code and a list of friends fetched from the server, and opens two
 * dialogs: one that lets the user enter a friend's code, and one that shares a card with the code
 * and a QR image to WeChat, WeChat Moments or QQ. The account arrives as a sticky EventBus event
 * when initData registers, and initView and initData read its invitation code or token, so that
 * event must have been delivered first. loadFriends fills the shared friends list and rebinds the
 * ListView, and it opens the code-entry dialog depending on the response's isRecom flag. That
 * dialog keeps its two-stage state in editState, which submitRecomCode resets on success.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.adapter.PetInviteAdapter;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.PetAccountRecomBean;
import com.pet.online.centre.loads.UserPetsLoad;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.MyShareListener;
import com.pet.online.dialog.PetDialog;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.PetAccoutRecomCodeRequestBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;
import com.pet.online.util.Utils;
import com.pet.online.util.UtilsCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 邀请好友活动的界面
 */
public class PetInviteActivity extends BaseActivity {


    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_fiends)
    ListView lvFiends;
    @BindView(R.id.tv_invite_login)
    TextView tvInviteLogin;

    /**
     * Account from the sticky UserAccount event, assigned only in getAccountInfo; its token and
     * invitation code are read for display, the friend request, the code submission and the share
     * card.
     */
    private UserAccount userAccount;
    /**
     * Created on the first showWaitDialog and reused afterwards, so show and hide always work on
     * the same instance.
     */
    private WaitDialog waitDialog;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_image_bg)
    ImageView ivImageBg;
    /**
     * Backing list for the ListView; loadFriends appends to it and item clicks index into it by
     * position, so it must keep the same order as the adapter built from it.
     */
    private List<PetAccountRecomBean> friends = new ArrayList<>();
    /**
     * Stage of the code-entry dialog: 0 shows the hint with its two buttons, and 1 shows the input
     * field and makes the accept button submit. It is a field rather than a local so that
     * submitRecomCode can reset it on success.
     */
    private int editState;


    /**
     * Does nothing if showWaitDialog has not run yet, because waitDialog is still null then.
     */
    private void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Builds a new adapter over the current friends list each time instead of notifying an
     * existing one, so calling it after friends changes redraws the whole list.
     */
    private void refreshFriendList() {
        PetInviteAdapter inviteAdapter = new PetInviteAdapter(friends, this);
        lvFiends.setAdapter(inviteAdapter);
    }

    /**
     * 设置列表的点击事件.
     */
    private void setFriendItemClickListener() {
        lvFiends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked friend's id goes out as the "uId" extra; position comes from the
                // adapter built over friends, so the lookup matches the row shown.
                Intent consume = new Intent(PetInviteActivity.this, PetConsumeHomeActivity.class);
                consume.putExtra("uId", friends.get(position).getId());
                startActivity(consume);
            }
        });
    }

    /**
     * 调整文字的大小,  用来适配其他分辨率的手机
     */
    private void adjustTextSizes() {
        ViewCalculateUtil.setTextViewSize(tvInviteTitle, 18);
        ViewCalculateUtil.setTextViewSize(tvCode, 24);
        ViewCalculateUtil.setTextViewSize(tvCopy, 12);
        ViewCalculateUtil.setTextViewSize(tvTitle, 16);
        ViewCalculateUtil.setTextViewSize(tvInviteLogin, 16);
    }

    private void showWaitDialog() {
        // Reuses a single WaitDialog, so calling this twice shows the same instance rather than
        // stacking two.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    /**
     * 显示邀请码的界面
     */
    private void showInviteHintDialog() {

        // Dialog is 70% of the screen width and centred, with a 0.2 dim. It closes on back but not
        // on a tap outside, so the user leaves only through its buttons or back.
        new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.activity_pet_invite_isinvite_hint)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.7f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelable(true)
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View itemView, int i) {
                        final TextView tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                        final EditText editText = (EditText) itemView.findViewById(R.id.et_invite);
                        final TextView no = (TextView) itemView.findViewById(R.id.tv_no_invite);
                        final TextView ok = (TextView) itemView.findViewById(R.id.tv_edit_invite);
                        final FrameLayout flEditInvite = (FrameLayout) itemView.findViewById(R.id.fl_edit);
                        final ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_cancel_edit);
                        // Starts in stage 0: the input frame and clear icon are hidden and
                        // editState is set back to 0, so a dialog built again after an earlier
                        // edit opens on the hint.
                        flEditInvite.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        ViewCalculateUtil.setTextViewSize(tvContent, 14);
                        ViewCalculateUtil.setTextViewSize(no, 15);
                        ViewCalculateUtil.setTextViewSize(ok, 15);
                        editState = 0;

                        // Declining closes the dialog without touching editState; the stage is
                        // reset only when the dialog is next built.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // First tap switches to stage 1. The accept button is dimmed to
                                // alpha 100, the message asks for the code, the input frame
                                // appears and both buttons are relabelled.
                                if (editState == 0) {
                                    editState = 1;
                                    ok.getBackground().setAlpha(100);
                                    tvContent.setText("输入好友邀请码，会有不同的惊喜");
                                    flEditInvite.setVisibility(View.VISIBLE);
                                    ok.setText(R.string.ok);
                                    no.setText(R.string.pet_canl);
                                    ViewCalculateUtil.setTextViewSize(editText, 15);
                                    ViewCalculateUtil.setTextViewSize(tvContent, 15);
                                } else if (editState == 1) {
                                    // Reset only when submitRecomCode gets status "2000" and the
                                    // dialog closes; otherwise it stays open in stage 1.
                                    submitRecomCode(editText.getText().toString(), dialog);
                                }
                            }
                        });
                        // Clearing the text fires afterTextChanged with an empty Editable, which
                        // hides this icon again.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editText.setText("");
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Any non-empty input shows the clear icon and restores the accept
                                // button to full opacity (255); emptying the field hides the icon
                                // but leaves the alpha as it was.
                                if (s.length() > 0) {
                                    imageView.setVisibility(View.VISIBLE);
                                    ok.getBackground().setAlpha(255);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }

                            }
                        });

                    }
                })
                .show();

    }

    /**
     * 显示分享邀请码的界面
     */
    public void showShareDialog() {
        // Wider than the hint dialog (90% of the screen width) and, unlike it, closes on a tap
        // outside.
        new PetDialog.Builder(this, getSupportFragmentManager())
                .setDialogView(R.layout.pet_invite_share_dialog)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View itemView, int i) {

                        final TextView textView = (TextView) itemView.findViewById(R.id.tv_code);
                        TextView textView1 = (TextView) itemView.findViewById(R.id.tv_code_text);
                        final LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_detail_content);
                        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_code_image);
                        TextView tvWechat = (TextView) itemView.findViewById(R.id.tv_wechat);
                        TextView tvFriends = (TextView) itemView.findViewById(R.id.tv_friends);
                        TextView tvQQ = (TextView) itemView.findViewById(R.id.tv_qq);
                        TextView textView2 = (TextView) itemView.findViewById(R.id.tv_1);
                        TextView textView3 = (TextView) itemView.findViewById(R.id.tv_2);

                        // Reads userAccount directly, so this dialog relies on the account event
                        // having arrived.
                        textView.setText(userAccount.getInvitationCode());
                        ViewCalculateUtil.setTextViewSize(textView, 22);
                        ViewCalculateUtil.setTextViewSize(textView1, 12);
                        ViewCalculateUtil.setTextViewSize(tvWechat, 11);
                        ViewCalculateUtil.setTextViewSize(tvFriends, 11);
                        ViewCalculateUtil.setTextViewSize(tvQQ, 11);
                        ViewCalculateUtil.setTextViewSize(textView2, 10);
                        ViewCalculateUtil.setTextViewSize(textView3, 10);
                        // The QR image encodes URLConstant.storeUrl, not the invitation code; the
                        // code appears only as text in the same card.
                        Bitmap bitmap = UtilsCode.createQRCode(URLConstant.storeUrl, true);
                        imageView.setImageBitmap(bitmap);
                        // One listener instance is shared by all three share buttons of this
                        // dialog.
                        final MyShareListener shareListener = new MyShareListener(PetInviteActivity.this);
                        tvWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // WeChat gets the bitmap in memory. Moments and QQ get a file path
                                // from saveViewBitmap instead.
                                Bitmap bitmap = UtilsCode.getViewBitmap(linearLayout);
                                Platform.ShareParams wechat = new Platform.ShareParams();
                                wechat.setShareType(Platform.SHARE_IMAGE);
                                wechat.setImageData(bitmap);
                                wechat.setTitle("petpet");
                                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                                platform.setPlatformActionListener(shareListener);
                                platform.share(wechat);
                            }
                        });
                        tvFriends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // linearLayout is the card holding the code and QR image; it is
                                // rendered to a saved image at click time, and that image's path
                                // is handed to Moments.
                                String imageUrl = UtilsCode.saveViewBitmap(PetInviteActivity.this, linearLayout);
                                Platform.ShareParams wechatMoments = new Platform.ShareParams();
                                Platform platform1 = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechatMoments.setText("petpet");
                                wechatMoments.setShareType(Platform.SHARE_IMAGE);
                                wechatMoments.setImagePath(imageUrl);
                                platform1.setPlatformActionListener(shareListener);
                                platform1.share(wechatMoments);
                            }
                        });
                        tvQQ.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same capture as the Moments button; the path is logged before
                                // being passed to QQ.
                                String imageUrl = UtilsCode.saveViewBitmap(PetInviteActivity.this, linearLayout);
                                LogUtil.log(PetInviteActivity.class.getSimpleName(), "图片路径 = " + imageUrl);
                                Platform.ShareParams QQBuilde = new Platform.ShareParams();
                                QQBuilde.setText("图片分享");
                                QQBuilde.setTitle("Pet");
                                QQBuilde.setShareType(Platform.SHARE_IMAGE);
                                QQBuilde.setImagePath(imageUrl);
                                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                                plat.setPlatformActionListener(shareListener);
                                plat.share(QQBuilde);
                            }
                        });

                        itemView.findViewById(R.id.iv_close_slices).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Tapping the card itself also closes the dialog, the same as the close
                        // icon.
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Sticky with MAIN thread mode: because initData calls register on the main thread, a
     * UserAccount that was already posted is delivered during register, before loadFriends reads
     * the token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAccountInfo(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_invite;
    }

    @Override
    protected void initData() {
        UIUtils.getInstance(this);
        // Registration must come before loadFriends, since the token is available only once the
        // sticky event has been delivered here.
        EventBus.getDefault().register(this);

        loadFriends(userAccount.getToken());

    }

    @Override
    protected void initView() {
        PetStatusBarUtil.getInstance().setTranslucentStatusBar(this, getResources().getColor(R.color.transparent));
        PetStatusBarUtil.getInstance().applyStatusBarPadding(this, rlToolbar);
        tvCode.setText(userAccount.getInvitationCode());
        adjustTextSizes();
        setFriendItemClickListener();
    }


    @OnClick({R.id.iv_titlebar_left, R.id.tv_copy, R.id.tv_invite_login})
    public void onViewClicked(View view) {
        // Copy puts whatever tvCode currently shows on the clipboard, which is the invitation code
        // set in initView; the invite button opens the share dialog, not the code-entry one.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_copy:
                Utils.copyToClipboard(tvCode.getText().toString(), this);
                break;
            case R.id.tv_invite_login:
                showShareDialog();
                break;
        }
    }

    public void loadFriends(String token) {
        UserPetsLoad.getInstance().getRecomList(token).subscribe(new Action1<BaseBaenResult<List<PetAccountRecomBean>>>() {
            @Override
            public void call(BaseBaenResult<List<PetAccountRecomBean>> listBaseBaenResult) {
                // The hint dialog opens whenever isRecom is "0", regardless of the status check
                // below, so it can appear even when no list data is added.
                if (listBaseBaenResult.getIsRecom().equals("0")) {
                    showInviteHintDialog();
                }

                // Only a "2000" status adds data, and it is appended, so a second call appends
                // again rather than replacing.
                if (listBaseBaenResult.getStatus().equals("2000")) {
                    friends.addAll(listBaseBaenResult.getData());
                }
                // Runs for any status, so a response with another status still binds an adapter
                // over whatever friends already holds.
                refreshFriendList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only logged; the list stays unbound and the hint dialog is not shown.
                LogUtil.log(PetInviteActivity.class.getSimpleName(), throwable.getMessage());
            }
        });
    }

    /**
     * Sends the code exactly as typed, including an empty string, together with the user's token.
     * Both outcomes hide the wait dialog before doing anything else.
     */
    private void submitRecomCode(String code, final IDialog dialog) {
        showWaitDialog();
        PetAccoutRecomCodeRequestBean requestBean = new PetAccoutRecomCodeRequestBean();
        requestBean.setRecomCode(code);
        LogUtil.log(PetInviteActivity.class.getSimpleName(), code);
        AccountLoginVerifyLoad.getInstance().registerRecomCode(userAccount.getToken(), requestBean).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> stringBaseBaenResult) {
                hideWaitDialog();
                // Success resets editState and closes the entry dialog. Any other status shows the
                // server's msg as a toast and leaves the dialog open in stage 1 for another try.
                if (stringBaseBaenResult.getStatus().equals("2000")) {
                    editState = 0;
                    dialog.dismiss();
                } else {
                    CustomToastUtil.showToastText(PetInviteActivity.this, stringBaseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On an error the entry dialog stays open and the user sees only the wait dialog
                // closing; the message goes to the log.
                hideWaitDialog();
                LogUtil.log(PetInviteActivity.class.getSimpleName(), "邀请码 " + throwable.getMessage());
            }
        });
    }


}
