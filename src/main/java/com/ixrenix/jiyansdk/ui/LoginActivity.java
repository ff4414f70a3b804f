package com.ixrenix.jiyansdk.ui;

import android.app.Activity;

/**
 * Base of the one-click login page; subclasses lay out their own page. Closing plays
 * CustomUIConfig.closeAnim when one is set.
 */
public class LoginActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        if (CustomUIConfig.closeAnim != -1) {
            overridePendingTransition(0, CustomUIConfig.closeAnim);
        }
    }
}
