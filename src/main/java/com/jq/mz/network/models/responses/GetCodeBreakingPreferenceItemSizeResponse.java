/*
 * Serializable group of alias strings for one product type, named by productType2Id and
 * productTypeName. The alias list may be null because nothing sets it.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetCodeBreakingPreferenceItemSizeResponse implements Serializable {
    private List<String> aliasList;
    private String productType2Id;
    private String productTypeName;

    public List<String> getAliasList() {
        return aliasList;
    }

    public String getProductType2Id() {
        return productType2Id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
