/*
 * One product row with id, name, picture, order number, two prices and status, all as strings. It
 * also has two boolean flags that start with fixed defaults and change only through their setters.
 */
package com.jq.mz.network.models.responses.living;

public class GetProductManagerListItemResponse {
    private String liveSceneProductId;
    private String productName;
    private String productPic;
    /**
     * The sequence number is a string, so comparing it as text would put "10" before "9".
     */
    private String seqNo;
    private String tagPrice;
    private String salePrice;
    private String productStatus;
    /**
     * Starts false, so a new row is unselected until setSelect(true) is called.
     */
    boolean isSelect = false;
    /**
     * Starts true, unlike isSelect; read through isSetDataisSetData and changed through
     * setSetDataisSetData.
     */
    boolean isSetDataisSetData = true;

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getLiveSceneProductId() {
        return liveSceneProductId;
    }

    public void setLiveSceneProductId(String liveSceneProductId) {
        this.liveSceneProductId = liveSceneProductId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public void setTagPrice(String tagPrice) {
        this.tagPrice = tagPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }



    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSetDataisSetData() {
        return isSetDataisSetData;
    }

    public void setSetDataisSetData(boolean setData) {
        isSetDataisSetData = setData;
    }
}
