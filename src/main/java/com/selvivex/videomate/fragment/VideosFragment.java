/*
 * Shows a two-column staggered grid of videos loaded page by page, with endless scrolling and
 * pull-to-refresh. loadVideos fetches the current page and attaches a new adapter. The scroll
 * listener raises page and calls loadVideosPage, which appends to the same videos list and
 * refreshes the existing adapter. Both paths share page and loading: loading blocks a second page
 * request while one is pending. A failed page request steps page back so the same page is tried
 * again. Tapping a video opens VideoListActivity with the whole list and the tapped position.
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

public class VideosFragment extends Fragment {

    private RecyclerView videoRecycler;
    private Activity activity;
    private ProgressBar progressBar;
    private LinearLayout notFoundLayout;
    private LottieAnimationView noDataAnimation;

    private void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        videoRecycler = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        categoryRecycler = view.findViewById(R.id.catRecyclerView);
        notFoundLayout = view.findViewById(R.id.ll_not_found);
        noDataAnimation = view.findViewById(R.id.lottiAnimationNodata);
        // The no-data animation starts here, so it is already playing whenever the not-found
        // layout is made visible.
        noDataAnimation.playAnimation();
    }

    RecyclerView categoryRecycler;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page number sent with the next request. It starts at 1, is raised before each scroll load,
     * drops back after a failed one and resets to 1 on refresh.
     */
    int page = 1;
    StaggeredGridLayoutManager layoutManager;

    /**
     * A single list shared by the adapter and both load paths. Loads append to it, and refresh
     * clears it in place.
     */
    ArrayList<Video> videos;
    VideoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videos = new ArrayList<>();

        // This first call runs with the field before it is set from getActivity(); the second call below
        // runs with the activity.
        PrefsHelper.init(activity);
        bindViews(view);
        if (activity == null) {
            activity = getActivity();
        }
        PrefsHelper.init(activity);

        // Two columns scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoRecycler.setHasFixedSize(true);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getChildCount counts the item views currently attached, and getItemCount the
                // adapter's total.
                visibleCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                // With two spans the array holds one first-visible position per column, and only
                // the first column's value is used.
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);

                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    firstVisible = firstVisibleItems[0];
                }
                // load the next page once the end of the list comes into view
                if (!loading) {
                    // End-of-list test. For example, with 20 items, 6 attached views and the first
                    // visible at 14, 6 + 14 = 20 >= 20 triggers the next page.
                    if ((visibleCount + firstVisible) >= totalCount) {
                        // Setting loading before the delayed request keeps scroll events in the
                        // meantime from starting a second request. The callbacks clear it.
                        loading = true;
                        page++;
                        progressBar.setVisibility(View.VISIBLE);
                        // The progress bar is hidden again as soon as the request is enqueued
                        // after 100 ms, not when it completes.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadVideosPage();
                                progressBar.setVisibility(View.GONE);
                            }
                        }, 100);
                    }
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        // The indicator shows during the first load and is turned off by that load's callback.
        swipeRefresh.setRefreshing(true);
        // Refresh empties the list, resets paging and reloads page 1 after 10 ms. The indicator is
        // turned off right away, before the request is sent.
        swipeRefresh.setOnRefreshListener(() -> {
            videos.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Resetting loading and page makes the first scroll load after the reload ask for page
            // 2.
            loading = false;
            page = 1;
            new Handler(Looper.getMainLooper()).postDelayed(this::loadVideos, 10);
            swipeRefresh.setRefreshing(false);
        });

        loadVideos();
    }

    /**
     * Scroll state read in onScrolled. firstVisible keeps its last value when the layout manager
     * reports no positions.
     */
    private int visibleCount, totalCount, firstVisible;
    /**
     * True from the moment a scroll load is scheduled until its callback runs. A successful
     * loadVideos also sets it false.
     */
    private boolean loading = false;

    /**
     * Loads the page held in page into videos and attaches a fresh adapter. With no network it
     * only shows the no-internet message, leaving the lists and the refresh indicator as they are.
     */
    public void loadVideos() {

        if (AppConfig.isNetworkAvailable(activity)) {
            // Sends the page, the user id from AppConfig, the fixed value "0" and the token from
            // PrefsHelper. loadVideosPage sends the same arguments.
            Call<List<Video>> call = ApiClient.getService().getVideosList(page, AppConfig.getUserId(activity), "0", PrefsHelper.getToken(""));
            call.enqueue(new Callback<List<Video>>() {
                @Override
                public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                    // An unsuccessful or empty response is shown as a failure is.
                    if (!response.isSuccessful() || response.body() == null) {
                        swipeRefresh.setRefreshing(false);
                        progressBar.setVisibility(View.INVISIBLE);
                        notFoundLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    swipeRefresh.setRefreshing(false);
                    new AppConfig().addResponseItems(response, videos);
                    // Each success here builds and attaches a new adapter over videos.
                    setupAdapter();
                    loading = false;
                    progressBar.setVisibility(View.INVISIBLE);
                    notFoundLayout.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<List<Video>> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.INVISIBLE);
                    notFoundLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            AppConfig.showNoInternet(activity);
        }
    }

    /**
     * Creates the adapter over videos and sets the click handler. The handler reads videos at
     * click time, so it passes the list as it is then, including pages added later.
     */
    public void setupAdapter() {
        adapter = new VideoAdapter(activity, videos);
        videoRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((position, video, view) -> {
            Intent intent = new Intent(activity, VideoListActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("mdata", videos);
            activity.startActivity(intent);
        });
    }

    /**
     * Fetches the page held in page without a network check, appends to videos and refreshes the
     * existing adapter. It relies on loadVideos having set adapter first.
     */
    private void loadVideosPage() {

        Call<List<Video>> call = ApiClient.getService().getVideosList(page, AppConfig.getUserId(activity), "0", PrefsHelper.getToken(""));
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The failed page is asked for again on the next scroll.
                    page--;
                    loading = false;
                    return;
                }
                swipeRefresh.setRefreshing(false);

                new AppConfig().addResponseItems(response, videos);
                // Passes the same list object back to the adapter before notifyDataSetChanged
                // redraws every item.
                adapter.setVideos(videos);
                adapter.notifyDataSetChanged();
                loading = false;
                notFoundLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
                // Stepping page back means a failed request for page 3 leaves page at 2, so the
                // next scroll to the end asks for page 3 again.
                page--;
                loading = false;
            }
        });
    }

    /**
     * Only passes the hint on to Fragment and adds no behaviour.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_item into the host's options menu before calling super.
        inflater.inflate(R.menu.menu_item, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled. Any other item returns false so other handlers can take
        // it.
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(activity, SearchActivity.class));
            return true;
        }
        return false;
    }
}
