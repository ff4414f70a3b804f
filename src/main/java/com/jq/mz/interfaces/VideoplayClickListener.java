/*
 * Callback contract a short-video player view uses to hand user actions back to its host:
 * reporting, sharing, opening a merchant page, QR code and product dialogs, comments, likes,
 * follows, collects and closing. Most callbacks identify the video by its string id. The like,
 * follow and collect callbacks also pass the loaded detail response and a nextPosition index, so
 * the host knows which item the action concerns.
 */
package com.jq.mz.interfaces;

import android.widget.RelativeLayout;

import com.jq.mz.network.models.responses.VideoPlayDetailResponse;
import com.jq.mz.network.models.responses.VideoShareInfoResponse;
import com.jq.mz.video.VideoPlayJzvdStd;

/**
 * @InterfaceName VideoplayClickListener.java
 * @Description 短视频播放点击回调
 */
public interface VideoplayClickListener {

    void tipoffClickListener(String videoId);

    void shareVideoClickListener(String videoId);

    void mechatHomeClickListener(String merchantCode);

    void showQrcodeDialog(String videoId,VideoShareInfoResponse shareInfoResponse);

    /**
     * Hands over the player and the layout so the implementer acts on the current video's own
     * views instead of looking them up.
     */
    void productClickListener(VideoPlayJzvdStd player, RelativeLayout rlLayout, String videoId);

    void commentClickListener(String videoId);

    void showProductDialog(VideoPlayJzvdStd player, RelativeLayout rlLayout, VideoPlayDetailResponse videoPlayDetailResponse);

    void cloceActivity();

    void pointZanClickListener(VideoPlayDetailResponse detailResponse,String videoId,String merchantCode,int nextPosition);

    void attationClickListener(VideoPlayDetailResponse detailResponse,String videoId,String merchantCode,String fromPvId,int nextPosition);

    void collectClickListener(VideoPlayDetailResponse detailResponse,String videoId,String fromPvId,int nextPosition);

    //检查当前商品的状态（视频查看商品点赞收藏）
    void checkStatusFirst(String productId);
}
