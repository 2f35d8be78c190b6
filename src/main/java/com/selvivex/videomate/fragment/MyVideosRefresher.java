/*
 * Runnable that calls fetchMyVideos on the held fragment when a Handler runs it.
 */
package com.selvivex.videomate.fragment;

class MyVideosRefresher implements Runnable{

    final MyVideosFragment fragment;
    MyVideosRefresher(MyVideosFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.fetchMyVideos();
    }
}
