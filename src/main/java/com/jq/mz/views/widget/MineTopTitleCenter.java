/*
 * Shows the centre block of the mine header: either a visitor panel or a user panel with nickname,
 * grade, membership badges and invite code. Clicks on the badges, the invite code and the login
 * text are passed to a caller-supplied listener. The views are injected from view_mine_center only
 * after inflation, so every setter dereferences fields that are null until then.
 * setSvipIficationIfVisible reads the grade text left by setGrade, so setGrade has to be called
 * first.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_mine_center)
public class MineTopTitleCenter extends LinearLayout {

    @ViewById(R.id.rl_visitor)
    RelativeLayout rlVisitor;

    @ViewById(R.id.rl_userInfo)
    RelativeLayout rlUserInfo;

    @ViewById(R.id.tv_nick)
    TextView tvNick;

    @ViewById(R.id.tv_svip)
    TextView tvSvip;

    @ViewById(R.id.tv_grade)
    TextView tvGrade;

    @ViewById(R.id.tv_svip_trial)
    TextView tvSvipTrail;

    @ViewById(R.id.tv_svip_trial_time)
    TextView tvSvipTrialTime;

    @ViewById(R.id.tv_invite_code)
    TextView tvInviteCode;

    @ViewById(R.id.tv_login)
    TextView tvLogin;
    Context context;
    OnLoginRegistClickListener listener;

    public MineTopTitleCenter(Context context) {
        super(context);
        this.context = context;
    }

    @AfterViews
    void afterView() {

    }

    public MineTopTitleCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setListener(OnLoginRegistClickListener listener) {
        this.listener = listener;
    }

    public void setNick(String nick) {
        // TextUtils.isEmpty treats null like an empty string, so a null nick clears the label
        // instead of reaching setText.
        if (TextUtils.isEmpty(nick)) {
            tvNick.setText("");
        } else {
            tvNick.setText(nick);
        }
    }
    public void setNickAlpha(float alpha){
        // Inverts the given value: 0 leaves the nickname opaque, 1 makes it transparent, and 0.25
        // gives an alpha of 0.75.
        tvNick.setAlpha(1-alpha);
    }

    public void setGrade(String gradeName) {
        if (TextUtils.isEmpty(gradeName)) {
            // An empty grade hides the label, but a non-empty grade does not make it visible
            // again; setSvipIficationIfVisible does that.
            tvGrade.setText("");
            tvGrade.setVisibility(GONE);
        } else {
            tvGrade.setText(gradeName);
        }
    }

    public void setInviteCode(String inviteCode) {
        if (TextUtils.isEmpty(inviteCode)) {
            tvInviteCode.setText("");
        } else {
            // The fixed prefix is added only to a non-empty code, so an empty code leaves the
            // label blank without the prefix.
            tvInviteCode.setText("邀请码：" + inviteCode);
        }
    }

    public void setTrailTip(String tipValue) {
        if (TextUtils.isEmpty(tipValue)) {
            tvSvipTrialTime.setText("");
        } else {
            tvSvipTrialTime.setText(tipValue);
        }
    }

    /**
     * Produces one of three states. If isSvip is true, only the SVIP badge shows, whatever id is.
     * Otherwise, id "1" shows the trial badge and the trial time. Any other id, null included,
     * hides the badges and shows the grade only if it has text.
     */
    public void setSvipIficationIfVisible(boolean isSvip, String id) {
        if (isSvip) {
            tvSvip.setVisibility(VISIBLE);
            tvGrade.setVisibility(GONE);
            tvSvipTrail.setVisibility(GONE);
            tvSvipTrialTime.setVisibility(GONE);
        } else {
            if ("1".equals(id)) {//试用会员
                tvSvip.setVisibility(GONE);
                tvGrade.setVisibility(GONE);
                tvSvipTrail.setVisibility(VISIBLE);
                tvSvipTrialTime.setVisibility(VISIBLE);
            } else {
                tvSvip.setVisibility(GONE);
                // With empty grade text, the grade view keeps its current visibility, which is
                // GONE if setGrade last received an empty value.
                if (!TextUtils.isEmpty(tvGrade.getText())) {
                    tvGrade.setVisibility(VISIBLE);
                }
                tvSvipTrail.setVisibility(GONE);
                tvSvipTrialTime.setVisibility(GONE);
            }
        }
    }

    /**
     * Toggles the two panels so that exactly one of them is visible.
     */
    public void setIsLogin(boolean isShow) {
        if (isShow) {
            rlVisitor.setVisibility(GONE);
            rlUserInfo.setVisibility(VISIBLE);
        } else {
            rlUserInfo.setVisibility(GONE);
            rlVisitor.setVisibility(VISIBLE);
        }

    }

    @Click({R.id.tv_invite_code, R.id.tv_svip, R.id.tv_svip_trial, R.id.tv_login})
    void onLoginClick(View view) {
        // Both badges lead to the same onGradeClick callback. A click while no listener is set is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_svip:
            case R.id.tv_svip_trial:
                if (listener != null) {
                    listener.onGradeClick(view);
                }
                break;
            case R.id.tv_invite_code:
                if (listener != null) {
                    listener.onIniteCodeClick(view);
                }
                break;
            case R.id.tv_login:
                if (listener != null) {
                    listener.onLoginClick(view);
                }
                break;
        }
    }
    /**
     * Every callback has an empty body, so a caller overrides only the events it needs.
     */
    public abstract static class OnLoginRegistClickListener {


        public void onShowUserMsg(View view) {
        }

        public void onIniteCodeClick(View view) {
        }

        public void onGradeClick(View view) {
        }

        public void onLoginClick(View view) {
        }
    }
}
