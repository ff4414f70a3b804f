/*
 * Builds the bottom part of a profile screen: five order-status entries, five shortcut entries, a
 * list of further items and an ad banner. afterView runs once after the views are found and sets
 * icons, labels and the order-status clicks. bind is then called with a MineBottomItemData to fill
 * the counts, the list and, only when the data is flagged, the banner. Order-status taps open
 * MyOrderActivity_ with a page index in the "curturnPage" extra, and most shortcuts show a
 * fragment through the hosting BaseActivity. The banner click handler reads the data and listener
 * stored by the latest bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.MyOrderActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MineItemAdapter;
import com.jq.mz.fragments.AddressManageFragment_;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.fragments.IntegralFragment_;
import com.jq.mz.fragments.RefundFragment_;
import com.jq.mz.fragments.RemindSaleFragment_;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.models.AdBrandModel;
import com.jq.mz.models.MineBottomItemData;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.views.widget.ItemMineIcTeIc;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_mine_bottom_item)
public class MineBottomViewHold extends LinearLayout {

    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewById(R.id.ictetc_accumulate_points)
    ItemMineIcTeIc ictetcAccumulatePoints;
    @ViewById(R.id.ictetc_coupon)
    ItemMineIcTeIc ictetcCoupon;
    @ViewById(R.id.ictetc_collection)
    ItemMineIcTeIc ictetcCollection;
    @ViewById(R.id.ictetc_footprint)
    ItemMineIcTeIc ictetcFootprint;
    @ViewById(R.id.ictetc_address)
    ItemMineIcTeIc ictetcAddress;
    @ViewById(R.id.itemIconTextView1)
    ItemMineIcTeIc itemIconTextView1;
    @ViewById(R.id.itemIconTextView2)
    ItemMineIcTeIc itemIconTextView2;
    @ViewById(R.id.itemIconTextView3)
    ItemMineIcTeIc itemIconTextView3;
    @ViewById(R.id.itemIconTextView4)
    ItemMineIcTeIc itemIconTextView4;
    @ViewById(R.id.itemIconTextView5)
    ItemMineIcTeIc itemIconTextView5;
    @ViewById(R.id.mBanner)
    Banner mBanner;

    /**
     * Kept for starting activities and reading strings; fragment shortcuts work only when this is
     * a BaseActivity, and otherwise those taps do nothing.
     */
    Context context;

    MineItemAdapter mineItemAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Set by bind and read later by the banner click handler, which checks for null in case a
     * click comes before any bind.
     */
    HomeMineAdapterClickListener adapterClickListener;
    /**
     * Created in afterView and used by bind to start the banner, so bind must not run before the
     * views are set up.
     */
    BannerUtil bannerUtil;
    /**
     * The data passed to the latest bind; the banner click handler indexes its ad list by banner
     * position.
     */
    MineBottomItemData data;

    public MineBottomViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public MineBottomViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @AfterViews
    void afterView() {
        // The banner helper is created and styled here, before any bind, so that bind only has to
        // attach a listener and hand it the ad list.
        bannerUtil = new BannerUtil(context, mBanner);
        bannerUtil.initBanner();
        bannerUtil.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);

        // Entries 1 to 3 and 5 are order states and entry 4 is refunds, so the page indexes below
        // are 1, 2 and 3 for entries 1 to 3 and 4 for entry 5, while entry 4 opens a fragment
        // instead.
        itemIconTextView1.setIcon(R.drawable.ic_pending_payment);
        itemIconTextView1.setText(context.getString(R.string.tab_ming_pending_payment));
        itemIconTextView2.setIcon(R.drawable.ic_to_be_delivered);
        itemIconTextView2.setText(context.getString(R.string.tab_ming_to_be_delivered));
        itemIconTextView3.setIcon(R.drawable.ic_to_be_received);
        itemIconTextView3.setText(context.getString(R.string.tab_ming_to_be_received));
        itemIconTextView5.setIcon(R.drawable.ic_to_be_comment);
        itemIconTextView5.setText(context.getString(R.string.tab_ming_to_be_comment));
        itemIconTextView4.setIcon(R.drawable.ic_refunds);
        itemIconTextView4.setText(context.getString(R.string.tab_ming_refunds));


        // The five shortcut entries get their labels at text size 11; their taps are routed to
        // clickmethod by the subclass, not set here.
        ictetcAccumulatePoints.setIcon(R.drawable.ico_mine_accumulate_points);
        ictetcAccumulatePoints.setText(context.getString(R.string.tab_mine_integral));
        ictetcAccumulatePoints.setTextSize(11);

        ictetcCoupon.setIcon(R.drawable.ico_mine_coupon);
        ictetcCoupon.setText(context.getString(R.string.tab_mine_coupon));
        ictetcCoupon.setTextSize(11);


        ictetcCollection.setIcon(R.drawable.ico_mine_collection);
        ictetcCollection.setText(context.getString(R.string.tab_mine_collect));
        ictetcCollection.setTextSize(11);


        ictetcFootprint.setIcon(R.drawable.ico_mine_foot_print);
        ictetcFootprint.setText(context.getString(R.string.tab_mine_footprints));
        ictetcFootprint.setTextSize(11);

        ictetcAddress.setIcon(R.drawable.ico_mine_address);
        ictetcAddress.setText(context.getString(R.string.tab_mine_address));
        ictetcAddress.setTextSize(11);
        // Pending payment opens the order screen on page 1; the whole-order entry in myorder uses
        // page 0.
        itemIconTextView1.setOnclickItemListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderActivity_.class);
                intent.putExtra("curturnPage", 1);
                context.startActivity(intent);
            }
        });
        itemIconTextView2.setOnclickItemListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyOrderActivity_.class);
                intent.putExtra("curturnPage", 2);
                context.startActivity(intent);
            }
        });
        itemIconTextView3.setOnclickItemListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyOrderActivity_.class);
                intent.putExtra("curturnPage", 3);
                context.startActivity(intent);
            }
        });
        // Refunds is shown as a fragment in the host activity rather than as an order page.
        itemIconTextView4.setOnclickItemListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(RefundFragment_.builder().build());
                }
            }
        });
        itemIconTextView5.setOnclickItemListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyOrderActivity_.class);
                intent.putExtra("curturnPage", 4);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills the view from one MineBottomItemData; position is not used. It must run after
     * afterView, since it needs bannerUtil and the looked-up views.
     */
    public void bind(MineBottomItemData mineBottomData, int position, HomeMineAdapterClickListener adapterClickListener) {
        this.data = mineBottomData;
        this.adapterClickListener = adapterClickListener;
        // A new adapter is attached on every call, replacing the one from any earlier bind, and it
        // forwards item clicks to the given listener.
        mineItemAdapter = new MineItemAdapter(adapterClickListener);
        // Turning off nested scrolling keeps this inner list from scrolling on its own inside the
        // outer scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mineItemAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        mineItemAdapter.addAll(mineBottomData.getItemModels());

        // Each order-status entry shows its count in a small circle; the refund entry shows the
        // customer-service count.
        itemIconTextView1.setCicleText(mineBottomData.getUnpaidCount());
        itemIconTextView2.setCicleText(mineBottomData.getShipmentPendingCount());
        itemIconTextView3.setCicleText(mineBottomData.getAfterReceivingCount());
        itemIconTextView4.setCicleText(mineBottomData.getCustomerServiceCount());
        itemIconTextView5.setCicleText(mineBottomData.getUnCommentCount());

        ictetcAccumulatePoints.setCicleText(mineBottomData.getMemberintegral());
        ictetcCoupon.setCicleText(mineBottomData.getMemberCounponNum());
        // The banner is rebuilt only when the data is flagged, and the flag is cleared at once.
        // For example, a first bind with the flag set and 3 ads shows a 3-item banner; binding the
        // same object again skips this block and leaves the banner as it was.
        if (mineBottomData.isUpdate()) {
            mineBottomData.setUpdate(false);
            // A null or empty ad list hides the banner completely, so it takes no space.
            if (mineBottomData.getResourceAdList() == null || mineBottomData.getResourceAdList().size() <= 0) {
                mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(View.VISIBLE);
                bannerUtil.setOnBannerListener(onBannerListener);
                List<UserInfoResponse.ResourceAd> resource = mineBottomData.getResourceAdList();
                List<BaseObjectBanner> ads = new ArrayList<>();
                // Ads are copied in list order, so banner position i matches
                // getResourceAdList().get(i), which the banner click handler relies on.
                for (UserInfoResponse.ResourceAd resourceAd : resource) {
                    AdBrandModel adBrandModel = new AdBrandModel();
                    adBrandModel.setId(resourceAd.getId());
                    adBrandModel.setLinkType(resourceAd.getLinkType());
                    adBrandModel.setLinkValue(resourceAd.getLinkValue());
                    adBrandModel.setPic(resourceAd.getPic());
                    ads.add(adBrandModel);
                }
                bannerUtil.startBanner(ads);
            }
        }
    }

    /**
     * The whole-order entry opens the order screen on page 0, the page before the four status
     * pages.
     */
    @Click(R.id.mid_my_order)
    void myorder() {
        Intent intent = new Intent(context, MyOrderActivity_.class);
        intent.putExtra("curturnPage", 0);
        context.startActivity(intent);
    }

    @Click(
            {
                    R.id.ictetc_accumulate_points,
                    R.id.ictetc_coupon,
                    R.id.ictetc_collection,
                    R.id.ictetc_footprint,
                    R.id.ictetc_address,
            })
    public void clickmethod(View v) {
        // The coupon shortcut starts CouponActivity_; the other four show a fragment through the
        // host BaseActivity.
        switch (v.getId()) {
            case R.id.ictetc_accumulate_points:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFragment(IntegralFragment_.builder().build());
                }
                break;
            case R.id.ictetc_coupon: {
                Intent intent = new Intent(context, CouponActivity_.class);
                context.startActivity(intent);
            }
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

    /**
     * Passes the original ResourceAd at the clicked position, not the AdBrandModel built from it.
     * With 3 ads, positions 0 to 2 are forwarded and any larger position is ignored.
     */
    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            if (adapterClickListener != null && data != null) {
                if (data.getResourceAdList().size() > position)
                    adapterClickListener.bundleClickListener(data.getResourceAdList().get(position));
            }
        }
    };
}
