package com.jq.mz.views.discretescrollview.transform;

import android.view.View;

/**
 * Callback for applying transformation to child views when user is scrolling
 */
public interface DiscreteScrollItemTransformer {
    /**
     * Called every time on scroll (in response to finger movement, settling animation etc.)
     *
     * @param transitionPosition -1..0..1 position of the view.
     *                           -1 means it's directly at the left (transitioning to previous on the right)
     *                           0 means it's at the center (the current item)
     *                           1 means it's at the right (transitioning to next on the right)
     */
    void transformItem(View item, float transitionPosition);
}
