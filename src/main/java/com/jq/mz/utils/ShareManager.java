/*
 * Copies each local picture into the system media store and collects the content URIs this
 * returns. It sends them all in one ACTION_SEND_MULTIPLE intent aimed at a share screen inside the
 * WeChat package, with the text as an extra. It stops with a toast when that app is missing or
 * when no picture could be inserted.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jq.mz.views.widget.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares several local pictures to WeChat through the system share screen.
 */
public class ShareManager {

    /**
     * This context is used for the install check, the toasts and the content resolver. The intent
     * itself is started from the activity argument.
     */
    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    /** flag 0 shares to a chat, any other value to Moments; text goes along as the description. */
    public void setShareImage(int flag, List<String> paths, String text, String type, Activity activity) {
        if (!Tool.isWeixinAvilible(context)) {
            ToastUtil.showToast(context, "请先安装微信");
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            try {
                File file = new File(path);
                // insertImage copies the file into the media store and returns its URI as text. If
                // one picture fails, it is logged and skipped, and the others are still shared.
                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null)));
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        if (uris.isEmpty()) {
            ToastUtil.showToast(context, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // flag 0 targets the chat share screen; any other value targets the timeline screen.
        intent.setComponent(new ComponentName("com.tencent.mm", flag == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra("Kdescription", text);
        activity.startActivity(intent);
    }
}
