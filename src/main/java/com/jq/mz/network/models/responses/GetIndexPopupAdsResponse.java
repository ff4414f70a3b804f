/*
 * Pairs a current date string with a list of IndexPopupAdsItemResponse entries, both set by its
 * only constructor; there is no no-argument constructor.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetIndexPopupAdsResponse implements Serializable {
    /**
     * The empty-string default is overwritten by the constructor argument, which may be null.
     */
    String currentDate="";
    List<IndexPopupAdsItemResponse> adList;

    public GetIndexPopupAdsResponse(String currentDate, List<IndexPopupAdsItemResponse> adList) {
        this.currentDate = currentDate;
        this.adList = adList;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * The accessors for adList are named getList and setList.
     */
    public List<IndexPopupAdsItemResponse> getList() {
        return adList;
    }

    public void setList(List<IndexPopupAdsItemResponse> adList) {
        this.adList = adList;
    }
}
