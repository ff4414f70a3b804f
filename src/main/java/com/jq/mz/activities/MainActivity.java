/*
 * Hosts the app's main screen: a four-tab pager whose tabs 2 and 3 (and, for some accounts, tab 3
 * alone) open login or phone-binding screens instead of their page. A startup chain runs from
 * onCreate. The version check leads to the new-user red bag dialog, then to the home popup ad, and
 * finally to the red-rain flag. The shared dialogList counts shown dialogs and cuts the chain once
 * it holds two. Update downloads, signature-checked APK installs, push alias registration, and tab
 * switches requested by local broadcasts or EventBus events also pass through here.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.constants.Constant;
import com.jq.mz.fragments.HomeParentFragment;
import com.jq.mz.fragments.HomeParentFragment_;
import com.jq.mz.fragments.MineFragment_;
import com.jq.mz.fragments.ShoppingMallSecondFragment;
import com.jq.mz.fragments.ShoppingMallSecondFragment_;
import com.jq.mz.fragments.ShoppingcartFragment_;
import com.jq.mz.fragments.TrailerItemNewFragment;
import com.jq.mz.fragments.TrailerItemNewFragment_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.DownLoadListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.FragmentClosePop;
import com.jq.mz.interfaces.JupshReceiveListener;
import com.jq.mz.interfaces.PermissionInterface;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SetCurturpageListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.JpushResistIdModel;
import com.jq.mz.network.DownloadPictureTask;
import com.jq.mz.network.DownloadTask;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.AddJgRelationRequest;
import com.jq.mz.network.models.requests.GetIndexPopupAdsRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.GetIndexPopupAdsResponse;
import com.jq.mz.network.models.responses.IndexPopupAdsItemResponse;
import com.jq.mz.network.models.responses.IsReceivedRedResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.network.models.responses.VersionResponse;
import com.jq.mz.utils.ExecutorsUtil;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MainCustomDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.NewUserCouponDialog;
import com.jq.mz.views.widget.dialog.RedBagDialog;
import com.jq.mz.views.widget.dialog.UploadAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.IconPagerAdapter;
import com.ixrenix.jiyansdk.AuthHelper;
import com.ixrenix.jiyansdk.InitState;
import com.ixrenix.jiyansdk.InitStateObserver;
import com.ixrenix.jiyansdk.ui.LoginActivityCallback;
import com.ixrenix.jiyansdk.utils.CompletionCallback;
import com.ixrenix.jiyansdk.utils.JiYanException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements PermissionInterface {

    /**
     * onRequestPermissionsResult acts only on results carrying this request code; results for any
     * other code are ignored there.
     */
    private static final int REQUEST_APPLY_PERMISSION = 123;
    /**
     * Built once in setup; setHomePageStatu and jumpShopmall read tab fragments from it and check
     * it for null, because events can arrive before setup has run.
     */
    private TabFragmentAdapter adapterFragment;
    /**
     * Assigned in onStart and used again in onDestroy to unregister the tab-switch receiver.
     */
    private LocalBroadcastManager broadcastManager;


    @ViewById(R.id.pager)
    NoScrollViewPager mPager;

    @ViewById(R.id.tab)
    TabLayout mTab;

    /**
     * One field is shared by the "already latest" notice, the optional update dialog and the
     * forced update dialog. Each builder dismisses a still-showing predecessor first, and the
     * download listener drives progress and dismissal on whichever dialog is stored here at that
     * moment.
     */
    private UploadAlertDialog myAlertDialog;
    /**
     * Non-null means an install-permission request is pending. onResume then calls
     * showRequestPermissionDialog again after the user returns from settings, and that method
     * clears the field once installs are allowed.
     */
    MyAlertDialog myAlertDialogPer;
    RedBagDialog redBagDialog;

    MainCustomDialog mainCustomDialog;
    /**
     * Set while a DownloadTask runs, so repeated taps on the update button start at most one
     * download at a time.
     */
    private boolean isdownLoad = false;

    /**
     * Becomes true as soon as any version response arrives; onCreate reads it to choose between
     * starting the version request and attaching a dismiss hook to the update dialog.
     */
    private boolean isUpdateShow = false;
    /**
     * True when the check came from getAppNewVersion(true). In that case an up-to-date result
     * shows a notice, the update dialog is not counted in dialogList, and dismissing it does not
     * continue the popup chain.
     */
    private boolean fromMineFragment = false;
    /**
     * While true, the back key posts FragmentClosePop instead of doing normal back handling;
     * setChildFragmentShowing keeps it current.
     */
    private boolean childFragmentShowing = false;

    /**
     * Position of the page last shown, also updated when a tab is unselected.
     */
    private int preSelectTab = 0;
    /**
     * The tab the user last asked for, including a gated tab 2 or 3 that opened a login or bind
     * screen instead. onResume restores it for a logged-in user who is not member type "3". For
     * example, a user who taps tab 3, logs in and returns lands on tab 3.
     */
    private int cacheTabSelect = 0;
    private String gotoJumpShopmall = "";
    private String jumpCatalog = "";
    /**
     * Tags of the startup dialogs shown so far ("home_dialog_version",
     * "home_dialog_new_user_packet", "home_dialog_pop_ad"). getIndexPopupAds stops once it holds
     * two, and the red-rain flag is set only while it holds fewer than two. Example: an update
     * dialog plus the red bag gives size 2, so no ad is fetched and no red rain follows.
     */
    List dialogList = new ArrayList();
    /**
     * Static and shared by all instances; set true in onResume and back to false only in
     * onDestroy, so it stays true while the activity is paused.
     */
    public static boolean isForeground = false;
    /**
     * Copied from the launch intent in initView. onRequestPermissionsResult reads it to retry the
     * boot picture download once storage permission is granted.
     */
    public static boolean isDownLoadFlashPicture = false;

    /**
     * Order matters. setup must build the adapter before mPager is configured, and the permission
     * request is made before the SDK and picture steps, which only proceed when the permissions
     * are already held. The phone-binding gate runs last, so the pager is in place behind the
     * binding screen.
     */
    @AfterViews
    public void initView() {
        // Above KITKAT the translucent status flag is cleared and content is laid out under the
        // status bar; from LOLLIPOP the bar is also made transparent before StatusBarUtil applies
        // the light or dark style.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity()
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(false, MainActivity.this, false);

        setup();
        mPager.setNoScroll(true);
        // Combined with the empty destroyItem below, pages that fall outside this limit are never
        // detached by the adapter, so each tab fragment keeps its view once created.
        mPager.setOffscreenPageLimit(1);
        applyPermissions();
        // The picture is downloaded here only if the launcher set this extra and storage
        // permission is already granted. On a first run downloadPic does nothing, and the retry
        // happens in onRequestPermissionsResult.
        isDownLoadFlashPicture = getIntent().getBooleanExtra("isDownLoadFlashPicture", false);
        BundlePictureResponse bundlePictureResponse = (BundlePictureResponse) getIntent().getSerializableExtra("systemBootPage");
        if (isDownLoadFlashPicture) {
            downloadPic(bundlePictureResponse);
        }
        // The SDK is initialised here only when it is not already SUCCESSED and phone-state
        // permission is granted; the completion result is ignored. Without the permission,
        // initialisation waits for onRequestPermissionsResult.
        if (InitStateObserver.getState() != InitState.SUCCESSED) {
            String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE};
            if (PermissionUtili.checkPermission(this, permission)) {
                AuthHelper.initJiYanSDK(this, new CompletionCallback() { //初始化SDK
                    @Override
                    public <T> void handler(T t, JiYanException e) {
                    }
                });
            }
        }
        // Binding is forced when the cached login has no bound mobile and mustBeBoundMobile is
        // "1". If phone-state permission is held and the SDK is ready, OneClickActivity opens,
        // with a callback that falls back to BindPhoneActivity_ when the SDK reports an exception.
        // Otherwise BindPhoneActivity_ opens directly.
        boolean bingMobile = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
        String mustBeBoundMobile = UserSpreManager.getInstance().getLoginResponseCache().getMustBeBoundMobile();
        if (!bingMobile && "1".equals(mustBeBoundMobile)) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            if (PermissionUtili.checkPermission(this, permissions) && InitStateObserver.getState() == InitState.SUCCESSED) {
                AuthHelper.setLoginActivityCall(new LoginActivityCallback() {
                    @Override
                    public void clickedCloseButton() {

                    }

                    @Override
                    public void clickedSwitchAccountButton() {

                    }

                    @Override
                    public void oneClickLoginCompletion(String data) {

                    }

                    @Override
                    public void aExceptionOccurred(JiYanException e) {
                        Intent intent1 = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent1.putExtra("visitor", true);
                        intent1.putExtra("isLoginSuccess", true);
                        intent1.putExtra("hindeRegist", true);
                        // Request code 20178 is matched in onActivityResult, which claims the
                        // new-user coupons if the user has become logged in with a member type
                        // other than "2" or "3".
                        startActivityForResult(intent1, 20178);
                    }
                });
                Intent intent = new Intent(MainActivity.this, OneClickActivity.class);
                intent.putExtra("activityType", "oneClickBind");
                startActivity(intent);
            } else {
                Intent intent1 = new Intent(getActivity(), BindPhoneActivity_.class);
                intent1.putExtra("visitor", true);
                intent1.putExtra("isLoginSuccess", true);
                intent1.putExtra("hindeRegist", true);
                startActivityForResult(intent1, 20178);
            }
        }
    }

    /**
     * onRequestPermissionsResult reads phone state at index 0 and read storage at index 1,
     * matching the order of this array. Reordering it would change which result starts the SDK and
     * which retries the picture download.
     */
    private void applyPermissions() {
        String[] permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String rationaleTitle = "需要设置手机权限";
        String rationaleText = "需要使用电话权限和获取读取手机文件权限，请到设置中设置应用权限";
        PermissionUtili.checkPermission(this, permission, rationaleTitle, rationaleText);
    }

    /**
     * Only the value "1" triggers the jump, and a missing catalog becomes "" before it is handed
     * to the mall fragment. The field is reset afterwards, but each call reads the extras again
     * from the current intent.
     */
    public void gotoJumpShopmall() {
        gotoJumpShopmall = getIntent().getStringExtra("gotoJumpShopmall");
        jumpCatalog = getIntent().getStringExtra("jumpCatalog");
        if ("1".equals(gotoJumpShopmall)) {
            if (TextUtils.isEmpty(jumpCatalog)) {
                jumpCatalog = "";
            }
            jumpShopmall(jumpCatalog);
            gotoJumpShopmall = "";
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launch intent, and gotoJumpShopmall
        // would read stale extras instead of this intent's.
        setIntent(intent);
        gotoJumpShopmall();
    }

    /**
     * The dialog is built from the first item passed and reused afterwards. Later calls replace
     * only the click listeners, which capture the new item, and a dialog that is already showing
     * is left untouched.
     */
    private void showMainCustomDialog(final IndexPopupAdsItemResponse indexPopupAdsItemResponse) {
        if (mainCustomDialog == null) {
            mainCustomDialog = new MainCustomDialog(this, indexPopupAdsItemResponse);
        }
        if (!mainCustomDialog.isShowing()) {
            // The tag is added each time the dialog is shown, so re-showing it counts again toward
            // the two-dialog limit in dialogList.
            dialogList.add("home_dialog_pop_ad");
            mainCustomDialog.show();
            mainCustomDialog.setNegtiveClistenerClistener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置红包雨
                    mainCustomDialog.dismiss();
                    // Red rain is enabled only if fewer than two dialogs were counted; the close
                    // button also posts event "0016", while the positive button below only sets
                    // the flag. Example: the ad alone gives size 1, so the flag is set and the
                    // event goes out.
                    if (dialogList.size() < 2) {
                        UserSpreManager.getInstance().setIsShowRedRain(true);
                        EventBus.getDefault().post(new EventBusNormal("0016", "", ""));
                    }
                }
            });
            mainCustomDialog.setPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An ad without a link type leads nowhere, so the tap leaves the dialog up.
                    if (TextUtils.isEmpty(indexPopupAdsItemResponse.getLinkType())) return;
                    IntentMethod intentMethod = new IntentMethod();
                    intentMethod.setFromType("from_home_custom_dialog");
                    // The link type must be numeric; Integer.valueOf throws NumberFormatException
                    // for any other non-empty value before the dialog is dismissed.
                    intentMethod.intentResourceBannerMethod(getActivity(), Integer.valueOf(indexPopupAdsItemResponse.getLinkType()), indexPopupAdsItemResponse.getLinkValue());
                    mainCustomDialog.dismiss();
                    if (dialogList.size() < 2) {
                        UserSpreManager.getInstance().setIsShowRedRain(true);
                    }
                }
            });
        }
    }


    /**
     * Pager adapter over the fixed tab list. getItem returns the instance built in setup rather
     * than creating a new one; instantiateItem stores the fragment actually shown, which may be
     * one restored by the fragment manager.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        /**
         * List order fixes tab positions: 0 home, 1 mall, 2 shopping cart, 3 mine, as built in
         * setup.
         */
        private ArrayList<TabInfo> tabInfos;

        public TabFragmentAdapter(ArrayList<TabInfo> tabInfos) {
            super(getSupportFragmentManager());
            this.tabInfos = tabInfos;
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * position yet, so the prebuilt instance is used only on first creation.
         */
        @Override
        public Fragment getItem(int position) {
            return tabInfos.get(position).fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the returned fragment keeps tabInfos pointing at the live instance, even
            // when the manager restored an older one. setHomePageStatu and jumpShopmall reach the
            // shown fragment through getItem because of this.
            tabInfos.get(position).fragment = fragment;
            return fragment;
        }

        @Override
        public int getIconResId(int index) {
            return tabInfos.get(index).iconResId;
        }

        public int getTitleResId(int index) {
            return tabInfos.get(index).titleResId;
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        /**
         * Left empty so pages are never detached or removed, which keeps every created tab
         * fragment and its view alive for the life of the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Its fragment field is not final: instantiateItem overwrites it with the instance the
     * fragment manager actually uses.
     */
    private class TabInfo {
        private Fragment fragment;
        private int iconResId;
        private int titleResId;

        public TabInfo(Fragment fragment, int iconResId, int titleResId) {
            this.fragment = fragment;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
        }

    }

    /**
     * Builds the four tabs and their custom views. The selection listener is attached after the
     * loop, so the initial selection of tab 0 does not pass through the login and binding checks.
     */
    private void setup() {
        ArrayList<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabInfo(HomeParentFragment_.builder().build(), R.drawable.tab_home, R.string.tab_home));
        tabInfos.add(new TabInfo(ShoppingMallSecondFragment_.builder().build(), R.drawable.tab_preheating, R.string.tab_home_shangchegn));
        tabInfos.add(new TabInfo(ShoppingcartFragment_.builder().build(), R.drawable.tab_shoping, R.string.tab_shoping));
        tabInfos.add(new TabInfo(MineFragment_.builder().build(), R.drawable.tab_mine, R.string.tab_mine));
        adapterFragment = new TabFragmentAdapter(tabInfos);
        mPager.setAdapter(adapterFragment);

        for (int i = 0; i < adapterFragment.getCount(); i++) {
            // The second argument selects only the first tab as it is added, which gives the strip
            // a selected tab before any listener exists.
            mTab.addTab(mTab.newTab().setCustomView(createTabView(adapterFragment.getIconResId(i),
                    adapterFragment.getTitleResId(i))), i == 0);
        }
        // The tab strip switches its selection at once, but the pager only moves when the rules
        // below allow it. A gated tap records cacheTabSelect and opens another screen while the
        // pager keeps its page, and onResume later reconciles the strip with the login state.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean bingMobile = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                String mustBeBoundMobile = UserSpreManager.getInstance().getLoginResponseCache().getMustBeBoundMobile();
                // This path is taken when there is no bound mobile and member type is "3"; tabs 2
                // and 3 open BindPhoneActivity_ with hindeRegist false. getMemberType must not
                // return null here, since equals is called on it directly.
                if (!bingMobile && UserSpreManager.getInstance().getMemberType().equals("3")) {
                    if (tabPosition == 3 || tabPosition == 2) {
                        cacheTabSelect = tabPosition;
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("resultLogin", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", false);
                        startActivity(intent);
                    } else {
                        preSelectTab = tabPosition;
                        cacheTabSelect = preSelectTab;
                        mPager.setCurrentItem(tabPosition);
                    }
                } else {
                    // With no user id, tabs 2 and 3 open LoginNewActivity_ and tabs 0 and 1 switch
                    // normally.
                    if (TextUtils.isEmpty(userId)) {
                        //没有登录
                        if (!(tabPosition == 3 || tabPosition == 2)) {
                            preSelectTab = tabPosition;
                            cacheTabSelect = preSelectTab;
                            mPager.setCurrentItem(tabPosition);
                        } else {
                            cacheTabSelect = tabPosition;
                            Intent intent = new Intent(MainActivity.this, LoginNewActivity_.class);
                            startActivity(intent);
                        }
                    } else {
                        //已经登录  游客跳转到绑定页面
                        if (!TextUtils.isEmpty(userId) && !bingMobile && "1".equals(mustBeBoundMobile)) {
                            // Logged in without a bound mobile while binding is required, only tab
                            // 3 is gated. Example: user id "u", member type "1", mustBeBoundMobile
                            // "1": tapping 2 moves the pager to page 2, and tapping 3 opens the
                            // bind screen with cacheTabSelect 3.
                            if (tabPosition == 3) {
                                cacheTabSelect = tabPosition;
                                Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                                intent.putExtra("isFromMain", true);
                                intent.putExtra("visitor", true);
                                intent.putExtra("hindeRegist", true);
                                startActivity(intent);
                            } else {
                                preSelectTab = tabPosition;
                                cacheTabSelect = preSelectTab;
                                mPager.setCurrentItem(tabPosition);
                            }
                        } else {
                            preSelectTab = tabPosition;
                            cacheTabSelect = preSelectTab;
                            mPager.setCurrentItem(tabPosition);
                        }
                    }
                }
                // Event "0017" carries the tapped position as its third field and is posted for
                // tabs 0 and 1 whether or not the pager moved.
                if (tabPosition == 0 || tabPosition == 1) {
                    EventBus.getDefault().post(new EventBusNormal("0017", "", "" + tabPosition));
                }
                boolean isSvip = "1".equals(UserSpreManager.getInstance().getIsSvip());
                // Non-home tabs get the StatusBarUtil style with both flags true, while the home
                // tab hands styling to the home fragment's own top menu.
                if (tabPosition != 0) {
                    StatusBarUtil.setStatusTextColor(true, MainActivity.this, true);//设置白色状态栏
                } else {
                    setHomePageStatu();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                preSelectTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Acts only while page 0 is shown and the stored first fragment is a HomeParentFragment; at
     * any other page, or before setup, nothing changes.
     */
    public void setHomePageStatu() {
        if (adapterFragment != null && adapterFragment.getCount() > 0) {
            int currentItem = mPager.getCurrentItem();
            if (currentItem == 0) {
                BaseFragment homeParentFragment = (BaseFragment) adapterFragment.getItem(0);
                if (homeParentFragment instanceof HomeParentFragment) {
                    ((HomeParentFragment) homeParentFragment).setTopMenuStyle();
                }
            }
        }
    }

    private View createTabView(int imageId, int textId) {
        // With a null parent the root's layout parameters from the XML are not applied; TabLayout
        // supplies its own when the view is set as a tab's custom view.
        View view = getLayoutInflater().inflate(R.layout.item_home, null);
        ImageView icon = (ImageView) view.findViewById(R.id.homeIcon);
        icon.setImageResource(imageId);
        TextView text = (TextView) view.findViewById(R.id.homeTitle);
        text.setText(textId);
        return view;
    }

    /**
     * Starts the user info request on every creation. The version check branch decides whether to
     * request versions now or, when a response already arrived, to continue the popup chain after
     * the update dialog closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isUpdateShow) {
            // Passing false marks this as the startup check, so its dialog counts in dialogList
            // and its outcome continues into selectLikeAndRedBagDialog.
            getAppNewVersion(false);
        } else {
            if (myAlertDialog != null) {
                myAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isUpdateShow) {
                            selectLikeAndRedBagDialog();
                        }
                    }
                });
            }
        }
        // getUserInfo sends nothing when the cached login has no member id.
        getUserInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
        //初始化类
        broadcastManager = LocalBroadcastManager.getInstance(this);
        //注册事件
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with this action reach mItemViewListClickReceiver.
        filter.addAction("android.intent.action.SetTab");
        // Any earlier registration is dropped before registering again; onDestroy unregisters it.
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }


    /**
     * The curturnPage extra names the tab to select: a missing or empty value picks tab 0,
     * "messagefragment" and "shopcarfragment" both pick tab 2, and an unknown name changes
     * nothing. Selection goes through onTabSelected, so the login and binding gates still apply.
     */
    BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String curturnPage = intent.getStringExtra("curturnPage");
                if (TextUtils.isEmpty(curturnPage)) {
                    curturnPage = "homefragment";
                }
                switch (curturnPage) {
                    case "homefragment":
                        mTab.getTabAt(0).select();
                        break;
                    case "shopmallfragment":
                        mTab.getTabAt(1).select();
                        break;
                    case "messagefragment":
                        mTab.getTabAt(2).select();
                        break;
                    case "shopcarfragment":
                        mTab.getTabAt(2).select();
                        break;
                    case "minefragment":
                        mTab.getTabAt(3).select();
                        break;
                }
            } else {
                mTab.getTabAt(0).select();
            }
        }
    };

    /**
     * Returns the live list, so a caller that adds or removes tags changes the two-dialog limit
     * seen by getIndexPopupAds and the red-rain checks.
     */
    public List getDialogList() {
        return dialogList;
    }

    /**
     * Replaces the list outright; later tag additions and size checks use the new list.
     */
    public void setDialogList(List dialog) {
        this.dialogList = dialog;
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the flag is already true while the push and analytics
        // resume calls below run.
        isForeground = true;
        super.onResume();
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
        setAlias();
        String userId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();
        boolean bingMobile = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
        // Reconciles the tab strip with login state. A user with no id or member type "3" who sits
        // on tab 2 or 3 is sent back to tab 0. Anyone else gets cacheTabSelect restored. Example:
        // not logged in, tap tab 3, then back out of the login screen; on return the strip shows 3
        // with an empty user id, so page and tab go to 0.
        if (TextUtils.isEmpty(userId) || memberType.equals("3")) {
            if (mTab.getSelectedTabPosition() == 3 || mTab.getSelectedTabPosition() == 2) {
                mPager.setCurrentItem(0);
                mTab.getTabAt(0).select();
            }
        } else {
            mPager.setCurrentItem(cacheTabSelect);
            mTab.getTabAt(cacheTabSelect).select();
        }
        // Re-checking on each resume lets the install continue once the user comes back from the
        // unknown-sources settings with permission granted.
        if (myAlertDialogPer != null) {
            showRequestPermissionDialog();
        }
    }

    /**
     * Once the red bag has been shown, the app-wide isClip flag is true, so later passes skip the
     * red bag request and fetch the popup ad directly.
     */
    private void selectLikeAndRedBagDialog() {
        if (!MyApplication.getInstance().getIsClip()) {
            isReceiveBag();
        } else {
            getIndexPopupAds(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The pager moves before the tab is selected, so the requested page is shown even if
     * onTabSelected then gates that tab. Selecting an already-selected tab reaches
     * onTabReselected, which does nothing.
     */
    @Subscribe
    public void setCurturnPage(final SetCurturpageListener mSetCurturpageListener) {
        mPager.setCurrentItem(mSetCurturpageListener.curturnpage);
        if (mTab != null && mTab.getTabAt(mSetCurturpageListener.curturnpage) != null) {
            mTab.getTabAt(mSetCurturpageListener.curturnpage).select();
        }

    }

    @Subscribe
    public void setRefresh(RefreshListener mRefreshListener) {
        if (mRefreshListener != null && !TextUtils.isEmpty(mRefreshListener.Tag)) {
            // "REFRESHSHOPINGCAR" only refreshes the push alias, which also re-sends the
            // registration relation when it changed.
            if (mRefreshListener.isfresh && mRefreshListener.Tag.equals("REFRESHSHOPINGCAR")) {
                setAlias();
            }
            //退出重新登录行为
            if (mRefreshListener.isfresh && "4LOGINREFRESH".equals(mRefreshListener.Tag)) {
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                if (!TextUtils.isEmpty(userId) && (memberType.equals("3") || memberType.equals("2"))) {
                    String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                    if (PermissionUtili.checkPermission(this, permissions) && InitStateObserver.getState() == InitState.SUCCESSED) {
                        AuthHelper.setLoginActivityCall(new LoginActivityCallback() {
                            @Override
                            public void clickedCloseButton() {

                            }

                            @Override
                            public void clickedSwitchAccountButton() {
                            }

                            @Override
                            public void oneClickLoginCompletion(String data) {

                            }

                            @Override
                            public void aExceptionOccurred(JiYanException e) {
                                Intent intent1 = new Intent(getActivity(), BindPhoneActivity_.class);
                                intent1.putExtra("visitor", true);
                                intent1.putExtra("isLoginSuccess", true);
                                intent1.putExtra("hindeRegist", true);
                                startActivityForResult(intent1, 20178);
                            }
                        });
                        Intent intent = new Intent(MainActivity.this, OneClickActivity.class);
                        intent.putExtra("activityType", "oneClickBind");
                        startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent1.putExtra("visitor", true);
                        intent1.putExtra("isLoginSuccess", true);
                        intent1.putExtra("hindeRegist", true);
                        startActivityForResult(intent1, 20178);
                    }

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        isForeground = false;
        // The push alias is removed on destroy with a random sequence number below 10000, the same
        // scheme setAlias uses.
        JPushInterface.deleteAlias(this, new Random().nextInt(10000));
        super.onDestroy();
        // The receiver field is never null, so this always unregisters through broadcastManager,
        // which onStart assigned.
        if (mItemViewListClickReceiver != null) {
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }

    }


    @Override
    public void onBackPressed() {
        // While a child fragment is open, back only posts FragmentClosePop and is not passed on,
        // so neither the back stack nor the task is touched.
        if (childFragmentShowing) {
            EventBus.getDefault().post(new FragmentClosePop(true));
        } else {
            int itemCurrentcount = getSupportFragmentManager().getBackStackEntryCount();
            // With exactly one back-stack entry on page 0, the pop below returns to the home page,
            // so its status bar style is reapplied first.
            if (itemCurrentcount == 1 && mPager.getCurrentItem() == 0) {
                setHomePageStatu();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void failpermission() {
        // finish is overridden below, so a refused permission sends the app to the background
        // rather than closing this screen.
        finish();
    }

    @Override
    public void finish() {
        // The activity is not finished: every call to finish on it, including one from the default
        // back handling, moves the whole task to the background and keeps this instance alive.
        moveTaskToBack(true);
    }

    @Subscribe
    @Override
    public void finishActivity(AcitivtyFinishListener mAcitivtyFinishListener) {
        // On logout the login flag is cleared and an emptied LoginResponse replaces the cache. The
        // activity itself stays alive; it only opens the login screen when the event asks for it.
        if (mAcitivtyFinishListener.isfinish) {
            UserSpreManager mUserSpreManager = UserSpreManager.getInstance();
            mUserSpreManager.setLoginConnect(false);
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.clearLogin();

            mUserSpreManager.setLoginResponseCache(loginResponse);
            // The member id is now empty, so setAlias takes its delete branch and removes the push
            // alias.
            setAlias();
            if (mAcitivtyFinishListener.intentLogin) {
                Intent intent = new Intent(this, LoginNewActivity_.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void acceptpermission() {

    }

    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = com.jq.mz.R.drawable.icon_app;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * An empty member id deletes the alias. A member id rejected by Utils.isValidTagAndAlias
     * leaves both alias and relation untouched. Otherwise the relation is reported first and then
     * the id is set as the alias.
     */
    private void setAlias() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            JPushInterface.deleteAlias(this, new Random().nextInt(10000));
        } else {
            if (!TextUtils.isEmpty(memberId) && !Utils.isValidTagAndAlias(memberId)) {
                return;
            }
            addJgRelation();
            JPushInterface.setAlias(getActivity(), new Random().nextInt(10000), memberId);
        }
    }

    /**
     * Posts the member and push registration pair only when both ids exist and the cached record
     * differs: no cached id, a changed registration id, a different member, or a record never
     * pushed. Example: cache holds member "m1" already pushed, and now "m2" logs in, so the pair
     * is sent again.
     */
    private void addJgRelation() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        JpushResistIdModel registrationId = UserSpreManager.getInstance().getRegistrationId();
        String registrationMemberId = registrationId.getMemberId();
        String registrationIdValue = registrationId.getRegistrationId();
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(JPushInterface.getRegistrationID(getActivity()))) {
            if (TextUtils.isEmpty(registrationIdValue) || !JPushInterface.getRegistrationID(getActivity()).equals(registrationIdValue)
                    || TextUtils.isEmpty(registrationMemberId) || !registrationMemberId.equals(memberId) || !registrationId.isPushToServer()) {
                AddJgRelationRequest addJgRelationRequest = new AddJgRelationRequest();
                addJgRelationRequest.setMemberId(memberId);
                addJgRelationRequest.setRegistrationId(JPushInterface.getRegistrationID(getActivity()));
                InterfaceManager interfaceManager = new InterfaceManager();
                interfaceManager.addJgRelation(addJgRelationRequest, new ResultResponseListener<String>() {

                    @Override
                    public void success(String response, String currentTime, String uuid, String jsonResult) {
                        JpushResistIdModel jpushResistIdModel = new JpushResistIdModel();
                        jpushResistIdModel.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
                        jpushResistIdModel.setPushToServer(true);
                        jpushResistIdModel.setRegistrationId(JPushInterface.getRegistrationID(getActivity()));
                        UserSpreManager.getInstance().setRegistrationId(jpushResistIdModel);
                    }

                    @Override
                    public void fialed(String errorCode, String errorMsg, boolean isNetWorkError) {
                    }
                });
            }
        }

    }


    /**
     * Stores the caller's flag before sending the request so callback_version can tell a manual
     * check from the startup check.
     */
    public void getAppNewVersion(boolean fromMineFragment) {
        this.fromMineFragment = fromMineFragment;
        UserManager.getAppNewVersion(new PostSubscriber<VersionResponse>().getSubscriber(callback_version));
    }

    private void getUserInfo() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    /**
     * Compares the installed versionCode with the server's appVersion. Example: installed 40 and
     * server 41 with isMust "0" gives the optional dialog, and on startup dialogList becomes
     * ["home_dialog_version"]. An up-to-date startup check continues straight to the red bag and
     * ad chain. A failed request only logs, so the startup chain stops there.
     */
    ResponseResultListener<VersionResponse> callback_version = new ResponseResultListener<VersionResponse>() {
        @Override
        public void success(final VersionResponse data) {
            try {
                isUpdateShow = true;
                int currentVersionCode = getPackageManager().getPackageInfo(
                        getPackageName(), 0).versionCode;
                if (currentVersionCode < data.getAppVersion()) {
                    if (data.isMust().equals("1")) {
                        UpdateCorrect(data);
                    } else {
                        AlertUpdate(data);
                    }
                    if (!fromMineFragment) {
                        dialogList.add("home_dialog_version");
                    }

                } else {
                    // Only a manual check shows the "already latest" notice; it replaces any
                    // update dialog still showing and closes on its single button.
                    if (fromMineFragment) {
                        if (myAlertDialog != null && myAlertDialog.isShowing()) {
                            myAlertDialog.dismiss();
                        }
                        myAlertDialog = new UploadAlertDialog(getActivity(), false);
                        myAlertDialog.show();
                        myAlertDialog.setCancelable(true);
                        myAlertDialog.setContentNew("已是最新版本！");
                        myAlertDialog.setLeftText("确定");
                        myAlertDialog.setSeekBarVisiable(View.GONE);
                        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myAlertDialog.dismiss();
                            }
                        });
                    } else {
                        selectLikeAndRedBagDialog();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void fialed(String errcode, String errmsg) {
            LogUtil.E("VersionResponse", "VersionResponse");
        }
    };

    ResponseResultListener<UserInfoResponse> callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(final UserInfoResponse data) {
            UserSpreManager.getInstance().setUserInfoResponseCache(data);
        }

        @Override
        public void fialed(String errcode, String errmsg) {

        }
    };


    /**
     * 提示更新方法
     */
    private void AlertUpdate(final VersionResponse returnMsg) {
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        myAlertDialog = new UploadAlertDialog(this, false);
        myAlertDialog.show();
        myAlertDialog.setCancelable(true);
        myAlertDialog.setContent(Html.fromHtml(returnMsg
                .getLaunchContent()));
        myAlertDialog.setLeftText("立即更新");
        myAlertDialog.getIvCancel().setVisibility(View.VISIBLE);
        myAlertDialog.setOnPositiveListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myAlertDialog != null) {
                            myAlertDialog.getIvCancel().setVisibility(View.GONE);
                        }
                        UpdateNow(returnMsg
                                .getPackageUrl(), returnMsg
                                .getPackage_size());
                    }
                });
        myAlertDialog.setNegTiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!fromMineFragment) {
                    selectLikeAndRedBagDialog();
                }
            }
        });
    }

    /**
     * 强制升级方法
     */
    private void UpdateCorrect(final VersionResponse returnMsg) {
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        myAlertDialog = new UploadAlertDialog(this, false);
        myAlertDialog.show();
        myAlertDialog.setCancelable(false);
        myAlertDialog.setContent(Html.fromHtml(returnMsg
                .getLaunchContent()));
        myAlertDialog.setLeftText("立即更新");
        myAlertDialog.getIvCancel().setVisibility(View.GONE);
        myAlertDialog.setOnPositiveListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myAlertDialog != null) {
                            myAlertDialog.getIvCancel().setVisibility(View.GONE);
                        }
                        UpdateNow(returnMsg
                                .getPackageUrl(), returnMsg
                                .getPackage_size());
                    }
                });
    }

    /**
     * isdownLoad blocks a second DownloadTask while one runs; it is cleared when the download ends
     * (finishNotify) or fails (cancleNotification), so a tap after a failure tries again.
     * The toast still shows on every tap. Without storage permission nothing downloads.
     */
    public void UpdateNow(String packageUrl, int filesize) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String rationaleTitle = "需要设置手机权限";
        String rationaleText = "需要获取读取手机文件权限，请设置对应的权限。";
        Activity activity = getActivity();
        if (PermissionUtili.checkPermission(activity, permissions, rationaleTitle, rationaleText)) {
            ToastUtil.showToast("正在下载，请稍后...");
            if (!isdownLoad) {
                isdownLoad = true;
                new DownloadTask(filesize, downLoadListener)
                        .executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool(), packageUrl);
            }
        }
    }

    /**
     * Receives DownloadTask callbacks. Progress and dismissal act on myAlertDialog, the update
     * dialog that started the download. installApk leads to the signature check and install in
     * openAPKFile.
     */
    DownLoadListener downLoadListener = new DownLoadListener() {

        @Override
        public void finishNotify() {
            isdownLoad = false;
            finishNotifyV();
        }

        @Override
        public void shownotifi() {
            shownotifiV();
        }


        @Override
        public void installApk() {
            installApkV();

        }

        @Override
        public void refreshView(int max, int progress) {
            myAlertDialog.setProgress(progress);
        }

        @Override
        public void dismisNotification() {
            myAlertDialog.dismiss();

        }

        @Override
        public void cancleNotification() {
            isdownLoad = false;
        }

        @Override
        public void noConnect() {
            ToastUtil.showToast("您的网络好像不太给力，请稍后重试");
        }

    };

    public void finishNotifyV() {
    }

    public void shownotifiV() {
    }

    /**
     * Installs from the fixed Constant.SAVEAPPFILEPATH, the same path showRequestPermissionDialog
     * uses after install permission is granted.
     */
    private void installApkV() {
        openAPKFile(getActivity(), Constant.SAVEAPPFILEPATH);
    }

    /**
     * 极光推送的处理
     *
     * @param mPushMessageReceiver
     */
    @Subscribe
    public void jupshIntent(JupshReceiveListener mPushMessageReceiver) {
        String message = mPushMessageReceiver.bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject bundle = new JSONObject(message);
            String remark3 = bundle.getString("remark3");
            String source = bundle.getString("source");
            String externalCode = bundle.getString("remark1");
            String propValId = bundle.getString("id");
            String sysId = bundle.getString("remark2");
            String activityName = bundle.getString("name");
            String activityAreaId = bundle.getString("activityAreaId");
            String activityId = bundle.getString("activityId");
            if (TextUtils.isEmpty(source)) {
                if (!TextUtils.isEmpty(propValId)) {
                    Intent mIntent = new Intent(this, ProductDetailActivity_.class);
                    mIntent.putExtra("propValId", propValId);
                    mIntent.putExtra("activityAreaId", activityAreaId);
                    startActivity(mIntent);
                }
            } else if (source.equals("1")) {//预热新品


            } else if (source.equals("2")) { //微现货
                TrailerItemNewFragment trailerItemNewFragment = TrailerItemNewFragment_.builder().build();
                Bundle activityBundle = new Bundle();
                activityBundle.putString("activityName", activityName);
                activityBundle.putString("activityId", propValId + "");
                trailerItemNewFragment.setArguments(activityBundle);
                showFragment(trailerItemNewFragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    //判断是否领取过新用户红包 以及是否显示新用户弹框
    void isReceiveBag() {
        UserManager.isReceivedRed("2", new PostSubscriber<IsReceivedRedResponse>().getSubscriber(new ResponseResultListener<IsReceivedRedResponse>() {
            @Override
            public void success(IsReceivedRedResponse response) {
                if (response != null) {
                    if (!MyApplication.getInstance().getIsClip()) {
                        // 1 显示领取用户红包  2 显示答题红包
                        if (!"0".equals(response.getRedPopType())) {
                            dialogList.add("home_dialog_new_user_packet");
                            MyApplication.getInstance().setIsClip(true);
                            redBagDialog = new RedBagDialog(getActivity(), response.getRedPopType());
                            redBagDialog.show();
                            redBagDialog.setPositiveClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Type "1" routes by login state: no user id opens login with
                                    // code 20171, member type "3" or "2" opens binding with code
                                    // 20178, and type "1" claims coupons at once. In the first two
                                    // cases the dialog stays up and onActivityResult continues the
                                    // flow.
                                    if (response.getRedPopType().equals("1")) {
                                        String userId = UserSpreManager.getInstance().getUserId();
                                        String memberType = UserSpreManager.getInstance().getMemberType();
                                        if (TextUtils.isEmpty(userId)) {
                                            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                                            intent.putExtra("resultLogin", true);
                                            intent.putExtra("hindeRegist", true);
                                            startActivityForResult(intent, 20171);
                                        } else if (memberType.equals("3") || memberType.equals("2")) {
                                            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                                            intent.putExtra("visitor", true);
                                            intent.putExtra("hindeRegist", true);
                                            startActivityForResult(intent, 20178);
                                        } else if (memberType.equals("1")) {
                                            //已经登录 直接实现后面的功能
                                            addCouponAndView();
                                        }
                                    } else if (response.getRedPopType().equals("2")) {
                                        //跳到答题页
                                        Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
                                        startActivity(intent);
                                        redBagDialog.dismiss();
                                    }
                                }
                            });
                            redBagDialog.setNegtiveClistenerClistener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyApplication.getInstance().setIsClip(true);
                                    redBagDialog.dismiss();
                                    getIndexPopupAds(true);
                                }
                            });
                            redBagDialog.setOnCancelListener((di) -> getIndexPopupAds(true));
                        } else {
                            getIndexPopupAds(true);
                        }
                    }
                } else {
                    getIndexPopupAds(true);
                }
            }

            @Override
            public void fialed(String errcode, String errmsg) {
                LogUtil.E("fialed", "fialed");
            }
        }));
    }

    /**
     * Shows an ad at most once per process through the app-wide isCustomDialog flag, and each
     * showing stores requestTime as the last shown time. A missing requestTime becomes the current
     * epoch milliseconds. Counting types "2" and "5" show each session, "1" only if no time was
     * ever stored, "3" only when Tool.isSameData says the stored and current times differ. Any
     * other type shows nothing.
     */
    public void showCustomByType(IndexPopupAdsItemResponse indexPopupAdsItemResponse, String requestTime) {
        if (TextUtils.isEmpty(requestTime)) {
            requestTime = "" + System.currentTimeMillis();
        }
        String prpupCountType = "";
        String clickTime = "";
        if (indexPopupAdsItemResponse == null) {
            return;
        }
        prpupCountType = indexPopupAdsItemResponse.getPrpupCountType();
        if ("2".equals(prpupCountType)) {
            //每次进入首页都会弹出本次广告
            if (!MyApplication.getInstance().getIsCustomDialog()) {
                showMainCustomDialog(indexPopupAdsItemResponse);
                UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                MyApplication.getInstance().setIsCustomDialog(true);
            }
        } else if ("1".equals(prpupCountType)) {
            String isShowTime = UserSpreManager.getInstance().getIndexPopupAdsIsShowTime();
            //首次进入首页弹出广告
            if (TextUtils.isEmpty(isShowTime)) {
                if (!MyApplication.getInstance().getIsCustomDialog()) {
                    showMainCustomDialog(indexPopupAdsItemResponse);
                    UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                    MyApplication.getInstance().setIsCustomDialog(true);
                }
            }
        } else if ("3".equals(prpupCountType)) {
            clickTime = UserSpreManager.getInstance().getIndexPopupAdsIsShowTime();
            if (!TextUtils.isEmpty(clickTime)) {
                //每日首页弹出一次广告
                if (Tool.isSameData(clickTime, requestTime)) {
                    return;
                } else {
                    if (!MyApplication.getInstance().getIsCustomDialog()) {
                        showMainCustomDialog(indexPopupAdsItemResponse);
                        UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                        MyApplication.getInstance().setIsCustomDialog(true);
                    }
                }
            } else {
                if (!MyApplication.getInstance().getIsCustomDialog()) {
                    showMainCustomDialog(indexPopupAdsItemResponse);
                    UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                    MyApplication.getInstance().setIsCustomDialog(true);
                }
            }
        } else if ("4".equals(prpupCountType)) {
            // 需要判断相隔多久弹出广告
            clickTime = UserSpreManager.getInstance().getIndexPopupAdsIsShowTime();
            // Type "4" needs a positive numeric count; an empty count or one at or below zero
            // skips the ad, and a non-numeric count or time makes Long.valueOf throw.
            String count = indexPopupAdsItemResponse.getCount();
            if (TextUtils.isEmpty(count)) {
                return;
            } else {
                if (!TextUtils.isEmpty(count) && Long.valueOf(count) <= 0) {
                    return;
                }
            }
            // Example: count "3" with Tool.getDistanceDay returning 2 between request and last
            // shown time gives 2 < 3, so nothing shows; at 3 the ad shows. With no stored time the
            // ad shows at once.
            if (!TextUtils.isEmpty(requestTime) && !TextUtils.isEmpty(clickTime)
                    && Tool.getDistanceDay(Long.valueOf(requestTime), Long.valueOf(clickTime)) < Long.valueOf(count)) {
                //间隔天数未到，不显示
                return;
            } else {
                if (!MyApplication.getInstance().getIsCustomDialog()) {
                    showMainCustomDialog(indexPopupAdsItemResponse);
                    UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                    MyApplication.getInstance().setIsCustomDialog(true);
                }
            }
        } else if ("5".equals(prpupCountType)) {
            if (!MyApplication.getInstance().getIsCustomDialog()) {
                showMainCustomDialog(indexPopupAdsItemResponse);
                UserSpreManager.getInstance().setIndexPopupAdsIsShowTime(requestTime);
                MyApplication.getInstance().setIsCustomDialog(true);
            }
        }
    }

    /**
     * Stops at two counted dialogs. The request may carry an empty member id. Only the first list
     * item is used. An empty list or a failed request goes straight to red rain, still only while
     * fewer than two dialogs are counted.
     */
    public void getIndexPopupAds(boolean fromTeachat) {
        if (dialogList.size() >= 2) {
            return;
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetIndexPopupAdsRequest request = new GetIndexPopupAdsRequest(memberId, fromTeachat);
        addSubscription(new InterfaceManager().getIndexPopupAds(request, new ResultResponseListener<GetIndexPopupAdsResponse>() {
            @Override
            public void success(GetIndexPopupAdsResponse response, String remindChangeWaitTime, String uuid, String jsonResult) {
                if (response != null && response.getList() != null && response.getList().size() > 0) {
                    IndexPopupAdsItemResponse indexPopupAdsItemResponse = response.getList().get(0);
                    showCustomByType(indexPopupAdsItemResponse, response.getCurrentDate());
                } else {
                    if (dialogList.size() < 2) {
                        UserSpreManager.getInstance().setIsShowRedRain(true);
                        EventBus.getDefault().post(new EventBusNormal("0016", "", ""));
                    }
                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isNetWorkError) {
                if (dialogList.size() < 2) {
                    UserSpreManager.getInstance().setIsShowRedRain(true);
                    EventBus.getDefault().post(new EventBusNormal("0016", "", ""));
                }
            }
        }));
    }

    /**
     * Claims the type "2" new-user coupons and dismisses the red bag dialog on every outcome. An
     * empty list means nothing was granted: a toast shows, then the ad is fetched. A non-empty
     * list opens the coupon dialog, whose dismissal fetches the ad, and a failure also ends in the
     * ad request.
     */
    void addCouponAndView() {
        UserManager.addCouponAndView("2", new PostSubscriber<List<NewUserCoupon>>().getSubscriber(new ResponseResultListener<List<NewUserCoupon>>() {
            @Override
            public void success(List<NewUserCoupon> list) {
                if (redBagDialog != null) {
                    redBagDialog.dismiss();
                }
                if (list.size() == 0) {  //已经领取过优惠券
                    ToastUtil.showToast("您已领取过优惠券，不要太贪心哦~");
                    getIndexPopupAds(true);
                } else {
                    NewUserCouponDialog dialog = new NewUserCouponDialog(MainActivity.this, "2", list, true);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getIndexPopupAds(true);
                        }
                    });
                }
            }

            @Override
            public void fialed(String errcode, String errmsg) {
                if (redBagDialog != null) {
                    redBagDialog.dismiss();
                }
                closeProgress();
                getIndexPopupAds(true);
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes end the same way and resultCode is not checked. If a user id now
        // exists and member type is neither "3" nor "2", coupons are claimed. Example: login
        // returns with user id "u" and type "1", so addCouponAndView runs.
        String userId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();
        if (requestCode == 20171) {
            if (!TextUtils.isEmpty(userId)) {
                if (!memberType.equals("3") && !memberType.equals("2")) {
                    addCouponAndView();
                }
            }
        } else if (requestCode == 20178) {
            if (!TextUtils.isEmpty(userId)) {
                if (!memberType.equals("3") && !memberType.equals("2")) {
                    addCouponAndView();
                }
            }
        }
    }


    /**
     * 下载图片
     */
    private void downloadPic(BundlePictureResponse bundlePictureResponse) {
        // Does nothing when there is no picture data or storage permission is not yet granted;
        // otherwise DownloadPictureTask runs on the shared executor pool.
        Activity activity = getActivity();
        if (activity != null && bundlePictureResponse != null) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionUtili.checkPermission(activity, permissions)) {
                new DownloadPictureTask(bundlePictureResponse).executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool());
            }
        }
    }


    /**
     * Reapplies the home status style right away, since opening or closing a child fragment
     * changes what the home page shows.
     */
    public void setChildFragmentShowing(boolean childFragmentShowing) {
        this.childFragmentShowing = childFragmentShowing;
        setHomePageStatu();
    }

    public void setCurturnItemPage(int num) {
        mPager.setCurrentItem(num);
    }

    /**
     * Installs only an APK with this app's package name and identical signatures. A null path or a
     * failed check returns quietly. From N the file is shared through FileProvider with a read
     * grant. From O a missing install permission shows the request dialog and stops here. Before N
     * a file URI is used with NEW_TASK. The intent starts only if some activity resolves it.
     */
    public void openAPKFile(Activity context, String apkfileName) {
        if (apkfileName == null) return;
        try {
            if (!hasSameSignatureAsApp(context, apkfileName)) {
                return;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            File apkfile = new File(apkfileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match the provider declared in the manifest; otherwise
                // getUriForFile throws IllegalArgumentException, which the Throwable catch below
                // swallows.
                Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.jq.mz.fileProvider", apkfile);//在AndroidManifest中的android:authorities值

                i.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        showRequestPermissionDialog();
                        return;
                    }
                }
            } else {
                i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            List<ResolveInfo> info = context.getPackageManager()
                    .queryIntentActivities(i, 0);
            if (info.size() > 0) {
                context.startActivity(i);

            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Arrays.equals compares signatures element by element in order, so both arrays need the same
     * signers in the same order. A missing archive, no signatures, another package name, or this
     * package not found all return false.
     */
    private boolean hasSameSignatureAsApp(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //跳转到权限管理页面去授权安装未知应用
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        startActivity(intent);
    }

    //请求弹框
    void showRequestPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                openAPKFile(getActivity(), Constant.SAVEAPPFILEPATH);
                if (myAlertDialogPer != null && myAlertDialogPer.isShowing()) {
                    myAlertDialogPer.dismiss();
                }
                myAlertDialogPer = null;
                return;
            }
        }
        // A new dialog is built and shown only when none is showing. The field keeps only the latest one.
        if (myAlertDialogPer != null && myAlertDialogPer.isShowing()) {
            return;
        }
        myAlertDialogPer = new MyAlertDialog(getActivity(), false);
        myAlertDialogPer.show();
        myAlertDialogPer.setTitle("升级应用权限申请");
        myAlertDialogPer.setContent("需要获取应用的升级权限，请在安装未知应用列表中，找到《敏猪》并点击允许。");
        myAlertDialogPer.setOnPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        startInstallPermissionSettingActivity();
                        myAlertDialogPer.dismiss();
                    }
                }
            }
        });
    }

    @Subscribe
    public void setStatuWhite(EventBusNormal mEventBusNormal) {
        if (mEventBusNormal != null && "0008".equals(mEventBusNormal.getType())) {
            if (mPager != null && mPager.getCurrentItem() == 0) {
                setHomePageStatu();
            }
        }
    }

    /**
     * Moves the pager to the mall page before selecting tab 1, so the page shows even though
     * onTabSelected also moves it. The catalog is passed with true to the stored mall fragment
     * when it is a ShoppingMallSecondFragment.
     */
    public void jumpShopmall(String jumpCatalog) {
        mPager.setCurrentItem(1);
        if (adapterFragment != null && adapterFragment.getCount() > 1) {
            BaseFragment shoppingMallSecondFragment = (BaseFragment) adapterFragment.getItem(1);
            if (shoppingMallSecondFragment instanceof ShoppingMallSecondFragment) {
                ((ShoppingMallSecondFragment) shoppingMallSecondFragment).setMenuSelect(jumpCatalog, true);
            }

        }
        if (mTab != null && mTab.getTabAt(1) != null) {
            mTab.getTabAt(1).select();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_APPLY_PERMISSION) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // Reads results by position, expecting the request order from applyPermissions.
            // Example: results {GRANTED, DENIED, DENIED} start the SDK, skip the picture retry and
            // show the storage-only prompt. The third result is not inspected on this path.
            if ((permissions.length > 2) && (grantResults.length > 1)) {
                String permission1 = permissions[0];
                String permission2 = permissions[1];
                int grantResult1 = grantResults[0];
                int grantResult2 = grantResults[1];
                if (Manifest.permission.READ_PHONE_STATE.equals(permission1) && grantResult1 == PackageManager.PERMISSION_GRANTED) {
                    //初始化sdk
                    AuthHelper.initJiYanSDK(this, new CompletionCallback() {
                        @Override
                        public <T> void handler(T t, JiYanException e) {

                        }
                    });


                }
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission2) && grantResult2 == PackageManager.PERMISSION_GRANTED) {
                    BundlePictureResponse bundlePictureResponse = (BundlePictureResponse) getIntent().getSerializableExtra("systemBootPage");
                    if (isDownLoadFlashPicture) {
                        downloadPic(bundlePictureResponse);
                    }
                }
                if (PackageManager.PERMISSION_DENIED == grantResult1) {
                    if (PackageManager.PERMISSION_DENIED == grantResult2) {
                        PermissionUtili.askForPermission(this, "亲我们需要使用电话的权限和获取读取手机文件权限，请到设置中设置应用权限。");
                    } else {
                        PermissionUtili.askForPermission(this, "亲我们需要使用电话的权限，请到设置中设置应用权限。");
                    }

                } else if (PackageManager.PERMISSION_DENIED == grantResult2) {
                    PermissionUtili.askForPermission(this, "亲我们需要获取读取手机文件权限，请到设置中设置应用权限。");
                }
            } else {
                // With fewer entries, any single denial shows the generic prompt once and stops
                // checking the rest.
                for (int result : grantResults) {
                    //有权限被拒绝时提示去设置
                    if (PackageManager.PERMISSION_DENIED == result) {
                        PermissionUtili.askForPermission(this, "亲我们需要使用您的相机、读写文件、麦克风的权限，请您设置对应的权限");
                        return;
                    }

                }
            }
        }
    }

}
