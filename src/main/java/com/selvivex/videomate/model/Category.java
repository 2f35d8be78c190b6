package com.selvivex.videomate.model;

import java.util.List;

/**
 * A named row of the explore screen and the videos its search returned.
 */
public class Category {

    private String name;
    /**
     * Null until setVideos is called; CategoryAdapter reads it on every bind.
     */
    private List<Video> videos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
