package com.selvivex.videomate.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.videomate.R;
import com.selvivex.videomate.model.Video;

import java.io.File;
import java.util.List;

import retrofit2.Response;

/**
 * Shared settings and helpers of the screens.
 */
public class AppConfig {

    /**
     * The folder the downloads list reads.
     */
    public static File downloadDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoMate");

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks to turn the network on; Try Again restarts the activity, Later closes it.
     */
    public static void showNoInternet(Activity activity) {
        // Not cancelable, so Back or a tap outside the dialog does nothing; one of the two buttons
        // has to be chosen.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.internet_title_error)
                .setIcon(R.drawable.logo_round)
                .setCancelable(false)
                .setMessage(R.string.internet_error_message)
                .setPositiveButton("Try Again", (dialog, id) -> {
                    // The same intent is started before this activity finishes, so the task is not
                    // left empty in between.
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                })
                .setNegativeButton("Later", (dialog, id) -> activity.finish())
                .create()
                .show();
    }

    /**
     * The signed-in user's id, sent with the list requests.
     */
    public static String getUserId(Context context) {
        // When signed out this is "", which is sent as the user id.
        return new SessionManager(context).getProfile().getUserId();
    }

    /**
     * Adds the response body's videos to the list.
     */
    public void addResponseItems(Response<List<Video>> response, List<Video> list) {
        // The body must not be null, since addAll(null) throws; SearchActivity checks the body
        // before calling.
        list.addAll(response.body());
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
    }

    public static boolean isEmptyText(String text) {
        // True for null and ""; " " counts as text.
        return text == null || text.isEmpty();
    }

    /**
     * A link without a scheme is taken as an https address.
     */
    public static String toUrl(String link) {
        return link.contains("://") ? link : "https://" + link;
    }
}
