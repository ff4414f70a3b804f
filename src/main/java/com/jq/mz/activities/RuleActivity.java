/*
 * Shows the app version and a list of catalog entries fetched from UserManager. afterView sets up
 * the nav bar, version text and RecyclerView first, then requests the list, so the adapter exists
 * before the callback fills it. Tapping an entry opens RuleListActivity_ for type "1" or
 * WebActivity_ for type "2", passing the entry's id, type and name as extras.
 */
package com.jq.mz.activities;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_rule)
public class RuleActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tvVersionName)
    TextView tvVersionName;

    @ViewById(R.id.recycleview)
    RecyclerView mRecyclerView;

    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    private RuleAdapter ruleAdapter;
    private LinearLayoutManager linearLayoutManager;

    private List<Object> dataList = new ArrayList<>();

    @AfterViews
    void afterView() {
        initView();
        initData();
    }

    public void initView() {
        setSupportActionBar(mNavbar);
        // The version from Tool.getAppVersion is formatted into the version_name string resource.
        tvVersionName.setText(getString(R.string.version_name,Tool.getAppVersion(this,false)));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        // onClickListener is a field initialized at construction, so it is already non-null when
        // passed to the adapter here.
        ruleAdapter = new RuleAdapter(this,onClickListener);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(ruleAdapter);
    }

    public void initData(){
        showProgress();
        // The request carries the stored user id and "1"; progress stays visible until callback
        // runs.
        UserManager.getCatalogList(new GetCatalogListRequest(UserSpreManager.getInstance().getUserId(),"1"),callback);
    }

    RuleAdapter.OnClickListener onClickListener = new RuleAdapter.OnClickListener() {
        @Override
        public void onClick(CatalogLResponse catalogLResponse) {
            // Comparing from the literal keeps a null type from throwing; types other than "1" and
            // "2" are ignored.
            if("1".equals(catalogLResponse.getType())){
                Intent intent = new Intent(RuleActivity.this, RuleListActivity_.class);
                intent.putExtra("rule_name",catalogLResponse.getName());
                intent.putExtra("rule_id",catalogLResponse.getId());
                intent.putExtra("rule_type",catalogLResponse.getType());
                startActivity(intent);
            }else if("2".equals(catalogLResponse.getType())){
                Intent intent = new Intent(RuleActivity.this, WebActivity_.class);
                intent.putExtra("rule_id",catalogLResponse.getId());
                intent.putExtra("rule_type",catalogLResponse.getType());
                intent.putExtra("ActionbarTitle",catalogLResponse.getName());
                // Builds the page address from the privacy policy URL: for type "2" and id "7" it
                // appends "?type=2&id=7".
                intent.putExtra("URL",UserSpreManager.getInstance().getPrivacyPolicyUrl()+ "?type="+catalogLResponse.getType()+"&id="+catalogLResponse.getId());
                intent.putExtra("need_title_right_downLoad","1");
                startActivity(intent);
            }
        }
    };

    ResponseResultExtendListener callback = new ResponseResultExtendListener<List<CatalogLResponse>>(){
        @Override
        public void success(List<CatalogLResponse> response,String code,String msg,String data) {
            closeProgress();
            // Entries are appended, so a second successful load would add them after the existing
            // ones rather than replace them.
            ruleAdapter.addAll(response);
        }

        @Override
        public void fialed(String code, String msg) {
            // Failure only hides the progress, leaving the list as it was.
            closeProgress();
        }
    };

}
