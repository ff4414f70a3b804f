/*
 * Adapts a ScrollListener so it can be registered where a ScrollStateChangeListener is expected.
 * Scroll progress is passed straight through to the wrapped listener, while start and end events
 * are dropped. Equality follows the wrapped listener, so two adapters around the same listener
 * compare equal.
 */
package com.jq.mz.views.discretescrollview.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.views.discretescrollview.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {

    private DiscreteScrollView.ScrollListener<T> adaptee;

    public ScrollListenerAdapter(@NonNull DiscreteScrollView.ScrollListener<T> adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent) {
        adaptee.onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newCurrent);
    }

    /**
     * Left empty because the wrapped ScrollListener has no start or end callback to forward to.
     */
    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {
    }

    @Override
    public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the wrapped listeners; an adapter compared with any other kind of object
        // falls back to identity.
        if (obj instanceof ScrollListenerAdapter) {
            return adaptee.equals(((ScrollListenerAdapter) obj).adaptee);
        } else {
            return super.equals(obj);
        }
    }
}
