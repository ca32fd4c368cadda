package com.pet.online.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.views.pull2refresh.SimpleBaseAdapter;
import com.pet.online.R;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

/**
 * Row adapter for the city list. Each row shows getCityName() of its city, plus a header with
 * getCityPYFirst() on the first row of each getCityPYFirst() group.
 */
public class CityPickerAdapter extends SimpleBaseAdapter<BaseCity>{
    public CityPickerAdapter(Context mContext, int type) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new com.desmond.citypicker.views.pull2refresh.BaseViewHolder<BaseCity>(parent,R.layout.city_item) {
            private TextView cityPinyinView;
            private TextView cityNameView;

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                UIUtils.getInstance(CityPickerAdapter.this.context);
                cityPinyinView = (TextView) findViewById(R.id.c_item_py_tv);
                cityNameView = (TextView) findViewById(R.id.c_item_name_tv);
                ViewCalculateUtil.setTextViewSize(cityPinyinView,14);
                ViewCalculateUtil.setTextViewSize(cityNameView,14);
            }

            @Override
            public void setData(BaseCity item, int pos) {
                super.setData(item, pos);
                cityNameView.setText(item.getCityName());
                // The pinyin header is shown only for the first city of each letter group
                boolean isFirstOccur = true;
                // Compares getCityPYFirst() with the previous row only, so the list must be ordered
                // with equal getCityPYFirst() values next to each other. For values A, A, B, headers
                // show at positions 0 and 2.
                if (pos > 0) {
                    isFirstOccur = !TextUtils.equals(CityPickerAdapter.this.getData().get(pos - 1).getCityPYFirst(),item.getCityPYFirst());
                }
                    if (isFirstOccur) {
                        cityPinyinView.setTextColor(CityPickerAdapter.this.context.getResources().getColor(R.color.pet_getinfo_time_color));
                        cityPinyinView.setVisibility(View.VISIBLE);
                        cityPinyinView.setText(item.getCityPYFirst());
                    } else {
                        // GONE collapses the header's space. Recycled holders must reset the
                        // header here, or a stale header would remain.
                        cityPinyinView.setVisibility(View.GONE);
                    }


            }
        };
    }
}
