/*
 * Adds a private liveSceneId to the PagesizeModel members, read and written through its getter and
 * setter.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.models.PagesizeModel;

public class PlayerProductRequest extends PagesizeModel {

    private String liveSceneId;

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }
}
