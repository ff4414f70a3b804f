/*
 * Loads and toggles a live scene's follow-reminder setting. initSetData calls getData, which
 * stores the page info and sets the button, input and background by followStatus, "1" meaning
 * enabled. commit rejects empty seconds, then commitData sends the opposite status with the typed
 * seconds. On success it flips the stored status and the UI. If loading fails, an empty view
 * inflated once from a ViewStub is shown instead.
 */
package com.jq.mz.activities.living.beforeBroadcastSetting;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetReminderSecondsPageInfoRequest;
import com.jq.mz.network.models.requests.living.SetReminderSecondsRequest;
import com.jq.mz.network.models.responses.living.GetReminderSecondsPageInfoResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

/**
 * 关注提醒
 */
public class LivePayAttentionToRemindActivity extends BaseActivity {

    private EditText etContent;
    private TextView tvCommit;

    private String liveId;
    /**
     * A ViewStub can be inflated only once, so the inflated result is kept in view and reused by
     * showEmpty and hindEmpty.
     */
    ViewStub emptyView;
    View view;
    /**
     * Stays null until getData succeeds. commitData does nothing while it is null.
     */
    GetReminderSecondsPageInfoResponse getReminderSecondsPageInfoResponse;


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pay_attention_to_remind;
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
        getData();
    }

    @Override
    protected void setViewClick() {
        tvCommit.setOnClickListener(v -> commit());
    }


    public void findView() {
        EaseCommonTitleBar mEaseCommonTitleBar = findViewById(R.id.mTitleBar);
        setTitleBar(mEaseCommonTitleBar, "关注提醒", true);
        etContent = findViewById(R.id.et_content);
        tvCommit = findViewById(R.id.tv_commit);
        emptyView = findViewById(R.id.emptyView);
    }


    void commit() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.showToast("秒数不能为空");
            return;
        }
        commitData();

    }


    public void commitData() {
        // A tap before loading finishes, or after loading failed, does nothing and shows no
        // message.
        if (getReminderSecondsPageInfoResponse == null) {
            return;
        }
        showProgress();
        SetReminderSecondsRequest request = new SetReminderSecondsRequest();
        // The request always asks for the opposite of the stored state: "1" sends "0", and any
        // other value, null included, sends "1".
        if ("1".equals(getReminderSecondsPageInfoResponse.getFollowStatus())) {
            request.setFollowStatus("0");
        } else {
            request.setFollowStatus("1");
        }
        request.setLiveSceneId(liveId);
        // The seconds go to the server as the raw text of the field; this code only checks that it
        // is not empty.
        request.setReminderSeconds(etContent.getText().toString());
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setLiveBroadcastId(getReminderSecondsPageInfoResponse.getLiveBroadcastId());
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveSetReminderSeconds(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String msg, String msg2, String cookter) {
                // The stored status is read before it is flipped, so "1" here means the reminder
                // was enabled and has just been stopped. Updating it keeps the next tap sending
                // the opposite state again.
                if ("1".equals(getReminderSecondsPageInfoResponse.getFollowStatus())) {
                    ToastUtil.showToast("停用成功");
                    getReminderSecondsPageInfoResponse.setFollowStatus("0");
                    tvCommit.setText("启用");
                    // When the reminder is stopped the field becomes editable again; while it is
                    // enabled the field is locked, so the seconds can only be changed while
                    // stopped.
                    editTextEnable(true, etContent);
                    etContent.setBackgroundResource(R.drawable.live_bg_input_white);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.app_color_FF34D8B7));
                } else {
                    ToastUtil.showToast("启用成功");
                    getReminderSecondsPageInfoResponse.setFollowStatus("1");
                    tvCommit.setText("停用");
                    editTextEnable(false, etContent);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    etContent.setBackgroundResource(R.drawable.live_bg_input_feedback);
                }
                closeProgress();

            }

            @Override
            public void fialed(String code, String msg, boolean isNeedShowMsg) {
                closeProgress();
                onErrorHandle(isNeedShowMsg, code, msg);
            }
        });
    }


    public void getData() {
        showProgress();
        GetReminderSecondsPageInfoRequest request = new GetReminderSecondsPageInfoRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.liveGetReminderSecondsPageInfo(request, new ResultResponseListener<GetReminderSecondsPageInfoResponse>() {
            @Override
            public void success(GetReminderSecondsPageInfoResponse result, String msg, String msg2, String cookter) {
                getReminderSecondsPageInfoResponse = result;
                // These two UI states match the ones in the commitData success handler; a change
                // to one should be made in both.
                if ("1".equals(result.getFollowStatus())) {
                    tvCommit.setText("停用");
                    editTextEnable(false, etContent);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    etContent.setBackgroundResource(R.drawable.live_bg_input_feedback);
                } else {
                    tvCommit.setText("启用");
                    editTextEnable(true, etContent);
                    etContent.setBackgroundResource(R.drawable.live_bg_input_white);
                    tvCommit.setBackgroundColor(getResources().getColor(R.color.app_color_FF34D8B7));
                }
                // String concatenation turns whatever getReminderSeconds returns into text for the
                // field.
                etContent.setText(result.getReminderSeconds() + "");
                closeProgress();
                // Hides the empty view left by an earlier failed load; if it was never inflated,
                // nothing happens.
                hindEmpty();
            }

            @Override
            public void fialed(String code, String msg, boolean isNeedShowMsg) {
                closeProgress();
                showEmpty();
                onErrorHandle(isNeedShowMsg, code, msg);
            }
        });
    }


    //设置是否可以编辑
    void editTextEnable(boolean enable, EditText editText) {
        // Turning off focus and long-click, and setting TYPE_NULL, keeps the keyboard from opening
        // and blocks the paste menu. Enabling restores number-only input.
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable?InputType.TYPE_CLASS_NUMBER:InputType.TYPE_NULL);
    }


    public void showEmpty() {
        if (view == null) {
            // inflate replaces the stub in the layout and returns the new view; it is called only
            // on the first failure, and later calls reuse that view.
            view = emptyView.inflate();
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hindEmpty() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }


}
