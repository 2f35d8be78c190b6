/*
 * Shows one downloaded file at full size, picked from a list of files passed in the starting
 * intent along with a start index. onCreate binds the two views, reads the list, wires Previous
 * and Next to step the shared position by one, then calls show with the starting index. Only show
 * writes position, so it stays the index of the file last shown.
 */
package com.selvivex.videomate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the downloaded file at "Position" of the list in "ImageDataFile" full size, an image or
 * an .mp4 video; Previous and Next move along the list.
 */
public class FullViewActivity extends AppCompatActivity {

    /**
     * Read from the "ImageDataFile" extra; show reads its size, so it must be set before the first
     * show call.
     */
    private ArrayList<File> files;
    private int position;
    private ImageView imageView;
    private VideoView videoView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        imageView = findViewById(R.id.full_image);
        videoView = findViewById(R.id.full_video);
        // Unchecked cast: callers must put an ArrayList of File under this key.
        files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        findViewById(R.id.previous).setOnClickListener(v -> show(position - 1));
        findViewById(R.id.next).setOnClickListener(v -> show(position + 1));
        show(getIntent().getIntExtra("Position", 0));
    }

    private void show(int index) {
        // An out-of-range index ignores the tap: at the first file Previous asks for -1, and at
        // the last Next asks for size, so both return with position unchanged.
        if (index < 0 || index >= files.size()) {
            return;
        }
        position = index;
        File file = files.get(index);
        // Only a name ending in ".mp4" counts as video, and the match is case-sensitive, so a name
        // ending ".MP4" takes the image branch.
        boolean video = file.getName().endsWith(".mp4");
        imageView.setVisibility(video ? View.GONE : View.VISIBLE);
        videoView.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            videoView.setVideoPath(file.getPath());
            videoView.start();
        } else {
            // The VideoView is only hidden, so playback is stopped here to end any video left
            // running when moving to an image.
            videoView.stopPlayback();
            Glide.with(this).load(file).into(imageView);
        }
    }
}
