/*
 * Read-only record of one favorite: an int id, a name, a picture string and an exist flag, with
 * getters and no setters.
 */
package com.jq.mz.network.models.responses;

public class MemberFavoritesResponse {
    private boolean exist;
    private String pic;
    private String name;
    private int id;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isExist() {
        return exist;
    }
}
