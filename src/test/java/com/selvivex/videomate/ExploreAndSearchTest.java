/*
 * Covers the Explore tab (index 2) and the SearchActivity it opens. Explore builds one row per
 * category, each with its own horizontal list, reloads all rows on pull-to-refresh, and opens
 * VideoListActivity with a tapped row's videos. Its keyword box must reject an empty keyword with
 * a toast and otherwise start SearchActivity with the keyword. On that screen, later searches must
 * replace the results rather than add to them. The rows helper turns the rows on screen into a map
 * from name to count, and the search helper submits a keyword the way the keyboard's search key
 * does.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Explore's category rows and keyword box, and the search screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreAndSearchTest extends AppTestBase {

    /**
     * Maps each row's title to its adapter's item count. A TreeMap gives a fixed key order, and
     * only rows that currently exist as child views are counted.
     */
    private static Map<String, Integer> rows(RecyclerView list) {
        Map<String, Integer> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.category_name);
            RecyclerView videos = list.getChildAt(i).findViewById(R.id.category_videos);
            rows.put(name.getText().toString(), videos.getAdapter().getItemCount());
        }
        return rows;
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // Sends the IME search action directly rather than typing a key, then calls idle so the
        // caller can check the toast or the started activity.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * The h1200dp qualifier gives a screen tall enough for all four category rows to be laid out
     * as children, which rows() needs in order to count them.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void exploreFillsEachCategoryRowRefreshesAndOpensThePlayer() {
        MainActivity activity = startMain(2);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Map<String, Integer> expected = Map.of("Trending", 4, "Latest", 3, "Most Viewed", 3, "Most liked", 3);
        // The rows load asynchronously, so the test waits until four exist before reading their
        // names and counts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        idle();
        assertEquals(new TreeMap<>(expected), rows(list));

        refresh(activity.findViewById(R.id.swipeRefreshLayout));
        // A refresh must first empty the row list, and the same counts must then come back, which
        // shows the new rows are not appended to the old ones.
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        idle();
        assertEquals(new TreeMap<>(expected), rows(list));

        RecyclerView row = list.getChildAt(0).findViewById(R.id.category_videos);
        row.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), player.getComponent().getClassName());
        // The player is given the whole row that was tapped as its list, not just the tapped
        // video.
        assertEquals(row.getAdapter().getItemCount(), ((ArrayList<?>) player.getSerializableExtra("mdata")).size());
    }

    @Test
    public void keywordOpensSearchWhichShowsAndReplacesResults() {
        MainActivity activity = startMain(2);
        EditText exploreBox = activity.findViewById(R.id.search_bar_edit_text);
        // An empty keyword must only produce the toast; no activity may be started.
        search(exploreBox, "");
        assertEquals("Enter a keyword", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The keyword is passed on to SearchActivity exactly as typed, upper case included.
        search(exploreBox, "NATURE");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("NATURE", intent.getStringExtra("tag_search"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.search_results);
        waitFor(() -> results.getAdapter().getItemCount() == 4);

        EditText box = search.findViewById(R.id.search_edit_text);
        // Searching again from the results screen must replace the four earlier results with two,
        // not add to them.
        search(box, "food");
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Pasta in ten minutes", texts(results).get(0));

        // An empty keyword here also only shows the toast, and the previous two results stay in
        // place.
        search(box, "");
        assertEquals("Enter a keyword", ShadowToast.getTextOfLatestToast());
        assertEquals(2, results.getAdapter().getItemCount());

        results.getChildAt(1).performClick();
        Intent player = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped position, which is 1 for the second result.
        assertEquals(1, player.getIntExtra("position", -1));
    }
}
