/*
 * Binds a list of SelectUserId records to rows of a vlayout delegate adapter that uses the friend
 * child layout. The row count comes from the users list, not from the count passed to the base
 * constructor, and setUsers replaces the list and asks for a full rebind. Each bind fills name,
 * sex and signature, turns the distance string into a km or m label, loads the avatar as a circle
 * through GlideImageLoader and then rescales the text sizes.
 */
package com.pet.online.fragments.massage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.fragments.massage.bean.SelectUserId;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetSelectFriendAdapter extends BaseDelegeteAdapter {

    private Context context;
    private List<SelectUserId> users;

    public PetSelectFriendAdapter(Context context, List<SelectUserId> users, int count) {
        super(context, new LinearLayoutHelper(), R.layout.fragment_friend_child, count);
        this.users = users;
        this.context = context;
        // Called only for its effect on UIUtils with this context; the returned instance is
        // dropped.
        UIUtils.getInstance(context);
    }

    public void setUsers(List<SelectUserId> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // users must not be null, or this call throws.
        return users.size();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivMassageImage = (ImageView) holder.findView(R.id.iv_massage_image);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        CheckBox cbSex = (CheckBox) holder.findView(R.id.cb_sex);
        TextView tvMassageDetail = (TextView) holder.findView(R.id.tv_massage_detail);
        LinearLayout llTitle = (LinearLayout) holder.findView(R.id.ll_title);
        TextView tvJuli = (TextView) holder.findView(R.id.tv_juli);
        LinearLayout llConut = (LinearLayout) holder.findView(R.id.ll_conut);
        // Set on each bind, since recycled rows may come from other layouts' state; 80 of 255
        // alpha.
        cbSex.getBackground().setAlpha(80);
        tvTitle.setText(users.get(position).getUserName());
        cbSex.setText(users.get(position).getUserSex());
        tvMassageDetail.setText(users.get(position).getUserSign());
        // Empty text, null, or the literal "null" in any case leave the label blank. Other text
        // goes to Double.valueOf, which throws NumberFormatException when it is not a number.
        if (!TextUtils.isEmpty(users.get(position).getDistance()) && !"null".equalsIgnoreCase(users.get(position).getDistance())) {
            Double aDouble = Double.valueOf(users.get(position).getDistance());
            // Values above 1 are shown as kilometres, values up to 1 as metres. For example "2.5"
            // gives "2.5km", "0.35" gives 350.0 and "350.0m", and exactly "1" gives "1000.0m".
            if (aDouble > 1) {
                tvJuli.setText(aDouble + "km");
            } else {
                tvJuli.setText(aDouble * 1000 + "m");
            }
        } else {
            tvJuli.setText("");
        }
        // centerInside and circleCrop results are reassigned, while placeholder, error and
        // fallback ignore their return values, which is why CheckResult is suppressed. The same
        // default head image is used while loading, on load failure and when the image URL is
        // null.
        RequestOptions options = new RequestOptions();
        options = options.centerInside();
        options = options.circleCrop();
        options.placeholder(R.mipmap.my_head_not_log_in);
        options.error(R.mipmap.my_head_not_log_in);
        options.fallback(R.mipmap.my_head_not_log_in);
        GlideImageLoader glideImageLoader = new GlideImageLoader(options);
        glideImageLoader.displayImage(context, users.get(position).getUserImg(), ivMassageImage);
        // 字体大小: 距离12 姓名15 签名12 男女9
        ViewCalculateUtil.setTextViewSize(tvJuli, 12);
        ViewCalculateUtil.setTextViewSize(tvTitle, 15);
        ViewCalculateUtil.setTextViewSize(tvMassageDetail, 12);
        ViewCalculateUtil.setCheckBoxTextSize(cbSex, 9);
    }
}
