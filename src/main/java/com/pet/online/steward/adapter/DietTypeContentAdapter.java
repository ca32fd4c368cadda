/*
 * Lists diet content groups in a vlayout linear section. Each row shows a group's food name above
 * a three-column grid of that group's foods. Every bind builds a new GridViewAdapter for the row's
 * PetTypeProhibitBean list, and a tap on a grid cell starts PetFoodDetialActivity with the tapped
 * food's id under the "foodId" extra. setContents swaps the list and redraws the section.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.activity.PetFoodDetialActivity;
import com.pet.online.steward.bean.PetDietConent;
import com.pet.online.steward.bean.PetTypeProhibitBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.CircleImageView;
import com.pet.online.view.PetGridView;

import java.util.List;

/**
 * 饮食类型内容adapter
 */

public class DietTypeContentAdapter extends BaseDelegeteAdapter {

    private List<PetDietConent> contents;
    private Context context;

    /**
     * The row count comes from contents through getItemCount, not from the count given here, which
     * is only handed to the base adapter.
     */
    public DietTypeContentAdapter(Context context, List<PetDietConent> contents, int count) {
        super(context, new LinearLayoutHelper(),
                R.layout.fragment_dietcat_list_content, count);
        this.contents = contents;
        this.context = context;
        UIUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return this.contents.size();
    }

    /**
     * The new list is used as given, and the row count follows its size at once.
     */
    public void setContents(List<PetDietConent> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final TextView textName = (TextView) holder.findView(R.id.text_name_content);
        ViewCalculateUtil.setTextViewSize(textName, 15);
        textName.setText(contents.get(position).getFoodName());
        PetGridView gridView = (PetGridView) holder.findView(R.id.grid_diet);
        // The column count is set again on every bind because rows are reused.
        gridView.setNumColumns(3);
        // A new grid adapter on each bind keeps a recycled row from showing a previous group's
        // foods.
        gridView.setAdapter(new GridViewAdapter(context, contents.get(position).getProhibitBean()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // The context must be an Activity for the cast below to succeed, although the
                // constructor accepts any Context.
                Intent intent = new Intent(context, PetFoodDetialActivity.class);
                intent.putExtra("foodId",contents.get(position).getProhibitBean().get(position2).getId());
                ((Activity)context).startActivity(intent);
            }
        });
    }

    public class GridViewAdapter extends BaseAdapter {
        /**
         * Shadows the outer adapter's context field and is set from the constructor argument.
         */
        Context context;
        private List<PetTypeProhibitBean> prohibitBeans;

        public GridViewAdapter(Context context, List<PetTypeProhibitBean> prohibitBeans) {
            this.prohibitBeans = prohibitBeans;
            this.context = context;
            UIUtils.getInstance(context);
        }

        @Override
        public int getCount() {
            return prohibitBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return prohibitBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"CheckResult", "NewApi"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent, so the inflater does not apply layout params from the
                // item's root.
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_dietcat_list_content_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The same image serves as the placeholder while loading, the fallback for a null url
            // and the error image on failure; centerCrop fills the circle view.
            RequestOptions options = new RequestOptions().centerCrop();
            options.placeholder(R.mipmap.smlle_image);
            options.fallback(R.mipmap.smlle_image);
            options.error(R.mipmap.smlle_image);
            new GlideImageLoader(options).displayImage(parent.getContext(), prohibitBeans.get(position).getFoodImg(), holder.circleDietItem);
            holder.textNameItem.setText(prohibitBeans.get(position).getFoodName());
            ViewCalculateUtil.setTextViewSize(holder.textNameItem, 12);
            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.circle_diet_item)
            CircleImageView circleDietItem;
            @BindView(R.id.text_name_item)
            TextView textNameItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
