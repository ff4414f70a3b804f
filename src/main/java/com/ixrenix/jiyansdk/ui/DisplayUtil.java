/*
 * Converts between dp and pixels using the display density and edits a View's existing layout
 * params. Each sizing and margin setter takes its values in dp, converts them with dip2px, changes
 * the view's current params and then reapplies them or requests a layout. Every setter needs the
 * view to already have layout params, as it has once it is inflated or added to a parent.
 */
package com.ixrenix.jiyansdk.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class DisplayUtil {

    /**
     * Reads the display metrics of the context's resources, so the value reflects the current
     * orientation.
     */
    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * convert dip to px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, cast to 14.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * convert px to dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 44 px at density 2.75 gives 16.0 + 0.5, cast to 16 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Width and height are given in dp and each is converted to pixels before the params are
     * reapplied.
     */
    public static void setViewWidthHeight(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = dip2px(context, width);
        lp.height = dip2px(context, height);
        view.setLayoutParams(lp);
    }

    public static void setViewWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = dip2px(context, width);
        view.setLayoutParams(lp);
    }

    public static void setViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = dip2px(context, height);
        view.setLayoutParams(lp);
    }

    /**
     * 设置view的左边距
     *
     * @param context 上下文
     * @param view    view
     * @param left    边距值
     */
    public static void setMarginLeft(Context context, View view, int left) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // LinearLayout.LayoutParams extends MarginLayoutParams, so for a LinearLayout child the
        // margin is changed in the next block; this block only reapplies the same params.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) layoutParams;
            view.setLayoutParams(Params);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Only the left margin changes; the other three are written back from their current
            // values.
            marginLayoutParams.setMargins(DisplayUtil.dip2px(context, left),
                    marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            // The params object is changed in place, so requestLayout is what makes the new margin
            // take effect; params that are not MarginLayoutParams are left untouched.
            view.requestLayout();
        }
    }

    /**
     * 设置view的top边距
     *
     * @param context 上下文
     * @param view    view
     * @param top     边距值
     */
    public static void setMarginTop(Context context, View view, int top) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) layoutParams;
            view.setLayoutParams(Params);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Only the top margin is converted and replaced, and the other margins are kept.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    DisplayUtil.dip2px(context, top),
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * 设置view的bottom边距
     *
     * @param context 上下文
     * @param view    view
     * @param bottom  边距值
     */
    public static void setMarginBottom(Context context, View view, int bottom) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) layoutParams;
            view.setLayoutParams(Params);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Only the bottom margin is converted and replaced, and the other margins are kept.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin,
                    DisplayUtil.dip2px(context, bottom));
            view.requestLayout();
        }
    }

    /**
     * Set view on the far left
     */
    public static void setAlignParentLeft(View view){
        // The cast requires the view's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // removeRule and the START/END rules need API 17. Clearing the END and RIGHT rules stops
        // an earlier right alignment from pinning the view to both edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(lp);
    }
}
