/*
 * Lets the user enter a name and one content line for a carousel bar, then submits them as a type
 * "2" request through the same createAnchorOrCarding call the anchor form uses, with the scene id
 * taken from the arguments. The underscore subclass binds the four views and then calls creatView,
 * which reads the arguments and wires the title bar and the submit button. On success it hides the
 * keyboard, posts an EventBusNormal of type "0020" and closes the fragment. On failure it only
 * hides progress.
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
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 创建轮播条
 */
@EFragment(R.layout.live_activity_create_carouse_bar)
public class LiveCreateCarouseBarFragment extends BaseFragment {
    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;

    @ViewById(R.id.et_name)
    EditText etName;

    @ViewById(R.id.tv_commit)
    TextView tvCommit;

    @ViewById(R.id.et_description1)
    EditText etDescription1;

    @AfterViews
    protected void creatView() {
        // Without arguments liveId stays null and is sent as null.
        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }
        AndroidBug5497Workaround.assistActivity(getActivity());
        findView();
    }

    public void findView() {
        setTitleBar(commonTitleBar, "创建轮播条", true);
        tvCommit.setOnClickListener(v -> {
            commit();
        });
    }

    /**
     * The back arrow shows or hides according to backImage, but the left-layout click always
     * finishes the fragment.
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
        // The fields are checked in order, so an empty name is reported before empty content.
        // isEmpty does not trim, so text made only of spaces passes.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请填写名称");
        } else if (TextUtils.isEmpty(etDescription1.getText().toString())) {
            ToastUtil.showToast("请填写内容");
        } else {
            commitData();
        }
    }

    public void commitData() {
        showProgress();
        // Reuses the anchor-info request class. Only description1 is set, and description2 and
        // description3 are left unset.
        LiveCreateAnchorInfoRequest request = new LiveCreateAnchorInfoRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setName(etName.getText().toString());
        // "2" marks a carousel bar, where the anchor form sends "1" on the same call.
        request.setType("2");
        request.setDescription1(etDescription1.getText().toString());
        new InterfaceManager().createAnchorOrCarding(request, new ResultResponseListener<String>() {
            @Override
            public void success(String code, String message, String data, String tag) {
                ToastUtil.showToast("创建成功");
                // Hides the keyboard while the fragment is still attached, before finishFragment
                // removes it.
                Tool.hideInputMethod(getActivity(), etDescription1);
                closeProgress();
                EventBusNormal normal = new EventBusNormal();
                // "0020" differs from the anchor form's "0019", so subscribers can tell the two
                // creations apart.
                normal.setType("0020");
                EventBus.getDefault().post(normal);
                finishFragment();
            }

            @Override
            public void fialed(String code, String message, boolean isTimeout) {
                // Failure shows no message and leaves the form filled in.
                closeProgress();
            }
        });
    }
}
