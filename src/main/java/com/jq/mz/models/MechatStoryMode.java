package com.jq.mz.models;

/**
 * Content, pic and picUrl strings; only content can be replaced, through setContent.
 */
public class MechatStoryMode {
    private String content;
    /**
     * pic and picUrl are kept apart; nothing here derives one from the other.
     */
    private String pic;
    private String picUrl;

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
