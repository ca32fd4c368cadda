/*
 * A generic vlayout child adapter built from one layout resource, one LayoutHelper and a row count
 * set at construction. Every view holder is inflated from that single layout as a BaseViewHolder.
 * Subclasses override onBindViewHolder to fill rows and call super first.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class BaseDelegeteAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * The -1 defaults are replaced by the constructor. The count stays fixed unless a subclass
     * overrides getItemCount, as the selected-tag item adapter does.
     */
    private int mCount = -1;
    private int mLayoutId = -1;
    private int mViewTypeItem = -1;

    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count) {
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutId = layoutId;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but not attaching gives the root its layout params from the
        // RecyclerView without adding it early.
        BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, viewGroup,
                false));
        return baseViewHolder;
    }

    /**
     * Binds nothing, so the super calls from subclasses have no effect.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default payload overload forwards to the two-argument bind, so
        // payload updates still reach the subclass override.
        super.onBindViewHolder(baseViewHolder, position, payloads);
    }

}
