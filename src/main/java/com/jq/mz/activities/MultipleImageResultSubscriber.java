/*
 * Receives the gallery's multi-select result and passes each picked image's original path, in
 * order, to AppendCommentActivity.setAdapterImage, which checks format and size and applies the
 * 6-photo cap. It keeps a strong reference to the activity while the subscription is active.
 */
package com.jq.mz.activities;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

class MultipleImageResultSubscriber extends RxBusResultDisposable<ImageMultipleResultEvent> {
    private final AppendCommentActivity activity;

    MultipleImageResultSubscriber(AppendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
        List<MediaBean> result = imageMultipleResultEvent.getResult();
        List<String> img_path = new ArrayList<>();
        for (MediaBean b : result) {
            String originalPath = b.getOriginalPath();
            img_path.add(originalPath);
        }
        activity.setAdapterImage(img_path);
    }
}
