/*
 * Coupon list row that shows a CouponResponst item: its type name, face value, usage text,
 * validity or status line, and an action label. bind fills the views from the item and styles them
 * by the list type. ivarrowClick toggles whether the usage text is expanded. afterViews installs a
 * text watcher that shows or hides the arrow once the usage text is laid out. The expanded flag
 * lives on the item, not in the view, so it stays with the item when the row is rebound.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.CouponResponst;
import com.jq.mz.views.widget.FolderTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_list_new)
public class CouponHold extends LinearLayout {

    @ViewById(R.id.couponTypename)
    TextView couponTypename;

    @ViewById(R.id.couponMoney)
    TextView couponMoney;
    @ViewById(R.id.preferentialInfo)
    TextView preferentialInfo;

    @ViewById(R.id.foldertv)
    FolderTextView foldertv;


    @ViewById(R.id.timeDescrip)
    TextView timeDescrip;
    @ViewById(R.id.userIntent)
    TextView userIntent;
    @ViewById(R.id.ivarrow)
    ImageView ivarrow;

    /**
     * The item from the last bind. ivarrowClick and the posted arrow check both read it, so bind
     * must run before either.
     */
    private CouponResponst couponInfo;

    /**
     * Flips the expanded flag stored on the item, then makes the arrow's selected state and the
     * text's fold state follow the new value. Example: false becomes true, so the arrow is
     * selected and true is passed to folderOrExpandTextview.
     */
    @Click(R.id.ivarrow)
    public void ivarrowClick() {
        couponInfo.setExpandDescription(!couponInfo.isExpandDescription());
        ivarrow.setSelected(couponInfo.isExpandDescription());
        foldertv.folderOrExpandTextview(couponInfo.isExpandDescription());
    }

    /**
     * Called once after the views are bound. The watcher reads couponInfo, which bind sets before
     * it sets the text.
     */
    @AfterViews
    public void afterViews() {
        if (ivarrow != null && foldertv != null) {
            foldertv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // INVISIBLE keeps the arrow's space so the row does not shift. The arrow shows
                    // while expanded, or when the text has more lines to reveal. The line count
                    // needs the laid-out width, so it is read after layout.
                    foldertv.post(() -> {
                        if (couponInfo.isExpandDescription() == false && foldertv.isMoreLine() == false) {
                            ivarrow.setVisibility(INVISIBLE);
                        } else {
                            ivarrow.setVisibility(VISIBLE);
                        }
                    });
                }
            });
        } else {
            return;
        }
    }

    public CouponHold(Context context) {
        super(context);
    }

    public CouponHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The item's couponPreferentialType, and the type and give values used below, must be
     * non-null, since equals is called on them. The position argument is not read here.
     */
    public void bind(CouponResponst item, int position, String type, String returnType) {

        // Assigned before setText on the next line, because setText fires the watcher and the
        // runnable it posts reads couponInfo.
        couponInfo = item;
        couponTypename.setText(item.getCouponTypename());
        preferentialInfo.setText(item.getPreferentialInfo());
        foldertv.setText(item.getUseDescription());
        // Installs an empty click callback on the folding text, replacing any earlier one.
        foldertv.setFolderTextViewClickListener(() -> {

        });
        // Restores the fold state saved on the item, so a recycled row shows each coupon as that
        // coupon was last left.
        ivarrow.setSelected(item.isExpandDescription());
        foldertv.folderOrExpandTextview(item.isExpandDescription());


        // The literal is the receiver, so a null returnType safely falls to the else branch. Only
        // "1002" selects the first label.
        if ("1002".equals(returnType)) {
            userIntent.setText("立即赠送");
        } else {
            userIntent.setText("立即使用");
        }

        Spannable span;

        // "1" means a money coupon: the amount is followed by " 元". Any other value is treated as
        // a discount and shown with " 折".
        if (item.getCouponPreferentialType().equals("1")) {
            //优惠券面值
            final String coupnMoney = item.getMoney() + " 元";
            span = new SpannableString(coupnMoney);
            //小一字体的部分
            int startSize = coupnMoney.length() - 2;
            if (startSize > 0) {
                span.setSpan(new AbsoluteSizeSpan(13, true), startSize, coupnMoney.length(), 0);
            }
        } else {
            //优惠券面值
            final String coupnMoney = item.getDiscount() + " 折";
            span = new SpannableString(coupnMoney);
            //小一字体的部分
            int startSize = coupnMoney.length() - 2;

            if (startSize > 0) {
                span.setSpan(new AbsoluteSizeSpan(13, true), startSize, coupnMoney.length(), 0);
            }
        }

        couponMoney.setText(span);


        //未使用
        if (type.equals("1")) {
            userIntent.setVisibility(VISIBLE);
            couponTypename.setBackgroundResource(R.drawable.bg_coupon_list_item_coupon_type_name);
            couponMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
            // The validity line joins the begin and end dates with a single "-".
            final String expiryBegin = item.getExpiryBeginDate() + "-" + item.getExpiryEndDate();
            timeDescrip.setText(expiryBegin);
        } else if (type.equals("2")) {
            userIntent.setVisibility(GONE);
            couponTypename.setBackgroundResource(R.drawable.bg_coupon_list_item_coupon_type_name_unuserd);
            couponMoney.setTextColor(getResources().getColor(R.color.color_999999));
            // A give value of "0" shows the use date; any other value shows the give date.
            if (item.getGive().equals("0")) {//等于0代表已经使用
                timeDescrip.setText(item.getUseDate() + "已使用");
            } else {//代表已经赠送
                timeDescrip.setText(item.getGiveDate() + "已赠送");
            }
        } else if (type.equals("3")) {
            userIntent.setVisibility(GONE);
            couponTypename.setBackgroundResource(R.drawable.bg_coupon_list_item_coupon_type_name_unuserd);
            couponMoney.setTextColor(getResources().getColor(R.color.color_999999));
            timeDescrip.setText(item.getExpiryEndDate() + "已过期");
        }
    }

}
