/*
 * Lets the logged-in member give one coupon to another member, who is identified by a phone
 * number. onAttach reads the coupon id and display name from the fragment arguments. Once the
 * views are bound, afterView wires up the navigation bar, the next button and a touch listener
 * that hides the keyboard. Tapping next checks the phone text and then opens a confirmation
 * dialog, whose positive button sends a GiveCouponRequest through UserManager. On success an event
 * is posted on the default EventBus, progress closes and a dialog finishes the fragment when
 * confirmed; on failure only progress closes.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.CouponGiveSuccessEvent;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.GiveCouponRequest;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialogContent4Center;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * Tied to the fragment_coupon_give layout; the subclass assigns the three view fields from it
 * before afterView runs.
 */
@EFragment(R.layout.fragment_coupon_give)
public class CouponGiveFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tv_next)
    TextView tvNext;
    @ViewById(R.id.ed_phone)
    TextView edPhone;

    /**
     * Shown in the confirmation dialog text; it comes from the "couponInfo" argument, not from the
     * coupon id.
     */
    private String couponName;
    /**
     * Sent with the give request as the coupon to transfer.
     */
    private String couponId;


    /**
     * Called only after mNavbar, tvNext and edPhone have been assigned, because initEvent uses
     * them right away.
     */
    @AfterViews
    protected void afterView() {
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Expects arguments to be attached before the fragment is attached, as
        // FragmentBuilder_.build does, so both fields are filled before any view callback reads
        // them.
        Bundle bundle = getArguments();
        couponId = bundle.getString("couponId");
        couponName = bundle.getString("couponInfo");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initEvent() {
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // The keyboard is hidden before the fragment is finished, using the clicked view's
                // window.
                Tool.hideInputMethod(getContext(), v);
                finishFragment();
            }
        });
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.hideInputMethod(getContext(), tvNext);
                // An invalid number only produces a toast; the dialog and the network request are
                // reached only when Tool.checkPhoneNum accepts the text.
                if (!Tool.checkPhoneNum(edPhone.getText().toString())) {
                    Tool.hideInputMethod(getContext(), tvNext);
                    ToastUtil.showToast(getActivity(), "请输入正确的手机格式");
                } else {
                    tipGiveCoupon();
                }
            }
        });
        // getView() is the root returned by onCreateView. Returning false leaves the touch
        // unconsumed, so hiding the keyboard does not swallow the event.
        final View view = getView();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Tool.hideInputMethod(getContext(), view);
                return false;
            }
        });
    }


    /**
     * Progress stays shown until callback_givecoupons closes it in either outcome. The request
     * carries the target phone, this fragment's couponId and the member id from the cached login
     * response.
     */
    private void giveCoupons(String phoneNumStr) {
        showProgress();
        String loginMemberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GiveCouponRequest request = new GiveCouponRequest(phoneNumStr, couponId, loginMemberId);
        UserManager.giveCoupons(request, callback_givecoupons);
    }

    private ResponseResultExtendListener<String> callback_givecoupons = new ResponseResultExtendListener<String>() {

        @Override
        public void success(String s1, String s2, String s, String total) {
            // The event is posted before the success dialog is built, and it carries no coupon or
            // phone data.
            EventBus.getDefault().post(new CouponGiveSuccessEvent());
            closeProgress();

            giveSuccess();
        }

        @Override
        public void fialed(String errorCode, String message) {
            closeProgress();
        }
    };

    /**
     * 赠送优惠券
     */
    void tipGiveCoupon() {
        final MyAlertDialogContent4Center dialog = new MyAlertDialogContent4Center(getActivity(), true);
        dialog.show();
        dialog.setTitle("提示");
        String phoneNumOld = edPhone.getText().toString();
        String phoneStr = phoneNumOld;
        // With couponName "A" and phone "123", the message quotes coupon "A" and member "123"
        // before asking whether to give it now.
        dialog.setContent("即将赠送优惠券\"" + couponName + "\"给会员\"" + phoneStr + "\"，是否立即赠送?");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The number is read again when confirmed rather than reusing phoneStr, so the
                // request uses the field's text at that moment.
                String phoneNumStr = edPhone.getText().toString();
                giveCoupons(phoneNumStr);
            }
        });
    }

    /**
     * 赠送成功
     */
    void giveSuccess() {
        final MyAlertDialogContent4Center dialog = new MyAlertDialogContent4Center(getActivity(), false);
        dialog.show();
        // With cancelling turned off, the positive button is the intended exit, and it also
        // finishes the fragment.
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setContent("赠送成功,快去提醒好友吧!");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishFragment();
            }
        });
    }
}
