/*
 * Callback that hands back the selected region info.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.RegionInfo;

public interface GetProvinceListener {

    void getProvince(RegionInfo provinceId);
}
