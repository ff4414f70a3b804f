/*
 * Provides the comment input bar shown over the live player or push-stream screen: on creation it
 * focuses the field and asks a BaseActivity host to show the keyboard. Text is sent from the
 * keyboard send action or the send button, and a tap on the surrounding area or a closing keyboard
 * closes the fragment. It reaches its host only through instanceof checks on LivingPlayerActivity
 * and LivePushstreanActivity. The host must call onKeyboardHeightChanged with the keyboard height
 * so the bar can sit above it.
 */
package com.jq.mz.fragments.living;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.views.widget.ToastUtil;

public class LivePlayerCommentInputFragment extends BaseCommonFragment {

    private EditText etCommentInpt;
    private TextView tvSendComment;
    private View llBottomCommentiInput;
    private LinearLayout llCommentInputShape;

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_live_commment;
    }

    @Override
    protected void initView(View view) {
        llCommentInputShape = view.findViewById(R.id.llCommentInputShape);
        etCommentInpt = view.findViewById(R.id.et_comment_content_input);
        tvSendComment = view.findViewById(R.id.tv_comment_send_input);
        llBottomCommentiInput = view.findViewById(R.id.ll_bottom_comment_input);
        // If the layout has no input field, the method returns before any listener is set.
        if (etCommentInpt == null) {
            return;
        }
        etCommentInpt.requestFocus();
        //显示软键盘
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSoftKeyboard();
        }
        setSoftKeyBoardListener();
        etCommentInpt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                    @Override
                                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                                                            send();
                                                        }
                                                        // Returning true consumes every editor action, not
                                                        // only send.
                                                        return true;
                                                    }
                                                }
        );
        tvSendComment.setOnClickListener(view1 -> {
            send();
        });

        // A tap on the area around the bar makes the field unfocusable, then asks the host to hide
        // the keyboard and close this fragment.
        llCommentInputShape.setOnClickListener(view1 -> {
            etCommentInpt.setFocusable(false);
            etCommentInpt.setFocusableInTouchMode(false);
            etCommentInpt.setCursorVisible(false);
            if (getActivity() instanceof LivingPlayerActivity) {
                ((LivingPlayerActivity) getActivity()).hideSoftKeyboard();
                ((LivingPlayerActivity) getActivity()).closeCommentFragment();
            } else if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).hideSoftKeyboard();
                ((LivePushstreanActivity) getActivity()).closeCommentFragment();
            }
        });
    }

    public void send() {
        // Leading and trailing spaces are removed before sending, so "  hi " is sent as "hi".
        String trim = etCommentInpt.getText().toString().trim();
        // Empty or whitespace-only text is rejected.
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        if (getActivity() instanceof LivingPlayerActivity) {
            ((LivingPlayerActivity) getActivity()).hideSoftKeyboard();
            ((LivingPlayerActivity) getActivity()).sendComment(trim);
        } else if (getActivity() instanceof LivePushstreanActivity) {
            ((LivePushstreanActivity) getActivity()).hideSoftKeyboard();
            ((LivePushstreanActivity) getActivity()).sendComment(trim);
        }

        // The field is cleared after the host is called; rejected empty input returns earlier and
        // keeps its text.
        etCommentInpt.setText("");

    }

    @Override
    protected void initData() {

    }

    private void setSoftKeyBoardListener() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
    }

    /**
     * A positive height becomes the bar's bottom margin, for example 800 px lifts it 800 px; zero
     * or less resets the margin and closes the fragment. The cast needs the bar's parent to be a
     * LinearLayout.
     */
    public void onKeyboardHeightChanged(int softKbHeight,int totalHeight) {
        if (softKbHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottomCommentiInput.getLayoutParams();
            layoutParams.bottomMargin = softKbHeight;
            llBottomCommentiInput.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottomCommentiInput.getLayoutParams();
            layoutParams.bottomMargin = 0;
            llBottomCommentiInput.setLayoutParams(layoutParams);

            // The field is made unfocusable as in the outside-tap path; on a LivingPlayerActivity
            // host only closeCommentFragment is called here, without hideSoftKeyboard.
            etCommentInpt.setFocusable(false);
            etCommentInpt.setFocusableInTouchMode(false);
            etCommentInpt.setCursorVisible(false);
            if (getActivity() instanceof LivingPlayerActivity) {
                ((LivingPlayerActivity) getActivity()).closeCommentFragment();
            } else if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).hideSoftKeyboard();
                ((LivePushstreanActivity) getActivity()).closeCommentFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
