/*
 * Bottom share sheet offering WeChat, QQ, Weibo, WeChat Moments and a save-to-local option, each
 * forwarding stored share data to a SharePlatformListener. setParam stores that data in fields
 * that the row click handlers read at tap time, so it can be called before or after the dialog is
 * shown. The visibility, title and label setters touch views bound in onCreate, so they need the
 * dialog to be shown first. Tapping a platform row does not dismiss the dialog; only the cancel
 * button does.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.jq.mz.R;
import com.jq.mz.interfaces.SharePlatformListener;

/**
 * 分享平台
 * relaWeichat, relaQQ, relaWeibo, relaWeichatFriend, relaSaveLocalPic;
 */
public class SharePlatformDialog extends Dialog {

    private RelativeLayout relaWeichat, relaQQ, relaWeibo, relaWeichatFriend, relaSaveLocalPic;
    private TextView cancleShare, txtSaveLocalPic, txtWeichat;
    private TextView tvTitle, tv_subtitle;

    private Context mContext;
    /**
     * May be null. Every click handler checks it before calling, so in that case taps do nothing
     * except cancel, which still dismisses.
     */
    private SharePlatformListener sharePlatformListener;

    /**
     * These share fields stay null, and xcxShareType stays 0, until setParam is called. Handlers
     * pass whatever the fields hold at tap time.
     */
    private String title;                       // 标题
    private String content;                     // 描述内容
    private String shareUrl;                    // 跳转链接
    private String pictureUrl;                  // 缩略图
    private String xxUserName;                  // 小程序的原始id
    private String wxPath;                      // 小程序的页面
    private String localPicture;                // 缩略图本地地址
    private int xcxShareType;                   // 小程序分享类型
    //--------------------------------------------------
    private int xinggouDynamicPosition;         // 动态的位置参数


