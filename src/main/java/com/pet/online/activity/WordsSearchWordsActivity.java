/*
 * Runs the keyword search landing screen. It fetches hot words once and puts the first one in the
 * search box as the default query. It then shows the hot words and the saved search history as
 * tappable chips. Both the success and failure callbacks of the load lead into showHistoryWords,
 * so history appears only after the hot-word request settles. Every search path (keyboard search
 * action, hot chip, history chip) opens WordsSearchWordsActivity2 with the text under the "title"
 * extra. The history DAO and historyWords list are shared by the chip rendering and the clear-all
 * icon.
 */
package com.pet.online.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.SearchWords;
import com.pet.online.bean.WordsSearchWords;
import com.pet.online.loads.WordsSearchWordsLoad;
import com.pet.online.sdl.PetHistoryBean;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.WordWrapView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 关键字搜索首页
 */
public class WordsSearchWordsActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.coann)
    TextView coann;
    @BindView(R.id.text_search_title)
    TextView textSearchTitle;
    @BindView(R.id.text_search_title_s)
    TextView textSearchTitleS;
    /**
     * Container for hot-word chips. It is found by id in initView, not bound by ButterKnife, and
     * is filled by showHotWords.
     */
    WordWrapView hotWordsView;
    /**
     * Container for history chips, filled by showHistoryWords.
     */
    WordWrapView historyWordsView;
    private PetHistoryDao historyDao;
    /**
     * Rows read from the DAO. History chip clicks read their text back from this list by position.
     */
    private List<PetHistoryBean> historyWords = new ArrayList<>();
    private ImageView deleteIcon;

    private LinearLayout historyLayout;
    private String hotWord;
    /**
     * Text size used for the two section titles, larger than the 14 used for the other views.
     */
    int titleTextSize = 16;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_words_search_words;
    }

    @Override
    protected void initData() {

    }

    /**
     * Dereferences et, deleteIcon, historyDao and historyLayout, so initView calls it only after
     * those are bound or looked up.
     */
    private void bindSearchListeners() {
        // Start a search when the keyboard's search action is pressed.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideSoftInput(WordsSearchWordsActivity.this);
                    Intent intent = new Intent(WordsSearchWordsActivity.this,WordsSearchWordsActivity2.class);
                    intent.putExtra("title",v.getText().toString());
                    startActivity(intent);
                    // Unlike chip taps, this path closes the landing screen after launching the
                    // results screen.
                    finish();
                    return true;
                }
                return false;
            }
        });
        // Clears history both in memory and in storage, then hides the whole history section
        // rather than removing the chips one by one.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyWords.clear();
                historyDao.deleteAll();
                historyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hot words from the response. Each hot chip's listener reads its text back from this list by
     * index.
     */
    List<SearchWords> searchWordList = new ArrayList<>();

    /**
     * Starts the hot-word request. Its callbacks use et and historyDao, which initView binds and
     * creates before calling this.
     */
    private void loadHotWords(){
        WordsSearchWordsLoad.getInstance().searchWords()
                .subscribe(new Action1<WordsSearchWords>() {
                    @Override
                    public void call(WordsSearchWords user) {
                        // A null response, null data or an empty list skips the prefill. Otherwise
                        // the first entry's text becomes the default query in the box.
                        if (user != null && user.getData() != null && !user.getData().isEmpty()) {
                            hotWord = user.getData().get(0).getHotWords();
                            et.setText(hotWord);
                            searchWordList.addAll(user.getData());
                        }
                        // History rendering is chained from here. It appears after the hot word
                        // request completes, even when the list is empty.
                        showHotWords();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("wh","registerOrLogin throwable.getMessage "+throwable.getMessage());
                        // On failure no hot chips are added, but stored history still renders.
                        showHistoryWords();
                    }
                });
    }
    /**
     * Adds one clickable chip per hot word. An empty list shows history only and returns.
     */
    private void showHotWords(){
        if (searchWordList.size() <= 0){
            showHistoryWords();
            return;
        }
        for (int i = 0 ; i < searchWordList.size() ; i ++){
            // Example: three hot words produce three chips in response order, each capturing its
            // own index in position.
            TextView textView = new TextView(getApplicationContext());
            textView.setBackground(getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            textView.setTextColor(getResources().getColor(R.color.pet_getino_date));
            ViewCalculateUtil.setTextViewSize(textView,14);
            textView.setText(searchWordList.get(i).getHotWords());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Copied to a final local so the anonymous listener captures this iteration's index.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WordsSearchWordsActivity.this,WordsSearchWordsActivity2.class);
                    intent.putExtra("title",searchWordList.get(position).getHotWords());
                    startActivity(intent);
                }
            });
            hotWordsView.addView(textView);
        }
        showHistoryWords();
    }
    private void showHistoryWords(){
        // Appends to the existing contents rather than replacing them. Each path out of
        // loadHotWords reaches this method once.
        historyWords.addAll(historyDao.queryAll());
        // With no stored history, no chips are added and historyLayout keeps the visibility set by
        // the layout.
        if (historyWords.size() <= 0){
            return;
        }
        for (int i = 0 ; i < historyWords.size() ; i ++){
            // Same chip styling as the hot words, but no explicit layout params are set here.
            TextView textView = new TextView(getApplicationContext());
            textView.setBackground(getResources().getDrawable(R.drawable.login_login_home_pettype_backg));
            textView.setTextColor(getResources().getColor(R.color.pet_getino_date));
            ViewCalculateUtil.setTextViewSize(textView,14);
            textView.setText(historyWords.get(i).getHotWords());
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WordsSearchWordsActivity.this,WordsSearchWordsActivity2.class);
                    intent.putExtra("title",historyWords.get(position).getHotWords());
                    startActivity(intent);
                }
            });
            historyWordsView.addView(textView);
        }
    }

    /**
     * Fixed sizes are applied through ViewCalculateUtil after UIUtils.getInstance(this) has been
     * called with this activity.
     */
    private void applyTextSizes() {
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(coann,14);
        ViewCalculateUtil.setTextViewSize(et,14);
        ViewCalculateUtil.setTextViewSize(textSearchTitle,titleTextSize);
        ViewCalculateUtil.setTextViewSize(textSearchTitleS,titleTextSize);
    }

    @Override
    protected void initView() {
        // Binding comes first because the loading, listener and size steps below all dereference
        // bound fields.
        ButterKnife.bind(this);
        historyDao = new PetHistoryDao(this);
        hotWordsView = findViewById(R.id.wordVrapview);
        historyWordsView = findViewById(R.id.wordVrapview_s);
        deleteIcon = findViewById(R.id.image_delet_icon_1);
        historyLayout = findViewById(R.id.ll_history);
        loadHotWords();
        bindSearchListeners();
        applyTextSizes();
    }

    /**
     * Both ids route here, but only coann has a branch. A tap on et falls through with no effect,
     * leaving the box free to take input.
     */
    @OnClick({R.id.coann, R.id.et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coann:
                finish();
                break;
        }
    }
}
