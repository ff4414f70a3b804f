/*
 * Adds a fixed gap, in pixels, on one side of every RecyclerView item, chosen by Direction.
 */
package com.jq.mz.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space on one side of every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public enum Direction {
        LEFT, RIGHT, BOTTOM
    }

    private final int space;
    private final Direction direction;

    public SpaceItemDecoration(int space, Direction direction) {
        this.space = space;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (direction) {
            case LEFT:
                outRect.left = space;
                break;
            case RIGHT:
                outRect.right = space;
                break;
            // BOTTOM lands here. A null direction would throw when the switch reads it.
            default:
                outRect.bottom = space;
        }
    }
}
