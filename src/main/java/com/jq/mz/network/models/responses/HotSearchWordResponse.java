/*
 * Wraps a list of HotSearchWordModel entries; the list may be null because nothing sets it.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.HotSearchWordModel;
import java.util.List;

public class HotSearchWordResponse {
    private List<HotSearchWordModel> dataList;

    public List<HotSearchWordModel> getDataList() {
        return dataList;
    }
}
