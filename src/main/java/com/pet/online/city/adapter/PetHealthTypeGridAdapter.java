/*
 * Supplies the cells of one health-type grid page, each showing a type icon loaded through Glide,
 * the type name and a hidden tvSet label. Cells are recycled: the ViewHolder, whose fields
 * ButterKnife fills, is stored as the view's tag and fetched again when a convertView comes back.
 * Icon size is scaled on every bind from the UIUtils height scale.
 */
package com.pet.online.city.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pet.online.city.bean.PetHealthTypeBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetHealthTypeGridAdapter extends BaseAdapter {

    private Context context;
    private List<PetHealthTypeBean> items;

    public PetHealthTypeGridAdapter(Context context, List<PetHealthTypeBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id is unique only within this page.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new cell is inflated against the parent without attaching it, as GridView requires,
        // and its holder is kept in the tag for later reuse.
        if (convertView == null) {
            UIUtils.getInstance(context);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_lable_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            viewHolder.tvSet.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This runs for both new and recycled cells, so tvSet ends hidden whatever the creation
        // branch set.
        viewHolder.tvSet.setVisibility(View.GONE);
        PetHealthTypeBean model = items.get(position);
        String imageUrl = model.getTypeIcon();
        // An empty URL or the literal text "null" skips the icon load altogether.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equalsIgnoreCase("null")) {
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.displayImage(parent.getContext(), imageUrl, viewHolder.ivLabelImage);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ivLabelImage.getLayoutParams();
        UIUtils.getInstance(context).getWidthScale();
        // The cast applies to the scaled product, so a scale of 1.5 gives 75 for both height and
        // weight.
        params.weight = params.height = (int) (UIUtils.getInstance(context).getHeightScale() * 50);

        viewHolder.ivLabelImage.setLayoutParams(params);
        viewHolder.textMyLable.setText(items.get(position).getTypeName());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_label_image)
        ImageView ivLabelImage;
        @BindView(R.id.text_my_lable)
        TextView textMyLable;
        @BindView(R.id.tv_set)
        TextView tvSet;

        /**
         * bind must run before the size calls because it assigns the two TextViews they change.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            ViewCalculateUtil.setTextViewSize(textMyLable, 12);
            ViewCalculateUtil.setTextViewSize(tvSet, 11);
        }
    }
}
