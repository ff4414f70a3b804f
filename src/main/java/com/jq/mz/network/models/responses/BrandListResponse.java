/*
 * Groups a list of NameAndValueMode entries under one name; this class never assigns either field.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.NameAndValueMode;
import java.util.List;

public class BrandListResponse {
    private List<NameAndValueMode> nameValueModel;
    private String name;

    public List<NameAndValueMode> getNameValueModel() {
        return nameValueModel;
    }

    public String getName() {
        return name;
    }
}
