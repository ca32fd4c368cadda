/*
 * Shows one date per row: the string at the row's position is parsed as yyyy-MM-dd, reformatted as
 * a midnight timestamp and passed through Utils.formatTime with mode 1. The result is parsed back
 * as yyyy-MM-dd HH:mm:ss and only its date part is shown in tvAcceptTime. A parse failure or a
 * missing position is caught and printed, so that row's text is left unchanged.
 */
package com.pet.online.adpter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetInfoDateAdapter extends BaseDelegeteAdapter {
    private List<String> dates ;

    /**
     * size goes to the base constructor as the item count, so it should not exceed dates.size().
     */
    public GetInfoDateAdapter(Context context, List<String> datas, int style, int size) {
        super(context, new LinearLayoutHelper(), style, size);
        this.dates = datas;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            String dateStr = dates.get(position);
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDate.parse(dateStr);

            SimpleDateFormat yyyymmddhss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String kkk = yyyymmddhss.format(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse = simpleDateFormat.parse(Utils.formatTime(kkk, 1));
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            holder.setText2(R.id.tvAcceptTime, simpleDateFormat1.format(parse));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
