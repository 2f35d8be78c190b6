/*
 * Binds a list of Video to cards showing a title and a Glide-loaded thumbnail. The click listener
 * is optional, and each tap checks for it when the tap happens, so a listener set after binding
 * still gets taps. setVideos swaps the backing list without notifying, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.selvivex.videomate.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvivex.videomate.R;
import com.selvivex.videomate.model.Video;

import java.util.List;

/**
 * Video cards, each its thumbnail and title; a tap goes to the listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * position is the adapter position at tap time, and view is the card that was tapped.
         */
        void onItemClick(int position, Video video, View view);
    }

    private final Activity activity;
    /**
     * Not final, so setVideos can swap it; counting and binding always read the current list.
     */
    private List<Video> videos;
    private OnItemClickListener listener;

    public VideoAdapter(Activity activity, List<Video> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * Changes nothing on screen until the caller notifies the adapter.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        Glide.with(activity).load(video.getThumbnail()).into(holder.thumbnail);
        // The listener gets the video captured at bind time, while the position is read at tap
        // time.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), video, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Static, since it holds only views and needs no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
        }
    }
}
