/*
 * Holds four strings for one dynamic entry: content, a picture, a read count and an id. Fields are
 * package-private and are also reachable through plain getters and setters.
 */
package com.jq.mz.network.models.responses;

public class MchtMemberDynamicList {
    String msdContent;
    String msdPic;
    /**
     * The read count is a string, so any numeric use needs parsing and a null check.
     */
    String msdReadCount;
    String mdId;

    public String getMsdContent() {
        return msdContent;
    }

    public void setMsdContent(String msdContent) {
        this.msdContent = msdContent;
    }

    public String getMsdPic() {
        return msdPic;
    }

    public void setMsdPic(String msdPic) {
        this.msdPic = msdPic;
    }

    public String getMsdReadCount() {
        return msdReadCount;
    }

    public void setMsdReadCount(String msdReadCount) {
        this.msdReadCount = msdReadCount;
    }

    public String getMdId() {
        return mdId;
    }

    public void setMdId(String mdId) {
        this.mdId = mdId;
    }
}
