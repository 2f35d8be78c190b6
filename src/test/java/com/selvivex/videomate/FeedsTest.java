/*
 * Runs the Videos and All feeds of MainActivity through the same cases against the local video
 * server. Each feed loads a page of six videos and fetches the next page when scrolled to the end.
 * It must restart from page one on pull-to-refresh and open VideoListActivity with the tapped
 * position and the videos then loaded. Other cases stop the server to check three things: a page
 * that fails is requested again on the next scroll, an unreachable server shows the not-found
 * view, and having no network at all shows a dialog.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The two home feeds, Videos (tab 0) and All (tab 1), each through the same cases.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest extends AppTestBase {

    @Test
    public void feedPagesOnScrollRestartsOnRefreshAndOpensThePlayer() {
        for (int tab = 0; tab < 2; tab++) {
            MainActivity activity = startMain(tab);
            RecyclerView feed = loadedFeed(activity);
            assertEquals(6, feed.getAdapter().getItemCount());

            // Scrolling far past the end reaches the last row and must request page 2, which gives
            // 12 items. The second scroll brings page 3, so the count ends at 14.
            feed.scrollBy(0, 100_000);
            waitFor(() -> feed.getAdapter().getItemCount() == 12);
            feed.scrollBy(0, 100_000);
            waitFor(() -> feed.getAdapter().getItemCount() == 14);
            // The last row shown must be the oldest video, because the feed runs newest first.
            assertEquals("Sunset over the bay", lastShown(feed));

            refresh(activity.findViewById(R.id.swiperefresh));
            // The refresh must clear the list at once, before page 1 arrives again.
            assertEquals(0, feed.getAdapter().getItemCount());
            waitFor(() -> feed.getAdapter().getItemCount() == 6);
            idle();
            assertEquals("First snow", texts(feed).get(0));

            feed.getChildAt(1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("position", -1));
            // After the refresh the player is given only the six reloaded videos, not the fourteen
            // shown before.
            assertEquals(6, ((ArrayList<?>) intent.getSerializableExtra("mdata")).size());
        }
    }

    /**
     * Stops the server just as page 2 is requested, waits for the failed request to end, then
     * serves again and scrolls until the missed page arrives.
     */
    @Test
    public void pageLostToANetworkDropLoadsOnTheNextScroll() throws Exception {
        MainActivity activity = startMain(0);
        RecyclerView feed = loadedFeed(activity);
        View progressBar = activity.findViewById(R.id.progressBar);
        server.stop();
        feed.scrollBy(0, 100_000);
        idle();
        // The progress bar turning INVISIBLE marks the end of the failed request, so the server is
        // only brought back after that attempt is over.
        waitFor(() -> progressBar.getVisibility() == View.INVISIBLE);
        serveVideos();
        // Page 3 holds two videos, so twelve are there only when page 2 was not skipped.
        scrollUntil(feed, 12);
    }

    @Test
    public void feedShowsNotFoundWithoutServerAndDialogWithoutNetwork() {
        // With the server down but the network up, each feed must end on its not-found view.
        server.stop();
        for (int tab = 0; tab < 2; tab++) {
            MainActivity activity = startMain(tab);
            View notFound = activity.findViewById(R.id.ll_not_found);
            waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        }

        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection, and each feed must then
        // open the dialog as soon as it starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (int tab = 0; tab < 2; tab++) {
            startMain(tab);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Please turn on Internet to Enjoy App Now", message.getText().toString());
            // Closes this dialog before the next tab starts and opens its own.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void feedMenuSearchOpensSearchScreen() {
        for (int tab = 0; tab < 2; tab++) {
            MainActivity activity = startMain(tab);
            // The search menu item must open SearchActivity from either feed.
            shadowOf(activity).clickMenuItem(R.id.search);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        }
    }
}
