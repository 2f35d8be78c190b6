package com.selvivex.videomate.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvivex.videomate.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one API service, built against the base URL setting (R.string.api_base_url).
 */
public class ApiClient {

    /**
     * Null until init has run.
     */
    private static ApiService service;

    /**
     * Called once by the application at start; the callbacks come on the main thread.
     */
    public static void init(Context context) {
        // Retrofit requires the base URL to end in "/"; the relative paths of ApiService, such as
        // "videos", resolve against it.
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public static ApiService getService() {
        return service;
    }
}
