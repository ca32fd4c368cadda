package com.pet.online.centre.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pet.online.R;

import java.util.List;

/**
 * Rows of SortModels already sorted by initial; the first row of each initial shows the letter
 * above it. Sections are the initials' character codes (getPositionForSection /
 * getSectionForPosition), for an index bar.
 */
public class MySideBarAdapter extends BaseAdapter {
    private Context context;
    private List<SortModel> sortModels;
    private OnClickIntemListener onClickItemListener;

    public interface OnClickIntemListener {
        void onClickItem(View view, int position);
    }

    /**
     * type is the pet kind of the list (1 cat, 2 dog).
     */
    public MySideBarAdapter(Context context, List<SortModel> sortModels, int type) {
        this.context = context;
        this.sortModels = sortModels;
    }

    public void setOnClickItemListener(OnClickIntemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getCount() {
        return sortModels.size();
    }

    @Override
    public Object getItem(int position) {
        return sortModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The initial (as a character code) of the row at position.
     */
    public int getSectionForPosition(int position) {
        return sortModels.get(position).getSortLetter().toUpperCase().charAt(0);
    }

    /**
     * The first row whose initial has this character code, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < sortModels.size(); i++) {
            char first = sortModels.get(i).getSortLetter().toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_side_bar_item, parent, false);
            holder = new ViewHolder();
            holder.catalog = convertView.findViewById(R.id.tv_side_bar_catalog);
            holder.name = convertView.findViewById(R.id.tv_side_bar_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = sortModels.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(model.getSortLetter());
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(model.getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView catalog;
        TextView name;
    }
}
