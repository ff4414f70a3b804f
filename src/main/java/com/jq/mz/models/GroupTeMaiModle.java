/*
 * Read-only group entry: an activityBrandGroupId, a name and two picture strings, posterPic and
 * entryPic, none with setters.
 */
package com.jq.mz.models;

public class GroupTeMaiModle {
    private String activityBrandGroupId;
    private String name;
    private String posterPic;
    private String entryPic;

    public String getActivityBrandGroupId() {
        return activityBrandGroupId;
    }

    public String getName() {
        return name;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public String getEntryPic() {
        return entryPic;
    }
}
