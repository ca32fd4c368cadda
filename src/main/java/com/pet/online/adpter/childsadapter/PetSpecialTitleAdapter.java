/*
 * Binds a section header whose look depends on the title string fixed at construction. "精选好店"
 * shows only the matter title. "宠物日记" and "周边服务" add a gray "更多" link with an arrow that calls
 * MyOnClickListener. "宠物事项" shows detailText, "日记" fills its texts only when showDiary is set, and
 * any other title shows a link that opens MoreSpecialListActivity. setDetailText and setShowDiary
 * rebind through notifyDataSetChanged.
 */
package com.pet.online.adpter.childsadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.activity.MoreSpecialListActivity;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;

/**
 * 头部标题
 * PetSpecialTitleAdapter
 */
public class PetSpecialTitleAdapter extends BaseDelegeteAdapter {
    private String title;
    /**
     * Starts empty, so the "宠物事项" and shown "日记" headers display blank side text until
     * setDetailText is called.
     */
    private String detailText = "";
    private boolean showDiary = false;
    private MyOnClickListener listener;

    public interface MyOnClickListener {
        void onTitleClick(View view, String title);
    }

    private Context context;
    private int pageIndex = 0;

    public PetSpecialTitleAdapter(Context context, int angle, int hight, String title) {
        super(context, new LinearLayoutHelper(), angle, hight);
        this.title = title;
        this.context = context;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView title_mo;
        LogUtil.log("PetSpecialTitleAdapter", showDiary + " " + title);
        TextView pet_recycler_title = holder.findView(R.id.pet_recycle_title);
        pet_recycler_title.setText(title);
        title_mo = holder.findView(R.id.pet_recycle_title_mo);
        RelativeLayout title_layout = holder.findView(R.id.rl_titles_matter);
        RelativeLayout largeLabel = holder.findView(R.id.largeLabel);
        TextView text_mor = holder.findView(R.id.text_mor);
        TextView tv_title_today = holder.findView(R.id.tv_title_today);
        ImageView yin_iv = holder.findView(R.id.iv_yin);
        TextView tv_title_matter = holder.findView(R.id.tv_title_matter);
        TextView text_title_mo_mr = holder.findView(R.id.text_titles);
        // text_titles is hidden on every bind, whatever the title.
        text_title_mo_mr.setVisibility(View.GONE);
        // Sizes are reapplied on each bind: 17 for the two title views and 11 for the three small
        // labels.
        ViewCalculateUtil.setTextViewSize(pet_recycler_title, 17);
        ViewCalculateUtil.setTextViewSize(tv_title_matter, 17);
        ViewCalculateUtil.setTextViewSize(text_mor, 11);
        ViewCalculateUtil.setTextViewSize(title_mo, 11);
        ViewCalculateUtil.setTextViewSize(tv_title_today, 11);
        // The title is fixed at construction, so a given adapter always takes the same branch. A
        // null title would throw at this equals call.
        if (title.equals("精选好店")) {
            title_layout.setVisibility(View.VISIBLE);
            largeLabel.setVisibility(View.GONE);
            tv_title_today.setVisibility(View.GONE);
            tv_title_matter.setText("精选好店");
        } else if (title.equals("宠物日记") || title.equals("周边服务")) {

            title_layout.setVisibility(View.VISIBLE);
            tv_title_matter.setText(title);
            largeLabel.setVisibility(View.GONE);
            tv_title_today.setVisibility(View.VISIBLE);
            tv_title_today.setTextColor(context.getResources().getColor(R.color.gray));
            tv_title_today.setText("更多");
            //在此处添加更多的图标
            Drawable drawable = context.getResources().getDrawable(R.mipmap.my_icon_arrows);
            // setCompoundDrawables draws nothing unless bounds are set, so the arrow gets an
            // explicit 25 × 25 pixel box.
            drawable.setBounds(0, 0, 25, 25);
            tv_title_today.setCompoundDrawables(null, null, drawable, null);
            // The listener field is read at click time, so calling setListener after binding still
            // takes effect.
            tv_title_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleClick(v, title);
                    }
                }
            });
        } else if (title.equals("宠物事项")) {
            title_layout.setVisibility(View.VISIBLE);
            tv_title_matter.setText(title);
            largeLabel.setVisibility(View.GONE);
            tv_title_today.setVisibility(View.VISIBLE);
            tv_title_today.setText(detailText);
        } else if (title.equals("日记")) {
            largeLabel.setVisibility(View.GONE);
            // When showDiary is false, only the two texts are cleared, and title_layout keeps
            // whatever visibility it already had.
            if (!showDiary) {
                tv_title_matter.setText("");
                tv_title_today.setText("");
            } else {
                title_layout.setVisibility(View.VISIBLE);
                tv_title_today.setText(detailText);
                tv_title_matter.setText(title);
            }
        } else {
            title_mo.setVisibility(View.VISIBLE);
            text_mor.setVisibility(View.GONE);

            title_mo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be an Activity for this cast; the title is passed on as the
                    // "type" extra.
                    Intent intent = new Intent(context, MoreSpecialListActivity.class);
                    intent.putExtra("type", title);
                    ((Activity) context).startActivity(intent);
                }
            });
        }

    }

    public void setShowDiary(boolean showDiary) {
        this.showDiary = showDiary;
        notifyDataSetChanged();
    }

    /**
     * No rebind is needed, because the "更多" click handler reads this field when clicked.
     */
    public void setListener(MyOnClickListener listener) {
        this.listener = listener;
    }
}
