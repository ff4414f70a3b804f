package com.jq.mz.models;

import com.youth.banner.BaseObjectBanner;

public class CopyAdinfoModel extends BaseObjectBanner {
    private String pic;

    public String getPic() {
        return pic;
    }
}
