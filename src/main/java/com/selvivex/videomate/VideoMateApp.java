package com.selvivex.videomate;

import android.app.Application;

import com.selvivex.videomate.api.ApiClient;

/**
 * Sets up the API client before any screen starts.
 */
public class VideoMateApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ApiClient.getService() returns null until this has run; Application.onCreate runs before
        // any activity is created.
        ApiClient.init(this);
    }
}
