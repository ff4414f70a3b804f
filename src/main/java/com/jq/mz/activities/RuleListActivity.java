/*
 * Screen that lists one level of rule catalog entries fetched for the current user, with a
 * customer service phone line that opens a call dialog. afterView reads rule_id, rule_type and
 * rule_name from the starting intent, sets up the nav bar and list, and then requests the catalog.
 * The success callback hands the entries to the adapter. Tapping a type 1 entry opens this same
 * screen one level deeper with that entry's id, type and name; a type 2 entry opens a web page for
 * it.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.RuleAdapter;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.GetCatalogListRequest;
import com.jq.mz.network.models.responses.CatalogLResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.dialog.CallAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_rule_list)
public class RuleListActivity  extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    TextView tvNoRule;
    @ViewById(R.id.recycleview)
    RecyclerView mRecyclerView;
    private View emptyView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    @ViewById(R.id.tv_phone)
    TextView tv_phone;
    private List<Object> dataList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RuleAdapter ruleAdapter;
    /**
     * These are set from the intent extras in initView, and any missing extra is null. ruleId and
     * ruleType go unchanged into the catalog request.
     */
    private String ruleId,ruleType,ruleName;

    @AfterViews
    void afterView() {
        // initView must run first. It reads ruleId and ruleType, which initData puts into the
        // request, and it creates ruleAdapter, which the callback fills.
        initView();
        initData();
    }

    public void initView() {
        //获取传递过来的数据
        ruleId = getIntent().getStringExtra("rule_id");
        ruleType = getIntent().getStringExtra("rule_type");
        ruleName = getIntent().getStringExtra("rule_name");
        setSupportActionBar(mNavbar);
        // ruleName is null when the extra is missing, and it is passed to the nav bar as is.
        mNavbar.setMiddleTitle(ruleName);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // The left menu ends only this screen. A nested level opened from a type 1 entry
                // returns to the list that opened it.
                finish();
            }
        });
        ruleAdapter = new RuleAdapter(this, onClickListener);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(ruleAdapter);

        //获取客服电话
        tv_phone.setText("客服电话: "+UserSpreManager.getInstance().getCustomerServiceMobile());
        // The line is shown only when the number is non-null and non-empty. TextUtils.isEmpty
        // treats null as empty, so a missing number hides it.
        if(!TextUtils.isEmpty(UserSpreManager.getInstance().getCustomerServiceMobile())) {
            tv_phone.setVisibility(View.VISIBLE);
        }else{
            tv_phone.setVisibility(View.GONE);
        }
    }

    /**
     * 客服电話
     */
    @Click(R.id.tv_phone)
    public void customerServer() {
        // The dialog shows the number and the work time, and a null value of either is displayed
        // as an empty string.
        final CallAlertDialog myAlertDialog = new CallAlertDialog(this, true);
        myAlertDialog.show();
        myAlertDialog.setTitle("是否拨打");
        myAlertDialog.setRightText("拨打");
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.color_333333);
        myAlertDialog
                .setContent(
                        (UserSpreManager.getInstance().getCustomerServiceMobile() == null) ? ""
                                : UserSpreManager.getInstance()
                                .getCustomerServiceMobile());
        myAlertDialog
                .setSubContent(
                        (UserSpreManager.getInstance()
                                .getCustomerServiceWorkTime() == null) ? ""
                                : UserSpreManager.getInstance()
                                .getCustomerServiceWorkTime());
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The number is read again at tap time, and the dialog is dismissed after
                // Tool.intentPhone returns.
                Tool.intentPhone(RuleListActivity.this,
                        UserSpreManager.getInstance()
                                .getCustomerServiceMobile());
                myAlertDialog.dismiss();
            }
        });
    }

    public void initData() {
        // The progress indicator stays up until one of the two callbacks closes it.
        showProgress();
        // The request carries the stored user id plus the id and type this screen was opened with.
        GetCatalogListRequest request=new GetCatalogListRequest(UserSpreManager.getInstance().getUserId(),ruleId,ruleType);
        UserManager.getCatalogList(request,callback);

    }

    /**
     * The listener is declared with a raw type; the anonymous class fixes the payload to a list of
     * catalog entries. On success the whole list goes to ruleAdapter.addAll. On failure only the
     * progress is hidden, so the list keeps what it had and no message is shown.
     */
    ResponseResultExtendListener callback = new ResponseResultExtendListener<List<CatalogLResponse>>() {
        @Override
        public void success(List<CatalogLResponse> response, String message, String respCode, String OID) {
            closeProgress();
            ruleAdapter.addAll(response);
        }

        @Override
        public void fialed(String respCode, String message) {
            closeProgress();
        }
    };
    /**
     * Chooses the next screen from the entry type. Types other than 1 and 2, including a null
     * type, do nothing.
     */
    RuleAdapter.OnClickListener onClickListener = new RuleAdapter.OnClickListener() {
        @Override
        public void onClick(CatalogLResponse catalogLResponse) {
            if("1".equals(catalogLResponse.getType())){//列表，跳到此页面处理
               // Opens a new instance of this list for the child catalog. The extras use the keys
               // initView reads, so the child requests its own level.
               Intent intent=new Intent(RuleListActivity.this,RuleListActivity_.class);
               intent.putExtra("rule_name",catalogLResponse.getName());
               intent.putExtra("rule_id",catalogLResponse.getId());
               intent.putExtra("rule_type",catalogLResponse.getType());
               startActivity(intent);
            }else if("2".equals(catalogLResponse.getType())){//内容详情
               Intent intent= new Intent(RuleListActivity.this, WebActivity_.class);
               intent.putExtra("rule_id",catalogLResponse.getId());
                intent.putExtra("rule_type",catalogLResponse.getType());
                intent.putExtra("ActionbarTitle",catalogLResponse.getName());
                // The URL is the stored privacy policy base followed by query parameters. For
                // example, type 2 with id 7 gives base + "?type=2&id=7".
                intent.putExtra("URL", UserSpreManager.getInstance().getPrivacyPolicyUrl() +"?type="+catalogLResponse.getType()+"&id="+catalogLResponse.getId());
                intent.putExtra("need_title_right_downLoad", "1");
                startActivity(intent);
            }
        }
    };
}
