/*
 * Tests article search through WordsSearchWordsActivity and its results screen,
 * WordsSearchWordsActivity2, against TestBackend. A search typed on the first screen finishes that
 * screen and opens the results; a new word typed on the results screen replaces the list shown
 * there. Search words are stored through PetHistoryDao, which the test reads directly to check
 * that clearing the history really empties the store.
 */
package com.pet.online.home;

import static com.pet.online.home.HomeTests.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pet.online.MainActivity;
import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.activity.WordsSearchWordsActivity;
import com.pet.online.activity.WordsSearchWordsActivity2;
import com.pet.online.sdl.PetHistoryDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching articles with hot words and a history, and a new word on the results page (stores by name: steward/StoresTest). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before each test, so each one starts with TestBackend.start() called.
     */
    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Lets work posted by the last tap run (ButterKnife re-enables clicks on the next loop). */
    @After
    public void settle() {
        HomeTests.frames();
    }

    @Test
    public void searchFromHomeShowsResultsAndKeepsTheWordInTheHistory() {
        MainActivity main = HomeTests.launch();
        main.findViewById(R.id.rl_search).performClick();
        WordsSearchWordsActivity search = HomeTests.follow(main, WordsSearchWordsActivity.class);
        View hot = search.findViewById(R.id.wordVrapview);
        waitForText(hot, "驱虫");
        EditText words = search.findViewById(R.id.et);
        // Before any typing, the search field holds "猫粮".
        assertEquals("猫粮", words.getText().toString());

        words.setText("猫");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        WordsSearchWordsActivity2 results = HomeTests.follow(search, WordsSearchWordsActivity2.class);
        View list = results.findViewById(R.id.words_recycl_search);
        waitForText(list, "布偶猫的一天");
        // Only articles matching "猫" are listed, so the dog article must be missing.
        assertNull(HomeTests.text(list, "如何教狗狗定点上厕所"));

        // A new search screen shows the word "猫" kept in the history by the search above.
        search = HomeTests.startSearch();
        View history = search.findViewById(R.id.ll_history);
        waitForText(history, "猫");
        search.findViewById(R.id.image_delet_icon_1).performClick();
        assertEquals(View.GONE, history.getVisibility());
        // The delete icon hides the history block and empties the stored history, while the hot
        // words stay.
        assertTrue(new PetHistoryDao(RuntimeEnvironment.getApplication()).queryAll().isEmpty());
        assertNotNull(HomeTests.text(search.findViewById(R.id.wordVrapview), "驱虫"));
    }

    @Test
    public void hotWordSearchesThatWordAndANewWordReplacesItsResults() {
        WordsSearchWordsActivity search = HomeTests.startSearch();
        // The hot word's text view itself takes the click that starts the results screen.
        waitForText(search.findViewById(R.id.wordVrapview), "布偶猫").performClick();
        WordsSearchWordsActivity2 results = HomeTests.follow(search, WordsSearchWordsActivity2.class);
        EditText words = results.findViewById(R.id.et_search);
        assertEquals("布偶猫", words.getText().toString());
        View list = results.findViewById(R.id.words_recycl_search);
        waitForText(list, "布偶猫的一天");

        words.setText("狗");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(list, "如何教狗狗定点上厕所");
        // The search for "狗" replaces the cat results instead of adding to them.
        assertNull(HomeTests.text(list, "布偶猫的一天"));

        words.setText("没有这篇");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no matches clears the list, so the wait is for the old row to disappear.
        TestBackend.idleUntil("no results", () -> HomeTests.text(list, "如何教狗狗定点上厕所") == null);
    }
}
