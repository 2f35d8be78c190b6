/*
 * Searches videos by keyword and shows the results in a two-column staggered grid. The keyboard's
 * search action, or a "tag_search" extra at start, calls search. search checks the keyword and
 * sends an asynchronous request. On success it refills the one list the adapter shares. Tapping a
 * result opens VideoListActivity with the current result list and the tapped position.
 */
package com.selvivex.videomate;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

/**
 * A keyword box over a grid of the videos found; opened with "tag_search" it searches that
 * keyword at once.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * The same instance backs the adapter and goes into the click intent, so it is cleared and
     * refilled in place, never reassigned.
     */
    private final ArrayList<Video> videos = new ArrayList<>();
    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before search, which reads the token through PrefsHelper.
        PrefsHelper.init(this);

        RecyclerView results = findViewById(R.id.search_results);
        results.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new VideoAdapter(this, videos);
        // Sends the whole result list and the tapped position under the keys VideoListActivity
        // reads.
        adapter.setOnItemClickListener((position, video, view) -> startActivity(
                new Intent(this, VideoListActivity.class).putExtra("position", position).putExtra("mdata", videos)));
        results.setAdapter(adapter);

        EditText keywordBox = findViewById(R.id.search_edit_text);
        keywordBox.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so their default handling goes on.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(keywordBox.getText().toString());
            return true;
        });

        // Without the extra the box stays empty, and no request is made until the user searches.
        String tag = getIntent().getStringExtra("tag_search");
        if (tag != null) {
            keywordBox.setText(tag);
            search(tag);
        }
    }

    private void search(String keyword) {
        // An empty keyword shows a message and sends nothing; a keyword of spaces is not empty and
        // is sent.
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.enter_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks only for page 1 with type "search"; the token falls back to "" when PrefsHelper has
        // no store.
        Call<List<Video>> call = ApiClient.getService().getCategoriesVideos(1, AppConfig.getUserId(this), "search", keyword, PrefsHelper.getToken(""));
        // ApiClient posts callbacks to the main looper, so the adapter can be updated directly
        // here.
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // An error status or empty body returns silently and leaves the earlier results
                // shown; only a failed call reaches onFailure's message.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // Clearing first makes each search replace the results instead of adding to them.
                videos.clear();
                new AppConfig().addResponseItems(response, videos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                Toast.makeText(SearchActivity.this, R.string.not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
