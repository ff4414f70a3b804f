/*
 * Pairs a video URL and cover; it implements Serializable so it can be passed as one serialized
 * object, and only videoUrl can be set.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class VideoModel implements Serializable {
    private String videoUrl;
    private String videoCover;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
