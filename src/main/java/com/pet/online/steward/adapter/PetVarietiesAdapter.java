/*
 * Shows a letter-grouped list of SortModel entries followed by one footer row that reflects a
 * loading state. getItemCount reports the number of models plus one. getItemViewType marks the
 * last position as the footer (type 2) and every other position as a normal row (type 1). A normal
 * row shows its letter header only when it is the first row for that letter, which getSectionChar
 * and getPositionForChar work out together. The footer's look depends on the static
 * Utils.defaultValue, which setSelectedIndex writes before rebinding every row.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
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
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;

import java.util.List;

public class PetVarietiesAdapter extends DelegateAdapter.Adapter {

    /**
     * Must be non-null, and each entry's sort letter must be non-empty because its first character
     * is read with charAt(0).
     */
    private List<SortModel> sortModels;

    private int currentPosition;
    private RecyclerView.RecycledViewPool viewPool;
    private Context context;
    /**
     * Receives taps on a row's title area; while null, those taps are ignored.
     */
    private OnClickListener itemClickListener;

    public PetVarietiesAdapter(Context context, List<SortModel> sortModels, RecyclerView.RecycledViewPool viewPool) {
        this.sortModels = sortModels;
        this.viewPool = viewPool;
        this.context = context;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 models the count is 4: positions 0 to 2 return 1 and position 3 returns 2. With
        // an empty list the count is 1, and position 0 is the footer.
        if ((position + 1) == getItemCount()) {
            return 2;//footer
        } else {
            return 1;//normal
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the list row into a BaseViewHolder and type 2 inflates the footer into a
        // PetFootViewHolder. Any other type returns null.
        if (viewType == 1) {
            View fragmentLatest = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_varieties_recycler_item, parent, false);
            return new BaseViewHolder(fragmentLatest);
        } else if (viewType == 2) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            return new PetFootViewHolder(footer);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder itemHolder = (BaseViewHolder) holder;
            LinearLayout catalog = (LinearLayout) itemHolder.findView(R.id.catalog_layout);
            RelativeLayout layoutItem = (RelativeLayout) itemHolder.findView(R.id.title_layout);
            TextView les = (TextView) itemHolder.findView(R.id.tv_les);
            ViewCalculateUtil.setTextViewSize(les, 18);
            les.setText(sortModels.get(position).getSortLetter());
            TextView name = (TextView) itemHolder.findView(R.id.title);
            ViewCalculateUtil.setTextViewSize(name, 14);
            name.setText(sortModels.get(position).getName());
            // Header rule: the row at this position is compared with the first row whose
            // upper-cased sort letter starts with the same character. For sort letters A, B, B,
            // position 1 shows the catalog header and position 2 hides it.
            int section = getSectionChar(position);
            currentPosition = position;
            // Clears any click listener previously set on the letter view, so it carries no
            // handler after a bind.
            les.setOnClickListener(null);
            if (position == getPositionForChar(section)) {
                catalog.setVisibility(View.VISIBLE);
                les.setText(sortModels.get(position).getSortLetter());
            } else {
                catalog.setVisibility(View.GONE);
            }
            name.setText(sortModels.get(position).getName());
            // The listener receives the position captured at bind time, which indexes sortModels
            // directly because the footer is always last.
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder petFootViewHolder = (PetFootViewHolder) holder;
            // Utils.defaultValue is a static shared with every reader. 1 shows the progress view, 3
            // the end view, and 2 the warning view with progress kept INVISIBLE. Any other value
            // leaves the footer views as they were.
            switch (Utils.defaultValue) {
                case 1:
                    petFootViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    petFootViewHolder.progressLayout.setVisibility(View.GONE);
                    petFootViewHolder.endLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    petFootViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionChar(int position) {
        // Returns the first character of the sort letter, widened to int, without changing its
        // case.
        return sortModels.get(position).getSortLetter().charAt(0);
    }

    public void setSortModels(List<SortModel> sortModels) {

        // Replacing the list also changes the footer's position, because it always follows the
        // last model.
        this.sortModels = sortModels;
        notifyDataSetChanged();
    }

    /**
     * Despite the method name, this writes Utils.defaultValue, the value the footer switch reads,
     * and then rebinds all rows. Because the field is static, every other reader sees the new
     * value too.
     */
    public void setSelectedIndex(int position) {
        Utils.defaultValue = position;
        notifyDataSetChanged();
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForChar(int section) {
        // Scans only the models, since getSize excludes the footer, and returns the first index
        // whose upper-cased first character equals section. It returns -1 when there is no match.
        // Each call is linear, so binding n rows can cost up to n² comparisons in total.
        for (int i = 0; i < getSize(); i++) {
            char firstChar = sortModels.get(i).getSortLetter().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row that always follows the models.
        return sortModels.size() + 1;
    }

    /**
     * The number of models only, without the footer that getItemCount includes.
     */
    public int getSize() {
        return sortModels.size();
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Tap callback for a model row; the position indexes sortModels.
     */
    public interface OnClickListener {
        void onItemClick(View v, int position);
    }
}
