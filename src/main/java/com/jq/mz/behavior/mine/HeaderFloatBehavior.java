/*
 * Moves and resizes a floating view as a collapsing header scrolls. On each reported change in the
 * dependency it derives a progress value from the header's translation and linearly interpolates
 * the child's vertical offset and side margins between initial and collapsed dimension values.
 */
package com.jq.mz.behavior.mine;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jq.mz.R;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {
    private WeakReference<View> dependentView;

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        dependentView = new WeakReference<>(dependency);
        Resources resources = getDependentView().getResources();
        // scale is 1 with the header at rest and 0 once it has moved by its height minus the
        // collapsed height; e.g. height 300, collapsed 100, translationY -100 gives 1 - 100/200 =
        // 0.5.
        float scale = 1 - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        float dstTranslationY = resources.getDimension(R.dimen.collapsed_float_offset_y);
        float srcTranslationY = resources.getDimension(R.dimen.init_float_offset_y);
        // At scale 1 this is the initial offset, at 0 the collapsed one; halfway lands midway.
        float y = dstTranslationY + (srcTranslationY - dstTranslationY) * scale;
        child.setTranslationY(y);

        float dstMargin = resources.getDimension(R.dimen.collapsed_float_margin);
        float srcMargin = resources.getDimension(R.dimen.init_float_margin);
        int marginValue = (int) (dstMargin + (srcMargin - dstMargin) * scale);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Left and right margins get the same value, truncated to whole pixels.
        params.setMargins(marginValue, 0, marginValue, 0);
        child.setLayoutParams(params);
        return true;
    }

    private View getDependentView() {
        return dependentView.get();
    }


}
