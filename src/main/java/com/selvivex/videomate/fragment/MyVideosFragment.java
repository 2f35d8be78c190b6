/*
 * Shows videos from getMyVideos with the "my-videos" type in a three-column staggered grid. Each
 * request carries the profile user id from SessionManager and the id from AppConfig.getUserId.
 * fetchMyVideos loads the current page, builds a new UserVideoAdapter and toggles the empty
 * message. loadMyVideos, fired by scrolling, adds later pages through that adapter and shows a
 * toast on error. page, loading and videoList are shared, and a refresh empties the list and
 * resets page to 1. It then posts a MyVideosRefresher that calls fetchMyVideos.
 */
package com.selvivex.videomate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.videomate.R;
import com.selvivex.videomate.VideoListActivity;
import com.selvivex.videomate.adapter.UserVideoAdapter;
import com.selvivex.videomate.api.ApiClient;
import com.selvivex.videomate.model.Video;
import com.selvivex.videomate.utils.AppConfig;
import com.selvivex.videomate.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVideosFragment extends Fragment {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    ArrayList<Video> videoList;
    UserVideoAdapter adapter;
    /**
     * Message shown when videoList is still empty after fetchMyVideos finishes.
     */
    TextView emptyText;

    StaggeredGridLayoutManager layoutManager;
    private Activity activity;
    private int visibleItemCount;
    private int visibleItem;
    private int totalItemCount;
    private boolean loading = false;
    /**
     * Page sent with the next request; raised before each scroll load and lowered when it fails.
     */
    private int page = 1;

    private void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        recyclerView = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        emptyText = view.findViewById(R.id.tv_NoResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoList = new ArrayList<>();

        bindViews(view);
        // Keeps an activity stored by an earlier view creation of this instance; otherwise takes
        // the current host.
        if (activity == null){
            activity = getActivity();
        }

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager shift items across the three
        // columns to close gaps left by uneven heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    visibleItem = firstVisibleItems[0];
                }
                // With first visible 12, 6 children and 18 items, 12 + 6 = 18 >= 18 starts the
                // next page.
                if (!loading && ((visibleItem + visibleItemCount) >= totalItemCount)) {
                    loading = true;
                    page = page+1;
                    progressBar.setVisibility(View.VISIBLE);
                    // After 100 ms only the progress bar is hidden, right after queuing; the
                    // refresh spinner is not touched on this path.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMyVideos();
                            progressBar.setVisibility(View.GONE);
                        }
                    },100);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(() -> {
            videoList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loading = false;
            page = 1;
            // The spinner stays on here until fetchMyVideos' callbacks clear it.
            new Handler(Looper.getMainLooper()).postDelayed(new MyVideosRefresher(this), 100);
        });
        fetchMyVideos();
    }

    /**
     * Used for the first load and after a refresh. It sends the current page, rebuilds the adapter
     * on success, and sets the empty message from the list size whether the call succeeds or
     * fails.
     */
    public void fetchMyVideos() {
        if (AppConfig.isNetworkAvailable(activity)) {
            // A new SessionManager is made per call and its stored profile gives the first user
            // id; the second comes from AppConfig.
            Call<List<Video>> call = ApiClient.getService().getMyVideos(page,new SessionManager(activity).getProfile().getUserId(), "my-videos", AppConfig.getUserId(activity));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null) {
                        new AppConfig().addResponseItems(response, videoList);
                        setupAdapter();
                    }
                    // Judged after any merge, so a failed call on a list that already has rows
                    // keeps the message hidden.
                    if (videoList.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    if (videoList.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Same choices as the liked-videos dialog, with title and message taken from string
            // resources: Try Again restarts the host activity, Later closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.internet_title_error);
            builder.setIcon(R.drawable.logo_round);
            builder.setCancelable(false);
            builder.setMessage(R.string.internet_error_message);
            builder.setPositiveButton("Try Again", (dialog, id) -> {
                startActivity(getActivity().getIntent());
                getActivity().finish();
            });
            builder.setNegativeButton("Later", (dialog, id) -> getActivity().finish());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Queues the current page with no network check and updates the adapter built by setupAdapter
     * on success.
     */
    private void loadMyVideos() {
            Call<List<Video>> call = ApiClient.getService().getMyVideos(page,new SessionManager(activity).getProfile().getUserId(), "my-videos", AppConfig.getUserId(activity));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        swipeRefresh.setRefreshing(false);
                        new AppConfig().addResponseItems(response, videoList);
                        adapter.setVideos(videoList);
                        adapter.notifyDataSetChanged();
                        loading = false;
                    } else {
                        // An unsuccessful response gets a toast; page then drops back and loading
                        // is released.
                        Toast.makeText(activity, "error occured", Toast.LENGTH_SHORT).show();
                        // The failed page is asked for again on the next scroll.
                        page--;
                        loading = false;
                    }
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(activity, "error occured", Toast.LENGTH_SHORT).show();
                    page--;
                    loading = false;
                }
            });
        }

    /**
     * Replaces any earlier adapter with a new one over videoList and wires item taps to
     * VideoListActivity.
     */
    public void setupAdapter() {
        adapter = new UserVideoAdapter(activity, videoList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((position, video, view) -> {
            Intent intent = new Intent(activity, VideoListActivity.class);
            intent.putExtra("position", position);
            // The whole list goes through the Serializable overload of putExtra, with the tapped
            // position under "position".
            intent.putExtra("mdata", videoList);
            activity.startActivity(intent);
        });
    }

}
