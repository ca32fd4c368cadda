/*
 * Shows foster-pet entries as cards in a vlayout section laid out by a caller-supplied
 * LayoutHelper, followed by a footer row whose state comes from the static Utils.defaultValue.
 * Each bind fills in the pet name, sex, area, follower and applicant counts and the first image.
 * It also wires row and checkbox taps to an OnItemClickListener, which receives the position
 * captured at bind time. The selection checkbox shows only after setSelectable(true). Its checked
 * state is read from each bean on every bind, so the listener side must update the bean and
 * refresh for a change to last.
 */
package com.pet.online.centre.adapter;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PetMyShenqinAdapter extends DelegateAdapter.Adapter {
    private List<PetsFosterAllBean> petList;
    private Context context;
    /**
     * Read by index when a pet's area is a number.
     */
    private List<String> areaNames;
    /**
     * False by default, which keeps the selection box invisible.
     */
    private boolean selectable;
    private LayoutHelper layoutHelper;

    public PetMyShenqinAdapter(List<PetsFosterAllBean> list, Context context, List<String> areaNames, LayoutHelper layoutHelper) {
        this.petList = list;
        this.context = context;
        this.areaNames = areaNames;
        this.layoutHelper = layoutHelper;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // One more than the list for the footer, so an empty list still shows just the footer.
        return petList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            ImageView ivImage = (ImageView) viewHolder.findView(R.id.iv_image);
            ImageView ivImageBeen = (ImageView) viewHolder.findView(R.id.iv_image_been);
            TextView tvPetName = (TextView) viewHolder.findView(R.id.tv_pet_name);
            CheckBox cbSelect = (CheckBox) viewHolder.findView(R.id.cb_select);
            CheckBox cbSex = (CheckBox) viewHolder.findView(R.id.cb_sex);
            TextView tvAddress = (TextView) viewHolder.findView(R.id.tv_address);
            TextView tvMoney = (TextView) viewHolder.findView(R.id.tv_money);
            // The box mirrors the bean's flag on each bind; a tap only reports the new state to
            // onCheckChanged and does not write it back.
            cbSelect.setChecked(petList.get(position).isSelect());
            tvPetName.setText(petList.get(position).getPetType());

            // Dimmed and disabled so the sex box only displays a value: "1" checks it, "2" clears
            // it, and any other value leaves the state from the previous bind.
            cbSex.getBackground().setAlpha(40);
            cbSex.setEnabled(false);
            String pet = petList.get(position).getPetSex();
            if (!TextUtils.isEmpty(pet) && !"null".equalsIgnoreCase(pet)) {
                if (pet.equals("1")) {
                    cbSex.setChecked(true);
                } else if (pet.equals("2")) {
                    cbSex.setChecked(false);
                }
            }

            String petArea = petList.get(position).getPetArea();
            // Text with any CJK character is shown as it is, and an empty value or "null" gets the
            // no-address text. Anything else is parsed as an index, so "5" shows areaNames.get(5)
            // and a non-numeric value throws.
            if (petArea != null && isChinese(petArea)) {
                tvAddress.setText(petArea);
            } else {
                if (TextUtils.isEmpty(petArea) || "null".equalsIgnoreCase(petArea)) {
                    tvAddress.setText("没有地址");
                } else {
                    tvAddress.setText(areaNames.get(Integer.parseInt(petArea)));
                }
            }

            StringBuffer infos = new StringBuffer();
            String countFosterUps = petList.get(position).getCountFosterUps();
            // Only the literal "null" falls back to 0, so both counts must be non-null: "3" and
            // "null" give "3人关注·0人申请".
            if (!countFosterUps.equalsIgnoreCase("null")) {
                String countFosterUp = countFosterUps;
                infos.append(countFosterUp + "人关注");
            } else {
                infos.append("0人关注");
            }
            String countApply = petList.get(position).getCountApply();
            if (!countApply.equalsIgnoreCase("null")) {
                infos.append("·" + countApply + "人申请");
            } else {
                infos.append("·0人申请");
            }

            tvMoney.setText(infos.toString());
            String petImg = petList.get(position).getPetImg();
            // Only the first of several comma-separated URLs is loaded; a missing image becomes an
            // empty string, leaving the view to the fallback options below.
            if (TextUtils.isEmpty(petImg) || "null".equalsIgnoreCase(petImg)) {
                petImg = "";
            } else {
                if (petImg.contains(",")) {
                    petImg = petImg.split(",")[0];
                }
            }
            BaseRequestOptions requestOptions = new RequestOptions().centerCrop();
            requestOptions.fallback(R.mipmap.smlle_image);
            requestOptions.placeholder(R.mipmap.smlle_image);
            requestOptions.error(R.mipmap.smlle_image);
            Glide.with(context).load(petImg).apply(requestOptions).into(ivImage);
            ViewCalculateUtil.setTextViewSize(tvAddress, 11);
            ViewCalculateUtil.setTextViewSize(tvMoney, 11);
            ViewCalculateUtil.setCheckBoxTextSize(cbSex, 9);
            ViewCalculateUtil.setTextViewSize(tvPetName, 15);
            // Listeners are rebuilt on every bind and keep that bind's position; with no listener
            // set, taps do nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkBox = (CheckBox) view;
                    if (itemClickListener != null) {
                        itemClickListener.onCheckChanged(checkBox.isChecked(), position);
                    }
                }
            });
            if (selectable) {
                cbSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, so the row keeps the box's space.
                cbSelect.setVisibility(View.INVISIBLE);
            }
        } else {
            if (holder instanceof PetFootViewHolder) {
                PetFootViewHolder viewHolder = (PetFootViewHolder) holder;
                switch (Utils.defaultValue) {
                    case 1:
                        viewHolder.progressLayout.setVisibility(View.VISIBLE);
                        viewHolder.endLayout.setVisibility(View.GONE);
                        viewHolder.warnLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewHolder.progressLayout.setVisibility(View.INVISIBLE);
                        viewHolder.endLayout.setVisibility(View.GONE);
                        viewHolder.warnLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        viewHolder.progressLayout.setVisibility(View.GONE);
                        viewHolder.endLayout.setVisibility(View.VISIBLE);
                        viewHolder.warnLayout.setVisibility(View.GONE);
                        break;
                }
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // Returns the helper passed to the constructor, so the caller chooses how this section is
        // laid out.
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_pet_blind_date_item, parent, false);
            view.setOnClickListener(null);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Redraws all rows so every checkbox shows or hides together.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setPetList(List<PetsFosterAllBean> list) {
        this.petList = list;
        notifyDataSetChanged();
    }
    /**
     * Sets the static Utils.defaultValue, which other adapters also read.
     */
    public void setFootState(int type) {
        Utils.defaultValue = type;
        notifyDataSetChanged();
    }
    /**
     * Uses find, so one character in the range anywhere is enough: "北京1" gives true and "15"
     * false. The pattern is compiled again on each call.
     */
    public static boolean isChinese(String str) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find())
            return true;
        else
            return false;
    }
    private OnItemClickListener itemClickListener;

    /**
     * onItemClick fires for taps on the whole row; onCheckChanged fires for taps on the box and
     * passes its checked state after the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onCheckChanged(boolean checked, int position);
    }

    /**
     * May be null or set later; the click handlers read the field at tap time.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
