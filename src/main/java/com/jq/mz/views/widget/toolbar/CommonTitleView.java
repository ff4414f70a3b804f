/*
 * Routes taps on the title bar's left area, title, right image and right text to one
 * OnTitleItemClickListener; the two right-side callbacks also receive the tapped view.
 */
package com.jq.mz.views.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.views.widget.EaseCommonTitleBar;

/**
 * EaseCommonTitleBar that reports taps on its parts to one listener.
 */
public class CommonTitleView extends EaseCommonTitleBar {

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener must not be null: the method references below evaluate it at once.
     */
    public void setOnTitleItemClickListener(final OnTitleItemClickListener listener) {
        leftLayout.setOnClickListener(v -> listener.onLeftClick());
        titleView.setOnClickListener(v -> listener.onTitleClick());
        rightImage.setOnClickListener(listener::onRightClick);
        rightText.setOnClickListener(listener::onSubRightClick);
    }

    public interface OnTitleItemClickListener {
        void onTitleClick();

        void onRightClick(View view);

        void onLeftClick();

        void onSubRightClick(View view);
    }
}
