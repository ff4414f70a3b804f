/*
 * Pull-to-refresh footer that sets its own title text each time a refresh is prepared. It shows
 * the pull-up-to-load string while the frame is in pull-to-refresh mode, and otherwise shows a
 * text the caller supplies.
 */
package com.jq.mz.views.footview;

import android.content.Context;
import android.util.AttributeSet;

import com.jq.mz.R;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrClassicFootview extends PtrClassicDefaultFooter {

    /**
     * Shown when the frame is not in pull-to-refresh mode; it stays empty until setLoadOver is
     * called.
     */
    private String loadOver = "";

    public PtrClassicFootview(Context context) {
        super(context);
    }

    public PtrClassicFootview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLoadOver() {
        return loadOver;
    }

    public void setLoadOver(String loadOver) {
        this.loadOver = loadOver;
    }

    /**
     * Runs after the superclass prepare step, so the title set here replaces whatever title the
     * superclass set.
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        super.onUIRefreshPrepare(frame);
        if (frame.isPullToRefresh()) {
            mTitleTextView.setText(getResources().getString(R.string.cube_ptr_pull_up_to_load));
        } else {
            mTitleTextView.setText(loadOver);
        }
    }

}
