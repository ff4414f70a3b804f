/*
 * Pull-to-refresh header that keeps the classic header's own behaviour and also passes each
 * position change to an optional listener, as the indicator's current Y position and its latest
 * offset.
 */
package com.jq.mz.views.autorefresh;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Classic pull header that also reports its position to a MyPtrHeaderListener.
 */
public class MyPtrHeader extends PtrClassicDefaultHeader {
    private MyPtrHeaderListener myPtrHeaderListener;

    public MyPtrHeader(Context context) {
        super(context);
    }

    public void setMyPtrHeaderListener(MyPtrHeaderListener listener) {
        this.myPtrHeaderListener = listener;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The parent runs first so the header's own display updates before the listener is told.
        super.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
        if (myPtrHeaderListener != null) {
            myPtrHeaderListener.onUIPositionChange(ptrIndicator.getCurrentPosY(), ptrIndicator.getOffsetY());
        }
    }
}
