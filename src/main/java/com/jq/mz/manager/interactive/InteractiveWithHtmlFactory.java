/*
 * Maps the linkType of a parsed web page request to a new, uninitialized product object. The
 * caller must still call initProduct and then startProduct on the result. Each call builds a fresh
 * instance, so no state is shared between requests.
 */
package com.jq.mz.manager.interactive;

import com.jq.mz.manager.interactive.base.InteractiveCreator;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.H5InteractiveResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;

public class InteractiveWithHtmlFactory implements InteractiveCreator {

    @Override
    public InteractiveProduct factory(H5InteractiveResponse interactiveResponse) {
        // Stays null for any linkType not listed below, such as 5 or 7, so callers must check the
        // result before use.
        InteractiveProduct product = null;
        // Logs the whole request as JSON before the switch runs.
        LogUtil.E("interactiveValue", Tool.getGson(interactiveResponse));
        switch (interactiveResponse.getLinkType()) {
            case 1:
                //分享微信小程序 助力
                product = new ShareWechatMiniPorudct();
                break;
            case 2:
                //跳转热销榜
                product = new GoToHotSellingListPorudct();
                break;
            case 3:
                //图片选择
                product = new PhotoSelectProduct();
                break;
            case 4:
                //关闭webview
                product = new FinishWebviewProduct();
                break;
            case 11:
                //分享微信小程序 灵光一闪
                product = new ShareWechatMiniIntegralDraw();
                break;
            case 8:
                //红包雨活动规则
                product = new RedRainRuleProduct();
                break;
        }
        return product;
    }
}
