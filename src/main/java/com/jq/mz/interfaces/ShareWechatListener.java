/*
 * Declares two no-argument callbacks, one for mini program sharing and one for QR code sharing.
 */
package com.jq.mz.interfaces;

public interface ShareWechatListener {

    void shareWechatMiniprogram();
    void shareWechatQrcode();
}
