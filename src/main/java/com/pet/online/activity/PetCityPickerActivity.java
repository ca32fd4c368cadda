/*
 * Shows the city list from CityData in a RecyclerView and narrows it as the search text changes.
 * Taps, the index bar and the empty view all read the adapter's current data. A tapped city goes
 * into the result intent and the screen finishes; the toolbar's left button finishes without
 * setting a result.
 */
package com.pet.online.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.data.CityData;
import com.desmond.citypicker.views.pull2refresh.SimpleBaseAdapter;
import com.pet.online.R;
import com.pet.online.adpter.CityPickerAdapter;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.sidebar.MySideBar;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择城市: the cities grouped by the first letter of their pinyin (CityPickerAdapter rows), a
 * search by name or pinyin, and an A to Z index bar. Tapping a city returns it as the Parcelable
 * extra "SELECTED_RESULT" with RESULT_OK.
 */
public class PetCityPickerActivity extends BaseActivity {

    public static final String SELECTED_RESULT = "SELECTED_RESULT";

    private ToolBar toolbar;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private TextView noDataView;
    private MySideBar sideBar;

    private CityPickerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The full list, kept so that clearing the search restores it.
     */
    private List<BaseCity> allCities;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_city_picker;
    }

    @Override
    protected void initData() {
        // initView passes this list to the adapter, so it has to be set by the time initView runs.
        allCities = CityData.getAllCities();
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar_city_picker);
        searchEdit = findViewById(R.id.et_city_search);
        recyclerView = findViewById(R.id.rv_city_list);
        noDataView = findViewById(R.id.tv_city_no_data);
        sideBar = findViewById(R.id.side_bar_city);

        toolbar.setTitle("选择城市");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityPickerAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        adapter.setData(allCities);
        adapter.setOnItemClickListener(new SimpleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent result = new Intent();
                // position indexes the adapter's current, possibly filtered list, so the city is
                // looked up there rather than in allCities.
                result.putExtra(SELECTED_RESULT, adapter.getData().get(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query of only spaces shows every city again.
                filterCities(s.toString().trim());
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls the first shown city whose pinyin initial matches the letter, ignoring
                // case, to the very top (offset 0). With no match, for instance in a filtered list
                // without that letter, the list stays where it is.
                List<BaseCity> shown = adapter.getData();
                for (int i = 0; i < shown.size(); i++) {
                    if (s.equalsIgnoreCase(shown.get(i).getCityPYFirst())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /** Shows the cities whose name contains the text or whose pinyin starts with it; all when empty. */
    private void filterCities(String text) {
        List<BaseCity> shown;
        if (text.isEmpty()) {
            // The full list itself goes back to the adapter, not a copy.
            shown = allCities;
        } else {
            String lower = text.toLowerCase(Locale.ROOT);
            shown = new ArrayList<>();
            for (BaseCity city : allCities) {
                // The name check uses the text as typed and is case-sensitive; the pinyin check
                // uses the lower-cased text, e.g. "BEI" becomes "bei" and matches any pinyin
                // starting with bei.
                if (city.getCityName().contains(text) || city.getCityPinYin().startsWith(lower)) {
                    shown.add(city);
                }
            }
        }
        adapter.setData(shown);
        // Shown whenever the resulting list is empty, including when allCities itself is empty.
        noDataView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
