/*
 * Holds a follow count and a follow type, both as unparsed strings with plain getters and setters.
 */
package com.jq.mz.network.models.responses.living;

public class EditMemberAttentionResponse {
    String attentionCount;//关注数
    /**
     * Package-private, so code in the same package can read it without the getter.
     */
    String attentionType;

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }
}
