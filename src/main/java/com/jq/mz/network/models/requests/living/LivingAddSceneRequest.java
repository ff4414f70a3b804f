/*
 * Builds a Serializable body for a new live scene. memberId is read from the login cache when the
 * object is created, and every other field comes from the constructor in parameter order.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

import java.io.Serializable;

public class LivingAddSceneRequest implements Serializable {
    /**
     * This initializer runs before the constructor body each time an object is built, so the login
     * cache must already be filled. If getLoginResponseCache() returns null, construction throws
     * NullPointerException.
     */
    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    public String name;
    public String sceneBeginDate;
    public String sceneBeginDateTime;
    public String tagId;
    public String tagName;
    public String sceneCover;
    public String introduction;
    public String isAdvanceNotice;
    public String advanceNoticePic;
    public String mchtCode;
    /**
     * Stores the caller's array reference, not a copy, so later writes to that array change this
     * request.
     */
    public String[] productIdList;

    public LivingAddSceneRequest(String name, String sceneBeginDate, String sceneBeginDateTime, String tagId, String tagName, String sceneCover, String introduction, String isAdvanceNotice, String advanceNoticePic, String mchtCode, String[] productIdList) {
        this.name = name;
        this.sceneBeginDate = sceneBeginDate;
        this.sceneBeginDateTime = sceneBeginDateTime;
        this.tagId = tagId;
        this.tagName = tagName;
        this.sceneCover = sceneCover;
        this.introduction = introduction;
        this.isAdvanceNotice = isAdvanceNotice;
        this.advanceNoticePic = advanceNoticePic;
        this.mchtCode = mchtCode;
        this.productIdList = productIdList;
    }
}
