/*
 * Runs a started service that asks the server about the logged-in member's coupon rain activity,
 * caches the activity picture and drives a once-per-second countdown that posts sticky
 * RedBagsRainEvent states on EventBus. Each start request unsubscribes the previous request, and
 * each successful reply stops the previous timer before anything else is decided. When the
 * countdown finishes it posts an end state and queries again, so the service keeps polling from
 * one activity to the next. It stops itself when a reply is null, when the activity is inactive or
 * already over, or when the request fails. The timer and subscription are released in onDestroy.
 */
package com.jq.mz.server;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainInfoResponse;
import com.jq.mz.models.ImageDownLoadBean;
import com.jq.mz.network.GetImageCacheAsyncTask;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponRainInfoRequest;
import com.jq.mz.utils.ExecutorsUtil;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.views.countdowntimer.CountDownTimerSupport;
import com.jq.mz.views.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class RedBagRainService extends Service {

    /**
     * Evaluated once at class load: the external storage root when the media state is mounted,
     * otherwise the fixed fallback path.
     */
    public static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)//判断sd卡是否存在
            ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Ends with a slash so a bare file name can be appended directly, as the cached-picture branch
     * does.
     */
    public static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/mzbuy/redpacketpic/";

    /**
     * Countdown for the current activity; null when none is running, and replaced on every
     * successful reply.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Pending server request; unsubscribed before a new query starts and when the service is
     * destroyed.
     */
    private Subscription subscription;
    /**
     * Held only around the query started from onStartCommand; the re-query from onFinish runs
     * without it.
     */
    private Object lock = new Object();

    public RedBagRainService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer first so no further ticks post events or start a new query after
        // destruction.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Unsubscribes a request still in flight so a late reply does not start a fresh timer.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request re-runs the query, and the query cancels any earlier one.
        synchronized (lock) {
            getRedBagRainInfo();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void getRedBagRainInfo() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainInfoRequest mCouponRainInfoRequest = new CouponRainInfoRequest(memberId);
        // Only the newest reply should drive the timer, so an earlier pending request is dropped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = new InterfaceManager().couponRainInfo(mCouponRainInfoRequest, new ResultResponseListener<CouponRainInfoResponse>() {
            @Override
            public void success(CouponRainInfoResponse returnMsg, String httpResponseCode, String httpResponseDesc, String signContent) {
                if (returnMsg != null) {
                    // At most one countdown runs; even a reply that ends by stopping the service
                    // clears the old timer here.
                    if (mTimer != null) {
                        mTimer.stop();
                        mTimer = null;
                    }
                    if (returnMsg.isRain()) {
                        // Picture caching runs only when the activity carries a non-empty picture
                        // URL, and it does not block the timer logic below.
                        if (returnMsg.getCouponRain() != null && !TextUtils.isEmpty(returnMsg.getCouponRain().getPic())) {
                            // 1 确定缓存路径
                            String strPicturePath = returnMsg.getCouponRain().getPic();
                            try {
                                // 2 判断图片是否已缓存
                                File mFilelocalPath = FileUtil.createFile(SAVE_REAL_PATH);
                                // The cache name is the URL's last path segment, e.g.
                                // ".../img/rain.gif" gives "rain.gif"; a URL without '/' gives
                                // index -1 + 1 = 0, so the whole string is used.
                                File mFile = new File(mFilelocalPath, strPicturePath.substring(strPicturePath.lastIndexOf('/') + 1));
                                String savePath = SAVE_REAL_PATH;
                                // When the file is missing it is downloaded only if both storage
                                // permissions are granted; the download callback is empty, so the
                                // picture path is recorded only by a later query that finds the
                                // file.
                                if (!mFile.exists()) {
                                    String mPermissons[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    if (PermissionUtili.checkPermission(RedBagRainService.this, mPermissons)) {
                                        // 2.1.1 开始下载图片
                                        ImageDownLoadBean imageDownLoadBean = new ImageDownLoadBean();
                                        imageDownLoadBean.setUrl(returnMsg.getCouponRain().getPic());
                                        imageDownLoadBean.setType("0003");//红包雨图片保存规则
                                        imageDownLoadBean.setPath(savePath);
                                        // 2.1.2 执行异步下载
                                        GetImageCacheAsyncTask mGetImageCacheAsyncTask = new GetImageCacheAsyncTask((isSuccess, filePaths) -> {
                                        });

                                        // Runs on the shared pool rather than AsyncTask's default
                                        // serial executor.
                                        mGetImageCacheAsyncTask.executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool(), imageDownLoadBean);//多线程并发执行
                                    }
                                } else {
                                    // Builds the same location as mFile from the string folder
                                    // path and stores it as the start picture.
                                    String path = savePath + strPicturePath.substring(strPicturePath.lastIndexOf('/') + 1);
                                    UserSpreManager.getInstance().setRedPacketStartGifPicture(path);
                                }
                            } catch (IOException e) {
                            }
                        }

                        // Server time is used instead of the device clock, so the countdown lines
                        // up with the server's schedule.
                        long mSystemCurrentTime = returnMsg.getSystemCurrentTime();
                        CouponRainInfoModel mCouponRainInfoModel = returnMsg.getCouponRain();
                        // A timer is set up only for status "1"; any other status stops the
                        // service.
                        if (mCouponRainInfoModel != null && mCouponRainInfoModel.getStatus() != null && "1".equals(mCouponRainInfoModel.getStatus())) {
                            long mStartTime = mCouponRainInfoModel.getStartTime();
                            long mEndTime = mCouponRainInfoModel.getEndTime();
                            // Example: start 600,000 ms and end 660,000 ms after server now gives
                            // time 660,000, activeCountDownTime 60,000 and startTimeToEndTime
                            // 360,000.
                            long time = mEndTime - mSystemCurrentTime;//下雨到结束的时间
                            long activeCountDownTime = mEndTime - mStartTime;
                            long startTimeToEndTime = activeCountDownTime + 5 * 60 * 1000;
                            // A non-positive remainder means the activity is already over, so the
                            // service stops itself.
                            if (time > 0) {//未超过整体红包雨时间
                                mTimer = new CountDownTimerSupport(time, 1000);

                                mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // With the example numbers, ticks from 660,000 down to
                                        // 360,001 post nothing; events begin within five minutes
                                        // of the start.
                                        if (millisUntilFinished <= startTimeToEndTime) {
                                            // The 1000 ms margin keeps the countdown state for
                                            // about one more tick: in the example, 59,500 still
                                            // posts a countdown of -500 instead of switching to
                                            // the starting state.
                                            if ((millisUntilFinished) > activeCountDownTime - 1000) {
                                                // The first argument is the time left until the rain
                                                // starts, e.g. 360,000 - 60,000 = 300,000.
                                                EventBus.getDefault().postSticky(new RedBagsRainEvent(millisUntilFinished - activeCountDownTime,
                                                        RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART, returnMsg.getCouponRain()));
                                            } else if (!returnMsg.isParticipated() && !returnMsg.isDisplayRedBagRain()) {
                                                //未参与未开始倒计时下雨中
                                                EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING, returnMsg.getCouponRain()));//展示过了就不再展示
                                                // The flag lives on this reply object, so the
                                                // starting state is posted at most once per reply.
                                                returnMsg.setDisplayRedBagRain(true);//确认展示过了
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (mTimer != null) {
                                            mTimer.reset();
                                        }

                                        // Posts the end state before re-querying, and the new
                                        // reply then schedules the next activity or stops the
                                        // service.
                                        EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, returnMsg.getCouponRain()));
                                        getRedBagRainInfo();
                                    }

                                });
                                if (mTimer != null) {
                                    mTimer.start();
                                }

                            } else {
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }

                    } else {
                        // Without rain the not-started state is posted and the service keeps
                        // running with no timer.
                        EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_UNSTART, null));
                    }
                } else {
                    stopSelf();
                }
            }

            @Override
            public void fialed(String httpResponseCode, String httpResponseDesc, boolean isConnect) {
                // A failed request stops the service; there is no retry here.
                stopSelf();
            }
        });

    }


    /**
     * 通过Glide下载图片并返回缓存文件路径
     *
     * @param url
     * @param context
     * @return
     */
    private static String getImagePath(String url, Context context) {
        // The image is fetched at full size.
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        String path = null;
        try {
            // future.get blocks until Glide finishes the full-size download, so this must not run
            // on the main thread.
            File cacheFile = future.get();
            path = cacheFile.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Returns null when the wait is interrupted or the load fails.
        return path;
    }
}
