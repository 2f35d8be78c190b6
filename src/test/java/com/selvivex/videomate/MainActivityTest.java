/*
 * Checks that MainActivity opened on tab 0 shows a first page of six videos, with the newest,
 * "First snow", on top.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFirstPageOfFeedNewestFirst() {
        MainActivity activity = startMain(0);
        RecyclerView feed = loadedFeed(activity);
        assertEquals(6, feed.getAdapter().getItemCount());
        assertEquals("First snow", texts(feed).get(0));
    }
}
