package com.ixrenix.jiyansdk.ui;

/**
 * Held in CustomUIConfig.modifyWidgetCallback; no caller invokes it yet.
 */
public interface ModifyWidgetCallback {
}
