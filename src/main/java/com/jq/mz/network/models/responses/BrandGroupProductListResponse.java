/*
 * Holds a brand group's poster, name, product list and begin, end and current times as numeric
 * strings, and derives a countdown from those times. getLastTime parses the three strings through
 * their getters and returns a LastTimeMode with the remaining span and a phase code. The time
 * setters must therefore hold parseable values before it is called.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.LastTimeMode;
import com.jq.mz.models.SeckillListMode;

import java.util.List;

public class BrandGroupProductListResponse {

    private String currentTime;
    private String posterPic;
    private String endTime;
    private String brandGroupName;
    private String beginTime;
    private List<SeckillListMode> productInfoList;




    public BrandGroupProductListResponse(String posterPic, String currentTime, String beginTime, String endTime, String brandGroupName, List<SeckillListMode> productInfoList) {
        this.posterPic = posterPic;
        this.currentTime = currentTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.brandGroupName = brandGroupName;
        this.productInfoList = productInfoList;
    }

    public String getBrandGroupName() {
        return brandGroupName;
    }

    public void setBrandGroupName(String brandGroupName) {
        this.brandGroupName = brandGroupName;
    }

    /**
     * Reads and writes the posterPic field under the accessor spelling Psoter.
     */
    public String getPsoterPic() {
        return posterPic;
    }

    public void setPsoterPic(String psoterPic) {
        this.posterPic = psoterPic;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Reads and writes beginTime under the accessor spelling Tine; getLastTime reads the begin
     * time through this getter.
     */
    public String getBeginTine() {
        return beginTime;
    }

    public void setBeginTine(String beginTine) {
        this.beginTime = beginTine;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<SeckillListMode> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<SeckillListMode> productInfoList) {
        this.productInfoList = productInfoList;
    }

    // State 0: not started yet, 1: running, 2: ended; lastTime is the remaining time to the next boundary
    public LastTimeMode getLastTime() {
        // Long.valueOf throws NumberFormatException on null or non-numeric text, so all three
        // times must be set to whole-number strings first.
        long ntime = Long.valueOf(getCurrentTime());
        long startTime = Long.valueOf(getBeginTine());
        long endTime = Long.valueOf(getEndTime());
        long lastTime;
        int isStartIng;
        // Example: current 100, begin 150 and end 300 give 50 and phase 0; current 200 gives 100
        // and phase 1; current 300 gives 0 and phase 2, because the end bound is exclusive.
        if (ntime < startTime) {
            lastTime = startTime - ntime;
            isStartIng = 0;
        } else if (ntime >= startTime && ntime < endTime) {
            lastTime = endTime - ntime;
            isStartIng = 1;
        } else {
            lastTime = 0;
            isStartIng = 2;
        }

        return new LastTimeMode(lastTime, isStartIng);
    }


}
