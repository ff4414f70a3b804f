/*
 * Declares parallel callbacks for picture and video entries: click, delete and upload for both,
 * plus cover selection for videos only. Every callback passes the PublishDynamicPictureModel entry
 * together with its position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.PublishDynamicPictureModel;

/**
 * 发布动态适配器回调
 */
public interface PublishDynamicPictureAdapterClickListener {
    void onPictureClick(PublishDynamicPictureModel.Picture picture,int position);
    void onPictureDeleteClick(PublishDynamicPictureModel.Picture picture,int position);
    void onPictureUpload(PublishDynamicPictureModel.Picture picture,int position);
    void onVedioClick(PublishDynamicPictureModel.Video video,int position);
    void onVedioDeleteClick(PublishDynamicPictureModel.Video video,int position);
    void onVedioSelectCoverClick(PublishDynamicPictureModel.Video video,int position);
    void onVedioUpload(PublishDynamicPictureModel.Video video,int position);
}
