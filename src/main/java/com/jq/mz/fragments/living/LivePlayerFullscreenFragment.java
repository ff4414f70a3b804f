/*
 * Fullscreen player page that supplies only its layout; initView and initData do nothing, so all
 * behaviour comes from the layout.
 */
package com.jq.mz.fragments.living;

import android.view.View;

import com.jq.mz.R;
import com.jq.mz.base.common.BaseCommonFragment;

public class LivePlayerFullscreenFragment extends BaseCommonFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.live_player_fullscreen;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }
}
