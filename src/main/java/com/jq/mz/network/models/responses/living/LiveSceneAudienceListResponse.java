/*
 * Holds an audience list of MemberInfo entries, each with an id, a nick, a picture and a status
 * string that setStatus can replace.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class LiveSceneAudienceListResponse {
    private List<MemberInfo> list;

    /**
     * Returns the stored list itself, which is null when nothing was set.
     */
    public List<MemberInfo> getList() {
        return list;
    }

    public static class MemberInfo {
        private String status;
        private String id;
        private String nick;
        private String pic;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
