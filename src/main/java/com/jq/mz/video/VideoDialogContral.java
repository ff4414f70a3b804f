/*
 * Stores the user's answer to MyJzvdStd's playback confirmation dialog: showDialog marks it
 * answered, and sureStartVideo records whether playback was accepted.
 */
package com.jq.mz.video;

public class VideoDialogContral {

    private boolean showDialog;
    private boolean sureStartVideo;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isSureStartVideo() {
        return sureStartVideo;
    }

    public void setSureStartVideo(boolean sureStartVideo) {
        this.sureStartVideo = sureStartVideo;
    }
}
