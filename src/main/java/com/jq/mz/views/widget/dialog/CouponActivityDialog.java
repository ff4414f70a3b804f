/*
 * Shows a full-width dialog at the bottom of the screen where the user picks coupons at cart
 * checkout. The given coupon list is copied and split into usable and unusable lists, and one tab
 * at a time is shown in a RecyclerView through CouponActivityAdapter. Each tap, routed through
 * adapterListener, changes selection on the copies only, then the coupon total and payable amount
 * in PayBottomView are recomputed. Only the confirm button writes selections back to the caller's
 * objects by id, fills the MYPlatformCouponsList summary and passes both to
 * GetCanUserCouponListener. setList reloads data and setCurturnTime re-checks validity windows;
 * both work on views built in onCreate.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.adapters.CouponActivityAdapter;
import com.jq.mz.interfaces.CouponSelectShopcarListener;
import com.jq.mz.interfaces.GetCanUserCouponListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.models.PlatformCouponsList;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.PayBottomView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CouponActivityDialog extends Dialog {
    private RelativeLayout rlSpecialBusnis;
    private ImageView ivSpecialSelect;
    private Context mContext;
    private PayBottomView mPayBottomView;
    /**
     * Order amount as a decimal string; it is parsed with Double.valueOf on every total
     * computation, so it must hold a number.
     */
    private String lastMoney;
    /**
     * Copies of coupons not flagged usable; on the unusable tab they are grouped by time window.
     */
    private List<PlatformCouponsList> canNotuserCoupon = new ArrayList<>();
    /**
     * Copies of usable coupons; all selection changes happen on these, never on the caller's
     * objects.
     */
    private List<PlatformCouponsList> canuserCoupon = new ArrayList<>();
    private CouponActivityAdapter adapter;
    /**
     * Sum of the discounts of selected usable coupons, rebuilt from zero on every recompute.
     */
    private double couponMoney = 0;
    /**
     * Extra amount taken off the payable total together with couponMoney.
     */
    private double deductMoney = 0;
    private TextView tv_coupon_canser;
    private TextView tv_coupon_unuser;
    private TextView tv_select_coupon;
    private TextView tv_unselect_coupon;
    /**
     * The caller's own list, not a copy; its entries get their selection updated in place on
     * confirm.
     */
    private List<PlatformCouponsList> initData;
    private GetCanUserCouponListener mListener;
    ViewStub stubEmpty;
    /**
     * Mirrors the flag kept in UserSpreManager; toggled by the special-business row.
     */
    private boolean specialBusiness = false;
    /**
     * Current time in milliseconds as a string, stored by setCurturnTime.
     */
    private String curturnTime;
    /**
     * True while the usable tab is shown, false on the unusable tab; decides how each redraw
     * rebuilds the list.
     */
    private boolean isLoadCanuseCoupon = true;
    private MYPlatformCouponsList couponModel;

    /**
     * Each coupon is copied with copyCoupon so toggling inside the dialog leaves the caller's
     * objects alone until confirm. Pre-selected usable coupons seed couponMoney here through
     * getMoney. Views do not exist yet; they are looked up in onCreate.
     */
    public CouponActivityDialog(final Context context, final List<PlatformCouponsList> couponList, final String lastMoney,
                                final MYPlatformCouponsList couponModel, final double deductMoney, final GetCanUserCouponListener mListener) {
        super(context, R.style.MyDialogTheme);
        initData = couponList;
        canNotuserCoupon.clear();
        canuserCoupon.clear();
        couponMoney = 0;
        // A null couponList throws NullPointerException here.
        for (PlatformCouponsList platformCouponsList : initData) {
            PlatformCouponsList muUser = new PlatformCouponsList();
            muUser.copyCoupon(platformCouponsList);
            if (platformCouponsList.isCanUser())
            {
                canuserCoupon.add(muUser);
                if (platformCouponsList.isSelect())
                    couponMoney += platformCouponsList.getMoney();
            }
            else {
                canNotuserCoupon.add(muUser);
            }
        }
        this.lastMoney = lastMoney;
        this.deductMoney = deductMoney;
        this.mContext = context;
        this.mListener = mListener;
        this.couponModel = couponModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.dialog_coupon_shoppincart);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        rlSpecialBusnis = findViewById(R.id.rl_special_busnis);
        ivSpecialSelect = findViewById(R.id.iv_special_select);
        RecyclerView mRecycleView = findViewById(R.id.mRecycleView);
        ImageView imageView7 = findViewById(R.id.imageView7);//关闭
        mPayBottomView = findViewById(R.id.mPayBottomView);
        RelativeLayout rela_usered = findViewById(R.id.rela_usered);//可用
        tv_coupon_canser = findViewById(R.id.tv_coupon_canser);
        RelativeLayout rela_unusered = findViewById(R.id.rela_unusered);//不可用
        tv_coupon_unuser = findViewById(R.id.tv_coupon_unuser);
        tv_select_coupon = findViewById(R.id.tv_select_coupon);
        tv_unselect_coupon = findViewById(R.id.tv_unselect_coupon);
        stubEmpty = findViewById(R.id.mViewStub);

        mPayBottomView.setTextTotalDes("合计:");
        // First total is lastMoney minus coupon and deduction, e.g. "100" with 20 and 5 gives 75;
        // later refreshes go through setMoneyAndCouponMoney.
        mPayBottomView.setTotalMoney("¥"+ Tool.formatPrice(Double.valueOf(lastMoney) - couponMoney-deductMoney,2));
        mPayBottomView.setFreightTextView("优惠("+Tool.formatPrice(couponMoney,2)+"元)");
        mPayBottomView.setJiesuanTextView("确认");

        // adapterListener is a field initialised before the constructor body runs, so it is ready
        // here.
        adapter = new CouponActivityAdapter( adapterListener);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);

        adapter.clear();
        // Highest discount first, see CouponComparatorValues.
        Collections.sort(canuserCoupon,new CouponComparatorValues());
        adapter.addAll(canuserCoupon);
        // With false the adapter is not rebuilt; this only recomputes couponMoney from
        // getCouponMoney of the selected copies and refreshes the bottom bar.
        getCouponMoney(false);
        if (adapter.size() == 0) showEmptyView();
        else hideEmptyView();

        // Tab labels cap the count: 120 coupons show "(99+)", 5 show "(5)".
        String useSize;
        if (canuserCoupon.size() > 99) useSize = "可用优惠券(99+)";
        else useSize = "可用优惠券(" + canuserCoupon.size() + ")";
        String unSize;
        if (canNotuserCoupon.size() > 99) unSize = "不可用优惠券(99+)";
        else unSize = "不可用优惠券(" + canNotuserCoupon.size() + ")";

        // The active tab is drawn dark and bold, the other grey and regular; the special-business
        // row and the select hint appear only on the usable tab.
        if (isLoadCanuseCoupon)
        {
            tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_coupon_canser.getPaint().setFakeBoldText(true);
            tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_coupon_unuser.getPaint().setFakeBoldText(false);
            rlSpecialBusnis.setVisibility(couponModel.isHasSpecialBusiness() ?View.VISIBLE:View.GONE);
            tv_select_coupon.setVisibility(View.VISIBLE);
            tv_unselect_coupon.setVisibility(View.GONE);
        }
        else
        {
            rlSpecialBusnis.setVisibility(View.GONE);
            tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_coupon_canser.getPaint().setFakeBoldText(false);
            tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_coupon_unuser.getPaint().setFakeBoldText(true);
            tv_select_coupon.setVisibility(View.GONE);
            tv_unselect_coupon.setVisibility(View.VISIBLE);

        }
        tv_coupon_canser.setText(useSize);
        tv_coupon_unuser.setText(unSize);

        // The toggle starts from the shared UserSpreManager value; each tap flips it, saves it
        // back and reports it through chageSpecialState.
        specialBusiness = UserSpreManager.getInstance().isSpecialBusiness();
        ivSpecialSelect.setImageDrawable(specialBusiness ? mContext.getResources().getDrawable(R.drawable.icon_shopcart_specialbis_select):
                mContext.getResources().getDrawable(R.drawable.icon_shopcart_specialbis_unselect));
        rlSpecialBusnis.setOnClickListener(v -> {
            specialBusiness = !specialBusiness;
            ivSpecialSelect.setImageDrawable(specialBusiness ? mContext.getResources().getDrawable(R.drawable.icon_shopcart_specialbis_select):
                    mContext.getResources().getDrawable(R.drawable.icon_shopcart_specialbis_unselect));
            UserSpreManager.getInstance().setSpecialBusiness(specialBusiness);
            mListener.chageSpecialState(specialBusiness);
        });
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Going back to the usable tab re-sorts the copies and reloads them, keeping their current
        // selection.
        rela_usered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_coupon_canser.getPaint().setFakeBoldText(true);
                tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_coupon_unuser.getPaint().setFakeBoldText(false);
                tv_select_coupon.setVisibility(View.VISIBLE);
                tv_unselect_coupon.setVisibility(View.GONE);
                adapter.clear();
                rlSpecialBusnis.setVisibility(couponModel.isHasSpecialBusiness() ?View.VISIBLE:View.GONE);
                Collections.sort(canuserCoupon,new CouponComparatorValues());
                adapter.addAll(canuserCoupon);
                isLoadCanuseCoupon = true;

                if (adapter.size() == 0) showEmptyView();
                else hideEmptyView();
            }
        });
        // The adapter is cleared first because setUnablePlatCouponAdapter appends rather than
        // replaces.
        rela_unusered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_coupon_canser.getPaint().setFakeBoldText(false);
                tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_coupon_unuser.getPaint().setFakeBoldText(true);
                tv_select_coupon.setVisibility(View.GONE);
                tv_unselect_coupon.setVisibility(View.VISIBLE);
                rlSpecialBusnis.setVisibility(View.GONE);
                adapter.clear();
                setUnablePlatCouponAdapter();
                isLoadCanuseCoupon = false;

            }
        });
        mPayBottomView.setOnJieSuanLisetener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no initData nothing is written back and the dialog stays open.
                if (initData==null)return;
                // Copies selection back by matching ids, comparing every original with every copy;
                // ids must be non-null because equals is called on them.
                for (PlatformCouponsList platformCouponsList:initData)
                    for (PlatformCouponsList myCoupon :canuserCoupon)
                        if (platformCouponsList.getId().equals(myCoupon.getId()))
                            platformCouponsList.setSelect(myCoupon.isSelect());
                for (PlatformCouponsList platformCouponsList:initData)
                    for (PlatformCouponsList myCoupon :canNotuserCoupon)
                        if (platformCouponsList.getId().equals(myCoupon.getId()))
                            platformCouponsList.setSelect(myCoupon.isSelect());
                // Type "1" coupons give the single platform coupon: if several were selected, the
                // last one in initData wins. Type "2" coupons are summed as merchant discounts.
                String selectid = "";
                double couponMoneys = 0;
                int canuse = 0;
                double canuserPooll = 0;
                boolean isSuperPose = false;
                for (PlatformCouponsList platformCouponsList:initData)
                {
                    // Counts coupons by the flags in initData; setCurturnTime changes only the
                    // copies, so those changes are not counted here.
                    if (platformCouponsList.isCanUser())
                        canuse++;
                    if (platformCouponsList.getCouponType().equals("1"))
                    {
                        if (platformCouponsList.isSelect())
                        {
                            selectid = platformCouponsList.getId();
                            isSuperPose = platformCouponsList.getCanSuperpose().equals("1");
                            canuserPooll = platformCouponsList.getCouponMoney();//获取平台优惠卷优惠的金额
                        }
                    }
                    else  if (platformCouponsList.getCouponType().equals("2"))
                    {
                        if (platformCouponsList.isSelect())
                            couponMoneys += platformCouponsList.getCouponMoney();//获取商家优惠卷优惠的金额
                    }
                }

                couponModel.setCanCuseCoupon(canuse);
                couponModel.setCanUserAdcatoryCounponMoney(couponMoneys);
                couponModel.setCanUserPlatCouponMoney(canuserPooll);
                couponModel.setPlatCouponId(selectid);
                couponModel.setCanSuperpose(isSuperPose);

                // The listener receives the same initData list that was just updated, then the
                // dialog closes.
                mListener.getCouponList(initData,couponModel);
                dismiss();
            }
        });

    }


    /**
     * Refreshes the bottom bar from lastMoney, couponMoney and deductMoney. Totals at or below
     * zero show "¥0", e.g. "30" minus 25 minus 10 is -5. Otherwise the two subtractions go through
     * MathTool.subDouble one after the other, e.g. 100 - 20 - 5 = 75.
     */
    private void setMoneyAndCouponMoney() {

        // Returns early before onCreate, when the views do not exist yet.
        if (mPayBottomView==null)return;
        //得到实际金额
        if (Double.valueOf(lastMoney)- couponMoney - deductMoney<=0)
            mPayBottomView.setTotalMoney("¥0");
        else
        {
            double lastMoneys = MathTool.subDouble(Double.valueOf(lastMoney),couponMoney);
            lastMoneys = MathTool.subDouble(lastMoneys,deductMoney);
            mPayBottomView.setTotalMoney("¥"+Tool.formatPrice(lastMoneys,2));
        }

        mPayBottomView.setFreightTextView("优惠("+Tool.formatPrice(couponMoney,2)+"元)");

    }

    /**
     * Anchors the window at the bottom, full width and as tall as its content, then applies the
     * attributes with onWindowAttributesChanged.
     */
    private void setViewLocation() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    /**
     * Reloads the dialog with new data and always switches back to the usable tab. adapter and the
     * tab views are used without null checks, so this must run after onCreate. Pre-selected usable
     * coupons are summed here through getCouponMoney.
     */
    public void setList(List<PlatformCouponsList> list,String lastM,MYPlatformCouponsList couponModel, double deductMoney) {
        this.couponModel = couponModel;
        this.deductMoney = deductMoney;
        canNotuserCoupon.clear();
        canuserCoupon.clear();
        isLoadCanuseCoupon = true;
        couponMoney = 0;
        for (PlatformCouponsList platformCouponsList: list) {
            PlatformCouponsList muUser = new PlatformCouponsList();
            muUser.copyCoupon(platformCouponsList);
            if (platformCouponsList.isCanUser())
            {
                canuserCoupon.add(muUser);
                if (platformCouponsList.isSelect())
                    couponMoney += platformCouponsList.getCouponMoney();
            }
            else {
                canNotuserCoupon.add(muUser);
            }
        }

        adapter.clear();
        Collections.sort(canuserCoupon,new CouponComparatorValues());
        adapter.addAll(canuserCoupon);
        if (adapter.size() == 0) showEmptyView();
        else hideEmptyView();
        // lastMoney has to be set before setMoneyAndCouponMoney, which parses it.
        lastMoney = lastM;
        setMoneyAndCouponMoney();


        String useSize;
        if (canuserCoupon.size() > 99) useSize = "可用优惠券(99+)";
        else useSize = "可用优惠券(" + canuserCoupon.size() + ")";
        String unSize;
        if (canNotuserCoupon.size() > 99) unSize = "不可用优惠券(99+)";
        else unSize = "不可用优惠券(" + canNotuserCoupon.size() + ")";

        // isLoadCanuseCoupon was set to true above, so the first branch is always taken here.
        if (isLoadCanuseCoupon)
        {
            tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_coupon_canser.getPaint().setFakeBoldText(true);
            tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_coupon_unuser.getPaint().setFakeBoldText(false);
            rlSpecialBusnis.setVisibility(couponModel.isHasSpecialBusiness() ?View.VISIBLE:View.GONE);
            tv_select_coupon.setVisibility(View.VISIBLE);
            tv_unselect_coupon.setVisibility(View.GONE);
        }
        else
        {
            tv_coupon_canser.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_coupon_canser.getPaint().setFakeBoldText(false);
            tv_coupon_unuser.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_coupon_unuser.getPaint().setFakeBoldText(true);
            rlSpecialBusnis.setVisibility(View.GONE);
            tv_select_coupon.setVisibility(View.GONE);
            tv_unselect_coupon.setVisibility(View.VISIBLE);
        }
        tv_coupon_canser.setText(useSize);
        tv_coupon_unuser.setText(unSize);

    }

    //检查优惠卷的使用时间
    public void setCurturnTime(String curturnTime) {
        // The time is stored in every case, but usable coupons are re-checked only while the
        // dialog is showing.
        this.curturnTime = curturnTime;
        if (!isShowing()) return;
        List<PlatformCouponsList> replaceList = new ArrayList<>();
        // Expired usable coupons are marked unusable and unselected, and added to the unusable
        // list. They are taken out of canuserCoupon below, not while this loop runs.
        for (PlatformCouponsList platformCouponsList: canuserCoupon)
        {
            if (!timeCanUseCoupon(curturnTime,platformCouponsList.getExpiryBeginDate(),platformCouponsList.getExpiryEndDate()))
            {
                platformCouponsList.setCanUser(false);
                platformCouponsList.setSelect(false);
                canNotuserCoupon.add(platformCouponsList);
            }
        }
        // Keeps the coupons still flagged usable after the expiry pass above.
        for (PlatformCouponsList platformCouponsList: canuserCoupon)
        {
            if (platformCouponsList.isCanUser()) replaceList.add(platformCouponsList);
        }
        // The lists and totals are rebuilt only when something expired, e.g. 5 usable with 2
        // expired leaves 3, so the sizes differ.
        if (replaceList.size()!=canuserCoupon.size())
        {
            couponMoney = 0;
            canuserCoupon.clear();
            canuserCoupon.addAll(replaceList);
            replaceList.clear();
            if (adapter!=null)
            {
                adapter.clear();
                // Redraws whichever tab is active, so the expired coupons also appear on the
                // unusable tab when it is shown.
                if (isLoadCanuseCoupon) {
                    Collections.sort(canuserCoupon,new CouponComparatorValues());
                    adapter.addAll(canuserCoupon);
                    if (adapter.size() == 0) showEmptyView();
                    else hideEmptyView();
                }
                else setUnablePlatCouponAdapter();

            }
            // Expired coupons were deselected, so they drop out of the recomputed discount.
            for (PlatformCouponsList platformCouponsList: canuserCoupon)
            {
                if (platformCouponsList.isSelect()&&platformCouponsList.isCanUser())
                    couponMoney += platformCouponsList.getMoney();
            }
            setMoneyAndCouponMoney();
        }
    }


    /**
     * Builds a mixed list of String header rows, each followed by its coupons. Coupons inside
     * their window, checked against their own getCurrentDate, go under the first header; those
     * outside it go under the second. Items are appended, so callers clear the adapter first.
     */
    private void setUnablePlatCouponAdapter() {
        List<Object> list = new ArrayList<>(canNotuserCoupon.size());
        List<PlatformCouponsList> canUseTime = new ArrayList<>();
        List<PlatformCouponsList> canUseTIMe3 = new ArrayList<>();
        for (PlatformCouponsList platformCouponsList : canNotuserCoupon)
        {
            //过滤时间不可用的数据
            if (!timeCanUseCoupon(platformCouponsList.getCurrentDate() ,platformCouponsList.getExpiryBeginDate(),platformCouponsList.getExpiryEndDate()))
            {
                canUseTIMe3.add(platformCouponsList);
            }
            else {
                canUseTime.add(platformCouponsList);
            }

        }
        // A header is added only when its group has coupons; if both groups are empty the list
        // stays empty and the empty view shows.
        if (canUseTime.size()>0)
        {
            list.add("结算商品中没有符合条件的商品");
            list.addAll(canUseTime);
        }
        if (canUseTIMe3.size()>0)
        {
            list.add("优惠券使用日期不符");
            list.addAll(canUseTIMe3);
        }
        adapter.addAll(list);
        if (adapter.size() == 0) showEmptyView();
        else hideEmptyView();
    }

    /**
     * Same grouping as setUnablePlatCouponAdapter, but replaceAll swaps the content, so no clear
     * is needed; it redraws the unusable tab after a tap.
     */
    private void replaceUnablePlatCouponAdapter()
    {
        List<Object> list = new ArrayList<>(canNotuserCoupon.size());
        List<PlatformCouponsList> canUseTime = new ArrayList<>();
        List<PlatformCouponsList> canUseTIMe3 = new ArrayList<>();
        for (PlatformCouponsList platformCouponsList : canNotuserCoupon)
        {
            //过滤时间不可用的数据
            if (!timeCanUseCoupon(platformCouponsList.getCurrentDate() ,platformCouponsList.getExpiryBeginDate(),platformCouponsList.getExpiryEndDate()))
            {
                canUseTIMe3.add(platformCouponsList);
            }
            else {
                canUseTime.add(platformCouponsList);
            }

        }
        if (canUseTime.size()>0)
        {
            list.add("结算商品中没有符合条件的商品");
            list.addAll(canUseTime);
        }
        if (canUseTIMe3.size()>0)
        {
            list.add("优惠券使用日期不符");
            list.addAll(canUseTIMe3);
        }
        adapter.replaceAll(list);

        if (adapter.size() == 0) showEmptyView();
        else hideEmptyView();
    }

    /**
     * All three values are millisecond timestamps parsed as long and cut to whole seconds; the
     * current second must lie strictly between start and end. Example: start 1000000, end 5000000,
     * current 3000500 give 1000, 5000 and 3000, so true. An empty end becomes 0, so any positive
     * current time fails. A null, empty or non-numeric curShopTime throws NumberFormatException.
     */
    private boolean timeCanUseCoupon(String curShopTime,String start,String  end){
        if (TextUtils.isEmpty(start))//开始时间
        {
            start = "0";
        }
        if (TextUtils.isEmpty(end))//结束时间
        {
            end = "0";
        }
        long startLong = Long.valueOf(start)/1000;
        long endLong = Long.valueOf(end)/1000;
        long currentLong = Long.valueOf(curShopTime)/1000;
        return currentLong > startLong && currentLong < endLong;
    }

    /**
     * 适配器选择不再在这里处理，使用接口回调放到，dialog里面处理了
     */
    CouponSelectShopcarListener adapterListener = new CouponSelectShopcarListener() {
        // initListData always returns true, so getCouponMoney runs with true here as well as
        // inside it.
        @Override
        public void getPlatCoupon(PlatformCouponsList platformCouponsList) {
            boolean mark = initListData(platformCouponsList);
            getCouponMoney(mark);
        }

    };

    /**
     * 切换点击的优惠券的选中状态，其余的取消选中
     */
    private boolean initListData( PlatformCouponsList platformCouponsList) {
        // Keeps at most one coupon selected: the tapped one flips and all others are cleared. With
        // A selected, tapping B leaves only B; tapping B again leaves none. Matching is by id
        // against the copies.
        for (PlatformCouponsList myCoupon :canuserCoupon)
            if (myCoupon.getId().equals(platformCouponsList.getId()))
            {
                myCoupon.setSelect(!myCoupon.isSelect());//点击处理自己
            }
            else
            {
                myCoupon.setSelect(false);
            }

        getCouponMoney(true);
        return true;

    }

    /**
     * With isChecked and an adapter, the active tab is redrawn through replaceAll first. Then
     * couponMoney is always rebuilt from getCouponMoney of the selected usable copies, and the
     * bottom bar is refreshed.
     */
    private void getCouponMoney( boolean isChecked) {
        couponMoney = 0;
        if (isChecked&&adapter!=null) {
            if (isLoadCanuseCoupon) {
                Collections.sort(canuserCoupon,new CouponComparatorValues());
                List<Object> data = new ArrayList<>();
                data.addAll(canuserCoupon);
                adapter.replaceAll(data);
                if (adapter.size() == 0) showEmptyView();
                else hideEmptyView();
            }
            else replaceUnablePlatCouponAdapter();
        }
        for (PlatformCouponsList platformCouponsList: canuserCoupon)
        {
            if (platformCouponsList.isSelect()&&platformCouponsList.isCanUser())
                couponMoney += platformCouponsList.getCouponMoney();
        }
        setMoneyAndCouponMoney();
    }

    //选择平台优惠卷不能使订单没钱
    private boolean couponMoneyMinSelectCoupon1(PlatformCouponsList  mPlatformCouponsList) {
        double couponMoneys = 0;
        for (PlatformCouponsList platformCouponsList: canuserCoupon) {
            if (platformCouponsList.isSelect() && platformCouponsList.isCanUser())
                couponMoneys += platformCouponsList.getMoney();
        }
        double carShopTime =  Double.valueOf(lastMoney)- couponMoneys;
        return carShopTime < mPlatformCouponsList.getMinimum();

    }


    //选择平台优惠卷不能叠加，选择剩下的优惠卷不能使订单没钱
    private void couponMoneyMinSelectCoupon(PlatformCouponsList  mPlatformCouponsList) {
        double couponMoneys = 0;
        for (PlatformCouponsList platformCouponsList: canuserCoupon) {
            if (platformCouponsList.isSelect() && platformCouponsList.isCanUser())
                couponMoneys += platformCouponsList.getMoney();
        }
        boolean needMinmum = Double.valueOf(lastMoney) - couponMoneys>= mPlatformCouponsList.getMinimum();
        mPlatformCouponsList.setSelect(true);
        if (!needMinmum) {
            for (PlatformCouponsList platformCouponsList : canuserCoupon ) {
                if (!platformCouponsList.isSelect() || !platformCouponsList.isCanUser()) {
                    continue;
                }
                if (!platformCouponsList.getId().equals(platformCouponsList.getId()))
                    platformCouponsList.setSelect(false);
            }
        }
    }

    //最低金额（优惠政策元）	元（需要超过最低消费的是平台优惠）
    private boolean canUserPlatCoupont(final PlatformCouponsList mPlatformCouponsList) {

        double couponMoneys = 0;
        for (PlatformCouponsList platformCouponsList: canuserCoupon) {
            if (platformCouponsList.getCouponType().equals("2") && platformCouponsList.isCanUser() && platformCouponsList.isSelect() )
                couponMoneys += platformCouponsList.getMoney();
        }
        double carShopTime =  Double.valueOf(lastMoney) - couponMoneys;
        return carShopTime >= mPlatformCouponsList.getMinimum();
    }


    /**
     * Inflated from the ViewStub on first use; a ViewStub can be inflated only once, so the
     * returned view is kept and reused.
     */
    private View emptyView;

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
            final ImageView ivIcon = emptyView.findViewById(R.id.imageView50);
            final TextView tvMessage = emptyView.findViewById(R.id.textView191);
            ivIcon.setImageResource(R.drawable.bg_coupon_empty);
            tvMessage.setText("您当前还没有优惠券");
        }
    }


    private void hideEmptyView() {
        // Does nothing until the empty view has been inflated.
        if (null != emptyView) emptyView.setVisibility(View.GONE);
    }

    //按优惠金额从高到低排序
    private class CouponComparatorValues implements Comparator<PlatformCouponsList> {

        @Override
        public int compare(PlatformCouponsList o1, PlatformCouponsList o2) {
            // Sorts by discount, largest first: 10 and 5 put 10 first, and equal values return 0,
            // so Collections.sort keeps their existing order.
            double mo1 = o1.getCouponMoney();
            double mo2 = o2.getCouponMoney();
            if (mo1 < mo2)
            {
                return 1;
            } else if (mo1 > mo2)
            {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
