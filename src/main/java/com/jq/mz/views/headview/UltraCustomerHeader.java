/*
 * Sets up a pull-to-refresh layout with an animated StoreHouseHeader that draws a fixed string as
 * its header. The same call also sets pull resistance, the refresh threshold, the close timings
 * and the layout background.
 */
package com.jq.mz.views.headview;

import android.content.Context;

import com.jq.mz.views.widget.pullview.MyPtrClassicFramelayout;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class UltraCustomerHeader {

    /**
     * 顶部字母动画
     *
     * @param pullToRefresh
     * @param context
     * @param backgroundColor
     */
    public static void setUltraCustomerHeader(MyPtrClassicFramelayout pullToRefresh, Context context, int backgroundColor) {
        pullToRefresh.setLastUpdateTimeRelateObject(context);
        // Drag distance is divided by 1.7, so a 170px finger move pulls the header about 100px.
        pullToRefresh.setResistance(1.7f);
        // Refresh starts only when the header is pulled past 1.2 times its own height.
        pullToRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        pullToRefresh.setDurationToClose(1000);
        // With false, refresh starts when the finger is released, not when the threshold is
        // crossed.
        pullToRefresh.setPullToRefresh(false);
        pullToRefresh.disableWhenHorizontalMove(true);
        pullToRefresh.setKeepHeaderWhenRefresh(true);

        final StoreHouseHeader header = new StoreHouseHeader(context);
        header.setPadding(0, LocalDisplay.dp2px(20), 0, LocalDisplay.dp2px(20));
        header.setTextColor(pullToRefresh.getDefautHeaderColor());
        header.initWithString("XG");

        pullToRefresh.setDurationToCloseHeader(1500);
        pullToRefresh.setHeaderView(header);
        pullToRefresh.addPtrUIHandler(header);

        // backgroundColor is a color resource id that is resolved here, not a raw ARGB value.
        pullToRefresh.setBackgroundColor(context.getResources().getColor(backgroundColor));
    }

    public static void setUltraCustomerHeader(MyPtrClassicFramelayout pullToRefresh, Context context) {
    }
}
