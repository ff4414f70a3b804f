/*
 * Shows a product-details fragment and keeps a Jzvd video player in step with a small window,
 * using "window_broad_cast" broadcasts that carry an int "type". afterView copies eight string
 * extras from the launching intent into the fragment's arguments and adds the fragment only if the
 * container is empty. It also registers a receiver that finishes the activity on type 4; onDestroy
 * unregisters it. onBackPressed and setClickBack set clickBack, which onPause reads and then
 * clears. onResume and onPause switch the player's fullscreen orientation between portrait and
 * sensor landscape.
 */
package com.jq.mz.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.ProductdetailsFragment;
import com.jq.mz.fragments.ProductdetailsFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_nomal)
public class ProductDetailActivity extends BaseActivity {
    private MyFlotReceiver myFlotReceiver;

    private boolean isTinWindowShow = false;
    private boolean clickBack = false;

    @AfterViews
    void afterView() {
        String propValId = getIntent().getStringExtra("propValId");
        String activityId = getIntent().getStringExtra("activityId");
        String activityAreaId = getIntent().getStringExtra("activityAreaId");
        String productType = getIntent().getStringExtra("productType");
        String from = getIntent().getStringExtra("from");
        String liveSceneId = getIntent().getStringExtra("liveSceneId");
        String ztkMemberId = getIntent().getStringExtra("ztkMemberId");
        String sourceNicheId = getIntent().getStringExtra("sourceNicheId");

        // Defaults to false when the extra is absent. This flag decides whether onPause releases
        // videos or broadcasts, and whether closeTincyWindow sends anything.
        isTinWindowShow = getIntent().getBooleanExtra("tinwindowshow", false);

        ProductdetailsFragment detailsFragment = ProductdetailsFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("propValId", propValId);
        bundle.putString("activityId", activityId);
        bundle.putString("activityAreaId", activityAreaId);
        bundle.putString("productType", productType);
        bundle.putString("from", from);
        bundle.putString("liveSceneId", liveSceneId);
        bundle.putString("sourceNicheId", sourceNicheId);
        bundle.putString("ztkMemberId", ztkMemberId);

        detailsFragment.setArguments(bundle);
        // After recreation the fragment manager may already have restored a fragment into the
        // container, so a second one is added only when it is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(detailsFragment);
        }
        initReceive();
    }

    /**
     * 初始化broadcast
     */
    private void initReceive() {
        myFlotReceiver = new MyFlotReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("window_broad_cast");
        registerReceiver(myFlotReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        clickBack = true;
        // The player gets the back press only when no small window is shown. If Jzvd.backPress()
        // returns true, the press counts as handled and the activity stays open.
        if (!isTinWindowShow && Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // There are three cases. Small window shown after a back press: nothing is sent. No small
        // window: all videos are released. Small window shown on any other pause: a type 3
        // broadcast is sent.
        if (isTinWindowShow && clickBack) {
        } else {
            if (!isTinWindowShow) {
                Jzvd.releaseAllVideos();
            } else {
                Intent intent = new Intent("window_broad_cast");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }
        }
        // Cleared so that a later pause not caused by back is not treated as one.
        clickBack = false;
        // While this screen is paused, fullscreen goes back to sensor landscape. onResume sets
        // portrait again.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this activity is visible, the player stays in portrait, even in fullscreen.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Lets other code mark the next pause as caused by back. With a small window shown, onPause
     * then sends no broadcast.
     */
    public void setClickBack(boolean clickBack) {
        this.clickBack = clickBack;
    }

    /**
     * 关闭小窗
     */
    public void closeTincyWindow() {
        // Sends type 2 only when the small-window flag came in true; otherwise the call does
        // nothing.
        if (isTinWindowShow) {
            Intent intent = new Intent("window_broad_cast");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver exists only once afterView has run.
        if (myFlotReceiver != null) unregisterReceiver(myFlotReceiver);
    }


    public class MyFlotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("window_broad_cast".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", 0);
                // This receiver also gets the type 2 and 3 broadcasts this activity sends itself.
                // It ignores them and reacts only to type 4.
                if (type == 4) {
                    finish();
                }
            }
        }
    }
}
