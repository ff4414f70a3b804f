/*
 * Read-only notice detail for one live scene: its id, name, cover, introduction, begin date and
 * tag type, the host's member id, nick and picture, and a list of NoticePageInfoProductBean
 * products.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.NoticePageInfoProductBean;
import java.util.List;

public class LivingNoticeDetailInfoResopnse {
    /**
     * Returned by reference and possibly null, so a caller checks it before iterating.
     */
    private List<NoticePageInfoProductBean> productList;
    private String tagType;
    private String pic;
    private String liveSceneCover;
    private String liveSceneName;
    private String introduction;
    /**
     * The begin date is a string; no parsing or time zone handling happens here.
     */
    private String liveSceneBeginDate;
    private String nick;
    private String liveMemberId;
    private String id;

    public List<NoticePageInfoProductBean> getProductList() {
        return productList;
    }

    public String getTagType() {
        return tagType;
    }

    public String getPic() {
        return pic;
    }

    public String getLiveSceneCover() {
        return liveSceneCover;
    }

    public String getLiveSceneName() {
        return liveSceneName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLiveSceneBeginDate() {
        return liveSceneBeginDate;
    }

    public String getNick() {
        return nick;
    }

    public String getLiveMemberId() {
        return liveMemberId;
    }

    public String getId() {
        return id;
    }
}
