/*
 * Handles a tap on a push notification whose JSON arrives either as the intent's data URI or as
 * the "JMessageExtra" extra. handleOpenClick reports the open to JPush, using the data URI only.
 * initView then takes the n_extras string from the JSON and hands it to JupshReceiveActivity_ for
 * a result. When that activity returns, onActivityResult opens MainActivity_ and closes this one;
 * if the JSON is missing or unreadable, MainActivity_ is opened at once instead.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_jupsh_receive)
public class OppoReceiveActivity extends BaseActivity {

    private static final String TAG = "OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";


    /**
     * Runs once the layout is set. The open is reported first, so it is recorded even when the
     * forwarding below falls back.
     */
    @AfterViews
    void initView() {
        handleOpenClick();
        if(getIntent().getData() == null && getIntent().getExtras() == null){
            // finish() only schedules closing; this method keeps running and opens MainActivity_
            // from the catch below.
            finish();
        }
        // The data URI wins, and the extra is read only when the URI text is empty or absent. With
        // neither, the string stays "", new JSONObject("") throws, and the MainActivity_ branch is
        // taken.
        String jsonMsgContent = "";
        if(getIntent().getData() != null) {
            jsonMsgContent = getIntent().getData().toString();
        }
        if(TextUtils.isEmpty(jsonMsgContent) && getIntent().getExtras() != null) {
            jsonMsgContent = getIntent().getExtras().getString("JMessageExtra", "");
        }

        try{
            JSONObject json = new JSONObject(jsonMsgContent);
            // getString throws when n_extras is missing, so valid JSON without that key also falls
            // back to MainActivity_.
            String n_extras = json.getString(KEY_EXTRAS);
            Intent jupshIntent = new Intent(getActivity(), JupshReceiveActivity_.class);
            jupshIntent.putExtra("cn.jpush.android.EXTRA", n_extras);
            // Whatever this request returns ends in onActivityResult, which does not check the
            // code.
            startActivityForResult(jupshIntent, 20121);
        } catch (JSONException e) {
            startActivity(new Intent(this,MainActivity_.class));
            finish();
        }
    }

    /**
     * Only the data URI path is reported; a notification delivered only through the JMessageExtra
     * extra is not.
     */
    private void handleOpenClick() {
        if (getIntent().getData() == null) {
            return;
        }
        String jsonMsgContent = getIntent().getData().toString();
        if (TextUtils.isEmpty(jsonMsgContent)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        try {
            JSONObject json = new JSONObject(jsonMsgContent);
            String msgId = json.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is absent, which names "jpush". The byte cast wraps
            // large values: for example, 200 becomes -56 and also falls to the default.
            byte platform = (byte) json.optInt(KEY_WHICH_PUSH_SDK);
            String title = json.optString(KEY_TITLE);
            String content = json.optString(KEY_CONTENT);
            String extras = json.optString(KEY_EXTRAS);

            sb.append("msgId:").append(String.valueOf(msgId)).append("\n");
            sb.append("title:").append(String.valueOf(title)).append("\n");
            sb.append("content:").append(String.valueOf(content)).append("\n");
            sb.append("extras:").append(String.valueOf(extras)).append("\n");
            sb.append("platform:").append(getPushSDKName(platform));

            JPushInterface.reportNotificationOpened(this, msgId, platform);
        } catch (JSONException e) {
            // malformed notification data: nothing to report
        }

    }

    /**
     * Codes 5, 6 and 7, anything above 8 and negatives take the default and read as "jpush".
     */
    private String getPushSDKName(byte pushSDKType) {
        String name;
        switch (pushSDKType) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";

        }
        return name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        startActivity(new Intent(getActivity(),MainActivity_.class));
        finish();
    }
}
