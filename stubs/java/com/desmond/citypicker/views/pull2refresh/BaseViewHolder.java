// Stand-in for com.desmond.citypicker.views.pull2refresh.BaseViewHolder (desmond CityPicker, not served here):
// a RecyclerView row inflated from a layout; subclasses find their views in onInitializeView (called once,
// by SimpleBaseAdapter, after the holder is made) and fill them in setData.
package com.desmond.citypicker.views.pull2refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void onInitializeView() {
    }

    public void setData(T data, int position) {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
