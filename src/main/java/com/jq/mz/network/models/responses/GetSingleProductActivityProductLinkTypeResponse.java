/*
 * A picture with an id and a link made of linkType and linkValue, all read-only strings.
 */
package com.jq.mz.network.models.responses;

public class GetSingleProductActivityProductLinkTypeResponse {
    private String linkType;
    private String id;
    private String pic;
    private String linkValue;

    public String getLinkType() {
        return linkType;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
