/*
 * Shows a swipeable pair of tabs, one fragment per pet kind, for the topic chosen by the intent.
 * initData reads the topic and starting kind from the extras. initView then builds one fragment
 * per kind through createTopicFragment, links the tabs to the ViewPager, and picks the starting
 * tab. The search button opens the food search for whichever kind is showing when it is tapped.
 */
package com.pet.online.steward;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.steward.activity.PetFoodSearchActivity;
import com.pet.online.steward.adapter.StewardViewPageAdapter;
import com.pet.online.steward.fragment.PetDomesticateFragment;
import com.pet.online.steward.fragment.PetDrugsFragment;
import com.pet.online.steward.fragment.PetFaultFragment;
import com.pet.online.steward.fragment.PetFoodFragmet;
import com.pet.online.steward.fragment.PetIllnessFragment;
import com.pet.online.steward.fragment.PetPregnancyFragment;
import com.pet.online.steward.fragment.PetVarietiesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家专题: one topic of the steward page (extra "topic", one of the TOPIC_* values: the position of
 * its entry in R.array.steward_type_text) for each pet kind, a tab per kind (猫咪 = type "1",
 * 狗狗 = type "2"; extra "type" picks the first tab shown).
 * The diet topic also offers the food search.
 */
public class DietActivity extends BaseActivity {

    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_TYPE = "type";

    /**
     * StewardHomeFragment passes the tapped grid position straight in as the topic. These values
     * must therefore match the order of R.array.steward_type_text.
     */
    public static final int TOPIC_DIET = 0;          // 饮食
    public static final int TOPIC_ILLNESS = 1;       // 疾病
    public static final int TOPIC_DRUGS = 2;         // 驱虫用药
    public static final int TOPIC_FAULT = 3;         // 行为问题
    public static final int TOPIC_PREGNANCY = 4;     // 怀孕
    public static final int TOPIC_VARIETIES = 5;     // 品种
    public static final int TOPIC_DOMESTICATE = 6;   // 训练

    /**
     * Parallel arrays: index i is the tab position, its title, and the type passed to that tab's
     * fragment and to the food search.
     */
    private static final String[] KIND_TYPES = {"1", "2"};
    private static final String[] KIND_TITLES = {"猫咪", "狗狗"};

    @BindView(R.id.image_diet_return)
    ImageView imageDietReturn;
    @BindView(R.id.tab_diet)
    TabLayout tabDiet;
    @BindView(R.id.rv_diet)
    RelativeLayout rvDiet;
    @BindView(R.id.vp_diet)
    ViewPager vpDiet;
    @BindView(R.id.text_search)
    TextView textSearch;

    private int topic;
    private String startType;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_steward_diet;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to the diet topic.
        topic = getIntent().getIntExtra(EXTRA_TOPIC, TOPIC_DIET);
        // May be null when the caller sets no type.
        startType = getIntent().getStringExtra(EXTRA_TYPE);
    }

    @Override
    protected void initView() {
        imageDietReturn.setImageResource(R.mipmap.icon_return);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < KIND_TYPES.length; i++) {
            fragments.add(createTopicFragment(topic, KIND_TYPES[i]));
            titles.add(KIND_TITLES[i]);
        }
        vpDiet.setAdapter(new StewardViewPageAdapter(getSupportFragmentManager(), fragments, titles));
        tabDiet.setupWithViewPager(vpDiet);
        // Calling equals on the constant tolerates a null extra. Only "2" moves to the second tab;
        // "1", null or any other value leaves the first tab showing.
        if (KIND_TYPES[1].equals(startType)) {
            vpDiet.setCurrentItem(1);
        }
        // The listener is set for every topic, but only the diet topic makes the button visible.
        textSearch.setVisibility(topic == TOPIC_DIET ? View.VISIBLE : View.GONE);
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DietActivity.this, PetFoodSearchActivity.class);
                // The current tab index maps back to the kind: on tab 1 this sends type "2".
                intent.putExtra("type", KIND_TYPES[vpDiet.getCurrentItem()]);
                intent.putExtra("viewType", "0");
                startActivity(intent);
            }
        });
    }

    private Fragment createTopicFragment(int topic, String type) {
        // Any topic outside the TOPIC_* values, for example 7, falls to the default branch and
        // shows the food fragment.
        switch (topic) {
            case TOPIC_ILLNESS:
                return PetIllnessFragment.newInstance(type);
            case TOPIC_DRUGS:
                return PetDrugsFragment.newInstance(type);
            case TOPIC_FAULT:
                return PetFaultFragment.newInstance(type);
            case TOPIC_PREGNANCY:
                return PetPregnancyFragment.newInstance(type);
            case TOPIC_VARIETIES:
                return PetVarietiesFragment.newInstance(type);
            case TOPIC_DOMESTICATE:
                return PetDomesticateFragment.newInstance(type);
            case TOPIC_DIET:
            default:
                return PetFoodFragmet.newInstance(type);
        }
    }

    @OnClick(R.id.image_diet_return)
    public void onViewClicked(View view) {
        finish();
    }
}
