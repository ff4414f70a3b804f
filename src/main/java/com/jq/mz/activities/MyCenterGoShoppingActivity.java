/*
 * Shopping section of the personal center with five rows titled from tab_mine strings, covering
 * collect, footprints, address, coupons and points. Once views are bound, afterView titles the
 * rows and asks for the user profile. The success callback puts the coupon count and points on
 * their rows and caches the response in UserSpreManager. Clicks are dispatched by view id: four
 * rows pass a newly built fragment to showFragment, and the coupon row starts CouponActivity_.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.AddressManageFragment_;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.fragments.IntegralFragment_;
import com.jq.mz.fragments.RemindSaleFragment_;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIconMine;
import com.jq.mz.views.widget.NavBar2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Title: 我的Activity
 * @Description: 我的Activity
 */

@EActivity(R.layout.activity_mycenter_go_shopping)
public class MyCenterGoShoppingActivity extends BaseActivity {


    /**
     * Rows itemIconTextIcon1 to 5 match, in order, the five cases of clickmethod; rows 4 and 5
     * also get right-hand text from the profile response.
     */
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.itemIconTextIcon1)
    ItemIconTextIconMine itemIconTextIconCollect;
    @ViewById(R.id.itemIconTextIcon2)
    ItemIconTextIconMine itemIconTextIconFoot;
    @ViewById(R.id.itemIconTextIcon3)
    ItemIconTextIconMine itemIconTextIconAddress;
    @ViewById(R.id.itemIconTextIcon4)
    ItemIconTextIconMine itemIconTextIconCoupon;
    @ViewById(R.id.itemIconTextIcon5)
    ItemIconTextIconMine itemIconTextIconIntegral;

    private UserInfoResponse userInfo;

    /**
     * Runs after field binding; the rows are titled before the profile request goes out.
     */
    @AfterViews
    void afterView(){
        initView();
        initData();
    }


    public void initView(){
        setSupportActionBar(mNavbar);
        // The left nav button closes this screen, after the superclass handler has run.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){

            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        // Each row takes a string-resource title and the same left width, 15 passed through
        // Utils.dip2px.
        itemIconTextIconCollect.setTitle(getString(R.string.tab_mine_collect));
        itemIconTextIconCollect.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconFoot.setTitle(getString(R.string.tab_mine_footprints));
        itemIconTextIconFoot.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconAddress.setTitle(getString(R.string.tab_mine_address));
        itemIconTextIconAddress.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconCoupon.setTitle(getString(R.string.tab_mine_coupon));
        itemIconTextIconCoupon.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconIntegral.setTitle(getString(R.string.tab_mine_integral));
        itemIconTextIconIntegral.setLeftWidth(Utils.dip2px(getActivity(),15));
    }


    public void initData() {
        getUserInfo();
    }

    /**
     * Fire-and-forget: the response is delivered to callback_getuserinfo through the
     * PostSubscriber wrapper.
     */
    private void getUserInfo(){
        UserManager.getUserInfo(new PostSubscriber<>().getSubscriber(callback_getuserinfo));
    }

    @Click({R.id.itemIconTextIcon1,R.id.itemIconTextIcon2,R.id.itemIconTextIcon3,R.id.itemIconTextIcon4,R.id.itemIconTextIcon5})
    public void clickmethod(View view){
        // Each tap builds a new fragment instance for the collect, footprint, address and points
        // rows; only the coupon row starts another activity.
        switch (view.getId()) {
            case R.id.itemIconTextIcon1:
                showFragment(RemindSaleFragment_.builder().build());
                break;
            case R.id.itemIconTextIcon2:
                showFragment(FootprintFragment_.builder().build());
                break;
            case R.id.itemIconTextIcon3:
                showFragment(AddressManageFragment_.builder().build());
                break;
            case R.id.itemIconTextIcon4:
                startActivity(new Intent(getActivity(), CouponActivity_.class));
                break;
            case R.id.itemIconTextIcon5:
                showFragment(IntegralFragment_.builder().build());
                break;

        }
    }



    /**
     * Exists from construction, before afterView sends the request. On success the response's
     * coupon count and integral become the right-hand text of rows 4 and 5, and the response is
     * then cached. On failure a fixed log line is written and the rows keep their earlier text.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse response) {
            userInfo=response;
            itemIconTextIconCoupon.setRightText(userInfo.getMemberCounponNum());
            itemIconTextIconIntegral.setRightText(userInfo.getMemberintegral());
            UserSpreManager.getInstance().setUserInfoResponseCache(userInfo);
        }

        @Override
        public void fialed(String msg, String detail) {
            LogUtil.E("fialed", "fialed");
        }
    };
}
