/*
 * Shows liked videos for the AppConfig user id in a three-column staggered grid, loaded page by
 * page from getUserLikedVideos with the "user-liked" type. fetchLikedVideos loads the current
 * page, builds a new UserVideoAdapter and toggles the empty message. loadLikedVideos, fired by the
 * scroll listener, adds later pages through the existing adapter. page, loading and videoList are
 * shared: loading blocks repeat scroll loads until a callback clears it, and a refresh empties the
 * list, resets page to 1 and posts a LikedVideosRefresher that calls fetchLikedVideos.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikedVideosFragment extends Fragment {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    ArrayList<Video> videoList;
    UserVideoAdapter adapter;

    StaggeredGridLayoutManager layoutManager;
    private Activity activity;
    private int visibleItemCount;
    private int visibleItem;
    private int totalItemCount;
    /**
     * True while a scroll-triggered request is pending; cleared by either callback of
     * loadLikedVideos.
     */
    private boolean loading = false;
    private TextView emptyText;
    /**
     * Page sent with the next request; raised before each scroll load and lowered when it fails.
     */
    private int page = 1;

    /**
     * Single place where a response is merged into videoList, used by both loaders.
     */
    private void storeResponse(Response<List<Video>> response) {
        new AppConfig().addResponseItems(response, videoList);
    }

    private void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        recyclerView = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        emptyText = view.findViewById(R.id.tv_NoResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoList = new ArrayList<>();

        bindViews(view);
        emptyText.setText("Video you like  will appear here.");
        // Keeps an activity stored by an earlier view creation of this instance; otherwise takes
        // the current host.
        if (activity == null){
            activity = getActivity();
        }

        // Three columns; GAP_HANDLING_NONE keeps each item in its column.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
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
                // With first visible 9, 6 children and 15 items, 9 + 6 = 15 >= 15 starts the next
                // page; 8 + 6 = 14 does not.
                if (!loading && ((visibleItem + visibleItemCount) >= totalItemCount)) {
                    loading = true;
                    page = page+1;
                    progressBar.setVisibility(View.VISIBLE);
                    // Waits 1000 ms before queuing; the bar and spinner are hidden once the
                    // request is queued, not when it returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLikedVideos();
                            progressBar.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    },1000);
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
            // The refresh spinner is left on here; fetchLikedVideos' callbacks clear it.
            new Handler(Looper.getMainLooper()).postDelayed(new LikedVideosRefresher(LikedVideosFragment.this), 100);
        });
        fetchLikedVideos();
    }

    /**
     * Queues the current page with no network check and updates the adapter built by setupAdapter
     * on success.
     */
    private void loadLikedVideos() {
        Call<List<Video>> call = ApiClient.getService().getUserLikedVideos(page, "user-liked", AppConfig.getUserId(activity));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        swipeRefresh.setRefreshing(false);
                        storeResponse(response);
                        adapter.setVideos(videoList);
                        adapter.notifyDataSetChanged();
                        loading = false;
                        swipeRefresh.setRefreshing(false);
                    } else {
                        // The failed page is asked for again on the next scroll.
                        page--;
                        loading = false;
                    }
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    // A network error is treated like an unsuccessful response: page goes back and
                    // loading is released.
                    swipeRefresh.setRefreshing(false);
                    page--;
                    loading = false;
                }
            });
        }

    /**
     * Used for the first load and after a refresh; it sends whatever page is set, which is 1 on
     * first creation and after the refresh reset.
     */
    public void fetchLikedVideos() {
        if (AppConfig.isNetworkAvailable(activity)) {
            Call<List<Video>> call = ApiClient.getService().getUserLikedVideos(page, "user-liked", AppConfig.getUserId(activity));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null) {
                        storeResponse(response);
                        setupAdapter();
                    }
                    // Decided from the list size after any merge, so an error on a list that
                    // already has rows keeps the message hidden.
                    if (videoList.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    if (videoList.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                    }
                    swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            // Offline: a dialog that back and outside taps cannot dismiss. Try Again restarts the
            // host activity with its own intent, and Later closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Internet Connection Error");
            builder.setIcon(R.drawable.logo);
            builder.setCancelable(false);
            builder.setMessage("Please turn on Internet to Enjoy App Now");
            builder.setPositiveButton("Try Again", (dialog, id) -> {
                startActivity(getActivity().getIntent());
                getActivity().finish();
            });
            builder.setNegativeButton("Later", (dialog, id) -> getActivity().finish());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void setupAdapter() {
        // Replaces any earlier adapter with a new one over videoList, so each successful
        // fetchLikedVideos rebuilds the grid.
        adapter = new UserVideoAdapter(activity, videoList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new UserVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Video video, View view) {
                Intent intent = new Intent(activity, VideoListActivity.class);
                intent.putExtra("position", position);
                // The whole list goes through the Serializable overload of putExtra, with the
                // tapped position under "position".
                intent.putExtra("mdata", videoList);
                activity.startActivity(intent);
            }
        });
    }
}
