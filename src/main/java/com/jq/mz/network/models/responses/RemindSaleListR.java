/*
 * Holds one page of remind-sale entries together with a total page count and a current-time
 * string.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.RemindSaleModel;

import java.util.List;

public class RemindSaleListR {
    private int totalPage;
    private String currentTime;

    private List<RemindSaleModel> arrayData;

    /**
     * currentTime is not a parameter, so it stays null until setCurrentTime runs. totalPage and
     * arrayData are stored exactly as passed.
     */
    public RemindSaleListR(int totalPage, List<RemindSaleModel> arrayData) {
        this.totalPage = totalPage;
        this.arrayData = arrayData;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RemindSaleModel> getArrayData() {
        return arrayData;
    }

    public void setArrayData(List<RemindSaleModel> arrayData) {
        this.arrayData = arrayData;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
