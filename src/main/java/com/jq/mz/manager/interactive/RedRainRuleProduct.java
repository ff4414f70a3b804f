/*
 * Opens an in-app web page showing the rules for an entry whose id is parsed from the request
 * JSON. The URL is a base string held by UserSpreManager plus that id. The Activity from
 * initProduct serves as both the Intent context and the launcher.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jq.mz.activities.WebActivity_;
import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.CouponRainSettleResponse;
import com.jq.mz.utils.Tool;

public class RedRainRuleProduct implements InteractiveProduct {

    private Activity activity;
    private WebListener webListener;

    @Override
    public void initProduct(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initProduct(Activity activity, WebListener webListener) {
        this.activity = activity;
        this.webListener = webListener;
    }

    @Override
    public void startProduct(String value) {
        CouponRainSettleResponse couponRainSettleResponse = Tool.parseJsonWithGson(value, CouponRainSettleResponse.class);
        // Nothing opens when the JSON parses to null or when the id is null or empty.
        if (couponRainSettleResponse != null) {
            if (!TextUtils.isEmpty(couponRainSettleResponse.getInformationId())) {
                // For a base string B and id 42 the result is B?id=42. The id is appended as-is,
                // without URL encoding.
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?id=" + couponRainSettleResponse.getInformationId();
                Intent intent = new Intent(activity, WebActivity_.class);
                intent.putExtra("ActionbarTitle", "红包雨活动规则");
                intent.putExtra("URL", url);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_id", (couponRainSettleResponse.getInformationId()));
                activity.startActivity(intent);
            }
        }

    }

    @Override
    public void finishActivity() {

    }
}
