/*
 * Adapts a list of PetActivity entries to a RecyclerView, one row per entry showing its title and
 * a center-cropped image loaded through GlideImageLoader. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it, while setActivities swaps the backing list and redraws every row.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.bean.requestBean.PetActivity;
import com.pet.online.glides.GlideImageLoader;

import java.util.List;

public class ViewPageActivityAdpter extends RecyclerView.Adapter {
    private Context context;
    private List<PetActivity> activities;

    public ViewPageActivityAdpter(Context context, List<PetActivity> activities) {
        this.activities = activities;
        this.context = context;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so every visible row rebinds
     * against the new entries.
     */
    public void setActivities(List<PetActivity> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; an empty list yields zero rows.
        return activities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a BaseViewHolder, so this branch runs for every row of
        // this adapter.
        if (holder instanceof BaseViewHolder) {
            View view = ((BaseViewHolder) holder).itemView;
            ImageView imageView = view.findViewById(R.id.pet_activity_recl_item_image);
            TextView textView = view.findViewById(R.id.pet_activity_recl_item_text);
            textView.setText(activities.get(position).getActivityTitle());
            // One drawable covers all three Glide cases: while loading, when the image URL is
            // null, and when the load fails.
            RequestOptions requestOptions = RequestOptions.centerCropTransform().placeholder(R.mipmap.consult_detail_1).fallback(R.mipmap.consult_detail_1)
                    .error(R.mipmap.consult_detail_1);
            GlideImageLoader loaderd = new GlideImageLoader(requestOptions);
            loaderd.displayImage(context, activities.get(position).getActivityImg(), imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.petactivity_recl_item, viewGroup, false);
        return new BaseViewHolder(view);
    }

}
