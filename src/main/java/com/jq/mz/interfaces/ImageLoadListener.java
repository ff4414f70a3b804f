/*
 * Callbacks reporting a loaded bitmap, or a failure with no details.
 */
package com.jq.mz.interfaces;

import android.graphics.Bitmap;

public interface ImageLoadListener {

    void onSuccess(Bitmap resource);

    void onFail();
}
