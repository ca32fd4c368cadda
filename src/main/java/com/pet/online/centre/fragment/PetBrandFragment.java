/*
 * Lists pet-food brand names, cat food for type 1 and dog food for type 2, sorted by pinyin with
 * an alphabet side bar and a sticky letter header. initData reads type from the arguments.
 * initView builds SortModels from the matching string array, sorts them with PinyinComparator and
 * wires the adapter with the side bar, scroll and click listeners. Touching a letter jumps the
 * list to the first item of that section, and scrolling updates the header letter and pushes it up
 * as the next section arrives. Tapping a brand posts a PetBrandEvent with the name and type, sets
 * RESULT_OK on the host activity and finishes it.
 */
package com.pet.online.centre.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.sidebar.MySideBar;
import com.pet.online.centre.sidebar.MySideBarAdapter;
import com.pet.online.centre.sidebar.PinyinComparator;
import com.pet.online.centre.sidebar.SortModel;
import com.pet.online.event.PetBrandEvent;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PetBrandFragment extends LazyLoadFragment {

    @BindView(R.id.country_lvcountry)
    ListView sortListView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.dialog)
    TextView dialog;

    @BindView(R.id.sidrbar)
    MySideBar sidrbar;

    /**
     * Read from the arguments: 1 selects cat food and 2 dog food, and any other value leaves the
     * list empty.
     */
    private int type;
    private List<SortModel> sortModels = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private MySideBarAdapter sideBarAdapter;
    /**
     * The first visible position seen at the last scroll callback. It starts at -1 so that the
     * first callback always sets the header.
     */
    private int lastFirstVisible = -1;

    private void setupItemClick() {
        sideBarAdapter.setOnClickItemListener(new MySideBarAdapter.OnClickIntemListener() {

            @Override
            public void onClickItem(View view, int position) {
                EventBus.getDefault().post(new PetBrandEvent(sortModels.get(position).getName(), type));
                // RESULT_OK lets whatever started the host activity for a result react to the
                // choice.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    private void setupSideBar() {
        sidrbar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Uses only the first character of the touched letter; -1 means that section has
                // no items, so the list stays where it is.
                int position = sideBarAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    private void setupScroll() {
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int section;
                // Any exception from the lookup ends the callback early, before lastFirstVisible
                // is updated.
                try {
                    section = sideBarAdapter.getSectionForPosition(firstVisibleItem);
                } catch (Exception e) {
                    return;
                }
                // section is a character code, since the header shows it cast to char. The loop
                // looks up to 30 letters ahead for the next section that has items. Example: the
                // first visible item is under 'B' (66) and there are no 'C' items, so 67 gives -1
                // and 68 ('D') is tried next.
                int nextSecPosition = sideBarAdapter.getPositionForSection(section + 1);
                for (int i = 1; nextSecPosition == -1 && i < 30; i++) {
                    nextSecPosition = sideBarAdapter.getPositionForSection(section + i + 1);
                }
                // A new first item resets the header to its resting place and shows that item's
                // letter.
                if (firstVisibleItem != lastFirstVisible) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    title.setText(String.valueOf((char) section));
                }
                // When the next section starts right after the first visible item, the header
                // moves up by the amount the first child's bottom falls short of the header
                // height. Example: with a 60 px header and the child's bottom at 45, topMargin
                // becomes -15; once the bottom reaches 60 the margin returns to 0.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Resets only when the margin is non-zero, so setLayoutParams does not
                            // request a new layout on every scroll.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisible = firstVisibleItem;
            }
        });
    }

    private void setupTitle() {
        UIUtils.getInstance(getContext());
        ViewCalculateUtil.setTextViewSize(title, 18);
        ViewCalculateUtil.setTextViewSize(dialog, 25);
    }

    @Override
    protected void initView() {
        setupTitle();
        pinyinComparator = new PinyinComparator();
        // Relies on initData having set type already; if type were still 0, sortModels would stay
        // the empty list.
        if (type == 1) {
            sortModels = buildSortModels(getResources().getStringArray(R.array.pet_cat_food));
        } else if (type == 2) {
            sortModels = buildSortModels(getResources().getStringArray(R.array.pet_dog_food));
        }
        // Sorting happens before the adapter is built, so section positions and click positions
        // refer to the sorted order.
        Collections.sort(sortModels, pinyinComparator);
        sideBarAdapter = new MySideBarAdapter(getContext(), sortModels, type);
        sortListView.setAdapter(sideBarAdapter);
        setupSideBar();
        setupScroll();
        setupItemClick();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("PetBrandFragment");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_brand;
    }

    public static PetBrandFragment newInstance(int type) {
        PetBrandFragment fragment = new PetBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PetBrandFragment", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<SortModel> buildSortModels(String[] title) {
        List<SortModel> tempModels = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Takes the first character of PinyinComparator.toPinyin's result and uppercases it. A
            // letter A–Z becomes the sort letter and anything else becomes "#"; for example,
            // pinyin starting with "m" gives "M", and a leading digit gives "#".
            String pinyin = PinyinComparator.toPinyin(title[i]).substring(0, 1).toUpperCase();
            SortModel sortModel = new SortModel();
            sortModel.setName(title[i]);
            if (pinyin.matches("[A-Z]")) {
                sortModel.setSortLetter(pinyin);
            } else {
                sortModel.setSortLetter("#");
            }
            tempModels.add(sortModel);
        }
        return tempModels;
    }

    /**
     * Nothing is fetched here, because initView fills the list from resources.
     */
    @Override
    protected void loadData() {

    }
}
