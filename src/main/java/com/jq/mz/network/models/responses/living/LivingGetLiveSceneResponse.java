/*
 * Describes one live scene in detail: its name, cover, introduction, start date, tag, and attached
 * products as GetReleaseProduct items. Getters and setters map one to one onto fields, with one
 * exception noted at getMchtId. The start date is kept as an unparsed String, and the product list
 * is stored and returned by reference.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.GetReleaseProduct;

import java.util.List;

public class LivingGetLiveSceneResponse {

    private String liveSceneId;
    private String name;
    private String mchtCode;
    private String sceneCover;
    private String introduction;
    private String sceneBeginDate;
    private String tagId;
    private List<GetReleaseProduct> sceneProductViewList;

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getMchtId and setMchtId read and write the field mchtCode. Binding keyed on field names uses
     * mchtCode, while binding keyed on bean properties uses mchtId, so renaming either needs care.
     */
    public String getMchtId() {
        return mchtCode;
    }

    public void setMchtId(String mchtId) {
        this.mchtCode = mchtId;
    }

    public String getSceneCover() {
        return sceneCover;
    }

    public void setSceneCover(String sceneCover) {
        this.sceneCover = sceneCover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSceneBeginDate() {
        return sceneBeginDate;
    }

    public void setSceneBeginDate(String sceneBeginDate) {
        this.sceneBeginDate = sceneBeginDate;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public List<GetReleaseProduct> getSceneProductViewList() {
        return sceneProductViewList;
    }

    public void setSceneProductViewList(List<GetReleaseProduct> sceneProductViewList) {
        this.sceneProductViewList = sceneProductViewList;
    }
}
