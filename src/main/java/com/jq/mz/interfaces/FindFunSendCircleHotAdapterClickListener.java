/*
 * Callbacks for a circle item list: item, detail and head taps, image taps with the full image
 * list and index, share with a type string, and copy with the text.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.GetCircleItem;

import java.util.ArrayList;

public interface FindFunSendCircleHotAdapterClickListener<T> {

    void onClick(GetCircleItem item, int position);

    void onDetail(GetCircleItem item, int position);

    void onItemClick(ArrayList<String> imageList, int position);

    void onHeadClick(GetCircleItem item, int position);

    void share(GetCircleItem item, int position, String type);

    void copy(GetCircleItem item, int position, String content);

}