    /**
     * The listener is fixed here; no setter in this class replaces it.
     */
    public SharePlatformDialog(Context context, SharePlatformListener listener) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        sharePlatformListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shareplatform);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        relaWeichat = findViewById(R.id.relaWeichat);
        relaQQ = findViewById(R.id.relaQQ);
        relaWeibo = findViewById(R.id.relaWeibo);
        relaWeichatFriend = findViewById(R.id.relaWeichatFriend);
        relaSaveLocalPic = findViewById(R.id.relaSaveLocalPic);
        txtSaveLocalPic = findViewById(R.id.txtSaveLocalPic);
        cancleShare = findViewById(R.id.cancleShare);
        txtWeichat = findViewById(R.id.txtWeichat);
        tvTitle = findViewById(R.id.tvTitle);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        // The subtitle starts hidden and is shown only when setShareSubTitle is called.
        tv_subtitle.setVisibility(View.GONE);

        cancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about the cancel before the dialog closes.
                if (sharePlatformListener != null) {
                    sharePlatformListener.cancelShare();
                }
                SharePlatformDialog.this.dismiss();
            }
        });

        //微信分享
        relaWeichat.setOnClickListener(v -> {
            if (sharePlatformListener != null) {
                // WeChat is the only target that receives all eight values, including content and
                // the mini-program fields.
                sharePlatformListener.wechatShare(
                        title,
                        content,
                        shareUrl,
                        pictureUrl,
                        xxUserName,
                        wxPath,
                        xcxShareType,
                        localPicture
                );
            }
        });

        //QQ分享
        relaQQ.setOnClickListener(v -> {
            if (sharePlatformListener != null) {
                // QQ, Weibo and Moments receive only title, shareUrl, pictureUrl and localPicture;
                // content and the mini-program fields are not passed to them.
                sharePlatformListener.qqShare(
                        title,
                        shareUrl,
                        pictureUrl,
                        localPicture
                );
            }
        });

        //微博分享
        relaWeibo.setOnClickListener(v -> {
            if (sharePlatformListener != null) {
                sharePlatformListener.weiboShare(
                        title,
                        shareUrl,
                        pictureUrl,
                        localPicture
                );
            }
        });

        //微信朋友圈
        relaWeichatFriend.setOnClickListener(v -> {
            if (sharePlatformListener != null) {
                sharePlatformListener.wechatFriendShare(
                        title,
                        shareUrl,
                        pictureUrl,
                        localPicture
                );
            }
        });


        //保存本地分享
        relaSaveLocalPic.setOnClickListener(v -> {
            if (sharePlatformListener != null) {
                // Passes none of the stored share fields.
                sharePlatformListener.saveLocalShare();
            }
        });
    }

    /**
     * 重新设置分享显隐
     *
     * @param weichatVisible
     * @param qqVisible
     * @param weiboVisible
     * @param weichatFriendVisible
     * @param saveLocalPicVisible
     */
    public void initShareVisiable(
            boolean weichatVisible,
            boolean qqVisible,
            boolean weiboVisible,
            boolean weichatFriendVisible,
            boolean saveLocalPicVisible,
            boolean xxUserVisibile
    ) {
        // Uses GONE rather than INVISIBLE, so hidden rows give up their space and the remaining
        // rows close up.
        relaWeichat.setVisibility(weichatVisible ? View.VISIBLE : View.GONE);
        relaQQ.setVisibility(qqVisible ? View.VISIBLE : View.GONE);
        relaWeibo.setVisibility(weiboVisible ? View.VISIBLE : View.GONE);
        relaWeichatFriend.setVisibility(weichatFriendVisible ? View.VISIBLE : View.GONE);
        relaSaveLocalPic.setVisibility(saveLocalPicVisible ? View.VISIBLE : View.GONE);
        relaSaveLocalPic.setVisibility(saveLocalPicVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 修改标题
     */
    public void setShareTitle(String shareTitle) {
        tvTitle.setText(shareTitle);
    }

    public void setTitleColor(int color){
        // Expects a color resource id such as an R.color entry, not an ARGB value, because it is
        // resolved through the context's resources.
        tvTitle.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 修改副标题
     */
    public void setShareSubTitle(String shareTitle) {
        // Reveals the subtitle hidden in initView and parses the text as HTML, so markup in the
        // string becomes styling.
        tv_subtitle.setVisibility(View.VISIBLE);
        tv_subtitle.setText(Html.fromHtml(shareTitle));
    }

    /**
     * 保存到本地
     * @param name
     */
    public void setSaveLocalPicText(String name) {
        // Both label setters force their text visible and parse it as HTML. The visibility of the
        // row itself is still set by initShareVisiable.
        txtSaveLocalPic.setVisibility(View.VISIBLE);
        txtSaveLocalPic.setText(Html.fromHtml(name));
    }

    /**
     * 转发到微信
     * @param weichat
     */
    public void setSaveWeichatText(String weichat) {
        txtWeichat.setVisibility(View.VISIBLE);
        txtWeichat.setText(Html.fromHtml(weichat));
    }

    /**
     * 副标题颜色
     * @param color
     */
    public void setSubTitleColor(int color) {
        // Follows the same resource-id rule as setTitleColor.
        tv_subtitle.setTextColor(mContext.getResources().getColor(color));
    }

    private void setViewLocation() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Also zeroes y, so no vertical offset is applied to the bottom-anchored, full-width
        // window.
        p.gravity = android.view.Gravity.BOTTOM;
        p.x = 0;
        p.y = 0;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * 设置通用参数
     *
     * @param title
     * @param content
     * @param shareUrl
     * @param pictureUrl
     * @param xxUserName
     * @param wxPath
     * @param xcxShareType
     */
    public void setParam(
            String title,
            String content,
            String shareUrl,
            String pictureUrl,
            String xxUserName,
            String wxPath,
            int xcxShareType,
            String localPicture) {
        // Only stores values and touches no views, so it is the one setter usable before the
        // dialog is shown. A later call overwrites every field, including with null.
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.pictureUrl = pictureUrl;
        this.xxUserName = xxUserName;
        this.wxPath = wxPath;
        this.xcxShareType = xcxShareType;
        this.localPicture = localPicture;
    }

    /**
     * 设置通用参数及动态位置
     *
     * @param title
     * @param content
     * @param shareUrl
     * @param pictureUrl
     * @param xxUserName
     * @param wxPath
     * @param xcxShareType
     * @param xinggouDynamicPosition
     */
    public void setParam(
            String title,
            String content,
            String shareUrl,
            String pictureUrl,
            String xxUserName,
            String wxPath,
            int xcxShareType,
            String localPicture,
            int xinggouDynamicPosition) {
        // Delegates the eight shared values to the other overload so both overloads store them the
        // same way, then records the position as well.
        setParam(
                title,
                content,
                shareUrl,
                pictureUrl,
                xxUserName,
                wxPath,
                xcxShareType,
                localPicture
        );
        this.xinggouDynamicPosition = xinggouDynamicPosition;
    }
}
