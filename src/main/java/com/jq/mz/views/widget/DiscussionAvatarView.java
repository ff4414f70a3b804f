/*
 * initDatas clears the row, then adds one 24dp CustomImageView per URL, up to maxCount, and loads
 * each avatar through ImageLoader. Every avatar after the first gets a negative left margin of
 * 8dp, so it overlaps the one before it.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jq.mz.utils.ImageLoader;

import java.util.List;

/**
 * A row of round avatars overlapping each other, at most maxCount of them.
 */
public class DiscussionAvatarView extends LinearLayout {
    /**
     * No limit until setMaxCount is called. A new limit takes effect at the next initDatas.
     */
    private int maxCount = Integer.MAX_VALUE;

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void initDatas(List<String> urls) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // At density 2, avatars are 48px wide, and the margin at the overlap is -16px.
        int size = (int) (24 * density);
        for (int i = 0; i < urls.size() && i < maxCount; i++) {
            CustomImageView avatar = new CustomImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = -(int) (8 * density);
            }
            addView(avatar, lp);
            ImageLoader.loadImage(urls.get(i), avatar);
        }
    }
}
