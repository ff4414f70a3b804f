/*
 * Row holding a FaultCodeClearMenuView whose size, overall, price and sales controls are redrawn
 * from the state passed to bind. Taps on those controls are forwarded to a
 * FaultCode2ClearanceAdapterClickListener together with the row position. Each bind sets fresh
 * callbacks that capture that call's listener and position, replacing the ones from the previous
 * bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.views.widget.BreakCodePreferentialSelectMenu;
import com.jq.mz.views.widget.FaultCodeClearMenuView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_fault_code_clear_menu_bottom)
public class FaultCodeClearMenuViewHold extends LinearLayout {
    @ViewById(R.id.mMenuView)
    FaultCodeClearMenuView menuView;

    private FaultCode2ClearanceAdapterClickListener listener;

    public FaultCodeClearMenuViewHold(Context context) {
        super(context);
    }

    public FaultCodeClearMenuViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * listener must be non-null, because the callbacks call it without a check. sizeBroderSelect
     * is used only when sizeSelect is false.
     */
    public void bind(FaultCode2ClearanceAdapterClickListener listener, boolean sizeSelect, int salesRankType, int priceRankType, boolean compositiveSelect, int position, boolean sizeBroderSelect) {
        this.listener = listener;
        menuView.setMenuSalesName(getResources().getString(R.string.break_code_preferential_sales));
        if (sizeSelect) {
            menuView.setSizeSelect();
        } else {
            menuView.setSizeNoSelect(sizeBroderSelect);
        }
        if (compositiveSelect) {
            menuView.setCompositiveSelect();
        } else {
            menuView.setCompositiveNoSelect();
        }
        // The rank type maps 0 to the neutral icon, 1 to the down icon, and every other value,
        // such as 2 or -1, to the up icon.
        menuView.setPriceDesc(false);
        if (priceRankType == 0) {
            menuView.resertPriceIcon();
        } else if (priceRankType == 1) {
            menuView.setPriceDownIcon();
        } else {
            menuView.setPriceUpIcon();
        }
        // Sales uses the same mapping, so an unexpected value shows the up icon rather than
        // failing.
        menuView.setSaleDesc(true);
        if (salesRankType == 0) {
            menuView.resertSalesIcon();
        } else if (salesRankType == 1) {
            menuView.setSalesDownIcon();
        } else {
            menuView.setSalesUpIcon();
        }
        // Each callback passes the position given to this bind, so the listener knows which row's
        // menu changed.
        menuView.setSizeListener(new FaultCodeClearMenuView.FaultCodeClearClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                listener.setSizeListener(isSelect, position);
            }
        });
        menuView.setCompositiveListener(new FaultCodeClearMenuView.FaultCodeClearClickListener() {
            @Override
            public void selectListener(boolean isSelect) {
                listener.setCompositiveListener(isSelect, position);
            }
        });
        // Price and sales report a rank type from the menu rather than a select flag.
        menuView.setMenuPriceListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int rankType) {
                listener.setMenuPriceListener(rankType, position);
            }
        });
        menuView.setMenuSalesListener(new BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener() {
            @Override
            public void menuListener(int rankType) {
                listener.setMenuSaleListener(rankType, position);
            }
        });
    }
}
