/*
 * Account-cancellation screen: it loads the cancellation condition text, a confirmation message
 * and a list of reasons through UserManager, then shows a one-time confirmation dialog. Tapping a
 * reason selects only that item and shows the free-text box when it is 其他原因. Submitting builds a
 * CancellationRequest from the selected reason and the stored user id, then opens
 * CancleUserResultAcitivty_ with the outcome. The load callback writes cancleContidion and
 * confirmCancel, which the condition link and the dialog read later. readonAdapter is shared by
 * the list, the selection handler and the submit step.
 */
package com.jq.mz.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.CancleUerReasonAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CancleUserModel;
import com.jq.mz.network.models.requests.CancellationRequest;
import com.jq.mz.network.models.responses.CancellUserResponse;
import com.jq.mz.network.models.responses.CancellationResponse;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Views and click routing are wired by the CancleUserActivity_ subclass, which then calls
 * afterView.
 */
@EActivity(R.layout.activity_cancleuser)
public class CancleUserActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @ViewById(R.id.edt_inputmessage)
    EditText edt_inputmessage;

    @ViewById(R.id.root)
    RelativeLayout root;

    @ViewById(R.id.tv_cancel_submit)
    TextView tv_cancel_submit;

    CancleUerReasonAdapter readonAdapter;
    MyAlertDialog myAlertDialog;

    /**
     * Stays empty until the load succeeds, and clickListener ignores the condition link while it
     * is empty.
     */
    private String cancleContidion = "";
    private String confirmCancel = "";

    @AfterViews
    void afterView() {
        // initView must run before initEvent, which attaches the item listener to the
        // readonAdapter created there. The load callback also checks readonAdapter for null before
        // filling it.
        initView();
        initdata();
        initEvent();
    }

    private void initView() {
        // Scrolls root so the submit button stays above the soft keyboard when the keyboard opens.
        controlKeyboardLayout(root, tv_cancel_submit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        readonAdapter = new CancleUerReasonAdapter();
        mRecyclerView.setAdapter(readonAdapter);

    }


    private void initdata() {
        getMemberCancellationCondition();
    }


    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        readonAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CancleUserModel>() {
            @Override
            public void onItemClick(View view, CancleUserModel datum, int index) {
                // Only the 其他原因 item needs typed text, so the input box is shown for it and hidden
                // for every other reason.
                if (datum.getContent().equals("其他原因")) {
                    edt_inputmessage.setVisibility(View.VISIBLE);
                } else {
                    edt_inputmessage.setVisibility(View.GONE);
                }
                // Single selection by contentId. For example, with items whose ids are a, b and c,
                // tapping b marks b true and a and c false. Items that share one contentId would
                // all be marked.
                for (int k = 0; k < readonAdapter.size(); k++) {
                    CancleUserModel inputList = readonAdapter.get(k);
                    if (datum.getContentId().equals(inputList.getContentId())) {
                        inputList.setSelection(true);
                    } else {
                        inputList.setSelection(false);
                    }
                }
                readonAdapter.notifyDataSetChanged();

            }
        });
    }

    @Click({R.id.tv_cancle_condition, R.id.tv_cancel_submit, R.id.mNavbar})
    void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle_condition:
                // There is no condition text to show before the load succeeds, so the tap is
                // ignored.
                if (TextUtils.isEmpty(cancleContidion)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CancleConditionActivity_.class);
                intent.putExtra("cancleContidion", cancleContidion);
                startActivity(intent);
                break;
            case R.id.tv_cancel_submit:
                updateMemberCancellation();
                break;
        }
    }


    private void getMemberCancellationCondition() {
        showProgress();
        UserManager.getMemberCancellationCondition(new ResponseResultExtendListener<CancellUserResponse>() {
            @Override
            public void success(CancellUserResponse response, String errCode, String method, String seqNo) {
                closeProgress();
                // Both texts are stored before showAlertDialog runs, because the dialog reads
                // confirmCancel.
                confirmCancel = response.getConfirmCancel();
                cancleContidion = response.getContent();
                if (readonAdapter != null) {
                    // clear followed by addAll replaces the list instead of appending to it, so a
                    // repeated load does not duplicate reasons.
                    readonAdapter.clear();
                    readonAdapter.addAll(response.getDataList());
                }
                showAlertDialog();
            }

            @Override
            public void fialed(String errCode, String errMsg) {
                // On failure only the progress indicator closes: the list stays empty, no dialog
                // appears and the condition link stays inactive.
                closeProgress();
            }
        });
    }

    /**
     * Set on the first showAlertDialog call and never reset, so at most one confirmation dialog is
     * shown per activity instance.
     */
    private boolean isShowDialog = false;

    void showAlertDialog() {
        if (isShowDialog) {
            return;
        }
        isShowDialog = true;
        myAlertDialog = new MyAlertDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("账户注销确认");
        myAlertDialog.setContent(confirmCancel);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setOnKeyListener(keylistener);
        myAlertDialog.setRightText("暂时不注销");
        myAlertDialog.setLeftText("确定继续注销");
        // Touch and back cannot cancel the dialog; instead keylistener catches the back key and
        // closes the whole screen.
        myAlertDialog.setCancelable(false);
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener only dismisses the dialog, leaving the user on the screen to pick
                // a reason. The listener below also finishes the activity.
                myAlertDialog.dismiss();
            }
        });

        myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
                finish();
            }
        });
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // A repeat count of 0 skips the auto-repeat events of a held key. Returning true
            // consumes the key so the dialog does not handle it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
                return true;
            } else {
                return false;
            }
        }
    };


    void updateMemberCancellation() {
        showProgress();
        // reason stays empty when nothing is selected. If more than one item is selected, the last
        // one in list order wins.
        String  reason="";
        for (int k = 0; k < readonAdapter.size(); k++) {
           CancleUserModel inputList = readonAdapter.get(k);
            if(inputList.isSelection()){
                if (inputList.getContent().equals("其他原因")) {
                    reason= edt_inputmessage.getText().toString();
                }else{
                    reason =inputList.getContent();
                }
            }
        }

        String memberId = UserSpreManager.getInstance().getUserId();
        UserManager.updateMemberCancellation(new CancellationRequest(memberId, reason), new ResponseResultExtendListener<CancellationResponse>() {
            @Override
            public void success(CancellationResponse response, String errCode, String method, String seqNo) {
                closeProgress();
                // The result screen reads the success flag and the message under the keys success
                // and canclecontent.
                Intent intent = new Intent(getActivity(), CancleUserResultAcitivty_.class);
                intent.putExtra("success", response.isSuccess());
                intent.putExtra("canclecontent", response.getMsg());
                startActivity(intent);
                // Result 20191 is set whenever this callback runs, carrying response.isSuccess().
                // It reaches the caller only once this activity finishes.
                Intent intent1 = new Intent();
                intent1.putExtra("success", response.isSuccess());
                setResult(20191, intent1);
            }

            @Override
            public void fialed(String errCode, String errMsg) {
                closeProgress();
                // Failure calls no setResult, so the activity keeps whatever result it had before.
                ToastUtil.showToast(getActivity(),"注销失败");
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Window Y of the submit button, captured the first time the keyboard shows; 0 means it has
     * not been captured yet.
     */
    private int btnY = 0;

    /**
     * The listener runs on every global layout pass of root, so the scroll is recomputed whenever
     * the visible window area changes.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView().getHeight()
                                - rect.bottom;
                        // 若不可视区域高度大于150，则键盘显示
                        if (rootInvisibleHeight > 150) {
                            int[] location = new int[2];
                            // 获取scrollToView在窗体的坐标
                            scrollToView.getLocationInWindow(location);
                            // 计算root滚动高度，使scrollToView在可见区域的可见高度
                            if (btnY == 0) {
                                btnY = location[1];
                            }
                            // Example: btnY 1700, button height 120 and rect.bottom 1100 give 720,
                            // so root scrolls up 720 px. A button already above the keyboard gives
                            // a value of 0 or less, and no scroll happens.
                            int srollHeight = (btnY + scrollToView.getHeight())
                                    - rect.bottom;
                            if (srollHeight > 0) {
                                root.scrollTo(0, srollHeight);
                            }
                        } else {
                            // 键盘被隐藏，恢复滚动
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }


}
