/*
 * A view holder that caches child views by id in a SparseArray, so repeated binds of a recycled
 * item skip findViewById. setText2 looks its TextView up through that cache and returns the holder
 * so calls can be chained.
 */
package com.pet.online.adpter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public BaseViewHolder setText2(@IdRes int id, CharSequence charSequence) {
        TextView textView = findView(id);
        textView.setText(charSequence);
        return this;
    }

    public <T extends View> T findView(@IdRes int id) {
        // Checks the cache first and falls back to findViewById. An id missing from the item
        // stores null, so later calls for it search the item again.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;//类型强转
    }

}
