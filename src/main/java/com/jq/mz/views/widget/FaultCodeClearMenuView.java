/*
 * A filter bar laid out from R.layout.menu_fault_code_clear. AndroidAnnotations injects its views
 * into the @ViewById fields, so the setters here work only after that injection. Sales and price
 * sorting are delegated to two BreakCodePreferentialSelectMenu instances. The size and compositive
 * entries are toggles whose state lives in two flags here. A click flips its toggle, restyles the
 * entry, and then passes the new state to the registered FaultCodeClearClickListener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_fault_code_clear)
public class FaultCodeClearMenuView extends LinearLayout {
    @ViewById(R.id.mMenuSales)
    BreakCodePreferentialSelectMenu mMenuSales;
    @ViewById(R.id.mMenuPrice)
    BreakCodePreferentialSelectMenu mMenuPrice;
    @ViewById(R.id.ivSize)
    ImageView ivSize;
    @ViewById(R.id.txtSize)
    TextView txtSize;
    @ViewById(R.id.llSize)
    LinearLayout llSize;
    @ViewById(R.id.txtCompositive)
    TextView txtCompositive;
    @ViewById(R.id.ll_compositive)
    LinearLayout llCompositive;
    /**
     * 综合开关
     */
    private boolean compositiveSelect = false;
    /**
     * size筛选开关
     */
    private boolean sizeSelect = false;
    /**
     * size按钮是否选中
     */
    boolean isSizeSelectItem = false;


    public FaultCodeClearMenuView(Context context) {
        super(context);
    }

    public FaultCodeClearMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    public void init() {
    }

    public void setMenuSalesName(String title) {
        mMenuSales.setMenuTitle(title);
    }

    public void setPriceUpIcon() {
        mMenuPrice.setupIcon(true);
    }

    public void resertPriceIcon() {
        mMenuPrice.resertIcon(true);
    }

    public void setSalesDownIcon() {
        mMenuSales.setDownIcon(true);
    }

    public void setSalesUpIcon() {
        mMenuSales.setupIcon(true);
    }

    public void setSaleDesc(boolean dAsc) {
        mMenuSales.setDAsc(dAsc);
    }

    public void setPriceDesc(boolean dAsc) {
        mMenuPrice.setDAsc(dAsc);
    }

    public void resertSalesIcon() {
        mMenuSales.resertIcon(true);
    }

    public void setPriceDownIcon() {
        mMenuPrice.setDownIcon(true);
    }

    public void setMenuPriceListener(BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener menuIconListener) {
        mMenuPrice.setMenuIcon(menuIconListener);

    }

    public void setMenuSalesListener(BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener menuIconListener) {
        mMenuSales.setMenuIcon(menuIconListener);
    }



    /**
     * 我的尺码筛选监听
     *
     * @param selectListener SelectListener
     */
    public void setSizeListener(final FaultCodeClearClickListener selectListener) {
        // Each click flips sizeSelect. Turning it off passes isSizeSelectItem, so the entry can
        // keep its highlight. The listener, which must be non-null, receives the state after the
        // flip: true when the filter was just turned on.
        llSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sizeSelect) {
                    setSizeNoSelect(isSizeSelectItem);
                } else {
                    setSizeSelect();
                }
                selectListener.selectListener(sizeSelect);
            }
        });
    }




    /**
     * 综合筛选监听
     *
     * @param selectListener SelectListener
     */
    public void setCompositiveListener(final FaultCodeClearClickListener selectListener) {
        // Same toggle pattern for the compositive entry, which changes only its text colour.
        llCompositive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compositiveSelect) {
                    setCompositiveNoSelect();
                } else {
                    setCompositiveSelect();
                }
                selectListener.selectListener(compositiveSelect);
            }
        });
    }



    /**
     * Turns the size filter on with the primary colour and the icon_break_code_up icon; the flag
     * is set without notifying any listener.
     */
    public void setSizeSelect() {
        sizeSelect = true;
        txtSize.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivSize.setBackgroundResource(R.drawable.icon_break_code_up);
    }

    /**
     * 关闭size筛选
     *
     * @param isSelect true时保留size按钮的选中样式
     */
    public void setSizeNoSelect(boolean isSelect) {
        sizeSelect = false;
        // With isSelect true, the text keeps the primary colour and the icon becomes
        // icon_break_code_down_red. Otherwise the text reverts to color_333333 with
        // icon_break_code_down.
        if (isSelect) {
            txtSize.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSize.setBackgroundResource(R.drawable.icon_break_code_down_red);
        } else {
            txtSize.setTextColor(getResources().getColor(R.color.color_333333));
            ivSize.setBackgroundResource(R.drawable.icon_break_code_down);
        }
    }


    public void setCompositiveSelect() {
        compositiveSelect = true;
        txtCompositive.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setCompositiveNoSelect() {
        compositiveSelect = false;
        txtCompositive.setTextColor(getResources().getColor(R.color.color_333333));
    }


    //菜单listener
    public interface FaultCodeClearClickListener {
        void selectListener(boolean mSelect);
    }

    /**
     * 设置size按钮是否选中
     *
     * @param isSizeSelect boolean
     */
    public void setSizeSelectItem(boolean isSizeSelect) {
        // Only stored here; it takes effect at the next click that turns the size filter off.
        isSizeSelectItem = isSizeSelect;
    }

    /**
     * 判断size按钮是否选中
     *
     * @return boolean
     */
    public boolean isSizeSelectItem() {
        return isSizeSelectItem;
    }



}
