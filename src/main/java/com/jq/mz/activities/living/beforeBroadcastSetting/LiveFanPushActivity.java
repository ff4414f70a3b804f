/*
 * Lets the signed-in member send a text push to the fans of a live scene. creatView reads the
 * scene id and binds the views, and a text watcher keeps a character counter up to date. On tap,
 * commit rejects empty text; otherwise commitData sends a LiveFanPushRequest through
 * InterfaceManager. On success it shows a toast and closes the screen; on failure it hides
 * progress and passes the error to onErrorHandle.
 */
package com.jq.mz.activities.living.beforeBroadcastSetting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LiveFanPushRequest;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

/**
 * 粉丝推送
 */
public class LiveFanPushActivity extends BaseActivity {

    private EditText etContent;
    private TextView tvCommit;
    private TextView tvNum;

    /**
     * Stays null when there is no intent or no extra, and is then sent as null in the request.
     */
    private String liveId;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_fan_push;
    }

    @Override
    protected void creatView() {
        if (getIntent() != null) {
            liveId = getIntent().getStringExtra("liveSceneId");
        }
        AndroidBug5497Workaround.assistActivity(this);
        findView();
    }

    @Override
    protected void initSetData() {

    }

    @Override
    protected void setViewClick() {
        // tvCommit is bound in findView, so this needs creatView to have run first.
        tvCommit.setOnClickListener(v -> commit());
    }


    public void findView() {
        EaseCommonTitleBar mEaseCommonTitleBar = findViewById(R.id.mTitleBar);
        setTitleBar(mEaseCommonTitleBar, "粉丝推送", true);
        etContent = findViewById(R.id.et_content);
        tvCommit = findViewById(R.id.tv_commit);
        tvNum = findViewById(R.id.tv_num);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int num = editable.length();
                // Only displays the length against 20, e.g. seven characters show "7/20"; this
                // code does not limit how much can be typed.
                tvNum.setText(num + "/20");
            }
        });

    }


    void commit() {
        // Only empty text is rejected; text of spaces alone passes this check and is sent.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.showToast("推送内容不能为空");
            return;
        }
        commitData();

    }


    public void commitData() {
        showProgress();
        LiveFanPushRequest request = new LiveFanPushRequest();
        request.setLiveSceneId(liveId);
        // The member id comes from the cached login response, so a logged-in session is assumed
        // here.
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setContent(etContent.getText().toString());
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveFanPush(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String resMsg, String value, String extra) {
                ToastUtil.showToast("推送成功");
                closeProgress();
                // The screen closes only on success; on failure it stays open with the typed text,
                // so the user can retry.
                finish();


            }

            @Override
            public void fialed(String code, String msg, boolean isNeedShowMsg) {
                closeProgress();
                onErrorHandle(isNeedShowMsg, code, msg);
            }
        });
    }

}
