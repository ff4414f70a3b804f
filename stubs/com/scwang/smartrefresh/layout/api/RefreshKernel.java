// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (not served here): lets headers and subclasses move the layout's spinner.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    void moveSpinner(int spinner, boolean isDragging);

    void animSpinner(int endSpinner);
}
