/*
 * Adapter for a grid of food labels. The label at each index is paired with the icon resource at
 * the same index of the TypedArray, so the icon array must cover every label index. getView reuses
 * a ButterKnife-bound holder and loads the icon through GlideImageLoaderPetType. It sizes the icon
 * from UIUtils scale factors and sets the label text with a fixed size and colour. The item count
 * comes from the labels array alone.
 */
package com.pet.online.foods.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.glides.GlideImageLoaderPetType;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

public class PetFoodLabelAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    private TypedArray iconArrays;

    public PetFoodLabelAdapter(String[] labels, TypedArray icons, Context contex) {
        this.names = labels;
        this.iconArrays = icons;
        this.context = contex;
        // The return value is discarded; the call is made only for its effect on UIUtils before
        // getView reads scales from it.
        UIUtils.getInstance(contex);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The cell is inflated with the parent's context; the stored context is used only for
            // image loading, scaling and colours.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_food_lable_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new loader is made on every bind; it receives the icon's resource id, with 0 as the
        // default id, rather than a URL.
        GlideImageLoaderPetType imageLoader = new GlideImageLoaderPetType();
        imageLoader.displayImage(context, iconArrays.getResourceId(position, 0), holder.ivLabelImage);

        // The cast needs the image view's parent in activity_food_lable_item to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivLabelImage.getLayoutParams();
        float wScale = UIUtils.getInstance(context).getWidthScale();
        float hScale = UIUtils.getInstance(context).getHeightScale();
        // A 48-unit square scaled per axis. For example, hScale 1.5 and wScale 2.0 give height 72
        // and width 96 pixels after truncation.
        params.height = (int) (hScale * 48);
        params.width = (int) (wScale * 48);
        holder.ivLabelImage.setLayoutParams(params);

        TextView textView = holder.textMyLable;
        ViewCalculateUtil.setTextViewSize(textView, 12);
        textView.setText(names[position].toString());
        textView.setTextColor(context.getResources().getColor(R.color.pet_food_label_text));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_label_image)
        ImageView ivLabelImage;
        @BindView(R.id.text_my_lable)
        TextView textMyLable;

        /**
         * Binding fills ivLabelImage and textMyLable through the generated ViewHolder binding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
