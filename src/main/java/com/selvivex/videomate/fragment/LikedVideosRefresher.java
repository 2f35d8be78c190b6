/*
 * Runnable that calls fetchLikedVideos on the held fragment when a Handler runs it.
 */
package com.selvivex.videomate.fragment;

class LikedVideosRefresher implements Runnable {
   final LikedVideosFragment fragment;

   LikedVideosRefresher(LikedVideosFragment fragment){
       this.fragment=fragment;
   }

    @Override
    public void run() {
        fragment.fetchLikedVideos();
    }
}
