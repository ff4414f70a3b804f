/*
 * A floating window ad: position, picture and a link made of linkType and linkValue, all read-only
 * strings.
 */
package com.jq.mz.network.models.responses;

public class GetFloatingWindowAdResponse {
    private String position;
    private String pic;
    private String linkType;
    private String linkValue;

    public String getPosition() {
        return position;
    }

    public String getPic() {
        return pic;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
