/*
 * Shows one after-sales request (refund only, return and refund, or exchange) and the actions
 * allowed on it. Each onResume fetches the request by serviceOrderId, stores the response in
 * refundInfo and renders it through resetView. resetView also runs after view injection, but it
 * does nothing until refundInfo is set and the view exists. The server's boolean flags decide
 * which action buttons are visible, and each click re-checks the same flag before it opens an
 * activity, a dialog or the status detail fragment. The fragment is registered on the default
 * EventBus from onCreate to onDestroy: it refetches on RefreshListener events and posts its own
 * events after a successful cancellation.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.AfterServerActivity;
import com.jq.mz.activities.ComplainActivity;
import com.jq.mz.activities.EditRefundActivity;
import com.jq.mz.activities.InterventionDetailActivity_;
import com.jq.mz.activities.PlatformInterventionActivity;
import com.jq.mz.activities.RefundApplyActivity;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.FragmentRefreshListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.RefundInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialogContent4Center;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@EFragment(R.layout.fragment_orderhandle)
public class OrderHandleFragment extends BaseFragment {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.ll_Logistics)
    LinearLayout ll_Logistics;
    @ViewById(R.id.tv_Logistics_company)//物流公司
    TextView tv_Logistics_company;
    @ViewById(R.id.tv_Logistics_order)//物流单号
    TextView tv_Logistics_order;
    @ViewById(R.id.textView174)//售后类型
    TextView textView174;
    @ViewById(R.id.textView176)//金额
    TextView textView176;
    @ViewById(R.id.textView170)//售后单号
    TextView textView170;
    @ViewById(R.id.textView178)//原因
    TextView textView178;
    @ViewById(R.id.textView182)//申请时间
    TextView textView182;
    @ViewById(R.id.textView180)//备注
    TextView textView180;
    /**
     * Declared as an EditText but only ever given the styled recipient, address and phone block
     * built in resetView.
     */
    @ViewById(R.id.textView184)//收货地址信息
    EditText textView184;
    @ViewById(R.id.relaDetail)
    RelativeLayout relaDetail;
    @ViewById(R.id.textView172)//原因描述
    TextView textView172;
    @ViewById(R.id.lineButton)
    LinearLayout lineButton;

    /**
     * Made visible only for the awaiting-customer-shipment states (B2, C2), where it shows the
     * recipient and address. It is hidden for every other matched status.
     */
    @ViewById(R.id.relaMiddle)
    RelativeLayout relaMiddle;
    @ViewById(R.id.textView185)//收货人
    TextView textView185;
    @ViewById(R.id.textView187)//退货地址
    TextView textView187;
    @ViewById(R.id.tvPhone)//联系电话
    TextView tvPhone;
    @ViewById(R.id.textView183)//收货地址
    TextView textView183;
    @ViewById(R.id.tvRemark)//备注
    TextView tvRemark;
    @ViewById(R.id.button)
    TextView button;
    @ViewById(R.id.txtDetail)
    TextView txtDetail;

    @ViewById(R.id.tv_refund_other)
    TextView tv_refund_other;
    @ViewById(R.id.tv_other_centent)
    TextView tv_other_centent;

    @ViewById(R.id.tv_intervene)
    TextView tv_intervene;
    @ViewById(R.id.tv_intervene_detial)

    TextView tv_intervene_detial;
    @ViewById(R.id.tv_replay_apply)
    TextView tv_replay_apply;
    @ViewById(R.id.tv_cancle_apply)
    TextView tv_cancle_apply;
    @ViewById(R.id.tv_edit_apply)
    TextView tv_edit_apply;
    @ViewById(R.id.tv_edit_logist)
    TextView tv_edit_logist;
    @ViewById(R.id.tv_change_logist)
    TextView tv_change_logist;
    @ViewById(R.id.tv_complaints)
    TextView tv_complaints;
    @ViewById(R.id.textView168)//状态
    TextView tv_order_statu;


    /**
     * Read from the fragment arguments. Used for every fetch and passed on to the intervention
     * detail screen.
     */
    private String serviceOrderId;//售后单号
    /**
     * The "" default is replaced in onAttach by the argument value, which is null if the key is
     * absent. It is only forwarded to RefundApplyActivity.
     */
    private String depositStatus = "";
    /**
     * Null until the first successful fetch. Each success replaces it, and the click handlers and
     * intent builders read it directly.
     */
    private RefundInfoResponse refundInfo;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        // Arguments must be set before the fragment is attached, because getArguments() is
        // dereferenced here without a check.
        serviceOrderId = bundle.getString("serviceOrderId");
        depositStatus = bundle.getString("depositStatus");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onResume means refresh events are received even
        // while the fragment is paused. This registration is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that coming back from any launched screen (edit,
        // complaint, reapply, intervention) shows the server's current state.
        getRefundInfo();
    }

    @AfterViews
    void initView() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishFragment();
            }

        });

        // On first creation refundInfo is still null, so this call returns at once and the real
        // rendering happens in callback_refund. When the view is recreated, an earlier response is
        // drawn again right away.
        resetView();
    }

    void resetView() {
        // Both conditions are required: the data must have arrived and the injected views must
        // exist. A fetch that completes after the view is destroyed therefore touches no views.
        if (refundInfo != null && getView() != null) {

            //  物流信息
            ll_Logistics.setVisibility(TextUtils.isEmpty(refundInfo.getMchtExpressNo()) && TextUtils.isEmpty(refundInfo.getMchtExpressCompany()) ?
                    View.GONE : View.VISIBLE);

            // The logistics row above is hidden only when both the express number and the company
            // are empty. Each text falls back to "" so that a null never reaches setText.
            tv_Logistics_company.setText(TextUtils.isEmpty(refundInfo.getMchtExpressCompany()) ? ""
                    : refundInfo.getMchtExpressCompany());
            tv_Logistics_order.setText(TextUtils.isEmpty(refundInfo.getMchtExpressNo()) ? ""
                    : refundInfo.getMchtExpressNo());

            textView174.setText(refundInfo.getServiceTypeDes());
            StringBuffer price = new StringBuffer("");
            // The amount is appended exactly as returned. Deposit and integral parts are added
            // only when non-empty and parsing to more than zero, each passed through
            // Tool.formatPrice with 2. For example, amount "99" with deposit "0" yields just
            // "¥99". A non-numeric, non-empty value makes Double.parseDouble throw.
            price.append("¥" + refundInfo.getAmount());//总价
            if (!TextUtils.isEmpty(refundInfo.getDepositAmount()) && Double.parseDouble(refundInfo.getDepositAmount()) > 0) {
                price.append("+¥" + Tool.formatPrice(refundInfo.getDepositAmount(), 2));
            }
            if (!TextUtils.isEmpty(refundInfo.getJifenIntegral()) && Double.parseDouble(refundInfo.getJifenIntegral()) > 0) {
                price.append("+" + Tool.formatPrice(refundInfo.getJifenIntegral(), 2) + "猪币");
            }
            textView176.setText(price.toString());

            textView170.setText(refundInfo.getSubOrderCode());//售后单号
            textView178.setText(refundInfo.getReason());//原因
            textView182.setText(refundInfo.getCreatDate());//申请时间
            textView180.setText(refundInfo.getRemarks());//备注
            // The content is parsed as HTML for display, but visibility is decided from the raw
            // string, so markup that renders as nothing still leaves the view visible.
            textView172.setText(Html.fromHtml(refundInfo.getContent()));
            textView172.setVisibility((TextUtils.isEmpty(refundInfo.getContent()) ? View.GONE : View.VISIBLE));

            mNavbar.setMiddleTitle(refundInfo.getServiceTypeDes());
            // Joined by Java string concatenation, so a null field shows up as the text "null"
            // after its label.
            String recipient = "收  件  人:    " + refundInfo.getRecipient() +
                    "\n收货地址:    " + refundInfo.getAddress() +
                    "\n联系电话:    " + refundInfo.getRecipientPhone();
            // 正文深色，各项标签浅色
            SpannableString spanableInfo = new SpannableString(recipient);
            // A dark base span covers the whole block, and grey spans are then laid over the three
            // labels only. For example, the first label span covers offsets 0 to 8, the length of
            // "收  件  人:".
            spanableInfo.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_333333)),
                    0, recipient.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    0, "收  件  人:".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // indexOf locates each later label inside the built string. Its start shifts with the
            // length of the recipient name and address that come before it.
            spanableInfo.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    recipient.indexOf("收货地址:"), recipient.indexOf("收货地址:") + "收货地址:".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    recipient.indexOf("联系电话:"), recipient.indexOf("联系电话:") + "联系电话:".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView184.setText(spanableInfo);

            tvRemark.setText(refundInfo.getRemark());

            // 商家修改协议
            tv_refund_other.setVisibility("1".equals(refundInfo.getIsAllowMchtModify()) ? View.VISIBLE : View.GONE);
            tv_other_centent.setVisibility("1".equals(refundInfo.getIsAllowMchtModify()) ? View.VISIBLE : View.GONE);
            // The text is set whatever the visibility. The check against "1" just above controls
            // both this view and tv_refund_other, and any other value, including null, hides them.
            tv_other_centent.setText(TextUtils.isEmpty(refundInfo.getIsAllowMchtModifyContent()) ? "" : refundInfo.getIsAllowMchtModifyContent());


            // 按钮 平台介入  ----------------------------------------------------------------------

            boolean isShowButton = false;
            // Each of the eight flags below shows its own button and forces the bar visible.
            // isShowButton records whether at least one was shown, so the bar is hidden only when
            // all are false. This also corrects a bar left visible by an earlier render.
            if (refundInfo.isPlatformInterventionButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_intervene.setVisibility(View.VISIBLE);
                isShowButton = true;
            } else {
                tv_intervene.setVisibility(View.GONE);
            }

            //介入详情
            if (refundInfo.isInterventionDetailButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_intervene_detial.setVisibility(View.VISIBLE);
                isShowButton = true;
            } else {
                tv_intervene_detial.setVisibility(View.GONE);
            }

            if (refundInfo.isReapplyButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_replay_apply.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_replay_apply.setVisibility(View.GONE);
            }

            if (refundInfo.isWithdrawButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_cancle_apply.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_cancle_apply.setVisibility(View.GONE);
            }

            if (refundInfo.isModifyApplicationButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_edit_apply.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_edit_apply.setVisibility(View.GONE);
            }

            if (refundInfo.isLogisticsApplicationButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_edit_logist.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_edit_logist.setVisibility(View.GONE);
            }

            if (refundInfo.isModifyLogisticsButton()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_change_logist.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_change_logist.setVisibility(View.GONE);
            }

            if (refundInfo.getIsComplaints()) {
                lineButton.setVisibility(View.VISIBLE);
                tv_complaints.setVisibility(View.VISIBLE);
                isShowButton = true;

            } else {
                tv_complaints.setVisibility(View.GONE);
            }

            // This is the only place the bar is hidden in the button section. The C5 status
            // further down can still hide it afterwards.
            if (!isShowButton) {
                lineButton.setVisibility(View.GONE);
            }


            // --------------------------------------------------------------------------
            //售后类型：仅退款 A，退货退款 B，换货 C
            if (refundInfo.getServiceTypeVal().contains("A")) {
                // The type branch uses contains and is tested in the order A, B, C, so the first
                // letter found wins. The status must then match exactly. For example, type "B"
                // with status "B2" sets "待客户寄件" and shows relaMiddle. An unmatched status leaves
                // the status text and relaMiddle as they were.
                if (refundInfo.getProStatus().equals("A1")) {
                    tv_order_statu.setText("待商家审核");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("A2")) {
                    tv_order_statu.setText("待退款");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("A3")) {
                    tv_order_statu.setText("商家拒绝");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("A4")) {
                    tv_order_statu.setText("退款完成");
                    relaMiddle.setVisibility(View.GONE);
                }
            } else if (refundInfo.getServiceTypeVal().contains("B")) {
                // B1 待商家审核
                // B2 待客户寄件
                // B3 商家拒绝
                // B4 客户已寄件
                // B5 待退款
                // B6 商家拒绝
                // B7 退款完成
                if (refundInfo.getProStatus().equals("B1")) {
                    tv_order_statu.setText("待商家审核");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("B2")) {
                    tv_order_statu.setText("待客户寄件");
                    // Only in this state does the customer need the return recipient and address,
                    // so the middle block is filled and shown.
                    relaMiddle.setVisibility(View.VISIBLE);
                    textView185.setText(refundInfo.getRecipient());
                    textView187.setText(refundInfo.getAddress());

                } else if (refundInfo.getProStatus().equals("B3")) {
                    tv_order_statu.setText("商家拒绝");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("B4")) {
                    tv_order_statu.setText("客户已寄件");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("B5")) {
                    tv_order_statu.setText("待退款");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("B6")) {
                    tv_order_statu.setText("商家拒绝");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("B7")) {
                    tv_order_statu.setText("退款完成");
                    relaMiddle.setVisibility(View.GONE);
                }

            } else if (refundInfo.getServiceTypeVal().contains("C")) {
                // C1   待商家审核
                // C2  待客户寄件
                // C3  商家拒绝
                // C4  客户已寄件
                // C5  待商家寄件
                // C6   商家拒绝
                // C7  换货完成

                if (refundInfo.getProStatus().equals("C1")) {
                    tv_order_statu.setText("待商家审核");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("C2")) {
                    tv_order_statu.setText("待客户寄件");
                    // Same as B2: the exchange is awaiting the customer's shipment, so the return
                    // details are shown.
                    relaMiddle.setVisibility(View.VISIBLE);
                    textView185.setText(refundInfo.getRecipient());
                    textView187.setText(refundInfo.getAddress());

                } else if (refundInfo.getProStatus().equals("C3")) {
                    tv_order_statu.setText("商家拒绝");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("C4")) {
                    tv_order_statu.setText("客户已寄件");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("C5")) {
                    tv_order_statu.setText("待商家寄件");
                    relaMiddle.setVisibility(View.GONE);
                    // This runs after the button section, so in C5 the whole action bar is hidden
                    // even when some flags above made buttons visible.
                    lineButton.setVisibility(View.GONE);


                } else if (refundInfo.getProStatus().equals("C6")) {
                    tv_order_statu.setText("商家拒绝");
                    relaMiddle.setVisibility(View.GONE);
                } else if (refundInfo.getProStatus().equals("C7")) {
                    tv_order_statu.setText("换货完成");
                    relaMiddle.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * One handler serves all the action views. Every case except txtDetail re-checks the flag that
     * controlled the button's visibility, so a tap on a button that should be hidden does nothing.
     * It assumes refundInfo has been loaded.
     */
    @Click({R.id.tv_cancle_apply, R.id.tv_edit_apply, R.id.tv_intervene, R.id.tv_intervene_detial,
            R.id.tv_replay_apply, R.id.tv_edit_logist, R.id.tv_change_logist, R.id.tv_complaints, R.id.txtDetail})
    void clickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle_apply://取消申请
                if (refundInfo.isWithdrawButton()) {
                    cancleApply();
                }

                break;
            case R.id.tv_change_logist://修改物流信息
                if (refundInfo.isModifyLogisticsButton()) {
                    // TYPE "2" marks modifying existing logistics. Filling logistics for the first
                    // time passes null instead.
                    intentEditefund("修改退/换货信息", "2");
                }

                break;
            case R.id.tv_complaints://投诉信息
                if (refundInfo.getIsComplaints()) {
                    intentComplain();
                }

                break;
            case R.id.tv_edit_apply://修改申请
                if (refundInfo.isModifyApplicationButton()) {
                    if (refundInfo != null) {
                        // Routing here uses exact equality, unlike the contains test in resetView.
                        // "A" goes to the refund-only form, "B" and "C" go to the after-sales
                        // form, and any other value does nothing. false marks this as an edit of
                        // the existing request.
                        if (refundInfo.getServiceTypeVal().equals("A"))//仅退款
                        {
                            reApplayRefund(false);
                        } else if (refundInfo.getServiceTypeVal().equals("B"))//退货退款
                        {
                            reApplyAfteraServer(false);
                        } else if (refundInfo.getServiceTypeVal().equals("C"))//换货
                        {
                            reApplyAfteraServer(false);
                        }

                    }
                }


                break;
            case R.id.tv_edit_logist://填写物流
                if (refundInfo.isLogisticsApplicationButton()) {
                    intentEditefund("填写退/换货信息", null);
                }


                break;
            case R.id.tv_intervene://平台介入
                if (refundInfo.isPlatformInterventionButton()) {
                    // With no intervention info, the platform intervention screen opens. Otherwise
                    // the info is shown in a dialog instead, and no navigation happens.
                    if (TextUtils.isEmpty(refundInfo.getPlatformInterventionInfo())) {
                        Intent intent8 = new Intent(getActivity(), PlatformInterventionActivity.class);
                        intent8.putExtra("SERVICEORDERID", refundInfo.getServiceOrderId());
                        startActivity(intent8);
                    } else {
                        final MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), false);
                        // The dialog is shown first and then filled. The only listener set just
                        // dismisses it.
                        alertDialog.show();
                        alertDialog.setTitle("提示");
                        alertDialog.setContent(refundInfo.getPlatformInterventionInfo());
                        alertDialog.setLeftText("关闭");
                        alertDialog.setLeftColor(R.color.color_333333);
                        alertDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                    }
                }

                break;
            case R.id.tv_intervene_detial://介入详情
                if (refundInfo.isInterventionDetailButton()) {
                    Intent intent8 = new Intent(getActivity(), InterventionDetailActivity_.class);
                    intent8.putExtra("INTERVENTIONORDERID", refundInfo.getInterventionOrderId());
                    // The intervention order id comes from the response, while the service order
                    // id is the one this fragment received in its arguments.
                    intent8.putExtra("SERVICEORDERID", serviceOrderId);
                    startActivity(intent8);
                }

                break;

            case R.id.tv_replay_apply://重新申请
                if (refundInfo.isReapplyButton()) {

                    if (refundInfo != null) {
                        if (refundInfo.getServiceTypeVal().equals("A"))//仅退款
                        {
                            // Same routing as editing, but true marks a new application rather
                            // than a change to the current one.
                            reApplayRefund(true);
                        } else if (refundInfo.getServiceTypeVal().equals("B"))//退货退款
                        {
                            reApplyAfteraServer(true);
                        } else if (refundInfo.getServiceTypeVal().equals("C"))//换货
                        {
                            reApplyAfteraServer(true);
                        }

                    }
                }


                break;
            case R.id.txtDetail:
                // Opens the status detail fragment, using the link's current text as its title and
                // passing keys spelled exactly as the receiver reads them. This case has no flag
                // check.
                String actionbarTitle = txtDetail.getText().toString();
                StatuDetailFragment fragment3 = StatuDetailFragment_.builder().build();
                Bundle bundle2 = new Bundle();
                bundle2.putString("erviceOrderId", refundInfo.getServiceOrderId());
                bundle2.putString("actionbarTitle", actionbarTitle);
                bundle2.putString("customerServiceSoftType", refundInfo.getCustomerServiceSoftType());
                fragment3.setArguments(bundle2);
                showFragment(getActivity(), fragment3);
                break;
        }
    }

    /**
     * Bound through a raw resource id. It copies whatever tv_Logistics_order currently shows,
     * which is "" when no express number was returned, and always shows the success toast.
     */
    @Click(2131296366)
    void toCopy() {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tv_Logistics_order.getText()); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
        ToastUtil.showToast("复制成功");
    }

    @Override
    public boolean onBackPressed() {
        // Closes this fragment first, then returns whatever the base class reports for the back
        // press.
        finishFragment();
        return super.onBackPressed();
    }


    /**
     * On success the response becomes the new state and is rendered before the progress indicator
     * is hidden. On failure the error is only logged, so the previous refundInfo and screen stay
     * as they were.
     */
    ResponseResultListener callback_refund = new ResponseResultListener<RefundInfoResponse>() {
        @Override
        public void success(RefundInfoResponse response) {
            refundInfo = response;
            resetView();
            hideProgress();
        }

        @Override
        public void fialed(String errCode, String errMsg) {
            LogUtil.E("fialed", "fialed");
            hideProgress();
        }
    };

    /**
     * After a successful cancellation this fragment closes, then posts two events so that other
     * subscribers can refresh their lists. On failure it shows a toast and stays open.
     */
    ResponseResultListener callback_deleteinfo = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            hideProgress();
            ToastUtil.showToast("删除成功");
            finishFragment();//成功后将事件发布，返回上一页面定位到前页
            EventBus.getDefault().post(new EventBusNormal("0004", "", ""));
            EventBus.getDefault().post(new FragmentRefreshListener(true));
        }

        @Override
        public void fialed(String errCode, String errMsg) {
            ToastUtil.showToast("删除失败");
            hideProgress();

        }
    };


    /**
     * Progress is shown here and hidden in both branches of callback_refund. This runs on every
     * resume and on refresh events, so two requests can be in flight at once.
     */
    private void getRefundInfo() {
        showProgress();
        Subscriber subscriber_refund = new PostSubscriber().getSubscriber(callback_refund);
        UserManager.getRefundInfo(serviceOrderId, subscriber_refund);
    }

    private void intentComplain() {
        // Repeats the caller's flag check, so this method is a no-op whenever complaints are not
        // allowed.
        if (!refundInfo.getIsComplaints()) {
            return;
        }
        Intent intent = new Intent(getActivity(), ComplainActivity.class);
        intent.putExtra("subOrderId", refundInfo.getSubOrderId());
        intent.putExtra("saleprice", refundInfo.getAmount());
        intent.putExtra("OrderDtlId", refundInfo.getOrderDtlId());
        intent.putExtra("quantity", refundInfo.getQuantity());
        intent.putExtra("mchtId", refundInfo.getMchId());
        // The picture list is cast to Serializable so that it goes through the Serializable
        // putExtra overload.
        intent.putExtra("piclist", (Serializable) refundInfo.getPicList());
        startActivity(intent);
    }

    /**
     * Passes the whole response object, so the target screen works from the same data that this
     * fragment rendered. The title and type are the only values that differ between filling and
     * modifying.
     */
    private void intentEditefund(String titleRight, String type) {
        Intent intent = new Intent(getActivity(), EditRefundActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("navTitle", titleRight);
        intent.putExtra("refundInfo", refundInfo);
        startActivity(intent);
    }


    /**
     * Prepares the refund-only form with the current request's amount, reason, remarks, phone and
     * pictures. isAddNew tells the form whether to create a new request (true) or edit this one
     * (false).
     */
    void reApplayRefund(boolean isAddNew) {
        Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
        intent.putExtra("depositStatus", depositStatus);
        intent.putExtra("saleprice", refundInfo.getAmount());
        intent.putExtra("quantity", refundInfo.getQuantity());
        intent.putExtra("serviceorderid", refundInfo.getServiceOrderId());
        intent.putExtra("reason", refundInfo.getReason());
        intent.putExtra("reasonvalue", refundInfo.getReasonVal());
        intent.putExtra("remarks", refundInfo.getRemarks());
        intent.putExtra("telephone", refundInfo.getContactPhone());
        intent.putExtra("serverType", refundInfo.getServiceTypeVal());
        intent.putExtra("piclist", (Serializable) refundInfo.getPicList());
        intent.putExtra("subOrderId", refundInfo.getSubOrderId());
        intent.putExtra("OrderDtlId", refundInfo.getOrderDtlId());
        intent.putExtra("isAddNew", isAddNew);
        startActivity(intent);
    }

    /**
     * Prepares the return or exchange form. Its keys differ from the refund-only form
     * ("reasonValue", "serverTypeValue", "remark"), and the reason is sent under both "reason" and
     * "reasondesc".
     */
    void reApplyAfteraServer(boolean isAddNew) {
        Intent intent = new Intent(getActivity(), AfterServerActivity.class);
        intent.putExtra("subOrderId", refundInfo.getSubOrderId());
        intent.putExtra("saleprice", refundInfo.getAmount());
        intent.putExtra("OrderDtlId", refundInfo.getOrderDtlId());
        intent.putExtra("quantity", refundInfo.getQuantity());
        intent.putExtra("reason", refundInfo.getReason());
        intent.putExtra("telephone", refundInfo.getContactPhone());
        intent.putExtra("reasonValue", refundInfo.getReasonVal());
        intent.putExtra("serverTypeValue", refundInfo.getServiceTypeVal());

        intent.putExtra("remark", refundInfo.getRemarks());
        intent.putExtra("reasondesc", refundInfo.getReason());
        intent.putExtra("serverTypedesc", refundInfo.getServiceTypeDes());
        intent.putExtra("serviceorderid", refundInfo.getServiceOrderId());
        intent.putExtra("piclist", (Serializable) refundInfo.getPicList());
        intent.putExtra("isAddNew", isAddNew);

        // 商家修改协议
        intent.putExtra("isAllowMchtModify", refundInfo.getIsAllowMchtModify());

        startActivity(intent);
    }


    /**
     * Nothing is sent until the user confirms. The dialog is dismissed before the request starts,
     * and the outcome is handled by callback_deleteinfo.
     */
    void cancleApply() {
        final MyAlertDialogContent4Center dialog = new MyAlertDialogContent4Center(getActivity(), true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setContent("您确定取消申请");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showProgress();
                Subscriber subscriber_refund = new PostSubscriber().getSubscriber(callback_deleteinfo);
                UserManager.deleteCustomerService(refundInfo.getServiceOrderId(), subscriber_refund);

            }
        });

    }
    // 刷新界面

    /**
     * 订单详情事件刷新
     */
    @Subscribe
    public void refreshData(RefreshListener bean) {
        // Uses EventBus's default posting-thread delivery. Refetches only when the event's flag is
        // true, and other events are ignored.
        if (bean.isfresh) {
            getRefundInfo();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus releases this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
