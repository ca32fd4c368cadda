/*
 * Binds the info card of a pet detail screen in one of two modes set by type: a pet-love entry (2)
 * or a foster entry (1). onBindViewHolder shows the sections for that mode, hides the others and
 * fills them from the matching bean. It also collects short tag strings through addPetInfo,
 * addStatusItem and addFeeItem, which become a PetGridAdapter together with the pet's nature. In
 * both modes the area value is turned into a name by indexing the pet_city_ager array. Only the
 * foster bean can be replaced after construction, through setFosterBean, which rebinds.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.DateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PetBlindDateDetailInfoAdapter extends BaseDelegeteAdapter {

    private Context context ;

    private TypedArray labels ;

    // 1: foster (PetsFosterAllBean), 2: pet love (PetLoveBean)
    private int type ;

    /**
     * Read only when type is 1.
     */
    private PetsFosterAllBean fosterBean ;

    /**
     * Read only when type is 2, and it has no setter, so mode-2 data stays as passed in.
     */
    private PetLoveBean petBean ;

    /**
     * Indexed in both modes by a pet's 1-based area value. Its contents come from the
     * pet_city_ager array.
     */
    private List<String> ageNames ;

    public PetBlindDateDetailInfoAdapter(Context context , PetsFosterAllBean fosterBean ,
                                         PetLoveBean petBean , int type,int spanCount) {
        super(context, new LinearLayoutHelper(), R.layout.activity_pet_blind_detail_pet_info, spanCount);
        this.context = context ;
        this.type = type;
        this.fosterBean = fosterBean ;
        this.petBean = petBean ;
        UIUtils.getInstance(context) ;
        labels = context.getResources().obtainTypedArray(R.array.pet_blind_detail_label);
        labels.recycle();
        String[] strings=context.getResources().getStringArray(R.array.pet_city_ager);
        // Arrays.asList gives a fixed-size list over the array. Only get is used on it.
        ageNames = Arrays.asList(strings) ;
    }

    public void setFosterBean(PetsFosterAllBean fosterBean) {
        this.fosterBean = fosterBean;
        // The full rebind shows the new foster data on the card.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int pos) {
        super.onBindViewHolder(holder, pos);
        PetGridView pet_grid_view = (PetGridView) holder.findView(R.id.pet_grid_view) ;
        TextView tv_name = (TextView) holder.findView(R.id.tv_name) ;
        TextView tv_address= (TextView) holder.findView(R.id.tv_address) ;
        TextView tv_titles = (TextView) holder.findView(R.id.tv_titles) ;
        TextView tv_yaoqing = (TextView) holder.findView(R.id.tv_yaoqing) ;
        RelativeLayout rl_lingyang_info_title = (RelativeLayout) holder.findView(R.id.rl_lingyang_info_title) ;
        LinearLayout ll_lingyang_ll = (LinearLayout) holder.findView(R.id.ll_lingyang_ll) ;
        LinearLayout ll_yaoqing = (LinearLayout) holder.findView(R.id.ll_yaoqing) ;
        TextView tv_name1 = (TextView) holder.findView(R.id.tv_name1) ;
        TextView tv_on = (TextView) holder.findView(R.id.tv_on) ;
        TextView tv_guanzhu = (TextView) holder.findView(R.id.tv_guanzhu);
        TextView tv_shenqing = (TextView) holder.findView(R.id.tv_shenqing);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time) ;
        // A fresh tag list is built on every bind, and the tags go to the grid in the order they
        // are added.
        List<String> titles = new ArrayList<>();
        // Starts at "1", so a type other than 1 or 2 still hands the grid a nature.
        String nature = "1" ;
        if(type == 2){
            rl_lingyang_info_title.setVisibility(View.GONE);
            ll_lingyang_ll.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            ll_yaoqing.setVisibility(View.VISIBLE);
            tv_name1.setVisibility(View.GONE);
            nature = petBean.getPetNature() ;
            String nick = petBean.getPetNick();
            String repellent = petBean.getPetRepellent() ;
            addPetInfo(titles,petBean.getPetAge(),repellent,petBean.getPetSex(), nick,petBean.getPetImmune() );
            // Mode 2 follows the shared tags with a fee tag, while mode 1 adds a sterilization tag
            // instead.
            addFeeItem(titles,petBean.getPetFree()) ;
            String petAdress = petBean.getPetAddress() ;
            // The area is the 1-based position in ageNames that the area picker stores; a
            // non-numeric or out-of-range value throws.
            int index = Integer.parseInt(petBean.getPetArea()) ;
            // Area "3" with address "X" shows the label, ageNames.get(2) and then "X", with no
            // separator.
            tv_address.setText("地址："+ageNames.get(index - 1)+petAdress);
            tv_yaoqing.setText(petBean.getPetContent());
            tv_name.setText(petBean.getPetType());
        }else if (type == 1) {

            rl_lingyang_info_title.setVisibility(View.VISIBLE);
            ll_lingyang_ll.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
            ll_yaoqing.setVisibility(View.GONE);
            tv_name1.setVisibility(View.VISIBLE);
            tv_name1.setText(fosterBean.getPetType());
            tv_on.setText("领养编号：" + fosterBean.getId());
            tv_guanzhu.setText("关注：" + fosterBean.getCountFosterUps());
            tv_shenqing.setText("申请：" + fosterBean.getCountApply());
            // Rewrites the creation date from yyyy-MM-dd to yyyy/MM/dd form for display.
            String creattiem = DateUtil.convertDateFormat(fosterBean.getCreateTime(), "yyyy-MM-dd", "yyyy/MM/dd");
            tv_time.setText("提交时间：" + creattiem);

            nature = fosterBean.getPetNature() ;
            String nick = fosterBean.getPetNick();
            String sex = fosterBean.getPetSex();
            String age = fosterBean.getPetAge();
            String repellent = fosterBean.getPetRepellent();
            String gelding = fosterBean.getPetSterilization();
            addPetInfo(titles, age, repellent, sex, nick, fosterBean.getPetImmune());
            // "1" gives the already-sterilized label, and any other non-empty value gives the
            // not-yet label.
            addStatusItem(titles, gelding, "绝育");

            int index = Integer.parseInt(fosterBean.getPetArea());
            tv_address.setText("地址：" + ageNames.get(index - 1)+fosterBean.getPetAdress());

            TextView tv_sonyan = (TextView) holder.findView(R.id.tv_sonyan);
            TextView tv_sonyang = (TextView) holder.findView(R.id.tv_sonyang);
            TextView tv_lingyang = (TextView) holder.findView(R.id.tv_lingyang);
            TextView tv_lingyang_content = (TextView) holder.findView(R.id.tv_lingyang_content);

            tv_sonyang.setText("送养原因");

            // An empty reason or the text "null" shows 无 (none) instead.
            if (TextUtils.isEmpty(fosterBean.getPetReason()) || "null".equalsIgnoreCase(fosterBean.getPetReason())) {
                tv_sonyan.setText("无");
            } else {
                tv_sonyan.setText(fosterBean.getPetReason());
            }

            tv_lingyang.setText("领养要求");
            String factor = fosterBean.getPetFactor();
            if (TextUtils.isEmpty(factor) || "null".equalsIgnoreCase(factor)) {
                tv_lingyang_content.setText("无");
            } else {
                tv_lingyang_content.setText(factor);
            }

            ViewCalculateUtil.setTextViewSize(tv_sonyang, 16);
            ViewCalculateUtil.setTextViewSize(tv_sonyan, 14);

            ViewCalculateUtil.setTextViewSize(tv_lingyang, 16);
            ViewCalculateUtil.setTextViewSize(tv_lingyang_content, 14);

        }

        // Falls back to "1" when empty or "null", so PetGridAdapter always receives a non-empty
        // nature.
        nature = TextUtils.isEmpty(nature) || "null".equalsIgnoreCase(nature)?"1":nature ;

        // A new grid adapter is made on each bind from the tags collected above.
        pet_grid_view.setAdapter(new PetGridAdapter(titles,context , nature));

        ViewCalculateUtil.setTextViewSize(tv_name1, 19);
        ViewCalculateUtil.setTextViewSize(tv_on, 13);
        ViewCalculateUtil.setTextViewSize(tv_guanzhu, 13);
        ViewCalculateUtil.setTextViewSize(tv_time, 13);
        ViewCalculateUtil.setTextViewSize(tv_shenqing, 13);
        ViewCalculateUtil.setTextViewSize(tv_name, 19);
        ViewCalculateUtil.setTextViewSize(tv_address, 13);
        ViewCalculateUtil.setTextViewSize(tv_titles, 16);
        ViewCalculateUtil.setTextViewSize(tv_yaoqing, 14);
    }

    /**
     * Appends in this order: the nick, a boy or girl tag for sex "1" or "2" (nothing for other
     * values), the age range, then the deworming and immunity tags. sex must be non-null.
     */
    public void addPetInfo(List<String> titles ,String age , String repellent,
                           String sex ,String nick , String immune){
        titles.add(nick);
        if(sex.equals("1")){
            titles.add("男孩");
        }else if(sex.equals("2")){
            titles.add("女孩");
        }
        titles.add(Utils.getAgeRange(context,age)) ;
        addStatusItem(titles,repellent,"驱虫");
        addStatusItem(titles, immune, "免疫");
    }

    /**
     * Skips empty or "null" values. "1" gives 已 plus the label and any other value 未 plus the
     * label, so ("0", "免疫") adds 未免疫.
     */
    public void addStatusItem(List<String> titles ,String repellent,String label){
        if (!TextUtils.isEmpty(repellent) && !"null".equalsIgnoreCase(repellent)) {
            StringBuffer buffer = new StringBuffer() ;
            if (repellent.equals("1")) {
                buffer.append("已") ;
            } else {
                buffer.append("未") ;
            }
            buffer.append(label) ;
            titles.add(buffer.toString());
        }
    }

    /**
     * Skips empty or "null" values. "2" adds 收费 and any other value 不收费, the same rule as the fee
     * label in PetBlindDateAdapter.
     */
    public void addFeeItem(List<String> titles ,String free){
        if (!TextUtils.isEmpty(free) && !"null".equalsIgnoreCase(free)) {
            StringBuffer buffer = new StringBuffer() ;
            if (free.equals("2")) {
                buffer.append("收费") ;
            } else {
                buffer.append("不收费") ;
            }
            titles.add(buffer.toString());
        }
    }
}
