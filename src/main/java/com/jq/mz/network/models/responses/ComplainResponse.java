/*
 * Holds a status string, an isExist string, one GoodDetailModel, a list of CommentModel entries
 * and two boolean flags, all set together by the constructor. productMap is reachable through two
 * accessor pairs, getProductMap/setProductMap and getProductMapList/setProductMapList, and both
 * read and write the same field.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CommentModel;
import com.jq.mz.models.GoodDetailModel;

import java.util.List;

public class ComplainResponse {

    private String status;

    /**
     * A String here, unlike the two boolean flags, so its accessors are getIsExist and setIsExist
     * rather than an is-prefixed getter.
     */
    private String isExist;
    private GoodDetailModel productMap;
    private List<CommentModel> memberInfoList;
    private boolean isOfficialMessage;
    private boolean isCloseComplaint;

    /**
     * Assigns the fields in a different order from the parameters, but each value goes to its
     * matching field; the model and list are stored by reference.
     */
    public ComplainResponse(String status, String isExist, GoodDetailModel productMap, List<CommentModel> memberInfoList, boolean isOfficialMessage, boolean isCloseComplaint) {
        this.status = status;
        this.isExist = isExist;
        this.productMap = productMap;
        this.isOfficialMessage = isOfficialMessage;
        this.memberInfoList = memberInfoList;
        this.isCloseComplaint = isCloseComplaint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCloseComplaint() {
        return isCloseComplaint;
    }

    public void setCloseComplaint(boolean closeComplaint) {
        isCloseComplaint = closeComplaint;
    }

    public GoodDetailModel getProductMap() {
        return productMap;
    }

    public void setProductMap(GoodDetailModel productMap) {
        this.productMap = productMap;
    }

    public boolean isOfficialMessage() {
        return isOfficialMessage;
    }

    public void setOfficialMessage(boolean officialMessage) {
        isOfficialMessage = officialMessage;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    /**
     * Returns the single GoodDetailModel held in productMap, the same object getProductMap
     * returns; setProductMapList likewise overwrites that field.
     */
    public GoodDetailModel getProductMapList() {
        return productMap;
    }

    public void setProductMapList(GoodDetailModel productMapList) {
        this.productMap = productMapList;
    }

    public List<CommentModel> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(List<CommentModel> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }
}
