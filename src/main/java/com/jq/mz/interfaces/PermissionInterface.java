/*
 * Declares paired outcome callbacks for a permission request, neither of which takes arguments.
 */
package com.jq.mz.interfaces;

public interface PermissionInterface {
    void acceptpermission();
    void failpermission();
}
