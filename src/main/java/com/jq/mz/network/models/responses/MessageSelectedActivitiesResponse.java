/*
 * Wraps a list of SelectedActivitiesModel entries; MemberMsgResponse holds one of these as its
 * page field.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.SelectedActivitiesModel;

import java.util.List;

public class MessageSelectedActivitiesResponse {
    private List<SelectedActivitiesModel> list;

    public List<SelectedActivitiesModel> getList() {
        return list;
    }

    public void setList(List<SelectedActivitiesModel> list) {
        this.list = list;
    }
}
