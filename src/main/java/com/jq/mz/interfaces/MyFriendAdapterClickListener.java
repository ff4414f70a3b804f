/*
 * Declares generic item and more-button callbacks keyed by position; only item clicks carry the T
 * element.
 */
package com.jq.mz.interfaces;

/**
 * 我的好友的适配器点击回调接口
 */
public interface MyFriendAdapterClickListener<T> {
    void setOnItemClickListener(int position, T item);

    void setOnMoreClickListener(int position);


}
