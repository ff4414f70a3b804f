package com.jq.mz.utils;

/**
 * Receives the soft keyboard height (0 when hidden) and the screen orientation.
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int height, int orientation);
}
