/*
 * Holds a title, an optional subtitle and a line-visibility flag. The two-argument constructor
 * sets only the title and the flag, leaving the subtitle null until setSubtitleName runs. The
 * no-argument constructor leaves both strings null and the flag false.
 */
package com.jq.mz.models;

public class NewStarTitleModel {
    private String titleName;
    private String subtitleName;
    private boolean isShowLine=false;

    public NewStarTitleModel() {
    }

    public NewStarTitleModel(String titleName, boolean isShowLine) {
        this.titleName = titleName;
        this.isShowLine = isShowLine;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}
