/*
 * Carries one value, isRecommendTopPic, as a String, so checking it is a text comparison and null
 * means unset.
 */
package com.jq.mz.network.models.responses;

public class GetSingleProductTopInfoResponse {
    String isRecommendTopPic;

    public String getIsRecommendTopPic() {
        return isRecommendTopPic;
    }

    public void setIsRecommendTopPic(String isRecommendTopPic) {
        this.isRecommendTopPic = isRecommendTopPic;
    }
}
