/*
 * Collects an anchor's name and up to three lines of copy, checks them, and sends them as a type
 * "1" request through createAnchorOrCarding, together with the scene id taken from the arguments.
 * Its underscore subclass binds the annotated views and then calls creatView, which reads the
 * arguments and wires the title bar and the submit button. On success it posts an EventBusNormal
 * of type "0019" and closes the fragment. On failure it only hides the progress indicator.
 */
package com.jq.mz.fragments.living;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LiveCreateAnchorInfoRequest;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 创建主播信息
 */
@EFragment(R.layout.live_activity_create_anchor_info)
public class LiveCreateAnchorInfoFragment extends BaseFragment {
    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;

    @ViewById(R.id.et_name)
    EditText etName;

    @ViewById(R.id.tv_commit)
    TextView tvCommit;

    @ViewById(R.id.et_description1)
    EditText etDescription1;

    @ViewById(R.id.et_description2)
    EditText etDescription2;

    @ViewById(R.id.et_description3)
    EditText etDescription3;

    @AfterViews
    protected void creatView() {
        // Without arguments liveId stays null and is passed to the request as it is.
        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }
        AndroidBug5497Workaround.assistActivity(getActivity());
        findView();
    }

    public void findView() {
        setTitleBar(commonTitleBar, "创建主播信息", true);
        tvCommit.setOnClickListener(v -> {
            commit();
        });
    }

    /**
     * Whether the back arrow shows follows backImage, but the left-layout click finishes the
     * fragment in both cases.
     */
    public void setTitleBar(EaseCommonTitleBar titlebar, String title, boolean backImage) {
        titlebar.setTitle(title);
        titlebar.setTitleColor(R.color.color_333333);
        if (backImage) {
            titlebar.setLeftImageVisable(View.VISIBLE);
        } else {
            titlebar.setLeftImageVisable(View.GONE);
        }
        titlebar.setLeftLayoutClickListener(v -> finishFragment());
    }

    private String liveId;

    void commit() {
        // The name is required, and at least one of the three copy fields must have text; for
        // example, only description2 filled passes. isEmpty does not trim, so text made only of
        // spaces counts as filled.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请填写主播信息");
        } else if (TextUtils.isEmpty(etDescription1.getText().toString()) && TextUtils.isEmpty(etDescription2.getText().toString()) && TextUtils.isEmpty(etDescription3.getText().toString())) {
            ToastUtil.showToast("请填写文案");
        } else {
            commitData();
        }
    }

    public void commitData() {
        // Progress is shown before the request and closed in both callbacks, so each outcome ends
        // the indicator.
        showProgress();
        LiveCreateAnchorInfoRequest request = new LiveCreateAnchorInfoRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setName(etName.getText().toString());
        // Type "1" tells this anchor request apart from the carousel form's "2", which goes
        // through the same createAnchorOrCarding call.
        request.setType("1");
        // Blank copy fields are sent as empty strings, not left out.
        request.setDescription1(etDescription1.getText().toString());
        request.setDescription2(etDescription2.getText().toString());
        request.setDescription3(etDescription3.getText().toString());
        new InterfaceManager().createAnchorOrCarding(request, new ResultResponseListener<String>() {
            @Override
            public void success(String code, String message, String data, String tag) {
                ToastUtil.showToast("创建成功");
                closeProgress();
                EventBusNormal normal = new EventBusNormal();
                // The "0019" event is posted before finishFragment, so subscribers on the default
                // bus hear of the new anchor while the page closes.
                normal.setType("0019");
                EventBus.getDefault().post(normal);
                finishFragment();
            }

            @Override
            public void fialed(String code, String message, boolean isTimeout) {
                // No message is shown on failure, and the user stays on the form with the entered
                // text still in place.
                closeProgress();
            }
        });
    }
}
