/*
 * Fills an about screen with fixed company rows, an optional customer-service call row and two
 * links that open web pages built from a stored policy base URL. It then loads a catalog list from
 * the server into a RecyclerView, and tapping an item opens either a list screen or a web page.
 * Taps on the logo are counted in clickTime, which unlocks a toast showing the channel, saving the
 * typed IP and revealing the IP field. An update flow compares the installed version code with a
 * server response and shows a forced or optional dialog. It downloads the package one at a time,
 * shows progress in a notification and launches the installer. The download listener's
 * notification methods depend on shownotifiV having run first, because it creates the views,
 * manager and notification they reuse.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.RuleAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.interfaces.DownLoadListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.DownloadTask;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.GetCatalogListRequest;
import com.jq.mz.network.models.responses.CatalogLResponse;
import com.jq.mz.network.models.responses.VersionResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIcon;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.jq.mz.views.widget.dialog.UploadAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutus)
public class AboutusActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.itemIconTextIcon1)
    ItemIconTextIcon itemIconTextIcon1;
    @ViewById(R.id.itemIconTextIcon2)
    ItemIconTextIcon itemIconTextIcon2;
    @ViewById(R.id.itemIconTextIcon5)
    ItemIconTextIcon itemIconTextIcon5;
    @ViewById(R.id.itemIconTextIcon6)
    ItemIconTextIcon itemIconTextIcon6;
    @ViewById(R.id.itemIconTextIcon7)
    ItemIconTextIcon itemIconTextIcon7;
    @ViewById(R.id.tvVersionName)
    TextView tvVersionName;
    @ViewById(R.id.recycleview)
    RecyclerView mRecyclerView;
    @ViewById(R.id.tv_ipselect)
    TextView tv_ipselect;
    @ViewById(R.id.edt_ipaddress)
    EditText edt_ipaddress;
    @ViewById(R.id.imageView)
    ImageView logoImage;
    /**
     * Count of logo taps; clickLogo and the IP label click read it to unlock hidden behavior, and
     * initView resets it to zero.
     */
    private int clickTime = 0;
    private RuleAdapter ruleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<Object> dataList = new ArrayList<>();

    @AfterViews
    void afterView() {
        initView();
        initData();
    }

    public void initView() {
        // Resetting here means the tap count starts over each time the views are bound.
        clickTime = 0;

        setSupportActionBar(mNavbar);
        tvVersionName.setText(getString(R.string.version_name, Tool.getAppVersion(this, false)));
        itemIconTextIcon1.setTitle(getString(R.string.about_company_name));
        itemIconTextIcon1.setLeftWidth(Utils.dip2px(getActivity(), 20));
        itemIconTextIcon1.setRightImgGone();
        itemIconTextIcon1.setRightText(getString(R.string.about_company_name_value));
        itemIconTextIcon2.setTitle(getString(R.string.about_location_name));
        itemIconTextIcon2.setLeftWidth(Utils.dip2px(getActivity(), 20));
        itemIconTextIcon2.setRightImgGone();
        itemIconTextIcon2.setRightText(getString(R.string.about_location_name_value));

        itemIconTextIcon5.setTitle(getString(R.string.tab_mine_server_phone));
        // The call row shows only when a non-empty service number is stored; with null or "" it is
        // hidden, so the dialog cannot open on an empty number.
        if (!TextUtils.isEmpty(UserSpreManager.getInstance().getCustomerServiceMobile())) {
            itemIconTextIcon5.setVisibility(View.VISIBLE);
        } else {
            itemIconTextIcon5.setVisibility(View.GONE);
        }
        itemIconTextIcon5.setLeftWidth(Utils.dip2px(getActivity(), 20));

        itemIconTextIcon6.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon6.setTitle(getString(R.string.app_yinsi));
        itemIconTextIcon7.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon7.setTitle(getString(R.string.app_pingtai));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                AboutusActivity.this.finish();
            }
        });
        itemIconTextIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CallAlertDialog myAlertDialog = new CallAlertDialog(AboutusActivity.this, true);
                myAlertDialog.show();
                myAlertDialog.setTitle("是否拨打");
                myAlertDialog.setRightText("拨打");
                myAlertDialog.setRightColor(R.color.color_333333);
                myAlertDialog.setLeftColor(R.color.color_333333);
                // A null phone number or work time is shown as an empty string rather than passed
                // to the dialog.
                myAlertDialog.setContent(UserSpreManager.getInstance().getCustomerServiceMobile() == null ? "" : UserSpreManager.getInstance().getCustomerServiceMobile());
                myAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.intentPhone(AboutusActivity.this, UserSpreManager.getInstance().getCustomerServiceMobile());
                        myAlertDialog.dismiss();
                    }
                });
            }
        });
        itemIconTextIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page and the user-agreement page share one base URL and differ only
                // in the type query value, 1 here and 3 below; rule_type passes the same value to
                // the web screen.
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=1";
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle", getString(R.string.agreement_privacy_policy));
                intent.putExtra("URL", url);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "1");
                startActivity(intent);
            }
        });
        itemIconTextIcon7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=3";
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("URL", url);
                intent.putExtra("ActionbarTitle", getString(R.string.agreement_user));
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "3");
                startActivity(intent);
            }
        });
        tv_ipselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IP field appears only once clickTime has passed 15, so the logo must have
                // been tapped at least 16 times before this label is tapped.
                if (clickTime > 15) {
                    edt_ipaddress.setVisibility(View.VISIBLE);
                }
            }
        });


        // Item taps are routed to onClickListener below; the list stays empty until the catalog
        // callback fills it.
        ruleAdapter = new RuleAdapter(this, onClickListener);

        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(ruleAdapter);

        logoImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the logo puts the push registration ID into the nav bar title and
                // the log; returning false leaves the long press unconsumed.
                String registrationID = JPushInterface.getRegistrationID(getActivity());
                mNavbar.setMiddleTitle("registid:" + registrationID);
                LogUtil.E("registid:", registrationID);
                return false;
            }
        });
    }


    public void initData() {
        // Both branches of callback close this progress indicator, so success and failure each end
        // it.
        showProgress();
        // The second request argument is the fixed value "2"; the result comes back to callback as
        // a list of CatalogLResponse.
        UserManager.getCatalogList(new GetCatalogListRequest(UserSpreManager.getInstance().getUserId(), "2"), callback);

    }

    private void getAppNewVersion() {
        UserManager.getAppNewVersion(new PostSubscriber<VersionResponse>().getSubscriber(callback_version));
    }


    /**
     * Type "1" opens the rule list screen with name, id and type. Type "2" opens a web page whose
     * URL adds type and id to the policy base, for example base + "?type=2&id=7" for id 7. Any
     * other type does nothing.
     */
    RuleAdapter.OnClickListener onClickListener = new RuleAdapter.OnClickListener() {
        @Override
        public void onClick(CatalogLResponse response) {
            if ("1".equals(response.getType())) {
                Intent intent = new Intent(AboutusActivity.this, RuleListActivity_.class);
                intent.putExtra("rule_name", response.getName());
                intent.putExtra("rule_id", response.getId());
                intent.putExtra("rule_type", response.getType());
                startActivity(intent);
            } else if ("2".equals(response.getType())) {
                Intent intent = new Intent(AboutusActivity.this, WebActivity_.class);
                intent.putExtra("rule_id", response.getId());
                intent.putExtra("rule_type", response.getType());
                intent.putExtra("ActionbarTitle", response.getName());
                intent.putExtra("URL", UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=" + response.getType() + "&id=" + response.getId());
                intent.putExtra("need_title_right_downLoad", "1");
                startActivity(intent);
            }

        }
    };
    ResponseResultExtendListener callback = new ResponseResultExtendListener<List<CatalogLResponse>>() {

        @Override
        public void success(List<CatalogLResponse> returnMsg, String resultCode, String resultMsg, String systime) {
            closeProgress();
            ruleAdapter.addAll(returnMsg);

        }

        @Override
        public void fialed(String resultCode, String errorMessage) {
            closeProgress();
        }

    };


    /**
     * The count is read before it is incremented. When the prior count is 6 to 19, the tap shows
     * the channel toast and saves the IP field text. At a prior count of exactly 20 neither branch
     * runs. From 21 on, the other toast shows and the IP is saved again.
     */
    @Click(R.id.imageView)
    void clickLogo() {
        if (clickTime > 5 && clickTime < 20) {
            ToastUtil.showToast("告诉你个秘密，渠道号是：" + UserSpreManager.getInstance().getChannel());
            // Saves whatever is in the IP field, including an empty string when it has not been
            // filled in.
            UserSpreManager.getInstance().setIp(edt_ipaddress.getText().toString());
        } else if (clickTime > 20) {
            ToastUtil.showToast("抓包");
            UserSpreManager.getInstance().setIp(edt_ipaddress.getText().toString());
        }
        clickTime++;
    }


    /**
     * Holds the dialog most recently shown by the version flow; each of the three dialog paths
     * replaces it, so the listeners dismiss the latest one.
     */
    private UploadAlertDialog myAlertDialog;

    /**
     * Compares the installed versionCode with the server's app version. If the server build is
     * newer and isMust is "1", the update is forced; other newer builds get an optional update;
     * otherwise an "already latest" dialog is shown.
     */
    ResponseResultListener callback_version = new ResponseResultListener<VersionResponse>() {

        @Override
        public void success(VersionResponse returnMsg) {
            LogUtil.E("VersionResponse", "VersionResponse");
            PackageInfo info;
            try {
                // If this lookup of the app's own package fails, the catch only prints the trace
                // and no dialog appears.
                info = getPackageManager().getPackageInfo(getPackageName(), 0);
                if (info.versionCode < returnMsg.getAppVersion()) {
                    // isMust is compared as a string, so any value other than "1" is treated as an
                    // optional update.
                    if (returnMsg.isMust().equals("1")) {
                        //强制更新
                        UpdateCorrect(returnMsg);
                    } else {
                        //可忽略更新
                        AlertUpdate(returnMsg);
                    }
                } else {
                    // The false flag and the hidden seek bar give a single-button notice that can
                    // be cancelled.
                    myAlertDialog = new UploadAlertDialog(AboutusActivity.this, false);
                    myAlertDialog.show();
                    myAlertDialog.setCancelable(true);
                    myAlertDialog.setContentNew("已是最新版本");
                    myAlertDialog.setLeftText("确定");
                    myAlertDialog.setSeekBarVisiable(View.GONE);
                    myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myAlertDialog.dismiss();
                        }
                    });

                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void fialed(String resultCode, String errorMessage) {
            LogUtil.E("VersionResponse", "VersionResponse");
        }
    };

    /**
     * Optional update dialog: back and outside touches cannot close it, but its second button
     * dismisses it, and the first button starts the download.
     */
    private void AlertUpdate(final VersionResponse returnMsg) {
        myAlertDialog = new UploadAlertDialog(AboutusActivity.this, true);
        myAlertDialog.show();
        myAlertDialog.setCancelable(false);
        // The launch content is rendered as HTML text.
        myAlertDialog.setContent(Html.fromHtml(returnMsg.getLaunchContent()));
        myAlertDialog.setLeftText("立即升级");
        myAlertDialog.setRightText("以后再说");

        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateNow(returnMsg.getPackageUrl(), returnMsg.getPackage_size());
            }
        });
        myAlertDialog.setNegTiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();

            }
        });
    }

    /**
     * Forced update dialog: it is not cancelable and has only the upgrade button, with no dismiss
     * listener, so the user cannot close it from here.
     */
    private void UpdateCorrect(final VersionResponse returnMsg) {
        myAlertDialog = new UploadAlertDialog(AboutusActivity.this, false);
        myAlertDialog.show();
        myAlertDialog.setCancelable(false);
        myAlertDialog.setContent(Html.fromHtml(returnMsg.getLaunchContent()));
        myAlertDialog.setLeftText("立即升级");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateNow(returnMsg.getPackageUrl(), returnMsg.getPackage_size());
            }
        });
    }


    /**
     * Starts the download only when PermissionUtili.checkPermission returns true for storage read
     * and write permissions.
     */
    public void UpdateNow(String url, int size) {


        String[] permissionArrays = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtili.checkPermission(getActivity(), permissionArrays, "需要设置手机权限", "需要获取读取手机文件权限，请到设置中设置应用权限。")) {
            // The toast appears on every permitted tap, but isdownLoad lets only one DownloadTask
            // run until finishNotify or noConnect clears the flag.
            ToastUtil.showToast("正在下载，请稍后...");
            if (!isdownLoad) {
                isdownLoad = true;
                // size is the package size from VersionResponse; the task reports progress and
                // completion through downLoadListener.
                DownloadTask ddt = new DownloadTask(size, downLoadListener);
                ddt.execute(url);
            }

        }
    }


    private RemoteViews views;//通知栏的view
    /**
     * A fixed id, so shownotifiV, refreshView and the cancel calls all address the same
     * notification.
     */
    private static final int NOTIFICATION_ID_0 = 123;//通知栏标记
    private Notification build;
    private NotificationManager mNotification;
    /**
     * Guards against a second concurrent download; set in UpdateNow and cleared on finish or on a
     * failed connection.
     */
    private boolean isdownLoad = false;

    /**
     * Callbacks from DownloadTask. refreshView, dismisNotification, cancleNotification and
     * finishNotify all use views, build or mNotification, so shownotifi must be called before any
     * of them.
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
            views.setProgressBar(R.id.progressBar1, max, progress, false);
            // The percentage uses integer division: progress 50 of max 200 gives 50*100/200 = 25%.
            // Notifying again with the same id updates the existing notification.
            views.setTextViewText(R.id.textView1, progress * 100 / max + "%");
            mNotification.notify(NOTIFICATION_ID_0, build);

        }

        @Override
        public void dismisNotification() {
            // The assignment replaces any flags already on the notification with auto-cancel, and
            // it takes effect on the next notify made with this object.
            build.flags = Notification.FLAG_AUTO_CANCEL;
        }

        @Override
        public void cancleNotification() {

            mNotification.cancel(NOTIFICATION_ID_0);
        }

        @Override
        public void noConnect() {
            // Clears the guard so a later UpdateNow can start a new download.
            isdownLoad = false;
            ToastUtil.showToast("您的网络好像不太给力，请稍后重试");
        }
    };

    public void finishNotifyV() {
        views.setViewVisibility(R.id.progressBar1, View.INVISIBLE);
        views.setTextViewText(R.id.textView1, "下载完成,点击升级");
        views.setTextViewText(R.id.textView2, "");
        mNotification.cancel(NOTIFICATION_ID_0);
    }


    /**
     * Creates the manager, the custom RemoteViews layout and the notification object that the
     * other download callbacks reuse, then posts the notification.
     */
    public void shownotifiV() {
        mNotification = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        views = new RemoteViews(MyApplication.getInstance().getPackageName(),
                R.layout.notification);
        PendingIntent contentIntent = PendingIntent.getActivity(AboutusActivity.this, 0,
                new Intent(), 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                AboutusActivity.this);

        build = mBuilder.setContent(views)
                .setContentTitle("升级")
                .setTicker("开始升级")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon_app)
                .setContentIntent(contentIntent).build();
        // On API 10 and below the custom layout is also assigned directly to contentView.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            build.contentView = views;
        }
        mNotification.notify(NOTIFICATION_ID_0, build);
    }


    /**
     * Installs from the fixed path Constant.SAVEAPPFILEPATH and returns without doing anything if
     * the file is missing.
     */
    private void installApkV() {
        File file = new File(Constant.SAVEAPPFILEPATH);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            // From Android 7.0 on, a FileProvider content URI with the "com.jq.mz.fileProvider"
            // authority is used and read permission is granted to the installer; older versions
            // use a file URI and start in a new task.
            Uri apkUri = FileProvider.getUriForFile(AboutusActivity.this, "com.jq.mz.fileProvider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);

    }


}
