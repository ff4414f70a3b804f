/*
 * Holds an activity list, an aspect ratio string, a title and a map from string keys to lists of
 * GroupTeMaiModle. All four are read and written through plain accessors, and the class has only
 * the implicit no-arg constructor.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.GroupTeMaiModle;

import java.util.HashMap;
import java.util.List;

public class ActivityCustomResponse {
    private List<CustomListResponse> activityList;
    private String aspectRatio;
    /**
     * Declared as HashMap rather than Map, so setBrandGroupMap needs a HashMap or a subclass; the
     * getter returns the stored map itself, so edits to it change this object.
     */
    private HashMap<String,List<GroupTeMaiModle>> brandGroupMap;
    private String title;

    public List<CustomListResponse> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<CustomListResponse> activityList) {
        this.activityList = activityList;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public HashMap<String, List<GroupTeMaiModle>> getBrandGroupMap() {
        return brandGroupMap;
    }

    public void setBrandGroupMap(HashMap<String, List<GroupTeMaiModle>> brandGroupMap) {
        this.brandGroupMap = brandGroupMap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
