/*
 * Fills one flash-sale product row from a SingleNewExplosionResponse: picture, name, prices, an
 * SVIP price row, stock badges, the action button and a remaining-time label. bind decides each
 * view's state from the stock count, the SVIP price and three timestamps. The time check runs
 * last, so it can override the stock-based button label. The fields are assigned by
 * SingleExplosionNewViewHole_ during inflation, so bind needs an instance created through that
 * subclass.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.SingleNewExplosionResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_singlexplo_new)
public class SingleExplosionNewViewHole extends LinearLayout {
    @ViewById(R.id.ivPordct)
    ImageView ivPordct;
    @ViewById(R.id.tvProductName)
    TextView tvProductName;
    /**
     * Field names and layout ids differ (tvSalePrice is textView77, and so on), so this pairing
     * and SingleExplosionNewViewHole_.onViewChanged must stay in step.
     */
    @ViewById(R.id.textView77)
    TextView tvSalePrice;
    @ViewById(R.id.textView82)
    MiddleLineTextView tvTargertPrice;
    @ViewById(R.id.textView78)
    TextView tvSubmit;
    @ViewById(R.id.imageView44)
    ImageView ivSaleOut;
    @ViewById(R.id.textView99)
    TextView tvDiscount;
    @ViewById(R.id.textView81)
    TextView tvLastTime;
    @ViewById(R.id.ivStockEmpty)
    ImageView ivStockEmpty;

    @ViewById(R.id.relaSvip)
    RelativeLayout relaSvip;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;

    public SingleExplosionNewViewHole(Context context) {
        super(context);
    }

    public SingleExplosionNewViewHole(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final SingleNewExplosionResponse model, final AdapterClickListener adapterClickListener) {

        ImageLoader.loadImage(model.getProductPic(), ivPordct);
        tvProductName.setText(model.getProductName());

        tvSalePrice.setText("¥" + Tool.formatPrice(model.getSalePrice(), 2));
        tvTargertPrice.setText(Tool.formatPrice(model.getTagPrice(), 2));

        if (model.getDiscount() == (double) 1 || model.getDiscount() == 0)
            tvDiscount.setVisibility(GONE);
        else
            tvDiscount.setVisibility(VISIBLE);

        tvDiscount.setVisibility(GONE);
        // The discount is multiplied by ten before formatting with 1 as the digits argument, e.g.
        // 0.85 becomes 8.5 followed by 折.
        tvDiscount.setText(Tool.formatPrice((double) model.getDiscount() * 10, 1) + "折");

        // Zero stock drives the sold-out image, the empty-stock image, the button text and its
        // grey background; any other count, negative included, takes the in-stock side.
        if (model.getStockSum() == 0)
            ivSaleOut.setVisibility(VISIBLE);
        else
            ivSaleOut.setVisibility(GONE);

        //svip
        if (TextUtils.isEmpty(model.getSvipSalePrice())) {
            relaSvip.setVisibility(GONE);
        } else if (Double.valueOf(model.getSvipSalePrice()) > 0) {
            relaSvip.setVisibility(VISIBLE);
            imgSvip.setVisibility(VISIBLE);
            tvSvipPrice.setText("¥" + Tool.formatPrice(model.getSvipSalePrice(), 2));
        } else {
            relaSvip.setVisibility(GONE);
        }

        ivStockEmpty.setVisibility(model.getStockSum() == 0 ? VISIBLE : GONE);

        tvSubmit.setText(model.getStockSum() == 0 ? "已售罄" : "去抢购");
        tvSubmit.setBackground(model.getStockSum() == 0 ? getResources().getDrawable(R.drawable.shape_radio_grey) : getResources().getDrawable(R.drawable.shape_radio_red));

        // Dividing by 1000 makes the comparisons and the day count below work in seconds; integer
        // division drops the leftover milliseconds.
        long time = model.getCurrentTime() / 1000;
        long startTime = model.getBeginTime() / 1000;
        long endTime = model.getEndTime() / 1000;

        // Cleared first so a reused row never keeps an earlier item's countdown; only the
        // running-sale branch fills it again.
        tvLastTime.setText("");
        if (time < startTime) {


        } else if (time >= endTime) {
            // An ended sale replaces the stock-based label and background set above, even when
            // stock remains.
            tvSubmit.setText("已结束");
            tvSubmit.setBackgroundResource(R.drawable.shape_radio_grey);
        } else {
            // Under 86400 seconds (one day) Utils.secToTime2 formats the rest; otherwise whole
            // days show, e.g. 90000 / 86400 = 1 gives 还剩1天.
            int timeLengh = (int) (endTime - time);
            if (timeLengh < 86400)
                tvLastTime.setText("还剩" + Utils.secToTime2(timeLengh));
            else {
                int day = timeLengh / 86400;
                tvLastTime.setText("还剩" + day + "天");
            }
        }

        tvDiscount.setVisibility(GONE);

        // Replaced on every bind; a tap only sends the fixed key SVIPINTENT to the adapter's
        // listener.
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnViewClickListener("SVIPINTENT");
            }
        });

    }
}
