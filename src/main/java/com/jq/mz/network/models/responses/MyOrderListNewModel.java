/*
 * Holds a list of MyorderResponse orders together with a reminder text, a count and a picture
 * string. The constructor sets the list, the reminder and the picture; subDepositOrderCount is not
 * a constructor argument and stays 0 until setSubDepositOrderCount is called.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class MyOrderListNewModel {
    private List<MyorderResponse> dataList;
    private String remindContent; //提醒
    /**
     * An int defaulting to 0, so a value never set reads the same as an explicit 0.
     */
    private int subDepositOrderCount;
    private String spoofingPic;

    public String getSpoofingPic() {
        return spoofingPic;
    }

    public void setSpoofingPic(String spoofingPic) {
        this.spoofingPic = spoofingPic;
    }

    public MyOrderListNewModel(List<MyorderResponse> dataList, String remindContent, String spoofingPic) {
        this.dataList = dataList;
        this.remindContent = remindContent;
        this.spoofingPic = spoofingPic;
    }

    public List<MyorderResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyorderResponse> dataList) {
        this.dataList = dataList;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public int getSubDepositOrderCount() {
        return subDepositOrderCount;
    }

    public void setSubDepositOrderCount(int subDepositOrderCount) {
        this.subDepositOrderCount = subDepositOrderCount;
    }
}
