/*
 * Callbacks a MyJzvdStd fires on start, opening fullscreen and cancelling fullscreen.
 */
package com.jq.mz.video;

public interface VideoBtnClickListener {

    void startVideoListener(MyJzvdStd stdVideo);

    void openFullScreenListener(MyJzvdStd stdVideo);

    void setCancleFullScreemListener(MyJzvdStd stdVideo);

}
