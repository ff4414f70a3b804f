package com.jq.mz.adapters;

import android.content.Context;

import java.util.List;

/**
 * Photo grid with upload of picked photos, as in VideoComplainPhotoAdapte; used by the feedback,
 * complaint and refund screens.
 */
public class PhotoAdapte extends VideoComplainPhotoAdapte {

    public PhotoAdapte(Context context, List<String> list, int maxsize, boolean showExat, ItemClickListener itemClickListener) {
        super(context, list, maxsize, showExat, itemClickListener);
    }
}
