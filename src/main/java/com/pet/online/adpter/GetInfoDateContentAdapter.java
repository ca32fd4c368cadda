/*
 * Binds one info entry per row in a linear layout. The creation timestamp is cut down to hour and
 * minute, and the title and expandable content are filled in. Tapping the
 * getinfo_child_content_fen view opens DialogActivity with the whole entry. The row count comes
 * from the caller's count argument, not from the list size.
 */
package com.pet.online.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.activity.DialogActivity;
import com.pet.online.bean.requestBean.GetInfoBean;
import com.pet.online.view.PetExpandableTextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetInfoDateContentAdapter extends BaseDelegeteAdapter {


    private Context context;
    private List<GetInfoBean> infoBeans;

    public GetInfoDateContentAdapter(final Context context, List<GetInfoBean> infoBeans,
                                     int resource, int count) {
        // The count passed here decides how many rows are bound. A position past the end of
        // infoBeans throws inside the try below, and that row is left unfilled.
        super(context, new LinearLayoutHelper(), resource, count);
        this.infoBeans = infoBeans;

        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        try {
            // The parse runs before any view is touched. A missing or malformed createTime ends
            // the bind at this point and leaves every field of the row as it was.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(infoBeans.get(position).getCreateTime());
            // Only the clock part is kept, so a stored 09:05:30 is shown as "09:05".
            String time = new SimpleDateFormat("HH:mm").format(date);

            holder.setText2(R.id.Info_recycle_child_item_title, infoBeans.get(position).getInfoTitile());
            holder.setText2(R.id.Info_recycle_child_item_time, time);
            PetExpandableTextView children = (PetExpandableTextView) holder.findView(R.id.expand_text_view);
            children.setText(infoBeans.get(position).getInfoContent());
            holder.findView(R.id.getinfo_child_content_fen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DialogActivity.class);
                    // The cast lets the entry travel as the "info" extra. The entry is read from
                    // the position captured when the row was bound.
                    intent.putExtra("info", (Serializable) infoBeans.get(position));
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
