/*
 * Declares package adapter callbacks: an item click with a position and an untyped Object product,
 * and left, view and right actions that each take a BundlePictureResponse.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.BundlePictureResponse;

/**
 * 衣服佩战 套餐适配器回调
 */
public interface PLAdapterListener {

    void setOnItemClickListener(int position, Object product);

    void setOnLeftListener(BundlePictureResponse product);
    void setOnViewClickListener(BundlePictureResponse product);

    void setOnRightListener(BundlePictureResponse product);

}
