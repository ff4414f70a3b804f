/*
 * Holds a picture reference and an activity type, both set by the only constructor.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class LimitedSpikeMapModel {

    private String limitedSpikePic;
    private String activityType;
    public  LimitedSpikeMapModel(String pic,String type){
        this.limitedSpikePic = pic;
        this.activityType = type;
    }

    /**
     * Null becomes an empty string and is written back, so this getter never returns null; for
     * example, new LimitedSpikeMapModel(null, t) then reads "" here.
     */
    public String getLimitedSpikePic() {
        if(TextUtils.isEmpty(limitedSpikePic)){
            limitedSpikePic = "";
        }
        return limitedSpikePic;
    }

    public void setLimitedSpikePic(String limitedSpikePic) {
        this.limitedSpikePic = limitedSpikePic;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
