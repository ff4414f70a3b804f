/*
 * Groups three separate lists of BundlePictureResponse entries, topPic, topPic1 and topPic2. The
 * constructor sets all three together, and each setter replaces one of them.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class AdByproductTypeIdResponse {
    private List<BundlePictureResponse> topPic;
    private List<BundlePictureResponse> topPic1;
    private List<BundlePictureResponse> topPic2;


    /**
     * Stores each list reference as given: a null argument makes that getter return null, and
     * later edits to a passed list show through here.
     */
    public AdByproductTypeIdResponse(List<BundlePictureResponse> topPic, List<BundlePictureResponse> topPic1, List<BundlePictureResponse> topPic2) {
        this.topPic = topPic;
        this.topPic1 = topPic1;
        this.topPic2 = topPic2;
    }

    public List<BundlePictureResponse> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<BundlePictureResponse> topPic) {
        this.topPic = topPic;
    }

    public List<BundlePictureResponse> getTopPic1() {
        return topPic1;
    }

    public void setTopPic1(List<BundlePictureResponse> topPic1) {
        this.topPic1 = topPic1;
    }

    public List<BundlePictureResponse> getTopPic2() {
        return topPic2;
    }

    public void setTopPic2(List<BundlePictureResponse> topPic2) {
        this.topPic2 = topPic2;
    }



}
