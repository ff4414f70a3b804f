/*
 * Describes one selectable style option: an id, a picture, a name and a checked flag, each with
 * plain accessors.
 */
package com.jq.mz.network.models.responses;

public class GetStyleResponse {

    /**
     * styleName : L号｜加大码
     * styleId : 45
     * isCheck : false
     */
    private String styleId;
    private String stylePic;
    private String styleName;
    /**
     * isCheck is a primitive boolean that defaults to false. Its accessors isCheck and setCheck
     * expose it to bean tools as the property check.
     */
    private boolean isCheck;

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStylePic() {
        return stylePic;
    }

    public void setStylePic(String stylePic) {
        this.stylePic = stylePic;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
