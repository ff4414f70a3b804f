/*
 * Callback for tapping a size item, passed with its list position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.BreakCodePreferentialSizeItem;

public interface BreakCodePreferentialSizeAdapterClickListener<T> {
    void onSizeClick(BreakCodePreferentialSizeItem item, int position);
}
