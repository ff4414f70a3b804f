/*
 * Callbacks from a live player view: retry, finish, follow with a position and a status string,
 * more, error, like, product list, a merchant card tap, and comment sending.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CardProduct;

/**
 * 描述：直播播放器的点击事件
 */

public interface LivePlayerListener {
    void retryPlayListener();
    void finishActivity();

    void attationListener(String attationPoion,String status);

    void setLivingMoreListener();

    void showErrorState();

    void setLivingZanListener();

    void setLivingProductListener();
    void setMechtCardClickListener(CardProduct model);

    void commintCommemntListener();
}
