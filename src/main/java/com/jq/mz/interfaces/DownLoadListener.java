/*
 * Callbacks for a download: progress as current and total, notification changes, install, and no
 * connection.
 */
package com.jq.mz.interfaces;

/**
 * 描述：下载监听器
 */

public interface DownLoadListener {
    void refreshView(int progress, int total);

    void finishNotify();
    void shownotifi();
    void installApk();
    void cancleNotification();
    void dismisNotification();
    void noConnect();
}
