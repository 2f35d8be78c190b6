/*
 * Plays one video from a list of Video passed with a start index. Previous and Next call play with
 * the position one step away. Only play writes position, so it tracks the video loaded last.
 */
package com.selvivex.videomate;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvivex.videomate.model.Video;

import java.util.ArrayList;

/**
 * Plays the video at "position" of the list in "mdata"; Previous and Next move along the list.
 */
public class VideoListActivity extends AppCompatActivity {

    private ArrayList<Video> videos;
    private int position;
    private TextView title;
    private VideoView videoView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        title = findViewById(R.id.video_title);
        videoView = findViewById(R.id.video_view);
        // Unchecked cast: callers must put an ArrayList of Video under "mdata".
        videos = (ArrayList<Video>) getIntent().getSerializableExtra("mdata");
        findViewById(R.id.previous).setOnClickListener(v -> play(position - 1));
        findViewById(R.id.next).setOnClickListener(v -> play(position + 1));
        play(getIntent().getIntExtra("position", 0));
    }

    private void play(int index) {
        // An out-of-range index is ignored: -1 from the first video or size from the last leaves
        // the current one playing.
        if (index < 0 || index >= videos.size()) {
            return;
        }
        position = index;
        Video video = videos.get(index);
        title.setText(video.getTitle());
        // The URL string is parsed as given, and start asks playback to begin once the video is
        // ready.
        videoView.setVideoURI(Uri.parse(video.getVideoUrl()));
        videoView.start();
    }
}
