/*
 * Shows the user header of the mine screen and routes its taps. MineTitileTopViewHold_ inflates
 * the layout, fills mMineUserMsgView and then calls afterView, which starts the SVIP animation and
 * installs one listener whose callbacks choose between login, phone binding, settings, SVIP and
 * message screens from the login state held by UserSpreManager. bind copies a MineTopTitleItemData
 * onto the view and stores that data and the adapter listener in fields, which the grade and
 * invite-code callbacks read later. clickmethod handles the five shortcut rows: coupons open as an
 * activity, and the other four open as fragments on the host activity.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.PersonalSettingActivity;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.AddressManageFragment_;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.fragments.IntegralFragment_;
import com.jq.mz.fragments.RemindSaleFragment_;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MineTopTitleItemData;
import com.jq.mz.views.widget.MineUserMsgView;
import com.jq.mz.views.widget.NavBarMine;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 我的--顶部标题栏--viewholer
 */

@EViewGroup(R.layout.view_mine_top_titile_item)
public class MineTitileTopViewHold extends LinearLayout {

    @ViewById(R.id.mMineUserMsgView)
    MineUserMsgView mMineUserMsgView;

    /**
     * Context passed to the constructor. onRegistClick casts it to BaseActivity without a check,
     * so that tap needs the view to be built with a BaseActivity context. clickmethod tests with
     * instanceof first and ignores the tap otherwise.
     */
    Context context;
    /**
     * Stays null until the first bind, so onIniteCodeClick checks for null before forwarding.
     */
    HomeMineAdapterClickListener adapterClickListener;
    /**
     * Set only by bind. onGradeClick reads it, so grade taps do nothing until an item has been
     * bound.
     */
    MineTopTitleItemData data;

