/*
 * Shows an image cell for each downloaded file, loaded by Glide straight from the File. A tap
 * passes the current adapter position and the bound file to the listener given at construction.
 */
package com.selvivex.videomate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvivex.videomate.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnails of the downloaded files; a tap goes to the listener.
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFileClickListener {
        void onFileClick(int position, File file);
    }

    private final Context context;
    private final ArrayList<File> files;
    /**
     * Every tap calls this without a null check, so the constructor must receive a listener.
     */
    private final OnFileClickListener listener;

    public FileAdapter(Context context, ArrayList<File> files, OnFileClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract. The root of
        // item_file must be an ImageView, because bind casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        File file = files.get(position);
        Glide.with(context).load(file).into((ImageView) holder.itemView);
        // The position is read when the tap happens, so it reflects moves since binding; during a
        // layout change it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> listener.onFileClick(holder.getAdapterPosition(), file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
