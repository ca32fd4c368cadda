/*
 * Shows one food's detail and lets the user share it as an image. The food id comes from the
 * intent and the token from a sticky UserAccount event received at registration. loadFoodDetail
 * fetches the detail and, when the status is "2000", stores it and fills the name, nature,
 * description and image. The toolbar's right button opens a dialog only after a detail has been
 * stored. That dialog repeats the content beside a QR code and offers WeChat, Moments and QQ
 * buttons that share a snapshot of the content area through ShareSDK.
 */
package com.pet.online.steward.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.MyShareListener;
import com.pet.online.dialog.PetDialog;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.steward.bean.PetFoodDetailBean;
import com.pet.online.steward.load.AllFoodTypeLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.UtilsCode;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetFoodDetialActivity extends BaseActivity {
    @BindView(R.id.toolbar_detail)
    ToolBar toolbarDetail;

    @BindView(R.id.iv_image_detail)
    ImageView ivImageDetail;

    @BindView(R.id.tv_food_name_detail)
    TextView tvFoodNameDetail;

    /**
     * Bound to the tv_food_nature_detail id; it shows the allow, careful or prohibit label chosen
     * by showFoodNature.
     */
    @BindView(R.id.tv_food_nature_detail)
    TextView tvFoodTypeDetail;

    @BindView(R.id.iv_food_nature_image_detail)
    ImageView ivFoodTypeImageDetail;

    @BindView(R.id.tv_food_context_detail)
    TextView tvFoodContextDetail;

    /**
     * Null until a request returns status "2000"; while null, the share button does nothing.
     */
    private PetFoodDetailBean foodDetail;

    private UserAccount userAccount;
    private String foodId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_food_detial;
    }


    @Override
    protected void initData() {
        // Registering delivers a sticky UserAccount that was already posted, setting userAccount
        // before initView reads its token.
        EventBus.getDefault().register(this);
        foodId = getIntent().getStringExtra("foodId");
    }

    @Override
    protected void initView() {
        setupToolbar();
        // userAccount.getToken() is called directly, so this line depends on getUserAccount having
        // run during registration.
        loadFoodDetail(userAccount.getToken(), foodId);
        adjustTextSizes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids the EventBus exception for an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void adjustTextSizes() {
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(tvFoodNameDetail, 18);
        ViewCalculateUtil.setTextViewSize(tvFoodTypeDetail, 15);
        ViewCalculateUtil.setTextViewSize(tvFoodContextDetail, 15);
    }

    private void setupToolbar() {
        toolbarDetail.setTitle(getResources().getString(R.string.diet_detail_title));
        toolbarDetail.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarDetail.setRightImage(R.mipmap.home_icon_forwarding);
        toolbarDetail.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded detail the dialog would have nothing to show, so the click is
                // ignored.
                if (foodDetail == null) {
                    return;
                }
                showBaseUseDialog(v);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount account) {
        userAccount = account;
    }

    /**
     * Builds a centered dialog at 90% of the screen width with a 0.2 dim, closable by back or an
     * outside tap; onBuild fills its views when it is built.
     */
    public void showBaseUseDialog(View view) {
        new PetDialog.Builder(PetFoodDetialActivity.this, getSupportFragmentManager())
                .setDialogView(R.layout.layout_zixng_dialog)
                .setAnimStyle(R.style.translate_style)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuild(final IDialog dialog, View view, int index) {
                        // These lookups run on the dialog's view, whose layout reuses the
                        // activity's ids, so they get the dialog's copies of the detail views, not
                        // the activity's fields.
                        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image_detail);
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_food_name_detail);
                        TextView tv_foodType = (TextView) view.findViewById(R.id.tv_food_nature_detail);
                        ImageView iv_foodType = (ImageView) view.findViewById(R.id.iv_food_nature_image_detail);
                        TextView tv_foodContext = (TextView) view.findViewById(R.id.tv_food_context_detail);
                        // Final because the share listeners below capture it; this layout is what
                        // gets snapshotted for sharing.
                        final LinearLayout ll_detail_content = (LinearLayout) view.findViewById(R.id.ll_detail_content);

                        ImageView qr_code = (ImageView) view.findViewById(R.id.iv_code_image);
                        TextView tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
                        TextView tv_friends = (TextView) view.findViewById(R.id.tv_friends);
                        TextView tv_qq = (TextView) view.findViewById(R.id.tv_qq);

                        tv_name.setText(foodDetail.getFoodName());
                        // The same nature mapping is applied here as on the page, so the dialog's
                        // label and icon match it.
                        showFoodNature(foodDetail, tv_foodType, iv_foodType);
                        tv_foodContext.setText(foodDetail.getFoodMark());
                        //适配
                        TextView tv_1 = (TextView)view.findViewById(R.id.tv_1);
                        TextView tv_2 = (TextView)view.findViewById(R.id.tv_2);
                        ViewCalculateUtil.setTextViewSize(tv_name, 18);
                        ViewCalculateUtil.setTextViewSize(tv_foodType, 15);
                        ViewCalculateUtil.setTextViewSize(tv_foodContext, 13);
                        ViewCalculateUtil.setTextViewSize(tv_wechat,11);
                        ViewCalculateUtil.setTextViewSize(tv_friends,11);
                        ViewCalculateUtil.setTextViewSize(tv_qq,11);
                        ViewCalculateUtil.setTextViewSize(tv_1,10);
                        ViewCalculateUtil.setTextViewSize(tv_2,10);

                        // The QR code is built from URLConstant.storeUrl and placed in the dialog
                        // beside the food content.
                        qr_code.setImageBitmap(UtilsCode.createQRCode(URLConstant.storeUrl, true));
                        new GlideImageLoader().displayImage(PetFoodDetialActivity.this, foodDetail.getFoodImg(), iv_image);
                        // One listener instance is shared by all three share buttons in this
                        // dialog.
                        final MyShareListener shareListener = new MyShareListener(PetFoodDetialActivity.this);
                        //微信
                        tv_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // WeChat gets the snapshot as in-memory bitmap data, while the
                                // Moments and QQ handlers save it to a file and pass its path.
                                Bitmap image_bm = UtilsCode.getViewBitmap(ll_detail_content);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImageData(image_bm);
                                sp.setTitle("petpet");
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                //设置分享事件回调
                                wechat.setPlatformActionListener(shareListener);
                                //执行分享
                                wechat.share(sp);
                            }
                        });
                        //朋友圈
                        tv_friends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // saveViewBitmap writes the content snapshot and returns a path,
                                // which becomes the share's image path.
                                String share_image = UtilsCode.saveViewBitmap(PetFoodDetialActivity.this, ll_detail_content);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                Bitmap image_bm = UtilsCode.getViewBitmap(ll_detail_content);
                                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                                sp.setText("petpet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(share_image);
                                //设置分享事件回调
                                platform.setPlatformActionListener(shareListener);
                                //执行分享
                                platform.share(sp);
                            }
                        });

                        //qq
                        tv_qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The saved image path is logged before sharing to QQ.
                                String sharaUrl = UtilsCode.saveViewBitmap(PetFoodDetialActivity.this, ll_detail_content);
                                LogUtil.log("PetFoodDetialActivity","图片路径 = "+sharaUrl);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setText("图片分享");
                                sp.setTitle("Pet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(sharaUrl);

                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                qq.setPlatformActionListener(shareListener);
                                qq.share(sp);
                            }
                        });
                        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // This finds the same layout as ll_detail_content, so a tap anywhere on
                        // the content also closes the dialog.
                        LinearLayout ll_detail_content1 = (LinearLayout) view.findViewById(R.id.ll_detail_content);
                        ll_detail_content1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * No loading dialog and no stored subscription here; the callbacks only run as the returned
     * observable delivers them.
     */
    private void loadFoodDetail(String token, String foodId) {
        AllFoodTypeLoad.getInstance().getPetFoodDetail(token, foodId)
                .subscribe(new Action1<BaseBaenResult<PetFoodDetailBean>>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void call(BaseBaenResult<PetFoodDetailBean> result) {
                        LogUtil.log("PetFoodDetialActivity", result.toString());
                        // Only status "2000" counts as success; any other status leaves the page
                        // and foodDetail unchanged.
                        if (result.getStatus().equals("2000")) {
                            foodDetail = result.getData();
                            showFoodNature(result.getData(), tvFoodTypeDetail, ivFoodTypeImageDetail);
                            tvFoodNameDetail.setText(result.getData().getFoodName());
                            tvFoodContextDetail.setText(result.getData().getFoodMark());
                            // The same placeholder image is used while loading, on error and when
                            // the image address is null.
                            RequestOptions myOptions = new RequestOptions();
                            myOptions.fallback(R.mipmap.smlle_image);
                            myOptions.error(R.mipmap.smlle_image);
                            myOptions.placeholder(R.mipmap.smlle_image);
                            GlideImageLoader myGlideImageLoader = new GlideImageLoader(myOptions);
                            myGlideImageLoader.displayImage(PetFoodDetialActivity.this, result.getData().getFoodImg(), ivImageDetail);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; foodDetail stays null, so sharing stays off.
                        LogUtil.log("PetFoodDetialActivity", "食物模糊查询" + throwable.getMessage());
                    }
                });
    }

    /**
     * Chooses a nature label and icon from the food type: "1" gives the prohibit text and forbid
     * icon, "2" gives the careful text and take-to-eat icon, and any other value keeps the default
     * allow text and icon. For example, type "2" sets diet_careful and take_to_eat_sel.
     */
    private void showFoodNature(PetFoodDetailBean data, TextView textView, ImageView imageView) {
        String foodType = getResources().getString(R.string.diet_allow);
        // The default icon is set first and then replaced in the two special cases, so each call
        // leaves exactly one icon.
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pitch_on_sel));
        if (data.getFoodType().equals("1")) {
            foodType = getResources().getString(R.string.diet_prohibit);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.forbid_sel));
        } else if (data.getFoodType().equals("2")) {
            foodType = getResources().getString(R.string.diet_careful);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.take_to_eat_sel));
        }
        textView.setText(foodType);
    }
}
