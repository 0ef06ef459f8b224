/*
 * Runs the app end to end through Launch's helpers, each test writing its own JSON database into a
 * temporary folder and pointing firebase.database.json at it before the activity starts. The tests
 * check the tab titles and order, each question tab's category filter and key order, that a tab's
 * listener goes with its view and returns with it, the rendered about page, and that a failed read
 * is logged without closing the app. The database stub reads the file every time a listener is
 * added, so rewriting the file between shows changes what the next listener receives.
 */
package com.jalsavo.tamilnetsetqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each job of the app, started as {@link Launch} starts it, on a database file of its own.
 */

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file name is fixed, so this may run only once per test: TemporaryFolder.newFile throws
     * if the file already exists.
     */
    private FragmentActivity startWith(String json) throws Exception {
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // A system property outlives the test, so every test sets it again before it starts the
        // activity.
        System.setProperty("firebase.database.json", file.getPath());
        return Launch.startLauncherActivity();
    }

    @Test
    public void startShowsFiveTitledTabsWithTheBookTabFirst() throws Exception {
        // An empty object is a database with no Questions node, so every question tab starts
        // empty.
        FragmentActivity activity = startWith("{}");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int position = 0; position < adapter.getCount(); position++) {
            titles.add(adapter.getPageTitle(position));
        }
        // The order of the titles is the order of the tabs; the first four titles also name the
        // category each question tab shows.
        assertEquals(Arrays.asList("நூல் - ஆசிரியர்", "இலக்கணம்", "இலக்கியம்", "விருது", "பற்றி"), titles);
        assertEquals(0, pager.getCurrentItem());
        // The page of tab 0 is the book tab's RecyclerView itself, found by its id.
        assertEquals(R.id.book_recycler_view, Launch.show(activity, 0).getId());
    }

    @Test
    public void eachQuestionTabShowsItsOwnCategoryInKeyOrderWithAnswers() throws Exception {
        // "10" and "9" are both integer keys, so 9 sorts before 10, whereas string order would put
        // "10" first. The category பொது matches no tab title, so Qo must appear on none of the
        // four tabs.
        FragmentActivity activity = startWith("""
                {"Questions": {
                  "10": {"question": "Q10", "answer": "A10", "category": "நூல் - ஆசிரியர்"},
                  "9": {"question": "Q9", "answer": "A9", "category": "நூல் - ஆசிரியர்"},
                  "g": {"question": "Qg", "answer": "Ag", "category": "இலக்கணம்"},
                  "l": {"question": "Ql", "answer": "Al", "category": "இலக்கியம்"},
                  "a": {"question": "Qa", "answer": "Aa", "category": "விருது"},
                  "o": {"question": "Qo", "answer": "Ao", "category": "பொது"}
                }}""");
        // Only the two book questions appear, in numeric key order, each followed by its single
        // answer.
        assertEquals(Arrays.asList("Q9", "A9", "Q10", "A10"), Launch.texts(Launch.show(activity, 0)));
        assertEquals(Arrays.asList("Qg", "Ag"), Launch.texts(Launch.show(activity, 1)));
        assertEquals(Arrays.asList("Ql", "Al"), Launch.texts(Launch.show(activity, 2)));
        assertEquals(Arrays.asList("Qa", "Aa"), Launch.texts(Launch.show(activity, 3)));
    }

    @Test
    public void aQuestionTabListensOnlyWhileItsViewStands() throws Exception {
        // categories[i] and tags[i] both belong to tab i, so the two arrays must keep the same
        // order.
        String[] categories = {"நூல் - ஆசிரியர்", "இலக்கணம்", "இலக்கியம்", "விருது"};
        String[] tags = {"Books Fragment", "Grammar Fragment", "Literature Fragment", "Awards Fragment"};
        FragmentActivity activity = startWith("{}");
        File file = new File(System.getProperty("firebase.database.json"));
        for (int position = 0; position < 4; position++) {
            // The tab's view goes, the data changes, and the tab's view is made again.
            Launch.show(activity, position == 3 ? 0 : 4);
            // The new file holds one question, in this tab's category only, so the tab's text
            // changes only if its listener is added again after this write.
            Files.write(file.toPath(), ("{\"Questions\": {\"q\": {\"question\": \"Q\", \"answer\": \"A\", \"category\": \""
                    + categories[position] + "\"}}}").getBytes(StandardCharsets.UTF_8));
            // Clears earlier entries, so the count below covers only this one return of the tab.
            ShadowLog.clear();
            assertEquals(Arrays.asList("Q", "A"), Launch.texts(Launch.show(activity, position)));
            // One entry under the tab's tag is expected. A listener still registered from the
            // destroyed view would also get the changed data from the stub, since the stub hands
            // changed data to every listener it holds.
            assertEquals(1, ShadowLog.getLogsForTag(tags[position]).size());
        }
    }

    @Test
    public void aboutTabShowsTheAboutHtmlRendered() throws Exception {
        FragmentActivity activity = startWith("{}");
        // The raw about string still contains HTML tags, which the first assertion below proves.
        String about = activity.getString(R.string.about);
        List<String> texts = Launch.texts(Launch.show(activity, 4));
        assertTrue(about.contains("<h2>"));
        // The about page holds exactly one visible TextView, and its text equals
        // AboutFragment.fromHtml of the about string, with no markup left.
        assertEquals(Collections.singletonList(AboutFragment.fromHtml(about).toString()), texts);
        assertFalse(texts.get(0).contains("<"));
    }

    @Test
    public void failedReadLogsItAndLeavesTheQuestionTabsEmpty() throws Exception {
        // The file is never created, so each listener add makes the stub call onCancelled instead
        // of onDataChange.
        System.setProperty("firebase.database.json", new File(folder.getRoot(), "missing.json").getPath());
        FragmentActivity activity = Launch.startLauncherActivity();
        for (int position = 0; position < 4; position++) {
            assertEquals(Collections.emptyList(), Launch.texts(Launch.show(activity, position)));
        }
        // A failed read leaves the activity open instead of finishing it.
        assertFalse(activity.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Question");
        // Four entries, one for each question tab's failed read, all under the tag Question, each
        // starting with the fixed prefix.
        assertEquals(4, logs.size());
        for (ShadowLog.LogItem log : logs) {
            assertTrue(log.msg.startsWith("The read failed: "));
        }
    }
}
