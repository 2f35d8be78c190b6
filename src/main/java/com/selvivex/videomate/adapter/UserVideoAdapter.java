package com.selvivex.videomate.adapter;

import android.app.Activity;

import com.selvivex.videomate.model.Video;

import java.util.List;

/**
 * The profile tabs' video cards: the same cards as VideoAdapter.
 */
public class UserVideoAdapter extends VideoAdapter {

    /**
     * Adds nothing of its own: binding, clicks and setVideos all come from VideoAdapter.
     */
    public UserVideoAdapter(Activity activity, List<Video> videos) {
        super(activity, videos);
    }
}
