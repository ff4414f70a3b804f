/*
 * Maps each scroll direction, of which HORIZONTAL is the only one, to the RecyclerView constant
 * that setOrientation passes to the layout manager.
 */
package com.jq.mz.views.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll direction of a DiscreteScrollView.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
