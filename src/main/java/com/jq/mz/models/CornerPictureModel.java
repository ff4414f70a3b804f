/*
 * Banner item that extends BaseObjectBanner and carries one of two ad payloads, an
 * AdBrandListModel or an AdBrandModel. adDataType, set to one of the two TYPE_DATA constants,
 * records which payload applies. A corner value that starts at 5 is also stored.
 */
package com.jq.mz.models;

import com.youth.banner.BaseObjectBanner;

public class CornerPictureModel extends BaseObjectBanner {
    int corner =5;

    /**
     * Defaults to TYPE_DATA_AdBrandListModel (0). The payload setters do not update it, so a
     * caller storing an AdBrandModel must also call setAdDataType(TYPE_DATA_AdBrandModel).
     */
    int adDataType = TYPE_DATA_AdBrandListModel;
    public final static int TYPE_DATA_AdBrandListModel = 0;
    public final static int TYPE_DATA_AdBrandModel = 1;



    /**
     * Both payload fields can be set at the same time. Only adDataType tells a reader which one to
     * use.
     */
    AdBrandListModel cornerPictureModel;
    AdBrandModel cornerAdBrandModel;

    public AdBrandListModel getCornerPictureModel() {
        return cornerPictureModel;
    }

    public void setCornerPictureModel(AdBrandListModel cornerPictureModel) {
        this.cornerPictureModel = cornerPictureModel;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public AdBrandModel getCornerAdBrandModel() {
        return cornerAdBrandModel;
    }

    public void setCornerAdBrandModel(AdBrandModel cornerAdBrandModel) {
        this.cornerAdBrandModel = cornerAdBrandModel;
    }

    public int getAdDataType() {
        return adDataType;
    }

    public void setAdDataType(int adDataType) {
        this.adDataType = adDataType;
    }
}
