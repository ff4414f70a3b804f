/*
 * Holds one private hostSearchPage string. It is null until setHostSearchPage is called, since
 * only the default constructor exists.
 */
package com.jq.mz.network.models.requests;

/**
 * 获取随机热门搜查关键字
 */
public class RandomHotSearchWordRequest {
    private String hostSearchPage;

    public String getHostSearchPage() {
        return hostSearchPage;
    }

    public void setHostSearchPage(String hostSearchPage) {
        this.hostSearchPage = hostSearchPage;
    }
}
