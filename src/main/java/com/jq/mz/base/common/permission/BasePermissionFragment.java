/*
 * Runs runtime permission requests for a fragment through RxPermissions, built on the fragment's
 * host activity, and sends each permission's answer to one of three callbacks. checkPermissions
 * asks for all named permissions and, per result, calls permissionsGranted,
 * permissionsDeniedRemindAgain or permissionsDenied. Granted results end in the abstract
 * perGranted that subclasses must supply. A re-askable denial shows a toast; a denial without
 * rationale opens a non-cancelable dialog whose choices are to exit the app or open its system
 * settings.
 */
package com.jq.mz.base.common.permission;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.blankj.utilcode.util.AppUtils;
import com.jq.mz.R;
import com.jq.mz.base.IPermission;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.views.widget.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

@SuppressLint("CheckResult")
public abstract class BasePermissionFragment extends BaseCommonFragment implements IPermission {

    protected RxPermissions getRxPermissions() {
        RxPermissions mRxPermission = new RxPermissions(getActivity());
        // Unlike the activity version, logging follows whether the app is a debug build.
        mRxPermission.setLogging(AppUtils.isAppDebug());
        return mRxPermission;
    }

    public void checkPermissions(String... permissions) {
        getRxPermissions().requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionsGranted(permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        permissionsDeniedRemindAgain(permission.name);
                    } else {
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
        // getButton is called only after show, since the buttons exist only once the dialog is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public abstract void perGranted(String permission);
}
