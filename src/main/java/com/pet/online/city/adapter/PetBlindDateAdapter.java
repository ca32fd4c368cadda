/*
 * Supplies one section of a vlayout DelegateAdapter: a list of pet-love cards followed by a single
 * loading footer. getItemCount adds one row for the footer, and getItemViewType marks the last
 * position as type 2, so creation and binding split on that number. Each card shows a truncated
 * pet type, an age label on a disabled sex checkbox, a fee label, an area name looked up in
 * areaNames and the first of a comma-separated list of images. Select mode, the list and the
 * footer state are changed through setters that each rebind every row. Card clicks and checkbox
 * taps both go to one OnItemClickListener.
 */
package com.pet.online.city.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.pet.online.city.bean.PetLoveBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.DensityUtil;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class PetBlindDateAdapter extends DelegateAdapter.Adapter {

    private int spanCount ;

    private List<PetLoveBean> petList ;

    private LayoutHelper layoutHelper;

    private Context context ;

    /**
     * Area labels in picker order. A pet's area value is a 1-based index into this list.
     */
    private List<String> areaNames ;

    /**
     * When false, the checkbox is made INVISIBLE rather than GONE, so it keeps its space in the
     * card either way.
     */
    private boolean selectMode = false ;

    /**
     * May be null. Both click handlers check it before calling.
     */
    private OnItemClickListener listener ;

    public PetBlindDateAdapter(List<PetLoveBean> petList , Context context,
                               List<String> areaNames , int spanCount, LayoutHelper layoutHelper) {
        this.petList = petList ;
        this.context = context ;
        this.areaNames = areaNames ;
        this.layoutHelper = layoutHelper ;
        this.spanCount = spanCount ;
        UIUtils.getInstance(context) ;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 1: pet item, 2: loading footer
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_pet_blind_date_item,parent,false);
            // Clears any listener on the newly inflated card. onBindViewHolder sets the real one
            // on every bind.
            view.setOnClickListener(null);
            return new BaseViewHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout,parent,false);
            return new PetFootViewHolder(view) ;
        }

        // Not reached while getItemViewType returns only 1 or 2.
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The holder's class picks the branch, which matches the view types from getItemViewType.
        if(holder instanceof BaseViewHolder){

            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            ImageView iv_image = (ImageView) baseViewHolder.findView(R.id.iv_image);
            TextView tv_pet_name = (TextView) baseViewHolder.findView(R.id.tv_pet_name) ;
            CheckBox cb_select = (CheckBox) baseViewHolder.findView(R.id.cb_select) ;
            CheckBox cb_sex = (CheckBox) baseViewHolder.findView(R.id.cb_sex) ;
            TextView tv_address = (TextView) baseViewHolder.findView(R.id.tv_address) ;
            TextView tv_money = (TextView) baseViewHolder.findView(R.id.tv_money) ;
            // The position indexes petList directly. The footer sits at petList.size(), so it
            // never reaches this branch.
            String type = petList.get(position).getPetType();
           if(selectMode){
               cb_select.setVisibility(View.VISIBLE);
           }else{
               cb_select.setVisibility(View.INVISIBLE);
           }

           // The adapter never changes isSelect itself. A tap therefore survives scrolling and
           // rebinds only if onItemCheckChanged updates the bean.
           cb_select.setChecked(petList.get(position).isSelect());
            // An empty or literal "null" type clears the name view. A type longer than 6
            // chars shows its first 6 plus "...", so "Golden Retriever" becomes "Golden...".
            if(!TextUtils.isEmpty(type) && !type.equalsIgnoreCase("null")){
                if(type.length()>6){
                    type=type.substring(0,6)+"...";
                }
                tv_pet_name.setText(type);
            }else{
                tv_pet_name.setText("");
            }

            // An alpha of 20 out of 255 makes the background faint. Disabling the checkbox makes
            // it a display-only badge.
            cb_sex.getBackground().setAlpha(20);
            cb_sex.setEnabled(false);
            String sex = petList.get(position).getPetSex() ;
            // The checkbox text carries the age range, while its checked state carries the sex.
            cb_sex.setText(Utils.getAgeRange(context , petList.get(position).getPetAge()));
            // Reset on every bind, because a recycled card may still be checked from an earlier
            // pet.
            cb_sex.setChecked(false);
            if(!TextUtils.isEmpty(sex) && !"null".equalsIgnoreCase(sex)){
                // "1" checks and "2" unchecks. Any other value, or a blank one, stays unchecked.
                if(sex.equals("1")){
                    cb_sex.setChecked(true);
                }else if(sex.equals("2")){
                    cb_sex.setChecked(false);
                }
            }

            String free = petList.get(position).getPetFree() ;
            // Only "2" shows the charged label. "1" and any other value show the free label.
            if(free.equals("2")){
                tv_money.setText("收费");
            }else{
                tv_money.setText("不收费");
            }

            // 12 dp converted to pixels, used as the square size of both icons.
            // setCompoundDrawables draws with the bounds already set, so they must be set first.
            int size =  DensityUtil.dip2px(12.0F) ;
            Drawable drawable = context.getDrawable(R.mipmap.charge);
            drawable.setBounds(0, 0,  size,  size);

            tv_money.setCompoundDrawables(drawable, null,null, null);
            String address = petList.get(position).getPetArea() ;
            // The area is the 1-based position the area picker stores, so "3" shows
            // areaNames.get(2). A non-numeric or out-of-range value throws.
            tv_address.setText(areaNames.get(Integer.parseInt(address) - 1));

            // 在 DrawableLeft 的位置显示一个 images 大小的图片
            Drawable drawable_tv_address = context.getDrawable(R.mipmap.news_location_gray);
            drawable_tv_address.setBounds(0, 0, size, size);

            tv_address.setCompoundDrawables(drawable_tv_address, null,null, null);
            String picture = petList.get(position).getPetImg() ;
            // An empty or "null" path fails to load and shows the placeholder. "a.jpg,b.jpg" loads
            // only "a.jpg".
            if(TextUtils.isEmpty(picture) || "null".equalsIgnoreCase(picture)){
                picture = "" ;
            }else{
                if(picture.contains(",")){
                    picture = picture.split(",")[0] ;
                }
            }
            // Placeholder, error and fallback use one drawable, so a pending, failed or empty load
            // all look the same.
            RequestOptions options = new RequestOptions().centerCrop() ;
            options.fallback(R.mipmap.pet_zhanwei_image670x500) ;
            options.placeholder(R.mipmap.pet_zhanwei_image670x500) ;
            options.error(R.mipmap.pet_zhanwei_image670x500) ;
            new GlideImageLoader(options).displayImage(context,picture,iv_image);
            ViewCalculateUtil.setTextViewSize(tv_address,11);
            ViewCalculateUtil.setTextViewSize(tv_money,11);
            ViewCalculateUtil.setCheckBoxTextSize(cb_sex,9);
            ViewCalculateUtil.setTextViewSize(tv_pet_name,15);

            // Capturing this bind's position holds up because every setter here calls
            // notifyDataSetChanged, which rebinds all rows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v,position);
                }
            });

            // Uses a click listener rather than a checked-change listener, so setChecked during
            // binding reports nothing. By the time onClick runs, isChecked already holds the new
            // state.
            cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        CheckBox cb =  (CheckBox)v;
                        listener.onItemCheckChanged(cb.isChecked(),position);
                    }
                }
            });

        }else if(holder instanceof PetFootViewHolder){
            PetFootViewHolder petFootViewHolder = (PetFootViewHolder) holder;
            // defaultValue is static and shared by every reader of Utils. 1 shows progress, 2 the
            // warning and 3 the end marker; other values leave the footer as last bound.
            switch (Utils.defaultValue) {
                case 1:
                    petFootViewHolder.progressLayout.setVisibility(View.VISIBLE) ;
                    petFootViewHolder.endLayout.setVisibility(View.GONE) ;
                    petFootViewHolder.warnLayout.setVisibility(View.GONE) ;
                    break;
                case 2:
                    petFootViewHolder.progressLayout.setVisibility(View.INVISIBLE) ;
                    petFootViewHolder.endLayout.setVisibility(View.GONE) ;
                    petFootViewHolder.warnLayout.setVisibility(View.VISIBLE) ;
                    break;
                case 3:
                    petFootViewHolder.progressLayout.setVisibility(View.GONE) ;
                    petFootViewHolder.endLayout.setVisibility(View.VISIBLE) ;
                    petFootViewHolder.warnLayout.setVisibility(View.GONE) ;
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows the footer alone.
        return petList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 pets, positions 0 to 4 are type 1 and position 5 is type 2.
        if(position +1 == getItemCount()){
            return 2 ;
        }else{
            return 1 ;
        }
    }

    /**
     * Rebinds every row so all the checkboxes show or hide together.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, so later changes to it appear at the next rebind.
     */
    public void setPetList(List<PetLoveBean> petList) {
        this.petList = petList;
        notifyDataSetChanged();
    }

    /**
     * Expects 1, 2 or 3, as read in onBindViewHolder. The full rebind redraws the footer in the
     * new mode.
     */
    public void setFootState(int mode){
        Utils.defaultValue = mode ;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /**
     * onItemClick fires for taps on the whole card. onItemCheckChanged fires for taps on the
     * selection checkbox and passes its new state.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemCheckChanged(boolean isCheck , int position) ;
    }
}
