// Stand-in for SmartRefreshLayout 1.x's OnMultiPurposeListener (not served here): told when the header finishes.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener {
    void onHeaderFinish(RefreshHeader header, boolean success);
}
