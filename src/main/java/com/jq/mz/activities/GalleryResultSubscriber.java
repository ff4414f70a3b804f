/*
 * Receives the multi-image gallery result for FeedbackActivity, collects each item's original path
 * in selection order, and passes the list to setAdapterImage, which applies the five-photo, format
 * and size checks.
 */
package com.jq.mz.activities;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.util.ArrayList;
import java.util.List;

 class GalleryResultSubscriber extends RxBusResultDisposable<ImageMultipleResultEvent> {

    /**
     * Activity that receives the paths, held for the subscriber's lifetime.
     */
    final FeedbackActivity activity;

    GalleryResultSubscriber(FeedbackActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
        List<MediaBean> list = imageMultipleResultEvent.getResult();
        List<String>  listPath = new ArrayList<>();
        for(MediaBean mb : list) {
            listPath.add(mb.getOriginalPath());
        }

        activity.setAdapterImage(listPath);
    }
}
