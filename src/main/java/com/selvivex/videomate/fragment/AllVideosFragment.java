/*
 * Shows a two-column staggered grid of videos fetched page by page through getVideosList, with
 * pull-to-refresh, endless scrolling and a search menu entry. onViewCreated binds the views and
 * calls loadVideos for the current page. On success, loadVideos builds a new VideoAdapter over
 * videoList. A scroll listener raises page and calls fetchVideos, which adds the next page through
 * the existing adapter. page, loading and videoList are shared by both loaders and the refresh
 * handler: loading blocks a second scroll load until a callback clears it, and a refresh empties
 * the list and resets page to 1 before reloading.
 */
package com.selvivex.videomate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivex.videomate.R;
import com.selvivex.videomate.SearchActivity;
import com.selvivex.videomate.VideoListActivity;
import com.selvivex.videomate.adapter.VideoAdapter;
import com.selvivex.videomate.api.ApiClient;
import com.selvivex.videomate.data.prefs.PrefsHelper;
import com.selvivex.videomate.model.Video;
import com.selvivex.videomate.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVideosFragment extends Fragment {

    SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout emptyLayout;
    private LottieAnimationView noDataAnimation;
    ArrayList<Video> videoList;
    VideoAdapter adapter;
    RecyclerView categoryRecycler;
    /**
     * Page number sent with the next request; starts at 1, is raised before each scroll load and
     * lowered again when that load fails.
     */
    int page = 1;
    StaggeredGridLayoutManager layoutManager;
    private Activity activity;
    /**
     * Scroll snapshot refreshed in onScrolled: laid-out child count, first visible position of
     * span 0, and total adapter item count.
     */
    private int visibleItemCount;
    private int visibleItem;
    private int totalItemCount;
    /**
     * True while a scroll-triggered request is pending, so onScrolled cannot queue the same page
     * twice.
     */
    private boolean loading = false;

    private void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        recyclerView = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        categoryRecycler = view.findViewById(R.id.catRecyclerView);
        emptyLayout = view.findViewById(R.id.ll_not_found);
        noDataAnimation = view.findViewById(R.id.lottiAnimationNodata);
        // The animation is started once at bind time; loadVideos later only shows or hides the
        // layout around it.
        noDataAnimation.playAnimation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            Intent intent = new Intent(activity, SearchActivity.class);
            startActivity(intent);
        }
        // Returning false leaves every item, the search item included, unconsumed, so other menu
        // handlers still receive it.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_item, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Loads the current page and appends it to the existing adapter.
     */
    private void fetchVideos() {
        // Same request as loadVideos, but with no network check and no new adapter; it sends
        // whatever page the scroll listener just set.
        Call<List<Video>> call = ApiClient.getService().getVideosList(page, AppConfig.getUserId(activity), "1", PrefsHelper.getToken(""));
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    swipeRefresh.setRefreshing(false);
                    new AppConfig().addResponseItems(response, videoList);
                    // Reuses the adapter built by setupAdapter and only notifies it, so the grid
                    // is updated in place rather than replaced.
                    adapter.setVideos(videoList);
                    adapter.notifyDataSetChanged();
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    // The failed page is asked for again on the next scroll.
                    page--;
                    loading = false;
                }
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                // A network error is handled like an unsuccessful response: page is rolled back
                // and loading released, and both indicators are hidden.
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.INVISIBLE);
                page--;
                loading = false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One list per view creation; both loaders append to it and every adapter is built over
        // it.
        videoList = new ArrayList<>();

        bindViews(view);
        // Stores the host in the activity field and initialises PrefsHelper with it; both must
        // happen before loadVideos below reads the user id and token.
        PrefsHelper.init(activity = getActivity());

        // GAP_HANDLING_NONE keeps each item in its column instead of moving items to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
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
                // Passing null lets the manager allocate an array with one entry per span; only
                // span 0's first position is used.
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    visibleItem = firstVisibleItems[0];
                }
                // Loads once the laid-out children reach the end: with first visible 18, 6
                // children and 24 items, 18 + 6 = 24 >= 24 starts the next page, while 17 + 6 = 23
                // does not.
                if (!loading && ((visibleItem + visibleItemCount) >= totalItemCount)) {
                    loading = true;
                    page++;
                    progressBar.setVisibility(View.VISIBLE);
                    // fetchVideos only queues the call, so the bar is hidden as soon as the
                    // request starts, 100 ms after the scroll; the callback sets it INVISIBLE
                    // again later.
                    new Handler().postDelayed(
                                    () -> {
                                        fetchVideos();
                                        progressBar.setVisibility(View.GONE);
                                        swipeRefresh.setRefreshing(false);
                                    },
                            100);
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        // Spinner for the first load; loadVideos' callbacks turn it off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(() -> {
            // The old adapter is told before the reload so the grid empties at once.
            videoList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loading = false;
            page = 1;
            // loadVideos runs 10 ms later with page 1 and builds a new adapter on success; the
            // spinner is cleared right away, not when the reload ends.
            new Handler(Looper.getMainLooper()).postDelayed(this::loadVideos, 10);
            swipeRefresh.setRefreshing(false);
        });
        loadVideos();
    }

    /**
     * When online, queues the current page. Success merges the items, rebuilds the adapter and
     * hides the empty layout. Any error shows the empty layout and leaves page and loading as they
     * were. When offline, AppConfig.showNoInternet is called and no request is made.
     */
    public void loadVideos() {
        if (AppConfig.isNetworkAvailable(activity)) {
            Call<List<Video>> call = ApiClient.getService().getVideosList(page, AppConfig.getUserId(activity), "1", PrefsHelper.getToken(""));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        swipeRefresh.setRefreshing(false);
                        new AppConfig().addResponseItems(response, videoList);
                        setupAdapter();
                        loading = false;
                        progressBar.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        swipeRefresh.setRefreshing(false);
                        progressBar.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.INVISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            AppConfig.showNoInternet(activity);
        }
    }

    /**
     * Replaces any earlier adapter with a new one over videoList and wires item taps; runs after
     * each successful loadVideos, including after a refresh.
     */
    public void setupAdapter() {
        adapter = new VideoAdapter(activity, videoList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((position, video, view) -> {
            Intent intent = new Intent(activity, VideoListActivity.class);
            intent.putExtra("position", position);
            // The ArrayList goes through the Serializable overload of putExtra, together with the
            // tapped position under "position".
            intent.putExtra("mdata", videoList);
            activity.startActivity(intent);
        });
    }
}
