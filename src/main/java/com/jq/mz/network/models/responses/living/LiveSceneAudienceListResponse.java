package com.jq.mz.network.models.responses.living;

import java.util.List;

public class LiveSceneAudienceListResponse {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public static class MemberInfo {
    }
}
