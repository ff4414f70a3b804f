/*
 * Shows a home-screen bundle entry as an auto-playing picture pager. bind picks an indicator style
 * from the list size, sets timing, and attaches a new BundlePictureAdapter that carries the click
 * listener. The pager field is filled by the subclass after inflation, so bind needs an inflated
 * instance.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.BundlePictureAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.views.widget.EmptyShapHintView;
import com.jq.mz.views.widget.MyRollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * description：首页-套餐列表项
 */
@EViewGroup(R.layout.adapter_viewhold_home_bundle)
public class BundleViewHold extends LinearLayout {
    /**
     * Kept so that hint views and the picture adapter can be built on each bind.
     */
    private Context mContext;
    @ViewById(R.id.roll_view_pager)
    MyRollPagerView mRollPagerView;
    private BundlePictureAdapter testAdapter;
    public BundleViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public BundleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * The pager is set up again on every bind, so a different list or listener takes effect.
     */
    public void bind(AdInfosResponse itemBean, int position, AdapterClickListener listener) {
        testAdapter = null;
        if (testAdapter == null) {
            // With zero or one picture an EmptyShapHintView is used instead of dots; with two or
            // more, white and grey dots are shown. A null list from getData would throw
            // NullPointerException here.
            if (itemBean.getData().size() <= 1) {
                EmptyShapHintView hintView = new EmptyShapHintView(mContext);
                mRollPagerView.setHintView(hintView);
            } else {
                //设置圆点指示器颜色
                ColorPointHintView colorPointHintView = new ColorPointHintView(mContext, Color.WHITE, Color.GRAY);
                mRollPagerView.setHintView(colorPointHintView);
            }
            // Timing is set before the adapter is attached, with the values 2000 and 1000 as they
            // stand.
            mRollPagerView.setPlayDelay(2000);
            mRollPagerView.setAnimationDurtion(1000);
            testAdapter = new BundlePictureAdapter(mContext,listener);
            mRollPagerView.setAdapter(testAdapter);
            // Pictures are handed over after the adapter is attached to the pager; this is the
            // same list whose size chose the indicator above.
            testAdapter.setPicture(itemBean.getData());
        }
    }

    /**
     * Empty hook that the subclass still runs right after the pager field is looked up.
     */
    @AfterViews
    void afaterView() {

    }
}
