/*
 * Shows a user's coupons, or one empty-state row, in a RecyclerView. getItemViewType splits items
 * into coupon rows (CouponResponst) and the empty row. onBindView binds coupons with couponStatus
 * and couponViewType; for an EmptyPage it sizes the row to fill the screen and picks its message
 * from couponStatus. couponStatus should be set through setCouponStatus before rows are bound, or
 * the empty row gets no status message. A tap on a coupon's action goes to CouponViewListener in
 * the gift style and to AdapterClickListener otherwise.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CouponHold;
import com.jq.mz.adapters.viewholder.CouponHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.models.responses.CouponResponst;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

/**
 * 优惠券的适配类
 */
public class CouponAdapter extends BaseRecyclerAdapter<Object, View> {

    private final int CouponType = 1;

    private final int Empty = 4;

    private AdapterClickListener adapterClickListener;

    private PageExtraListener pageExtraListener;

    private Activity activity;

    private String couponStatus;//1 已领取 2已使用 3已过期

    /**
     * Row style, COUPONVIEWTYPE_DEFAULT or COUPONVIEWTYPE_PERSENT; it is fixed at construction.
     */
    private String couponViewType;

    public static final String COUPONVIEWTYPE_DEFAULT = "1001";

    //优惠券中心需要赠送的样式
    public static final String COUPONVIEWTYPE_PERSENT = "1002";

    private CouponViewListener couponViewListener;

    public CouponAdapter(AdapterClickListener adapterClickListener, PageExtraListener pageExtraListener, Activity activity, String couponViewType) {
        this.pageExtraListener = pageExtraListener;
        this.adapterClickListener = adapterClickListener;
        this.activity = activity;
        this.couponViewType = couponViewType;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // getItemViewType here only returns CouponType or Empty, so this class never reaches the
        // null branch.
        if (viewType == CouponType) {
                return CouponHold_.build(parent.getContext());
        } else if (viewType == Empty) {
                return EmptyViewHold_.build(parent.getContext());
        } else {
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a CouponResponst maps to Empty, but onBindView only fills the row
        // in when the item is an EmptyPage.
        Object o = get(position);
        if (o instanceof CouponResponst) {
            return CouponType;
        } else {
            if (o instanceof EmptyPage) {
                return Empty;
            }
            return Empty;
        }
    }

    @Override
    protected void onBindView(final View view, final Object object, int position) {
        if (object instanceof CouponResponst) {
            ((CouponHold) view).bind((CouponResponst) object, position, couponStatus, couponViewType);
            view.findViewById(R.id.userIntent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the gift style the coupon goes to couponViewListener; otherwise the whole
                    // item goes to adapterClickListener. Either callback is skipped when it is
                    // null.
                    if (COUPONVIEWTYPE_PERSENT.equals(couponViewType)) {//优惠券中心的赠送功能
                        if (couponViewListener != null) {
                            couponViewListener.canGiveCouponListen((CouponResponst) object);
                        }
                    } else {
                        if (adapterClickListener != null) {
                            adapterClickListener.setOnViewClickListener(object);
                        }

                    }

                }
            });
        } else if (object instanceof EmptyPage) {
            EmptyViewHold v = (EmptyViewHold) view;
            v.getTv_descrip();
            v.getTxtGoshopping();
            v.getIv_descrip().setImageResource(R.drawable.bg_coupon_empty);
            ViewGroup.LayoutParams layoutParamsv = v.getRlRoot().getLayoutParams();
            // The empty row is stretched to the full screen width.
            layoutParamsv.width = Tool.getScreenWidth(activity);
            v.getRlRoot().setLayoutParams(layoutParamsv);
            // The height is the screen height without the virtual keyboard, minus a dp offset that
            // depends on status and style. The offset is 128 dp for unused coupons in the gift
            // style, 220 dp for unused coupons otherwise, and 105 dp for used or expired ones.
            // Example: with 1920 px of height and 220 dp equal to 660 px, the row is 1260 px tall.
            // Any other status leaves the height and the text unchanged.
            if ("1".equals(couponStatus)) {//未使用优惠券
                if (COUPONVIEWTYPE_PERSENT.equals(couponViewType)) {
                    layoutParamsv.height = Tool.getScreenHeightWithoutVirtualkeyboard(activity) - Utils.dip2px(activity, 128);
                    v.bind("大量优惠券等你领，快去领券中心看看");
                } else {
                    layoutParamsv.height = Tool.getScreenHeightWithoutVirtualkeyboard(activity) - Utils.dip2px(activity, 220);
                    v.bind("大量优惠券等你领，快去领券中心看看");
                }
            } else if ("2".equals(couponStatus)) {
                layoutParamsv.height = Tool.getScreenHeightWithoutVirtualkeyboard(activity) - Utils.dip2px(activity, 105);
                v.bind("还未使用任何优惠券哦！");
            } else if ("3".equals(couponStatus)) {
                layoutParamsv.height = Tool.getScreenHeightWithoutVirtualkeyboard(activity) - Utils.dip2px(activity, 105);
                v.bind("没有失效的优惠券哦！");
            }
            // The return code marked as a network error replaces the status text with a retry
            // message and adds a refresh action that goes to pageExtraListener.
            if ("1000".equals(((EmptyPage) object).getReturnCode())) {//网络异常
                v.setEmptyContent("点击刷新", pageExtraListener);
                v.bind("您的网络好像不太给力，请稍后重试");
            }
        }
    }

    public AdapterClickListener getAdapterClickListener() {
        return adapterClickListener;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    //对赠送样式view的回调接口设置
    public void setCouponViewListener(CouponViewListener couponViewListener) {
        this.couponViewListener = couponViewListener;
    }


    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    /**
     * 赠送样式下点击优惠券时的回调
     */
    public interface CouponViewListener {
        void canGiveCouponListen(CouponResponst model);
    }
}
