/*
 * Hosts the app's main screens as tabs over one container. onCreate adds a tab for each string of
 * the main_tabs array and routes each selection to show. show builds a fresh fragment for that tab
 * index and replaces whatever the container held. On first creation the first screen is shown
 * directly; after recreation that call is skipped.
 */
package com.selvivex.videomate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selvivex.videomate.fragment.AllVideosFragment;
import com.selvivex.videomate.fragment.ExploreFragment;
import com.selvivex.videomate.fragment.FileListFragment;
import com.selvivex.videomate.fragment.ProfileFragment;
import com.selvivex.videomate.fragment.VideosFragment;

/**
 * The start: a tab for each screen, Videos, All, Explore, Downloads and Profile.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = findViewById(R.id.main_tabs);
        // Tab positions follow the array's order, so the array must list its titles in the order
        // of the cases in show.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // The listener is attached only after the tabs exist, so adding them does not call show.
        // Reselecting the current tab does nothing, which keeps its fragment and state.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A non-null state means the fragment manager restores the last fragment itself, and
        // calling show here would replace it with a new one.
        if (savedInstanceState == null) {
            show(0);
        }
    }

    /**
     * Each call creates a new fragment. Index 4, and any index above it, falls to the default
     * Profile case.
     */
    private void show(int tab) {
        Fragment fragment;
        switch (tab) {
            case 0:
                fragment = new VideosFragment();
                break;
            case 1:
                fragment = new AllVideosFragment();
                break;
            case 2:
                fragment = new ExploreFragment();
                break;
            case 3:
                fragment = new FileListFragment();
                break;
            default:
                fragment = new ProfileFragment();
        }
        // The two video feeds add their search item to the menu.
        fragment.setHasOptionsMenu(tab < 2);
        // replace removes the previous fragment, so main_container holds one screen at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
