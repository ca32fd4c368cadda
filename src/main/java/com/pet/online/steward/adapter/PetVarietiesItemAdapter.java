/*
 * Lists alphabetized SortModel rows in a vlayout linear section, followed by one footer row. A
 * data row shows a letter header only when it is the first row with that letter, which is found by
 * scanning the models from the start. The footer shows one of three layouts chosen by the shared
 * Utils.defaultValue. getItemCount counts the footer, while getDataSize and the section lookup
 * cover only the models.
 */
package com.pet.online.steward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.centre.sidebar.SortModel;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;

import java.util.List;

/**
 * View type 1 is a data row bound through BaseViewHolder; view type 2 is the footer bound through
 * PetFootViewHolder.
 */
public class PetVarietiesItemAdapter extends DelegateAdapter.Adapter {

    private List<SortModel> sortModels;

    interface OnClickListener {

    }

    interface RecyclerAddOnScrollListener {

    }


    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the letter as stored, for example "B" gives 66. An empty sort
        // letter throws StringIndexOutOfBoundsException.
        return sortModels.get(position).getSortLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans only the data rows, never the footer, upper-casing each letter before the compare,
        // so every bind costs a pass over the list. Returns -1 when no row matches.
        for (int i = 0; i < getDataSize(); i++) {
            String sortStr = sortModels.get(i).getSortLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);//拿到了首字母
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // One row per sort model, plus the footer.
        return sortModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with 5 models the count is 6, so position 5 gets type 2
        // and positions 0–4 get type 1.
        if (position + 1 == getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's class, which onCreateViewHolder sets from the view type.
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            final TextView tv_catalog = (TextView) baseViewHolder.findView(R.id.catalog);
            final TextView textView = (TextView) baseViewHolder.findView(R.id.title);
            final LinearLayout ll_catalog = (LinearLayout) baseViewHolder.findView(R.id.catalog_layout);
            final RelativeLayout title_layout = (RelativeLayout) baseViewHolder.findView(R.id.title_layout);

            //根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);

            //如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
            tv_catalog.setOnClickListener(null);

            // With letters A, A, B: position 0 has section 65, first found at 0, so its header
            // shows; position 1 also maps to 0, so its header is hidden; position 2 has section
            // 66, first found at 2, so its header shows.
            if (position == getPositionForSection(section)) {
                ll_catalog.setVisibility(View.VISIBLE);
                tv_catalog.setText(sortModels.get(position).getSortLetter());
            } else {
                ll_catalog.setVisibility(View.GONE);
            }

            textView.setText(sortModels.get(position).getName());
            LogUtil.log("PetVarietiesItemAdapter", sortModels.get(position).getName() + sortModels.get(position).getSortLetter());
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder petFootViewHolder = (PetFootViewHolder) holder;
            // 1 shows progressLayout; 2 shows warnLayout and makes progress INVISIBLE, so it keeps
            // its space; 3 shows endLayout. Any other value leaves the footer as an earlier bind
            // left it.
            switch (Utils.defaultValue) {
                case 1:
                    petFootViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    petFootViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    petFootViewHolder.progressLayout.setVisibility(View.GONE);
                    petFootViewHolder.endLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These ints must match getItemViewType; any other type returns null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            View endView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(endView);
        }
        return null;
    }

    /**
     * The sort models alone, without the footer position.
     */
    public int getDataSize() {
        return sortModels.size();
    }
}
