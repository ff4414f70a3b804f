package com.jq.mz.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.utils.IntentMethod;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the page that a link (the intent's data, with a "pageName" query) or a push message (the
 * "cn.jpush.android.EXTRA" JSON) names. Pages that are fragments are shown inside this screen.
 */
@EActivity(R.layout.activity_jupsh_receive)
public class JupshReceiveActivity extends BaseActivity {

    /**
     * Set once the page a link names has been opened.
     */
    private boolean finishFromUri;

    @AfterViews
    void initView() {
        Uri data = getIntent().getData();
        if (data != null) {
            new IntentMethod().intentPages(this, data);
            return;
        }
        String extras = getIntent().getStringExtra("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(extras)) {
            finishActivity(true);
            return;
        }
        try {
            // The push extras carry the keys that MainActivity.jupshIntent reads.
            JSONObject json = new JSONObject(extras);
            new IntentMethod().intentJupshPage(this, json.optString("source"), json.optString("id"),
                    json.optString("activityAreaId"), json.optString("name"), json.optString("remark3"));
        } catch (JSONException e) {
            finishActivity(true);
        }
    }

    public void setFinishFromUri(boolean finishFromUri) {
        this.finishFromUri = finishFromUri;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a screen the link opened, with no page of its own shown here.
        if (finishFromUri && getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            finishActivity(true);
        }
    }

    /**
     * Closes this screen. With toHome the home screen opens when nothing of the app lies below.
     */
    public void finishActivity(boolean toHome) {
        if (toHome && isTaskRoot()) {
            startActivity(new Intent(this, MainActivity_.class));
        }
        finish();
    }
}
