/*
 * Pairs a list of AdBrandListModel items (topPic) with a list of SeckillTimeTab entries (data);
 * both are stored and returned by reference, so changes a caller makes to either list show through
 * this object.
 */
package com.jq.mz.models;

import java.util.List;

public class SeckillTimeTabMode {
    private List<AdBrandListModel> topPic;
    private List<SeckillTimeTab> data;

    public SeckillTimeTabMode(List<AdBrandListModel> topPic, List<SeckillTimeTab> data) {
        this.topPic = topPic;
        this.data = data;
    }

    public List<AdBrandListModel> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<AdBrandListModel> topPic) {
        this.topPic = topPic;
    }

    public List<SeckillTimeTab> getData() {
        return data;
    }

    public void setData(List<SeckillTimeTab> data) {
        this.data = data;
    }
}
