/*
 * Holds only the list of membership purchase options, using the same
 * GetPurchaseSvipPageBuySvipModel entries as the fuller purchase page response; the sample above
 * shows a single option.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetSvipBuyPageResponse implements Serializable {


    /**
     * svipSettings : [{"title":"连续包月","price":"10.00","saveContent":"每月省45.00元","preferentialContent":"立赠0积分","preferentialContent2":"立赠0积分","giveIntegral":0,"svipSettingId":16}]
     */

    private List<GetPurchaseSvipPageBuySvipModel> svipSettings;

    public List<GetPurchaseSvipPageBuySvipModel> getSvipSettings() {
        return svipSettings;
    }

    public void setSvipSettings(List<GetPurchaseSvipPageBuySvipModel> svipSettings) {
        this.svipSettings = svipSettings;
    }
}
