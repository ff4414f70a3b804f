/*
 * Extends PagesizeModel with an int tagType, which stays 0 until setTagType is called.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.models.PagesizeModel;

public class LiveChildRequest extends PagesizeModel {

    //直播状态
    private int tagType;

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
