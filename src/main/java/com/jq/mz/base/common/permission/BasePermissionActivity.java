/*
 * Runs runtime permission requests for an activity through RxPermissions and sends each
 * permission's answer to one of three callbacks. checkPermissions asks for all named permissions
 * and, per result, calls permissionsGranted, permissionsDeniedRemindAgain or permissionsDenied.
 * Granted results end in the abstract perGranted, which subclasses must supply. A denial that can
 * still be re-asked shows a toast, while a denial without rationale opens a non-cancelable dialog
 * offering only to exit the app or to open the app's system settings.
 */
package com.jq.mz.base.common.permission;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.blankj.utilcode.util.AppUtils;
import com.jq.mz.R;
import com.jq.mz.base.IPermission;
import com.jq.mz.base.common.BaseCommonActivity;
import com.jq.mz.views.widget.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

@SuppressLint("CheckResult")
public abstract class BasePermissionActivity extends BaseCommonActivity implements IPermission {


    /**
     * A fresh RxPermissions is built on every call, with logging always off.
     */
    protected RxPermissions getRxPermissions() {
        RxPermissions mRxPermission = new RxPermissions(getActivity());
        mRxPermission.setLogging(false);
        return mRxPermission;
    }


    public void checkPermissions(String... permissions) {
        // requestEach emits one result per permission, so the callbacks can fire several times for
        // one call.
        getRxPermissions().requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionsGranted(permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        permissionsDeniedRemindAgain(permission.name);
                    } else {
                        // No rationale after a refusal means the system will not prompt again, so
                        // only the settings screen can grant it.
                        permissionsDenied(permission.name);
                    }
                });
    }

    @Override
    public final void permissionsGranted(String permission) {
        perGranted(permission);
    }

    @Override
    public void permissionsDeniedRemindAgain(String permission) {
        ToastUtil.showShort("再次拒绝，将会影响您的使用！");
    }

    @Override
    public void permissionsDenied(String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.PermissionDialog);
        builder.setCancelable(false);
        builder.setMessage("需要您手动去授权，不授权将会影响您的使用！");
        builder.setNegativeButton("否", (dialog, which) -> AppUtils.exitApp());
        builder.setNeutralButton("是", (dialog, which) -> AppUtils.launchAppDetailsSettings());
        AlertDialog dialog = builder.create();
        dialog.show();
        // Colours are set after show because getButton only returns the buttons once the dialog
        // has been shown.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public abstract void perGranted(String permission);
}
