// Stand-in for Banner 1.x's ImageLoaderInterface (not served here): makes each page view of a Banner and fills it from its item.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    /** type: 1 for a video item, 2 for an image item. */
    T createImageView(Context context, int type);
}
