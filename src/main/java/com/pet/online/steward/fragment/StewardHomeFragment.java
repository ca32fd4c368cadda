package com.pet.online.steward.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.base.BaseFragment;
import com.pet.online.steward.DietActivity;
import com.pet.online.steward.activity.PetSetRemindersActivity;

/**
 * 管家首页: the steward tab's first page, a grid of entries to the topic pages (diet, illness,
 * worms and drugs, faults, pregnancy, breeds, training; each a DietActivity topic) and to the
 * reminder settings.
 */
public class StewardHomeFragment extends BaseFragment {

    private static final String[] ENTRY_TITLES = {"饮食禁忌", "疾病自查", "驱虫用药", "行为问题", "怀孕繁育", "品种百科", "训练驯养", "设置提醒"};
    private static final int[] ENTRY_TOPICS = {DietActivity.TOPIC_DIET, DietActivity.TOPIC_ILLNESS,
            DietActivity.TOPIC_DRUGS, DietActivity.TOPIC_FAULT, DietActivity.TOPIC_PREGNANCY,
            DietActivity.TOPIC_VARIETIES, DietActivity.TOPIC_DOMESTICATE};
    private static final int[] ENTRY_COLORS = {0xFFFFE0B2, 0xFFFFCDD2, 0xFFD1C4E9, 0xFFC5CAE9, 0xFFF8BBD0, 0xFFB2DFDB, 0xFFC8E6C9, 0xFFFFF9C4};

    private GridView gridView;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_steward_home_grid;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        gridView = rootView.findViewById(R.id.gv_steward_home);
        gridView.setAdapter(new EntryAdapter(getContext()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openEntry(position);
            }
        });
    }

    private void openEntry(int position) {
        Intent intent;
        if (position < ENTRY_TOPICS.length) {
            intent = new Intent(getContext(), DietActivity.class);
            intent.putExtra(DietActivity.EXTRA_TOPIC, ENTRY_TOPICS[position]);
        } else {
            intent = new Intent(getContext(), PetSetRemindersActivity.class);
        }
        startActivity(intent);
    }

    private static class EntryAdapter extends BaseAdapter {
        private final Context context;

        EntryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return ENTRY_TITLES.length;
        }

        @Override
        public Object getItem(int position) {
            return ENTRY_TITLES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(0xFF333333);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12);
            background.setColor(ENTRY_COLORS[position]);
            textView.setBackground(background);
            textView.setText(ENTRY_TITLES[position]);
            return textView;
        }
    }
}
