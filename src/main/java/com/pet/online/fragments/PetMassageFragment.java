/*
 * Hosts two child fragments in a swipeable pager linked both ways to a tab strip. An add-buddy
 * button shows only while the tab titled 好友 is selected, and tapping it starts
 * PetSelectFriendActivity. onCreateView binds the views before building the pager, and
 * onDestroyView releases the bindings.
 */
package com.pet.online.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.fragments.massage.ChildMassageFragment;
import com.pet.online.fragments.massage.FriendFragment;
import com.pet.online.fragments.massage.activity.PetSelectFriendActivity;
import com.pet.online.steward.adapter.StewardViewPageAdapter;
import com.pet.online.viewpager.FadeInOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 *  社区宠物的聊天
 */
public class PetMassageFragment extends Fragment {

    @BindView(R.id.tab_steward)
    TabLayout tabSteward;
    @BindView(R.id.pvp_pager)
    ViewPager pvpPager;
    @BindView(R.id.iv_add_buddy)
    ImageView ivAddBuddy;
    private List<Fragment> fragments;
    private List<String> titles;
    private Unbinder unbinder;

    private void setupTabListener() {
        tabSteward.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Visibility depends on the tab text, so it must equal the second title added in
                // setupPager; a tab without text would make getText() null and throw here.
                if (tab.getText().toString().equals("好友")) {
                    ivAddBuddy.setVisibility(View.VISIBLE);
                } else {
                    ivAddBuddy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void setupPager() {
        // Hidden at start because the pager first shows the first page, not the buddy page.
        ivAddBuddy.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        fragments.add(ChildMassageFragment.newInstance("消息"));
        fragments.add(FriendFragment.newInstance("好友"));

        titles = new ArrayList<>();
        titles.add("消息");
        titles.add("好友");

        // Two listeners link both directions: swipes move the tab selection, and tab taps move the
        // pager.
        pvpPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabSteward));
        tabSteward.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pvpPager));

        // fragments and titles are passed in the same order, so index 0 pairs the first fragment
        // with the first title.
        StewardViewPageAdapter adapter = new StewardViewPageAdapter(getChildFragmentManager(), fragments, titles);

        pvpPager.setPageTransformer(true, new FadeInOutPageTransformer());
        pvpPager.setAdapter(adapter);

        setupTabListener();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_massage, container, false);
        // Binding must come before setupPager, which uses the bound tab strip, pager and button.
        unbinder = ButterKnife.bind(this, view);
        setupPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless, since the binding would
        // otherwise throw on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.iv_add_buddy)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), PetSelectFriendActivity.class);
        startActivity(intent);
    }
}
