/*
 * The outer adapter shows one row per constructor count. Each row holds either a nested
 * RecyclerView of selected tags in a four-column staggered grid, or an empty-state layout when the
 * list is empty. The nested item adapter reads and removes from the same selectedTags list, so a
 * deletion there changes what the outer bind sees. When the last tag is removed, the outer adapter
 * is refreshed so its bind switches to the empty state.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.pet.online.R;
import com.pet.online.bean.PetTagBean;
import com.pet.online.util.LogUtil;

import java.util.List;

/**
 * 已选标签列表
 */
public class AttentionLabelSelectleAdapter extends BaseDelegeteAdapter {

    /**
     * Supplied by the caller and set on every nested RecyclerView, so nested grids draw their
     * recycled views from one pool.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Held by reference: a deletion in the nested adapter removes the tag from the caller's list
     * too.
     */
    private List<PetTagBean> selectedTags;
    private Context context;

    public AttentionLabelSelectleAdapter(Context context, List<PetTagBean> selectList, RecyclerView.RecycledViewPool viewPool, int count) {
        super(context, new LinearLayoutHelper(), R.layout.activity_attention_labl_selecte, count);
        this.viewPool = viewPool;
        this.selectedTags = selectList;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        RecyclerView selectedRecycle = baseViewHolder.findView(R.id.recycler_label);
        LinearLayout noAttentionLabl = baseViewHolder.findView(R.id.ll_no_attention);
        if (selectedTags.size() > 0) {
            selectedRecycle.setVisibility(View.VISIBLE);
            noAttentionLabl.setVisibility(View.GONE);
            // Every bind builds a new layout manager and DelegateAdapter, so rebinding rebuilds
            // the whole grid from the current list.
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
            selectedRecycle.setLayoutManager(virtualLayoutManager);
            selectedRecycle.setRecycledViewPool(viewPool);
            selectedRecycle.setNestedScrollingEnabled(true);
            selectedRecycle.setHasFixedSize(true);
            DelegateAdapter childDelegeteAadapter = new DelegateAdapter(virtualLayoutManager);
            // Four spans, with a gap of 5 between items both across and down.
            StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(4);
            gridLayoutHelper.setHGap(5);
            gridLayoutHelper.setVGap(5);
            // The size passed here only seeds the base count, since the nested adapter overrides
            // getItemCount.
            SelecteAttentionLabelItemAdapter attentionLabelItemAdapter = new SelecteAttentionLabelItemAdapter(context, gridLayoutHelper, selectedTags.size());
            childDelegeteAadapter.addAdapter(attentionLabelItemAdapter);
            selectedRecycle.setAdapter(childDelegeteAadapter);
        } else {
            selectedRecycle.setVisibility(View.GONE);
            noAttentionLabl.setVisibility(View.VISIBLE);
        }
        // Logs the list's hash code to show which list instance was bound.
        LogUtil.log("setAdapter时Rv：", "selectList = " + selectedTags.hashCode());
    }

    class SelecteAttentionLabelItemAdapter extends BaseDelegeteAdapter {

        public SelecteAttentionLabelItemAdapter(Context context, LayoutHelper layoutHelper, int count) {
            super(context, layoutHelper, R.layout.attention_label_item, count);
        }

        // follows the list so removed tags are not bound again
        @Override
        public int getItemCount() {
            return selectedTags.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            super.onBindViewHolder(baseViewHolder, position);
            ImageView deleteImage = baseViewHolder.findView(R.id.delete_image);
            Button labelBtn = baseViewHolder.findView(R.id.btn_label);
            labelBtn.setText(selectedTags.get(position).getTagName());
            // Only tags whose flag is set show the delete image and can be removed. Hiding it in
            // the else branch also clears a visible image left on a recycled view.
            if (selectedTags.get(position).isFlag()) {
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every row so later positions are captured afresh. For example,
                        // with A, B and C, deleting B at 1 leaves A and C, and C is rebound at
                        // position 1.
                        selectedTags.remove(position);
                        notifyDataSetChanged();
                        // An empty list needs the outer row rebound, so that it hides the grid and
                        // shows the no-tags layout.
                        if (selectedTags.isEmpty()) {
                            AttentionLabelSelectleAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                deleteImage.setVisibility(View.GONE);
            }

        }
    }


}
