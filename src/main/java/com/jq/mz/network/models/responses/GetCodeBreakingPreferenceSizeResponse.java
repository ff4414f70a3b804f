/*
 * Wraps one list of GetCodeBreakingPreferenceItemSizeResponse entries; it implements Serializable,
 * so serializing it succeeds only if the list and its elements are serializable too.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetCodeBreakingPreferenceSizeResponse implements Serializable {

    List<GetCodeBreakingPreferenceItemSizeResponse> dataList;

    public List<GetCodeBreakingPreferenceItemSizeResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetCodeBreakingPreferenceItemSizeResponse> dataList) {
        this.dataList = dataList;
    }
}
