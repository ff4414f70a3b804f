/*
 * Callbacks to open the integral mall, or one of its items.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.IntegralMallModel;

public interface IntegralClickListener {
    void setOnIntegralMall();

    void setOnIntegralMallItem(IntegralMallModel integralMallModel);
}
