/*
 * Sets up the app's main process at startup and then tracks its activities. onCreate first checks
 * that it runs in the package's own process. It then configures the shared OkHttp client and,
 * through checkInitSdk, sets refresh-layout defaults, the logger and third-party SDKs on a
 * background looper thread. A lifecycle callback keeps the started-activity count that
 * isForeground and the memory callbacks read, starts RedBagRainService when the app comes to the
 * foreground, and records whether MainActivity is alive. The class also holds a lazily built video
 * cache proxy, a pay request and two flags, which other code shares through getInstance.
 */
package com.jq.mz;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jq.mz.activities.FlashActivity;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.adapters.CustomLogCatStrategy;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.AppManager;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.wxapi.MyPayReq;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class MyApplication extends Application {

    private boolean isClipWindow = false;
    /**
     * Set at the very start of onCreate, before the process check, so it is non-null in every
     * process once onCreate runs; getInstance returns null before that.
     */
    private static MyApplication mInstance = null;

    //关于activity计数
    int activityCount = 0;
    //关于前后台计数
    int activityForegroundCount = 0;

    private boolean IsCustomDialog = false;

    //MainActivity是否已启动
    boolean mainActivityIsStart = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // Null when the process list is unavailable or this pid isn't in it; either way the rest
        // of setup is skipped.
        String processName = getProcessName(this);
        if (TextUtils.isEmpty(processName) || processName == null) {
            return;
        }
        // Any process whose name differs from the package name returns here, so network, SDK and
        // lifecycle setup run only in the main process.
        if (!processName.equals(getPackageName())) { //防止Application被初始化多次
            return;
        }

        // Both timeouts are 10 seconds; the interceptor logs under the tag MINZHU, and its second
        // argument turns on response logging.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                //其他配置
                .addInterceptor(new LoggerInterceptor("MINZHU", true))
                .build();

        // Registers this client globally, so OkHttpUtils requests elsewhere share these timeouts
        // and this logging.
        OkHttpUtils.initClient(okHttpClient);

        // Runs before any activity exists, so refresh layouts built later pick up the defaults it
        // installs.
        checkInitSdk();
        //初始化
        Utils.init(this);
        // activity堆栈数据初始化
        AppManager.getAppManager().init(this);
        ImageLoader.registerQiNiuImage(this);
        // app 生命周期管理
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Marks the new activity as current and adds it to the AppManager stack;
                // activityCount covers activities that are created and not yet destroyed.
                AppManager.getAppManager().setCurrentActivity(activity);
                AppManager.getAppManager().addActivity(activity);
                activityCount++;

            }

            @Override
            public void onActivityStarted(Activity activity) {

                // Zero means no activity was started, so this start brings the app to the
                // foreground, e.g. first launch, or a return from the home screen after the count
                // fell from 1 to 0.
                if (activityForegroundCount == 0) {
                    try {
                        final Intent intent = new Intent(MyApplication.this, RedBagRainService.class);
                        // android8.0以上延迟1秒启动service
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From Android 8.0 a backgrounded app's startService throws, so the
                            // start waits one second on the main thread, and an exception from it
                            // is swallowed.
                            Single.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                                try {
                                    MyApplication.this.startService(intent);
                                } catch (Exception e) {
                                }
                            });

                        } else {
                            // 启动页不启动service
                            if (!(activity instanceof FlashActivity)) {
                                // On older versions a launch that begins at FlashActivity doesn't
                                // start the service at all, because the next activity starts
                                // before FlashActivity stops, so the count is 1, not 0.
                                MyApplication.this.startService(intent);
                            }


                        }
                    } catch (Exception e) {
                    }

                }

                // Set on start and cleared only on destroy, so it stays true while MainActivity
                // sits stopped in the back stack.
                if (activity instanceof MainActivity) {
                    mainActivityIsStart = true;
                }

                // Incremented after the zero check so that check sees the state before this start;
                // onActivityStopped decrements it.
                activityForegroundCount++;

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Returning to an activity already on the stack makes it current again.
                AppManager.getAppManager().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Reaching zero here means the app went to the background.
                activityForegroundCount--;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                AppManager.getAppManager().removeActivity(activity);
                activityCount--;
                if (activity instanceof MainActivity) {
                    mainActivityIsStart = false;
                }
            }
        });

    }


    public void checkInitSdk() {
        // Setup below runs only while this stored flag is false; since the method is public, each
        // further call with a false flag adds another logger adapter and starts another SDK
        // thread.
        boolean isAPPLYPermission = UserSpreManager.getInstance().isAPPLYPermission();

        if (!isAPPLYPermission) {
            // Static defaults that apply to every SmartRefreshLayout created afterwards; a drag
            // rate of 0.3 moves the content 30% of the finger's travel.
            SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
                //全局设置（优先级最低）
                layout.setHeaderTriggerRate(0.6f);//触发刷新距离
                layout.setDragRate(0.3f);
                layout.setFooterHeight(100);
                layout.setDisableContentWhenLoading(false);
                layout.autoLoadMore();
            });

            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                return new ClassicsHeader(context);
            });
            //设置全局的Footer构造器
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
                return new ClassicsFooter(context);
            });

            // Output is gated on BuildConfig.DEBUG, which is false in this release build, so
            // nothing is printed.
            initLogger();

            // Looper.prepare lets SDK code create Handlers on this thread, and Looper.loop keeps
            // the thread alive processing messages until its looper is quit.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    initAllSdk();
                    Looper.loop();
                }
            }.start();
        }
    }


    //初始 三方sdk
    private void initAllSdk() {

        //关闭日志
        UMConfigure.setLogEnabled(false);

        //shareSDK
        MobSDK.init(this);


        //关闭debug模式, debug模式大量日志
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // Only logs the result; nothing in this class waits for either callback.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("X5内核初始化", " onViewInitFinished is " + x5Loaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings are passed before initX5Environment so they apply to this initialization.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }


    /**
     * 初始化 日志
     */
    private void initLogger() {
        // Prints thread info and 5 stack frames, skipping the first 7 frames, through
        // CustomLogCatStrategy; the tag is MINZHU for either build type.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(5)
                .methodOffset(7)
                .logStrategy(new CustomLogCatStrategy())
                .tag(BuildConfig.DEBUG ? "MINZHU" : "MINZHU")
                .build();

        //判断 debug 才会打印
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Every log call is allowed or dropped on BuildConfig.DEBUG alone, whatever its
                // priority or tag.
                return BuildConfig.DEBUG;
            }
        });
    }


    //返回统计的activity个数
    public int getActivityCount() {
        // Includes stopped activities still on the stack, unlike the foreground count.
        return activityCount;
    }

    public boolean isForeground() {
        Log.e("MyApplication", "isForeground activityForegroundCount:  " + activityForegroundCount);
        // True while at least one activity is between onStart and onStop; it logs the count at
        // error level on every call.
        return activityForegroundCount > 0;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onTerminate() {
        //程序终止的时候执行
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices mInstance normally
        // stays set.
        mInstance = null;
    }

    public boolean getIsClip() {
        return isClipWindow;
    }
    public void setIsClip(boolean isClipWindow) {
        this.isClipWindow = isClipWindow;
    }
    public boolean getIsCustomDialog() {
        return IsCustomDialog;
    }
    public void setIsCustomDialog(boolean isCustomDialog) {
        this.IsCustomDialog = isCustomDialog;

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before anything else loads classes from secondary dex files;
        // initPieWebView runs this early so the WebView data suffix is set before any WebView in
        // this process exists.
        MultiDex.install(this);
        initPieWebView();
    }

    /**
     * 获取进程名字
     *
     * @param context
     * @return
     */
    private String getProcessName(Context context) {
        try {
            // Finds this process's name by matching the current pid in the running-process list;
            // any exception yields null.
            ActivityManager am = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                    .getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    if (processInfo.processName != null) {
                        return processInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取APP名字
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        String applicationName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Reads the label resource from the package info; a missing package leaves the result
            // null.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int stringId = packageInfo.applicationInfo.labelRes;
            applicationName = context.getResources().getString(stringId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    /**
     * 判断当前应用是否是debug状态
     */
    public static boolean isDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the manifest's debuggable flag at runtime, so the result can differ from
            // BuildConfig.DEBUG.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer httpProxyCacheServer;
        // Built on the first call and reused after that; it goes through getInstance, so onCreate
        // must have run.
        if (MyApplication.getInstance().proxy == null) {
            httpProxyCacheServer = MyApplication.getInstance().proxy = MyApplication.getInstance().newProxy();
        } else {
            httpProxyCacheServer = MyApplication.getInstance().proxy;

        }


        return httpProxyCacheServer;
    }

    private HttpProxyCacheServer newProxy() {
        // The size cap is 1024*1024*512 = 536,870,912 bytes, which still fits in an int; the
        // file-count cap is 20.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 512)       // 512 Mb for cache
                .maxCacheFilesCount(20)
                .build();
    }

    //微信支付预生成
    private MyPayReq myPayReq;

    public MyPayReq getMyPayReq() {
        return myPayReq;
    }

    public void setMyPayReq(MyPayReq myPayReq) {
        this.myPayReq = myPayReq;
    }



    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The running levels only trim Glide to the given level, while UI-hidden and background
        // levels clear Glide's memory cache; either way Glide is touched only while an activity is
        // started.
        switch(level) {

            //App正在运行。
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                if (activityForegroundCount > 0) {
                    Glide.get(getApplicationContext()).trimMemory(level);
                }
                // Logged for every listed level, in the foreground or not.
                LogUtil.E("内存不足", "内存不足" + level);
                break;

            //UI界面被移至后台。
            case TRIM_MEMORY_UI_HIDDEN:
            //App正在被缓存。
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                if (activityForegroundCount > 0) {
                    Glide.get(getApplicationContext()).clearMemory();
                }
                LogUtil.E("内存不足", "内存不足" + level);
                break;
        }
    }

    //android 9.0 WebView making app directory data not suffix errors

    private void initPieWebView() {
        // From API 28 one WebView data directory can't be shared by several processes, so each
        // non-main process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                // Uses the process name as the suffix; if the lookup returned null, the equals
                // check fails and the suffix falls back to "minzhu", even in the main process.
                WebView.setDataDirectorySuffix(getString(processName, "minzhu"));
            }
        }
    }

    //空 默认
    public String getString(String string, String defaultStr) {
        // Example: null or "  " gives defaultStr, while " a " is returned unchanged, spaces
        // included.
        return isEmpty(string) ? defaultStr : string;
    }

    //空
    public boolean isEmpty(String string) {
        // Whitespace-only strings count as empty because of the trim before the length check.
        return string == null || string.trim().length() == 0;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Same rule as onTrimMemory: the Glide memory cache is cleared only while an activity is
        // started.
        if (activityForegroundCount > 0) {
            Glide.get(getApplicationContext()).clearMemory();
        }
        LogUtil.E("低内存", "低内存onLowMemory");
    }


    public boolean isMainActivityIsStart() {
        return mainActivityIsStart;
    }

    public void setMainActivityIsStart(boolean mainActivityIsStart) {
        // Overrides the value the lifecycle callbacks keep; it lasts until the next MainActivity
        // start or destroy.
        this.mainActivityIsStart = mainActivityIsStart;
    }
}
