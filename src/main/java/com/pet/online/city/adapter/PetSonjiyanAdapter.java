/*
 * Lists pet foster entries as cards in a vlayout, followed by one loading footer. Item positions
 * bind a card with the first image, nickname, follow and apply counts, sex and age badge, adopted
 * mark, highlight text and status tags. The last position binds a PetFootViewHolder, whose state
 * setFootState stores in the shared Utils.defaultValue. Card clicks go to the OnItemClickListener
 * with their position.
 */
package com.pet.online.city.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.WordWrapView;

import java.util.List;

public class PetSonjiyanAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Must be non-null, because the count and every bind read it directly.
     */
    private List<PetsFosterAllBean> items;
    private OnItemClickListener itemClickListener ;

    public PetSonjiyanAdapter(Context context, LayoutHelper layoutHelper, List<PetsFosterAllBean> items) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so 5 items give a count of 6 and position 5 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为尾部
        if (position + 1 == getItemCount()) {
            // Type 2 is the footer and type 1 a pet card; onCreateViewHolder inflates by the same
            // numbers.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given at construction, so the owner decides the layout.
        return layoutHelper;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder itemHolder = (BaseViewHolder) holder;
            ImageView iv_image = (ImageView) itemHolder.findView(R.id.iv_image);//图片
            TextView tv_name = (TextView) itemHolder.findView(R.id.tv_name);//宠物昵称
            TextView tv_guanzhu = (TextView) itemHolder.findView(R.id.tv_guanzhu);//关注人数
            CheckBox cb_sex = (CheckBox) itemHolder.findView(R.id.cb_sex);   //宠物性别
            TextView tv_detail = (TextView) itemHolder.findView(R.id.tv_detail);   //宠物亮点
            WordWrapView wwv_label = (WordWrapView) itemHolder.findView(R.id.wwv_label);  //宠物状态
            ImageView iv_adopted = (ImageView) itemHolder.findView(R.id.iv_adopted);  //已被领养标记

            // Sets the sex badge background to an alpha of 40 out of 255.
            cb_sex.getBackground().setAlpha(40);
            ViewCalculateUtil.setTextViewSize(tv_name, 16);//宠物昵称
            ViewCalculateUtil.setTextViewSize(tv_guanzhu, 11);//关注人数
            ViewCalculateUtil.setTextViewSize((TextView) cb_sex, 9);//年龄
            ViewCalculateUtil.setTextViewSize(tv_detail, 11);//宠物亮点

            String picturesUrl = items.get(position).getPetImg();
            String fristPicture;
            // Only the first entry of a comma list is shown, so "a.jpg,b.jpg" loads a.jpg. An
            // empty or "null" value passes an empty URL, which loads with smlle_image as
            // placeholder, fallback and error image.
            if (!TextUtils.isEmpty(picturesUrl) && !"null".equalsIgnoreCase(picturesUrl)) {
                if (picturesUrl.contains(",")) {
                    fristPicture = picturesUrl.split(",")[0];
                } else {
                    fristPicture = picturesUrl;
                }
            } else {
                fristPicture = "";
            }
            RequestOptions options = new RequestOptions().centerCrop();
            options.fallback(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            options.placeholder(R.mipmap.smlle_image);
            new GlideImageLoader(options).displayImage(context, fristPicture, iv_image);

            String nickName = items.get(position).getPetNick();
            if (!TextUtils.isEmpty(nickName) && !nickName.equalsIgnoreCase("null")) {
                // Names over 10 characters keep the first 10 plus "...". An empty or "null" name
                // clears the text.
                if (nickName.length() > 10) {
                    nickName = nickName.substring(0, 10) + "...";
                }
                tv_name.setText(nickName);
            } else {
                tv_name.setText("");
            }

            //关注人数
            StringBuffer pet_guanzhu = new StringBuffer();
            String people_gaunzhu = items.get(position).getCountFosterUps();//关注人数
            // A count of "null" shows 0 followers; any other value is shown as given.
            if (!people_gaunzhu.equalsIgnoreCase("null")) {
                pet_guanzhu.append(people_gaunzhu + "人关注");
            } else {
                pet_guanzhu.append("0人关注");
            }

            String people_apply = items.get(position).getCountApply();//申请人数
            // Apply counts of "0" or "null" show ·0人申请. So 3 followers and 2 applicants read
            // 3人关注·2人申请.
            if (!people_apply.equals("0") && !people_apply.equalsIgnoreCase("null")) {
                pet_guanzhu.append("·" + people_apply + "人申请");
            } else {
                pet_guanzhu.append("·0人申请");
            }
            tv_guanzhu.setText(pet_guanzhu.toString());

            //宠物性别
            String pet_sex = items.get(position).getPetSex();
            // Only "1" checks the sex badge.
            if (pet_sex.equals("1")) {
                cb_sex.setChecked(true);
            } else {
                cb_sex.setChecked(false);
            }
            //年龄
            cb_sex.setText(Utils.getAgeRange(context, items.get(position).getPetAge()));
            String petFlag = items.get(position).getPetFlag();//是否被领养，3为已被领养
            if (!TextUtils.isEmpty(petFlag) && !petFlag.equalsIgnoreCase("null")) {
                // Only flag "3" shows the adopted mark; other, empty or "null" flags hide it.
                if (petFlag.equals("3")) {
                    iv_adopted.setVisibility(View.VISIBLE);
                } else {
                    iv_adopted.setVisibility(View.GONE);
                }
            } else {
                iv_adopted.setVisibility(View.GONE);
            }

            String songhiness = items.get(position).getPetFactor();//宠物系数
            // Passes 2 as the limit to Utils.ellipsizeText for the highlight text.
            Utils.ellipsizeText(tv_detail, songhiness, 2);

            String sonJiYan = items.get(position).getPetImmune();//是否免疫
            // Clearing first stops tags from a recycled card from piling up. The four tags are
            // then added in order: immune, dewormed, sterilized and healthy.
            wwv_label.removeAllViews();
            addLabel(wwv_label, sonJiYan, "免疫");

            String qubing = items.get(position).getPetRepellent();//是否驱虫
            addLabel(wwv_label, qubing, "驱虫");
            String jueyu = items.get(position).getPetSterilization();//是否绝育
            addLabel(wwv_label, jueyu, "绝育");
            String jiankang = items.get(position).getPetHealth();//是否健康
            addLabel(wwv_label, jiankang, "健康");

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!= null){
                        // Reports the position captured at bind time.
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder footViewHolder = (PetFootViewHolder) holder;
            // The footer state comes from the static Utils.defaultValue: 1 loading, 2 warning, 3
            // end. Any other value leaves the footer as it was.
            switch (Utils.defaultValue) {
                case 3:
                    footViewHolder.progressLayout.setVisibility(View.GONE);
                    footViewHolder.endLayout.setVisibility(View.VISIBLE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    footViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    // The warning state keeps the progress area's space with INVISIBLE, whereas
                    // the end state uses GONE.
                    footViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    footViewHolder.endLayout.setVisibility(View.GONE);
                    footViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_sonjiyan_item, parent, false);
            // Clears any listener on the new card; the click handler is set on each bind instead.
            layout.setOnClickListener(null);
            return new BaseViewHolder(layout);
        } else if (viewType == 2) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(layout);
        }
        return null;
    }


    /**
     * Replaces the list and rebinds every position, including the footer.
     */
    public void setItems(List<PetsFosterAllBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void addLabel(WordWrapView wwv_label, String data, String text) {
        // Empty or "null" data adds no tag. "1" gives 已 plus the text and any other value gives 未,
        // so "0" with 免疫 gives 未免疫.
        if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (data.equals("1")) {
                stringBuffer.append("已");
            } else {
                stringBuffer.append("未");
            }
            stringBuffer.append(text);
            TextView textView = new TextView(context);
            ViewCalculateUtil.setTextViewSize(textView, 9);
            textView.setText(stringBuffer.toString());
            textView.setTextColor(context.getResources().getColor(R.color.color_666));
            textView.setBackgroundResource(R.drawable.pet_sonjiyan_label_bg);
            // The same spacing values are set on the wrap view again each time a tag is added.
            wwv_label.setPaddingHor(15);
            wwv_label.setPaddingVertical(3);
            wwv_label.setTextMarginHor(10);
            wwv_label.setTextMarginVertical(5);
            wwv_label.addView(textView);
        }
    }

    /**
     * 设置尾部状态
     */
    public void setFootState(int status) {
        // status should be 1, 2 or 3 to match the footer switch. It also changes the footer state
        // for every reader of Utils.defaultValue.
        Utils.defaultValue = status;
        // Rebinds all positions so the footer picks up the new state.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position) ;
    }

    /**
     * Null until set; card clicks do nothing in that case.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
