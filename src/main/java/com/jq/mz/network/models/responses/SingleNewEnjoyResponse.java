/*
 * Pairs a list of top picture strings with a list of item models; the constructor sets both and
 * each getter returns its list as stored, so null arguments stay null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.SingleNewEnjoyModel;

import java.util.List;

public class SingleNewEnjoyResponse {
    public List<String> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<String> topPic) {
        this.topPic = topPic;
    }

    private List<String> topPic;
    private List<SingleNewEnjoyModel> data;



    public SingleNewEnjoyResponse(List<String> topPic, List<SingleNewEnjoyModel> data) {
        this.topPic = topPic;
        this.data = data;
    }



    public List<SingleNewEnjoyModel> getData() {
        return data;
    }

    public void setData(List<SingleNewEnjoyModel> data) {
        this.data = data;
    }
}
