/*
 * Binds foster pets into RecyclerView cells and adds one extra cell at the end that offers a
 * "more" action. getItemCount adds one to the list size, and getItemViewType marks the last
 * position as type 2. onCreateViewHolder inflates a pet card for type 1 or the more cell for type
 * 2, and onBindViewHolder tells them apart by holder class. Pet cells treat blank or literal
 * "null" text fields as empty before showing them. Both cell kinds send taps to the one listener
 * set through setOnItemClickListener, and setPets swaps the list and rebinds every cell.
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

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetMoreViewHolder;
import com.pet.online.city.bean.PetsFosterAllBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class PetCityAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference. Positions 0 to size-1 are pet cells and the position after
     * them is the more cell.
     */
    private List<PetsFosterAllBean> pets;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public PetCityAdapter(List<PetsFosterAllBean> pets, Context context) {
        this.pets = pets;
        this.context = context;

        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // One more than the list size: with 4 pets the count is 5 and position 4 is the more cell.
        // An empty list still yields 1 cell.
        return pets.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position matches: with a count of 5, position 4 returns 2 and positions 0
        // to 3 return 1.
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder childHolder = (BaseViewHolder) holder;
            ImageView imgPetIcon = (ImageView) childHolder.findView(R.id.iv_image);
            TextView tvName = (TextView) childHolder.findView(R.id.tv_pet_name);
            CheckBox cbSex = (CheckBox) childHolder.findView(R.id.cb_sex);
            ImageView ivAdopted = (ImageView) childHolder.findView(R.id.iv_adopted);
            // The checkbox is for display only. It is disabled so taps do not toggle it, and its
            // background alpha is set to 40 out of 255.
            cbSex.setEnabled(false);
            cbSex.getBackground().setAlpha(40);
            String petSex = pets.get(position1).getPetSex();
            // A blank or literal "null" sex clears the checked state. "1" checks the box
            // and any other value clears it.
            cbSex.setChecked(false);
            if (!TextUtils.isEmpty(petSex) && !"null".equalsIgnoreCase(petSex)) {
                if (petSex.equals("1")) {
                    cbSex.setChecked(true);
                } else {
                    cbSex.setChecked(false);
                }
            }
            String petAge = pets.get(position1).getPetAge();
            // The checkbox text shows the age range from Utils.getAgeRange, while its checked
            // state shows the sex.
            cbSex.setText(Utils.getAgeRange(context, petAge));
            String petImg = pets.get(position1).getPetImg();
            if (!TextUtils.isEmpty(petImg) && !"null".equalsIgnoreCase(petImg)) {
                // Only the first entry of a comma-separated image list is loaded, so "a.jpg,b.jpg"
                // loads "a.jpg". A blank or "null" value becomes an empty path, and the
                // placeholder, error and fallback options below all use the same consult_detail
                // image.
                if (petImg.contains(",")) {
                    petImg = petImg.split(",")[0];
                }
            } else {
                petImg = "";
            }
            RequestOptions option4 = new RequestOptions().centerCrop();
            option4.placeholder(R.mipmap.consult_detail);
            option4.error(R.mipmap.consult_detail);
            option4.fallback(R.mipmap.consult_detail);
            new GlideImageLoader(option4).displayImage(context, petImg, imgPetIcon);
            String petName = pets.get(position1).getPetNick().trim();
            if (TextUtils.isEmpty(petName) || "null".equalsIgnoreCase(petName)) {
                tvName.setText("");
            } else {
                // Names longer than three characters are cut to three plus an ellipsis, so
                // "Buttons" becomes "But...".
                if (petName.length() > 3) {
                    petName = petName.substring(0, 3) + "...";
                }
                tvName.setText(petName);
            }
            String petFlag = pets.get(position1).getPetFlag();
            // The adopted badge is visible only when the flag is exactly "3". Blank, "null" and
            // any other value hide it.
            if (TextUtils.isEmpty(petFlag) || petFlag.equalsIgnoreCase("null")) {
                ivAdopted.setVisibility(View.GONE);
            } else {
                if (petFlag.equals("3")) {
                    ivAdopted.setVisibility(View.VISIBLE);
                } else {
                    ivAdopted.setVisibility(View.GONE);
                }
            }
            // Text sizes are applied again through ViewCalculateUtil on every bind.
            ViewCalculateUtil.setTextViewSize(tvName, 12);
            ViewCalculateUtil.setCheckBoxTextSize(cbSex, 9);
            //添加子布局点击事件
            childHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position1);
                    }
                }
            });
        } else if (holder instanceof PetMoreViewHolder) {
            PetMoreViewHolder moreViewHolder = (PetMoreViewHolder) holder;
            // The more cell is shown only with two or more pets. With 0 or 1 pet it is hidden but
            // still takes the last position.
            if (pets.size() > 1) {
                moreViewHolder.moreItemLayout.setVisibility(View.VISIBLE);
                moreViewHolder.moreItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMoreClick(v);
                        }
                    }
                });
            } else {
                moreViewHolder.moreItemLayout.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (1 == viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.fragment_city_pet_item, parent, false);
            return new BaseViewHolder(itemView);
        } else if (2 == viewType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.pet_item_more, parent, false);
            return new PetMoreViewHolder(itemView);
        }
        return null;
    }

    /**
     * Replaces the list reference and rebinds every cell, so the more cell's visibility is
     * recomputed for the new size.
     */
    public void setPets(List<PetsFosterAllBean> data) {
        pets = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onMoreClick comes from the trailing cell; onItemClick comes from a pet cell and carries its
     * list index.
     */
    public interface OnItemClickListener {
        void onMoreClick(View view);

        void onItemClick(View view, int position);
    }

}
