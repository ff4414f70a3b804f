package com.jq.mz.models;

/**
 * Read-only title, content and pic strings, the element type of LivingPermissionsTypeBean's
 * picture list.
 */
public class LivingPermissionsTypePicBean {
    private String title;
    private String content;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
