/*
 * Wraps a list of SeckillTimeTab entries; the caller's list reference is stored as given and
 * returned as is, null included.
 */
package com.jq.mz.models;

import java.util.List;

public class SeckillTabDes {
    private List<SeckillTimeTab> data;

    public SeckillTabDes(List<SeckillTimeTab> data) {
        this.data = data;
    }

    public List<SeckillTimeTab> getData() {
        return data;
    }

    public void setData(List<SeckillTimeTab> data) {
        this.data = data;
    }
}
