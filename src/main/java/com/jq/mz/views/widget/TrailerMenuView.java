/*
 * Inflates the bar and keeps four children: a text toggle, two TrailerSelectMenu sort buttons and
 * a filter text. The "in stock" state is a flag kept here. Taps only report it to the listener,
 * and the caller changes it with setHasgoodsSelect or setHasgoodsNoSelect. Sort and filter calls
 * are passed on to the matching child.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

/**
 * Sort and filter bar of a sale list: "in stock" toggle, price sort, discount sort and filter.
 */
public class TrailerMenuView extends LinearLayout {
    private final TextView txtHasgoods;
    private final TrailerSelectMenu mMenuprice;
    private final TrailerSelectMenu mMenuzhekou;
    private final TextView txtShaixuan;
    /**
     * False until setHasgoodsSelect is called; it changes only through the two select setters.
     */
    private boolean hasgoods;

    public TrailerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to the bar, so the findViewById calls
        // below find its children.
        inflate(context, R.layout.menu_trailer, this);
        txtHasgoods = findViewById(R.id.txtHasgoods);
        mMenuprice = findViewById(R.id.mMenuprice);
        mMenuzhekou = findViewById(R.id.mMenuzhekou);
        txtShaixuan = findViewById(R.id.txtShaixuan);
    }

    /** The listener gets whether "in stock" was selected before the tap. */
    public void setHasgoodsListener(final TrailerMenuListener listener) {
        txtHasgoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the current flag without changing the flag or the colour; the listener
                // has to call one of the select setters.
                listener.selectListener(hasgoods);
            }
        });
    }

    public void setHasgoodsSelect() {
        hasgoods = true;
        // Flag and colour change together, so the text always matches the stored state.
        txtHasgoods.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setHasgoodsNoSelect() {
        hasgoods = false;
        txtHasgoods.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public TextView getTxtHasgoods() {
        return txtHasgoods;
    }

    public void setMenupriceTitle(String title) {
        mMenuprice.setMenuTitle(title);
    }

    public void setMenuzhekouTitle(String title) {
        mMenuzhekou.setMenuTitle(title);
    }

    public void setMenupriceListener(TrailerSelectMenu.TrailerMenuListener listener) {
        // Handed to the child's setMenuIcon, which installs that button's tap handling.
        mMenuprice.setMenuIcon(listener);
    }

    public void setMenuzhekouListener(TrailerSelectMenu.TrailerMenuListener listener) {
        mMenuzhekou.setMenuIcon(listener);
    }

    /** Shows the arrow that a tap sending ascending shows, so the next tap sends descending. */
    public void setFirstUpIcon() {
        mMenuprice.setDownIcon();
    }

    public void setFirstDownIcon() {
        // Counterpart of setFirstUpIcon: it shows the other arrow by calling setupIcon on the
        // price menu.
        mMenuprice.setupIcon();
    }

    /** Shows the price arrow for the given direction. */
    public void setShowFirstTop(boolean isAsc) {
        // true shows the same arrow as setFirstUpIcon, false the one from setFirstDownIcon.
        if (isAsc) {
            setFirstUpIcon();
        } else {
            setFirstDownIcon();
        }
    }

    public void resert1Icon() {
        // Sets the price arrow back to whatever resertIcon shows on the child.
        mMenuprice.resertIcon();
    }

    public void setSecondUpIcon() {
        // Same mapping as the price pair: Up calls setDownIcon and Down calls setupIcon, here on
        // the discount menu.
        mMenuzhekou.setDownIcon();
    }

    public void setSecondDownIcon() {
        mMenuzhekou.setupIcon();
    }

    public void resert2Icon() {
        mMenuzhekou.resertIcon();
    }

    public void setShaixuanListener(OnClickListener listener) {
        txtShaixuan.setOnClickListener(listener);
    }

    public void setShaixuanTextRedColor() {
        // Paired with setShaixuanTextBlackColor; nothing here records which colour is currently
        // shown.
        txtShaixuan.setTextColor(getResources().getColor(R.color.color_ff5050));
    }

    public void setShaixuanTextBlackColor() {
        txtShaixuan.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Separate from TrailerSelectMenu.TrailerMenuListener, which the two sort buttons use.
     */
    public interface TrailerMenuListener {
        void selectListener(boolean isHasgoods);
    }
}
