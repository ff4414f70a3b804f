/*
 * Wraps a list of BundlePictureResponse passed to the constructor; the getter returns the same
 * list reference it holds, so changes made through that reference affect this object.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.BundlePictureResponse;

import java.util.List;

public class HomeBundleList {
    private List<BundlePictureResponse> mlistBundle;

    public HomeBundleList(List<BundlePictureResponse> mlistBundle) {
        this.mlistBundle = mlistBundle;
    }

    public List<BundlePictureResponse> getMlistBundle() {
        return mlistBundle;
    }

    public void setMlistBundle(List<BundlePictureResponse> mlistBundle) {
        this.mlistBundle = mlistBundle;
    }
}
