/*
 * Callbacks reporting one permission's outcome: granted, denied, or denied without further
 * prompts.
 */
package com.jq.mz.base;

public interface IPermission {

    /** 允许 **/
    void permissionsGranted(String permission);

    /** 拒绝 **/
    void permissionsDenied(String permission);

    /** 拒绝 下次不在提醒 **/
    void permissionsDeniedRemindAgain(String permission);
}