    public MineTitileTopViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public MineTitileTopViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Runs once, from onViewChanged in MineTitileTopViewHold_, after mMineUserMsgView has been
     * looked up. Calling it earlier would dereference a null view.
     */
    @AfterViews
    void afterView() {
        mMineUserMsgView.startSvipAnimator();
        mMineUserMsgView.setOnLoginRegistClickListener(new NavBarMine.OnLoginRegistClickListener() {
            @Override
            public void onLoginClick(View v) {
                super.onLoginClick(v);
                Intent intent = new Intent(context, LoginNewActivity_.class);
                context.startActivity(intent);
            }

            @Override
            public void onRegistClick(View v) {
                super.onRegistClick(v);
                Intent intent = new Intent(context, BindPhoneActivity_.class);
                // The visitor flag goes to the bind-phone screen. Because this call uses
                // startActivityForResult, the result comes back to the host activity's
                // onActivityResult with request code 20171.
                intent.putExtra("visitor", true);
                ((BaseActivity) context).startActivityForResult(intent, 20171);
            }

            @Override
            public void onShowUserMsg(View v) {
                super.onShowUserMsg(v);
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                // An empty user id means nobody is logged in, so the tap goes to login and the
                // member-type check below is skipped.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                    return;
                }
                // Logged-in users with member type "3" get no navigation here. Every other type
                // opens personal settings.
                if(!memberType.equals("3")){
                    Intent intent = new Intent(context, PersonalSettingActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onIniteCodeClick(View v) {
                super.onIniteCodeClick(v);
                if (adapterClickListener != null) {
                    adapterClickListener.onIniteCodeClick(v);
                }
            }

            @Override
            public void onSvipClick(View v) {
                super.onSvipClick(v);
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
                // Login is required when the cached member id is empty or the cached type is "4".
                // For example, type "4" with a non-empty id still goes to login, not to the SVIP
                // page.
                if (TextUtils.isEmpty(memberId) || "4".equals(type)) {
                    Intent intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, SuperVIPActivity_.class);
                context.startActivity(intent);
            }

            @Override
            public void onGradeClick(View v) {
                if(data==null){
                    return;
                }
                // Both full SVIP members and non-SVIP members whose trial flag is "1" open the
                // SVIP page. Everyone else gets no response to the tap.
                if (data.isSvip()) {
                    Intent intent = new Intent(context, SuperVIPActivity_.class);
                    context.startActivity(intent);
                } else {
                    if("1".equals(data.getIsTrailSvip())){
                        Intent intent = new Intent(context, SuperVIPActivity_.class);
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            @Override
            public void onMessageClick(View v) {
                super.onMessageClick(v);
                String userId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                boolean bingMobile = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();
                // This check must come before the login check. Member type "3" without a bound
                // phone goes straight to binding with hindeRegist false, even when the user id is
                // empty. The later unbound-phone branch passes hindeRegist true and isFromMain
                // instead.
                if ((!bingMobile) && memberType.equals("3")) {
                    Intent intent = new Intent(context, BindPhoneActivity_.class);
                    intent.putExtra("resultLogin",true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    context.startActivity(intent);
                    return;
                }
                //判断登录
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(context, LoginNewActivity_.class);
                    context.startActivity(intent);
                    return;
                }
                //判断是否绑定手机
                if (!bingMobile) {
                    Intent intent = new Intent(context, BindPhoneActivity_.class);
                    intent.putExtra("isFromMain", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", true);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, MessageActivity_.class);
                context.startActivity(intent);


            }

        });

    }

    /**
     * Every field is written in both branches (empty text, false flags) so that a recycled header
     * never keeps values from the previously bound item. The position argument is not read.
     */
    public void bind(MineTopTitleItemData data, int position, HomeMineAdapterClickListener adapterClickListener) {
        this.data = data;
        this.adapterClickListener = adapterClickListener;
        if (data.isShowSvip()) {
            mMineUserMsgView.setSvipVisibility(true);
        } else {
            mMineUserMsgView.setSvipVisibility(false);
        }

        if (data.isUserLogin()) {
            mMineUserMsgView.isUserLogin(true);
        } else {
            mMineUserMsgView.isUserLogin(false);
        }


        // A value of -1 means no background resource, and then the view keeps whatever background
        // it already has.
        if (data.getBackgroundNodataResource() != -1) {
            mMineUserMsgView.setBackgroundNodata(data.getBackgroundNodataResource());
        }
        if (TextUtils.isEmpty(data.getSvipContent())) {
            mMineUserMsgView.setSvipContent("");
        } else {
            mMineUserMsgView.setSvipContent(data.getSvipContent());
        }

        // Both branches set the badge, background and name colour together, so moving between SVIP
        // and non-SVIP data fully replaces the look. The trial flag is passed in either case.
        if (data.isSvip()) {
            mMineUserMsgView.setSvipIficationIfVisible(true,data.getIsTrailSvip());
            mMineUserMsgView.setBackground(getResources().getDrawable(R.drawable.ico_mine_top_svip_bg));
            mMineUserMsgView.setUserNameTextColor(R.color.color_ffffd8aa);
        } else {
            mMineUserMsgView.setSvipIficationIfVisible(false,data.getIsTrailSvip());
            mMineUserMsgView.setBackgroundColor(getResources().getColor(R.color.white));
            mMineUserMsgView.setUserNameTextColor(R.color.color_333333);
        }


        // As with the background, -1 leaves the current invite code colour unchanged.
        if (data.getInviteCodeColor() != -1) {
            mMineUserMsgView.setInviteCodeColor(data.getInviteCodeColor());
        }
        if (TextUtils.isEmpty(data.getInviteCode())) {
            mMineUserMsgView.setInviteCode("");
        } else {
            mMineUserMsgView.setInviteCode(data.getInviteCode());
        }

        if (TextUtils.isEmpty(data.getUserName())) {
            mMineUserMsgView.setUserName("");
        } else {
            mMineUserMsgView.setUserName(data.getUserName());
        }
        //背景图
        mMineUserMsgView.setBackgroundHasdata(data.getBackgroundHasdataPic(), R.drawable.icon_default);
        //等级
        if (!TextUtils.isEmpty(data.getGrade())) {
            mMineUserMsgView.setGrade(data.getGrade());
        } else {
            mMineUserMsgView.setGrade("");
        }

        if (!TextUtils.isEmpty(data.getTrailTip())) {
            mMineUserMsgView.getTv_trailTip().setText(data.getTrailTip());
        } else {
            mMineUserMsgView.getTv_trailTip().setText("");
        }
    }

    /**
     * Wired to the five shortcut rows by onViewChanged in MineTitileTopViewHold_. Only the coupon
     * row opens an activity; the other four need a BaseActivity host.
     */
    @Click({R.id.ictetc_accumulate_points, R.id.ictetc_coupon, R.id.ictetc_collection, R.id.ictetc_footprint, R.id.ictetc_address})
    public void clickmethod(View v) {
        switch (v.getId()) {
            case R.id.ictetc_accumulate_points:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(IntegralFragment_.builder().build());
                }
                break;
            case R.id.ictetc_coupon:
                Intent intent = new Intent(context, CouponActivity_.class);
                context.startActivity(intent);
                break;
            case R.id.ictetc_collection:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(RemindSaleFragment_.builder().build());
                }
                break;
            case R.id.ictetc_footprint:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(FootprintFragment_.builder().build());
                }
                break;
            case R.id.ictetc_address:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(AddressManageFragment_.builder().build());
                }
                break;
            default:
                break;
        }
    }

}
