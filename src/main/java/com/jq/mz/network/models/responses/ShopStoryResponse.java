/*
 * Holds a story introduction string and a list of picture detail models; both accessor pairs pass
 * their fields through unchanged, so either reads null when unset.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.MechatStoryMode;

import java.util.List;

public class ShopStoryResponse {
    /**
     * storyIntroduction : 故事介绍信息
     * detailList : [{"pictureDescription":"图片描述1","picturePath":"sdfsdf"}]
     */
    /**
     * storyIntroduction : 故事介绍信息
     */
    private String storyIntroduction;
    /**
     * pictureDescription : 图片描述1
     * picturePath : sdfsdf
     */
    private List<MechatStoryMode> detailList;

    /**
     * Returns the stored list itself, so edits by a caller change this object's list too.
     */
    public List<MechatStoryMode> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<MechatStoryMode> detailList) {
        this.detailList = detailList;
    }

    public String getStoryIntroduction() {
        return storyIntroduction;
    }

    public void setStoryIntroduction(String storyIntroduction) {
        this.storyIntroduction = storyIntroduction;
    }

}
