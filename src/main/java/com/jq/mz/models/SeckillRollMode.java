/*
 * Wraps a list of AdBrandListModel items named topPic; the constructor and setter store the
 * caller's list reference without copying it.
 */
package com.jq.mz.models;

import java.util.List;

public class SeckillRollMode {
    private List<AdBrandListModel> topPic;

    public SeckillRollMode(List<AdBrandListModel> topPic) {
        this.topPic = topPic;
    }

    public List<AdBrandListModel> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<AdBrandListModel> topPic) {
        this.topPic = topPic;
    }
}
