package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FolderTextView of the discover ("find") feed.
 */
public class FindFolderTextView extends FolderTextView {

    public FindFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
