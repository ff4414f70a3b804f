/*
 * Shows a dialog where the user picks one SVIP level from a three-column grid, ticks the
 * agreement, and then pays. The list given to the constructor fills the adapter at the end of
 * initView. The buy button uses the adapter's selected position to index that same list, so the
 * adapter rows and the list must be in the same order. The agreement flag selectxieyi is shared by
 * the checkbox icon, the tvYisi text and the buy button; until the flag is true, the buy button
 * only shows a toast. On buy, the level's setting id and price go to the listener passed in at
 * construction, and the dialog stays open.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.SvipLevelSelectAdapter;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageBuySvipModel;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SvipRenewalBuyDialog extends Dialog {

    private ImageView imgClose;//关闭

    private ImageView imgSelt;//是否选中协议

    private TextView tvYisi;

    private TextView tvExplain;//协议

    private RecyclerView rvSvipLevel;

    private TextView tvBuySvip;

    /**
     * Starts false for each new dialog, so the user must tick the agreement every time; both
     * imgSelt and tvYisi toggle it.
     */
    private boolean selectxieyi = false;//协议是否选中

    private Context mContext;

    private SvipLevelSelectAdapter adapter;

    /**
     * Replaced by the constructor argument, so it can become null; initView and the buy click both
     * check for null or empty before use.
     */
    private List<GetPurchaseSvipPageBuySvipModel> getSvipBuyPageDataList = new ArrayList<GetPurchaseSvipPageBuySvipModel>();

    private SvipRenewalBuyListener surePayListener;

    /**
     * Called by the buy button; id is the selected model's svip setting id turned into a string,
     * and price is passed through unchanged from the model.
     */
    public interface SvipRenewalBuyListener {
        void svipRenewalBuy(String id,String price);
    }


    /**
     * Only stores references; views are looked up later in onCreate, and the list is copied into
     * the adapter only once, in initView.
     */
    public SvipRenewalBuyDialog(Context context, List<GetPurchaseSvipPageBuySvipModel> getSvipBuyPageDataList, SvipRenewalBuyListener surePayListener) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
        this.getSvipBuyPageDataList = getSvipBuyPageDataList;
        this.surePayListener = surePayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.dialog_svip_renewal_buy);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        rvSvipLevel = findViewById(R.id.rv_svip_level);
        tvBuySvip = findViewById(R.id.tv_buy_svip);
        tvExplain = (TextView) findViewById(R.id.tvExplain);
        tvYisi = (TextView) findViewById(R.id.tvYisi);
        //是否同意协议
        imgSelt = (ImageView) findViewById(R.id.imgSelt);
        imgClose = (ImageView) findViewById(R.id.imgClose);

        tvBuySvip.setText("立即支付");

        // Draws the icon to match the flag; with the initial false value this shows the unselected
        // icon.
        if (selectxieyi) {
            imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
        } else {
            imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
        }
        //点击了图标
        imgSelt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectxieyi) {
                    imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
                    selectxieyi = true;
                } else {
                    imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
                    selectxieyi = false;
                }
            }
        });


        //点击《SVIP会员协议》
        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the agreement URL from the stored privacy policy base URL with the query
                // type=7 and id=211; the same two values are also sent as the rule_type and
                // rule_id extras.
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl()+"?type=7&id="+211;
                Intent intent = new Intent(mContext, WebActivity_.class);
                intent.putExtra("ActionbarTitle", "《SVIP会员协议》");
                intent.putExtra("URL", url);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "7");
                intent.putExtra("rule_id", "211");
                mContext.startActivity(intent);
            }
        });

        //我已阅读并同意
        tvYisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the checkbox icon, so tapping either the icon or this text flips
                // one shared flag and keeps the icon in step.
                if (!selectxieyi) {
                    imgSelt.setImageResource(R.drawable.ico_svip_xieyi_select);
                    selectxieyi = true;
                } else {
                    imgSelt.setImageResource(R.drawable.ico_svip_xieyi_unselect);
                    selectxieyi = false;
                }

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //选择购买某个等级SVIP
        rvSvipLevel.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns per row; the adapter starts empty and is filled from the list at the end
        // of initView, after the buy click handler is attached.
        adapter = new SvipLevelSelectAdapter();
        rvSvipLevel.setAdapter(adapter);

        tvBuySvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectxieyi) {
                    ToastUtil.showToast("请先阅读并同意《SVIP会员协议》");
                    return;
                }

                // Index into getSvipBuyPageDataList; it is read before the empty check but used
                // only after it, and it relies on the adapter rows matching the list order.
                int position = adapter.getSelectPosition();

                if(getSvipBuyPageDataList==null || getSvipBuyPageDataList.size()==0){
                    return;
                }

                if (surePayListener != null) {

                    // Example: if the second grid cell is selected, position is 1 and the listener
                    // receives the setting id and price of list element 1.
                    GetPurchaseSvipPageBuySvipModel getPurchaseSvipPageBuySvipModel = getSvipBuyPageDataList.get(position);
                    String buyLevel = String.valueOf(getPurchaseSvipPageBuySvipModel.getSvipSettingId());
                    String price = getPurchaseSvipPageBuySvipModel.getPrice();

                    surePayListener.svipRenewalBuy(buyLevel,price);
                }

            }
        });

        // Only a non-empty list is added; with null or empty the grid stays blank, and the buy
        // click returns early after the agreement check.
        if(getSvipBuyPageDataList!=null && getSvipBuyPageDataList.size() > 0) {
            adapter.addAll(getSvipBuyPageDataList);
        }
    }

}
