/*
 * Declares no-argument success and failure callbacks for a picture download.
 */
package com.jq.mz.interfaces;

//分享 下载图片监听
public interface ShareWechatHelpListener {

    void downPicFail();
    void downPicSuccess();
}
