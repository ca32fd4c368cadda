/*
 * Lists nearby stores in a vlayout delegate and adds a load-status footer after them.
 * getItemViewType gives type 2 to the last position, or to the only one when the list is empty;
 * onCreateViewHolder inflates a store row into a BaseViewHolder for type 1 and a footer into a
 * PetFootViewHolder for type 2, and onBindViewHolder branches on the holder class. A store row
 * shows an image, name, address, formatted distance, comma-separated tag chips and a nested
 * WaresListAdapter for its wares. The footer follows the static Utils.defaultValue that
 * setFootState writes, and taps are reported to one OnItemClickListener.
 */
package com.pet.online.steward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.base.PetFootViewHolder;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.steward.bean.PetStoreAroundBean;
import com.pet.online.steward.bean.PetStoreWaresListBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.PetListView;
import com.pet.online.view.WordWrapView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 宠物店 附近的商家 Adapter
 */
public class PetStoreAdapter extends DelegateAdapter.Adapter {

    private Context context;
    List<PetStoreAroundBean> storeList;
    private float fontScale;
    /**
     * UIUtils width factor that WaresListAdapter uses to scale the price's 15-unit left margin.
     */
    private float marginScale;

    public PetStoreAdapter(List<PetStoreAroundBean> storeList, Context context) {

        this.storeList = storeList;
        this.context = context;
        // UIUtils is initialised with this context before the two scale factors are read from it.
        UIUtils.getInstance(context);
        fontScale = UIUtils.requireInstance().getHeightScale();
        marginScale = UIUtils.requireInstance().getWidthScale();

    }

    @Override
    public int getItemCount() {
        // One position more than there are stores, for the footer: 5 stores give 6 items with the
        // footer at position 5, and an empty list still gives 1.
        return storeList.size() + 1;
    }

