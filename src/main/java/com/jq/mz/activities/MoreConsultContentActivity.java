/*
 * Lists the messages of one intervention order in a vertical list. After the views are bound, the
 * nav bar's left button closes the screen, and an adapter is attached empty before the request is
 * sent. On success the adapter gets the response's message list; on failure only the progress is
 * closed.
 */
package com.jq.mz.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MoreConsultContentNewAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.InterventionRequest;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponse;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Every message left on the intervention order "INTERVENTIONORDERID".
 */
@EActivity(R.layout.activity_more_consult_content)
public class MoreConsultContentActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @AfterViews
    void initView() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                // Base handling runs first, then the screen closes.
                super.onLeftMenuClick(v);
                finish();
            }
        });
        MoreConsultContentNewAdapter adapter = new MoreConsultContentNewAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attached before the request so the list exists while loading.
        mRecyclerView.setAdapter(adapter);
        InterventionRequest request = new InterventionRequest();
        request.setMemberId(UserSpreManager.getInstance().getUserId());
        // A missing extra leaves the order id null in the request.
        request.setInterventionOrderId(getIntent().getStringExtra("INTERVENTIONORDERID"));
        // Shown before the asynchronous call; both callbacks close it.
        showProgress();
        UserManager.getInterventionDetailMessageList(request, new ResponseResultExtendListener<GetInterventionLiuYanListResponse>() {
            @Override
            public void success(GetInterventionLiuYanListResponse response, String code, String errorcode, String timestamp) {
                closeProgress();
                // The adapter is the local one from above, captured by this callback.
                adapter.setData(response.getMsgList());
            }

            @Override
            public void fialed(String msg, String errorcode) {
                // On failure the list stays as attached, empty.
                closeProgress();
            }
        });
    }
}
