/*
 * Renders each category as a row: its name over a nested horizontal list. On each bind, the row
 * gets its own VideoAdapter built from that category's videos. The click listener captures the
 * bound category. A tap opens VideoListActivity with those videos copied into a new ArrayList, so
 * they go in as a Serializable extra, along with the tapped index within the row.
 */
package com.selvivex.videomate.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.videomate.R;
import com.selvivex.videomate.VideoListActivity;
import com.selvivex.videomate.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per category: its name over a horizontal list of its videos. A tapped video opens the
 * player on that row's videos.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the player from a tap.
     */
    private final Activity activity;
    /**
     * Held by reference: a caller that changes this list must notify the adapter.
     */
    private final List<Category> categories;

    public CategoryAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        // A new inner adapter on every bind, so a recycled row shows only the category now bound
        // to it.
        VideoAdapter adapter = new VideoAdapter(activity, category.getVideos());
        adapter.setOnItemClickListener((index, video, view) -> activity.startActivity(
                new Intent(activity, VideoListActivity.class)
                        .putExtra("position", index)
                        .putExtra("mdata", new ArrayList<>(category.getVideos()))));
        holder.videos.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RecyclerView videos;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.category_name);
            videos = view.findViewById(R.id.category_videos);
            // The layout manager is set once per holder at creation, while the inner adapter is
            // swapped on each bind.
            videos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
