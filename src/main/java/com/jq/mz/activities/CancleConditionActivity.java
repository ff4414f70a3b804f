/*
 * Shows the account cancellation conditions as an image loaded from the UserManager response. The
 * submit button opens CancleUserActivity_ only when the caller passed fromUserSafe true. The
 * screen closes on the nav bar's back arrow, or when the next screen returns result code 20191
 * with the success extra true.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.models.responses.CancellUserResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 注销条件
 */
@EActivity(R.layout.acitivity_cancle_condition)
public class CancleConditionActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.img_back)
    ImageView img_back;
    @ViewById(R.id.tv_cancel_submit)
    TextView tv_cancel_submit;

    /**
     * Stays false unless the caller sets the extra, and while it is false the submit button does
     * nothing.
     */
    private boolean fromUserSafe = false;

    @AfterViews
    void afterView() {
        initView();
        initDatas();
        initEvent();
    }

    private void initView() {
        fromUserSafe = getIntent().getBooleanExtra("fromUserSafe", false);
        // The conditions are fetched once per afterView, and the progress indicator stays up until
        // one of the two callbacks closes it.
        getMemberCancellationCondition();
    }

    private void getMemberCancellationCondition() {
        showProgress();
        UserManager.getMemberCancellationCondition(new ResponseResultExtendListener<CancellUserResponse>() {
            @Override
            public void success(CancellUserResponse cancellUserResponse, String message, String code, String extra) {
                closeProgress();
                // The response content is handed to ImageLoader as the image source. On failure
                // img_back is left as it was.
                ImageLoader.loadImage(cancellUserResponse.getContent(), CancleConditionActivity.this.img_back);
            }

            @Override
            public void fialed(String message, String code) {
                closeProgress();
            }
        });
    }

    private void initDatas() {
    }

    private void initEvent() {
        tv_cancel_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromUserSafe) {
                    Intent intent = new Intent(getActivity(), CancleUserActivity_.class);
                    // 20191 is both the request code sent here and the result code
                    // onActivityResult checks for.
                    startActivityForResult(intent, 20191);
                }
            }
        });
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode, not requestCode, with 20191. So the screen closes only if the
        // returning activity sets 20191 as its result code and puts success=true in the data.
        if (resultCode == 20191 && data != null && data.getBooleanExtra("success", false)) {
            finish();
        }
    }
}
