/*
 * Passes a web page's photo selection request to the WebListener, along with the source type
 * parsed from the JSON value. The Activity is stored, but the work happens only through the
 * listener.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;

import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.WebPhotoControllModel;
import com.jq.mz.utils.Tool;

public class PhotoSelectProduct implements InteractiveProduct {

    private Activity activity;
    private WebListener webListener;

    @Override
    public void initProduct(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initProduct(Activity activity, WebListener webListener) {
        this.activity = activity;
        this.webListener = webListener;
    }

    @Override
    public void startProduct(String value) {
        // Only the two-argument initProduct sets webListener, so after the one-argument form this
        // call does nothing.
        if (webListener != null) {
            WebPhotoControllModel controllModel = Tool.parseJsonWithGson(value, WebPhotoControllModel.class);
            webListener.photoSelectControll(controllModel.getSourceType());
        }
    }

    @Override
    public void finishActivity() {

    }
}
