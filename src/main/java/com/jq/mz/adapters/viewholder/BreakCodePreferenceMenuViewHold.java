/*
 * Row holding the sort and filter menu bar for this listing. bind sets the sales label, the size
 * and filter highlight, and the price and sales arrow icons from the given state. It also installs
 * four callbacks that forward menu taps to the listener together with the row position. The menu
 * view field is null until the layout has been inflated and bound, so bind needs that done first.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.BreakCodePreferentialAdapterClickListener;
import com.jq.mz.views.widget.BreakCodePreferentialMenuView;
import com.jq.mz.views.widget.BreakCodePreferentialSelectMenu;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_break_code_preference_menu_bottom)
public class BreakCodePreferenceMenuViewHold extends LinearLayout {
    private BreakCodePreferentialAdapterClickListener listener;
    @ViewById(R.id.mMenuView)
    BreakCodePreferentialMenuView breakCodePreferentialMenuView;

    public BreakCodePreferenceMenuViewHold(Context context) {
        super(context);
    }

    public BreakCodePreferenceMenuViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * sizeSelect and screen choose the highlighted or plain look for the size and filter buttons.
     * price and sales each pick an icon: 0 resets it, 1 shows the down icon, and any other value
     * shows the up icon.
     */
    public void bind(BreakCodePreferentialAdapterClickListener listener, boolean sizeSelect, int sales, int price, boolean screen, int position) {
        this.listener = listener;
        // The sales label text comes from a string resource on every bind.
        breakCodePreferentialMenuView.setMenuSalesName(getResources().getString(R.string.break_code_preferential_sales));
        if (sizeSelect) {
            breakCodePreferentialMenuView.setSizeSelect();
        } else {
            breakCodePreferentialMenuView.setSizeNoSelect();
        }
        if (screen) {
            breakCodePreferentialMenuView.setFiltrateSelect();
        } else {
            breakCodePreferentialMenuView.setFiltrateNoSelect();
        }
        breakCodePreferentialMenuView.setPriceDesc(false);
        // For example price = 2 falls through to the up icon, as would a negative value.
        if (price == 0) {
            breakCodePreferentialMenuView.resertPriceIcon();
        } else if (price == 1) {
            breakCodePreferentialMenuView.setPriceDownIcon();
        } else {
            breakCodePreferentialMenuView.setPriceUpIcon();
        }
        breakCodePreferentialMenuView.setSaleDesc(true);
        // Same mapping as price: sales = 0 resets, sales = 1 shows down, anything else shows up.
        if (sales == 0) {
            breakCodePreferentialMenuView.resertSalesIcon();
        } else if (sales == 1) {
            breakCodePreferentialMenuView.setSalesDownIcon();
        } else {
            breakCodePreferentialMenuView.setSalesUpIcon();
        }
        // Each bind replaces all four callbacks, so taps report the position and listener from the
        // most recent bind. They call listener without a null check, so a null listener throws on
        // the first tap.
        breakCodePreferentialMenuView.setSizeListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean select) {
                listener.setSizeListener(select, position);
            }
        });
        breakCodePreferentialMenuView.setFiltrateListener(new BreakCodePreferentialMenuView.BreakCodePreferentialClickListener() {
            @Override
            public void selectListener(boolean select) {
                listener.setFiltrateListener(select, position);
            }
        });
        breakCodePreferentialMenuView.setMenuPriceListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int select) {
                listener.setMenuPriceListener(select, position);
            }
        });
        breakCodePreferentialMenuView.setMenuSalesListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int select) {
                listener.setMenuSaleListener(select, position);
            }
        });
    }
}
