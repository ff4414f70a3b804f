/*
 * Shows the app's share link as a QR code and shares it as a web page to WeChat friends or moments
 * through ShareSDK. initView reads the link once and starts the QR task, and share reuses that
 * stored link.
 */
package com.jq.mz.activities;

import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.CreateQRCodeTask;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shares the app: its link as a QR code, and to WeChat friends or moments.
 */
@EActivity(R.layout.activity_share_app)
public class ShareAppActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.ivQrcode)
    ImageView imgQrcode;

    /**
     * Set in initView and read by share, so it holds what UserSpreManager returned when the screen
     * started.
     */
    private String shareUrl;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle(getString(R.string.tab_mine_share));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        shareUrl = UserSpreManager.getInstance().getShareAppUrl();
        // 200dp converted to pixels and used for both width and height, so the code is square.
        int size = Utils.dip2px(this, 200);
        new CreateQRCodeTask(shareUrl, (isSuccess, bitmap) -> {
            // On failure the image view is left unchanged.
            if (isSuccess) {
                imgQrcode.setImageBitmap(bitmap);
            }
        }, size, size).execute();
    }

    @Click({R.id.tvShareWechat, R.id.tvShareMoments})
    void share(View view) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Shared as a web page: the title is the app name, the text is the share label, and the
        // link is the stored URL.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(getString(R.string.app_name));
        shareParams.setText(getString(R.string.tab_mine_share));
        shareParams.setUrl(shareUrl);
        // Any id other than tvShareWechat, including tvShareMoments, goes to WechatMoments.
        ShareSDK.getPlatform(view.getId() == R.id.tvShareWechat ? Wechat.NAME : WechatMoments.NAME).share(shareParams);
    }
}
