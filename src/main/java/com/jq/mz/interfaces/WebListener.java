/*
 * Contract the web page bridge calls into native code with: photo picking, server calls,
 * mini-program and share-channel sharing, member id lookup, payment order switching, page type and
 * source pv reporting, and cash binding.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AssistanceShareWechatmini;
import com.jq.mz.models.IntegralDrawShareWechatmini;
import com.jq.mz.models.ShareParameModel;

/**
 * @InterfaceName WebListener.java
 * @Description H5与原生页面交互接口
 */
public interface WebListener {
    void photoSelectControll(int status);

    void callServer(String json, String h5PageType, String elementName);

    void openNovaPlanResult(boolean json);

    void reload();

    void shareWeahctMini(AssistanceShareWechatmini json);

    void shareWeahctMiniIntegralDraw(IntegralDrawShareWechatmini json);

    void shareSdk(ShareParameModel json);

    /**
     * Overload of shareSdk for callers that pass the share fields one by one instead of a
     * ShareParameModel.
     */
    void shareSdk(String jsonTitle,String jsonContent,String jsonLink,String jsonImg,String jsonExtInfo);

    void getmemberId();

    void switchPayorder(String param);

    void getH5PageType(String h5PageType,String refer,String url);

    //获取页面类型和来源pv
    void getFromPageTypeAndFromPvId(String pri_a,String pri_a1,String pri_a1_b,String pri_a2,String pri_a3);

    void appBindDrawCash(String type);
}
