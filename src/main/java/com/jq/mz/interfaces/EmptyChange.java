/*
 * Carries an empty-address flag set by the constructor and a dialog flag that stays false until
 * set through setShowDialog or the public field.
 */
package com.jq.mz.interfaces;

public class EmptyChange {

    public boolean isShowDialog = false;
    public EmptyChange(boolean addressEmpty) {
        this.addressEmpty = addressEmpty;
    }

    public boolean addressEmpty = false;
    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }
}
