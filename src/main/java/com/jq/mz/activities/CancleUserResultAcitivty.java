/*
 * Shows the outcome of an account cancellation from the intent extras success and canclecontent.
 * The flag chooses the icon, title, description and button label. Leaving through the nav bar, the
 * button or the back key calls finishAcitivity when the flag is true and finish() otherwise. On
 * failure the description ends in a red 查看帮助 tail, and tapping it opens MyOrderActivity_.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.SetCurturpageListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NumberSelectView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_cancleuser_result)
public class CancleUserResultAcitivty extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tv_result)
    TextView tv_result;


    @ViewById(R.id.tv_result_des)
    TextView tv_result_des;

    @ViewById(R.id.tv_submit)
    TextView tv_submit;

    @ViewById(R.id.img_pic)
    ImageView img_pic;

    private boolean cancleSuccess;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }


    private void initView() {
        // A missing extra defaults to false, so the screen falls back to the failure layout.
        cancleSuccess = getIntent().getBooleanExtra("success", false);
        String canclecontent = getIntent().getStringExtra("canclecontent");
        if (cancleSuccess) {
            img_pic.setImageResource(R.drawable.icon_cancle_user_success);
            tv_result.setText("账户注销成功！");
            tv_submit.setText("返回首页");
            tv_result_des.setText(canclecontent);
        } else {
            img_pic.setImageResource(R.drawable.icon_cancle_user_fail);
            tv_result.setText("账户注销失败！");
            tv_submit.setText("确定");
            // The span covers the last 4 chars, which are exactly the appended 查看帮助. For message
            // "ab", content is "ab查看帮助", length 6, so the span runs from 2 to 6. A null message is
            // concatenated as the text null.
            String content = canclecontent + "查看帮助";
            SpannableString colorSpanText = new SpannableString(content);
            colorSpanText.setSpan(new ForegroundColorSpan(Color.RED), content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_result_des.setText(colorSpanText);


        }

    }


    void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                if (cancleSuccess) {
                    finishAcitivity();
                } else {
                    finish();
                }
            }
        });


        // setOnClickListener accepts this NumberSelectView.onAddListener, so it is a
        // View.OnClickListener; only onClick is used here.
        tv_submit.setOnClickListener(new NumberSelectView.onAddListener() {
            @Override
            public void onClick(View view) {

                if (cancleSuccess) {
                    finishAcitivity();
                } else {
                    finish();
                }
            }

        });

        tv_result_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the description does something only on failure, which is when the red
                // link is shown.
                if (!cancleSuccess) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (cancleSuccess) {
            finishAcitivity();
        } else {
            finish();
        }
    }

    /**
     * Replaces the cached login with a cleared LoginResponse, empties the stored password and
     * marks the user as disconnected. This method itself does not call finish().
     */
    private void finishAcitivity() {
        UserSpreManager spreManager = UserSpreManager.getInstance();
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.clearLogin();
        spreManager.setLoginResponseCache(loginResponse);
        spreManager.setUserPasswd("");
        spreManager.setLoginConnect(false);
        // Stored login state is cleared before any event is posted, so it is already gone by the
        // time any subscriber runs.
        EventBus.getDefault().post(new RefreshListener(true));
        EventBus.getDefault().post(new AcitivtyFinishListener(true, false));
        // 退出重置页面
        EventBus.getDefault().post(new SetCurturpageListener(0));
    }


}
