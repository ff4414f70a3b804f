/*
 * Holds only the hot-search position code, which stays null until set.
 */
package com.jq.mz.network.models.requests;

/**
 * <b>功能描述：</b>热搜词请求实体<br/>
 * <b>使用方法：</b><br/>
 */
public class GetHotSearchWordRequest {

    /**
     * hotSearchPage	Integer	热搜词位置
     * 首页　　1
     * 商家　　2	1
     */

    public String hotSearchPage;

    public String getHotSearchPage() {
        return hotSearchPage;
    }

    /**
     * Any String is stored; the codes listed above are not checked.
     */
    public void setHotSearchPage(String hotSearchPage) {
        this.hotSearchPage = hotSearchPage;
    }
}
