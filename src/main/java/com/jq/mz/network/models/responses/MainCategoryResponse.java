/*
 * Pairs a category id with a picture string, and can be built empty or with both values.
 */
package com.jq.mz.network.models.responses;

public class MainCategoryResponse {
    /**
     * A boxed Long, so it is null when the no-argument constructor is used and nothing sets it
     * afterwards.
     */
    private Long maincateGotyId;
    private String newUserEnjoyPic;


    public String getNewUserEnjoyPic() {
        return newUserEnjoyPic;
    }

    public void setNewUserEnjoyPic(String newUserEnjoyPic) {
        this.newUserEnjoyPic = newUserEnjoyPic;
    }

    public Long getMaincateGotyId() {
        return maincateGotyId;
    }

    public void setMaincateGotyId(Long maincateGotyId) {
        this.maincateGotyId = maincateGotyId;
    }

    public MainCategoryResponse(Long maincateGotyId, String newUserEnjoyPic) {
        this.maincateGotyId = maincateGotyId;
        this.newUserEnjoyPic = newUserEnjoyPic;
    }

    public MainCategoryResponse() {
    }
}