    /**
     * Type 1 is a store row and type 2 the load footer, which occupies the last position (the only
     * one when the list is empty).
     */
    @Override
    public int getItemViewType(int position) {
        if (storeList.size() == 0) {
            return 2;
        } else if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Store rows come in as BaseViewHolder and the footer as PetFootViewHolder, so the
        // holder's class decides which branch binds.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            ImageView business_image = (ImageView) baseViewHolder.findView(R.id.iv_business_image);
            TextView business_title = (TextView) baseViewHolder.findView(R.id.tv_business_title);
            TextView business_address = (TextView) baseViewHolder.findView(R.id.tv_business_address);
            WordWrapView wwv_label = (WordWrapView) baseViewHolder.findView(R.id.wwv_label);
            TextView business_km = (TextView) baseViewHolder.findView(R.id.tv_business_km);
            PetListView lv_service = (PetListView) baseViewHolder.findView(R.id.lv_service);
            //显示更多
            final LinearLayout ll_more = (LinearLayout) baseViewHolder.findView(R.id.ll_more);
            // The "more" row is hidden again on each bind, since a recycled holder may still show
            // it from earlier.
            ll_more.setVisibility(View.GONE);
            TextView tv_more = (TextView) baseViewHolder.findView(R.id.tv_more);
            LinearLayout linearLayout = (LinearLayout) baseViewHolder.findView(R.id.ll_linear);
            ViewCalculateUtil.setTextViewSize(tv_more, 13);
            // A null wares list and an empty one both hide the nested list and its container; a
            // non-empty list gets a new WaresListAdapter on each bind.
            if (storeList.get(position).getWaresList() != null) {
                final List<PetStoreWaresListBean> waresList = storeList.get(position).getWaresList();
                if (waresList.size() > 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    lv_service.setVisibility(View.VISIBLE);
                    WaresListAdapter mAdapter = new WaresListAdapter(waresList);
                    lv_service.setAdapter(mAdapter);
                    lv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // This position parameter hides the outer one and indexes the wares list,
                        // so the callback gets that ware's id and name.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onWaresClick(view, waresList.get(position).getId(), waresList.get(position).getWaresName());
                            }
                        }
                    });
                } else {//不显示list布局及数据
                    linearLayout.setVisibility(View.GONE);
                    lv_service.setVisibility(View.GONE);
                }
                // Reports the store's position; the listener is attached only when the store has a
                // non-null wares list.
                ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMoreClick(v, position);
                        }
                    }
                });
            } else {//不显示list布局及数据
                linearLayout.setVisibility(View.GONE);
                lv_service.setVisibility(View.GONE);
            }
            ViewCalculateUtil.setTextViewSize(business_title, 16);
            ViewCalculateUtil.setTextViewSize(business_address, 11);
            ViewCalculateUtil.setTextViewSize(business_km, 11);
            FrameLayout fl_linear = (FrameLayout) baseViewHolder.findView(R.id.fl_linear);
            fl_linear.setVisibility(View.VISIBLE);
            // Centre-crops the store image and uses the same smlle_image for a null source, a
            // failed load and the placeholder.
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            requestOptions.fallback(R.mipmap.smlle_image);
            requestOptions.error(R.mipmap.smlle_image);
            requestOptions.placeholder(R.mipmap.smlle_image);
            new GlideImageLoader(requestOptions).displayImage(context, storeList.get(position).getStoreImg(), business_image);
            business_title.setText(storeList.get(position).getStoreName());
            business_address.setText(storeList.get(position).getStoreAddress());
            String distance = storeList.get(position).getDistance();
            // Empty or literal "null" distances clear the text.
            if (!TextUtils.isEmpty(distance) && !"null".equalsIgnoreCase(distance)) {
                // The distance is read as kilometres and must parse as a double; below 1 it
                // becomes metres, and either way it is rounded half-up to two decimals, so "2.5"
                // shows "2.50km" and "0.5" shows "500.00m".
                double v = Double.parseDouble(distance);
                String unit = "km";
                if (v < 1) {
                    v = v * 1000;
                    unit = "m";
                }
                business_km.setText(new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP) + unit);
            } else {
                business_km.setText("");
            }
            String storeTag = storeList.get(position).getStoreTag();
            // Tags are comma-separated: "a,b" makes two chips and "a" one; String.split drops
            // trailing empty parts, so "a," also makes one chip.
            if (!TextUtils.isEmpty(storeTag) && !"null".equalsIgnoreCase(storeTag)) {
                String[] strings = new String[1];
                if (storeTag.contains(",")) {
                    strings = storeTag.split(",");
                } else {
                    strings[0] = storeTag;
                }
                //清除所有子条目
                wwv_label.removeAllViews();
                for (int i = 0; i < strings.length; i++) {
                    TextView textView = new TextView(context);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.item_back_black_linear));
                    textView.setTextColor(context.getResources().getColor(R.color.pet_food_detail_ff66));
                    ViewCalculateUtil.setTextViewSize(textView, 9);
                    String text = strings[i];
                    textView.setText(text);
                    // The same padding and margin values are written to the WordWrapView on every
                    // pass of the loop.
                    wwv_label.setPaddingHor(15);
                    wwv_label.setPaddingVertical(3);
                    wwv_label.setTextMarginHor(10);
                    wwv_label.setTextMarginVertical(5);
                    wwv_label.addView(textView);
                }
            } else {
                wwv_label.removeAllViews();
            }
            // A tap on the whole row reports the store position captured when this row was bound.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onStoreClick(v, position);
                    }
                }
            });
        } else if (holder instanceof PetFootViewHolder) {
            PetFootViewHolder petFootViewHolder = (PetFootViewHolder) holder;
            //没有数据
            petFootViewHolder.noDataLayout.setVisibility(View.GONE);
            //根据加载状态控制页脚的显示
            petFootViewHolder.footLayout.setBackgroundResource(R.color.backgroud_white);
            // Mode 1 shows the progress spinner, 2 the warning and 3 the end marker; any other
            // value leaves the three layouts as they were.
            switch (Utils.defaultValue) {
                case 1:
                    petFootViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    petFootViewHolder.progressLayout.setVisibility(View.INVISIBLE);
                    petFootViewHolder.endLayout.setVisibility(View.GONE);
                    petFootViewHolder.warnLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    petFootViewHolder.progressLayout.setVisibility(View.GONE);
                    petFootViewHolder.endLayout.setVisibility(View.VISIBLE);
                    petFootViewHolder.warnLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Fills a store's nested ListView with one row per ware, each showing the name and an optional
     * price.
     */
    class WaresListAdapter extends BaseAdapter {
        List<PetStoreWaresListBean> waresList;

        public WaresListAdapter(List<PetStoreWaresListBean> waresList) {
            this.waresList = waresList;
        }

        @Override
        public int getCount() {
            return waresList.size();
        }


        @Override
        public Object getItem(int position) {
            return waresList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id, since wares carry no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder stored in the view tag; a recycled row reads
            // the holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.steward_business_list_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvContext.setText(waresList.get(position).getWaresName());
            ViewCalculateUtil.setTextViewSize(viewHolder.tvContext, 13);
            ViewCalculateUtil.setTextViewSize(viewHolder.tvPrice, 17);
            // The price shows only when it is non-empty and not the literal "null", with its left
            // margin set to 15 units times marginScale.
            if (!TextUtils.isEmpty(waresList.get(position).getWaresPrice()) && !"null".equalsIgnoreCase(waresList.get(position).getWaresPrice())) {
                viewHolder.tvPrice.setText(waresList.get(position).getWaresPrice());
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvPrice.getLayoutParams();
                layoutParams.leftMargin = (int) (15 * marginScale);
                viewHolder.tvPrice.setLayoutParams(layoutParams);
            } else {
                // Without a price the price view is removed from the layout, and the name's
                // current layout params are applied to it again.
                viewHolder.tvPrice.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tvContext.getLayoutParams();
                viewHolder.tvContext.setLayoutParams(layoutParams);
            }
            return convertView;
        }

        class ViewHolder {
            /**
             * Filled by ButterKnife.bind from tv_price and tv_context in the row layout.
             */
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_context)
            TextView tvContext;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays out the store rows and the footer in a single vertical column.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates steward_business_item for a store and type 2 inflates
        // pet_foot_load_layout on a pf9 background for the footer.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.steward_business_item, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);
            return baseViewHolder;
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_foot_load_layout, parent, false);
            v.setBackgroundColor(context.getResources().getColor(R.color.pf9));
            PetFootViewHolder holder2 = new PetFootViewHolder(v);
            return holder2;
        }
        return null;
    }

    /**
     * Replaces the list reference and redraws every row, including the footer.
     */
    public void setStoreList(List<PetStoreAroundBean> storeList) {
        this.storeList = storeList;
        notifyDataSetChanged();
    }

    /**
     * Writes the shared static footer mode, so any footer reading Utils.defaultValue follows it,
     * then redraws this adapter.
     */
    public void setFootState(int state) {
        Utils.defaultValue = state;
        notifyDataSetChanged();
    }

    // click event
    private OnItemClickListener onItemClickListener;

    /**
     * onStoreClick and onMoreClick carry the store position; onWaresClick carries the tapped
     * ware's id and name.
     */
    public interface OnItemClickListener {
        void onStoreClick(View view, int pos);

        void onWaresClick(View view, String waresId, String waresName);

        void onMoreClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.onItemClickListener = mListener;
    }
}
