/*
 * Receives the gallery's multi-image result and passes each picked image's original path, in
 * result order, to ComplainQARActivity.setAdapterImage, which filters them.
 */
package com.jq.mz.activities;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

class ImageSelectSubscriber extends RxBusResultDisposable<ImageMultipleResultEvent> {

    final ComplainQARActivity activity;

    ImageSelectSubscriber(ComplainQARActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
        List<MediaBean> result = imageMultipleResultEvent.getResult();
        List<String> current = new ArrayList<>();
        for (MediaBean bean : result) {
            current.add(bean.getOriginalPath());
        }
        activity.setAdapterImage(current);
    }
}
