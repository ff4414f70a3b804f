/*
 * This screen shows the live-stream list. It makes the status bar transparent over fullscreen
 * content, sets the title bar with its title, and places a VideoLivingFragment in the container
 * with selectPosition set to true in its arguments.
 */
package com.jq.mz.activities.living;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.video.VideoLivingFragment;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.widget.EaseCommonTitleBar;

public class LivingHomeActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_living_list;
    }

    @Override
    protected void creatView() {
        super.creatView();
        // These flags are applied on every API level, but the transparent colour is only set from
        // LOLLIPOP onward.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // LOLLIPOP（21） 支持系统栏着色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        //设置状态栏
        StatusBarUtil.setStatusBar(getActivity(),false,false);
        StatusBarUtil.setStatusTextColor(true,this,true);

        setTitleBar((EaseCommonTitleBar) findViewById(R.id.mTitleBar),"敏猪直播",true);

        VideoLivingFragment video = new VideoLivingFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the fragment's arguments Bundle, so it survives when the system
        // recreates the fragment.
        bundle.putBoolean("selectPosition",true);
        video.setArguments(bundle);
        // Skipping the add when the container is already filled keeps a restored fragment from
        // being doubled after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(video);
        }

    }



    /**
     * Both overrides only delegate to the base class and add nothing.
     */
    @Override
    protected void initSetData() {
        super.initSetData();
    }

    @Override
    protected void setViewClick() {
        super.setViewClick();
    }
}
