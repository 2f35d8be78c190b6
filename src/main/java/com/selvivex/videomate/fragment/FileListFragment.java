/*
 * Lists the image and video files in AppConfig.downloadDir, newest first, in a RecyclerView with
 * pull-to-refresh. setupRefresh creates fileList and calls loadFiles. loadFiles sorts the
 * directory entries, appends those ending in .png, .jpg or .mp4, and installs a new FileAdapter. A
 * refresh swaps in a new list and repeats the load 100 ms later. Tapping a file opens
 * FullViewActivity with the list, a view mode and the position.
 */
package com.selvivex.videomate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.videomate.FullViewActivity;
import com.selvivex.videomate.R;
import com.selvivex.videomate.adapter.FileAdapter;
import com.selvivex.videomate.utils.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FileListFragment extends Fragment implements FileAdapter.OnFileClickListener {

    private TextView emptyText;
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    ArrayList<File> fileList;
    private FileAdapter adapter;

    private File[] files;

    /**
     * Appends to fileList rather than replacing it, so callers must hand it a fresh list first, as
     * setupRefresh and onRefresh do.
     */
    private void loadFiles() {
        swipeRefresh.setRefreshing(true);
        // listFiles returns null when the path is not a readable directory; then nothing is added
        // and the adapter below is built over the empty list.
        files = AppConfig.downloadDir.listFiles();
        if (files != null) {
            try {
                // The message follows the raw entry count, taken before the extension filter
                // below.
                if (files.length > 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
                // Newest files first
                Arrays.sort(files, new Comparator<File>() {
                    public int compare(File f1, File f2) {
                        // Example: f1 modified at 100 and f2 at 200 gives 1, so f1 sorts after f2.
                        if (f1.lastModified() <  f2.lastModified()){
                            return 1;
                        }else if(f1.lastModified() >  f2.lastModified()){
                            return -1;
                        }else {
                            return 0;
                        }
                    }
                });

                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    // Matching is on the end of the file URI string and is case-sensitive, so a
                    // name ending in .JPG is skipped.
                    if (Uri.fromFile(file).toString().endsWith(".png") ||
                            Uri.fromFile(file).toString().endsWith(".jpg") ||
                            Uri.fromFile(file).toString().endsWith(".mp4")) {
                        fileList.add(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                swipeRefresh.setRefreshing(false);
            }
        }
        // A new adapter and RecyclerView setup on every load, bound to the current fileList
        // instance.
        adapter = new FileAdapter(getActivity(), fileList, this);
        AppConfig.setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setRefreshing(false);
    }

    private void bindViews(View view) {
        emptyText = view.findViewById(R.id.tv_NoResult);
        recyclerView = view.findViewById(R.id.rv_fileList);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupRefresh();
    }

    private void setupRefresh() {
        fileList = new ArrayList<>();
        loadFiles();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fileList = new ArrayList<>();
                // After 100 ms the spinner is cleared and loadFiles runs, which turns it on again
                // and off once the list is built.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        loadFiles();
                    }
                }, 100);
            }
        });
    }

    @Override
    public void onFileClick(int position, File file) {
        Intent intent = new Intent(getActivity(), FullViewActivity.class);
        // The position is an index into this same fileList, which goes along whole through the
        // Serializable overload.
        intent.putExtra("ImageDataFile", fileList);
        intent.putExtra(ViewerExtras.KEY_VIEW_MODE,1);
        intent.putExtra("Position", position);
        startActivity(intent);
    }
}
