/*
 * Bottom control bar of the live player, with product, comment, more and like controls. initView
 * inflates the layout and caches its children. setIsforbit switches between the muted label and
 * the comment entry and recolours the divider. bind shows the product count and routes each of the
 * four clicks to the listener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerListener;

public class LiveViewPlayerBottom extends RelativeLayout {
    private ImageView iv_product;
    private TextView tv_saysomething;
    private ImageView iv_more;
    private ImageView iv_zan;
    private TextView tv_product_count;
    private TextView tv_forbit;
    private View view_line;

    public LiveViewPlayerBottom(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewPlayerBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewPlayerBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_player_bottom, this);
        iv_product = (ImageView) findViewById(R.id.iv_product);
        tv_saysomething = (TextView) findViewById(R.id.tv_saysomething);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_zan = (ImageView) findViewById(R.id.iv_zan);
        tv_product_count = (TextView) findViewById(R.id.tv_product_count);
        tv_forbit = (TextView) findViewById(R.id.tv_forbit);
        view_line = findViewById(R.id.view_line);
    }

    /**
     * 是否禁言
     */
    private boolean isForbit;

    public void setIsforbit(boolean isforbit) {
        isForbit = isforbit;
        // Exactly one of the muted label and the comment entry is visible at a time: muted shows
        // the label, otherwise the entry.
        tv_forbit.setVisibility(isforbit ? View.VISIBLE : View.GONE);
        tv_saysomething.setVisibility(isforbit ? View.GONE : View.VISIBLE);
        if (isforbit) {
            // The divider is color_eee while muted and colorTextWhite otherwise.
            view_line.setBackgroundColor(getResources().getColor(R.color.color_eee));
        } else {
            view_line.setBackgroundColor(getResources().getColor(R.color.colorTextWhite));
        }
    }

    public void bind(int allProductCount, final LivePlayerListener listener) {
        // The count is turned into a String first because setText(int) would treat the number as a
        // string resource id.
        tv_product_count.setText(String.valueOf(allProductCount));
        iv_product.setOnClickListener((view) -> {
            if (listener != null) {
                listener.setLivingProductListener();
            }
        });
        // Besides the null check, a comment click does nothing while muted, even if the entry is
        // still visible to touch.
        tv_saysomething.setOnClickListener((view) -> {
            if (listener != null && !isForbit) {
                listener.commintCommemntListener();
            }
        });
        iv_more.setOnClickListener((view) -> {
            if (listener != null) {
                listener.setLivingMoreListener();
            }
        });
        iv_zan.setOnClickListener((view) -> {
            if (listener != null) {
                listener.setLivingZanListener();
            }
        });
    }
}
