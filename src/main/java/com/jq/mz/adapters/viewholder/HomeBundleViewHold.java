/*
 * Holds a MyRollPagerView taken from the bundle layout. The field is injected by
 * AndroidAnnotations after inflation and is exposed through a getter and a setter.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_viewhold_home_bundle)
public class HomeBundleViewHold extends LinearLayout {

    @ViewById(R.id.roll_view_pager)
    MyRollPagerView rollPagerView;

    public HomeBundleViewHold(Context context) {
        super(context);
    }

    public HomeBundleViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null until the layout has been inflated and the field assigned, or if the setter was
     * given null.
     */
    public MyRollPagerView getRollPagerView() {
        return rollPagerView;
    }

    public void setRollPagerView(MyRollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

}
