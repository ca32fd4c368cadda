/*
 * Builds and shows two centered share cards through PetDialog.Builder: one for a help post, and
 * one for an adoption or pairing post. In each onBuild callback a holder binds the inflated root
 * view, then the code fills titles, texts, an image grid and a QR code made from
 * URLConstant.SHARE_URL. Three share buttons turn llDetailContent into an image and pass it to a
 * ShareSDK platform. All three buttons of one dialog report to a single MyShareListener.
 * splitImageUrls picks the cover image out of the comma-separated image field of a bean.
 */
package com.pet.online.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pet.online.R;
import com.pet.online.city.adapter.PetBlindDateDetailInfoAdapter;
import com.pet.online.city.adapter.PetGridAdapter;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.foods.adapter.ImageGridAdapter;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.retrofit.URLConstant;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.UtilsCode;
import com.pet.online.view.PetGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * describe ：同城分享弹窗
 */
public class PetCitytonchengShareDialog {

    /**
     * Shows the help card for data: its title, its content, and its images in a three-column grid.
     * Taps on the close icon or on the card body dismiss the dialog.
     */
    public static void showHelpDialog(Context context, PetHelpAllBean data) {
        // context must be an AppCompatActivity, since it is cast here to reach the fragment
        // manager. Any other Context type throws ClassCastException before the dialog is built.
        new PetDialog.Builder(context, ((AppCompatActivity) context).getSupportFragmentManager())
                .setDialogView(R.layout.pet_city_zixng_toncheng_dialog)
                .setAnimStyle(R.style.translate_style) // add dialog enter and exit animations to this window
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new IDialog.OnBuildListener() { //the callback of setting ui which can be used to setOnClickListener or other operations in view
                    @Override
                    public void onBuild(IDialog dialog, View rootView, int  i) {
                        // Constructing the holder binds the views and scales their text sizes, so
                        // every holder field below is ready to use.
                        final ViewHolder holder = new ViewHolder(rootView);
                        String image = data.getHelpImg();
                        List<String> mImage = new ArrayList<>();
                        // TextUtils.isEmpty covers both null and an empty string. The literal text
                        // null, in any letter case, also counts as having no images, which leaves
                        // the list and the grid empty.
                        if (!TextUtils.isEmpty(image) && !"null".equalsIgnoreCase(image)) {
                            if (image.contains(",")) {
                                // "a.png,b.png" gives two entries. Arrays.asList returns a
                                // fixed-size list, so later add calls on mImage would throw in
                                // this branch. split drops trailing empty strings, so "a.png,"
                                // yields only a.png.
                                mImage = Arrays.asList(image.split(","));
                            } else {
                                mImage.add(image);
                            }
                        }
                        holder.petGridView.setAdapter(new ImageGridAdapter(context,mImage));
                        // The grid shows three images per row, so for example five images take two
                        // rows.
                        holder.petGridView.setNumColumns(3);
                        // The QR code always encodes URLConstant.SHARE_URL, no matter which post
                        // is shown.
                        holder.ivCodeImage.setImageBitmap(UtilsCode.createQRCode(URLConstant.SHARE_URL, true));
                        // One listener is created per build and shared by all three share buttons
                        // of this dialog.
                        final MyShareListener listener = new MyShareListener(context);
                        holder.tvTitle.setText("同城求助");
                        holder.tvName.setText(data.getHelpTitle());
                        holder.tvDetail.setText(data.getHelpContent());
                        holder.tv2.setText("查看更多同城信息");
                        holder.tvWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bitmap is taken at click time, so the shared image shows
                                // whatever llDetailContent displays at that moment. The Wechat
                                // platform receives it as in-memory image data rather than as a
                                // file.
                                Bitmap bitmap = UtilsCode.getViewBitmap(holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImageData(bitmap);
                                sp.setTitle("petpet");
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                wechat.setPlatformActionListener(listener);
                                wechat.share(sp);
                            }
                        });

                        holder.tvFriends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the Wechat button, WechatMoments gets a path.
                                // saveViewBitmap renders the same layout and returns the String
                                // that is passed to setImagePath.
                                String path = UtilsCode.saveViewBitmap(context, holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                Platform friends = ShareSDK.getPlatform(WechatMoments.NAME);
                                sp.setText("petpet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(path);
                                friends.setPlatformActionListener(listener); // 设置分享事件回调
                                friends.share(sp);
                            }
                        });
                        holder.tvQq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // QQ, like Moments, shares by image path, and it also receives a
                                // title and a text.
                                final String path = UtilsCode.saveViewBitmap(context, holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setText("图片分享");
                                sp.setTitle("Pet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(path);
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                qq.setPlatformActionListener(listener); // 设置分享事件回调
                                qq.share(sp);
                            }
                        });

                        holder.ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Tapping the card body also closes the dialog. Only the three share
                        // labels start a share.
                        holder.llDetailContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();

    }


    /**
     * Shows the adoption card when type is 1 (from fosterAllBean) or the pairing card when type is
     * 2 (from petBean). petBlindDate only serves as a helper that fills the grid item list. For
     * any other type, or when the matching bean is null, only the QR code and the button actions
     * are set.
     */
    public static void showShareDialog(Context context,int type, PetLoveBean petBean,
                                       PetBlindDateDetailInfoAdapter petBlindDate, PetsFosterAllBean fosterAllBean) {
        new PetDialog.Builder(context, ((AppCompatActivity) context).getSupportFragmentManager())
                .setDialogView(R.layout.pet_city_zixng_dialog)
                .setAnimStyle(R.style.translate_style) // add dialog enter and exit animations to this window
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.2f)
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setBuildChildListener(new IDialog.OnBuildListener() { //the callback of setting ui which can be used to setOnClickListener or other operations in view
                    @Override
                    public void onBuild(IDialog dialog, View rootView, int  i) {
                        final ViewHolderShare holder = new ViewHolderShare(rootView);
                        // Each field starts as an empty string. The branches overwrite them from
                        // the bean, and nothing reads them outside a branch.
                        String petSex = "";
                        String petType = "";
                        String petNature = "";
                        String petNick = "";
                        String petRepellent = "";
                        String petAge = "";
                        String petImmune = "";
                        // Filled by the petBlindDate helpers and then shown as the grid items,
                        // with petNature passed separately.
                        List<String> mages = new ArrayList<>();
                        // The adoption branch reads only fosterAllBean and ignores petBean. If
                        // fosterAllBean is null, the layout's inflated content stays as it is.
                        if (type == 1) {//领养信息分享
                            if (fosterAllBean != null) {
                                petSex = fosterAllBean.getPetSex();
                                petType = fosterAllBean.getPetType();
                                petNature = fosterAllBean.getPetNature();
                                petNick = fosterAllBean.getPetNick();
                                petRepellent = fosterAllBean.getPetRepellent();
                                petAge = fosterAllBean.getPetAge();
                                petImmune = fosterAllBean.getPetImmune();
                                // The arguments go in the order age, repellent, sex, nick, immune,
                                // which differs from how the locals are declared. Any change must
                                // follow the helper's parameter order.
                                petBlindDate.addPetInfo(mages,petAge,petRepellent,petSex,petNick,petImmune);
                                // The adoption card adds a sterilization item with its label,
                                // where the pairing card adds a fee item instead.
                                petBlindDate.addStatusItem(mages,fosterAllBean.getPetSterilization(),"绝育");
                                // Only the first URL becomes the cover image. An all-comma petImg
                                // splits to an empty array and gets the fallback drawable. An
                                // empty or "null" petImg gives one null slot, which also gets
                                // the fallback drawable.
                                String[] aImages = splitImageUrls(fosterAllBean.getPetImg());
                                if (aImages != null && aImages.length >= 1 && aImages[0] != null) {
                                    new GlideImageLoader().displayImage(context, aImages[0], holder.ivImageDetail);
                                } else {
                                    new GlideImageLoader().displayImage(context, R.mipmap.consult_detail, holder.ivImageDetail);
                                }
                                // petNature goes to PetGridAdapter as its own argument, not as a
                                // list item.
                                holder.petGridView.setAdapter(new PetGridAdapter(mages, context, petNature));
                                holder.ivType.setImageResource(R.mipmap.pop_icon_adopt);
                                holder.ivTypeImage.setImageResource(R.mipmap.pet_city_share_lingyang);
                                holder.tvTitle.setText("领养要求");
                                holder.tvContent.setText(fosterAllBean.getPetFactor());
                                holder.tvName.setText(petType);
                                holder.tv2.setText("申请领养小可爱");
                            }
                        } else if(type == 2){
                            if (petBean != null) {
                                petSex = petBean.getPetSex();
                                petType = petBean.getPetType();
                                petNature = petBean.getPetNature();
                                petNick = petBean.getPetNick();
                                petRepellent = petBean.getPetRepellent();
                                petAge = petBean.getPetAge();
                                petImmune = petBean.getPetImmune();
                                petBlindDate.addPetInfo(mages,petAge,petRepellent,petSex,petNick,petImmune);
                                // Pairing cards end the grid with the fee item taken from
                                // getPetFree.
                                petBlindDate.addFeeItem(mages,petBean.getPetFree());
                                holder.petGridView.setAdapter(new PetGridAdapter(mages, context, petNature));
                                // Uses the same cover rule as the adoption branch: the first URL
                                // if present, otherwise the consult_detail drawable.
                                String[] aImages = splitImageUrls(petBean.getPetImg());
                                if (aImages != null && aImages.length >= 1 && aImages[0] != null) {
                                    new GlideImageLoader().displayImage(context, aImages[0], holder.ivImageDetail);
                                } else {
                                    new GlideImageLoader().displayImage(context, R.mipmap.consult_detail, holder.ivImageDetail);
                                }
                                holder.ivType.setImageResource(R.mipmap.pop_icon_pairing);
                                holder.ivTypeImage.setImageResource(R.mipmap.pop_claws);
                                holder.tvTitle.setText("配对要求");
                                holder.tvContent.setText(petBean.getPetContent());
                                holder.tvName.setText(petType);
                                holder.tv2.setText("给小可爱找个伴");
                            }
                        }


                        // Set for every type, including the ones where the branches above filled
                        // nothing.
                        holder.ivCodeImage.setImageBitmap(UtilsCode.createQRCode(URLConstant.SHARE_URL, true));
                        final MyShareListener listener = new MyShareListener(context);
                        holder.tvWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captured at the moment of the click, so the image reflects what
                                // is currently shown.
                                Bitmap bitmap = UtilsCode.getViewBitmap(holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImageData(bitmap);
                                sp.setTitle("petpet");
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                wechat.setPlatformActionListener(listener);
                                wechat.share(sp);
                            }
                        });

                        holder.tvFriends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Moments receives a stored image by path instead of bitmap data.
                                String path = UtilsCode.saveViewBitmap(context, holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                Platform friends = ShareSDK.getPlatform(WechatMoments.NAME);
                                sp.setText("petpet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(path);
                                friends.setPlatformActionListener(listener); // 设置分享事件回调
                                friends.share(sp);
                            }
                        });
                        holder.tvQq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // QQ also shares by path, with a fixed text and title added.
                                final String path = UtilsCode.saveViewBitmap(context, holder.llDetailContent);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setText("图片分享");
                                sp.setTitle("Pet");
                                sp.setShareType(Platform.SHARE_IMAGE);
                                sp.setImagePath(path);
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                qq.setPlatformActionListener(listener); // 设置分享事件回调
                                qq.share(sp);
                            }
                        });

                        // Tapping ivShare dismisses the dialog without sharing anything.
                        holder.ivShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Tapping the card body closes the dialog as well.
                        holder.llDetailContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();

    }

    // Splits a comma-separated image list; always yields at least one slot
    @NotNull
    private static String[] splitImageUrls(String imges) {
        // The default is one null slot, which is returned when imges is null, empty or the text
        // null.
        String[] aImages = new String[1];
        if (!TextUtils.isEmpty(imges) && !"null".equalsIgnoreCase(imges)) {
            if (imges.contains(",")) {
                // "x.png,y.png" gives [x.png, y.png]. Trailing empty strings are dropped, so ",,"
                // gives an empty array, and the callers' length check handles that case.
                aImages = imges.split(",");
            } else {
                // A single URL without commas fills the default slot.
                aImages[0] = imges;
            }
        }
        return aImages;
    }

    /**
     * Holds the views of the pet_city_zixng_dialog layout used by showShareDialog. ButterKnife
     * fills the fields in the constructor.
     */
    static class ViewHolderShare {
        @BindView(R.id.iv_image_detail)
        ImageView ivImageDetail;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.pet_grid_view)
        PetGridView petGridView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_type_image)
        ImageView ivTypeImage;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_code_image)
        ImageView ivCodeImage;
        @BindView(R.id.ll_detail_content)
        LinearLayout llDetailContent;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_friends)
        TextView tvFriends;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_share)
        ImageView ivShare;

        ViewHolderShare(View view) {
            // Binding must come before the size calls, because they read the bound fields, which
            // are null until then.
            ButterKnife.bind(this, view);
            // The scaled sizes are title 16, name 19, share labels 11, captions 10 and content 15.
            // ViewHolder swaps the title and name sizes.
            ViewCalculateUtil.setTextViewSize(tvTitle, 16);
            ViewCalculateUtil.setTextViewSize(tvName, 19);
            ViewCalculateUtil.setTextViewSize(tvWechat, 11);
            ViewCalculateUtil.setTextViewSize(tvFriends, 11);
            ViewCalculateUtil.setTextViewSize(tvQq, 11);
            ViewCalculateUtil.setTextViewSize(tv1, 10);
            ViewCalculateUtil.setTextViewSize(tv2, 10);
            ViewCalculateUtil.setTextViewSize(tvContent, 15);
        }
    }


    /**
     * Holds the views of the help layout pet_city_zixng_toncheng_dialog. Unlike ViewHolderShare it
     * has a close icon, a detail text and animBackView, but no cover image.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.pet_grid_view)
        PetGridView petGridView;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_code_image)
        ImageView ivCodeImage;
        @BindView(R.id.ll_detail_content)
        LinearLayout llDetailContent;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_friends)
        TextView tvFriends;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.anim_back_view)
        RelativeLayout animBackView;

        ViewHolder(View view) {
            // Binds first so that the sizing calls below operate on real views.
            ButterKnife.bind(this, view);
            // Here the title is larger than the name (19 against 16), the reverse of
            // ViewHolderShare, and the detail text uses 15.
            ViewCalculateUtil.setTextViewSize(tvTitle, 19);
            ViewCalculateUtil.setTextViewSize(tvName, 16);
            ViewCalculateUtil.setTextViewSize(tvWechat, 11);
            ViewCalculateUtil.setTextViewSize(tvFriends, 11);
            ViewCalculateUtil.setTextViewSize(tvQq, 11);
            ViewCalculateUtil.setTextViewSize(tv1, 10);
            ViewCalculateUtil.setTextViewSize(tv2, 10);
            ViewCalculateUtil.setTextViewSize(tvDetail, 15);
        }
    }
}
