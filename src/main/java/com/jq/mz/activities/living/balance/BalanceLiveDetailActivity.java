/*
 * Shows the detail of one live-stream commission order. getLayoutId creates a BalanceDetailImpll
 * around this activity, and creatView binds the widgets. initSetData passes the liveSceneId and
 * orderDtlId intent extras to the presenter and asks it for the commission info. The presenter
 * answers through setDataView, which fills the bound widgets, and showLoading/hideLoading wrap the
 * request. onDestroy detaches the BalanceDetailImpll so it stops calling into this activity.
 */
package com.jq.mz.activities.living.balance;

import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.contract.living.BalanceDetailContract;
import com.jq.mz.network.models.responses.living.CommissionInfoResponse;
import com.jq.mz.presenterimpl.living.balance.BalanceDetailImpll;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;

public class BalanceLiveDetailActivity extends BaseActivity implements BalanceDetailContract.BalanceDetailView {

    /**
     * Kept only so onDestroy can detach it; calls to the presenter go through mPresenter instead.
     */
    private BalanceDetailImpll detailImpll;
    private ImageView ivUserhead;
    private TextView tvUserNick;
    private TextView tvCode;
    private TextView tvPayAmount;
    private TextView tvProductName;
    private TextView tvNumbser;
    private TextView tvProductSalePrice;
    private TextView tvOrderAmount;
    private TextView tvBalanceAmount;
    private TextView tvPayTime;
    private TextView tvJiesuanTime;
    private TextView tvOrderCode;

    /**
     * Assigned only in setPresenter, and initSetData calls it directly, so it must have been set
     * before initSetData runs.
     */
    private BalanceDetailContract.BalanceDetailPresenter mPresenter;

    @Override
    public int getLayoutId() {
        // Built with this activity as its view before any widget is bound, so data must not reach
        // setDataView until creatView has run.
        detailImpll = new BalanceDetailImpll(this);
        return R.layout.activity_live_balance_detail;
    }

    @Override
    protected void creatView() {
        super.creatView();
        EaseCommonTitleBar mEaseCommonTitleBar = (EaseCommonTitleBar) findViewById(R.id.mEaseCommonTitleBar);
        ivUserhead = findViewById(R.id.ivUserhead);
        tvUserNick = findViewById(R.id.tvUserNick);
        tvCode = findViewById(R.id.tvCode);

        tvPayAmount = findViewById(R.id.tvPayAmount);
        tvProductName = findViewById(R.id.tvProductName);
        tvNumbser = findViewById(R.id.tvNumbser);

        tvProductSalePrice = findViewById(R.id.tvProductSalePrice);
        tvOrderAmount = findViewById(R.id.tvOrderAmount);
        tvBalanceAmount = findViewById(R.id.tvBalanceAmount);
        tvPayTime = findViewById(R.id.tvPayTime);
        tvJiesuanTime = findViewById(R.id.tvJiesuanTime);
        tvOrderCode = findViewById(R.id.tvOrderCode);
        setTitleBar(mEaseCommonTitleBar, "订单详情", true);
    }


    @Override
    protected void initSetData() {
        super.initSetData();
        // Either extra may be null if the caller did not put it; the values are passed to the
        // presenter unchecked.
        String liveSceneId = getIntent().getStringExtra("liveSceneId");
        String orderDtlId = getIntent().getStringExtra("orderDtlId");
        mPresenter.setLiveSceneId(liveSceneId,orderDtlId);
        mPresenter.getLiveCommissionInfo();
    }

    @Override
    protected void setViewClick() {
        super.setViewClick();
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
       // Guards against onDestroy running when getLayoutId never created the presenter.
       if(detailImpll!=null){
           detailImpll.detachView();
       }
    }

    @Override
    public void setDataView(CommissionInfoResponse commissionInfoResponse) {
        // common_icon_user_header is passed as the fallback image for the avatar.
        ImageLoader.loadCircleImage(commissionInfoResponse.getPic(), ivUserhead,R.drawable.common_icon_user_header);
        tvUserNick.setText(commissionInfoResponse.getNick());
        tvCode.setText("会员编号："+commissionInfoResponse.getMemberId());
        tvProductName.setText(commissionInfoResponse.getProductName());
        // The quantity is prefixed with "x", so a quantity of 3 shows as "x3".
        tvNumbser.setText("x"+commissionInfoResponse.getQuantity());
        // Each money field goes through Tool.formatPrice with argument 2 and is then placed into
        // the money_default string resource.
        tvPayAmount.setText(getResources().getString(R.string.money_default, Tool.formatPrice(commissionInfoResponse.getPayAmount(),2)));
        tvProductSalePrice.setText(getResources().getString(R.string.money_default, Tool.formatPrice(commissionInfoResponse.getSalePrice(),2)));
        tvOrderAmount.setText(getResources().getString(R.string.money_default, Tool.formatPrice(commissionInfoResponse.getOrderPayAmount(),2)));
        tvBalanceAmount.setText(getResources().getString(R.string.money_default, Tool.formatPrice(commissionInfoResponse.getCommissionAmount(),2)));
        tvPayTime.setText(commissionInfoResponse.getPayDateStr());
        tvJiesuanTime.setText(commissionInfoResponse.getSettleDateStr());
        tvOrderCode.setText(commissionInfoResponse.getSubOrderCode());
    }

    @Override
    public void setPresenter(BalanceDetailContract.BalanceDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public boolean isActive() {
        // Reports the view as active until finish has been called, so late results can be told
        // apart from live ones.
        return !isFinishing();
    }
}
