/*
 * Builds the rows of a share popup, where each row shows an icon and a title taken from two
 * parallel arrays. Tapping a row sends the item through a ShareSDK platform, or opens a second
 * bottom dialog that lists report reasons. getView works out the share link from shareType and the
 * bean's urlId before it sets the click handler, so the shareUrl field is written on every bind
 * and read later when a tap happens. In the report dialog, the inner DialogPupo opens the wait
 * dialog, reads the stored account and calls one of the three submit methods chosen by shareType.
 * Each submit callback closes the wait dialog and, on the success status, the report dialog.
 */
package com.pet.online.adpter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.InnerShareParams;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.bean.PetShareBean;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.loads.CentreAddPetFeedLoad;
import com.pet.online.city.load.PetHealthLoad;
import com.pet.online.dialog.MyShareListener;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.foods.loads.PetFoodsLoad;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 文章详情弹出页
 */
public class ArticleDetailPupoAdapter extends BaseAdapter {
    /**
     * The popup that hosts these rows; it is closed after a tap on any row, including the report
     * row, whose own dialog is separate and already shown by then.
     */
    private Dialog dialog;
    private Context context;
    /**
     * Package-visible so DialogPupo can store a new instance before each submit; every submit
     * callback, result or error, closes it.
     */
    WaitDialog waitDialog;
    private PetShareBean shareBean;
    /**
     * Recomputed on each getView call and read by the click handler, so a tap uses the link from
     * the latest bind.
     */
    private String shareUrl;
    /**
     * Picks the link form in getView and the report call in DialogPupo: 7 goes to the health
     * report, 6 to the food report, and any other value to the feedback call.
     */
    private int shareType = 0;//默认文章类型
    /**
     * Parallel to pupoIconIds: index i gives one row's title and icon. The click handler
     * dispatches on this title id, so moving an entry moves its action with it.
     */
    private Integer[] pupoTitleIds = new Integer[]{R.string.pupo_weix, R.string.pupo_fen,
            R.string.pupo_qq, R.string.pupo_qq_zone, R.string.pupo_weibo, R.string.pupo_jub};
    private Integer[] pupoIconIds = new Integer[]{R.mipmap.icon_wechat, R.mipmap.icon_circle_of_friends, R.mipmap.icon_qq,
            R.mipmap.qq_zone, R.mipmap.icon_sina, R.mipmap.icon_report};
    /**
     * Returned by getCount and used to index both arrays, so it must be at most 6. For example, a
     * size of 5 shows every row except the report row.
     */
    private int count;

