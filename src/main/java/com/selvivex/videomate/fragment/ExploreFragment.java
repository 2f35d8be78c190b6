/*
 * Shows a vertical list of video rows, one for each of a fixed set of category names. Each row is
 * fetched by its own asynchronous request and appended to the shared rows list when its response
 * arrives. Every successful callback rebuilds the adapter over rows, so rows appear in the order
 * responses arrive, not in category order. Pull-to-refresh empties the list and, after a short
 * delay, requests every category again. The search field opens SearchActivity with the typed
 * keyword.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivex.videomate.R;
import com.selvivex.videomate.SearchActivity;
import com.selvivex.videomate.adapter.CategoryAdapter;
import com.selvivex.videomate.api.ApiClient;
import com.selvivex.videomate.data.prefs.PrefsHelper;
import com.selvivex.videomate.model.Category;
import com.selvivex.videomate.model.Video;
import com.selvivex.videomate.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreFragment extends Fragment {

    Activity activity;
    private RecyclerView recyclerView;
    private EditText searchBar;
    private LinearLayout notFoundLayout;
    private LottieAnimationView noDataAnimation;

    private void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        searchBar = view.findViewById(R.id.search_bar_edit_text);
        notFoundLayout = view.findViewById(R.id.ll_not_found);
        noDataAnimation = view.findViewById(R.id.lottiAnimationNodata);
    }

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Rows shown by the adapter. loadCategory callbacks append to whatever list this field holds
     * when they run, and refresh replaces the list object.
     */
    List<Category> rows;

    CategoryAdapter adapter;

    /**
     * Category names sent as the search term, one request for each entry. The same four names are
     * set on first load and on each refresh.
     */
    private ArrayList<String> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        bindViews(view);
        // PrefsHelper is set up before any loadCategory call reads the token through it.
        PrefsHelper.init(activity);
        rows = new ArrayList<>();
        categories = new ArrayList<>();

        noDataAnimation.playAnimation();

        categories.add("Trending");
        categories.add("Latest");
        categories.add("Most Viewed");
        categories.add("Most liked");

        // The spinner stays on until the first callback, success or failure, turns it off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first empties the visible list at once, before the
                // delayed reload starts.
                rows.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                categories.clear();
                // After 100 ms on the main thread, this rebuilds both lists and calls loadCategory
                // for each of the four names.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        categories = new ArrayList<>();
                        rows = new ArrayList<>();
                        categories.add("Trending");
                        categories.add("Latest");
                        categories.add("Most Viewed");
                        categories.add("Most liked");
                        for (int i = 0; i < categories.size(); i++) {
                            loadCategory(categories.get(i));
                        }
                    }
                }, 100);
            }
        });

        for (int i = 0; i < categories.size(); i++) {
            loadCategory(categories.get(i));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Only the search IME action is consumed, and other actions return false so default
        // handling still runs. An empty keyword shows a toast instead of opening the search
        // screen.
        searchBar.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchBar.getText().toString();
                if (!keyword.isEmpty()) {
                    startActivity(new Intent(activity, SearchActivity.class).putExtra("tag_search", keyword));
                } else {
                    Toast.makeText(activity, R.string.enter_keyword, Toast.LENGTH_SHORT).show();
                }
                handled = true;
            }
            return handled;
        });
    }


    /**
     * Fetches page 1 of one category and, on success, appends it as a new row named after the
     * category. Each call creates its own videoList, so rows never share a video list.
     */
    public void loadCategory(String category) {
        List<Video> videoList = new ArrayList<>();
        // Sends page 1, the user id from AppConfig, the literal mode "search", the category as the
        // term and the token from PrefsHelper.
        Call<List<Video>> call = ApiClient.getService().getCategoriesVideos(1, AppConfig.getUserId(activity), "search", category, PrefsHelper.getToken(""));
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // A failed or empty response adds no row and is shown as a failure is.
                if (!response.isSuccessful() || response.body() == null) {
                    swipeRefresh.setRefreshing(false);
                    notFoundLayout.setVisibility(View.VISIBLE);
                    return;
                }

                Category row = new Category();

                // Hands the response and this row's list to addResponseItems before the list is
                // stored in the row.
                new AppConfig().addResponseItems(response, videoList);
                row.setName(category);
                row.setVideos(videoList);
                rows.add(row);
                // A fresh adapter over the whole rows list is attached on every success. After
                // four successes the list has been rebuilt four times and holds all four rows.
                adapter = new CategoryAdapter(activity, rows);
                recyclerView.setAdapter(adapter);
                swipeRefresh.setRefreshing(false);
                // The not-found view follows whichever callback ran last: a success hides it, and
                // a failure in either branch shows it.
                notFoundLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        });
    }

}
