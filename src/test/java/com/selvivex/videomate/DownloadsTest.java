/*
 * Checks the Downloads tab (index 3) of MainActivity against real files in AppConfig.downloadDir.
 * The test expects only image and video files to be listed, ordered by modification time with the
 * newest first. It expects the empty text to show when there are none and a pull-to-refresh to
 * pick up files added later. A tap must hand the tapped position and the whole ordered file list
 * to FullViewActivity, which shows the video view or the image view to suit the current file. The
 * download helper sets each file's timestamp, and those timestamps alone decide the expected
 * order.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.videomate.fragment.ViewerExtras;
import com.selvivex.videomate.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloads list and the file viewer it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestBase {

    /**
     * Writes a one-byte file with the given modification time in milliseconds. It creates the
     * folder first so that the write has a directory to go into, and the timestamp is what the
     * list order is checked against.
     */
    private static File download(String name, long modified) throws Exception {
        AppConfig.downloadDir.mkdirs();
        File file = new File(AppConfig.downloadDir, name);
        Files.write(file.toPath(), new byte[]{1});
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsMediaNewestFirstAndOpensThemInTheViewer() throws Exception {
        File image = download("old.png", 1_000_000);
        // This text file is the newest of the first four, yet it must not be listed, so the count
        // below is three.
        download("notes.txt", 4_000_000);
        File video = download("new.mp4", 3_000_000);
        File photo = download("mid.jpg", 2_000_000);
        MainActivity activity = startMain(3);
        RecyclerView list = activity.findViewById(R.id.rv_fileList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_NoResult).getVisibility());

        // This file is added after the screen has loaded, so it can only appear if the refresh
        // rescans the folder.
        download("newest.jpg", 5_000_000);
        refresh(activity.findViewById(R.id.swiperefresh));
        idle();
        assertEquals(4, list.getAdapter().getItemCount());

        // The expected order is newest.jpg (5,000,000), new.mp4 (3,000,000), mid.jpg (2,000,000)
        // and old.png (1,000,000), so the second row is the video.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("Position", -1));
        assertEquals(1, intent.getIntExtra(ViewerExtras.KEY_VIEW_MODE, -1));
        List<?> files = (ArrayList<?>) intent.getSerializableExtra("ImageDataFile");
        assertEquals(List.of(new File(AppConfig.downloadDir, "newest.jpg"), video, photo, image), files);

        FullViewActivity viewer = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        VideoView videoView = viewer.findViewById(R.id.full_video);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.full_image).getVisibility());
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        // Next moves from new.mp4 to mid.jpg, so the viewer must hide the video view and show the
        // image view.
        viewer.findViewById(R.id.next).performClick();
        assertEquals(View.GONE, videoView.getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.full_image).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        AppConfig.downloadDir.mkdirs();
        // Deletes whatever the folder already holds, so the screen finds no files regardless of
        // what was there before.
        for (File file : AppConfig.downloadDir.listFiles()) {
            file.delete();
        }
        MainActivity activity = startMain(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_fileList)).getAdapter().getItemCount());
    }
}