    public ArticleDetailPupoAdapter(Context context, Dialog dialog, PetShareBean shareBean, int size,int shareType) {
        this.context = context;
        this.dialog = dialog;
        this.shareBean = shareBean;
        this.count = size;
        this.shareType=shareType;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id, not the resolved text.
        return pupoTitleIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pet_article_detail_pupo_item, null);
        }
        // A new listener is made on every bind and is handed to whichever platform the tap
        // selects.
        MyShareListener myShareListener = new MyShareListener(context);
        ImageView imageView = convertView.findViewById(R.id.image_wechat);
        RequestOptions options = new RequestOptions();
        GlideImageLoader imageLoader = new GlideImageLoader(options);
        // The icon is a mipmap resource id passed to the Glide-based loader rather than a bitmap.
        imageLoader.displayImage(context, pupoIconIds[position], imageView);
        String title = context.getResources().getString(pupoTitleIds[position]);
        TextView textView = convertView.findViewById(R.id.text_pupo);
        textView.setText(title);
        // Types 0, 3, 4, 5 and 6 put urlId into a path ending in .html, types 7, 8 and 9 pass it
        // as the id query parameter, and types 1 and 2 use urlId itself as the link. For example,
        // type 3 with urlId "42" gives a link ending in /fault/42.html. Any other type leaves
        // shareUrl as it was, which is null before the first match.
        if (shareType==0){
            shareUrl = "http://m.animal-share.example/article/"+ shareBean.getUrlId()+".html";
        }else if (shareType==1){
            shareUrl = shareBean.getUrlId();
        }else if (shareType==2){
            shareUrl = shareBean.getUrlId();
        }else if (shareType==3){
            shareUrl = "http://m.animal-share.example/fault/"+ shareBean.getUrlId()+".html";
        }else if (shareType==4){
            shareUrl = "http://m.animal-share.example/wiki/"+ shareBean.getUrlId()+".html";
        }else if (shareType==5){
            shareUrl = "http://m.animal-share.example/preg/"+ shareBean.getUrlId()+".html";
        }else if (shareType==6){
            shareUrl = "http://m.animal-share.example/foods/"+ shareBean.getUrlId()+".html";
        }else if (shareType==7){
            shareUrl ="http://m.animal-share.example/health/health.html?id="+shareBean.getUrlId();
        }else if (shareType==8){
            shareUrl ="http://m.animal-share.example/focus/focus.html?id="+shareBean.getUrlId();
        } else if (shareType==9){
            shareUrl ="http://m.animal-share.example/local/local.html?id="+shareBean.getUrlId();
        }
        // Setting the listener on every bind replaces the one from a recycled view, so the
        // captured position always matches the row shown.
        convertView.findViewById(R.id.ll_icon_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // Branches compare the title resource at the position rather than the position
                // itself, so the array order decides which action a row has.
                if (pupoTitleIds[position] == R.string.pupo_weix) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareBean.getName());
                    sp.setUrl(shareUrl);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(myShareListener);
                    wechat.share(sp);
                } else if (pupoTitleIds[position] == R.string.pupo_fen) {
                    // This branch builds its request in the shareParams object declared above:
                    // text, title, the SHARE_WEBPAGE type and the url.
                    InnerShareParams sp = new Platform.ShareParams();
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    shareParams.setText(shareBean.getConent());
                    shareParams.setTitle(shareBean.getName());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setUrl(shareUrl);
                    wechatMoments.setPlatformActionListener(myShareListener);
                    wechatMoments.share(shareParams);
                } else if (pupoTitleIds[position] == R.string.pupo_qq) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareBean.getName());
                    sp.setText(shareBean.getConent());
                    // The QQ and QZone branches pass the link through setTitleUrl, while the
                    // WeChat and Weibo branches use setUrl.
                    sp.setTitleUrl(shareUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(myShareListener);
                    qq.share(sp);
                } else if (pupoTitleIds[position] == R.string.pupo_qq_zone) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareBean.getName());
                    sp.setText(shareBean.getConent());
                    sp.setTitleUrl(shareUrl);
                    Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                    qZone.setPlatformActionListener(myShareListener);
                    qZone.share(sp);
                } else if (pupoTitleIds[position] == R.string.pupo_weibo) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(shareBean.getName());
                    sp.setText(shareBean.getConent());
                    sp.setUrl(shareUrl);
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sinaWeibo.setPlatformActionListener(myShareListener);
                    sinaWeibo.share(sp);
                } else if (pupoTitleIds[position] == R.string.pupo_jub) {
                    // Opens the report dialog; the share popup is then closed by the check below
                    // like every other row.
                    showPupoDialog();
                }
                // The isShowing guard skips the dismiss when the popup has already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return convertView;
    }

    /**
     * 弹出 pupo
     */
    private void showPupoDialog() {
        // Builds a full-width dialog pinned to the bottom, with a RecyclerView driven by
        // DialogPupo. The dialog is shown before the adapter is added, and the rows then appear
        // through the DelegateAdapter.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pet_article_detail_pupo, null);
        RecyclerView reportRecyclerView = inflate.findViewById(R.id.pupo_recycler);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        reportRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        reportRecyclerView.setRecycledViewPool(viewPool);
        // Keeps at most 2 spare views of view type 0 in this dialog's own pool.
        viewPool.setMaxRecycledViews(0, 2);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        reportRecyclerView.setAdapter(delegateAdapter);
        final Dialog pupoDialog = new Dialog(context, R.style.dialog);
        pupoDialog.setContentView(inflate);
        Window dialogWindow = pupoDialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        pupoDialog.show();
        // The adapter receives pupoDialog so that a successful submit can close it.
        DialogPupo dialogPupo = new DialogPupo(context, R.layout.activity_report_item, pupoDialog);
        delegateAdapter.addAdapter(dialogPupo);
        inflate.findViewById(R.id.but_article_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pupoDialog.isShowing()) {
                    pupoDialog.dismiss();
                }
            }
        });
        // The rl_free area closes the dialog the same way as the button above it.
        inflate.findViewById(R.id.rl_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pupoDialog.isShowing()) {
                    pupoDialog.dismiss();
                }
            }
        });
    }


    /**
     * Seven fixed report reasons, one per row. The count of 7 passed to super must match the
     * length of reasons, or binding indexes past the array.
     */
    public class DialogPupo extends BaseDelegeteAdapter {
        private Context context;
        private Dialog dialog;
        private String[] reasons = new String[]{"色情低俗", "谣言", "欺诈恶意营销", "标题夸张", "内容过时", "抄袭", "反动"};

        public DialogPupo(Context context, int layoutId, Dialog alertDialog) {
            super(context, new LinearLayoutHelper(1), layoutId, 7);
            this.context = context;
            dialog = alertDialog;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            super.onBindViewHolder(baseViewHolder, position);
            baseViewHolder.setText2(R.id.report_item, reasons[position]);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap makes a new WaitDialog and stores it on the outer adapter, where
                    // the submit callbacks dismiss it.
                    outerAdapter().waitDialog = new WaitDialog(context);
                    outerAdapter().waitDialog.show();
                    // Assumes the local store returns an account, since its id, token and phone
                    // are read without a null check.
                    UserAccount userAccount = new PetHistoryDao(context).queryAccount();
                    // Type 7 sends circleId and type 6 sends detailId, both set to urlId. Every
                    // other type sends feedback, where the chosen reason fills both feedReason and
                    // feedContent, along with the account phone.
                    if (shareType == 7) {
                        Map<String, String> map = new HashMap<>();
                        map.put("accountId", userAccount.getAccountId());
                        map.put("circleId", shareBean.getUrlId());
                        map.put("reportContent", reasons[position]);
                        map.put("token", userAccount.getToken());
                        outerAdapter().submitHealthReport(map, dialog);
                    } else if (shareType == 6) {
                        Map<String, String> map = new HashMap<>();
                        map.put("accountId", userAccount.getAccountId());
                        map.put("detailId", shareBean.getUrlId());
                        map.put("reportContent", reasons[position]);
                        map.put("token", userAccount.getToken());
                        outerAdapter().submitFoodReport(map, dialog);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("token", userAccount.getToken());
                        map.put("feedReason", reasons[position]);
                        map.put("feedContent", reasons[position]);
                        map.put("feedPhone", userAccount.getPhone());
                        outerAdapter().submitFeedback(map, dialog);
                    }
                }
            });
        }

        /**
         * Gives the inner class the enclosing adapter, so it can write waitDialog and reach the
         * private submit methods.
         */
        final ArticleDetailPupoAdapter outerAdapter() {
            return ArticleDetailPupoAdapter.this;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback(HashMap<String, String> hashMap, Dialog dialog) {
        // On a result, status "1001" shows the re-login toast, and "2000" shows the success toast
        // and closes the report dialog. Any other status shows the server's msg. On an error, only
        // the wait dialog closes and the message is logged, so the report dialog stays open.
        CentreAddPetFeedLoad.getInstance().addPetFeed(hashMap).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps addCommentUps) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                if (addCommentUps.getStatus().equals("1001")) {
                    CustomToastUtil.showToastText(context, "请重新登录");
                } else if (addCommentUps.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(context, "反馈成功,我们会尽快处理.");
                    dialog.dismiss();
                } else {
                    CustomToastUtil.showToastText(context, addCommentUps.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                LogUtil.log("wh", throwable.getMessage());
            }
        });
    }

    /**
     * 提交食物举报
     */
    private void submitFoodReport(Map<String, String> map, Dialog dialog) {
        // Follows the same status handling as submitFeedback, but calls the food report load and
        // logs under this class's name.
        PetFoodsLoad.getInstance().reportFood(map).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                if (baseBaenResult.getStatus().equals("1001")) {
                    CustomToastUtil.showToastText(context, "请重新登录");
                } else if (baseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(context, "反馈成功,我们会尽快处理.");
                    dialog.dismiss();
                } else {
                    CustomToastUtil.showToastText(context, baseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                LogUtil.log("ArticleDetailPupoAdapter", throwable.getMessage());
            }
        });
    }

    /**
     * 提交圈子举报
     */
    private void submitHealthReport(Map<String, String> map, Dialog dialog) {
        // Follows the same status handling as submitFeedback, but calls the circle report load. On
        // an error, it logs before closing the wait dialog.
        PetHealthLoad.getInstance().reportCircle(map).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }

                if (baseBaenResult.getStatus().equals("1001")) {
                    CustomToastUtil.showToastText(context, "请重新登录");
                } else if (baseBaenResult.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(context, "反馈成功,我们会尽快处理.");
                    dialog.dismiss();
                } else {
                    CustomToastUtil.showToastText(context, baseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("ArticleDetailPupoAdapter", throwable.getMessage());
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
            }
        });
    }

}
