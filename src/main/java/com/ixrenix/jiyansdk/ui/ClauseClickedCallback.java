package com.ixrenix.jiyansdk.ui;

/**
 * Held in CustomUIConfig.clauseClickedCallback; no caller invokes it yet.
 */
public interface ClauseClickedCallback {
}
