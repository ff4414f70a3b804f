/*
 * ScratchView-based screen. afterViews shows the integral from the intent in a coloured span, or
 * hides the result block when none was passed, and attaches an erase listener. The first erase
 * progress sends a single draw request for subOrderId, which hides the scratch view on success or
 * the result block on failure. Rule taps load the rules once and reuse the dialog, and the look
 * link shows an IntegralFragment.
 */
package com.jq.mz.activities;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.IntegralFragment_;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.OrderDetailRequest;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;
import com.jq.mz.views.ScratchView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.RuleAlertDialog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_luckdraw)
public class LuckAdrwActivity extends BaseActivity {


    @ViewById(R.id.scratch_view)
    ScratchView scratch_view;
    @ViewById(R.id.tv_luckdraw_integral)
    TextView tv_luckdraw_integral;
    @ViewById(R.id.rl_luckdraw_lotteryed)
    RelativeLayout rl_luckdraw_lotteryed;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    private String integral;
    private String subOrderId;
    /**
     * Set on the first erase progress event and never cleared, so the draw request goes out at
     * most once per activity instance, even if it fails.
     */
    private boolean fristLottery;

    @AfterViews
    void afterViews() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        integral = getIntent().getStringExtra("integral");
        subOrderId = getIntent().getStringExtra("subOrderId");
        if (!TextUtils.isEmpty(integral)) {
            SpannableString spStr = new SpannableString("恭喜您获得" + integral + "猪币【天天乐评礼】");
            // The text before integral is five characters long, so the span runs from 5 to 5 +
            // integral.length(); for integral "20" it colours indices 5 to 7, exactly the number.
            spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.strokeColor)), 5, integral.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_luckdraw_integral.setText(spStr);
        } else {
            // Both a null and an empty extra land here, since TextUtils.isEmpty treats them alike.
            rl_luckdraw_lotteryed.setVisibility(View.GONE);
        }

        scratch_view.setEraseStatusListener(eraseStatusListener);
    }

    @Click(R.id.tv_luckdraw_look)
    public void look() {
        showFragment(IntegralFragment_.builder().build());
    }

    @Click(R.id.tv_luckdraw_rule)
    public void rule() {
        // The dialog is created only after the rules arrive; a failed fetch leaves it null, so the
        // next tap asks again.
        if (ruleAlertDialog == null) {
            UserManager.getLuckDrawRule(new ResponseResultListener<List<GetLuckDrawRuleResponse>>() {
                @Override
                public void success(List<GetLuckDrawRuleResponse> responses) {
                    ruleAlertDialog = new RuleAlertDialog(LuckAdrwActivity.this, responses);
                    ruleAlertDialog.show();
                }

                @Override
                public void fialed(String code, String msg) {

                }
            });
        } else {
            ruleAlertDialog.show();
        }
    }

    private RuleAlertDialog ruleAlertDialog;


    /**
     * Created with the instance, so afterViews can hand it to scratch_view; it reads subOrderId at
     * event time, after afterViews has set it.
     */
    ScratchView.EraseStatusListener eraseStatusListener = new ScratchView.EraseStatusListener() {

        @Override
        public void onProgress(int percent) {
            // The flag flips before the request, so later progress events skip the call while the
            // reply is still pending.
            if (!fristLottery) {
                fristLottery = true;
                UserManager.addMemberCommentDraw(new OrderDetailRequest(UserSpreManager.getInstance().getUserId(), subOrderId), new ResponseResultListener<OrderDetailRequest>() {
                    @Override
                    public void success(OrderDetailRequest orderDetailRequest) {
                        scratch_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void fialed(String code, String msg) {
                        rl_luckdraw_lotteryed.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void onCompleted(View view) {

        }
    };
}
