/*
 * Binds one detail card in a vlayout list for one of three post kinds: a circle post, a help
 * request or a review, chosen by showType. onBindViewHolder reads the title, content, like and
 * comment counts, like flag and a comma-separated image string from the matching bean. It fills
 * the shared views and shows a three-column image grid when there are images. Clicks on the
 * avatar, like and comment icons go to the OnClistListener, together with the bind position. Each
 * bean setter replaces its bean and rebinds, so the owner can supply data after construction.
 */
package com.pet.online.city.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetHealthCircleBean;
import com.pet.online.city.bean.PetHelpAllBean;
import com.pet.online.city.bean.PetReviewBean;
import com.pet.online.foods.adapter.ImageGridAdapter;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetExpandableTextView;
import com.pet.online.view.PetGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PetReviewDetailAdapter extends BaseDelegeteAdapter {
    private Context context;
    private PetReviewBean reviewBean;
    private PetHelpAllBean helpBean;
    private PetHealthCircleBean circleBean;
    /**
     * Besides the 0 and 1 in the note, 2 selects the circle bean, and any other value binds empty
     * strings.
     */
    private int showType ;//显示帮助0还是显示评测页面1
    /**
     * Null until setClickListener is called; every click handler checks for null and does nothing
     * in that case.
     */
    private OnClistListener clickListener;

    /**
     * Replaces the help bean and calls notifyDataSetChanged, so the card is bound again with the
     * new data.
     */
    public void setHelpBean(PetHelpAllBean helpBean) {
        this.helpBean = helpBean;
        notifyDataSetChanged() ;
    }

    public PetReviewDetailAdapter(Context context,PetHelpAllBean helpBean, PetReviewBean reviewBean,PetHealthCircleBean circleBean, int showType,int resId) {
        // Uses a linear vlayout helper and the pet_review_detail_info layout; resId is passed on
        // to BaseDelegeteAdapter unchanged.
        super(context, new LinearLayoutHelper(), R.layout.pet_review_detail_info, resId);
        this.context = context;
        this.helpBean = helpBean;
        this.showType = showType;
        this.reviewBean = reviewBean;
        this.circleBean = circleBean;
        // Called with the context at construction, before any bind sizes text through
        // ViewCalculateUtil.
        UIUtils.getInstance(context);

    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // One-element arrays let the anonymous click listeners below read values that the branches
        // assign after the arrays are declared; both are set before the listeners are built.
        final String[] upsFlag = new String[1];
        final String[] actionValue = new String[1];
        TextView tv_user_name = (TextView) holder.findView(R.id.tv_user_name);
        TextView exp_text = (PetExpandableTextView) holder.findView(R.id.exp_text);
        GridView pet_grid = (PetGridView) holder.findView(R.id.pet_grid);
        ImageView iv_like_sel = (ImageView) holder.findView(R.id.iv_like_sel);
        TextView tv_like_sel_number = (TextView) holder.findView(R.id.tv_like_sel_number);
        ImageView iv_comment_icon = (ImageView) holder.findView(R.id.iv_comment_icon);
        TextView tv_comment_number = (TextView) holder.findView(R.id.tv_comment_number);
        LinearLayout llLayout = (LinearLayout) holder.findView(R.id.ll_item);
        View rlLayout = holder.findView(R.id.rl_comment);
        // The comment bar is always shown and ll_item always hidden, even when a null bean makes
        // the method return early below.
        rlLayout.setVisibility(View.VISIBLE);
        RelativeLayout rl_review_title =(RelativeLayout) holder.findView(R.id.rl_review_title);//标题
        llLayout.setVisibility(View.GONE);

        TextView tv_time = (TextView) holder.findView(R.id.tv_time);//测评页面时间
        TextView tv_city_time = (TextView) holder.findView(R.id.tv_city_time);//城市页面时间
        ViewCalculateUtil.setTextViewSize(tv_user_name, 17);//测评，帮助详情页面标题
        ViewCalculateUtil.setTextViewSize(exp_text, 15);//测评，帮助详情页面内容
        ViewCalculateUtil.setTextViewSize(tv_like_sel_number, 12);//喜欢数量
        ViewCalculateUtil.setTextViewSize(tv_comment_number, 12);//评论数量
        ViewCalculateUtil.setTextViewSize(tv_time, 11);//时间

        // Stays empty unless the picture string holds at least one entry; an empty list keeps the
        // grid hidden.
        List<String> helpImageList =  new ArrayList<String>();
        String circleCommen;//评论数量
        String circleUps;//点赞数量
        String circleTitle;//标题
        String contents;//内容
        String helpPictures;//图集
        // Each branch returns early when its bean is null, and the remaining views keep whatever
        // they showed before.
        if (showType == 2){//显示圈子数据
            if (circleBean == null) return;
            TextView tv_time_circle = (TextView) holder.findView(R.id.tv_time_circle);//时间
            tv_time_circle.setVisibility(View.VISIBLE);
            tv_time_circle.setText(Utils.formatTime(circleBean.getCreateTime(), 0));
            ViewCalculateUtil.setTextViewSize(tv_time_circle, 11);

            upsFlag[0] = circleBean.getCircleUpsFlag();//是否点赞
            circleCommen = circleBean.getCircleCommons();//评论数量
            circleUps = circleBean.getCircleUps();//点赞数量
            circleTitle = circleBean.getCircleTitle();//标题
            contents = circleBean.getCircleContent();//内容
            helpPictures = circleBean.getCircleImg();//图集
            ImageView iv_pet_head_city = (ImageView) holder.findView(R.id.iv_pet_head_city);//头像
            TextView tv_pet_name_city = (TextView) holder.findView(R.id.tv_pet_name_city);//昵称
            CheckBox cb_sex = (CheckBox) holder.findView(R.id.cb_sex);//性别

            String petHead = circleBean.getHeadImg();
            // A head image that is empty or the text "null" loads the default avatar directly.
            // Otherwise the image is circle-cropped, with the same default as placeholder,
            // fallback and error image.
            if (!TextUtils.isEmpty(petHead) && !petHead.equalsIgnoreCase("null")) {
                RequestOptions options = new RequestOptions().circleCrop();
                options.fallback(R.mipmap.the_default_avatar_bule);
                options.placeholder(R.mipmap.the_default_avatar_bule);
                options.error(R.mipmap.the_default_avatar_bule);
                new GlideImageLoader(options).displayImage(context, petHead, iv_pet_head_city);
            } else {
                new GlideImageLoader().displayImage(context, R.mipmap.the_default_avatar_bule, iv_pet_head_city);
            }

            tv_pet_name_city.setText(circleBean.getNickName());
            rl_review_title.setVisibility(View.VISIBLE);
            // Circle posts show no sex/age badge and neither of the other two time views; their
            // time goes to tv_time_circle.
            cb_sex.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_city_time.setVisibility(View.GONE);

            iv_pet_head_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        // Reads the account id from the circleBean field when the click happens,
                        // not when the card is bound.
                        clickListener.onAvatarClick(v, circleBean.getAccountId());
                    }
                }
            });
        }else if (showType == 0){//帮助详情
            if (helpBean == null) return;
            upsFlag[0] = helpBean.getHelpUpsFlag();//是否点赞
            circleCommen = helpBean.getHelpComments();//评论数量
            circleUps = helpBean.getHelpUps();//点赞数量
            circleTitle = helpBean.getHelpTitle();//标题
            contents = helpBean.getHelpContent();//内容
            helpPictures = helpBean.getHelpImg();//图集
            tv_time.setVisibility(View.GONE);
            tv_city_time.setVisibility(View.VISIBLE);
            tv_city_time.setText(Utils.formatTime(helpBean.getCreateTime(), 0));
            ViewCalculateUtil.setTextViewSize(tv_city_time, 11);

            ImageView iv_pet_head_city = (ImageView) holder.findView(R.id.iv_pet_head_city);//头像
            TextView tv_pet_name_city = (TextView) holder.findView(R.id.tv_pet_name_city);//昵称
            CheckBox cb_sex = (CheckBox) holder.findView(R.id.cb_sex);//性别
            cb_sex.setVisibility(View.VISIBLE);
            // Sets the badge background to an alpha of 40 out of 255.
            cb_sex.getBackground().setAlpha(40);
            // The nickname, gender and birthday below are read through the same getAccount() call
            // as this head image.
            String pictureUrlUrl = helpBean.getAccount().getHeadImg();
            if (!TextUtils.isEmpty(pictureUrlUrl) && !pictureUrlUrl.equalsIgnoreCase("null")) {
                RequestOptions options = new RequestOptions().circleCrop();
                options.fallback(R.mipmap.the_default_avatar_bule);
                options.placeholder(R.mipmap.the_default_avatar_bule);
                options.error(R.mipmap.the_default_avatar_bule);
                new GlideImageLoader(options).displayImage(context, pictureUrlUrl, iv_pet_head_city);
            } else {
                new GlideImageLoader().displayImage(context, R.mipmap.the_default_avatar_bule, iv_pet_head_city);
            }

            tv_pet_name_city.setText(helpBean.getAccount().getNickName());
            rl_review_title.setVisibility(View.VISIBLE);

            //性别
            try {
                // A gender containing 男 checks the badge. Any exception in the lookup, such as a
                // missing gender, leaves it unchecked.
                if (helpBean.getAccount().getGender().contains("男")) {
                    cb_sex.setChecked(true);
                } else {
                    cb_sex.setChecked(false);
                }
            } catch (Exception e) {
                cb_sex.setChecked(false);
            }
            //年龄
            try {
                // An empty or "null" birthday leaves the badge text as it was. A parse or format
                // failure shows 1岁 instead.
                String pet_age = helpBean.getAccount().getBirthday();
                if (!TextUtils.isEmpty(pet_age) && !pet_age.equalsIgnoreCase("null"))
                    cb_sex.setText(Utils.formatAge(DateUtil.parseDate(pet_age)));
            } catch (Exception e) {
                cb_sex.setText("1岁");
            }

        }else if (showType == 1) {//显示测评数据
            if (reviewBean == null) return;
            // Reviews hide the avatar title row and show only tv_time; its size is set to 12 here,
            // after the shared 11 above.
            rl_review_title.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            tv_city_time.setVisibility(View.GONE);
            ViewCalculateUtil.setTextViewSize(tv_time, 12);//时间
            upsFlag[0] = reviewBean.getFocusUpsFlag();//是否点赞
            circleCommen = reviewBean.getFocusComments();//评论数量
            helpPictures = reviewBean.getFocusImg();//图集
            circleTitle = reviewBean.getFocusTitle();//标题
            contents = reviewBean.getFocusContent();//内容
            String createTime = reviewBean.getCreateTime();//创建时间
            circleUps = reviewBean.getFocusUps();//点赞数量
            tv_time.setText(Utils.formatTime(createTime, 0));
        }else {
            // Unknown showType values fall back to empty strings, so the shared code below reads
            // no nulls.
            upsFlag[0] = "";//是否点赞
            circleCommen = "";//评论数量
            helpPictures = "";//图集
            circleTitle ="";//标题
            contents = "" ;//内容
            // The count texts below show a count of "0" as blank. For example, "0" likes show
            // nothing and "12" shows 12.
            circleUps = "";//点赞数量
        }
        //点赞数量
        tv_like_sel_number.setText(circleUps.equals("0")?"":circleUps);
        //内容
        exp_text.setText(contents);
        //标题
        tv_user_name.setText(circleTitle);
        //图集处理
        if (!TextUtils.isEmpty(helpPictures) && !"null".equalsIgnoreCase(helpPictures)) {
            // Splits a comma list into one URL per entry, so "a.jpg,b.jpg" gives two images. A
            // single value without commas becomes a one-element list.
            if (helpPictures.contains(",")) {
                String[] helpPicturesStr = helpPictures.split(",");
                helpImageList = Arrays.asList(helpPicturesStr);
            } else {
                helpImageList.add(helpPictures);
            }
        }
        //评论数量
        tv_comment_number.setText(circleCommen.equals("0")?"":circleCommen);
        // Only a flag of exactly "1" means already liked: it shows the selected icon and prepares
        // action "2". Any other, empty or "null" flag shows the plain icon with action "1".
        if (!TextUtils.isEmpty(upsFlag[0]) && !"null".equalsIgnoreCase(upsFlag[0])) {
            if (upsFlag[0].equals("1")) {
                iv_like_sel.setImageResource(R.mipmap.home_icon_like_sel_small);
                actionValue[0] = "2";
            } else {
                iv_like_sel.setImageResource(R.mipmap.home_icon_like_nor);
                actionValue[0] = "1";
            }
        }else {
            iv_like_sel.setImageResource(R.mipmap.home_icon_like_nor);
            actionValue[0] = "1";
        }

        // Like clicks report flag 1 with actionValue, so the listener receives the opposite of the
        // current like state.
        iv_like_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onActionClick(v,1, actionValue[0], position);
                }
            }
        });
        // Comment clicks report flag 2 and pass the raw like flag rather than an action value.
        iv_comment_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onActionClick(v,2, upsFlag[0], position);
                }
            }
        });

        if (helpImageList.size() > 0) {
            pet_grid.setVisibility(View.VISIBLE);
            // A new ImageGridAdapter is built on every bind from the parsed list.
            ImageGridAdapter adpter = new ImageGridAdapter(context, helpImageList);
            pet_grid.setAdapter(adpter);
            //设置3列显示
            pet_grid.setNumColumns(3);
        } else {
            pet_grid.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the review bean and rebinds, for when review data arrives after construction.
     */
    public void setReviewBean(PetReviewBean reviewBean) {
        this.reviewBean = reviewBean;
        notifyDataSetChanged();
    }

    /**
     * Replaces the circle bean and rebinds, like the other bean setters.
     */
    public void setCircleBean(PetHealthCircleBean circleBean) {
        this.circleBean = circleBean;
        notifyDataSetChanged();
    }

    public void setClickListener(OnClistListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the card's clicks; the flag in onActionClick is 1 for like and 2 for comment.
     */
    public interface OnClistListener {
        /**
         * 点击
         * @param position 位置
         */
        void onActionClick(View view,  int flag, String value, int position);

        /**
         * 点击
         * @param id     账号id
         */
        void onAvatarClick(View view, String id);

    }
}
