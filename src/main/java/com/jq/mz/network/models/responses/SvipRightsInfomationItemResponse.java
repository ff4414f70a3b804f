/*
 * Read-only item text (id, picture, picture description, title and content) plus a select flag
 * that setSelect can toggle.
 */
package com.jq.mz.network.models.responses;

public class SvipRightsInfomationItemResponse {
    /**
     * The only mutable field; it starts false and changes only through setSelect.
     */
    private boolean select;
    private String id;
    private String pic;
    private String picDesc;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPicDesc() {
        return picDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
