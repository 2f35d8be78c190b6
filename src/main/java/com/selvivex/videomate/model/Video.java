package com.selvivex.videomate.model;

import java.io.Serializable;

/**
 * One video of the API's lists; Serializable, since whole lists go into Intent extras.
 */
public class Video implements Serializable {

    /**
     * Gson fills these fields by name from the JSON keys title, videoUrl and thumbnail, so
     * renaming a field changes the key it reads.
     */
    private String title;
    private String videoUrl;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
