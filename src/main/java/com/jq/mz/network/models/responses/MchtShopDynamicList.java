/*
 * Holds four strings for one shop dynamic entry: id, content, picture and read count. Fields are
 * package-private and are also reachable through plain getters and setters.
 */
package com.jq.mz.network.models.responses;

public class MchtShopDynamicList {
    String msdId;
    String msdContent;
    String msdPic;
    /**
     * Stored as text, so callers that show or compare it as a number must parse it and handle
     * null.
     */
    String msdReadCount;

    public String getMsdId() {
        return msdId;
    }

    public void setMsdId(String msdId) {
        this.msdId = msdId;
    }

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
}
