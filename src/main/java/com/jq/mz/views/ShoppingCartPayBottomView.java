/*
 * Bottom bar of a shopping-cart pay screen, built from a layout by AndroidAnnotations, showing a
 * selected-count label, total money, freight note, a checkout button and a select-all toggle.
 * Callers push texts in through setters and register a checkout click listener and a
 * SelectallListener. A tap on the select-all area flips isSelectAll, swaps the icon and reports
 * the new state, while selectAllView and unSelectAllView change the same state silently so the
 * owner can sync it from item selections.
 */
package com.jq.mz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_shoppingcart_pay_bottom)
public class ShoppingCartPayBottomView extends LinearLayout {
    @ViewById(R.id.chechBoxItem)
    ImageView chechBoxItem;
    @ViewById(R.id.relaSelectAll)
    RelativeLayout relaSelectAll;
    @ViewById(R.id.txtLeft)
    TextView txtLeft;
    @ViewById(R.id.textView31)
    TextView txtTotalMoney;
    /**
     * Bound to the same view as txtButton, so setRightText and setJiesuanTextView overwrite each
     * other's text.
     */
    @ViewById(R.id.textView32)
    TextView btnJiesuan;
    @ViewById(R.id.textView32)
    TextView txtButton;
    @ViewById(R.id.txtDesFreight)
    TextView txtDesFreight;

    //全选点击事件
    private SelectallListener selectallListener;
    private boolean isSelectAll=false;

    public ShoppingCartPayBottomView(Context context) {
        super(context);
    }

    public ShoppingCartPayBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Click(R.id.relaSelectAll)
    void selectAll() {
        setSelectAll();
    }
    /**
     * Runs once the views are bound; select-all starts hidden until a caller shows it with
     * setSelectAllVisiable.
     */
    @AfterViews
    void afterView(){
        relaSelectAll.setVisibility(GONE);
    }

    /**
     * 设置右边text 文本
     * @param text
     */
    public void setRightText(String text){
        txtButton.setText(text);
    }

    /**
     * 设置总金额
     *
     * @param text
     */
    public void setTotalMoney(String text) {
        // Freight visibility changes only when a space sits past index 0; the number after "¥" is
        // parsed, e.g. "Total: ¥12.50" gives 12.50 and shows freight, "Total: ¥0" hides it.
        if (text.indexOf(" ") > 0) {
            if(Double.valueOf(text.substring(text.indexOf("¥")+1))<=0){
                setFreightVisiable(INVISIBLE);
            }else{
                setFreightVisiable(VISIBLE);
            }

        }
        txtTotalMoney.setText(text);
    }

    /**
     * 设置选择条目数
     *
     * @param text
     */
    public void setTextTotalDes(String text) {
        txtLeft.setText(text);
    }

    /**
     * 设置结算text
     *
     * @param text
     */
    public void setJiesuanTextView(String text) {
        btnJiesuan.setText(text);
    }

    /**
     * 结算点击事件
     *
     * @param onClick
     */
    public void setOnJieSuanLisetener(View.OnClickListener onClick) {
        btnJiesuan.setOnClickListener(onClick);
    }

    /**
     * 设置是否显示运费显示
     *
     * @param visibility
     */
    public void setFreightVisiable(int visibility) {
        txtDesFreight.setVisibility(visibility);

    }

    /**
     * 设置邮费
     *
     * @param text
     */
    public void setFreightTextView(String text) {
        // Setting a freight text always makes the note visible, even if setTotalMoney hid it
        // earlier.
        setFreightVisiable(VISIBLE);
        txtDesFreight.setText(text);
    }

    /**
     * 点击全选的回调方法
     *
     * @param selectallListener
     */
    public void setOnclickSelectallListener(SelectallListener selectallListener) {
        this.selectallListener = selectallListener;
    }
    /**
     * 设置全选按钮是否可见
     * @param visibility
     */
    public void setSelectAllVisiable(int visibility){
        relaSelectAll.setVisibility(visibility);
    }

    /**
     * The icon and flag flip together, so the boolean passed on always matches what is drawn.
     */
    private void setSelectAll() {
        if (isSelectAll) {
            chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
            isSelectAll=false;
        } else {
            chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);
            isSelectAll = true;
        }
        // selectallListener must be registered before the first tap, as it is called with no null
        // check.
        selectallListener.selectAll(isSelectAll);
    }
    /**
     * Unlike a tap, this does not call the listener, so the owner can update the view without
     * looping back into itself.
     */
    public void selectAllView(){
        chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);
        isSelectAll = true;
    }
    public void unSelectAllView(){
        chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
        isSelectAll = false;
    }

    /**
     * Same effect as unSelectAllView: unchecked icon and flag cleared.
     */
    public void setSelectAllUnable() {
        chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
        isSelectAll=false;
    }


    public interface SelectallListener {
        void selectAll(boolean isSelectAll);
    }
}
