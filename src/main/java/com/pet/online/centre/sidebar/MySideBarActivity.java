/*
 * Screen listing every breed of one pet kind, grouped by initial, with a letter index bar. On
 * creation it reads the kind from the intent and connects the list, the adapter and the index bar.
 * It then requests the breeds for that kind. Each reply is turned into SortModels in showSpecies:
 * the breed name, its pinyin and its initial letter. These are sorted and shown through the
 * adapter, which shares the sortModels list. Sliding the index bar shows the letter briefly and
 * jumps to that initial's first row; tapping a name posts the choice and closes the screen.
 */
package com.pet.online.centre.sidebar;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.event.SidebarEvent;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.steward.bean.PetWikiNatureBean;
import com.pet.online.steward.bean.PetWikiNatureListBean;
import com.pet.online.steward.load.PetVarietiesLoad;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 更多物种: every species (breed) of one pet kind (extra "isDog": 1 cat, 2 dog), listed by initial
 * with an A to Z index bar. Picking one posts SidebarEvent(name, kind) and finishes with
 * RESULT_OK.
 */
public class MySideBarActivity extends BaseActivity {

    private ToolBar toolbar;
    private ListView listView;
    private TextView noDataView;
    private TextView letterDialog;
    private MySideBar sideBar;

    /**
     * 1 or 2 as read from the intent; also passed to the adapter and the posted event, and used to
     * pick the title.
     */
    private int isDog;
    /**
     * The same list object is given to the adapter, so showSpecies refills it in place and only
     * needs notifyDataSetChanged to update the rows.
     */
    private final List<SortModel> sortModels = new ArrayList<>();
    private MySideBarAdapter adapter;
    private Subscription speciesSubscription;

    /**
     * Hides the letter overlay; posted with a delay each time the touched letter changes.
     */
    private final Runnable hideLetter = new Runnable() {
        @Override
        public void run() {
            letterDialog.setVisibility(View.GONE);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_side_bar;
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the caller gives no "isDog" extra.
        isDog = getIntent().getIntExtra("isDog", 1);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar_side_bar);
        listView = findViewById(R.id.lv_side_bar);
        noDataView = findViewById(R.id.tv_side_bar_no_data);
        letterDialog = findViewById(R.id.tv_side_bar_dialog);
        sideBar = findViewById(R.id.side_bar_letters);

        toolbar.setTitle(isDog == 2 ? "狗狗品种" : "猫咪品种");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MySideBarAdapter(this, sortModels, isDog);
        listView.setAdapter(adapter);
        adapter.setOnClickItemListener(new MySideBarAdapter.OnClickIntemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // position is valid here because the adapter's rows are exactly the entries of
                // sortModels.
                EventBus.getDefault().post(new SidebarEvent(sortModels.get(position).getName(), isDog));
                setResult(RESULT_OK);
                finish();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letterDialog.setText(s);
                letterDialog.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before posting it again keeps the overlay visible
                // while the letters keep changing, and hides it 600 ms after the last change.
                letterDialog.removeCallbacks(hideLetter);
                letterDialog.postDelayed(hideLetter, 600);
                // Passes the letter's char code as the section. -1 means no breed starts with that
                // letter, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        loadSpecies();
    }

    private void loadSpecies() {
        String token = new PetHistoryDao(this).queryAccount().getToken();
        // Kept so onDestroy can unsubscribe if the request outlives the screen.
        speciesSubscription = PetVarietiesLoad.getInstance().getVarietiesByNature(String.valueOf(isDog), "1", "1000", token)
                .subscribe(new Action1<BaseBaenResult<PetWikiNatureBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetWikiNatureBean> result) {
                        // "2000" is the only status treated as success, and it also needs a
                        // non-null data list. Any other reply shows its message and falls through
                        // to an empty list, which reveals the no-data view.
                        if ("2000".equals(result.getStatus()) && result.getData() != null && result.getData().getList() != null) {
                            showSpecies(result.getData().getList());
                        } else {
                            CustomToastUtil.showToastText(MySideBarActivity.this, result.getMsg());
                            showSpecies(new ArrayList<PetWikiNatureListBean>());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request is only logged and then shows the empty state, so the
                        // screen never keeps an earlier result.
                        LogUtil.log("MySideBarActivity", throwable.getMessage());
                        showSpecies(new ArrayList<PetWikiNatureListBean>());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from calling showSpecies after the views are gone.
        if (speciesSubscription != null && !speciesSubscription.isUnsubscribed()) {
            speciesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showSpecies(List<PetWikiNatureListBean> species) {
        sortModels.clear();
        for (PetWikiNatureListBean bean : species) {
            String name = bean.getWikiName();
            // Nameless entries are skipped, because there is no text to show or index.
            if (name == null || name.isEmpty()) {
                continue;
            }
            String pinyin = PinyinComparator.toPinyin(name);
            // Takes the first pinyin character. For example, 金毛 becomes "jinmao", which gives "J";
            // an empty pinyin goes straight to "#".
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            SortModel model = new SortModel();
            model.setName(name);
            model.setPinyin(pinyin);
            // Any initial outside A–Z, such as a leading digit ("1" from "1号"), is filed under
            // "#", the last section of the index bar.
            model.setSortLetter(letter.matches("[A-Z]") ? letter : "#");
            sortModels.add(model);
        }
        // Sorting keeps each initial's rows together. The adapter relies on this, because it shows
        // a letter header only at the first row of each initial, and getPositionForSection returns
        // that first match.
        Collections.sort(sortModels, new PinyinComparator());
        adapter.notifyDataSetChanged();
        noDataView.setVisibility(sortModels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
