/*
 * Changes an AppBarLayout's nested-scroll handling around flings. A flag set when a fling starts
 * makes onStopNestedScroll skip the default stop handling, and the flag is cleared on the next
 * pre-scroll step of non-touch type, that is, scrolling driven by the fling itself.
 */
package com.jq.mz.behavior.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class MineBehavior extends AppBarLayout.Behavior {

     private boolean isFlinging = false;

     public MineBehavior(){

     }

     public MineBehavior(Context context,AttributeSet attrs){
         super(context,attrs);
     }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // While flagged, the parent's stop handling, which may snap the bar to a resting position,
        // is skipped.
        if (!isFlinging){
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // TYPE_NON_TOUCH marks scroll steps from a fling rather than a finger.
        if (type == ViewCompat.TYPE_NON_TOUCH){
            isFlinging = false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Set before the parent call so the flag is in place for any stop event that follows the
        // fling's start.
        isFlinging = true;
        return super.onNestedFling(parent, child, target, velocityX, velocityY, consumed);
    }
}
