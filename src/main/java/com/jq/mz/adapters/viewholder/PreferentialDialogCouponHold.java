/*
 * Shows one coupon in a preferential dialog list, wrapped either as a claimable or as an
 * already-received coupon. Both bind overloads fill the same views from the wrapped
 * CouponSimpleView and store it together with the wrapper, position and listener for the click
 * handlers. The expand state lives on the coupon object, so the arrow toggle survives rebinding a
 * recycled row. afterViews adds a watcher that shows the arrow only when the limit text is
 * expanded or spans more lines, and the claim button calls the listener only while status is "1".
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.network.models.responses.CouponSimpleView;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.FolderTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * @Description 优惠券
 */
@EViewGroup(R.layout.adapter_preferential_dialog_coupon_list_new)
public class PreferentialDialogCouponHold extends LinearLayout {

    @ViewById(R.id.ll_title)
    LinearLayout llTitle;
    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.tv_describe)
    TextView tvDescribe;
    @ViewById(R.id.userIntent)
    TextView userIntent;
    @ViewById(R.id.timeDescrip)
    TextView timeDescrip;
    @ViewById(R.id.couponMoney)
    TextView couponMoney;
    @ViewById(R.id.couponTypename)
    TextView couponTypename;
    @ViewById(R.id.preferentialInfo)
    TextView preferentialInfo;
    @ViewById(R.id.foldertv)
    FolderTextView foldertv;
    @ViewById(R.id.ivarrow)
    ImageView ivarrow;

    /**
     * State from the most recent bind, read by the click handlers. couponInfo is null until the
     * first bind, so a tap on the arrow before binding would throw NullPointerException.
     */
    PreferentialDialogClickListener adapterClickListener;
    CouponSimpleView couponInfo;
    /**
     * Holds the wrapper rather than the inner coupon, so the listener gets back the same model
     * object the adapter bound.
     */
    Object object;

    int position;

    public PreferentialDialogCouponHold(Context context) {
        super(context);
    }

    public PreferentialDialogCouponHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Click(R.id.ivarrow)
    public void ivarrowClick() {
        // The stored flag is flipped first, and the arrow's selected state and the fold state are
        // then both synced to the new value.
        couponInfo.setExpandDescription(!couponInfo.isExpandDescription());
        ivarrow.setSelected(couponInfo.isExpandDescription());
        foldertv.folderOrExpandTextview(couponInfo.isExpandDescription());

    }

    @AfterViews()
    public void afterViews() {
        foldertv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher fires on every setText of foldertv. The null checks cover text
                // changes before the first bind has set couponInfo.
                if (ivarrow != null && couponInfo != null && foldertv != null) {
                    if (couponInfo.isExpandDescription() || foldertv.isMoreLine()) {
                        ivarrow.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout
                        // does not shift between coupons.
                        ivarrow.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The header block appears only on the row whose position equals goodsSkuSelected. canReceive
     * "1" titles it as claimable with no description, and any other value titles it as received
     * with a usage note. A null canReceive throws on equals.
     */
    public void bind(PreferentialDialogModel.ReceiveAbleCoupon modelInfo, int position, int goodsSkuSelected, int goodsNum, String canReceive, PreferentialDialogClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
        this.position = position;
        this.couponInfo = modelInfo.getReceiveAbleCoupon();
        this.object = modelInfo;
        if (goodsSkuSelected == position) {
            this.llTitle.setVisibility(View.VISIBLE);
            if (canReceive.equals("1")) {
                this.tvTitle.setText("可领优惠券");
                this.tvDescribe.setVisibility(View.GONE);
            } else {
                this.tvDescribe.setVisibility(View.VISIBLE);
                this.tvTitle.setText("已领优惠券");
                String content = "(满足条件后可用于当前商品）";
                this.tvDescribe.setText(content);
            }
        } else {
            this.llTitle.setVisibility(View.GONE);
        }
        this.couponTypename.setText(couponInfo.getCouponTag());
        this.preferentialInfo.setText(couponInfo.getUseDesc());
        // Status "1" gives a red claim button, and "2" and "3" give grey received or sold-out
        // labels. Any other status leaves the text and background from the previous coupon on a
        // recycled row.
        if (couponInfo.getStatus().equals("1")) {
            this.userIntent.setText("点击领取");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_red);
        } else if (couponInfo.getStatus().equals("2")) {
            this.userIntent.setText("已领取");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_bbbbbb);
        } else if (couponInfo.getStatus().equals("3")) {
            this.userIntent.setText("已抢光");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_bbbbbb);
        }
        // The coupon is already stored when this setText fires the watcher, so the arrow
        // visibility is decided from the new coupon's expand flag.
        foldertv.setText(couponInfo.getLimitDesc());
        foldertv.setFolderTextViewClickListener(() -> {

        });
        ivarrow.setSelected(couponInfo.isExpandDescription());
        foldertv.folderOrExpandTextview(couponInfo.isExpandDescription());

        Spannable spNoneString;
        // Type "1" shows the denomination with " 元", and any other type shows the discount with "
        // 折". The span covers the last two characters, the space and unit, at 13dp. Example: if
        // the amount formats as "10.00", the content "10.00 元" has length 7 and the span runs from
        // 5 to 7.
        if (couponInfo.getPreferentialType().equals("1")) {
            String content = Tool.formatPrice(couponInfo.getDenomination(), 2) + " 元";
            spNoneString = new SpannableString(content);
            spNoneString.setSpan(new AbsoluteSizeSpan(13, true), content.length() - 2, content.length(), 0);
        } else {
            String content = Tool.formatPrice(couponInfo.getDiscount(), 2) + " 折";
            spNoneString = new SpannableString(content);
            spNoneString.setSpan(new AbsoluteSizeSpan(13, true), content.length() - 2, content.length(), 0);
        }
        couponMoney.setText(spNoneString);

        couponMoney.setText(spNoneString);
        userIntent.setVisibility(View.VISIBLE);
        couponTypename.setBackgroundResource(R.drawable.bg_coupon_list_item_coupon_type_name);
        couponMoney.setTextColor(getResources().getColor(R.color.color_ff5050));
        timeDescrip.setText(couponInfo.getExpiryDesc() + "");
    }

    /**
     * Same filling as the claimable overload, but for a received coupon. Here the status label is
     * set after the fold text, which does not change the result.
     */
    public void bind(PreferentialDialogModel.ReceivedCoupon modelInfo, int position, int goodsSkuSelected, int goodsNum, String canReceive, PreferentialDialogClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
        this.position = position;
        this.couponInfo = modelInfo.getReceivedCoupon();
        this.object = modelInfo;
        if (goodsSkuSelected == position) {
            this.llTitle.setVisibility(View.VISIBLE);
            if (canReceive.equals("1")) {
                this.tvTitle.setText("可领优惠券");
                this.tvDescribe.setVisibility(View.GONE);
            } else {
                this.tvDescribe.setVisibility(View.VISIBLE);
                this.tvTitle.setText("已领优惠券");
                String content = "(满足条件后可用于当前商品）";
                this.tvDescribe.setText(content);
            }
        } else {
            this.llTitle.setVisibility(View.GONE);
        }
        this.couponTypename.setText(couponInfo.getCouponTag());
        this.preferentialInfo.setText(couponInfo.getUseDesc());
        foldertv.setText(couponInfo.getLimitDesc());
        foldertv.setFolderTextViewClickListener(() -> {

        });
        ivarrow.setSelected(couponInfo.isExpandDescription());
        foldertv.folderOrExpandTextview(couponInfo.isExpandDescription());

        if (couponInfo.getStatus().equals("1")) {//可领取
            this.userIntent.setText("点击领取");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_red);
        } else if (couponInfo.getStatus().equals("2")) {
            this.userIntent.setText("已领取");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_bbbbbb);
        } else if (couponInfo.getStatus().equals("3")) {
            this.userIntent.setText("已抢光");
            this.userIntent.setBackgroundResource(R.drawable.shape_radio16_bbbbbb);
        }

        Spannable spNoneString;
        if (couponInfo.getPreferentialType().equals("1")) {
            String content = Tool.formatPrice(couponInfo.getDenomination(), 2) + " 元";
            spNoneString = new SpannableString(content);
            spNoneString.setSpan(new AbsoluteSizeSpan(13, true), content.length() - 2, content.length(), 0);
        } else {
            String content = Tool.formatPrice(couponInfo.getDiscount(), 2) + " 折";
            spNoneString = new SpannableString(content);
            spNoneString.setSpan(new AbsoluteSizeSpan(13, true), content.length() - 2, content.length(), 0);
        }
        couponMoney.setText(spNoneString);
        userIntent.setVisibility(View.VISIBLE);
        couponTypename.setBackgroundResource(R.drawable.bg_coupon_list_item_coupon_type_name);
        couponMoney.setTextColor(getResources().getColor(R.color.color_ff5050));
        timeDescrip.setText(couponInfo.getExpiryDesc() + "");
    }

    @Click(R.id.userIntent)
    public void intentClick() {
        // Only status "1" forwards the tap, and the constant-first equals tolerates a null status.
        // The listener receives the stored wrapper and position from the last bind.
        if ("1".equals(couponInfo.getStatus())) {
            if (adapterClickListener != null) {
                adapterClickListener.setCouponListClickListener(object, position);
            }
        }
    }
}
