/*
 * Summarises one live scene with its id, name, status, begin date and a backstage value, all as
 * Strings. Implementing Serializable lets instances go through standard Java serialization. No
 * serialVersionUID is declared, so the JVM computes one from the class shape. Adding or removing a
 * field changes that value, and copies serialized before the change then fail to deserialize.
 */
package com.jq.mz.network.models.responses.living;

import java.io.Serializable;

public class LiveSceneListBean implements Serializable {
    private String liveBackstage;
    private String liveSceneBeginDate;
    private String liveStatus;
    private String liveSceneId;
    private String liveSceneName;

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    public String getLiveSceneBeginDate() {
        return liveSceneBeginDate;
    }

    public void setLiveSceneBeginDate(String liveSceneBeginDate) {
        this.liveSceneBeginDate = liveSceneBeginDate;
    }

    public String getLiveSceneName() {
        return liveSceneName;
    }

    public void setLiveSceneName(String liveSceneName) {
        this.liveSceneName = liveSceneName;
    }

    public String getLiveBackstage() {
        return liveBackstage;
    }

    public void setLiveBackstage(String liveBackstage) {
        this.liveBackstage = liveBackstage;
    }
}
