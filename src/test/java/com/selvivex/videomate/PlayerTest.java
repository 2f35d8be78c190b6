/*
 * Opens VideoListActivity with the intent that a tap on the feed's second video produces. It then
 * checks which stream the VideoView is given as next and previous move along the list.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {

    @Test
    public void playsTappedVideoAndMovesAlongTheList() {
        MainActivity activity = startMain(0);
        RecyclerView feed = loadedFeed(activity);
        feed.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        VideoListActivity player = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("http://127.0.0.1:8089/media/v13.mp4", shadowOf(video).getVideoURIString());
        player.findViewById(R.id.next).performClick();
        // Next moves one entry down the list, from position 1 to position 2.
        assertEquals("http://127.0.0.1:8089/media/v12.mp4", shadowOf(video).getVideoURIString());
        player.findViewById(R.id.previous).performClick();
        // From position 2, two presses of previous reach position 0. The third press must leave
        // the player on the first entry, neither going past it nor wrapping around.
        player.findViewById(R.id.previous).performClick();
        player.findViewById(R.id.previous).performClick();
        assertEquals("http://127.0.0.1:8089/media/v14.mp4", shadowOf(video).getVideoURIString());
    }
}
