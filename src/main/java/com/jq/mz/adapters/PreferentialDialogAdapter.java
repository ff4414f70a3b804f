/*
 * Fills a promotions dialog with a mixed list of rows and picks each row's view type from the
 * item's class. The row kinds are promotional activities, a PreferentialDialogModel item, coupons
 * that can be claimed, coupons already claimed, and coupon bundles holding one, two or three
 * coupons. getItemViewType and onCreateItemView choose the holder, and onBindView binds it with
 * the shared PreferentialDialogClickListener. During binding it remembers the first position of
 * claimable and of claimed coupons, and the coupon holders receive these along with the list size.
 * The two update methods mark one coupon as claimed in place and refresh only its row with a "1"
 * payload.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.NewExclusiveViewHold;
import com.jq.mz.adapters.viewholder.NewExclusiveViewHold_;
import com.jq.mz.adapters.viewholder.PreferentialDialogCouponHold;
import com.jq.mz.adapters.viewholder.PreferentialDialogCouponHold_;
import com.jq.mz.adapters.viewholder.PromotionalActivitiesViewHold;
import com.jq.mz.adapters.viewholder.PromotionalActivitiesViewHold_;
import com.jq.mz.adapters.viewholder.TrailerCouponFirstVH;
import com.jq.mz.adapters.viewholder.TrailerCouponFirstVH_;
import com.jq.mz.adapters.viewholder.TrailerCouponSecondVH;
import com.jq.mz.adapters.viewholder.TrailerCouponSecondVH_;
import com.jq.mz.adapters.viewholder.TrailerCouponThirdVH;
import com.jq.mz.adapters.viewholder.TrailerCouponThirdVH_;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.network.models.responses.CouponSimpleView;

public class PreferentialDialogAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View-type codes; getItemViewType, onCreateItemView and onBindView must all use the same
     * class-to-code mapping for the casts to hold.
     */
    private final int PROMOTIONAL_ACTIVITIES = 1001;
    private final int NEW_EXCLUSIVE = 1002;
    private final int COUPONS_AVAILABLE = 1003;
    private final int COUPON_RECEIVED = 1004;
    private final int ITEM_COUPON_FIRST = 1005;
    private final int ITEM_COUPON_SECOND = 1006;
    private final int ITEM_CONPON_THIRD = 1007;

    /**
     * Left at -1 until the first claimable coupon row is bound, then fixed; binding never resets
     * it, so only the setters clear it for a new list.
     */
    private int couponsAvailableFirstPosition = -1;
    private int couponsReceivedFirstPosition = -1;

    private PreferentialDialogClickListener adapterClickListener;

    /**
     * Status strings passed to the coupon holders; TYPE_COUPON_RECEIVED is also written into
     * coupons that the update methods mark as claimed.
     */
    public static final String TYPE_COUPON_AVAILABLE = "1";//可领取
    public static final String TYPE_COUPON_RECEIVED = "2";//已领取

    public PreferentialDialogAdapter(PreferentialDialogClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object t = get(position);
        // The first instanceof check that matches decides the type, so the order of the checks
        // decides which type an item gets if it matches more than one class.
        if (t instanceof PreferentialDialogModel.ActivityBean) {
            return PROMOTIONAL_ACTIVITIES;
        } else if (t instanceof PreferentialDialogModel) {
            return NEW_EXCLUSIVE;
        } else if (t instanceof PreferentialDialogModel.ReceiveAbleCoupon) {
            return COUPONS_AVAILABLE;
        } else if (t instanceof PreferentialDialogModel.ReceivedCoupon) {
            return COUPON_RECEIVED;
        } else if (t instanceof PreferentialDialogModel.PreferentialCouponList) {
            // A bundle's type comes from its coupon count; for example, two coupons give
            // ITEM_COUPON_SECOND. Any other count falls through to the base type.
            PreferentialDialogModel.PreferentialCouponList couponList = (PreferentialDialogModel.PreferentialCouponList) t;
            if (couponList.getPreferentialCouponList().size() == 1) {
                return ITEM_COUPON_FIRST;
            } else if (couponList.getPreferentialCouponList().size() == 2) {
                return ITEM_COUPON_SECOND;
            } else if (couponList.getPreferentialCouponList().size() == 3) {
                return ITEM_CONPON_THIRD;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // Claimable and claimed coupons share one holder class, which is told apart at bind time
        // by the status string; an unknown type returns null.
        switch (viewType) {
            case PROMOTIONAL_ACTIVITIES:
                return PromotionalActivitiesViewHold_.build(parent.getContext());
            case NEW_EXCLUSIVE:
                return NewExclusiveViewHold_.build(parent.getContext());
            case COUPONS_AVAILABLE:
            case COUPON_RECEIVED:
                return PreferentialDialogCouponHold_.build(parent.getContext());
            case ITEM_COUPON_FIRST:
                return TrailerCouponFirstVH_.build(parent.getContext());
            case ITEM_COUPON_SECOND:
                return TrailerCouponSecondVH_.build(parent.getContext());
            case ITEM_CONPON_THIRD:
                return TrailerCouponThirdVH_.build(parent.getContext());
        }
        return null;
    }


    @Override
    protected void onBindView(View itemView, Object model, final int position) {
        // Each cast relies on onCreateItemView having built the holder from the same class and
        // count checks.
        if (model instanceof PreferentialDialogModel.ActivityBean) {
            ((PromotionalActivitiesViewHold) itemView).bind((PreferentialDialogModel.ActivityBean) model, adapterClickListener);
        } else if (model instanceof PreferentialDialogModel) {
            ((NewExclusiveViewHold) itemView).bind((PreferentialDialogModel) model, adapterClickListener, position);
        } else if (model instanceof PreferentialDialogModel.ReceiveAbleCoupon) {
            // Only the first claimable row that is bound sets this; for example, if rows 3, 4 and
            // 5 are bound in order, all of them pass 3.
            if (couponsAvailableFirstPosition == -1) {
                couponsAvailableFirstPosition = position;
            }
            ((PreferentialDialogCouponHold) itemView).bind((PreferentialDialogModel.ReceiveAbleCoupon) model, position, couponsAvailableFirstPosition, list.size(), TYPE_COUPON_AVAILABLE, adapterClickListener);
        } else if (model instanceof PreferentialDialogModel.ReceivedCoupon) {
            // Same rule for claimed coupons, kept apart so each group has its own first position.
            if (couponsReceivedFirstPosition == -1) {
                couponsReceivedFirstPosition = position;
            }
            ((PreferentialDialogCouponHold) itemView).bind((PreferentialDialogModel.ReceivedCoupon) model, position, couponsReceivedFirstPosition, list.size(), TYPE_COUPON_RECEIVED, adapterClickListener);
        } else if (model instanceof PreferentialDialogModel.PreferentialCouponList) {
            PreferentialDialogModel.PreferentialCouponList coupons = (PreferentialDialogModel.PreferentialCouponList) model;
            if (coupons.getPreferentialCouponList().size() == 1) {
                ((TrailerCouponFirstVH) itemView).bind(coupons, position, adapterClickListener);
            } else if (coupons.getPreferentialCouponList().size() == 2) {
                ((TrailerCouponSecondVH) itemView).bind(coupons, position, adapterClickListener);
            } else if (coupons.getPreferentialCouponList().size() == 3) {
                ((TrailerCouponThirdVH) itemView).bind(coupons, position, adapterClickListener);
            }
        }
    }

    /**
     * 更新赠券列表item中的某一张优惠券已领取
     *
     * @param groupPosition 列表的第几项
     * @param childPosition 某项里面的第几张优惠券
     */
    public void updateActivityCouponIsReceived(int groupPosition, int childPosition) {
        // groupPosition must be a valid index. A row that is not a bundle, or a childPosition
        // beyond the bundle's size, leaves everything unchanged.
        if (list.get(groupPosition) instanceof PreferentialDialogModel.PreferentialCouponList) {
            PreferentialDialogModel.PreferentialCouponList preferentialCouponList = (PreferentialDialogModel.PreferentialCouponList) list.get(groupPosition);
            if (preferentialCouponList == null || preferentialCouponList.getPreferentialCouponList().size() <= childPosition)
                return;
            CouponSimpleView couponSimpleView = preferentialCouponList.getPreferentialCouponList().get(childPosition);
            couponSimpleView.setStatus(TYPE_COUPON_RECEIVED);
            // A payload asks RecyclerView to rebind only this row partially instead of redrawing
            // the whole list.
            notifyItemChanged(groupPosition, "1");
        }
    }

    /**
     * 更新优惠券某一条已领取
     *
     * @param position 列表的第几项
     */
    public void updateCouponIsReceived(int position) {
        // Only claimable-coupon rows are updated; the item keeps its class, and only its coupon's
        // status changes to received.
        if (list.get(position) instanceof PreferentialDialogModel.ReceiveAbleCoupon) {
            PreferentialDialogModel.ReceiveAbleCoupon ReceiveAbleCoupon = (PreferentialDialogModel.ReceiveAbleCoupon) list.get(position);
            ReceiveAbleCoupon.getReceiveAbleCoupon().setStatus(TYPE_COUPON_RECEIVED);
            notifyItemChanged(position, "1");
        }
    }

    public int getCouponsAvailableFirstPosition() {
        return couponsAvailableFirstPosition;
    }

    /**
     * Because binding never clears the remembered positions, callers use these setters to reset
     * them, for example to -1 before showing a new list.
     */
    public void setCouponsAvailableFirstPosition(int couponsAvailableFirstPosition) {
        this.couponsAvailableFirstPosition = couponsAvailableFirstPosition;
    }

    public int getCouponsReceivedFirstPosition() {
        return couponsReceivedFirstPosition;
    }

    public void setCouponsReceivedFirstPosition(int couponsReceivedFirstPosition) {
        this.couponsReceivedFirstPosition = couponsReceivedFirstPosition;
    }
}
