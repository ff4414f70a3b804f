/*
 * Holds an id, a name, three description strings and a status; only the status can be changed,
 * through setStatus.
 */
package com.jq.mz.network.models.responses.living;

public class GetLiveAnchorOrCardingResponse {
    /**
     * The status is a string, not a flag or a number, so it has to be compared with equals rather
     * than ==.
     */
    private String status;
    private String id;
    private String name;
    private String description1;
    private String description2;
    private String description3;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDescription3() {
        return description3;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
