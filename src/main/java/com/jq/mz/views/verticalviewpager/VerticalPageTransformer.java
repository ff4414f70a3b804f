/*
 * Makes a ViewPager page vertically. Each page cancels the default sideways slide and instead
 * moves by the same fraction of its height.
 */
package com.jq.mz.views.verticalviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/*
 *<p>实现ViewPager竖向</p>
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer
{
    @Override
    public void transformPage(View view, float position)
    {
        // Pages beyond one page away are offscreen, so they are left untouched.
        if (position >= -1 && position <= 1)
        { // [-1,1]
            // 该方法用于翻页时左右滑动（修正）
            float xPosition = -position * view.getWidth();
            view.setTranslationX(xPosition);

            // 该方法用于实现翻页（垂直）
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }
}
