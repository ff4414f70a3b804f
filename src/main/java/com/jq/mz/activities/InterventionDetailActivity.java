/*
 * Shows one intervention order: on start it reads the order ids from the intent, loads the order
 * for the current member and fills the screen from the response. setView toggles the step bar or
 * cancel block, colours the steps by processing status, fills the texts and a five-column picture
 * grid, and shows the three action buttons according to flags in the response. The stored response
 * returnMsg1 is shared by setView, the revoke handler and the edit screen, which receives it as a
 * serializable extra. The edit screen is started for a result, and a result code of 1 reloads the
 * order; a successful revoke closes this screen.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PictureStringAdapter;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.InterventionRequest;
import com.jq.mz.network.models.responses.GetInterventionOrderListResponse;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_intervention_detail)
public class InterventionDetailActivity extends BaseActivity {
    /**
     * Read from the intent extras in initView before the first request, then reused by every later
     * request and launch.
     */
    private String interventionOrderId;
    private String serviceOrderId;
    /**
     * Latest successful response; a failed load leaves the previous value, which is null before
     * any success.
     */
    private GetInterventionOrderListResponse returnMsg1;
    @ViewById(R.id.mNavbar2)
    NavBar2 mNavbar;
    @ViewById(R.id.tv_interventiondetail_line2)
    TextView tv_interventiondetail_line2;//进度条

    @ViewById(R.id.img_interventiondetail_point2)
    ImageView img_interventiondetail_point2;
    @ViewById(R.id.img_interventiondetail_point3)
    ImageView img_interventiondetail_point3;
    @ViewById(R.id.tv_interventiondetail_text2)
    TextView tv_interventiondetail_text2;
    @ViewById(R.id.tv_interventiondetail_text3)
    TextView tv_interventiondetail_text3;
    @ViewById(R.id.tv_interventiondetail_line1)
    TextView tv_interventiondetail_line1;
    @ViewById(R.id.ll_intervetion_progress)
    LinearLayout ll_intervetion_progress;


    @ViewById(R.id.tv_interventiondetail_remind)
    TextView tv_interventiondetail_remind;
    @ViewById(R.id.ll_interventiondetail_cancle)
    LinearLayout ll_interventiondetail_cancle;
    @ViewById(R.id.tv_interventiondetail_cancle)
    TextView tv_interventiondetail_cancle;


    @ViewById(R.id.ll_interventiondetail_feedback)
    LinearLayout ll_interventiondetail_feedback;
    @ViewById(R.id.tv_interventiondetail_feedback)
    TextView tv_interventiondetail_feedback;

    @ViewById(R.id.tv_interventiondetail_reson)
    TextView tv_interventiondetail_reson;


    @ViewById(R.id.tv_interventiondetail_contacts)
    TextView tv_interventiondetail_contacts;
    @ViewById(R.id.tv_interventiondetail_phone)
    TextView tv_interventiondetail_phone;
    @ViewById(R.id.tv_interventiondetail_liuyan)
    TextView tv_interventiondetail_liuyan;


    @ViewById(R.id.tv_interventiondetail_morecontent)
    TextView tv_interventiondetail_morecontent;
    @ViewById(R.id.tv_interventiondetail_info)
    TextView tv_interventiondetail_info;
    @ViewById(R.id.tv_interventiondetail_revoke)
    TextView tv_interventiondetail_revoke;

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @AfterViews
    void initView() {
        // The back arrow simply closes the screen.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        Intent intent = getIntent();
        interventionOrderId = intent.getStringExtra("INTERVENTIONORDERID");
        // serviceOrderId is sent in no request here; it is only forwarded to the edit screen.
        serviceOrderId = intent.getStringExtra("SERVICEORDERID");
        initData();
    }


    private void initData() {
        InterventionRequest request = new InterventionRequest();
        request.setMemberId(UserSpreManager.getInstance().getUserId());
        request.setInterventionOrderId(interventionOrderId);
        // Each callback below closes this progress indicator.
        showProgress();
        UserManager.getInterventionOrderList(request, new ResponseResultExtendListener<GetInterventionOrderListResponse>() {
            @Override
            public void success(GetInterventionOrderListResponse returnMsg, String code, String message, String protocol) {
                closeProgress();
                // Stored before setView, because setView and the button handlers read the field
                // rather than the callback argument.
                returnMsg1 = returnMsg;
                setView();

            }

            @Override
            public void fialed(String errCode, String errMsg) {
                // On failure the screen keeps what it showed before and returnMsg1 is unchanged.
                closeProgress();
            }
        });
    }

    @Click(R.id.tv_interventiondetail_morecontent)
    void toMoreContent() {
        // Only the intervention order id is passed on.
        Intent intent = new Intent(this, MoreConsultContentActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTERVENTIONORDERID", interventionOrderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Click(R.id.tv_interventiondetail_info)
    void toChangeInfo() {
        Intent intent = new Intent(getActivity(), PlatformInterventionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTERVENTIONORDERID", interventionOrderId);
        bundle.putString("SERVICEORDERID", serviceOrderId);
        bundle.putSerializable("GETINTERVENTIONORDERLISTRESPONSE", returnMsg1);
        intent.putExtras(bundle);
        // This request code is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 41616);
    }
    @Click(R.id.tv_interventiondetail_revoke)
    void toCancleIntervention() {
        // Status "1" cancels straight away, with no confirmation dialog and no progress indicator;
        // any other status, including null, asks first and shows progress only after the user
        // confirms.
        if("1".equals(returnMsg1.getProcessStatus())){
            cancleIntervention();
        }else{
            final MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), true);
            alertDialog.show();
            alertDialog.setTitle("提示");
            alertDialog.setContent("撤销后，将不可在此发起介入，是否确定撤销介入");
            alertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    showProgress();
                    cancleIntervention();
                }
            });
        }

    }
    private void cancleIntervention(){
        InterventionRequest request = new InterventionRequest();
        request.setMemberId(UserSpreManager.getInstance().getUserId());
        request.setInterventionOrderId(interventionOrderId);
        // On success a toast is shown and the screen finishes; on failure only the progress is
        // closed and the user stays here.
        UserManager.updateInterventionOrderByCancel(request, new ResponseResultExtendListener<String>() {
            @Override
            public void success(String returnMsg, String code, String message, String protocol) {
                ToastUtil.showToast("撤销介入成功");
                closeProgress();
                finish();

            }

            @Override
            public void fialed(String errCode, String errMsg) {
                closeProgress();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match: result 1 from the edit screen reloads the order, while another
        // code such as 0 leaves the current data on screen.
        if (requestCode == 41616 && resultCode == 1){
            initData();
        }
    }
    private void setView() {
        // An empty or null cancel text shows the step bar and hides the cancel block; a non-empty
        // one does the reverse and displays that text.
        if (TextUtils.isEmpty(returnMsg1.getCancelIntervention())) {
            ll_intervetion_progress.setVisibility(View.VISIBLE);
            ll_interventiondetail_cancle.setVisibility(View.GONE);

        } else {
            ll_intervetion_progress.setVisibility(View.GONE);
            ll_interventiondetail_cancle.setVisibility(View.VISIBLE);
            tv_interventiondetail_cancle.setText(returnMsg1.getCancelIntervention());
        }
        // Status "2" highlights the first connector and the second step; "3" also highlights the
        // second connector and the third step. Other values, such as "1", change no step colours
        // and leave whatever the views already show.
        if ("2".equals(returnMsg1.getProcessStatus())) {
            tv_interventiondetail_line1.setBackgroundColor(getResources().getColor(R.color.strokeColor));
            img_interventiondetail_point2.setImageResource(R.drawable.ic_red_dot);
            tv_interventiondetail_text2.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("3".equals(returnMsg1.getProcessStatus())) {
            tv_interventiondetail_line1.setBackgroundColor(getResources().getColor(R.color.strokeColor));
            tv_interventiondetail_line2.setBackgroundColor(getResources().getColor(R.color.strokeColor));
            img_interventiondetail_point2.setImageResource(R.drawable.ic_red_dot);
            img_interventiondetail_point3.setImageResource(R.drawable.ic_red_dot);
            tv_interventiondetail_text2.setTextColor(getResources().getColor(R.color.color_333333));
            tv_interventiondetail_text3.setTextColor(getResources().getColor(R.color.color_333333));
        }
        // Reminder and feedback are hidden when their text is empty or null, and the same checks
        // turn null into an empty string before setText.
        tv_interventiondetail_remind.setVisibility(TextUtils.isEmpty(returnMsg1.getMemberRemind()) ? View.GONE : View.VISIBLE);
        tv_interventiondetail_remind.setText(TextUtils.isEmpty(returnMsg1.getMemberRemind()) ? "" : returnMsg1.getMemberRemind());

        ll_interventiondetail_feedback.setVisibility(TextUtils.isEmpty(returnMsg1.getPlatFormFeedback()) ? View.GONE : View.VISIBLE);
        tv_interventiondetail_feedback.setText(TextUtils.isEmpty(returnMsg1.getPlatFormFeedback()) ? "" : returnMsg1.getPlatFormFeedback());

        tv_interventiondetail_reson.setText(TextUtils.isEmpty(returnMsg1.getReasonStr()) ? "" : returnMsg1.getReasonStr());

        tv_interventiondetail_contacts.setText(TextUtils.isEmpty(returnMsg1.getContacts()) ? "" : returnMsg1.getContacts());
        tv_interventiondetail_phone.setText(TextUtils.isEmpty(returnMsg1.getTel()) ? "" : returnMsg1.getTel());
        tv_interventiondetail_liuyan.setText(TextUtils.isEmpty(returnMsg1.getMessage()) ? "" : returnMsg1.getMessage());

        PictureStringAdapter adapter = new PictureStringAdapter(itemClickListener, returnMsg1.getPicList());
        // Five pictures per row; taps go to itemClickListener.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(adapter);
        adapter.addAll(returnMsg1.getPicList());
        // Each of the three buttons is visible only when its flag in the response is true, and
        // hidden otherwise.
        tv_interventiondetail_morecontent.setVisibility(returnMsg1.isInterventionDetailButton() ? View.VISIBLE : View.GONE);
        tv_interventiondetail_info.setVisibility(returnMsg1.isUpdateInterventionButton() ? View.VISIBLE : View.GONE);
        tv_interventiondetail_revoke.setVisibility(returnMsg1.isCancelInterventionButton() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the photo viewer with the whole image list and the index of the tapped picture.
     */
    ImageItemClickListener itemClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> list, int position) {
            Intent intent = new Intent(InterventionDetailActivity.this, ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", list);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };
}
