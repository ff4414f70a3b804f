/*
 * Menu bar with a sales sort menu, a price sort menu and two toggles, filter and size. Sort calls
 * are forwarded to the two BreakCodePreferentialSelectMenu children, and this class keeps no sort
 * state of its own. Each toggle keeps a boolean. A tap flips it, restyles the text and arrow, and
 * then passes the new state to the caller's listener. The select and no-select methods can also be
 * called directly to set the style and flag without notifying anyone.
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

/**
 * @Description  断码优选 menu 栏
 */
@EViewGroup(R.layout.menu_break_code_preferential)
public class BreakCodePreferentialMenuView extends LinearLayout {
    @ViewById(R.id.mMenuSales)
    BreakCodePreferentialSelectMenu mMenuSales;
    @ViewById(R.id.mMenuPrice)
    BreakCodePreferentialSelectMenu mMenuPrice;
    @ViewById(R.id.llFiltrate)
    LinearLayout llFiltrate;
    @ViewById(R.id.ivFiltrace)
    ImageView ivFiltrate;
    @ViewById(R.id.txtFiltrate)
    TextView txtFiltrate;
    @ViewById(R.id.llSize)
    LinearLayout llSize;
    @ViewById(R.id.ivSize)
    ImageView ivSize;
    @ViewById(R.id.txtSize)
    TextView txtSize;

    /**
     * Both toggles start false. Only the setFiltrate and setSize methods change these flags, and
     * the two are independent, so both can be true at once.
     */
    private boolean sizeSelect=false;
    private boolean filtrateSelect=false;
    public BreakCodePreferentialMenuView(Context context) {
        super(context);
    }

    public BreakCodePreferentialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    public void init() {
    }
    public void setMenuSalesName(String  title)
    {
        mMenuSales.setMenuTitle(title);
    }
    /**
     * The icon methods only forward. Callers decide whether up, down or reset applies and must
     * reset the other menu themselves.
     */
    public void setPriceUpIcon()
    {
        mMenuPrice.setupIcon();
    }
    public void resertPriceIcon()
    {
        mMenuPrice.resertIcon();
    }
    public void setSalesDownIcon()
    {
        mMenuSales.setDownIcon();
    }
    public void setSalesUpIcon()
    {
        mMenuSales.setupIcon();
    }
    public void setSaleDesc(boolean desc)
    {
        mMenuSales.setDAsc(desc);
    }
    public void setPriceDesc(boolean desc)
    {
        mMenuPrice.setDAsc(desc);
    }
    public  void resertSalesIcon()
    {
        mMenuSales.resertIcon();
    }
    public void setPriceDownIcon()
    {
        mMenuPrice.setDownIcon();
    }
    public void setMenuPriceListener(BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener  listener)
    {
        mMenuPrice.setMenuIcon(listener);
    }
    public void setMenuSalesListener(BreakCodePreferentialSelectMenu.BreakCodePreferentialSelectMenuListener  listener)
    {
        mMenuSales.setMenuIcon(listener);
    }

    /**
     * 筛选
     * @param listener
     */
    public void setFiltrateListener(BreakCodePreferentialClickListener listener){
        // setOnClickListener replaces any earlier listener, so only the last one registered is
        // notified.
        llFiltrate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first, then report. For example, a tap while unselected calls
                // setFiltrateSelect, and the listener then receives true.
                if (filtrateSelect)
                {
                    setFiltrateNoSelect();
                }else{
                    setFiltrateSelect();
                }
                // A null listener throws here, after the style has already changed.
                listener.selectListener(filtrateSelect);
            }
        });
    }

    /**
     * 规格
     * @param listener
     */
    public void setSizeListener(BreakCodePreferentialClickListener listener){
        // Mirrors the filter toggle but uses sizeSelect and the size views.
        llSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sizeSelect)
                {
                    setSizeNoSelect();
                }else{
                    setSizeSelect();
                }
                listener.selectListener(sizeSelect);
            }
        });
    }
    /**
     * 筛选选中状态
     */
    public void setFiltrateSelect(){
        // Updating the flag here keeps the next tap's flip correct even when code calls this
        // directly.
        filtrateSelect=true;
        txtFiltrate.setTextColor(getResources().getColor(R.color.color_ff5050));
        // Selected means red text and the up arrow. Unselected means dark text and the down arrow.
        // The arrow is set as the background.
        ivFiltrate.setBackgroundResource(R.drawable.icon_break_code_up);
    }

    /**
     * 筛选未选中状态
     */
    public void setFiltrateNoSelect(){
        filtrateSelect=false;
        txtFiltrate.setTextColor(getResources().getColor(R.color.color_333333));
        ivFiltrate.setBackgroundResource(R.drawable.icon_break_code_down);
    }

    /**
     * 规格选中状态
     */
    public void setSizeSelect(){
        sizeSelect=true;
        txtSize.setTextColor(getResources().getColor(R.color.color_ff5050));
        ivSize.setBackgroundResource(R.drawable.icon_break_code_up);
    }

    /**
     * 规格未选中状态
     */
    public void setSizeNoSelect(){
        sizeSelect=false;
        txtSize.setTextColor(getResources().getColor(R.color.color_333333));
        ivSize.setBackgroundResource(R.drawable.icon_break_code_down);
    }

    /**
     * Receives the toggle's new state after the style has been applied.
     */
    public interface BreakCodePreferentialClickListener{
        void selectListener(boolean state);
    }
}
