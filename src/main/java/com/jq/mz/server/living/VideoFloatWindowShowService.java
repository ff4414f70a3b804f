/*
 * Bound service that shows a floating live-video window through LiveWindowVideoUtil and listens
 * for its callbacks. showWindow sets the window size and passes this service as both context and
 * listener. Each callback becomes a "window_broad_cast" broadcast: type 1 after storing the bound
 * view, 2 for unbinding, 4 for returning to the live room, and no type for the permission dialog.
 * onDestroy dismisses the window; each bind returns a new binder for reaching the service.
 */
package com.jq.mz.server.living;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.Nullable;

import com.jq.mz.utils.LiveWindowVideoUtil;

public class VideoFloatWindowShowService extends Service implements LiveWindowVideoUtil.OnPermissionListener {

    private View parentView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new MyVideoBind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
      LiveWindowVideoUtil.getInstance().dismissWindow();
    }

    @Override
    public void showPermissionDialog() {
        Intent intent = new Intent("window_broad_cast");
        // Carries no extras, so receivers tell the permission case apart by the missing "type".
        sendBroadcast(intent);//发送广播
    }

    @Override
    public void bindView(View view) {
        // Stores the view before broadcasting so a receiver can fetch it through getParentView.
        setParentView(view);
        Intent intent = new Intent("window_broad_cast");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        sendBroadcast(intent);//发送广播
    }

    @Override
    public void unbindServer() {
        Intent intent = new Intent("window_broad_cast");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        intent.putExtras(bundle);
        sendBroadcast(intent);//发送广播
    }

    @Override
    public void backLivingListener() {
        Intent intent = new Intent("window_broad_cast");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        intent.putExtras(bundle);
        sendBroadcast(intent);//发送广播
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }
    public class MyVideoBind extends Binder {

        public VideoFloatWindowShowService getService() {
            return VideoFloatWindowShowService.this;
        }
    }

    public void showWindow() {
        LiveWindowVideoUtil mLiveWindowVideoUtil = LiveWindowVideoUtil.getInstance();
        // The size is set before showing so the window opens at these dimensions.
        mLiveWindowVideoUtil.setWindowSize(84,150);
        mLiveWindowVideoUtil.showPermissionWindow(this,this);
    }

}
