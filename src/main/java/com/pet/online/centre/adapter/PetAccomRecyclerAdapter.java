/*
 * Shows one row per care log entry in an AdapterView. Each row's icon is picked from a bundled
 * table by the entry's action ID, with its message underneath. The icon size is scaled by the
 * UIUtils width and height ratios. Holders are kept in the row's tag so recycled rows skip
 * inflating, and setItems swaps the list and refreshes.
 */
package com.pet.online.centre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.centre.bean.PetQueryLogBean;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.List;

public class PetAccomRecyclerAdapter extends BaseAdapter {
    private Context context;
    private List<PetQueryLogBean> items;
    /**
     * Order matters because actID n selects icons[n - 1], so only IDs 1 to 6 are in range; e.g.
     * actID 2 selects the bath icon, and 0 or 7 throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] icons = {R.mipmap.vaccine, R.mipmap.bath, R.mipmap.expelling_parasite, R.mipmap.brush_ones_teeth, R.mipmap.auditory_meatus, R.mipmap.hairdressing};

    public PetAccomRecyclerAdapter(Context context, List<PetQueryLogBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged makes the AdapterView read getCount and
     * getView again.
     */
    public void setItems(List<PetQueryLogBean> items) {
        this.items = items;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids stay tied to position rather than to an entry
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A new row is inflated and its holder stored as the tag once. Recycled rows fetch the
        // same holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_lable_item, parent, false);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        ImageView ivLableImage = holder.findView(R.id.iv_label_image);
        GlideImageLoader imageLoader = new GlideImageLoader();
        // The icon is a resource Integer rather than a URL, and the loader is built with no
        // request options.
        imageLoader.displayImage(context, icons[items.get(position).getActID() - 1], ivLableImage);
        TextView textMyLable = holder.findView(R.id.text_my_lable);
        textMyLable.setText(items.get(position).getMsg());
        ViewCalculateUtil.setTextViewSize(textMyLable, 12);

        // The cast requires the icon's parent in activity_my_lable_item to be a LinearLayout,
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) ivLableImage.getLayoutParams();
        float widthsl = UIUtils.getInstance(context).getWidthScale();//获取宽度比例
        // The (int) cast applies to the product, so a scale of 1.8 gives 1.8 * 40
        // = 72.
        Params.height = (int) (UIUtils.getInstance(context).getHeightScale() * 40);//设置当前控件布局的高度
        // This sets weight, not width, and the product is truncated the same way after the
        // multiply.
        Params.weight = (int) (widthsl * 40);//设置当前控件布局的权重
        ivLableImage.setLayoutParams(Params);//将设置好的布局参数应用到控件中


        return convertView;
    }
}
